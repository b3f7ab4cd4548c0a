/*
 * Holds promotion details for a product: a message, a deep link, a short tip, a first-order flag
 * and a promotion type. It carries them between components as a Parcelable.
 */
package com.selritix.jollychic.ui.sale.flashsale.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 商品促销信息
 */

public class GoodsPromotionInfo extends BaseParcelableModel{

    //促销信息
    private String promotionMsg;
    //促销链接
    private String promotionDeepLink;
    //促销文字信息
    private String promotionTip;
    //是否首单商品
    private int isFirstOrder;
    //促销类型
    private int promotionType;
    /**
     * Leaves every field at its default, with the strings null and both ints 0, until the setters
     * run.
     */
    public GoodsPromotionInfo() {
    }

    /**
     * Unlike the list models, this writes no parent state first. The stream holds just these five
     * values: three strings, then two ints.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.promotionMsg);
        dest.writeString(this.promotionDeepLink);
        dest.writeString(this.promotionTip);
        dest.writeInt(this.isFirstOrder);
        dest.writeInt(this.promotionType);
    }

    /**
     * Reads in the same order that writeToParcel writes. Reading promotionType before isFirstOrder
     * would swap the two ints without any error.
     */
    public GoodsPromotionInfo(Parcel in) {
        this.promotionMsg = in.readString();
        this.promotionDeepLink = in.readString();
        this.promotionTip = in.readString();
        this.isFirstOrder = in.readInt();
        this.promotionType = in.readInt();
    }

    public String getPromotionMsg() {
        return promotionMsg;
    }

    public void setPromotionMsg(String promotionMsg) {
        this.promotionMsg = promotionMsg;
    }

    public String getPromotionDeepLink() {
        return promotionDeepLink;
    }

    public void setPromotionDeepLink(String promotionDeepLink) {
        this.promotionDeepLink = promotionDeepLink;
    }

    public String getPromotionTip() {
        return promotionTip;
    }

    public void setPromotionTip(String promotionTip) {
        this.promotionTip = promotionTip;
    }

    public int getIsFirstOrder() {
        return isFirstOrder;
    }

    public void setIsFirstOrder(int isFirstOrder) {
        this.isFirstOrder = isFirstOrder;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * createFromParcel delegates to the Parcel constructor above, so it depends on that read
     * order.
     */
    public static final Parcelable.Creator<GoodsPromotionInfo> CREATOR = new Parcelable.Creator<GoodsPromotionInfo>() {
        public GoodsPromotionInfo createFromParcel(Parcel source) {
            return new GoodsPromotionInfo(source);
        }

        public GoodsPromotionInfo[] newArray(int size) {
            return new GoodsPromotionInfo[size];
        }
    };

}
