/*
 * Holds one page of special-offer results: the goods, the offer's timing info, which module the
 * page belongs to, and the last-page value. It is parcelled after the BaseRemoteModel part, with
 * the goods as a typed list and the info as a nested Parcelable.
 */
package com.selritix.jollychic.ui.sale.special.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * <b>Description</b><br>
 * Specical模块端商品列表页列表model
 */
public class SpecialOfferListModel extends BaseRemoteModel {

    /**
     * Declared as bytes, while type is an int copied from the bean without checks, so type can
     * hold numbers other than these two.
     */
    public static final byte SPECIAL_OFFER_ON_SALE_TYPE = 0; //热卖模块
    public static final byte SPECIAL_OFFER_COMING_SOON_TYPE = 1; //即将来临模块

    private ArrayList<SpecialOfferGoodsModel> goodsList;
    private SpecialOfferInfoModel specialInfo;
    private int type; //0=>热卖模块，1=>即将来临模块
    private int isLastPage;

    public SpecialOfferListModel() {
    }

    public ArrayList<SpecialOfferGoodsModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(ArrayList<SpecialOfferGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public SpecialOfferInfoModel getSpecialInfo() {
        return specialInfo;
    }

    public void setSpecialInfo(SpecialOfferInfoModel specialInfo) {
        this.specialInfo = specialInfo;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList stores only each item's data, with no class names, and marks a null list
        // so that it reads back as null. writeParcelable stores the class name, so a null
        // specialInfo also comes back as null.
        dest.writeTypedList(this.goodsList);
        dest.writeParcelable(this.specialInfo, flags);
        dest.writeInt(this.type);
        dest.writeInt(this.isLastPage);
    }

    protected SpecialOfferListModel(Parcel in) {
        super(in);
        // The reader needs SpecialOfferGoodsModel.CREATOR because the typed list carries no class
        // names, and SpecialOfferInfoModel's class loader to resolve the class name written for
        // specialInfo.
        this.goodsList = in.createTypedArrayList(SpecialOfferGoodsModel.CREATOR);
        this.specialInfo = in.readParcelable(SpecialOfferInfoModel.class.getClassLoader());
        this.type = in.readInt();
        this.isLastPage = in.readInt();
    }

    public static final Parcelable.Creator<SpecialOfferListModel> CREATOR = new Parcelable.Creator<SpecialOfferListModel>() {
        @Override
        public SpecialOfferListModel createFromParcel(Parcel source) {
            return new SpecialOfferListModel(source);
        }

        @Override
        public SpecialOfferListModel[] newArray(int size) {
            return new SpecialOfferListModel[size];
        }
    };

}
