/*
 * Opens a store edition page from a deep link. It resolves the store id from the link id, or else
 * from storeid, and reads edtionid and title from the query. Page code 121.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.sale.store.edtion.FragmentStoreEdtion;

public class StoreEdtionParser extends BaseDeepLinkParser {

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String storeId = BusinessDeepLinkUri.getDeepLinkIdVal(uri);
        int storeIdVal = NumberUtils.toInt((Object) storeId);
        if (storeIdVal == 0) {
            storeId = uri.getQueryParameter("storeid");
            storeIdVal = NumberUtils.toInt((Object) storeId);
        }
        // A store id of 0 from both sources returns null. The edition id, by contrast, is passed
        // on as 0 when edtionid is missing.
        if (storeIdVal == 0) {
            return null;
        }
        String title = uri.getQueryParameter("title");
        String edtionId = uri.getQueryParameter("edtionid");
        int edtionIdVal = NumberUtils.toInt((Object) edtionId);
        return FragmentStoreEdtion.newInstance(storeIdVal, edtionIdVal, title);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 121;
    }
}
