/*
 * Holds one recommended shop's data for the goods detail screen and carries it between Android
 * components as a Parcelable. The getters and setters only read and write the fields.
 * writeToParcel and the Parcel constructor must write and read the same fields in the same order.
 * CREATOR passes each incoming parcel to that constructor.
 */
package com.selritix.jollychic.ui.goods.detail.model.shop;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

public class ShopRecommendModel extends BaseParcelableModel {

    /** 店铺id */
    private int shopId;
    /** 店铺名 */
    private String shopName;
    /** 店铺描述 */
    private String shopDesc;
    /** 店招 */
    private String shopLogo;
    /** Link */
    private String deepLink;
    /** 站点id */
    private int siteId;
    /** 店铺商品数量  */
    private int shopGoodsCount;
    /** 店铺商品列表 */
    private List<GoodsGeneralModel> goodsList;
    /** 店铺展现形式 */
    private int shopShowType;
    /** 店铺评级 */
    private String shopScore;

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopDesc() {
        return shopDesc;
    }

    public void setShopDesc(String shopDesc) {
        this.shopDesc = shopDesc;
    }

    public String getShopLogo() {
        return shopLogo;
    }

    public void setShopLogo(String shopLogo) {
        this.shopLogo = shopLogo;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getShopGoodsCount() {
        return shopGoodsCount;
    }

    public void setShopGoodsCount(int shopGoodsCount) {
        this.shopGoodsCount = shopGoodsCount;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getShopShowType() {
        return shopShowType;
    }

    public void setShopShowType(int shopShowType) {
        this.shopShowType = shopShowType;
    }

    public String getShopScore() {
        return shopScore;
    }

    public void setShopScore(String shopScore) {
        this.shopScore = shopScore;
    }

    /**
     * Writes the ten fields in a fixed order that the Parcel constructor reads back. Adding,
     * removing or reordering a write without the matching read shifts every later value and
     * corrupts the rebuilt model.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.shopId);
        dest.writeString(this.shopName);
        dest.writeString(this.shopDesc);
        dest.writeString(this.shopLogo);
        dest.writeString(this.deepLink);
        dest.writeInt(this.siteId);
        dest.writeInt(this.shopGoodsCount);
        // writeTypedList writes the list size and then each GoodsGeneralModel's own parcel data. A
        // null list is written as a marker that createTypedArrayList turns back into null, so
        // goodsList can be null after a round trip.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.shopShowType);
        dest.writeString(this.shopScore);
    }

    /**
     * Leaves every field at its Java default, 0 for the ints and null for the strings and list, so
     * callers fill it through the setters.
     */
    public ShopRecommendModel() {
    }

    /**
     * Rebuilds the model by reading each field in exactly the order writeToParcel wrote it. A
     * mismatch here reads, for example, a string where an int was written.
     */
    protected ShopRecommendModel(Parcel in) {
        this.shopId = in.readInt();
        this.shopName = in.readString();
        this.shopDesc = in.readString();
        this.shopLogo = in.readString();
        this.deepLink = in.readString();
        this.siteId = in.readInt();
        this.shopGoodsCount = in.readInt();
        // Relies on GoodsGeneralModel.CREATOR to rebuild each element, so that class must also
        // write and read its own fields in the same order.
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.shopShowType = in.readInt();
        this.shopScore = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel the class; newArray only allocates an
     * array of the given size filled with nulls.
     */
    public static final Parcelable.Creator<ShopRecommendModel> CREATOR = new Parcelable.Creator<ShopRecommendModel>() {
        @Override
        public ShopRecommendModel createFromParcel(Parcel source) {
            return new ShopRecommendModel(source);
        }

        @Override
        public ShopRecommendModel[] newArray(int size) {
            return new ShopRecommendModel[size];
        }
    };
}
