/*
 * Holds cash-on-delivery configuration: text lines, aid display settings, a nested phone-info
 * object and a reject message, and makes it Parcelable. It does not parcel any superclass data.
 * writeToParcel and the Parcel constructor use the same field order, which differs from the order
 * in which the fields are declared, so edits must follow the method order and not the
 * declarations.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * cod 配置信息bean
 */
public class CodConfigBean extends BaseParcelableBean {

    public static final Parcelable.Creator<CodConfigBean> CREATOR = new Parcelable.Creator<CodConfigBean>() {
        @Override
        public CodConfigBean createFromParcel(Parcel source) {
            return new CodConfigBean(source);
        }

        @Override
        public CodConfigBean[] newArray(int size) {
            return new CodConfigBean[size];
        }
    };
    /**
     * A list of display strings, parcelled with writeStringList and rebuilt with
     * createStringArrayList.
     */
    private List<String> codText1;
    /**
     * 是否显示Aid
     */
    private int showAid;
    private String aidMessage;
    private String aidNumber;
    private String aidNumberInfo;
    /**
     * A nested Parcelable, written with its class name so it can be rebuilt through that class's
     * CREATOR.
     */
    private OrderTelInfoBean orderTelInfo;
    private String rejectMsg;

    public CodConfigBean() {
    }

    public List<String> getCodText1() {
        return codText1;
    }

    public void setCodText1(List<String> codText1) {
        this.codText1 = codText1;
    }

    public OrderTelInfoBean getOrderTelInfo() {
        return orderTelInfo;
    }

    public void setOrderTelInfo(OrderTelInfoBean orderTelInfo) {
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

    /**
     * The order is codText1, orderTelInfo, rejectMsg, showAid, then the three aid strings; the
     * constructor reads the same order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(this.codText1);
        // writeParcelable accepts null and records that, so a missing orderTelInfo is read back as
        // null.
        dest.writeParcelable(this.orderTelInfo, flags);
        dest.writeString(this.rejectMsg);
        dest.writeInt(this.showAid);
        dest.writeString(this.aidMessage);
        dest.writeString(this.aidNumber);
        dest.writeString(this.aidNumberInfo);
    }

    protected CodConfigBean(Parcel in) {
        // Returns null if a null list was written, unlike the readList pattern used elsewhere,
        // which always yields a list.
        this.codText1 = in.createStringArrayList();
        // The loader of OrderTelInfoBean is passed so the class name written by writeParcelable
        // can be resolved.
        this.orderTelInfo = in.readParcelable(OrderTelInfoBean.class.getClassLoader());
        this.rejectMsg = in.readString();
        this.showAid = in.readInt();
        this.aidMessage = in.readString();
        this.aidNumber = in.readString();
        this.aidNumberInfo = in.readString();
    }
}
