// Stand-in for the Getui push SDK (com.igexin.sdk): a plain local stand-in that hands out a client id and delivers payloads a caller gives it, written for this project.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The SDK's service; nothing connects to it here.
 */
public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
