/*
 * Holds one user order as shown in an order list (ids, amounts, status codes, times and its goods)
 * and carries it between Android components as a Parcel. Data leaves through writeToParcel and
 * comes back through the protected Parcel constructor, which CREATOR calls. The two must handle
 * the same fields in the same order and with the same types, because a Parcel carries no field
 * names. The goods list nests OrderGoodsBean through that class's CREATOR, and
 * OrderListContainerBean nests this class the same way.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * 用户订单
 */
public class OrderListBean extends BaseParcelableBean {

    private int orderId;                            //订单id
    private double totalPrice;                      //总额
    private int totalNum;                           //总数
    private String orderSn;                         //订单号
    private int orderStatus;                        //订单状态
    private int payStatus;                          //支付状态
    private int shippingStatus;                     //物流状态
    private int isShiped;                           //是否已发货
    private String addTime;                         //下单时间
    /**
     * Held as a long and parceled with writeLong/readLong, so its reader must stay readLong or
     * every later field is misread.
     */
    private long orderCountdown;                     //订单支付剩余时间
    /**
     * Kept as text, unlike the double totalPrice, so the amount passes through the Parcel as a
     * string with no numeric conversion here.
     */
    private String orderPayableAmountFact;          //订单支付实际金额
    private long addTimeInt;                         //下单时间
    private String actionSwitch;

    private String orderState;                      //订单状态说明
    /**
     * May be null or empty; the Parcel round trip keeps the two apart, as traced at the read
     * below.
     */
    private ArrayList<OrderGoodsBean> orderGoods;   //订单商品列表
    private boolean isCodOrder;                     //是否为cod
    private int isComment;                          //是否已评价
    private int packagesNum;                        //包裹数量
    private String currency;                        //货币符号
    private int groupOrderStatus;                   //拼团状态

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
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

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public long getOrderCountdown() {
        return orderCountdown;
    }

    public void setOrderCountdown(long orderCountdown) {
        this.orderCountdown = orderCountdown;
    }

    public String getOrderPayableAmountFact() {
        return orderPayableAmountFact;
    }

    public void setOrderPayableAmountFact(String orderPayableAmountFact) {
        this.orderPayableAmountFact = orderPayableAmountFact;
    }

    public long getAddTimeInt() {
        return addTimeInt;
    }

    public void setAddTimeInt(long addTimeInt) {
        this.addTimeInt = addTimeInt;
    }

    public ArrayList<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(ArrayList<OrderGoodsBean> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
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

    /**
     * Assigns without this. because the parameter is named codOrder and does not shadow the
     * isCodOrder field.
     */
    public void setCodOrder(boolean codOrder) {
        isCodOrder = codOrder;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getPackagesNum() {
        return packagesNum;
    }

    public void setPackagesNum(int packagesNum) {
        this.packagesNum = packagesNum;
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
     * Leaves every field at its Java default (numbers 0, flag false, strings and the goods list
     * null), so callers fill it through the setters.
     */
    public OrderListBean() {
    }

    /**
     * Writes fields in a fixed sequence that the Parcel constructor replays; a new field needs a
     * write here and a read at the same position there. flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderId);
        dest.writeDouble(this.totalPrice);
        dest.writeInt(this.totalNum);
        dest.writeString(this.orderSn);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.shippingStatus);
        dest.writeInt(this.isShiped);
        dest.writeString(this.addTime);
        dest.writeLong(this.orderCountdown);
        dest.writeString(this.orderPayableAmountFact);
        dest.writeLong(this.addTimeInt);
        // writeTypedList stores the list size, or -1 for a null list, then each OrderGoodsBean's
        // own writeToParcel output.
        dest.writeTypedList(this.orderGoods);
        dest.writeString(this.orderState);
        dest.writeString(this.actionSwitch);
        // The flag is encoded as a single byte: true becomes 1 and false becomes 0.
        dest.writeByte(isCodOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isComment);
        dest.writeInt(this.packagesNum);
        dest.writeString(this.currency);
        dest.writeInt(this.groupOrderStatus);
    }

    /**
     * Rebuilds an order by reading each value back in exactly the order writeToParcel wrote it;
     * one mismatch in order or type shifts every later read.
     */
    protected OrderListBean(Parcel in) {
        this.orderId = in.readInt();
        this.totalPrice = in.readDouble();
        this.totalNum = in.readInt();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.shippingStatus = in.readInt();
        this.isShiped = in.readInt();
        this.addTime = in.readString();
        this.orderCountdown = in.readLong();
        this.orderPayableAmountFact = in.readString();
        this.addTimeInt = in.readLong();
        // Rebuilds each item through OrderGoodsBean.CREATOR; a -1 size written for a null list
        // yields null, so a null list stays null rather than turning empty.
        this.orderGoods = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.orderState = in.readString();
        this.actionSwitch = in.readString();
        // Any non-zero byte reads as true, which matches the 1/0 encoding written above.
        this.isCodOrder = in.readByte() != 0;
        this.isComment = in.readInt();
        this.packagesNum = in.readInt();
        this.currency = in.readString();
        this.groupOrderStatus = in.readInt();
    }

    /**
     * Must be public, static and named CREATOR for Android and for createTypedArrayList in
     * OrderListContainerBean to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {
        @Override
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        @Override
        public OrderListBean[] newArray(int size) {
            // Returns an array of the requested size whose slots are all null, as the Creator
            // contract expects.
            return new OrderListBean[size];
        }
    };
}
