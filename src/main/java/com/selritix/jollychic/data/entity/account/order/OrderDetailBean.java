/*
 * Holds one order's full detail and lets it be passed between Android components as a Parcelable:
 * identifiers, status codes, times, money breakdowns, goods, address, cash-on-delivery and cancel
 * data. Getters and setters expose each field. writeToParcel and the Parcel constructor flatten
 * and rebuild the fields in one fixed sequence. Nested beans and the two lists are written through
 * their own Parcelable code. OrderDetailListBean wraps this bean, and this bean relies on
 * OrderGoodsBean.CREATOR to rebuild its goods list.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * description: 订单详细
 */
public class OrderDetailBean extends BaseParcelableBean {

    /** 订单id */
    private int orderId;
    /** 订单号 */
    private String orderSn;
    /** 订单状态值 */
    private int orderStatus;
    /** 支付状态值, 0-未支付, 1-已支付 */
    private int payStatus;
    /** 发货状态值 */
    private int shippingStatus;
    /** 内 外购状态（0 内购；1 外购) */
    private int isShiped;
    /** 付款时间 */
    private int payTime;
    /** 下单时间 */
    private int addTime;
    /** 修改后的金额信息 */
    private OrderFeeInfoBean orderFeeInfo;
    /** 优惠金额信息 */
    private OrderDiscountInfoBean orderDiscountInfo;
    /** 商品列表 */
    private ArrayList<OrderGoodsBean> orderGoodsList;
    /** 用户地址信息 */
    private OrderUserInfoBean orderUserInfo;
    /** COD订单信息*/
    private CodInfoBean codInfo;
    /** 是否闪购，1=闪购, 2=普通 */
    private int isFlashsale;
    /** 退货或取消原因 */
    private String reason;
    /** 订单全部商品的图片 */
    private String wholeImgUrl;
    /** 订单费用列表 */
    private ArrayList<OrderFeeBean> orderFeeList;
    /** 待付款订单取消倒计时 */
    private long orderCountdown;
    /** 货到付款待审核支付段文 */
    private String paymentTip;

    /** 取消订单列表选择商家id */
    private String popId;
    /** 供应商名 暂时用cod合单时用 标题跳转隐藏订单号取消 */
    private String sallerName;
    /** 操作选项 ：1、订单取消和订单支付都显示 ；2、仅显示订单取消 ；3、订单取消和订单支付都不显示 */
    private String actionSwitch;
    /** cod订单标识 true cod false 普通订单 */
    private boolean isCodOrder;
    /**取消状态*/
    private CancelStatusBean cancelStatus;
    /** 是否可以评论 1可以 默认0不可以*/
    private int isComment;
    /** 支付货币 */
    private String currency;
    /** 团状态 9有团 0 无团 */
    private int groupOrderStatus;

    /** 退款状态 */
    private String refundStatus;
    /** 退款状态码 */
    private int refundStatusCode;

    /**
     * No-argument constructor leaves every field at its Java default (0, false or null), so
     * getters for the nested beans, lists and strings return null until a setter runs.
     */
    public OrderDetailBean() {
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

    public OrderFeeInfoBean getOrderFeeInfo() {
        return orderFeeInfo;
    }

    public void setOrderFeeInfo(OrderFeeInfoBean orderFeeInfo) {
        this.orderFeeInfo = orderFeeInfo;
    }

    public OrderDiscountInfoBean getOrderDiscountInfo() {
        return orderDiscountInfo;
    }

    public void setOrderDiscountInfo(OrderDiscountInfoBean orderDiscountInfo) {
        this.orderDiscountInfo = orderDiscountInfo;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it show in this
     * bean; returns null if never set.
     */
    public ArrayList<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(ArrayList<OrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public OrderUserInfoBean getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(OrderUserInfoBean orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public CodInfoBean getCodInfo() {
        return codInfo;
    }

    public void setCodInfo(CodInfoBean codInfo) {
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

    public ArrayList<OrderFeeBean> getOrderFeeList() {
        return orderFeeList;
    }

    public void setOrderFeeList(ArrayList<OrderFeeBean> orderFeeList) {
        this.orderFeeList = orderFeeList;
    }

    /**
     * The countdown is a long, unlike payTime and addTime which are int, and it is parcelled with
     * writeLong/readLong so the full width is kept.
     */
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

    /**
     * Kept as a String even though its documented options are 1, 2 and 3, so any check against
     * those options must compare text, not numbers.
     */
    public String getActionSwitch() {
        return actionSwitch;
    }

    public void setActionSwitch(String actionSwitch) {
        this.actionSwitch = actionSwitch;
    }

    /**
     * The getter is named isCodOrder while the setter is setIsCodOrder; both act on the same
     * boolean field.
     */
    public boolean isCodOrder() {
        return isCodOrder;
    }

    public void setIsCodOrder(boolean isCodOrder) {
        this.isCodOrder = isCodOrder;
    }

    public CancelStatusBean getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(CancelStatusBean cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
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

    /**
     * Returns 0 because none of the parcelled fields carry file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field in a fixed order that the Parcel constructor reads back one to one.
     * Adding, removing or reordering a write without the matching read shifts every later value
     * and corrupts the rebuilt object. writeParcelable records the class name before the contents
     * and also accepts null. writeTypedList stores the element count, or a null marker, then each
     * element without class names.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.shippingStatus);
        dest.writeInt(this.isShiped);
        dest.writeInt(this.payTime);
        dest.writeInt(this.addTime);
        dest.writeParcelable(this.orderFeeInfo, flags);
        dest.writeParcelable(this.orderDiscountInfo, flags);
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
        // The boolean is stored as a byte, 1 for true and 0 for false.
        dest.writeByte(this.isCodOrder ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.cancelStatus, flags);
        dest.writeInt(this.isComment);
        dest.writeString(this.currency);
        dest.writeInt(this.groupOrderStatus);
        dest.writeString(this.refundStatus);
        dest.writeInt(this.refundStatusCode);
    }

    /**
     * Reads the fields in exactly the sequence writeToParcel wrote them. Each readParcelable call
     * gets the class loader of the expected nested type, so the class name stored in the parcel
     * can be resolved to its CREATOR.
     */
    protected OrderDetailBean(Parcel in) {
        this.orderId = in.readInt();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.shippingStatus = in.readInt();
        this.isShiped = in.readInt();
        this.payTime = in.readInt();
        this.addTime = in.readInt();
        this.orderFeeInfo = in.readParcelable(OrderFeeInfoBean.class.getClassLoader());
        this.orderDiscountInfo = in.readParcelable(OrderDiscountInfoBean.class.getClassLoader());
        // Rebuilt with OrderGoodsBean.CREATOR to match writeTypedList above; a list written as
        // null comes back as null, not empty.
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.orderUserInfo = in.readParcelable(OrderUserInfoBean.class.getClassLoader());
        this.codInfo = in.readParcelable(CodInfoBean.class.getClassLoader());
        this.isFlashsale = in.readInt();
        this.reason = in.readString();
        this.wholeImgUrl = in.readString();
        this.orderFeeList = in.createTypedArrayList(OrderFeeBean.CREATOR);
        this.orderCountdown = in.readLong();
        this.paymentTip = in.readString();
        this.popId = in.readString();
        this.sallerName = in.readString();
        this.actionSwitch = in.readString();
        // Any nonzero byte reads as true, so the 1/0 written above round-trips.
        this.isCodOrder = in.readByte() != 0;
        this.cancelStatus = in.readParcelable(CancelStatusBean.class.getClassLoader());
        this.isComment = in.readInt();
        this.currency = in.readString();
        this.groupOrderStatus = in.readInt();
        this.refundStatus = in.readString();
        this.refundStatusCode = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to turn a parcel back into an OrderDetailBean.
     * createFromParcel delegates to the Parcel constructor, and newArray only allocates an empty
     * array of the given size.
     */
    public static final Parcelable.Creator<OrderDetailBean> CREATOR = new Parcelable.Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };
}
