/*
 * Reuses the general goods-list adapter for the wish list and changes only how impression-tracking
 * parameters are filled for each shown item.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.selritix.jollychic.ui.goods.adapter.GoodsListAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public class WishGoodsAdapter extends GoodsListAdapter{

    public WishGoodsAdapter(Context context, List<GoodsGeneralModel> list, @NonNull BiEventReporter biEventReporter, @NonNull ImpressParamsModel impressParamsModel, View.OnClickListener listener) {
        super(context, list, biEventReporter, impressParamsModel, listener);
    }

    @Override
    protected void fillImpressParamsFromGoods(@NonNull ImpressParamsModel impressModel, int position, @NonNull GoodsGeneralModel model) {
        impressModel.setGoodsId(model.getGoodsId());
        impressModel.setPosition(position);
        impressModel.setAlgorithm(model.getBiTrackingCode());
        impressModel.setArea("1");
        impressModel.setPrice(GoodsHelper.formatPriceRange(model.getShopPrice(), model.getPromotePrice()));
    }
}
