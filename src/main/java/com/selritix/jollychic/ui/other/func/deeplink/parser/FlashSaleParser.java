/*
 * Maps a deep link to the flash sale page, building a FlashSaleBundle from the tab time, group ID,
 * goods ID and tracecode.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri;
import com.selritix.jollychic.ui.sale.flashsale.FragmentFlashSale;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleBundle;

/**
 * <br> ClassName:   FlashSaleParser
 * <br> Description: 限时抢购
 */

public class FlashSaleParser extends BaseDeepLinkParser {

    public static FlashSaleParser getInstance() {
        return new FlashSaleParser();
    }

    private FlashSaleParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 19;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        // The tab time comes first from the link's ID. When that converts to 0, the time query
        // parameter is tried instead, so a link with no usable ID and time=120 selects tab time
        // 120.
        long tabTime = NumberUtils.toLong(BusinessDeepLinkUri.getDeepLinkIdVal(deepLinkUri));
        if (tabTime == 0L) {
            tabTime = NumberUtils.toLong(deepLinkUri.getQueryParameter("time"));
        }
        // groupid and goodsid are converted independently, and their results go to the builder
        // unchanged.
        int groupId = NumberUtils.toInt((Object) deepLinkUri.getQueryParameter("groupid"));
        int goodsId = NumberUtils.toInt((Object) deepLinkUri.getQueryParameter("goodsid"));
        String traceCode = deepLinkUri.getQueryParameter("tracecode");
        FlashSaleBundle bundle = new FlashSaleBundle.Builder()
                .setTabTime(tabTime)
                .setGoodsId(goodsId)
                .setTraceCode(traceCode)
                .setGroupId(groupId)
                .build();
        return FragmentFlashSale.newInstance(bundle);
    }

}
