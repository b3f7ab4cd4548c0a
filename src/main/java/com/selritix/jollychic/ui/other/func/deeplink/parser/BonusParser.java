/*
 * Maps a deep link to the user's bonus page. It passes along the tracecode and a selected index
 * read from the coupontype query parameter, and it requires a login check before the jump.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.account.bonus.FragmentMyBonus;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   BonusParser
 */
public class BonusParser extends BaseDeepLinkParser {

    public static BonusParser getInstance() {
        return new BonusParser();
    }

    private BonusParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 26;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        String traceCode = deepLinkUri.getQueryParameter("tracecode");
        String selectedIndex = deepLinkUri.getQueryParameter("coupontype");
        // An absent or empty coupontype selects index 0. Any other value goes through
        // NumberUtils.toInt, so coupontype=2 selects index 2.
        return FragmentMyBonus.newInstance(traceCode ,TextUtils.isEmpty(selectedIndex) ? 0 : NumberUtils.toInt((Object) selectedIndex));
    }

}
