/*
 * Maps any deep link to the change-mobile page, ignoring the link's content, and requires a login
 * check. getInstance returns a new parser on each call.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.account.profile.myinfo.FragmentChangeMobile;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   BindMobileParser
 * <br> Description: 修改手机号码
 */

public class BindMobileParser extends BaseDeepLinkParser {

    public static BindMobileParser getInstance() {
        return new BindMobileParser();
    }

    private BindMobileParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 105;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        // The two flags are the same for every link, whatever its query holds.
        return FragmentChangeMobile.newInstance(true, false);
    }
}
