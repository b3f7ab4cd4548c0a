/*
 * Holds the state of one order: ids, status codes and times, fee, discount, user, cod and cancel
 * sub-models, the goods and fee lists, texts, a countdown, and group and refund fields. Three
 * small checks, allowComment, isAfterPay and isShowGroupOrderType, turn status codes into booleans
 * by comparing them with the byte constants. Every sub-model and list element is itself
 * Parcelable, so one writeToParcel call carries the whole tree, and OrderDetailListModel embeds an
 * instance through writeParcelable. The parcel has no field tags, so writeToParcel and the Parcel
 * constructor must list the fields in the same order and be edited together.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;

import java.util.ArrayList;

/**
 * Order details
 */
public class OrderDetailModel extends BaseParcelableModel{

    private int orderId;
    private String orderSn;
    private int orderStatus;
    private int payStatus;
    private int shippingStatus;
    private int isShiped;
    private int payTime;
    private int addTime;
    private OrderFeeInfoModel orderFeeInfo;
    private OrderDiscountInfoModel orderDiscountInfo;
    /**
     * Elements come from the order-list package; writeTypedList stores no class name per element,
     * so they are always rebuilt as OrderGoodsModel through its CREATOR.
     */
    private ArrayList<OrderGoodsModel> orderGoodsList;
    private OrderUserInfoModel orderUserInfo;
    /**
     * Parcelled through CodInfoModel's own writeToParcel and CREATOR; a null value round-trips as
     * null.
     */
    private CodInfoModel codInfo;
    private int isFlashsale;
    private String reason;                             //canceled reason
    private String wholeImgUrl;                        //Full order picture
    private ArrayList<OrderFeeModel> orderFeeList;
    private long orderCountdown;
    private String paymentTip;
    private String popId;
    private String sallerName;
    private String actionSwitch;                       //orderActionSwitch
    /**
     * Parcel has no boolean writer in this code path, so the flag travels as a byte: 1 for true, 0
     * for false.
     */
    private boolean isCodOrder;
    private CancelStatusModel cancelStatus;
    //Comment state: 0 allows commenting
    private int isComment;
    //serverDownRecTimeSec
    private long severDownRecTimeSec;
    //currency
    private String currency;
    /**
     * Compared with GROUP_BOOKING_SUCCESS in isShowGroupOrderType.
     */
    private int groupOrderStatus;
    /**
     * Nothing here keeps this string in step with refundStatusCode; each setter changes only its
     * own field, and the two are parcelled independently.
     */
    private String refundStatus;
    //0: no refund; 1: no request for refund; 2: waiting for shipment; 3: shipped; 4: refunding; 5: refund successful
    private int refundStatusCode;

    /**
     * The byte constants are widened to int when compared with the int fields, so the checks below
     * are plain equality with 0, 1 and 2.
     */
    private final static byte ALLOW_COMMENT = 0;
    private final static byte HAVE_PAY = 1;
    //Group booking status
    private final static byte GROUP_BOOKING_SUCCESS = 2;

    public OrderDetailModel() {
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public int getIsShiped() {
        return isShiped;
    }

    public void setIsShiped(int isShiped) {
        this.isShiped = isShiped;
    }

    public int getPayTime() {
        return payTime;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public OrderFeeInfoModel getOrderFeeInfo() {
        return orderFeeInfo;
    }

    public void setOrderFeeInfo(OrderFeeInfoModel orderFeeInfo) {
        this.orderFeeInfo = orderFeeInfo;
    }

    public OrderDiscountInfoModel getOrderDiscountInfo() {
        return orderDiscountInfo;
    }

    public void setOrderDiscountInfo(OrderDiscountInfoModel orderDiscountInfo) {
        this.orderDiscountInfo = orderDiscountInfo;
    }

    public ArrayList<OrderGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(ArrayList<OrderGoodsModel> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public OrderUserInfoModel getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(OrderUserInfoModel orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public CodInfoModel getCodInfo() {
        return codInfo;
    }

    public void setCodInfo(CodInfoModel codInfo) {
        this.codInfo = codInfo;
    }

    public int getIsFlashsale() {
        return isFlashsale;
    }

    public void setIsFlashsale(int isFlashsale) {
        this.isFlashsale = isFlashsale;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public ArrayList<OrderFeeModel> getOrderFeeList() {
        return orderFeeList;
    }

    public void setOrderFeeList(ArrayList<OrderFeeModel> orderFeeList) {
        this.orderFeeList = orderFeeList;
    }

    public long getOrderCountdown() {
        return orderCountdown;
    }

    public void setOrderCountdown(long orderCountdown) {
        this.orderCountdown = orderCountdown;
    }

    public String getPaymentTip() {
        return paymentTip;
    }

    public void setPaymentTip(String paymentTip) {
        this.paymentTip = paymentTip;
    }

    public String getPopId() {
        return popId;
    }

    public void setPopId(String popId) {
        this.popId = popId;
    }

    public String getSallerName() {
        return sallerName;
    }

    public void setSallerName(String sallerName) {
        this.sallerName = sallerName;
    }

    public String getActionSwitch() {
        return actionSwitch;
    }

    public void setActionSwitch(String actionSwitch) {
        this.actionSwitch = actionSwitch;
    }

    public boolean isCodOrder() {
        return isCodOrder;
    }

    public void setCodOrder(boolean codOrder) {
        isCodOrder = codOrder;
    }

    public CancelStatusModel getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(CancelStatusModel cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public long getSeverDownRecTimeSec() {
        return severDownRecTimeSec;
    }

    public void setSeverDownRecTimeSec(long severDownRecTimeSec) {
        this.severDownRecTimeSec = severDownRecTimeSec;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getGroupOrderStatus() {
        return groupOrderStatus;
    }

    public void setGroupOrderStatus(int groupOrderStatus) {
        this.groupOrderStatus = groupOrderStatus;
    }

    /**
     * True only when isComment equals 0. A model built with the empty constructor has isComment 0
     * by default, so it reports true until a non-zero code is set; for example, isComment 1 gives
     * false.
     */
    public boolean allowComment(){
        return isComment == ALLOW_COMMENT;
    }

    /**
     * True only for payStatus 1. The default 0, and codes such as 2, give false.
     */
    public boolean isAfterPay(){
        return payStatus == HAVE_PAY;
    }

    /**
     * True only when groupOrderStatus is 2; the default 0 gives false.
     */
    public boolean isShowGroupOrderType(){
        return groupOrderStatus == GROUP_BOOKING_SUCCESS;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundStatusCode() {
        return refundStatusCode;
    }

    public void setRefundStatusCode(int refundStatusCode) {
        this.refundStatusCode = refundStatusCode;
    }

    @SuppressWarnings("NullableProblems")
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the constructor's reads call for call; because nothing in the
        // parcel tags the fields, a missing or swapped call misreads every field after it.
        dest.writeInt(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.shippingStatus);
        dest.writeInt(this.isShiped);
        dest.writeInt(this.payTime);
        dest.writeInt(this.addTime);
        // writeParcelable records each sub-model's class name before its data, so null sub-models
        // are allowed and are read back as null.
        dest.writeParcelable(this.orderFeeInfo, flags);
        dest.writeParcelable(this.orderDiscountInfo, flags);
        // Typed lists carry no class name per element and are read with the element CREATOR; a
        // null list is read back as null.
        dest.writeTypedList(this.orderGoodsList);
        dest.writeParcelable(this.orderUserInfo, flags);
        dest.writeParcelable(this.codInfo, flags);
        dest.writeInt(this.isFlashsale);
        dest.writeString(this.reason);
        dest.writeString(this.wholeImgUrl);
        dest.writeTypedList(this.orderFeeList);
        dest.writeLong(this.orderCountdown);
        dest.writeString(this.paymentTip);
        dest.writeString(this.popId);
        dest.writeString(this.sallerName);
        dest.writeString(this.actionSwitch);
        dest.writeByte(this.isCodOrder ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.cancelStatus, flags);
        dest.writeInt(this.isComment);
        dest.writeLong(this.severDownRecTimeSec);
        dest.writeString(this.currency);
        dest.writeInt(this.groupOrderStatus);
        dest.writeString(this.refundStatus);
        dest.writeInt(this.refundStatusCode);
    }

    protected OrderDetailModel(Parcel in) {
        this.orderId = in.readInt();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.shippingStatus = in.readInt();
        this.isShiped = in.readInt();
        this.payTime = in.readInt();
        this.addTime = in.readInt();
        // The class loaders let readParcelable resolve the class names written by writeParcelable.
        this.orderFeeInfo = in.readParcelable(OrderFeeInfoModel.class.getClassLoader());
        this.orderDiscountInfo = in.readParcelable(OrderDiscountInfoModel.class.getClassLoader());
        // Must use OrderGoodsModel's CREATOR, matching the writeTypedList call for this field.
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsModel.CREATOR);
        this.orderUserInfo = in.readParcelable(OrderUserInfoModel.class.getClassLoader());
        this.codInfo = in.readParcelable(CodInfoModel.class.getClassLoader());
        this.isFlashsale = in.readInt();
        this.reason = in.readString();
        this.wholeImgUrl = in.readString();
        this.orderFeeList = in.createTypedArrayList(OrderFeeModel.CREATOR);
        this.orderCountdown = in.readLong();
        this.paymentTip = in.readString();
        this.popId = in.readString();
        this.sallerName = in.readString();
        this.actionSwitch = in.readString();
        // Any non-zero byte reads as true, the inverse of the 1 or 0 written for isCodOrder.
        this.isCodOrder = in.readByte() != 0;
        this.cancelStatus = in.readParcelable(CancelStatusModel.class.getClassLoader());
        this.isComment = in.readInt();
        this.severDownRecTimeSec = in.readLong();
        this.currency = in.readString();
        this.groupOrderStatus = in.readInt();
        this.refundStatus = in.readString();
        this.refundStatusCode = in.readInt();
    }

    /**
     * The platform, and OrderDetailListModel's readParcelable, rebuild instances through this
     * field; newArray returns an array whose slots are all null.
     */
    public static final Parcelable.Creator<OrderDetailModel> CREATOR = new Parcelable.Creator<OrderDetailModel>() {
        @Override
        public OrderDetailModel createFromParcel(Parcel source) {
            return new OrderDetailModel(source);
        }

        @Override
        public OrderDetailModel[] newArray(int size) {
            return new OrderDetailModel[size];
        }
    };
}
