/*
 * Marks the title row of a recommendation block and records whether the block comes from the
 * wishlist. It parcels only recommendType after the base fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

public class SellerRecommendTitleModel extends BaseSellerModel {

    public static final Parcelable.Creator<SellerRecommendTitleModel> CREATOR = new Parcelable.Creator<SellerRecommendTitleModel>() {

        @Override
        public SellerRecommendTitleModel createFromParcel(Parcel in) {
            return new SellerRecommendTitleModel(in);
        }

        @Override
        public SellerRecommendTitleModel[] newArray(int size) {
            return new SellerRecommendTitleModel[size];
        }
    };
    // 数据来源，1为收藏列表，2为推荐商品
    private static final int DATA_FROM_WISHLIST = 1;
    // 推荐类型
    private int recommendType;

    public SellerRecommendTitleModel(int itemShowType) {
        super(itemShowType);
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.recommendType);
    }

    protected SellerRecommendTitleModel(Parcel in) {
        super(in);
        this.recommendType = in.readInt();
    }

    /**
     * The only constructor takes no type, so recommendType stays 0 unless setRecommendType is
     * called, and in that case this returns false.
     */
    public boolean isFromWishList() {
        return recommendType == DATA_FROM_WISHLIST;
    }

}
