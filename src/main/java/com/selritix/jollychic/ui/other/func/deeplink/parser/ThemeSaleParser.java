/*
 * Reports page code 101 for a theme-sale deep link but builds no fragment: getTargetFragment
 * always returns null.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;

public class ThemeSaleParser extends BaseDeepLinkParser {

    private ThemeSaleParser() {
    }

    public static ThemeSaleParser getInstance() {
        return new ThemeSaleParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        return null;
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 101;
    }
}
