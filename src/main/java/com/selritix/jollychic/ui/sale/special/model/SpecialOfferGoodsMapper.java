/*
 * Converts special-offer goods beans into SpecialOfferGoodsModel objects, singly or as a whole
 * list. The list form calls the single form on each element in turn, so output order matches input
 * order.
 */
package com.selritix.jollychic.ui.sale.special.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.sale.special.SpecialOfferGoodsBean;

import java.util.ArrayList;
import java.util.List;

public class SpecialOfferGoodsMapper {

    @NonNull
    public ArrayList<SpecialOfferGoodsModel> transform(List<SpecialOfferGoodsBean> beanList) {
        ArrayList<SpecialOfferGoodsModel> modelList;

        if (ListUtils.isEmpty(beanList)) {
            return ToolListExt.createEmptyArrayList();
        }
        modelList = new ArrayList<>(beanList.size());
        for (SpecialOfferGoodsBean bean : beanList) {
            modelList.add(transform(bean));
        }

        return modelList;
    }

    /**
     * Copies field by field. The image link goes through the model's overridden setter, so the
     * stored link is the rebuilt image name rather than the bean's raw value.
     */
    @NonNull
    public SpecialOfferGoodsModel transform(@NonNull SpecialOfferGoodsBean bean) {
        SpecialOfferGoodsModel model = new SpecialOfferGoodsModel();
        model.setGoodsId(bean.getGoodsId());
        model.setGoodsSn(bean.getGoodsSn());
        model.setWholeImgLink(bean.getWholeImgLink());
        model.setGoodsPrice(bean.getGoodsPrice());
        model.setSpecialPrice(bean.getSpecialPrice());
        model.setMaxSaleNum(bean.getMaxSaleNuml());
        model.setRemainSaleNum(bean.getRemainSaleNum());
        model.setGoodsDescription(bean.getGoodsDescription());
        model.setStartTime(bean.getStartTime());
        model.setEndTime(bean.getEndTime());
        model.setRealSaleNum(bean.getRealSaleNum());
        model.setDiscountShow(bean.getDiscountShow());
        return model;
    }

}
