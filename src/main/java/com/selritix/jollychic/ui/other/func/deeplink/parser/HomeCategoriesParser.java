/*
 * Stands for the categories tab of the home container. Its code 60 makes isFragmentInHomeContainer
 * true, and it builds no fragment.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   HomeCategoriesParser
 * <br> Description: 首页分类
 */

public class HomeCategoriesParser extends BaseDeepLinkParser {

    public static HomeCategoriesParser getInstance() {
        return new HomeCategoriesParser();
    }

    private HomeCategoriesParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 60;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        // Returns null for every link; no target fragment is created here.
        return null;
    }

}
