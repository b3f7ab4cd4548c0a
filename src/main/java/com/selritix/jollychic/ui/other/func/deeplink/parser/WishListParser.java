/*
 * Maps a wish-list deep link to the wish-list container fragment and reports page code 37; the Uri
 * contents are not read.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.account.wishlist.FragmentWishContainer;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * 账户 心愿单
 * */
public class WishListParser extends BaseDeepLinkParser {
    private WishListParser() {
    }

    public static WishListParser getInstance() {
        return new WishListParser();
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 37;
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        return FragmentWishContainer.newInstance();
    }

    /**
     * A login check is needed only when the configured getListJumpToLogin value is exactly 2; 0 or
     * any other value skips it.
     */
    @Override
    public boolean isNeedCheckLoginStatus() {
        return 2 == AppConfigPrefs
                .getInstance().getListJumpToLogin();
    }
}
