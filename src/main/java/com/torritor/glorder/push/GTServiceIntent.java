/*
 * Push SDK callbacks are handled here. The client id the SDK assigns is saved to AppPrefs. Each
 * transmitted message's payload bytes are decoded to text and parsed as JSON into a PushInfo,
 * which PushNotifier turns into a notification.
 */
package com.torritor.glorder.push;

import android.content.Context;

import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTTransmitMessage;
import com.torritor.glorder.application.AppPrefs;
import com.torritor.glorder.entity.PushInfo;
import com.torritor.glorder.net.JsonParser;

/**
 * Receives the push SDK's callbacks: stores the client id and shows each transmitted message as a
 * notification.
 */
public class GTServiceIntent extends GTIntentService {

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        AppPrefs.setGetuiClientId(clientid);
    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // A message with no payload bytes is dropped before any parsing, so no notification
        // appears for it.
        byte[] payload = msg.getPayload();
        if (payload == null) {
            return;
        }
        // An unparsable payload gives null and is dropped.
        PushInfo pushInfo = JsonParser.parserJson(new String(payload), PushInfo.class);
        if (pushInfo != null) {
            PushNotifier.showNotification(context, pushInfo);
        }
    }
}
