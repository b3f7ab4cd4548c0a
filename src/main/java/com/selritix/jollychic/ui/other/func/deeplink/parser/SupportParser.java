/*
 * Routes a support deep link to FragmentSupport, ignoring the URI and reporting page code 57.
 * Unlike the account parsers, it does not ask for a login check.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.account.support.FragmentSupport;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

public class SupportParser extends BaseDeepLinkParser {

    private SupportParser() {
    }

    public static SupportParser getInstance() {
        return new SupportParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        return FragmentSupport.newInstance();
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 57;
    }

}
