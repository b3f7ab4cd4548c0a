/*
 * Holds one store's display data and its goods list, and can be sent through a Parcel.
 * writeToParcel and the protected Parcel constructor must keep the same field order, since values
 * are read back by position. The CREATOR rebuilds instances through that constructor.
 */
package com.selritix.jollychic.ui.sale.tetris.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.List;

/**
 * 店铺实体
 *
 */

public class CommonStoreModel extends BaseParcelableModel {

    /**
     *  商店LOGO;
     */
    private String storeLogoImage;

    /**
     *  店铺名称;
     */
    private String storeName;

    /**
     *  店铺评分;
     */
    private String storeScore;

    /**
     *  粉丝数量;
     */
    private String followers;

    /**
     *  是否关注;
     */
    private int isFollow;

    /**
     *  商品list;
     */
    private List<GoodsGeneralModel> goodsList;

    /**
     * 店铺id;
     */
    private int storeId;

    /**
     * 跟踪码;
     */
    private String tabCode;

    public String getStoreLogoImage() {
        return storeLogoImage;
    }

    public void setStoreLogoImage(String storeLogoImage) {
        this.storeLogoImage = storeLogoImage;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreScore() {
        return storeScore;
    }

    public void setStoreScore(String storeScore) {
        this.storeScore = storeScore;
    }

    public String getFollowers() {
        return followers;
    }

    public void setFollowers(String followers) {
        this.followers = followers;
    }

    /**
     * The follow state is kept as a raw int; this class gives no boolean view of it and no meaning
     * to its values.
     */
    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getTabCode() {
        return tabCode;
    }

    public void setTabCode(String tabCode) {
        this.tabCode = tabCode;
    }

    /**
     * Empty instance, to be filled through the setters.
     */
    public CommonStoreModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes in this order: logo, name, score, followers, isFollow, goods list, store id, tab
        // code. The Parcel constructor must read in exactly this sequence, or every later field
        // gets a shifted value.
        dest.writeString(this.storeLogoImage);
        dest.writeString(this.storeName);
        dest.writeString(this.storeScore);
        dest.writeString(this.followers);
        dest.writeInt(this.isFollow);
        // A null list is written as a -1 count, which createTypedArrayList reads back as null, so
        // null survives the round trip.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.storeId);
        dest.writeString(this.tabCode);
    }

    protected CommonStoreModel(Parcel in) {
        this.storeLogoImage = in.readString();
        this.storeName = in.readString();
        this.storeScore = in.readString();
        this.followers = in.readString();
        this.isFollow = in.readInt();
        // Goods are rebuilt through GoodsGeneralModel.CREATOR, so every element written must be a
        // GoodsGeneralModel.
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.storeId = in.readInt();
        this.tabCode = in.readString();
    }

    /**
     * createFromParcel delegates to the Parcel constructor; newArray only allocates an empty array
     * of the requested size.
     */
    public static final Parcelable.Creator<CommonStoreModel> CREATOR = new Parcelable.Creator<CommonStoreModel>() {
        @Override
        public CommonStoreModel createFromParcel(Parcel source) {
            return new CommonStoreModel(source);
        }

        @Override
        public CommonStoreModel[] newArray(int size) {
            return new CommonStoreModel[size];
        }
    };

}
