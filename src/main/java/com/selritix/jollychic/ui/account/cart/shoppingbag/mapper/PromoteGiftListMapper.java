/*
 * Maps a promote gift list bean into PromoteGiftListModel. The paging values are copied directly,
 * the promote steps go through StepInfoMapper and the goods go through PromoteGiftGoodMapper, with
 * both mappers reading the same bean. createModel and transformSelf adapt the base mapper's
 * general types to this pair.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.PromoteGiftListBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;

/**
 * Description giftList mapper
 *
 */
public class PromoteGiftListMapper extends BaseServerMapper {

    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        return newModel();
    }


    @Override
    protected void transformSelf(@NonNull BaseRemoteBean remoteBean, @NonNull BaseRemoteModel remoteModel) {
        // Both casts throw ClassCastException for any other bean or model class.
        fillModel((PromoteGiftListBean) remoteBean, (PromoteGiftListModel) remoteModel);
    }


    @NonNull
    protected PromoteGiftListModel newModel(){
        return new PromoteGiftListModel();
    }


    protected void fillModel(@NonNull PromoteGiftListBean remoteBean, @NonNull PromoteGiftListModel remoteModel) {
        remoteModel.setPageCount(remoteBean.getPageCount());
        remoteModel.setIsLastPage(remoteBean.getIsLastPage());
        // Steps and goods are mapped independently. Goods are matched against the bean's own step
        // list, not against the step models made here.
        remoteModel.setPromoteList(new StepInfoMapper().toStepModels(remoteBean));
        remoteModel.setGoodList(new PromoteGiftGoodMapper().toGoodModels(remoteBean));
    }


}
