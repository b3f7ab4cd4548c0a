/*
 * Goods list adapter for a new-arrival tab that adds a bounds-checked lookup of the item at a
 * position.
 */
package com.selritix.jollychic.ui.sale.category.newarrival;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.goods.adapter.GoodsListAdapter;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;

import java.util.List;

public class NewArrivalGoodsAdapter extends GoodsListAdapter {

    public NewArrivalGoodsAdapter(Context context, List<GoodsGeneralModel> goodsList,
                                  @NonNull BiEventReporter biEventReporter, @NonNull
                                          ImpressParamsModel paramsModel,
                                  View.OnClickListener listener) {
        super(context, goodsList, biEventReporter, paramsModel, listener);
    }

    /**
     * Returns null when the item list is empty or position is past its end; with three items,
     * position 3 gives null and position 2 gives the last item.
     */
    public GoodsGeneralModel getGoodsAt(int position) {
        List<GoodsGeneralModel> goodsModels = getItems();
        if (ListUtils.isEmpty(goodsModels) || goodsModels.size() <= position) {
            return null;
        }
        return goodsModels.get(position);
    }
}
