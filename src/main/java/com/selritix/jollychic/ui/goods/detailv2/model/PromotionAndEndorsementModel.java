/*
 * Holds the tag, promotion, coupon, service, label, text-label, per-user goods and presale data
 * for a goods detail page, and carries it across Android Parcels. writeToParcel writes the
 * superclass state first, then each list and object in a fixed order. The Parcel constructor reads
 * them back in that same order, and CREATOR uses that constructor to rebuild instances. Getters
 * return the stored references and setters store the references they are given, so a caller that
 * changes a returned list changes this model's list.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;

import java.util.ArrayList;
import java.util.List;

public class PromotionAndEndorsementModel extends BaseGoodsDetailModel {

    /**
     * Written with writeParcelable, so it may be null; on read it is resolved with
     * UserGoodsInfoModel's class loader.
     */
    private UserGoodsInfoModel userGoodsInfo;

    /**
     * Each typed list here is written with writeTypedList and read with createTypedArrayList, so a
     * null list comes back as null rather than as an empty list.
     */
    private ArrayList<GoodsTagModel>         goodsTagList;
    private ArrayList<PromotionTagModel>     promotionTagList;
    private ArrayList<PromotionTagExtModel>  promotionTagExtList;
    private ArrayList<GoodsCouponModel>      couponList;
    private ArrayList<ServiceTagModel>       serviceTagList;
    private ArrayList<GoodsLabelModel>       goodsLabelList;
    /**
     * Declared as a List but read back as an ArrayList, because createTypedArrayList always builds
     * one.
     */
    private List<GoodsDetailTextLabelModel>  goodsTextLabelList;
    /**
     * Written with writeParcelable as the last field, so it is also the last value read back.
     */
    private PresaleInfoModel presaleInfo;


    public ArrayList<GoodsTagModel> getGoodsTagList() {
        return goodsTagList;
    }

    public void setGoodsTagList(ArrayList<GoodsTagModel> goodsTagList) {
        this.goodsTagList = goodsTagList;
    }

    public ArrayList<PromotionTagModel> getPromotionTagList() {
        return promotionTagList;
    }

    public void setPromotionTagList(ArrayList<PromotionTagModel> promotionTagList) {
        this.promotionTagList = promotionTagList;
    }

    public ArrayList<PromotionTagExtModel> getPromotionTagExtList() {
        return promotionTagExtList;
    }

    public void setPromotionTagExtList(ArrayList<PromotionTagExtModel> promotionTagExtList) {
        this.promotionTagExtList = promotionTagExtList;
    }

    public ArrayList<ServiceTagModel> getServiceTagList() {
        return serviceTagList;
    }

    public void setServiceTagList(ArrayList<ServiceTagModel> serviceTagList) {
        this.serviceTagList = serviceTagList;
    }

    public ArrayList<GoodsLabelModel> getGoodsLabelList() {
        return goodsLabelList;
    }

    public void setGoodsLabelList(ArrayList<GoodsLabelModel> goodsLabelList) {
        this.goodsLabelList = goodsLabelList;
    }

    public UserGoodsInfoModel getUserGoodsInfo() {
        return userGoodsInfo;
    }

    public void setUserGoodsInfo(UserGoodsInfoModel userGoodsInfo) {
        this.userGoodsInfo = userGoodsInfo;
    }

    /**
     * Leaves every field declared in this class null until a setter fills it.
     */
    public PromotionAndEndorsementModel() {
    }





    public ArrayList<GoodsCouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(ArrayList<GoodsCouponModel> couponList) {
        this.couponList = couponList;
    }


    public List<GoodsDetailTextLabelModel> getGoodsTextLabelList() {
        return goodsTextLabelList;
    }

    public void setGoodsTextLabelList(List<GoodsDetailTextLabelModel> goodsTextLabelList) {
        this.goodsTextLabelList = goodsTextLabelList;
    }

    public PresaleInfoModel getPresaleInfo() {
        return presaleInfo;
    }

    public void setPresaleInfo(PresaleInfoModel presaleInfo) {
        this.presaleInfo = presaleInfo;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field needs special marshalling such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass state must be written first, because the Parcel constructor calls super(in)
        // before reading any field of this class.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.goodsTagList);
        dest.writeTypedList(this.promotionTagList);
        dest.writeTypedList(this.promotionTagExtList);
        dest.writeTypedList(this.couponList);
        dest.writeTypedList(this.serviceTagList);
        dest.writeTypedList(this.goodsLabelList);
        // The object sits between the label list and the text label list, and the constructor must
        // read it at exactly this position; moving either side alone shifts every later read.
        dest.writeParcelable(this.userGoodsInfo, flags);
        dest.writeTypedList(this.goodsTextLabelList);
        dest.writeParcelable(this.presaleInfo, flags);
    }

    /**
     * Reads in the same order writeToParcel wrote: superclass, six typed lists, user goods info,
     * text labels, presale info.
     */
    protected PromotionAndEndorsementModel(Parcel in) {
        super(in);
        this.goodsTagList = in.createTypedArrayList(GoodsTagModel.CREATOR);
        this.promotionTagList = in.createTypedArrayList(PromotionTagModel.CREATOR);
        this.promotionTagExtList = in.createTypedArrayList(PromotionTagExtModel.CREATOR);
        this.couponList = in.createTypedArrayList(GoodsCouponModel.CREATOR);
        this.serviceTagList = in.createTypedArrayList(ServiceTagModel.CREATOR);
        this.goodsLabelList = in.createTypedArrayList(GoodsLabelModel.CREATOR);
        this.userGoodsInfo = in.readParcelable(UserGoodsInfoModel.class.getClassLoader());
        this.goodsTextLabelList = in.createTypedArrayList(GoodsDetailTextLabelModel.CREATOR);
        this.presaleInfo = in.readParcelable(PresaleInfoModel.class.getClassLoader());
    }

    /**
     * Android looks up this static CREATOR field when it unparcels the type, including when it
     * sits inside another parcel.
     */
    public static final Parcelable.Creator<PromotionAndEndorsementModel> CREATOR = new Parcelable.Creator<PromotionAndEndorsementModel>() {
        @Override
        public PromotionAndEndorsementModel createFromParcel(Parcel source) {
            return new PromotionAndEndorsementModel(source);
        }

        @Override
        public PromotionAndEndorsementModel[] newArray(int size) {
            return new PromotionAndEndorsementModel[size];
        }
    };
}
