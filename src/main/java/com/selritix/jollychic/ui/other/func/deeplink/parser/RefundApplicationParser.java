/*
 * Opens the first refund step from a deep link. The order id and return record id are read from
 * the query, and FragmentRefundStepOne receives them with a fixed third argument of 0. It shares
 * page code 73 with RefundAttributeParser and needs a login check.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.account.order.refund.FragmentRefundStepOne;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.Locale;

public class RefundApplicationParser extends BaseDeepLinkParser {

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        // The key is lowercased first, so the query is looked up as orderid. A link written with
        // orderId in mixed case is therefore not matched by this lookup.
        int orderId = NumberUtils.toInt((Object) uri.getQueryParameter("orderId".toLowerCase(Locale.ROOT)));
        int returnRecId = NumberUtils.toInt((Object) uri.getQueryParameter("returnRecId"));
        return FragmentRefundStepOne.newInstance(orderId, returnRecId, 0);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 73;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }

    private RefundApplicationParser() {
    }

    public static RefundApplicationParser getInstance() {
        return new RefundApplicationParser();
    }
}
