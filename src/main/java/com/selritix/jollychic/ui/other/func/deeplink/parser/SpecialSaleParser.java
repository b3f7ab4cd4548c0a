/*
 * Routes a special-offer deep link to FragmentSpecialOffer with the tracecode query value. The
 * target is reported as page code 72.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.special.FragmentSpecialOffer;

public class SpecialSaleParser extends BaseDeepLinkParser {

    private SpecialSaleParser() {
    }

    public static SpecialSaleParser getInstance() {
        return new SpecialSaleParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String traceCode = uri.getQueryParameter("tracecode");
        return FragmentSpecialOffer.newInstance(traceCode);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 72;
    }
}
