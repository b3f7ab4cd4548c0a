/*
 * Maps a deep link to a goods detail page. A positive goods ID joins a page code, the tracecode,
 * the source type and ID, a local-warehouse flag and the goodssource value in a GoodsDetailBundle,
 * and GoodsDetailNavigator creates the fragment from that bundle. The page code comes from the
 * fragment that DialogManager currently holds.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;

/**
 * <br> ClassName:   GoodsDetailParser
 */

public class GoodsDetailParser extends BaseDeepLinkParser {

    public static GoodsDetailParser getInstance() {
        return new GoodsDetailParser();
    }

    private GoodsDetailParser() {}

    @Override
    public int getTargetFragmentPageCode() {
        return 22;
    }

    @Override
    public BaseFragment getTargetFragment(Uri deepLinkUri) {
        int goodsId = NumberUtils.toInt((Object) getIdStr(deepLinkUri));
        BaseFragment targetFragment;
        // Zero and negative IDs both give a null target.
        if (goodsId <= 0) {
            targetFragment = null;
        } else {
            String pageCode;
            // The screen name of the fragment DialogManager holds becomes the page code. When
            // there is no fragment, or its name is empty, SysNotification is used instead.
            if(DialogManager.getInstance().getBaseFragment() != null){
                pageCode = DialogManager.getInstance().getBaseFragment().getTagGAScreenName();
            } else {
                pageCode = "SysNotification";
            }
            if(TextUtils.isEmpty(pageCode)){
                pageCode = "SysNotification";
            }
            String tracecode = deepLinkUri.getQueryParameter("tracecode");

            String sourceTypeStr = deepLinkUri.getQueryParameter("sourceType");
            // An empty or absent sourceType means 0. Any other text goes through Integer.valueOf,
            // which throws NumberFormatException on non-numeric input such as sourceType=abc.
            // These camelCase keys must match exactly, because query lookup is case-sensitive.
            int sourceType = TextUtils.isEmpty(sourceTypeStr) ? 0 : Integer.valueOf(sourceTypeStr);
            String sourceIdStr = deepLinkUri.getQueryParameter("sourceId");
            int sourceId = TextUtils.isEmpty(sourceIdStr) ? 0 : Integer.valueOf(sourceIdStr);

            String showLocalWarehouseStr = deepLinkUri.getQueryParameter("showLocalWarehouse");
            // Only the exact value 1 selects the local warehouse; 0, 2 or an absent value do not.
            int showLocalWarehouse = TextUtils.isEmpty(showLocalWarehouseStr) ? 0 : Integer.valueOf(showLocalWarehouseStr);

            String tracingCode = deepLinkUri.getQueryParameter("goodssource");

            GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder(pageCode)
                    .setGoodsId(goodsId)
                    .setLcId(tracecode)
                    .setSourceType(sourceType)
                    .setSourceId(sourceId)
                    .setTracingCode(tracingCode)
                    .isSelectLocal(showLocalWarehouse == 1)
                    .build();

            targetFragment = GoodsDetailNavigator.createFragment(goodsDetailBundle);
        }
        return targetFragment;
    }

}
