/*
 * Parcelable holder for checkout payment settings: cash-on-delivery visibility, status, fee and
 * messages, the balance discount hints, and whether the order must be paid entirely from balance.
 * Int flags are stored as received, and boolean helpers read each as true only when it equals 1.
 * The parcel constructor reads fields in the same order writeToParcel writes them.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付配置信息模型
 */
public class CheckoutPaymentInfoModel extends BaseParcelableModel{

    /**
     * Raw int flag behind isShowCod, with 1 meaning shown.
     */
    private int isShowCod;
    /**
     * Double amount carried as received; nothing here formats or rounds it.
     */
    private double codShippingFee;
    private String codDisableMessage;
    private ArrayList<PayDiscountInfoModel> detailList;     //所有的余额优惠提示列表
    /**
     * Raw int flag behind isPayByBalance.
     */
    private int shouldPayAllBalance;

    /**
     * Raw int flag behind isAvailableCod, set through setCodStatus.
     */
    private int codStatus;
    private List<CodMessageModel> codMessageList;

    public CheckoutPaymentInfoModel() {
    }

    public int getIsShowCod() {
        return isShowCod;
    }

    public void setIsShowCod(int isShowCod) {
        this.isShowCod = isShowCod;
    }

    public double getCodShippingFee() {
        return codShippingFee;
    }

    public void setCodShippingFee(double codShippingFee) {
        this.codShippingFee = codShippingFee;
    }

    public String getCodDisableMessage() {
        return codDisableMessage;
    }

    public void setCodDisableMessage(String codDisableMessage) {
        this.codDisableMessage = codDisableMessage;
    }

    public int getShouldPayAllBalance() {
        return shouldPayAllBalance;
    }

    public void setShouldPayAllBalance(int shouldPayAllBalance) {
        this.shouldPayAllBalance = shouldPayAllBalance;
    }

    public int getCodStatus() {
        return codStatus;
    }

    /**
     * The parameter name differs from the field, but the value is stored unchanged into codStatus.
     */
    public void setCodStatus(int isSupportCod) {
        this.codStatus = isSupportCod;
    }

    public ArrayList<PayDiscountInfoModel> getDetailList() {
        return detailList;
    }

    public void setDetailList(ArrayList<PayDiscountInfoModel> detailList) {
        this.detailList = detailList;
    }

    /**
     * 是否完成用余额支付
     */
    public boolean isPayByBalance() {
        // Only the value 1 counts; 0 or any other value reads as false.
        return shouldPayAllBalance == 1;
    }

    public boolean isShowCod() {
        return isShowCod == 1;
    }

    public boolean isAvailableCod() {
        // COD is available only when codStatus is exactly 1.
        return codStatus == 1;
    }

    public List<CodMessageModel> getCodMessageList() {
        return codMessageList;
    }

    public void setCodMessageList(List<CodMessageModel> codMessageList) {
        this.codMessageList = codMessageList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor exactly, since reads are positional.
        dest.writeInt(this.isShowCod);
        dest.writeDouble(this.codShippingFee);
        dest.writeString(this.codDisableMessage);
        // Typed lists written here come back as new ArrayLists from createTypedArrayList, and null
        // stays null.
        dest.writeTypedList(this.detailList);
        dest.writeInt(this.shouldPayAllBalance);
        dest.writeInt(this.codStatus);
        dest.writeTypedList(this.codMessageList);
    }

    protected CheckoutPaymentInfoModel(Parcel in) {
        this.isShowCod = in.readInt();
        this.codShippingFee = in.readDouble();
        this.codDisableMessage = in.readString();
        // createTypedArrayList returns an ArrayList, which fits the ArrayList-typed field without
        // a copy.
        this.detailList = in.createTypedArrayList(PayDiscountInfoModel.CREATOR);
        this.shouldPayAllBalance = in.readInt();
        this.codStatus = in.readInt();
        this.codMessageList = in.createTypedArrayList(CodMessageModel.CREATOR);
    }

    public static final Parcelable.Creator<CheckoutPaymentInfoModel> CREATOR = new Parcelable.Creator<CheckoutPaymentInfoModel>() {
        @Override
        public CheckoutPaymentInfoModel createFromParcel(Parcel source) {
            return new CheckoutPaymentInfoModel(source);
        }

        @Override
        public CheckoutPaymentInfoModel[] newArray(int size) {
            return new CheckoutPaymentInfoModel[size];
        }
    };
}
