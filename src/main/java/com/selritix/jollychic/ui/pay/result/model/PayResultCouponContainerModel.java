/*
 * Holds what a successful payment returns for coupons: a title string, the coupon list and an
 * optional ad. It parcels its own fields after BaseRemoteModel's data, in the order titles,
 * couponInfos, adDetail, and the Parcel constructor must repeat that order.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;

import java.util.List;

/**
 * <p>Description: 支付成功 购物券数据容器 ui层使用的实体类<br/>
 */
public class PayResultCouponContainerModel extends BaseRemoteModel {

    public static final Parcelable.Creator<PayResultCouponContainerModel> CREATOR = new Parcelable.Creator<PayResultCouponContainerModel>() {
        @Override
        public PayResultCouponContainerModel createFromParcel(Parcel source) {
            return new PayResultCouponContainerModel(source);
        }

        @Override
        public PayResultCouponContainerModel[] newArray(int size) {
            return new PayResultCouponContainerModel[size];
        }
    };

    private String titles;
    /**
     * May be null after unparceling if it was null when written, because writeTypedList and
     * createTypedArrayList keep the null case.
     */
    private List<GoodsCouponModel> couponInfos;
    private AdDetailModel adDetail;

    public PayResultCouponContainerModel() {
    }

    public String getTitles() {
        return titles;
    }

    public void setTitles(String titles) {
        this.titles = titles;
    }

    public List<GoodsCouponModel> getCouponInfos() {
        return couponInfos;
    }

    public void setCouponInfos(List<GoodsCouponModel> couponInfos) {
        this.couponInfos = couponInfos;
    }

    public AdDetailModel getAdDetail() {
        return adDetail;
    }

    public void setAdDetail(AdDetailModel adDetail) {
        this.adDetail = adDetail;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(this.titles);
        dest.writeTypedList(this.couponInfos);
        // adDetail may be null; readParcelable then returns null.
        dest.writeParcelable(this.adDetail, flags);
    }

    protected PayResultCouponContainerModel(Parcel in) {
        super(in);
        this.titles = in.readString();
        this.couponInfos = in.createTypedArrayList(GoodsCouponModel.CREATOR);
        // AdDetailModel's class loader is passed so its CREATOR can be located while reading.
        this.adDetail = in.readParcelable(AdDetailModel.class.getClassLoader());
    }

}
