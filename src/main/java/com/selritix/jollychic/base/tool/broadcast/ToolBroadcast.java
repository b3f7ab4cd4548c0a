/*
 * Static helpers for the sending side and teardown of the AbsBroadcast receivers.
 * createActionNamesMap builds the action-to-hook map their constructors take. initIntent and
 * initIntentParams assemble an intent bound to the app's own package. sendBroadcast routes that
 * intent to LocalBroadcastManager or to the system, depending on the type byte. Sending, the
 * receiver class (BroadcastLocal or BroadcastDefault) and unRegister must all use the same type,
 * or the intent and the receiver never meet.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Function : 广播工具类
 * 1、广播注册时，ReceiverHook也是注册Action值的一部分，不同的Action注册对应不同的处理方式；
 * 2、广播发送对应的Action值即可触发对应的方法处理
 */

@SuppressWarnings("unused")
public class ToolBroadcast {

    /**
     * The two constants hold 1 and 2. Only TYPE_LOCAL is ever compared below, so any other byte is
     * handled as the default system broadcast.
     */
    public static final byte TYPE_DEFAULT  = 0X01;           //系统默认广播
    public static final byte TYPE_LOCAL    = 0X01 << 1;      //本地广播

    /**
     * 注销广播
     *
     * @param receiverType        广播类型；{@link #TYPE_DEFAULT}、{@link #TYPE_LOCAL}
     * @param broadcastReceiver 待注销广播
     */
    public static void unRegister(Context context, BroadcastReceiver broadcastReceiver, byte receiverType) {
        if (broadcastReceiver == null || context == null) {
            return;
        }

        try {
            if (TYPE_LOCAL == receiverType) {
                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
            }
            else {
                context.unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            // Any exception is logged here instead of propagated, for example the one
            // Context.unregisterReceiver throws for a receiver that was never registered.
            ToolException.printStackTrace("ToolBroadcast -> unRegister()", e);
        }

    }

    /**
     * 发送广播
     *
     * @param actionName     发送广播指定的"action Name"，这个要跟注册时的actionNames保持一致，不然不会被接收到并执行处理
     * @param valueMaps      广播携带的参数值
     * @param broadcastType  广播类型；{@link #TYPE_DEFAULT}、{@link #TYPE_LOCAL}
     */
    public static void sendBroadcast(Context context, String actionName, HashMap<String, Object> valueMaps, byte broadcastType) {
        Intent intent = initIntent(actionName, broadcastType);

        // valueMaps must not be null. Entries with a null key or value are skipped by
        // initIntentParams.
        for (String valueName : valueMaps.keySet()) {
            initIntentParams(intent, valueName, valueMaps.get(valueName));
        }

        sendBroadcast(context, intent, broadcastType);
    }

    /**
     * 发送广播
     *
     * @param actionName    发送广播指定的"action Name"，这个要跟注册时的actionNames保持一致，不然不会被接收到并执行处理
     * @param valueName     广播携带的参数名
     * @param valueValue    广播携带的参数值
     * @param broadcastType  广播类型；{@link #TYPE_DEFAULT}、{@link #TYPE_LOCAL}
     */
    public static void sendBroadcast(Context context, String actionName, String valueName, Object valueValue, byte broadcastType) {
        Intent intent = initIntent(actionName, broadcastType);
        initIntentParams(intent, valueName, valueValue);
        sendBroadcast(context, intent, broadcastType);
    }

    /**
     * 创建actionName链接关系map集合数据
     *
     * @param actionNames   待广播的actionName集合
     * @param receiverHook  待广播的动作对象
     * @return ActionName链接关系map集合
     */
    @SuppressWarnings("unchecked")
    public static HashMap<String, ReceiverHook> createActionNamesMap(ReceiverHook receiverHook, String ...actionNames) {
        // Stays null when validation fails and the error call returns.
        HashMap<String, ReceiverHook> receiverMaps = null;
        if (actionNames == null || actionNames.length == 0 || receiverHook==null) {
            ToolException.throwIllegalStateExceptionError(ToolBroadcast.class.getSimpleName(),
                    "actionNames == null || actionNames.length == 0 || hook==null");
        }
        else {
            receiverMaps = new HashMap<>();
            for (int i =0; i<actionNames.length; i++) {
                // Duplicate names collapse into one key, so (hook, "a", "a") yields a one-entry
                // map.
                receiverMaps.put(actionNames[i], receiverHook);
            }
        }
        return receiverMaps;
    }


    /**
     * Stores one value as an extra. A null intent, name or value leaves the intent unchanged. The
     * branches are tried in order and the first match wins, so String and the boxed primitives,
     * which are all Serializable, must stay above the Serializable branch.
     */
    public static void initIntentParams(Intent intent, String paramName, Object paramValue) {
        //参数有效性
        if (intent == null || paramName == null || paramValue == null) {
            return;
        }

        //参数类型
        if (paramValue instanceof String) {
            intent.putExtra(paramName, (String) paramValue);
        }
        else if (paramValue instanceof Long) {
            intent.putExtra(paramName, (Long) paramValue);
        }
        else if (paramValue instanceof Integer) {
            intent.putExtra(paramName, (Integer) paramValue);
        }
        else if (paramValue instanceof Short) {
            intent.putExtra(paramName, (Short) paramValue);
        }
        else if (paramValue instanceof Byte) {
            intent.putExtra(paramName, (Byte) paramValue);
        }
        else if (paramValue instanceof Double) {
            intent.putExtra(paramName, (Double) paramValue);
        }
        else if (paramValue instanceof Float) {
            intent.putExtra(paramName, (Float) paramValue);
        }
        else if (paramValue instanceof Boolean) {
            intent.putExtra(paramName, (Boolean) paramValue);
        }
        else if (paramValue instanceof Serializable) {
            intent.putExtra(paramName, (Serializable) paramValue);
        }
        else if (paramValue instanceof Bundle) {
            intent.putExtra(paramName, (Bundle) paramValue);
        }
        else {
            // Reached for values of none of the listed types, for instance a Parcelable other than
            // Bundle.
            ToolException.throwIllegalAccessError("ToolLocalBroadcast", "initIntentParams() -> 转换类型不支持！");
        }
    }

    public static void sendBroadcast(Context context, Intent intent, byte broadcastType) {
        if (context == null) {
            return;
        }

        // A local send reaches only receivers registered through LocalBroadcastManager, as
        // BroadcastLocal does. Every other type goes through Context.sendBroadcast. A null context
        // drops the broadcast silently.
        if (broadcastType == TYPE_LOCAL) {
            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
        }
        else {
            context.sendBroadcast(intent);
        }
    }

    public static Intent initIntent(String actionName, byte broadcastType) {
        Intent intent = new Intent(actionName);

        //设置包名
        Context appContext = ToolApp.getAppContext();
        // Restricting the intent to this application's package keeps system broadcasts from
        // reaching receivers in other apps.
        intent.setPackage(appContext.getApplicationContext().getPackageName());

        return intent;
    }
}
