/*
 * Bridges WebView file inputs to a host that can launch an activity for a result. The legacy
 * openFileChooser hook and onShowFileChooser both funnel into showChoiceFileDialog. It gives the
 * page's ValueCallback to the host first, then asks the host to launch a system GET_CONTENT
 * chooser with request code 3000. The host later delivers the chosen URIs through that stored
 * callback.
 */
package com.selritix.jollychic.ui.widget.webview;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 描述：使WebView可以打开文件的WebChromeClient.
 */
public class WebChromeClient4UploadFile extends WebChromeClient {

    /**
     * When null, requests return before any callback is stored.
     */
    private WebViewFileUploadCallback mCallback;

    public WebChromeClient4UploadFile(WebViewFileUploadCallback callback) {
        mCallback = callback;
    }

    /**
     * Not an override: older WebView versions locate this method by its signature and pass a
     * single-Uri callback; capture is ignored.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType,
                                String capture) {
        showChoiceFileDialog(uploadMsg, acceptType);
    }

    @SuppressLint("NewApi")
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // Returning true tells WebView that the app now owns filePathCallback and will complete
        // it.
        showChoiceFileDialog(filePathCallback, getAcceptType(fileChooserParams));
        return true;
    }

    @SuppressLint("NewApi")
    private String getAcceptType(WebChromeClient.FileChooserParams fileChooserParams) {
        String acceptType = "*/*";
        if (fileChooserParams != null && fileChooserParams.getAcceptTypes() != null &&
                fileChooserParams.getAcceptTypes().length > 0) {
            acceptType = fileChooserParams.getAcceptTypes()[0];
        }
        return acceptType;
    }

    /**
     * 打开本地文件夹
     */
    public void showChoiceFileDialog(ValueCallback valueCallback, String acceptType) {
        if (mCallback == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "image/*" : acceptType);
        // Stored before launching, so the host already holds the callback when the chooser result
        // comes back.
        mCallback.setWebViewFileUploadValueCallback(valueCallback);
        mCallback.showChoiceFileDialog(Intent.createChooser(intent, "File Chooser"), 3000);
    }
}
