/*
 * Converts the server's promotion goods list bean into the UI's PromoteGoodsListModel. createModel
 * supplies an empty model, and transformSelf fills it with paging data, converted goods and the
 * promotion message.
 */
package com.selritix.jollychic.ui.sale.event.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.sale.other.PromoteGoodsListBean;
import com.selritix.jollychic.ui.other.func.model.mapper.GoodsGeneralMapper;

/**
 * Map PromoteGoodsListBean to PromoteGoodsListModel
 */

public class PromoteGoodsListMapper extends BaseServerMapper<PromoteGoodsListBean, PromoteGoodsListModel> {

    @Override
    @NonNull
    protected PromoteGoodsListModel createModel() {
        return new PromoteGoodsListModel();
    }

    @Override
    protected void transformSelf(@NonNull PromoteGoodsListBean orignal, @NonNull PromoteGoodsListModel result) {
        result.setIsLastPage(orignal.getIsLastPage());
        result.setPageCount(orignal.getPageCount());

        GoodsGeneralMapper generalMapper = new GoodsGeneralMapper();
        // Each goods bean in the list is converted by a new GoodsGeneralMapper.
        result.setGoodsList(generalMapper.transform(orignal.getGoodsList()));

        result.setPromoteMsg(orignal.getPromoteMsg());

        // When pageInfo is present, its page count replaces the top-level one set above. Without
        // it, the top-level value stays.
        if(orignal.getPageInfo() != null){
            result.setPageCount(orignal.getPageInfo().getPages());
        }
    }

}
