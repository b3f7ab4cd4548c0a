/*
 * Holds a whole return-order response: the order id, membership and bind-account flags, currency,
 * notice text and the list of returnable goods. ReturnOrderContainerMapper fills it from the
 * server bean, and it travels between components as a Parcelable. writeToParcel writes the base
 * state, then the goods list, then the scalar fields, and the Parcel constructor reads them back
 * in exactly that sequence.
 */
package com.selritix.jollychic.ui.account.order.refund.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * 订单退货请求成功后的 整个结构体
 */
public class ReturnOrderContainerModel extends BaseRemoteModel {
    public static final Parcelable.Creator<ReturnOrderContainerModel> CREATOR = new Parcelable.Creator<ReturnOrderContainerModel>() {
        @Override
        public ReturnOrderContainerModel createFromParcel(Parcel source) {
            return new ReturnOrderContainerModel(source);
        }

        @Override
        public ReturnOrderContainerModel[] newArray(int size) {
            return new ReturnOrderContainerModel[size];
        }
    };

    /**
     * isMembership and needBindRefundAccount are copied as ints from the bean, and nothing in this
     * class interprets their values.
     */
    private int orderId;
    private int isMembership;
    private int needBindRefundAccount;
    private String currency;
    private String notice;
    private ArrayList<ReturnOrderGoodsModel> orderGoodsList;

    public ArrayList<ReturnOrderGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(ArrayList<ReturnOrderGoodsModel> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getIsMembership() {
        return isMembership;
    }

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
        // writeTypedList writes each element through ReturnOrderGoodsModel.writeToParcel without a
        // class name, so it must be read with createTypedArrayList and that class's CREATOR, as
        // the constructor does. A null list is written as a count of -1 and read back as null.
        dest.writeTypedList(this.orderGoodsList);
        dest.writeInt(this.orderId);
        dest.writeInt(this.isMembership);
        dest.writeString(this.currency);
        dest.writeString(this.notice);
        dest.writeInt(this.needBindRefundAccount);
    }

    public ReturnOrderContainerModel() {
    }

    protected ReturnOrderContainerModel(Parcel in) {
        super(in);
        // This read must stay directly after super(in) because it consumes what the goods-list
        // write produced; moving it would shift every later read onto the wrong bytes.
        this.orderGoodsList = in.createTypedArrayList(ReturnOrderGoodsModel.CREATOR);
        this.orderId = in.readInt();
        this.isMembership = in.readInt();
        this.currency = in.readString();
        this.notice = in.readString();
        this.needBindRefundAccount = in.readInt();
    }

}
