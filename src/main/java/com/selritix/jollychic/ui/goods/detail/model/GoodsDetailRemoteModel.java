/*
 * Wraps one GoodsDetailModel on top of the fields of BaseGoodsDetailModel and parcels both: the
 * superclass part goes first, then the nested detail, and the Parcel constructor reads them back
 * in that same order.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.goods.detailv2.model.BaseGoodsDetailModel;

/**
 * describe：商品详情实体
 */
@SuppressWarnings("unused")
public class GoodsDetailRemoteModel extends BaseGoodsDetailModel {

    /**
     * May be null; writeParcelable and readParcelable carry null through as null.
     */
    private GoodsDetailModel goodsDetail;

    public GoodsDetailRemoteModel() {
    }

    public GoodsDetailRemoteModel(Parcel in) {
        // Superclass fields must be read first, because writeToParcel calls super before writing
        // goodsDetail.
        super(in);
        this.goodsDetail = in.readParcelable(GoodsDetailModel.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.goodsDetail, flags);
    }

    public GoodsDetailModel getGoodsDetail() {
        return goodsDetail;
    }

    public void setGoodsDetail(GoodsDetailModel goodsDetail) {
        this.goodsDetail = goodsDetail;
    }

    public static final Parcelable.Creator<GoodsDetailRemoteModel> CREATOR = new Parcelable.Creator<GoodsDetailRemoteModel>() {
        @Override
        public GoodsDetailRemoteModel createFromParcel(Parcel source) {
            return new GoodsDetailRemoteModel(source);
        }

        @Override
        public GoodsDetailRemoteModel[] newArray(int size) {
            return new GoodsDetailRemoteModel[size];
        }
    };
}
