/*
 * Opens a store's goods list, optionally filtered by category, from a deep link. The store id is
 * required, and the title and catid query values pass through unconverted into a StoreGoodsBundle
 * for FragmentStoreGoodsList. Page code 116.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.sale.store.category.FragmentStoreGoodsList;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsBundle;

public class StoreCategoryParser extends BaseDeepLinkParser {

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String storeId = BusinessDeepLinkUri.getDeepLinkIdVal(uri);
        int storeIdVal = NumberUtils.toInt((Object) storeId);
        // Zero means the deep link id was unusable, so the storeid query parameter is tried next.
        if (storeIdVal == 0) {
            storeId = uri.getQueryParameter("storeid");
            storeIdVal = NumberUtils.toInt((Object) storeId);
        }
        // If neither source gives a nonzero id, no fragment is built and null is returned. For
        // example, a link with storeid=0 or no store id at all yields null.
        if (storeIdVal == 0) {
            return null;
        }
        String catName = uri.getQueryParameter("title");
        String catId = uri.getQueryParameter("catid");
        StoreGoodsBundle storeListBundle = new StoreGoodsBundle.Builder(storeIdVal)
                .setCatName(catName)
                .setCatId(catId)
                .build();
        return FragmentStoreGoodsList.newInstance(storeListBundle);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 116;
    }
}
