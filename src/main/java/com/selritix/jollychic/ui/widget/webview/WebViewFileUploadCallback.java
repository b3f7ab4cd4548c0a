package com.selritix.jollychic.ui.widget.webview;

import android.content.Intent;
import android.webkit.ValueCallback;

/**
 * 描述：WebView多文件上传的回调接口
 */

public interface WebViewFileUploadCallback {

    /**
     * 设置文件上传的 ValueCallback
     *
     * @param valueCallback  ValueCallback
     */
    <T> void setWebViewFileUploadValueCallback(ValueCallback<T> valueCallback);

    /**
     * 显示文件选择对话框
     * @param intent      Intent
     * @param requestCode 请求码
     */
    void showChoiceFileDialog(Intent intent, int requestCode);
}
