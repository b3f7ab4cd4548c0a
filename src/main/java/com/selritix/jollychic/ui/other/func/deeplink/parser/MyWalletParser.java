/*
 * Routes a wallet deep link to FragmentMyWallet, which takes nothing from the URI. It reports page
 * code 135 and asks for a login check.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.account.profile.wallet.FragmentMyWallet;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

public class MyWalletParser extends BaseDeepLinkParser {

    private MyWalletParser() {
    }

    public static MyWalletParser getInstance() {
        return new MyWalletParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        return FragmentMyWallet.newInstance();
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 135;
    }

    /**
     * Returning true tells the caller that this target needs the user's login status checked.
     */
    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }
}
