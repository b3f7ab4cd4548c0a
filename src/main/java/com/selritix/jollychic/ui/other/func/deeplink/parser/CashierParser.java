/*
 * Maps a deep link to the cashier page for the order named by its orderid query parameter.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;

import java.util.Locale;

/**
 * <br> ClassName:   CashierParser
 * <br> Description: 收银台
 */

public class CashierParser extends BaseDeepLinkParser {

    private CashierParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 71;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        int idVal = NumberUtils.toInt((Object) deepLinkUri.getQueryParameter("orderId".toLowerCase(Locale.ROOT)));
        return CashierFragment.newInstance(idVal);
    }

    public static CashierParser getInstance() {
        return new CashierParser();
    }
}
