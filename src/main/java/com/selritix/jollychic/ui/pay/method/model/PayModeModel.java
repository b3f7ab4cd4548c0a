/*
 * Parcelable pairing of a payment code with a list of image resource ids. The code is written
 * before the list, and the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付方式类型
 */
@SuppressWarnings({"unused"})
public class PayModeModel extends BaseParcelableModel{
    //支付code
    private String payCode;
    //对应的图片
    private List<Integer> payImageResIds;


    public PayModeModel() {
    }

    // payImageResIds stays null until setPayImageResIds is called.
    public PayModeModel(String payCode) {
        this.payCode = payCode;
    }

    public String getPayCode() {
        return payCode;
    }

    public void setPayCode(String payCode) {
        this.payCode = payCode;
    }

    public List<Integer> getPayImageResIds() {
        return payImageResIds;
    }

    public void setPayImageResIds(List<Integer> payImageResIds) {
        this.payImageResIds = payImageResIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.payCode);
        // writeList stores the Integers as generic values, which is why the reader passes
        // Integer's class loader.
        dest.writeList(this.payImageResIds);
    }

    protected PayModeModel(Parcel in) {
        this.payCode = in.readString();
        // readList fills a list supplied by the caller, so one must exist first. Because of this,
        // a rebuilt instance always has a non-null payImageResIds.
        this.payImageResIds = new ArrayList<>();
        in.readList(this.payImageResIds, Integer.class.getClassLoader());
    }

    public static final Parcelable.Creator<PayModeModel> CREATOR = new Parcelable.Creator<PayModeModel>() {
        @Override
        public PayModeModel createFromParcel(Parcel source) {
            return new PayModeModel(source);
        }

        @Override
        public PayModeModel[] newArray(int size) {
            return new PayModeModel[size];
        }
    };
}
