/*
 * Pairs one order's detail with its shipping notice, on top of whatever BaseRemoteBean holds, and
 * parcels all of it. writeToParcel and the Parcel constructor handle the parent's data first, then
 * orderDetail, then shippingNotice, so the two sequences must stay in step.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * description: 订单信息
 */
public class OrderDetailListBean extends BaseRemoteBean {

    private OrderDetailBean orderDetail;
    private ShippingNoticeBean shippingNotice;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes its part first; the Parcel constructor calls super(in) first so it
        // reads that part back from the same position.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeParcelable(this.shippingNotice, flags);
    }

    public OrderDetailListBean() {
    }

    protected OrderDetailListBean(Parcel in) {
        super(in);
        // The OrderDetailBean class loader lets readParcelable find that class's CREATOR; an
        // orderDetail written as null reads back as null.
        this.orderDetail = in.readParcelable(OrderDetailBean.class.getClassLoader());
        this.shippingNotice = in.readParcelable(ShippingNoticeBean.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderDetailListBean> CREATOR = new Parcelable.Creator<OrderDetailListBean>() {
        @Override
        public OrderDetailListBean createFromParcel(Parcel source) {
            return new OrderDetailListBean(source);
        }

        @Override
        public OrderDetailListBean[] newArray(int size) {
            return new OrderDetailListBean[size];
        }
    };

    public OrderDetailBean getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
    }

    public ShippingNoticeBean getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(ShippingNoticeBean shippingNotice) {
        this.shippingNotice = shippingNotice;
    }

}
