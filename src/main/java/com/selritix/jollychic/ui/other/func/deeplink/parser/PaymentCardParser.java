/*
 * Routes a payment-card deep link to FragmentPaymentCardManage, which takes nothing from the URI.
 * It reports page code 103 and needs a login check.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.pay.onekey.bindcard.FragmentPaymentCardManage;

public class PaymentCardParser extends BaseDeepLinkParser {

    private PaymentCardParser() {
    }

    public static PaymentCardParser getInstance() {
        return new PaymentCardParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        return FragmentPaymentCardManage.newInstance();
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 103;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }
}
