/*
 * Routes a flash-sale remind-list deep link to FragmentFlashSaleRemind. The URI is ignored, page
 * code 38 is reported, and a login check is requested.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.flashsale.remind.FragmentFlashSaleRemind;

public class RemindListParser extends BaseDeepLinkParser {

    public static RemindListParser getInstance() {
        return new RemindListParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        return FragmentFlashSaleRemind.newInstance();
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 38;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }
}
