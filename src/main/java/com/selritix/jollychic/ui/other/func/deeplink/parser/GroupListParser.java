/*
 * Maps any deep link to the group list container page, ignoring the link's content. getInstance
 * creates a new parser on each call.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.group.FragmentGroupListContainer;

/**
 * <br> ClassName:   GroupListParser
 */

public class GroupListParser extends BaseDeepLinkParser {

    public static GroupListParser getInstance() {
        return new GroupListParser();
    }

    private GroupListParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        // Statistics code 125 is not a home-container page.
        return 125;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        return FragmentGroupListContainer.newInstance();
    }

}
