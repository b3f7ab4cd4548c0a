/*
 * Names the bag entries to move to the wishlist, by one cartId or by a list of cartIds, with the
 * same parcel layout as the delete request: a long followed by a list.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of moving goods from the bag to the wishlist: one cart id, or a list of them.
 */
public class MoveToWishParamModel extends BaseParcelableModel {

    private long cartId;
    private List<Long> cartIds;

    public MoveToWishParamModel() {
    }

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public List<Long> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<Long> cartIds) {
        this.cartIds = cartIds;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The list is written after the single id, and the constructor reads it back with the Long
        // class loader so that its elements return as Long.
        dest.writeLong(this.cartId);
        dest.writeList(this.cartIds);
    }

    protected MoveToWishParamModel(Parcel in) {
        this.cartId = in.readLong();
        // Because the list is created first, cartIds is non-null after unparceling, even when it
        // was null at write time.
        this.cartIds = new ArrayList<>();
        in.readList(this.cartIds, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<MoveToWishParamModel> CREATOR = new Parcelable.Creator<MoveToWishParamModel>() {
        @Override
        public MoveToWishParamModel createFromParcel(Parcel source) {
            return new MoveToWishParamModel(source);
        }

        @Override
        public MoveToWishParamModel[] newArray(int size) {
            return new MoveToWishParamModel[size];
        }
    };
}
