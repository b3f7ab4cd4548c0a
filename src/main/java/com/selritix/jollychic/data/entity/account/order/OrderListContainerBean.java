/*
 * Wraps one page of order-list results: the orders, a notice text, a last-page flag, a page count
 * and a callback string, on top of BaseRemoteBean's fields. Parceling calls the base class first
 * on both write and read. Base fields therefore sit at the front of the Parcel, and this class's
 * fields follow in a fixed order.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * 用户订单列表容器
 */
public class OrderListContainerBean extends BaseRemoteBean {

    private ArrayList<OrderListBean> orderList;
    private String orderListNotice;         //订单列表提示
    /**
     * A flag kept as an int, not a boolean, and parceled with writeInt/readInt.
     */
    private int isLastPage;                 //是否最后一页
    private String callBack;

    public String getCallBack() {
        return callBack;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * Declared below its accessors but parceled second, right after orderList; the Parcel
     * constructor follows the write order, not the declaration order.
     */
    private int pageCount;


    public ArrayList<OrderListBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderListBean> orderList) {
        this.orderList = orderList;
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



    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first so that super(in) reads them back before this class's own fields.
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.orderList);
        dest.writeInt(this.pageCount);
        dest.writeString(this.orderListNotice);
        dest.writeInt(this.isLastPage);
        dest.writeString(this.callBack);
    }

    public OrderListContainerBean() {
    }

    protected OrderListContainerBean(Parcel in) {
        super(in);
        // Each order is rebuilt through OrderListBean.CREATOR; a null list written above comes
        // back as null.
        this.orderList = in.createTypedArrayList(OrderListBean.CREATOR);
        this.pageCount = in.readInt();
        this.orderListNotice = in.readString();
        this.isLastPage = in.readInt();
        this.callBack = in.readString();
    }

    /**
     * Android finds this public static CREATOR to rebuild containers from a Parcel.
     */
    public static final Parcelable.Creator<OrderListContainerBean> CREATOR = new Parcelable.Creator<OrderListContainerBean>() {
        @Override
        public OrderListContainerBean createFromParcel(Parcel source) {
            return new OrderListContainerBean(source);
        }

        @Override
        public OrderListContainerBean[] newArray(int size) {
            return new OrderListContainerBean[size];
        }
    };
}
