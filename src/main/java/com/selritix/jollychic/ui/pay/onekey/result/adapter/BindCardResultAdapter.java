/*
 * Builds the RecyclerView adapter for the bind-card result list. It registers six row proxies, and
 * each list item is drawn by the proxy that claims its model. The fragment supplies the context
 * and is the shared click listener for the coupon, coins and ad rows.
 */
package com.selritix.jollychic.ui.pay.onekey.result.adapter;

import com.selritix.jollychic.ui.base.adapter.proxy.BaseProxyAdapter;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.List;

public class BindCardResultAdapter extends BaseProxyAdapter {
    public BindCardResultAdapter(BaseFragment clickListener, List<Object> data) {
        // The fragment must be attached when this runs, because getContext() is read once here to
        // give the base adapter its context.
        super(clickListener.getContext(), data);
        proxyManager.addAdapterProxy(new ProxyTitle())
                .addAdapterProxy(new ProxyCouponLayout(clickListener))
                .addAdapterProxy(new ProxyShadowTitle())
                .addAdapterProxy(new ProxyChicCoins(clickListener))
                .addAdapterProxy(new ProxyAdTitle())
                .addAdapterProxy(new ProxyBindCardAd(clickListener));
    }
}
