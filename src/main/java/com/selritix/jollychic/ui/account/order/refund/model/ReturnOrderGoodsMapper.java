/*
 * Turns returnable-goods beans into ReturnOrderGoodsModel objects, one per bean and in list order.
 * The list overload delegates each element to the single-bean overload, and each bean's reason
 * list is converted through ReturnReasonMapper.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.tool.ToolListExt;
import com.selritix.jollychic.data.entity.account.order.refund.ReturnOrderGoodsBean;

import java.util.ArrayList;

/**
 * 将退货商品 bean 转换为 model
 */
public class ReturnOrderGoodsMapper{

    public ArrayList<ReturnOrderGoodsModel> transform(ArrayList<ReturnOrderGoodsBean> beanList) {
        // An empty input returns early with ToolListExt's empty list, so the loop below only runs
        // when there is at least one bean.
        if (ListUtils.isEmpty(beanList)) {
            return ToolListExt.createEmptyArrayList();
        }
        // The list is presized to the bean count; for example, three beans yield three models in
        // the same order.
        ArrayList<ReturnOrderGoodsModel> modelList = new ArrayList<>(beanList.size());
        for (ReturnOrderGoodsBean bean : beanList) {
            modelList.add(transform(bean));
        }
        return modelList;
    }

    @NonNull
    public ReturnOrderGoodsModel transform(@NonNull ReturnOrderGoodsBean bean) {
        ReturnOrderGoodsModel model = new ReturnOrderGoodsModel();
        model.setBriefSkuList(bean.getBriefSkuList());
        model.setGoodsNumber(bean.getGoodsNumber());
        model.setGoodsPrice(bean.getGoodsPrice());
        model.setId(bean.getId());
        model.setIsGift(bean.getIsGift());
        model.setGoodsName(bean.getGoodsName());
        model.setGoodsId(bean.getGoodsId());
        model.setWholeImgLink(bean.getWholeImgLink());
        model.setCanBeReturnGoodsNum(bean.getCanBeReturnGoodsNum());
        model.setReturnReasonList(new ReturnReasonMapper().transform(bean.getReturnReasonList()));
        model.setEditNum(bean.getEditNum());
        model.setGoodsId(bean.getGoodsId());
        model.setGoodsNumber(bean.getGoodsNumber());
        // A missing image array becomes an empty ArrayList, so after mapping, imageArray is a list
        // that writeStringList can write.
        model.setImageArray(bean.getImageArray() == null ? new ArrayList<String>() : bean.getImageArray());
        model.setIsSelected(bean.getIsSelected());
        model.setRefundReasonId(bean.getRefundReasonId());
        return model;
    }
}
