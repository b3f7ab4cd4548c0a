/*
 * Registers the receiver system-wide through Context.registerReceiver, using the filter
 * AbsBroadcast builds during construction. A null context or filter skips registration silently.
 * Send and unregister with ToolBroadcast.TYPE_DEFAULT so both sides use the system broadcast path.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;

/**
 * 默认广播
 */

@SuppressWarnings("unused")
public class BroadcastDefault extends AbsBroadcast {


    public BroadcastDefault(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        super(context, receiverMaps);
    }

    public BroadcastDefault(Context context, String actionName, ReceiverHook actionReceiver) {
        super(context, actionName, actionReceiver);
    }

    @Override
    protected void register(Context context, IntentFilter intentFilter) {
        if (context == null || intentFilter == null) {
            return ;
        }
        //noinspection UnnecessaryLocalVariable
        Context appContext = context;
        appContext.registerReceiver(this, intentFilter);
    }

}
