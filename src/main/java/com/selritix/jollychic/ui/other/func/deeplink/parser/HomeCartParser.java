/*
 * Stands for the cart tab of the home container. Its code 35 makes isFragmentInHomeContainer true,
 * and it builds no fragment.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   HomeCartParser
 * <br> Description: 首页——购物车
 */

public class HomeCartParser extends BaseDeepLinkParser {

    public static HomeCartParser getInstance() {
        return new HomeCartParser();
    }

    private HomeCartParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 35;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        // Returns null for every link; no target fragment is created here.
        return null;
    }

}
