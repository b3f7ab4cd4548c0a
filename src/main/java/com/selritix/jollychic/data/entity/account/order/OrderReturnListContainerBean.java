/*
 * Holds one page of return requests plus a page count and a last-page flag, parceled after
 * BaseRemoteBean's own fields. Each OrderReturnBean in the list is written through its own
 * writeToParcel and rebuilt through OrderReturnBean.CREATOR. Nesting runs container, then return
 * request, then goods.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.ArrayList;

/**
 * 退货单容器
 */
public class OrderReturnListContainerBean extends BaseRemoteBean {

    private int pageCount;
    private int isLastPage;
    /**
     * Despite its name, this list holds OrderReturnBean items; it is written to and read from the
     * Parcel last.
     */
    private ArrayList<OrderReturnBean> orderList;

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public ArrayList<OrderReturnBean> getOrderList() {
        return orderList;
    }

    public void setOrderList(ArrayList<OrderReturnBean> orderList) {
        this.orderList = orderList;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields first, then pageCount, isLastPage and the list; the Parcel constructor reads
        // them in that same order.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageCount);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.orderList);
    }

    public OrderReturnListContainerBean() {
    }

    protected OrderReturnListContainerBean(Parcel in) {
        super(in);
        this.pageCount = in.readInt();
        this.isLastPage = in.readInt();
        // Each return request is rebuilt through OrderReturnBean.CREATOR; a null list written
        // above comes back as null.
        this.orderList = in.createTypedArrayList(OrderReturnBean.CREATOR);
    }

    public static final Parcelable.Creator<OrderReturnListContainerBean> CREATOR = new Parcelable.Creator<OrderReturnListContainerBean>() {
        @Override
        public OrderReturnListContainerBean createFromParcel(Parcel source) {
            return new OrderReturnListContainerBean(source);
        }

        @Override
        public OrderReturnListContainerBean[] newArray(int size) {
            return new OrderReturnListContainerBean[size];
        }
    };
}
