/*
 * Turns a flash-sale list response bean into a GoodsFlashSaleListModel through two hooks of
 * BaseServerMapper: createModel supplies a fresh empty model and transformSelf fills it from the
 * bean. Goods entries and special-list entries are converted by GoodsFlashSaleMapper. The paging,
 * timing, banner, title and group values are copied across unchanged.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.flashsale.GoodsFlashSaleBean;
import com.selritix.jollychic.data.entity.sale.flashsale.GoodsFlashSaleListBean;

import java.util.List;

/**
 * Mapper class used to convert a {@link GoodsFlashSaleListBean}
 * response data to a {@link GoodsFlashSaleListModel} data model
 */
public class GoodsFlashSaleListMapper extends BaseServerMapper<GoodsFlashSaleListBean, GoodsFlashSaleListModel> {

    /**
     * Constructor.
     */
    public GoodsFlashSaleListMapper() {

    }

    @NonNull
    @Override
    protected GoodsFlashSaleListModel createModel() {
        return new GoodsFlashSaleListModel();
    }

    @Override
    protected void transformSelf(@NonNull GoodsFlashSaleListBean bean,
                                 @NonNull GoodsFlashSaleListModel model) {
        List<GoodsFlashSaleBean> list = bean.getGoodsList();
        // GoodsFlashSaleMapper keeps no fields, so creating a separate instance for each call
        // changes nothing. Its list methods hand back an empty list rather than a list of models
        // when the source list has no elements.
        List<GoodsFlashSaleModel> goodsFlashSaleModels = new GoodsFlashSaleMapper().transform(list);
        // The special groups go through the same mapper, which also converts the goods nested
        // inside each group.
        List<FlashSaleSpecialListModel> specialListModel =
                new GoodsFlashSaleMapper().transformSpecialModel(bean.getSpecialList());
        model.setGoodsList(goodsFlashSaleModels);
        model.setIsLastPage(bean.getIsLastPage());
        model.setCountdown(bean.getCountdown());
        model.setOverdue(bean.getOverdue());
        model.setIsStart(bean.getIsStart());
        model.setSpecialList(specialListModel);
        model.setSpecialSplitNum(bean.getSpecialSplitNum());
        model.setBannerImgUrl(bean.getBannerImgUrl());
        model.setTitle(bean.getTitle());
        model.setGroupId(bean.getGroupId());
    }

}
