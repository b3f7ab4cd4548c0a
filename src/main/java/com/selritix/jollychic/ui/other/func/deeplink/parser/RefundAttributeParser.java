/*
 * Opens the second refund step from a deep link. It reads orderid, returnRecId and addProofImg
 * from the query as ints and hands all three to FragmentRefundStepTwo. Page code 73, login
 * required.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.account.order.refund.FragmentRefundStepTwo;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

import java.util.Locale;

public class RefundAttributeParser extends BaseDeepLinkParser {

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        int orderId = NumberUtils.toInt((Object) uri.getQueryParameter("orderId".toLowerCase(Locale.ROOT)));
        int returnRecId = NumberUtils.toInt((Object) uri.getQueryParameter("returnRecId"));
        // addProofImg is passed through as a plain int, where RefundApplicationParser passes a
        // constant 0 in the same position.
        int addImg = NumberUtils.toInt((Object) uri.getQueryParameter("addProofImg"));
        return FragmentRefundStepTwo.newInstance(orderId, returnRecId, addImg);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 73;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }

    private RefundAttributeParser() {
    }

    public static RefundAttributeParser getInstance() {
        return new RefundAttributeParser();
    }
}
