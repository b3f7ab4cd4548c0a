/*
 * Carries the data for starting a return or exchange on one order: the goods in it, order-level
 * flags, the currency and the notice text. Fastjson fills it through the setters, and it is passed
 * between Android components as a Parcel. writeToParcel and the Parcel constructor walk the same
 * fields in the same order after the base class's own data. Each goods item is parcelled through
 * ReturnOrderGoodsBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.account.order.refund;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

public class ReturnOrderContainerBean extends BaseRemoteBean {
    private ArrayList<ReturnOrderGoodsBean> orderGoodsList;//本次发起退换货的商品信息
    private int orderId;//发起退换货的订单id
    private int isMembership;//订单是否包含会员商品
    private String currency;
    private String notice;//退换货须知
    private int needBindRefundAccount;//是否绑定退款账号

    public ReturnOrderContainerBean() {
    }

    /**
     * The JSONField names equal the property names, so the JSON keys for these three stay fixed
     * even if the accessors are renamed; the other properties rely on fastjson's default mapping
     * from getter and setter names.
     */
    @JSONField(name = "orderGoodsList")
    public ArrayList<ReturnOrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    @JSONField(name = "orderGoodsList")
    public void setOrderGoodsList(ArrayList<ReturnOrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    @JSONField(name = "orderId")
    public int getOrderId() {
        return orderId;
    }

    @JSONField(name = "orderId")
    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @JSONField(name = "isMembership")
    public int getIsMembership() {
        return isMembership;
    }

    @JSONField(name = "isMembership")
    public void setIsMembership(int isMembership) {
        this.isMembership = isMembership;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public int getNeedBindRefundAccount() {
        return needBindRefundAccount;
    }

    public void setNeedBindRefundAccount(int needBindRefundAccount) {
        this.needBindRefundAccount = needBindRefundAccount;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeTypedList records a null list distinctly, so createTypedArrayList below gives null
        // back rather than an empty list.
        dest.writeTypedList(this.orderGoodsList);
        dest.writeInt(this.orderId);
        dest.writeInt(this.isMembership);
        dest.writeString(this.currency);
        dest.writeString(this.notice);
        dest.writeInt(this.needBindRefundAccount);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them; moving, adding or
     * removing one on only one side shifts every later read, so swapping orderId and isMembership
     * on one side alone would swap their values.
     */
    protected ReturnOrderContainerBean(Parcel in) {
        super(in);
        this.orderGoodsList = in.createTypedArrayList(ReturnOrderGoodsBean.CREATOR);
        this.orderId = in.readInt();
        this.isMembership = in.readInt();
        this.currency = in.readString();
        this.notice = in.readString();
        this.needBindRefundAccount = in.readInt();
    }

    public static final Parcelable.Creator<ReturnOrderContainerBean> CREATOR = new Parcelable.Creator<ReturnOrderContainerBean>() {
        @Override
        public ReturnOrderContainerBean createFromParcel(Parcel source) {
            return new ReturnOrderContainerBean(source);
        }

        @Override
        public ReturnOrderContainerBean[] newArray(int size) {
            return new ReturnOrderContainerBean[size];
        }
    };
}
