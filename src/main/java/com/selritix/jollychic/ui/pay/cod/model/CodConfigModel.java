/*
 * Carries the COD settings for one payment: help texts, a reject message, aid hotline fields and
 * the order's tel info. It can be written to and rebuilt from a Parcel.
 */
package com.selritix.jollychic.ui.pay.cod.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class CodConfigModel extends BaseParcelableModel {

    /**
     * Help lines that the presenter copies into an array for display.
     */
    private List<String> codText1;
    /**
     * Phone details for the order; the presenter requires it to be non-null before it treats the
     * order data as valid.
     */
    private OrderTelInfoModel orderTelInfo;
    /**
     * Message shown in the reject dialog when the payment's enabled value is 0.
     */
    private String rejectMsg;
    /**
     * The presenter treats 1 as a request to show the hotline, combined with its own send count.
     */
    private int showAid;
    private String aidMessage;
    private String aidNumber;
    private String aidNumberInfo;

    public static final Parcelable.Creator<CodConfigModel> CREATOR = new Parcelable.Creator<CodConfigModel>() {
        @Override
        public CodConfigModel createFromParcel(Parcel source) {
            return new CodConfigModel(source);
        }

        @Override
        public CodConfigModel[] newArray(int size) {
            return new CodConfigModel[size];
        }
    };

    public CodConfigModel() {
    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them. The tel info is read
     * with its own class loader so its type can be resolved.
     */
    protected CodConfigModel(Parcel in) {
        this.codText1 = in.createStringArrayList();
        this.orderTelInfo = in.readParcelable(OrderTelInfoModel.class.getClassLoader());
        this.rejectMsg = in.readString();
        this.showAid = in.readInt();
        this.aidMessage = in.readString();
        this.aidNumber = in.readString();
        this.aidNumberInfo = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.codText1);
        dest.writeParcelable(this.orderTelInfo, flags);
        dest.writeString(this.rejectMsg);
        dest.writeInt(this.showAid);
        dest.writeString(this.aidMessage);
        dest.writeString(this.aidNumber);
        dest.writeString(this.aidNumberInfo);
    }

    public List<String> getCodText1() {
        return codText1;
    }

    public void setCodText1(List<String> codText1) {
        this.codText1 = codText1;
    }

    public OrderTelInfoModel getOrderTelInfo() {
        return orderTelInfo;
    }

    public void setOrderTelInfo(OrderTelInfoModel orderTelInfo) {
        this.orderTelInfo = orderTelInfo;
    }

    public String getRejectMsg() {
        return rejectMsg;
    }

    public void setRejectMsg(String rejectMsg) {
        this.rejectMsg = rejectMsg;
    }

    public int getShowAid() {
        return showAid;
    }

    public void setShowAid(int showAid) {
        this.showAid = showAid;
    }

    public String getAidMessage() {
        return aidMessage;
    }

    public void setAidMessage(String aidMessage) {
        this.aidMessage = aidMessage;
    }

    public String getAidNumber() {
        return aidNumber;
    }

    public void setAidNumber(String aidNumber) {
        this.aidNumber = aidNumber;
    }

    public String getAidNumberInfo() {
        return aidNumberInfo;
    }

    public void setAidNumberInfo(String aidNumberInfo) {
        this.aidNumberInfo = aidNumberInfo;
    }

}
