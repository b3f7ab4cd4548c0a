/*
 * Maps a deep link to a brand goods list. The link's ID becomes the BrandBundle key, and the
 * title, tracecode and catids query parameters plus a depot flag fill the rest of the bundle for
 * FragmentBrandGoods.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.sale.brand.FragmentBrandGoods;
import com.selritix.jollychic.ui.sale.category.category.model.BrandBundle;

/**
 * <br> ClassName:   BrandGoodsParser
 */

public class BrandGoodsParser extends BaseDeepLinkParser {

    @Override
    public int getTargetFragmentPageCode() {
        return 95;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        BaseFragment targetFragment;
        int goodsId = NumberUtils.toInt((Object) BusinessDeepLinkUri.getDeepLinkIdVal(deepLinkUri));
        // When the ID converts to 0, no fragment is built, and doAction passes null on to the jump
        // helper.
        if (goodsId == 0) {
            targetFragment = null;
        }else {
            String name = deepLinkUri.getQueryParameter("title");
            String traceCode = deepLinkUri.getQueryParameter("tracecode");
            String catIds = deepLinkUri.getQueryParameter("catids");

            BrandBundle.Builder builder = new BrandBundle.Builder(goodsId)
                    .setCategoryName(name)
                    .setTraceCode(traceCode)
                    .setCatIds(catIds);

            // Any non-empty depot value sets the flag, so depot=0 counts as true as well. Only an
            // absent or empty value leaves the flag unset.
            if (!TextUtils.isEmpty(deepLinkUri.getQueryParameter("depot"))) {
                builder.setIsDepot(true);
            }

            targetFragment = FragmentBrandGoods.newInstance(builder.build());
        }

        return targetFragment;
    }

}
