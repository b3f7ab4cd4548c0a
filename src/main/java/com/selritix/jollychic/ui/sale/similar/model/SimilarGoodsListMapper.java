/*
 * Converts a SimilarGoodsListBean from the server into the SimilarGoodsListModel the presenter
 * reads. createModel supplies the instance and transformSelf fills it.
 */
package com.selritix.jollychic.ui.sale.similar.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

public class SimilarGoodsListMapper extends BaseServerMapper<SimilarGoodsListBean, SimilarGoodsListModel> {

    @NonNull
    @Override
    protected SimilarGoodsListModel createModel() {
        return new SimilarGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull SimilarGoodsListBean bean,
                                 @NonNull SimilarGoodsListModel model) {
        // Both the list and the root item go through GoodsGeneralMapper, so goods conversion stays
        // in one place. Size and data type copy across unchanged.
        model.setGoodsList(new GoodsGeneralMapper().transform(bean.getGoodsList()));
        model.setRootGoodsDetail(new GoodsGeneralMapper().transform(bean.getRootGoodsDetail()));
        model.setSize(bean.getSize());
        model.setDataType(bean.getDataType());
    }
}
