/*
 * Converts a server page of browsing-history goods into its view model. createModel supplies the
 * empty model and transformSelf fills it: the goods items go through HistoryGoodsMapper, and the
 * paging numbers are copied across unchanged.
 */
package com.selritix.jollychic.ui.account.history.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.history.HistoryGoodsBean;
import com.selritix.jollychic.data.entity.account.history.HistoryGoodsListBean;

import java.util.ArrayList;

public class HistoryGoodsListMapper extends BaseServerMapper<HistoryGoodsListBean, HistoryGoodsListModel> {

    @NonNull
    @Override
    protected HistoryGoodsListModel createModel() {
        return new HistoryGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull HistoryGoodsListBean remoteBean, @NonNull HistoryGoodsListModel viewModel) {
        ArrayList<HistoryGoodsBean> remoteBeanList = remoteBean.getGoodsList();
        // When ListUtils.isEmpty reports the bean's goods list empty, the model still gets a fresh
        // empty list rather than null, because HistoryGoodsMapper.transform builds one in that
        // case.
        viewModel.setHistoryGoodsModelList(new HistoryGoodsMapper().transform(remoteBeanList));
        viewModel.setIsLastPage(remoteBean.getIsLastPage());
        viewModel.setPageNum(remoteBean.getPageNum());
        viewModel.setTotal(remoteBean.getTotal());
    }

}
