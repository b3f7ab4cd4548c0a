/*
 * Pairs a list of cart items with one promotion record and parcels both: writeToParcel writes the
 * typed item list and then the promotion, and the Parcel constructor reads them back in that
 * order.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

public class CartGoodsSetBean extends BaseParcelableModel {

    private List<CartGoodBean> goodsList;
    private CartPromoteInfoBean promoteInfo;

    public List<CartGoodBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<CartGoodBean> goodsList) {
        this.goodsList = goodsList;
    }

    public CartPromoteInfoBean getPromoteInfo() {
        return promoteInfo;
    }

    public void setPromoteInfo(CartPromoteInfoBean promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    //Parcelable BEGIN==========================
    public static final Parcelable.Creator<CartGoodsSetBean> CREATOR = new Parcelable.Creator<CartGoodsSetBean>() {
        @Override
        public CartGoodsSetBean createFromParcel(Parcel in) {
            return new CartGoodsSetBean(in);
        }

        @Override
        public CartGoodsSetBean[] newArray(int size) {
            return new CartGoodsSetBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null goodsList is written as -1, which createTypedArrayList turns back into null. An
        // empty list stays empty.
        dest.writeTypedList(goodsList);
        // writeParcelable stores the class name before the data so readParcelable can find
        // CartPromoteInfoBean.CREATOR. A null promoteInfo comes back as null.
        dest.writeParcelable(promoteInfo, flags);
    }

    public CartGoodsSetBean() {
    }

    /**
     * Each item is rebuilt through CartGoodBean.CREATOR, so this relies on that class keeping its
     * own write and read order aligned.
     */
    protected CartGoodsSetBean(Parcel in) {
        goodsList = in.createTypedArrayList(CartGoodBean.CREATOR);
        promoteInfo = in.readParcelable(CartPromoteInfoBean.class.getClassLoader());
    }

}
