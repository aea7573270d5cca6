// Stand-in for the Getui push SDK (com.igexin.sdk): a plain local stand-in that hands out a client id and delivers payloads a caller gives it, written for this project.
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.SharedPreferences;

import com.igexin.sdk.message.GTTransmitMessage;

import java.util.UUID;

/**
 * initialize() makes this install's client id (random, kept in the stand-in's own preferences);
 * once an intent service class is registered, an instance of it receives the client id, and
 * deliver() hands it a message payload.
 */
public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private String clientId;
    private Class<? extends GTIntentService> intentService;

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public synchronized void initialize(Context context, Class<? extends Service> userServiceClass) {
        SharedPreferences prefs = context.getSharedPreferences("getui_stand_in", Context.MODE_PRIVATE);
        clientId = prefs.getString("client_id", null);
        if (clientId == null) {
            // Made locally here; the library gets the client id from its server.
            clientId = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString("client_id", clientId).apply();
        }
        if (intentService != null) {
            newService().onReceiveClientId(context, clientId);
        }
    }

    public synchronized void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
        if (clientId != null) {
            newService().onReceiveClientId(context, clientId);
        }
    }

    /** Delivers a transmitted message to the registered intent service; false when none is registered. */
    public synchronized boolean deliver(Context context, byte[] payload) {
        if (intentService == null) {
            return false;
        }
        newService().onReceiveMessageData(context, new GTTransmitMessage(payload));
        return true;
    }

    private GTIntentService newService() {
        try {
            // A fresh instance per event, never started as a service, so its own Context is unset;
            // the library delivers through the running service.
            return intentService.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + intentService.getName(), e);
        }
    }
}
