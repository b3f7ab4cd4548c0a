/*
 * Maps a deep link to the virtual credit card payment page. It reads the order ID, the phone
 * number and three return links from the query, URL-decodes the links, and packs everything into a
 * VirtualCreditCardParamsModel for FragmentCreditCard4H5.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import java.util.Locale;

import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.pay.credit.FragmentCreditCard4H5;
import com.selritix.jollychic.ui.pay.credit.model.params.VirtualCreditCardParamsModel;

/**
 * <br> ClassName:   CreditCardParser
 * <br> Description: 虚拟信用卡支付
 */

public class CreditCardParser extends BaseDeepLinkParser {

    private CreditCardParser() {}

    public static CreditCardParser getInstance() {
        return new CreditCardParser();
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 44;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        // The key is lowercased with Locale.ROOT, so it is orderid under every default locale.
        String idVal = deepLinkUri.getQueryParameter("orderId".toLowerCase(Locale.ROOT));
        String phoneNum = deepLinkUri.getQueryParameter("phonenum");
        String successLink = deepLinkUri.getQueryParameter("successlink");
        String timeOutLink = deepLinkUri.getQueryParameter("timeoutlink");
        String backLink = deepLinkUri.getQueryParameter("backlink");
        // getQueryParameter has already decoded each value once; this second decode unwraps links
        // that were encoded again inside the parameter value.
        successLink = EncodingUtils.urlDecode(successLink);
        timeOutLink = EncodingUtils.urlDecode(timeOutLink);
        backLink = EncodingUtils.urlDecode(backLink);

        long orderId;
        // A missing or non-numeric orderid falls back to order 0. For example, orderid=abc, or no
        // orderid at all, makes Long.parseLong throw NumberFormatException.
        try {
            orderId = Long.parseLong(idVal);
        } catch (NumberFormatException e) {
            orderId = 0L;
        }
        VirtualCreditCardParamsModel model = new VirtualCreditCardParamsModel(orderId);
        model.setPhoneNum(phoneNum);
        model.setSuccessLink(successLink);
        model.setTimeoutLink(timeOutLink);
        model.setBackLink(backLink);

        return FragmentCreditCard4H5.newInstance(model);
    }

}
