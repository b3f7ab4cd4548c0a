/*
 * Opens the order list from a deep link. The index query value selects the list passed to
 * FragmentMyOrder, and the trace code travels alongside it. Page code 28, login required.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.account.order.list.FragmentMyOrder;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

public class OrderListParser extends BaseDeepLinkParser {

    private OrderListParser() {
    }

    public static OrderListParser getInstance() {
        return new OrderListParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        // The order list is chosen by the index query parameter, not by the link id. It is
        // converted to an int on the next call.
        String type = uri.getQueryParameter("index");
        String traceCode = uri.getQueryParameter("tracecode");
        return FragmentMyOrder.newInstanceWithTraceCode(NumberUtils.toInt((Object) type), traceCode);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 28;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }
}
