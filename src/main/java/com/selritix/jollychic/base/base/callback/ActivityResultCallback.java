package com.selritix.jollychic.base.base.callback;

import android.content.Intent;

/**
 * Callback for a started Activity's result; the returned code is defined by the caller.
 */
public interface ActivityResultCallback {

    /**
     * 只需处理业务
     * @param requestCode requestCode : 请求时提供的
     * @param resultCode resultCode : 结果码, 不一定是Activity.RESULT_OK的
     * @param data data : 回调后的Intent
     * @return int : 自定义码
     */
    int onCallback(int requestCode, int resultCode, Intent data);

}
