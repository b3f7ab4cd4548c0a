/*
 * Copies the goods marked as selected from an order's return list into a new list, keeping their
 * order.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.support.annotation.NonNull;

import com.selritix.jollychic.ui.account.order.refund.model.ReturnOrderGoodsModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后待退货商品筛选器
 */
public class ReturnGoodsFilter {

    /**
     * 筛选出选中的商品
     */
    public ArrayList<ReturnOrderGoodsModel> filterSelectedGoods(
            @NonNull List<ReturnOrderGoodsModel> returnOrderGoodsModelList
    ) {
        ArrayList<ReturnOrderGoodsModel> refundGoodsModelList = new ArrayList<>();
        for (ReturnOrderGoodsModel returnOrderGoodsModel : returnOrderGoodsModelList) {
            // Only a flag equal to 1 counts as selected; an empty input gives an empty list, never
            // null.
            if (returnOrderGoodsModel.getIsSelected() == 1) {
                refundGoodsModelList.add(returnOrderGoodsModel);
            }
        }

        return refundGoodsModelList;
    }
}
