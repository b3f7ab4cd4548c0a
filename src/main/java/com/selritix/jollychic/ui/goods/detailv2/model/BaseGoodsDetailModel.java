/*
 * Shared remote-model base for goods detail that forwards both the empty and the Parcel
 * constructor to BaseRemoteModel.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public abstract class BaseGoodsDetailModel extends BaseRemoteModel {

    public BaseGoodsDetailModel() {
        super();
    }

    public BaseGoodsDetailModel(Parcel in) {
        super(in);
    }


}
