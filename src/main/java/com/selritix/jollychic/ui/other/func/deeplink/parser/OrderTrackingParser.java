/*
 * Opens the shipping-tracking web page for one order. The order id is resolved from the deep link
 * id, or else from the orderId query parameter. OrderListDialogs.buildShippingTrackBundle then
 * turns that id into a WebViewBundle, which FragmentWebViewNew displays. Page code 63, login
 * required.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.content.Context;
import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.order.list.OrderListDialogs;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;

public class OrderTrackingParser extends BaseDeepLinkParser {

    private OrderTrackingParser() {
    }

    public static OrderTrackingParser getInstance() {
        return new OrderTrackingParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String orderIdStr = BusinessDeepLinkUri.getDeepLinkIdVal(uri);
        int orderId = NumberUtils.toInt((Object) orderIdStr);
        // fall back to the query parameter when the deep link carries no id
        if (orderId == 0) {
            orderIdStr = uri.getQueryParameter("orderId");
            orderId = NumberUtils.toInt((Object) orderIdStr);
        }
        // The application context is used here because the parser is given only the Uri and holds
        // no Activity.
        Context context = ToolApp.getAppContext();
        WebViewBundle webViewBundle = OrderListDialogs.buildShippingTrackBundle(context, orderId);
        return FragmentWebViewNew.getInstance(webViewBundle);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 63;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }
}
