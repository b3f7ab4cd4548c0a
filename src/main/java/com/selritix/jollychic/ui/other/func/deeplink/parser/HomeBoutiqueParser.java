/*
 * Stands for the boutique tab of the home container. Its code 37 makes isFragmentInHomeContainer
 * true, and it builds no fragment.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   HomeBoutiqueParser
 * <br> Description: 首页精品店
 */

public class HomeBoutiqueParser extends BaseDeepLinkParser {

    public static HomeBoutiqueParser getInstance() {
        return new HomeBoutiqueParser();
    }

    private HomeBoutiqueParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 37;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        // Returns null for every link; no target fragment is created here.
        return null;
    }

}
