/*
 * Wraps the recommended-goods response for the cart: a list of seller rows plus an int setting,
 * parcelled after the base-class fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * <p>Desc:购物车可购买商品推荐返回值entity</p>
 */

public class CartRecommendGoodsModel extends BaseRemoteModel{

    /**
     * Elements are parcelled with writeTypedList and rebuilt through BaseSellerModel.CREATOR, so
     * they come back as BaseSellerModel objects holding the four base fields.
     */
    private ArrayList<BaseSellerModel> goods;
    private int defaultCartWishlistShow;

    /**
     * Static accessor returning the same CREATOR instance declared at the bottom of the class.
     */
    public static Parcelable.Creator<CartRecommendGoodsModel> getCREATOR() {
        return CREATOR;
    }

    public ArrayList<BaseSellerModel> getGoods() {
        return goods;
    }

    public void setGoods(ArrayList<BaseSellerModel> goods) {
        this.goods = goods;
    }

    /**
     * Leaves goods null and defaultCartWishlistShow 0 until the setters run.
     */
    public CartRecommendGoodsModel() {
        super();
    }

    public int getDefaultCartWishlistShow() {
        return defaultCartWishlistShow;
    }

    public void setDefaultCartWishlistShow(int defaultCartWishlistShow) {
        this.defaultCartWishlistShow = defaultCartWishlistShow;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields, then the goods list, then the int; the Parcel constructor reads the same
        // three parts in this order.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.goods);
        dest.writeInt(this.defaultCartWishlistShow);
    }

    protected CartRecommendGoodsModel(Parcel in) {
        super(in);
        this.goods = in.createTypedArrayList(BaseSellerModel.CREATOR);
        this.defaultCartWishlistShow = in.readInt();
    }

    public static final Parcelable.Creator<CartRecommendGoodsModel> CREATOR = new Parcelable.Creator<CartRecommendGoodsModel>() {
        @Override
        public CartRecommendGoodsModel createFromParcel(Parcel source) {
            return new CartRecommendGoodsModel(source);
        }

        @Override
        public CartRecommendGoodsModel[] newArray(int size) {
            return new CartRecommendGoodsModel[size];
        }
    };
}
