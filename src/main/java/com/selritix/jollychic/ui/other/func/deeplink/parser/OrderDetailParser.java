/*
 * Opens one order's detail from a deep link. The id string from getIdStr becomes the order id and
 * tracecode is forwarded. It reports page code 30 and needs a login check.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.account.order.detail.FragmentOrderDetail;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

public class OrderDetailParser extends BaseDeepLinkParser {

    private OrderDetailParser() {
    }

    public static OrderDetailParser getInstance() {
        return new OrderDetailParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String idStr = getIdStr(uri);
        String traceCode = uri.getQueryParameter("tracecode");
        // The id is converted with NumberUtils.toInt before it reaches FragmentOrderDetail, so the
        // fragment receives an int. The trace code stays a raw string and may be null.
        return FragmentOrderDetail.newInstance(NumberUtils.toInt((Object) idStr), traceCode);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 30;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }
}
