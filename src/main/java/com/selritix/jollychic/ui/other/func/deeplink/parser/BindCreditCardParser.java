/*
 * Maps any deep link to the bind-credit-card page, ignoring the link's content, and requires a
 * login check. The constructor is private, so instances come only from getInstance, which creates
 * a new one on each call.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.pay.onekey.bindcard.FragmentBindCreditCard;

/**
 * <br> ClassName:   BindCreditCardParser
 * <br> Description: 绑定信用卡
 */

public class BindCreditCardParser extends BaseDeepLinkParser {

    private BindCreditCardParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        // Statistics code 99 is not in the home-container set.
        return 99;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        return FragmentBindCreditCard.newInstance();
    }

    public static BindCreditCardParser getInstance() {
        return new BindCreditCardParser();
    }
}
