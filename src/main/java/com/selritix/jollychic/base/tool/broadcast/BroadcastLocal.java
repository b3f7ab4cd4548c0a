/*
 * Registers the receiver with the app-local LocalBroadcastManager instead of the system. Only
 * broadcasts sent through that manager, such as ToolBroadcast sends with TYPE_LOCAL, reach it. A
 * null context or filter leaves it unregistered without error.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.Context;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import java.util.HashMap;

/**
 * 本地广播
 */

@SuppressWarnings({"WeakerAccess", "unused"})
public class BroadcastLocal extends AbsBroadcast {


    public BroadcastLocal(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        super(context, receiverMaps);
    }

    public BroadcastLocal(Context context, String actionName, ReceiverHook actionReceiver) {
        super(context, actionName, actionReceiver);
    }

    @Override
    protected void register(Context context, IntentFilter intentFilter) {
        if (context == null || intentFilter == null) {
            return;
        }
        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
    }

}
