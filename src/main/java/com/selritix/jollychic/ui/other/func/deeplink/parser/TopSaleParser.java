/*
 * Routes a top-sale deep link to FragmentTopSale with the tracecode query value. It reports page
 * code 34, the same code as NewArrivalParser.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.category.topsale.FragmentTopSale;

public class TopSaleParser extends BaseDeepLinkParser {

    private TopSaleParser() {
    }

    public static TopSaleParser getInstance() {
        return new TopSaleParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String traceCode = uri.getQueryParameter("tracecode");
        return FragmentTopSale.newInstance(traceCode);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 34;
    }
}
