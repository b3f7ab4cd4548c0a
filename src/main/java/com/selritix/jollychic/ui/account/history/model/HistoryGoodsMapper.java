/*
 * Turns history goods beans from the server into HistoryGoodsModel items. The list overload sizes
 * its result to the input and runs the single-item overload on each bean. That overload copies
 * fields one by one and normalises two of them.
 */
package com.selritix.jollychic.ui.account.history.model;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.history.HistoryGoodsBean;

import java.util.ArrayList;

public class HistoryGoodsMapper {

    @NonNull
    public ArrayList<HistoryGoodsModel> transform(ArrayList<HistoryGoodsBean> remoteBeanList) {
        ArrayList<HistoryGoodsModel> viewModelList;
        // Null or empty input, as judged by ListUtils.isEmpty, gives a new empty list, so both
        // branches hand back a non-null list.
        if (ListUtils.isEmpty(remoteBeanList)) {
            viewModelList = new ArrayList<>();
        } else {
            viewModelList = new ArrayList<>(remoteBeanList.size());
            for (HistoryGoodsBean remoteBean : remoteBeanList) {
                viewModelList.add(transform(remoteBean));
            }
        }
        return viewModelList;
    }

    @NonNull
    public HistoryGoodsModel transform(@NonNull HistoryGoodsBean remoteBean) {
        HistoryGoodsModel viewModel = new HistoryGoodsModel();
        viewModel.setGoodsId(remoteBean.getGoodsId());
        viewModel.setGoodsName(remoteBean.getGoodsName());
        viewModel.setImgUrl(remoteBean.getImgUrl());
        // Concatenating with an empty string turns the view time into text, e.g. 1500000000
        // becomes "1500000000". If the getter returns null, the stored text is "null".
        viewModel.setLastViewTime(remoteBean.getLastViewTime() + "");
        viewModel.setShopPrice(remoteBean.getShopPrice());
        viewModel.setPromotePrice(remoteBean.getPromotePrice());
        viewModel.setWarnStockNum(remoteBean.getWarnStockNum());
        viewModel.setWholeImgLink(remoteBean.getWholeImgLink());

        viewModel.setSiteId(remoteBean.getSiteId());

        // Only an isOnSale value of exactly 1 counts as on sale; 0, 2 or any other number maps to
        // false.
        viewModel.setOnSale(remoteBean.getIsOnSale() == 1);
        return viewModel;
    }

}
