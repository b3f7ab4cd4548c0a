/*
 * Parcelable model holding the converted goods entries for an order review. The parcel carries the
 * BaseRemoteModel fields first and the goods list after them. The Parcel constructor reads them
 * back in that order and rebuilds each element with OrderReviewGoodsModel.CREATOR.
 */
package com.selritix.jollychic.ui.account.review.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class OrderReviewGoodsListModel extends BaseRemoteModel {

    public OrderReviewGoodsListModel() {
        super();
    }

    /**
     * Must mirror writeToParcel: the base fields come through super(in), then the typed list,
     * which comes back null if a null list was written.
     */
    public OrderReviewGoodsListModel(Parcel in) {
        super(in);
        orderGoodsList = in.createTypedArrayList(OrderReviewGoodsModel.CREATOR);
    }

    private List<OrderReviewGoodsModel> orderGoodsList;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedList(this.orderGoodsList);
    }

    public static Parcelable.Creator<OrderReviewGoodsListModel> CREATOR = new Parcelable.Creator<OrderReviewGoodsListModel>() {
        @Override
        public OrderReviewGoodsListModel createFromParcel(Parcel in) {
            return new OrderReviewGoodsListModel(in);
        }

        @Override
        public OrderReviewGoodsListModel[] newArray(int size) {
            return new OrderReviewGoodsListModel[size];
        }
    };

    public List<OrderReviewGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderReviewGoodsModel> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

}
