/*
 * Maps any deep link to the reload-card page, ignoring the link's content, and requires a login
 * check first. The constructor is private, so getInstance is the only source of parsers, and it
 * returns a new one on each call.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.account.other.reload.FragmentReloadCard;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   BalanceParser
 */

public class BalanceParser extends BaseDeepLinkParser {

    public static BalanceParser getInstance() {
        return new BalanceParser();
    }

    private BalanceParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        // Statistics code 68 lies outside the home-container set.
        return 68;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        return FragmentReloadCard.newInstance();
    }

}
