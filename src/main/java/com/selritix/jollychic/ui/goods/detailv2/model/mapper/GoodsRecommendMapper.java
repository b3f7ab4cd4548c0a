/*
 * Converts a recommended-goods response into a GoodsRecommendModel whose goods are split into
 * consecutive pages of up to six items, kept in their original order.
 */
package com.selritix.jollychic.ui.goods.detailv2.model.mapper;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel;
import com.selritix.jollychic.ui.goods.detailv2.model.GoodsRecommendModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.List;

public class GoodsRecommendMapper {

    @NonNull
    public GoodsRecommendModel transform(@NonNull RelRecommendGoodsModel remoteModel) {
        GoodsRecommendModel model = new GoodsRecommendModel();
        // Always set on the model, so callers get an empty outer list rather than null when there
        // are no goods.
        List<List<GoodsGeneralModel>> _subGoods = new ArrayList<List<GoodsGeneralModel>>();
        List<GoodsGeneralModel> _goods = remoteModel.getGoods();
        if (ListUtils.isNotEmpty(_goods)) {
            // Split the goods into groups of at most 6
            for (int i = 0; i < _goods.size(); i += 6) {
                // subList returns views backed by the response's list, so later structural changes
                // to that list leave these pages undefined.
                _subGoods.add(_goods.subList(i, Math.min(_goods.size(), 6 + i)));
            }
        }
        model.setGoods(_subGoods);
        return model;
    }

}
