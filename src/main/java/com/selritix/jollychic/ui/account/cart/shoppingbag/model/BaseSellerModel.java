/*
 * Base record for one row in the seller area of the shopping bag. It holds a row type code, a pop
 * id, an area id and a shipping-origin name, and writes them to and reads them from a Parcel in
 * that fixed order. The is... predicates compare type, popId and areaId with fixed values. List
 * containers rebuild elements through CREATOR, which reads exactly these four fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <p>Desc:商家选项的Model的基类</p>
 */

public class BaseSellerModel extends BaseParcelableModel {

    /**
     * Row type codes, numbered 0 to 12 without gaps; isGoodType, isInvalidGoodType and isTitleType
     * test type against codes 3, 5 and 1.
     */
    public static final int SELLER_EMPTY_TYPE = 0;
    public static final int SELLER_TITLE_TYPE = 1;
    public static final int SELLER_PROMOTION_TYPE = 2;
    public static final int SELLER_GOOD_TYPE = 3;
    public static final int SELLER_SUMMARY_TYPE = 4;
    public static final int SELLER_INVALID_GOOD_TYPE = 5;
    public static final int SELLER_NOTICE_INFO_TYPE = 6;
    public static final int SELLER_CUT_INFO_TYPE = 7;
    public static final int SELLER_MEMBER_INFO_TYPE = 8;
    public static final int SELLER_RECOMMEND_TITLE_TYPE = 9;
    public static final int SELLER_RECOMMEND_GOOD_TYPE = 10;
    public static final int SELLER_AREA_NOTICE_INFO = 11;
    public static final int SELLER_WHOLE_PROMOTE_INFO = 12;



    /**
     * Private pop id value that popId is compared with; 0 is also the default of an int field, so
     * a model built with the one-argument constructor matches it.
     */
    private static final int JOLLY_CHIC_POP_ID = 0;

    private int type;//商家类型
    private int popId;
    private int areaId;//areaId  1表示国内

    private String providerAreaName; //发货地名称


    public BaseSellerModel(int type, int popId){
        this.type = type;
        this.popId = popId;
    }

    /**
     * Leaves popId and areaId at 0 and providerAreaName null, so the pop-id check returns true and
     * the area check returns false for such a model.
     */
    public BaseSellerModel(int type){
        this.type = type;
    }

    public String getProviderAreaName() {
        return providerAreaName;
    }

    public void setProviderAreaName(String providerAreaName) {
        this.providerAreaName = providerAreaName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public boolean isJollychicPop() {
        return popId == JOLLY_CHIC_POP_ID;
    }

    /**
     * True only for areaId 1; an unset areaId of 0 gives false.
     */
    public boolean isChinaArea() {
        return areaId == 1;
    }

    public boolean isGoodType() {
        return type == SELLER_GOOD_TYPE;
    }

    public boolean isInvalidGoodType() {
        return type == SELLER_INVALID_GOOD_TYPE;
    }

    public boolean isTitleType() {
        return type == SELLER_TITLE_TYPE;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Field order here must match the Parcel constructor below; swapping two writes would
        // shift every later read.
        dest.writeInt(this.type);
        dest.writeInt(this.popId);
        dest.writeInt(this.areaId);
        dest.writeString(this.providerAreaName);

    }

    protected BaseSellerModel(Parcel in) {
        this.type = in.readInt();
        this.popId = in.readInt();
        this.areaId = in.readInt();
        this.providerAreaName = in.readString();
    }

    public static final Parcelable.Creator<BaseSellerModel> CREATOR = new Parcelable.Creator<BaseSellerModel>() {
        @Override
        public BaseSellerModel createFromParcel(Parcel source) {
            return new BaseSellerModel(source);
        }

        @Override
        public BaseSellerModel[] newArray(int size) {
            return new BaseSellerModel[size];
        }
    };
}
