/*
 * Routes a new-arrival deep link to FragmentNewArrival with the tracecode query value. Page code
 * 34 is also reported by TopSaleParser.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.category.newarrival.FragmentNewArrival;

public class NewArrivalParser extends BaseDeepLinkParser {

    private NewArrivalParser() {
    }

    public static NewArrivalParser getInstance() {
        return new NewArrivalParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String traceCode = uri.getQueryParameter("tracecode");
        return FragmentNewArrival.newInstance(traceCode);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 34;
    }
}
