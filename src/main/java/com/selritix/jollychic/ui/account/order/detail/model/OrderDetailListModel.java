/*
 * Wraps one OrderDetailModel and one ShippingNoticeModel over BaseRemoteModel's state and parcels
 * them. The superclass part is handled first in both directions. Each child is written with
 * writeParcelable, which stores the child's class name ahead of its data, so either child may be
 * null and comes back as null.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class OrderDetailListModel extends BaseRemoteModel {

    private OrderDetailModel orderDetail;
    private ShippingNoticeModel shippingNotice;

    public OrderDetailListModel() {
    }

    public OrderDetailModel getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetailModel orderDetail) {
        this.orderDetail = orderDetail;
    }

    public ShippingNoticeModel getShippingNotice() {
        return shippingNotice;
    }

    public void setShippingNotice(ShippingNoticeModel shippingNotice) {
        this.shippingNotice = shippingNotice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // These two calls must stay in the same order as the two readParcelable calls in the
        // constructor; the flags are passed on to each child's own writeToParcel.
        dest.writeParcelable(this.orderDetail, flags);
        dest.writeParcelable(this.shippingNotice, flags);
    }

    protected OrderDetailListModel(Parcel in) {
        super(in);
        // The loader resolves the class name that writeParcelable stored; a child written as null
        // is returned here as null.
        this.orderDetail = in.readParcelable(OrderDetailModel.class.getClassLoader());
        this.shippingNotice = in.readParcelable(ShippingNoticeModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<OrderDetailListModel> CREATOR = new Parcelable.Creator<OrderDetailListModel>() {
        @Override
        public OrderDetailListModel createFromParcel(Parcel source) {
            return new OrderDetailListModel(source);
        }

        @Override
        public OrderDetailListModel[] newArray(int size) {
            return new OrderDetailListModel[size];
        }
    };
}
