/*
 * Wraps one recommended goods item together with its position index and a recommend type, which
 * marks whether the item came from the wishlist (1) or from recommendations (2). It parcels the
 * base fields first, then position, the goods model and the type, and reads them back in that same
 * order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

public class SellerRecommendGoodModel extends BaseSellerModel {

    /**
     * These are the values for recommendType. isFromWishList tests only the first, so 2, the
     * default 0 and any other value all count as not from the wishlist.
     */
    public static final int DATA_FROM_WISHLIST = 1;
    public static final int DATA_FROM_RECOMMEND = 2;

    public static final Parcelable.Creator<SellerRecommendGoodModel> CREATOR = new Parcelable.Creator<SellerRecommendGoodModel>() {

        @Override
        public SellerRecommendGoodModel createFromParcel(Parcel in) {
            return new SellerRecommendGoodModel(in);
        }

        @Override
        public SellerRecommendGoodModel[] newArray(int size) {
            return new SellerRecommendGoodModel[size];
        }
    };
    // 商品数据
    private GoodsGeneralModel recommendGood;
    // 位置下标
    private int position;
    // 推荐类型
    private int recommendType;

    public SellerRecommendGoodModel(int itemShowType) {
        super(itemShowType);
    }

    public SellerRecommendGoodModel(int itemShowType, int type) {
        super(itemShowType, type);
    }

    public GoodsGeneralModel getRecommendGood() {
        return recommendGood;
    }

    public void setRecommendGood(GoodsGeneralModel recommendGood) {
        this.recommendGood = recommendGood;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getRecommendType() {
        return recommendType;
    }

    public void setRecommendType(int recommendType) {
        this.recommendType = recommendType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.position);
        // writeParcelable also records the nested object's class name, so readParcelable can find
        // its creator. A null recommendGood is written as null and read back as null.
        dest.writeParcelable(this.recommendGood, flags);
        dest.writeInt(this.recommendType);
    }

    protected SellerRecommendGoodModel(Parcel in) {
        super(in);
        this.position = in.readInt();
        // The GoodsGeneralModel class loader lets the nested object's class be resolved while
        // unparceling.
        this.recommendGood = in.readParcelable(GoodsGeneralModel.class.getClassLoader());
        this.recommendType = in.readInt();
    }

    public boolean isFromWishList() {
        return recommendType == DATA_FROM_WISHLIST;
    }

}
