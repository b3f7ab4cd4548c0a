/*
 * Wraps one ShopRecommendModel in the base remote-response model so that both travel together in a
 * Parcel. writeToParcel writes the base fields first through super and then the nested model. The
 * Parcel constructor reads in that same order, base first.
 */
package com.selritix.jollychic.ui.goods.detail.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class ShopRecommendRemoteModel extends BaseRemoteModel {

    /** 店铺推荐model */
    private ShopRecommendModel recommendShopGoods;

    public ShopRecommendModel getRecommendShopGoods() {
        return recommendShopGoods;
    }

    public void setRecommendShopGoods(ShopRecommendModel recommendShopGoods) {
        this.recommendShopGoods = recommendShopGoods;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable stores the nested model's class name before its data, so a null
        // recommendShopGoods is allowed here.
        dest.writeParcelable(this.recommendShopGoods, flags);
    }

    public ShopRecommendRemoteModel() {
    }

    protected ShopRecommendRemoteModel(Parcel in) {
        super(in);
        // readParcelable needs ShopRecommendModel's class loader to find that class's CREATOR; a
        // null value written earlier comes back as null.
        this.recommendShopGoods = in.readParcelable(ShopRecommendModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShopRecommendRemoteModel> CREATOR = new Parcelable.Creator<ShopRecommendRemoteModel>() {
        @Override
        public ShopRecommendRemoteModel createFromParcel(Parcel source) {
            return new ShopRecommendRemoteModel(source);
        }

        @Override
        public ShopRecommendRemoteModel[] newArray(int size) {
            return new ShopRecommendRemoteModel[size];
        }
    };
}
