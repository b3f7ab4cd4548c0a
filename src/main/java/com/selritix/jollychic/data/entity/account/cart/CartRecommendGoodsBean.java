/*
 * Holds the list of goods recommended on the cart page, plus an integer defaultCartWishlistShow
 * from the response. Both are parcelled after the base-class data: writeToParcel writes the base
 * part, then the goods list, then the int, and the Parcel constructor reads them back in that
 * order.
 */
package com.selritix.jollychic.data.entity.account.cart;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsGeneralBean;

import java.util.List;

public class CartRecommendGoodsBean
        extends BaseRemoteBean {

    private List<GoodsGeneralBean> goods;

    /**
     * Kept as a raw int from the response; it is 0 when absent.
     */
    private int defaultCartWishlistShow;

    public List<GoodsGeneralBean> getGoods() {
        return goods;
    }

    public void setGoods(List<GoodsGeneralBean> goods) {
        this.goods = goods;
    }

    public CartRecommendGoodsBean() {
        super();
    }

    public int getDefaultCartWishlistShow() {
        return defaultCartWishlistShow;
    }

    public void setDefaultCartWishlistShow(int defaultCartWishlistShow) {
        this.defaultCartWishlistShow = defaultCartWishlistShow;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base part must come first, because the Parcel constructor calls super(in) before
        // reading this class's own fields.
        super.writeToParcel(dest, flags);
        // A null goods list is written as -1 and comes back as null.
        dest.writeTypedList(this.goods);
        dest.writeInt(this.defaultCartWishlistShow);
    }

    protected CartRecommendGoodsBean(Parcel in) {
        super(in);
        // Each item is rebuilt with GoodsGeneralBean.CREATOR, so the item type's own write and
        // read order must match.
        this.goods = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.defaultCartWishlistShow = in.readInt();
    }

    public static final Parcelable.Creator<CartRecommendGoodsBean> CREATOR = new Parcelable.Creator<CartRecommendGoodsBean>() {
        @Override
        public CartRecommendGoodsBean createFromParcel(Parcel source) {
            return new CartRecommendGoodsBean(source);
        }

        @Override
        public CartRecommendGoodsBean[] newArray(int size) {
            return new CartRecommendGoodsBean[size];
        }
    };
}
