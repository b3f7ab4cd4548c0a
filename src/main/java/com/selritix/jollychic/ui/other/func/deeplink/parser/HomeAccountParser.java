/*
 * Stands for the account tab of the home container. Its code 33 makes isFragmentInHomeContainer
 * true, and it builds no fragment of its own.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   HomeAccountParser
 * <br> Description: 首页——我的账户
 */

public class HomeAccountParser extends BaseDeepLinkParser {

    public static HomeAccountParser getInstance() {
        return new HomeAccountParser();
    }

    private HomeAccountParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 33;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        // Returns null for every link, so doAction passes null to the jump helper.
        return null;
    }

}
