/*
 * Callback run by AbsBroadcast.onReceive for its mapped action. One hook can serve several
 * actions, told apart by actionName.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * Function : 广播动作执行类
 * 1、广播注册时，ReceiverHook也是注册Action值的一部分，不同的Action注册对应不同的处理方式；
 * 2、广播发送对应的Action值即可触发对应的方法处理
 */

@SuppressWarnings("unused")
public abstract class ReceiverHook {

    public abstract void doReceive(Context context, Intent intent, String actionName);
}
