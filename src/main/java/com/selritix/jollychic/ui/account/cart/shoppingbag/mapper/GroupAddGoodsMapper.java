/*
 * Maps a group add-goods bean to GroupAddGoodsModel, copying only the maximum gift number.
 * createModel delegates to newModel for the instance. transformSelf casts both sides before
 * fillModel copies the field, so a mismatched bean or model type fails with ClassCastException.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.GroupAddGoodsBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;

/**
 * Description groupAddGoods mapper
 *
 */
public class GroupAddGoodsMapper extends BaseServerMapper {

    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        return newModel();
    }


    @Override
    protected void transformSelf(@NonNull BaseRemoteBean remoteBean, @NonNull BaseRemoteModel remoteModel) {
        fillModel((GroupAddGoodsBean) remoteBean, (GroupAddGoodsModel) remoteModel);
    }


    @NonNull
    protected GroupAddGoodsModel newModel(){
        return new GroupAddGoodsModel();
    }


    protected void fillModel(@NonNull GroupAddGoodsBean remoteBean, @NonNull GroupAddGoodsModel remoteModel) {
        // No other bean field is carried over, so the model holds only this number.
        remoteModel.setMaxGiftNum(remoteBean.getMaxGiftNum());
    }


}
