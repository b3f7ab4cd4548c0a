/*
 * Carries a list of OrderReviewGoodsBean items on top of the data held by BaseRemoteBean, and
 * makes the whole object Parcelable. The Parcel constructor and writeToParcel both let the
 * superclass handle its own fields first and then the typed list. The two methods must keep that
 * order, or the list would be read from bytes that belong to the parent.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * 订单商品评论信息数据
 *
 * */
public class OrderReviewGoodsListBean extends BaseRemoteBean {

    public static Parcelable.Creator<OrderReviewGoodsListBean> CREATOR = new Parcelable.Creator<OrderReviewGoodsListBean>() {
        @Override
        public OrderReviewGoodsListBean createFromParcel(Parcel source) {
            return new OrderReviewGoodsListBean(source);
        }

        @Override
        public OrderReviewGoodsListBean[] newArray(int size) {
            return new OrderReviewGoodsListBean[size];
        }
    };

    private List<OrderReviewGoodsBean> orderGoodsList;

    public OrderReviewGoodsListBean() {

    }

    /**
     * createTypedArrayList rebuilds each element through OrderReviewGoodsBean.CREATOR. If
     * writeTypedList was given null, this returns null rather than an empty list.
     */
    public OrderReviewGoodsListBean(Parcel parcel) {
        super(parcel);
        orderGoodsList = parcel.createTypedArrayList(OrderReviewGoodsBean.CREATOR);
    }

    /**
     * The super call must come first so its bytes line up with super(parcel) in the constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.orderGoodsList);
    }

    public List<OrderReviewGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderReviewGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }
}
