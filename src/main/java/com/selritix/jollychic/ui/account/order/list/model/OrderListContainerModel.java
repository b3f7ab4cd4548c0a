/*
 * Holds one page of order list results (the orders, paging values, a notice text and a callBack
 * string) plus a flag that says whether the page came from the return-order list. Both container
 * mappers build it. It travels as a Parcelable, and writeToParcel and the Parcel constructor share
 * one field order after the base class's part.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/**
 * <p>Description：订单列表容器对象<br/>
 * <p>
 * <p>
 */

public class OrderListContainerModel extends BaseRemoteModel {

    public static final Parcelable.Creator<OrderListContainerModel> CREATOR = new Parcelable.Creator<OrderListContainerModel>() {
        @Override
        public OrderListContainerModel createFromParcel(Parcel in) {
            return new OrderListContainerModel(in);
        }

        @Override
        public OrderListContainerModel[] newArray(int size) {
            return new OrderListContainerModel[size];
        }
    };

    private int isLastPage;//是否是最后一页，0:否；1:是
    private int pageCount;//合计有多少页
    private String orderListNotice;//订单列表说明
    private ArrayList<OrderListModel> orderList;//订单列表数据
    private boolean isReturnOrder;//true:退(换)货页面;false:普通订单页面
    private String callBack;


    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    /**
     * Only 1 counts as the last page; any other code, including unexpected ones, is read as more
     * pages remaining.
     */
    public boolean isLastPage() {
        return isLastPage == 1;
    }

    public ArrayList<OrderListModel> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderListModel> orderList) {
        this.orderList = orderList;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public String getOrderListNotice() {
        return orderListNotice;
    }

    public void setOrderListNotice(String orderListNotice) {
        this.orderListNotice = orderListNotice;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public boolean isReturnOrder() {
        return isReturnOrder;
    }

    public void setReturnOrder(boolean returnOrder) {
        isReturnOrder = returnOrder;
    }

    public OrderListContainerModel() {
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order differs from the field declaration order (orderList first, isLastPage
        // later). What matters is that the Parcel constructor mirrors this exact sequence.
        dest.writeTypedList(this.orderList);
        dest.writeInt(this.pageCount);
        dest.writeString(this.orderListNotice);
        dest.writeInt(this.isLastPage);
        // The boolean is sent as a single byte, 1 or 0, and the reader treats any nonzero byte as
        // true.
        dest.writeByte(this.isReturnOrder ? (byte) 1 : (byte) 0);
        dest.writeString(this.callBack);
    }

    protected OrderListContainerModel(Parcel in) {
        super(in);
        // createTypedArrayList rebuilds each order through OrderListModel.CREATOR, and a list
        // written as null comes back null.
        this.orderList = in.createTypedArrayList(OrderListModel.CREATOR);
        this.pageCount = in.readInt();
        this.orderListNotice = in.readString();
        this.isLastPage = in.readInt();
        this.isReturnOrder = in.readByte() != 0;
        this.callBack = in.readString();
    }
}
