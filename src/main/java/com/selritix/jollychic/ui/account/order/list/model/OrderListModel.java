/*
 * Represents one order in the order list: identifiers, totals, status codes, creation time,
 * currency, the full goods list and a separate list of goods to display. OrderListMapper fills it
 * from server beans, and the is* helpers turn integer status codes into yes/no checks. It travels
 * as a Parcelable and writes no base-class part, so writeToParcel and the Parcel constructor alone
 * define the layout. Both must list the same fields in the same order.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/**
 * <p>Description：订单列表对象<br/>
 * <p>
 * <p>
 */

public class OrderListModel extends BaseParcelableModel {

    /**
     * This is the pay status code for a paid order. It is declared as a byte, and Java widens it
     * to the int 1 when it is compared with payStatus.
     */
    private static final byte HAVE_PAY = 1;
    /**
     * Android uses createFromParcel to rebuild an order through the protected Parcel constructor,
     * and newArray to size typed arrays.
     */
    public static final Parcelable.Creator<OrderListModel> CREATOR = new Parcelable.Creator<OrderListModel>() {
        @Override
        public OrderListModel createFromParcel(Parcel source) {
            return new OrderListModel(source);
        }

        @Override
        public OrderListModel[] newArray(int size) {
            return new OrderListModel[size];
        }
    };

    private int orderId;//订单id
    private double totalPrice;//订单总价格
    private int totalNum;//商品的总数量
    private String orderSn;//订单编号
    private int orderStatus;//订单状态
    private int payStatus;//付款状态
    private int shippingStatus;//配送状态
    private int isShiped;//是否发货
    private String addTime;//订单创建时间
    /**
     * OrderListMapper does not fill this field, so it stays 0 after mapping until
     * setOrderCountdown is called. It is still carried through the Parcel.
     */
    private long orderCountdown;//订单剩余时间
    private String orderPayableAmountFact;//应付款金额
    private long addTimeInt;//订单时间戳
    private ArrayList<OrderGoodsModel> orderGoods;//订单商品列表
    /**
     * Set by OrderListMapper from orderGoods. Both lists are parceled separately, so after
     * unparceling they hold distinct objects even where they shared elements before.
     */
    private ArrayList<OrderGoodsModel> showGoodsList;//显示的订单商品列表
    private String orderState;//订单状态
    private String actionSwitch;//开关
    private boolean isCodOrder;//是否货到付款
    private int isComment;//是否评论商品 0:未评论，1:已评论
    private int packagesNum;//包裹数
    /**
     * Like orderCountdown, this is not copied by OrderListMapper and defaults to 0.
     */
    private int returnRecId;//退货记录的ID
    private String currency;//货币
    private int groupOrderStatus;//拼散状态

    /**
     * Returns true only when groupOrderStatus is 2; every other value returns false.
     */
    public boolean isShowGroupOrderType(){
        return groupOrderStatus == 2;
    }

    /**
     * Comments are allowed only while isComment is 0. A value of 1 (already commented), or any
     * other value, returns false.
     */
    public boolean isAllowComment(){
        return isComment == 0;
    }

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

    public ArrayList<OrderGoodsModel> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(ArrayList<OrderGoodsModel> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public ArrayList<OrderGoodsModel> getShowGoodsList() {
        return showGoodsList;
    }

    public void setShowGoodsList(ArrayList<OrderGoodsModel> showGoodsList) {
        this.showGoodsList = showGoodsList;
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

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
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
     * Returns true only for payStatus 1 (HAVE_PAY); for example, payStatus 0 or 2 gives false.
     */
    public boolean isAfterPay() {
        return payStatus == HAVE_PAY;
    }

    public OrderListModel() {
    }

    /**
     * Writes fields in declaration order, and the Parcel constructor must read the same sequence.
     * A new field therefore goes at the matching position in both.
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
        // Each goods model is written through its own writeToParcel, including its GoodsBaseModel
        // part.
        dest.writeTypedList(this.orderGoods);
        dest.writeTypedList(this.showGoodsList);
        dest.writeString(this.orderState);
        dest.writeString(this.actionSwitch);
        // The boolean is sent as one byte, 1 or 0, and read back with any nonzero byte meaning
        // true.
        dest.writeByte(this.isCodOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isComment);
        dest.writeInt(this.packagesNum);
        dest.writeInt(this.returnRecId);
        dest.writeString(this.currency);
        dest.writeInt(this.groupOrderStatus);
    }

    /**
     * There is no super(in) call here, matching writeToParcel, which writes nothing for the base
     * class.
     */
    protected OrderListModel(Parcel in) {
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
        // Each list is rebuilt through OrderGoodsModel.CREATOR, and a list written as null is read
        // back as null, not empty.
        this.orderGoods = in.createTypedArrayList(OrderGoodsModel.CREATOR);
        this.showGoodsList = in.createTypedArrayList(OrderGoodsModel.CREATOR);
        this.orderState = in.readString();
        this.actionSwitch = in.readString();
        this.isCodOrder = in.readByte() != 0;
        this.isComment = in.readInt();
        this.packagesNum = in.readInt();
        this.returnRecId = in.readInt();
        this.currency = in.readString();
        this.groupOrderStatus = in.readInt();
    }
}
