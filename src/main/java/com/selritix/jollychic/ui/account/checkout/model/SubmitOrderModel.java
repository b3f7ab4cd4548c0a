/*
 * Holds the result of an order submission: the inherited response fields including the message
 * code, an order id and amount, a title, and the ids of cart entries reported invalid. Four checks
 * classify a failed result, each trimming the message code and comparing it with one fixed string.
 * Parceling writes the base class's state first and then the four own fields, and the parcel
 * constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;
import java.util.List;

public class SubmitOrderModel extends BaseRemoteModel {

    public static final Creator<SubmitOrderModel> CREATOR = new Creator<SubmitOrderModel>() {
        @Override
        public SubmitOrderModel createFromParcel(Parcel in) {
            return new SubmitOrderModel(in);
        }

        @Override
        public SubmitOrderModel[] newArray(int size) {
            return new SubmitOrderModel[size];
        }
    };
    /**
     * These two codes are public so code outside this class can match them; the four private codes
     * below are reached only through the error checks.
     */
    public static final String MESSAGE_CODE_MONEY_LIMIT = "86";
    public static final String MESSAGE_CODE_TIMES_LIMIT = "87";
    private static final String MESSAGE_CODE_SHIPPING_METHOD_NOT_EXIST = "82";
    private static final String MESSAGE_CODE_CDD_ERROE = "88";
    private static final String MESSAGE_CODE_COIN_DISCOUNT_ERROR = "147";//was invalid coins used
    private static final String MESSAGE_CODE_COD_INVALID_ERROR = "191";//cod invalid

    private int orderId;
    private double orderAmount;
    private String title;
    private List<Long> invalidCartIds;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Long> getInvalidCartIds() {
        return invalidCartIds;
    }

    public void setInvalidCartIds(List<Long> invalidCartIds) {
        this.invalidCartIds = invalidCartIds;
    }

    public SubmitOrderModel() {
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    /**
     * 是否是 messageCode = 82 的错误
     */
    public boolean isShippingError() {
        // trimToNull runs first, so a padded code such as " 82 " still matches; calling equals on
        // the constant means a null code just gives false.
        String messageCode = StringUtils2.trimToNull(getMessageCode());
        return MESSAGE_CODE_SHIPPING_METHOD_NOT_EXIST.equals(messageCode);
    }

    /**
     * 是否是 messageCode = 88 的错误
     */
    public boolean isCddError() {
        String messageCode = StringUtils2.trimToNull(getMessageCode());
        return MESSAGE_CODE_CDD_ERROE.equals(messageCode);
    }

    /**
     * @return 是否是coin折扣错误
     */
    public boolean isCoinDiscountError() {
        String messageCode = StringUtils2.trimToNull(getMessageCode());
        return MESSAGE_CODE_COIN_DISCOUNT_ERROR.equals(messageCode);
    }

    /**
     * @return cod 不可用
     */
    public boolean isCodInvalidError() {
        String messageCode = StringUtils2.trimToNull(getMessageCode());
        return MESSAGE_CODE_COD_INVALID_ERROR.equals(messageCode);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes first because super(in) is the first step of the parcel
        // constructor; swapping either side would make each read the other's fields.
        super.writeToParcel(dest, flags);
        dest.writeInt(orderId);
        dest.writeDouble(orderAmount);
        dest.writeString(title);
        dest.writeList(invalidCartIds);
    }

    protected SubmitOrderModel(Parcel in) {
        super(in);
        orderId = in.readInt();
        orderAmount = in.readDouble();
        title = in.readString();
        // A fresh list is made before readList fills it, so invalidCartIds built from a parcel is
        // never null.
        invalidCartIds = new ArrayList<>();
        in.readList(invalidCartIds, Long.class.getClassLoader());
    }
}
