/*
 * Holds static no-op versions of the optional SubView methods, each taking the view as an explicit
 * first argument. Calling any of them has no effect, just like the empty default bodies in the
 * interface.
 */
package com.selritix.jollychic.ui.other.func.webview.base;

public abstract class BaseWebViewContract$SubView$$CC {
    public static void loadUrl(BaseWebViewContract.SubView $this, String url) {
    }
    public static void showOrHideLoadingBar(BaseWebViewContract.SubView $this, boolean isVisible) {
    }
    public static void showTitleCenterButton(BaseWebViewContract.SubView $this, String buttonStr) {
    }
    public static void showTitleLeftIcon(BaseWebViewContract.SubView $this, int iconRes) {
    }
    public static void showTitleRightMenu(BaseWebViewContract.SubView $this, int menuRes) {
    }
    public static void processRefundAccountBack(BaseWebViewContract.SubView $this) {
    }
}
