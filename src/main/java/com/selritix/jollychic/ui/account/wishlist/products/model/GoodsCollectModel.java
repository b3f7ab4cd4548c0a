/*
 * Holds the goods id list returned by the collect and uncollect calls as a single string, and
 * makes it Parcelable. The parcel constructor and writeToParcel both let BaseRemoteModel handle
 * its own fields first and then handle goodsIdList, so the read order matches the write order.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Description：收藏、取消收藏接口数据模型
 */
public class GoodsCollectModel extends BaseRemoteModel {

    private String goodsIdList;//商品id集合


    public GoodsCollectModel() {
        super();
    }

    public GoodsCollectModel(Parcel in) {
        super(in);
        // This read has to come after super(in) because writeToParcel writes the string after the
        // base fields. Changing either order breaks unparceling.
        this.goodsIdList = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.goodsIdList);
    }

    public static final Parcelable.Creator<GoodsCollectModel> CREATOR = new Parcelable.Creator<GoodsCollectModel>() {
        @Override
        public GoodsCollectModel createFromParcel(Parcel source) {
            return new GoodsCollectModel(source);
        }

        @Override
        public GoodsCollectModel[] newArray(int size) {
            return new GoodsCollectModel[size];
        }
    };


    public String getGoodsIdList() {
        return goodsIdList;
    }

    public void setGoodsIdList(String goodsIdList) {
        this.goodsIdList = goodsIdList;
    }

}
