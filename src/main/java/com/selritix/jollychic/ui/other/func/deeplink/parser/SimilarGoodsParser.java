/*
 * Opens the similar-goods list for one or more goods from a deep link. It takes the goods list
 * from goodsids, or else from goodsid, and a trace code from trace. Both are passed to
 * FragmentSimilarGoods. Page code 97.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;
import android.text.TextUtils;

import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.similar.FragmentSimilarGoods;

public class SimilarGoodsParser extends BaseDeepLinkParser {

    public static SimilarGoodsParser getInstance() {
        return new SimilarGoodsParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String goodList = uri.getQueryParameter("goodsids".toLowerCase());
        // An empty goodsids value falls back to goodsid. The fragment still receives null if
        // neither key is present.
        if (TextUtils.isEmpty(goodList)) {
            goodList = uri.getQueryParameter("goodsid".toLowerCase());
        }
        String traceCode = uri.getQueryParameter("trace");
        // With no trace query value, the fixed trace code pushservice is used instead.
        if (TextUtils.isEmpty(traceCode)) {
            traceCode = "pushservice";
        }
        return FragmentSimilarGoods.newInstance(traceCode, goodList);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 97;
    }
}
