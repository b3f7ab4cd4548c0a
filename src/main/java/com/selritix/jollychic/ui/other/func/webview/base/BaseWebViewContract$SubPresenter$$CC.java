/*
 * Static no-op do4RefreshPage that takes the presenter as an explicit argument.
 */
package com.selritix.jollychic.ui.other.func.webview.base;

public abstract class BaseWebViewContract$SubPresenter$$CC {
    public static void do4RefreshPage(BaseWebViewContract.SubPresenter $this) {
    }
}
