/*
 * Maps any deep link to the add-address page, ignoring the link's content, and marks the jump as
 * needing a login check.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.account.address.add.FragmentAddressAddAndEdit;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

/**
 * <br> ClassName:   AddAddressParser
 * <br> Description: 添加地址
 */

public class AddAddressParser extends BaseDeepLinkParser {

    @Override
    public int getTargetFragmentPageCode() {
        return 41;
    }

    /**
     * Overrides the base default of false, so callers check the login state before the jump.
     */
    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        return FragmentAddressAddAndEdit.newInstance();
    }
}
