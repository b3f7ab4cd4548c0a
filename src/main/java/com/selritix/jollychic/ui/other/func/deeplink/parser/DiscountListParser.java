/*
 * Maps a deep link to the sales events list. It passes the promotemessage, promotesn and tracecode
 * query parameters straight to FragmentSalesEvents, and Uri.getQueryParameter gives null for any
 * parameter that is absent.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.event.FragmentSalesEvents;

/**
 * <br> ClassName:   DiscountListParser
 * <br> Description: 优惠列表
 */

public class DiscountListParser extends BaseDeepLinkParser {

    public static DiscountListParser getInstance() {
        return new DiscountListParser();
    }

    private DiscountListParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        // Statistics code 88 is not a home-container page.
        return 88;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        String promoteMessage = deepLinkUri.getQueryParameter("promotemessage");
        String promoteSn = deepLinkUri.getQueryParameter("promotesn");
        String traceCode = deepLinkUri.getQueryParameter("tracecode");
        return FragmentSalesEvents.newInstance(promoteMessage, promoteSn, traceCode);
    }

}
