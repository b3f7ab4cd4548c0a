/*
 * Opens a storefront from the storeid query value, passing 1 as the second argument to
 * FragmentStoreFront.newInstance. Page code 118.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.store.FragmentStoreFront;

public class StoreFrontParser extends BaseDeepLinkParser {

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String superSupplierId = uri.getQueryParameter("storeid");
        int superSupplierIdVal = NumberUtils.toInt((Object) superSupplierId);
        // The store id is passed on even when it converts to 0, because this parser does no zero
        // check.
        return FragmentStoreFront.newInstance(superSupplierIdVal, 1);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 118;
    }
}
