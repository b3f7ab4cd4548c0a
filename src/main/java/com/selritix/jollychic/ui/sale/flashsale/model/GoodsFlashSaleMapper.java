/*
 * Builds UI models from flash-sale beans. transform(List) maps each goods bean through the
 * single-bean transform, and transformSpecialModel(List) maps each special group, reusing
 * transform(List) for the goods inside each group. The class has no fields, so any instance serves
 * any call and the results depend only on the input.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.sale.flashsale.FlashSaleSpecialListBean;
import com.selritix.jollychic.data.entity.sale.flashsale.GoodsFlashSaleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * mapper
 */
public class GoodsFlashSaleMapper {

    public GoodsFlashSaleMapper() {}

    @NonNull
    public List<GoodsFlashSaleModel> transform(List<GoodsFlashSaleBean> list) {
        List<GoodsFlashSaleModel> goodsFlashSaleModels;
        // For an empty input the result comes from ToolListExt.createEmptyArrayList instead of a
        // newly sized list.
        if (ListUtils.isEmpty(list)) {
            goodsFlashSaleModels = ToolListExt.createEmptyArrayList();
        } else {
            // Sized to the input so the loop fills it without growing; three beans give a list of
            // exactly three models in the same order.
            goodsFlashSaleModels = new ArrayList<>(list.size());
            for (GoodsFlashSaleBean bean : list) {
                goodsFlashSaleModels.add(transform(bean));
            }
        }

        return goodsFlashSaleModels;
    }

    @NonNull
    public GoodsFlashSaleModel transform(@NonNull GoodsFlashSaleBean bean) {
        GoodsFlashSaleModel model = new GoodsFlashSaleModel();
        // Copies each field one to one, with no checks or conversion; the bean must be non-null,
        // as the annotation states.
        model.setGoodsId(bean.getGoodsId());
        model.setGoodsName(bean.getGoodsName());
        model.setImgUrl(bean.getImgUrl());

        model.setDiscountShow(bean.getDiscountShow());
        model.setGoodsPrice(bean.getGoodsPrice());
        model.setFollowNum(bean.getFollowNum());
        model.setMaxSaleNum(bean.getMaxSaleNum());

        model.setShowCountdown(bean.getShowCountdown());
        model.setFlashSalePrice(bean.getFlashSalePrice());
        model.setStartTime(bean.getStartTime());
        // The model keeps both startTime and countdown as long values.
        model.setCountdown(bean.getCountdown());

        model.setSaleNum(bean.getSaleNum());
        model.setIsFollow(bean.getIsFollow());
        model.setFlashSaleId(bean.getFlashSaleId());
        model.setStatus(bean.getStatus());
        model.setGoodsImgUrl(bean.getGoodsImgUrl());
        model.setWholeImgLink(bean.getWholeImgLink());

        model.setTrackCode(bean.getTrackCode());
        return model;
    }

    /**
     *
     * transfer data
     *
     * @param list bean.
     * @return List
     */
    public List<FlashSaleSpecialListModel> transformSpecialModel(List<FlashSaleSpecialListBean> list) {
        // A new ArrayList is created on every call, so callers always receive a list they may add
        // to, even when nothing was mapped.
        List<FlashSaleSpecialListModel> modelList = new ArrayList<>();
        if (ListUtils.size(list) > 0) {
            for (FlashSaleSpecialListBean bean : list) {
                modelList.add(transformSpecialModel(bean));
            }
        }
        return modelList;
    }

    private FlashSaleSpecialListModel transformSpecialModel(FlashSaleSpecialListBean bean) {
        FlashSaleSpecialListModel model = new FlashSaleSpecialListModel();
        model.setLandTitle(bean.getLandTitle());
        model.setListTitle(bean.getListTitle());
        model.setListImgUrl(bean.getListImgUrl());
        model.setGroupId(bean.getGroupId());
        // Nested goods go through transform(List), so a group with no goods gets an empty list
        // rather than being skipped.
        model.setGoodsList(transform(bean.getGoodsList()));
        model.setWholeImgLink(bean.getWholeImgLink());
        return model;
    }

}
