/*
 * Turns an edit-good-from-cart bean into its model. createModel supplies a fresh
 * EditGoodFromCartModel, and transformSelf casts both objects and copies the stock number and
 * brief SKU list across. Because newModel and fillModel are protected, a subclass can change the
 * model type or the copied fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.account.cart.EditGoodFromCartBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.EditGoodFromCartModel;

/**
 * Description editGoodFromCart mapper
 *
 */
public class EditGoodFromCartMapper extends BaseServerMapper {

    @NonNull
    @Override
    protected BaseRemoteModel createModel() {
        return newModel();
    }


    @Override
    protected void transformSelf(@NonNull BaseRemoteBean remoteBean, @NonNull BaseRemoteModel remoteModel) {
        // A bean or model of any other class throws ClassCastException here.
        fillModel((EditGoodFromCartBean) remoteBean, (EditGoodFromCartModel) remoteModel);
    }


    @NonNull
    protected EditGoodFromCartModel newModel(){
        return new EditGoodFromCartModel();
    }


    protected void fillModel(@NonNull EditGoodFromCartBean remoteBean, @NonNull EditGoodFromCartModel remoteModel) {
        // Only these two values are copied; other bean fields do not reach the model.
        remoteModel.setStockNum(remoteBean.getStockNum());
        remoteModel.setSkuList(remoteBean.getBriefSkuList());
    }


}
