/*
 * Opens a special flash sale from a deep link. The title, the groupid and goodsid query values
 * converted to ints, and the tracecode are gathered into a SpecialFlashPrmModel for
 * FragmentSpecialFlash. Page code 86.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashPrmModel;
import com.selritix.jollychic.ui.sale.flashsale.specialsale.FragmentSpecialFlash;

public class SpecialFlashSaleParser extends BaseDeepLinkParser {

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String title = uri.getQueryParameter("title");
        int groupId = NumberUtils.toInt((Object) uri.getQueryParameter("groupid"));
        int goodsId = NumberUtils.toInt((Object) uri.getQueryParameter("goodsid"));
        String traceCode = uri.getQueryParameter("tracecode");
        SpecialFlashPrmModel prmModel = new SpecialFlashPrmModel(title, groupId, traceCode);
        // goodsId is set after construction because the SpecialFlashPrmModel constructor takes
        // only the title, group id and trace code.
        prmModel.setGoodsId(goodsId);
        return FragmentSpecialFlash.newInstance(prmModel);
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 86;
    }
}
