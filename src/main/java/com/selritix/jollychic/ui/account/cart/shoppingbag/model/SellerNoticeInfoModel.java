/*
 * A seller row that carries notice entries together with free-shipping info. After the base fields
 * it writes noticeInfoList as a typed list and freeShippingInfo as a nested parcelable, and the
 * Parcel constructor reads them back in that order. The two constructors only pass viewType, and
 * optionally recordId, to BaseSellerModel, leaving both fields null until their setters run.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.account.cart.bean.CartFreeShippingInfoBean;

import java.util.ArrayList;

public class SellerNoticeInfoModel extends BaseSellerModel {

    private ArrayList<CartNoticeInfoModel> noticeInfoList;

    private CartFreeShippingInfoBean freeShippingInfo;

    public SellerNoticeInfoModel(int viewType) {
        super(viewType);
    }

    public CartFreeShippingInfoBean getFreeShippingInfo() {
        return freeShippingInfo;
    }

    public void setFreeShippingInfo(CartFreeShippingInfoBean freeShippingInfo) {
        this.freeShippingInfo = freeShippingInfo;
    }

    public SellerNoticeInfoModel(int viewType, int recordId) {
        super(viewType, recordId);
    }

    public ArrayList<CartNoticeInfoModel> getNoticeInfoList() {
        return noticeInfoList;
    }

    public void setNoticeInfoList(ArrayList<CartNoticeInfoModel> noticeInfoList) {
        this.noticeInfoList = noticeInfoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Typed-list entries are written without class names, so reading relies on
        // CartNoticeInfoModel.CREATOR to rebuild each one.
        dest.writeTypedList(this.noticeInfoList);
        dest.writeParcelable(this.freeShippingInfo, flags);
    }

    protected SellerNoticeInfoModel(Parcel in) {
        super(in);
        this.noticeInfoList = in.createTypedArrayList(CartNoticeInfoModel.CREATOR);
        // CartFreeShippingInfoBean is resolved with its own class loader. It must be read after
        // the notice list, because that is the order in which it was written.
        this.freeShippingInfo = in.readParcelable(CartFreeShippingInfoBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<SellerNoticeInfoModel> CREATOR = new Parcelable.Creator<SellerNoticeInfoModel>() {
        @Override
        public SellerNoticeInfoModel createFromParcel(Parcel source) {
            return new SellerNoticeInfoModel(source);
        }

        @Override
        public SellerNoticeInfoModel[] newArray(int size) {
            return new SellerNoticeInfoModel[size];
        }
    };
}
