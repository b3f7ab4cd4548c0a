/*
 * Stands for the main home page. Its code 23 makes isFragmentInHomeContainer true, and it builds
 * no fragment.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   HomeParser
 * <br> Description: 首页
 */

public class HomeParser extends BaseDeepLinkParser {

    public static HomeParser getInstance() {
        return new HomeParser();
    }

    private HomeParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 23;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        // Returns null for every link; no fragment is created.
        return null;
    }

}
