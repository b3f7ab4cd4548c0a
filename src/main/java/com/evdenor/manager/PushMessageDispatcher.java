/*
 * Fans out received push message intents to registered listeners. addListener appends to a lazily
 * created list, and dispatchPushMessage calls each listener in registration order with the same
 * context and intent.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

enum PushMessageDispatcher {

    INSTANCE;

    private List<PushMessageListener> listeners;
    private Intent intent;
    private Context context;

    public interface PushMessageListener {

        public void onPushMessage(Context context, Intent pushMessageIntent);
    };


    public void dispatchPushMessage(Context context, Intent pushMessageIntent) {
        this.context = context;
        // The latest context and intent are kept in the enum's fields and replaced on every
        // dispatch.
        this.intent = pushMessageIntent;

        Logger.verbose("PIOPushH hPM intent hasExtra(EvdeNorConstants.PUSH_KEY_EVENT_ACTION) #2");

        // If no listener has been added yet, the message is dropped.
        if (listeners != null) {
            Logger.verbose("PIOPushH hPM mCallbackList != null");

            for (PushMessageListener listener: listeners) {
                listener.onPushMessage(context, pushMessageIntent);
            }
        }
    }

    public void addListener(PushMessageListener listener) {
        Logger.verbose("PIOPushH registerPushMessageListener");

        if (listeners == null) {
            listeners = new ArrayList<>();
        }

        // Duplicates are not checked, so a listener added twice is called twice per message.
        listeners.add(listener);
    }

    public boolean hasListeners() {
        return listeners != null && !listeners.isEmpty();
    }

}
