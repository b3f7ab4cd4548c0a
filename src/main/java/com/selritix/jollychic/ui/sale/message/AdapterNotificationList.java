/*
 * Shows a mixed list of messages by registering six style proxies with the BaseProxyAdapter's
 * proxyManager. Each item is then drawn by whichever proxy the manager matches to it. The list
 * holds plain Objects, so items of different kinds can sit side by side.
 */
package com.selritix.jollychic.ui.sale.message;

import android.content.Context;

import com.selritix.jollychic.ui.base.adapter.proxy.BaseProxyAdapter;
import com.selritix.jollychic.ui.sale.message.proxy.ProxyMessageStyle1;
import com.selritix.jollychic.ui.sale.message.proxy.ProxyMessageStyle2;
import com.selritix.jollychic.ui.sale.message.proxy.ProxyMessageStyle3;
import com.selritix.jollychic.ui.sale.message.proxy.ProxyMessageStyle4;
import com.selritix.jollychic.ui.sale.message.proxy.ProxyMessageStyle5;
import com.selritix.jollychic.ui.sale.message.proxy.ProxyMessageStyle6;

import java.util.List;

/**
 * Pushed messages, each drawn by the proxy of its message style (1 to 6).
 */
public class AdapterNotificationList extends BaseProxyAdapter {

    public AdapterNotificationList(Context context, List<Object> messages) {
        super(context, messages);
        // The proxies are added in the constructor, right after super, so all six are registered
        // before the adapter binds its first row.
        proxyManager.addAdapterProxy(new ProxyMessageStyle1(context))
                .addAdapterProxy(new ProxyMessageStyle2(context))
                .addAdapterProxy(new ProxyMessageStyle3(context))
                .addAdapterProxy(new ProxyMessageStyle4(context))
                .addAdapterProxy(new ProxyMessageStyle5(context))
                .addAdapterProxy(new ProxyMessageStyle6(context));
    }
}
