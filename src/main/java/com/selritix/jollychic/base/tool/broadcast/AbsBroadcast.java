/*
 * Dispatches received broadcasts to per-action ReceiverHook callbacks. A constructor stores the
 * action-to-hook map, builds an IntentFilter from its keys and passes it to the subclass's
 * register, which decides between system and local registration. onReceive then matches each
 * intent's action against the stored keys. Because register runs inside this constructor, subclass
 * overrides execute before any of their own fields are initialized.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selritix.jollychic.base.tool.ToolException;

import java.util.HashMap;

/**
 * 广播
 */

public abstract class AbsBroadcast extends BroadcastReceiver {
    /**
     * Held by reference. The filter is built once from its keys, so actions added to the map later
     * are not in the registered filter.
     */
    @SuppressWarnings("unchecked")
    private HashMap<String, ReceiverHook> mReceiverMaps;


    public AbsBroadcast(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        initRegister(context, receiverMaps);
    }

    public AbsBroadcast(Context context, String actionName, ReceiverHook actionReceiver) {
        HashMap<String, ReceiverHook> receiverMaps = new HashMap<>();
        receiverMaps.put(actionName, actionReceiver);
        initRegister(context, receiverMaps);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mReceiverMaps == null) {
            return;
        }

        for (String actionName : mReceiverMaps.keySet()) {
            //无效action，主要是指Action值为null的情况
            if (actionName == null) {
                continue;
            }

            //匹配Action对应名称，调用其绑定的方法
            if (actionName.equals(intent.getAction())) {
                // Map keys are unique, so at most one hook runs per intent. An intent whose action
                // is null matches no key.
                ReceiverHook reHook = mReceiverMaps.get(actionName);
                if (reHook != null) {
                    reHook.doReceive(context, intent, actionName);
                }
            }
        }
    }

    /**
     * @param receiverMaps 待注册广播的Action与对应的注册类
     */
    private void initRegister(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        // Must be assigned before initIntentFilter, which reads this field to build the filter.
        mReceiverMaps = receiverMaps;
        register(context, initIntentFilter());
    }

    private IntentFilter initIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        if (mReceiverMaps == null || mReceiverMaps.keySet().isEmpty()) {
            // If the error call returns, this null filter makes both register implementations
            // return without registering anything.
            intentFilter = null;
            ToolException.throwIllegalAccessError("AbsLocalBroadcast",
                    "register() -> receiverMaps is null or receiverMaps.keySet().isEmpty()");
        }
        else {
            for (String actionName : mReceiverMaps.keySet()) {
                intentFilter.addAction(actionName);
            }
        }
        return intentFilter;
    }

    protected abstract void register(Context context, IntentFilter intentFilter);

}
