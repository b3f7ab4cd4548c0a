/*
 * Maps a deep link to a category goods list. A non-zero ID, plus the title and tracecode, builds a
 * CategoryGoodsBundle for FragmentCategoryGoods. The depot flag is set on the built bundle rather
 * than through the builder.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.sale.category.category.FragmentCategoryGoods;
import com.selritix.jollychic.ui.sale.category.category.model.CategoryGoodsBundle;

/**
 * <br> ClassName:   CategoryParser
 * <br> Description: 分类
 */

public class CategoryParser extends BaseDeepLinkParser {

    public static CategoryParser getInstance() {
        return new CategoryParser();
    }

    private CategoryParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 12;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        BaseFragment targetFragment;
        int goodsId = NumberUtils.toInt((Object) BusinessDeepLinkUri.getDeepLinkIdVal(deepLinkUri));
        // When the ID converts to 0, the target is null, and doAction hands that null to the jump
        // helper.
        if (goodsId == 0) {
            targetFragment = null;
        }else {
            String title = deepLinkUri.getQueryParameter("title");
            String traceCode = deepLinkUri.getQueryParameter("tracecode");
            CategoryGoodsBundle bundle = new CategoryGoodsBundle.Builder(goodsId)
                    .setCategoryName(title)
                    .setTraceCode(traceCode)
                    .build();
            // Any non-empty depot value, even depot=false, sets depot to true. The bundle is
            // already built, so this setter must run before newInstance receives the bundle, or
            // the flag would be lost.
            if (!TextUtils.isEmpty(deepLinkUri.getQueryParameter("depot"))) {
                bundle.setDepot(true);
            }

            targetFragment = FragmentCategoryGoods.newInstance(bundle);
        }
        return targetFragment;
    }

}
