/*
 * Lets goods pages request data and retry without knowing the host.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

public abstract class FlashGoodsRequester {
    protected abstract int requestPage(int page, long time, int tabId);
    protected abstract void onRetry();
}
