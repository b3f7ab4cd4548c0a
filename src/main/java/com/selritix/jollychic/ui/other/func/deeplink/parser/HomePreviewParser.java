/*
 * Maps any deep link to the home preview page, ignoring the link's content. Its code 81 is outside
 * the home-container set, so, unlike HomeParser, it returns a real fragment.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.home.FragmentHomePreview;

/**
 * <br> ClassName:   HomePreviewParser
 */

public class HomePreviewParser extends BaseDeepLinkParser {

    public static HomePreviewParser getInstance() {
        return new HomePreviewParser();
    }

    private HomePreviewParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        // Statistics code 81, which isFragmentInHomeContainer treats as not a home page.
        return 81;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        return FragmentHomePreview.newInstance();
    }

}
