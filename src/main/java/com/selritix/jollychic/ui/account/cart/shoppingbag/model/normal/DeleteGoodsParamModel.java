/*
 * Names the bag entries to remove, either by a single cartId or by a list of cartIds, and parcels
 * both so the request can cross Android component boundaries.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import java.util.ArrayList;
import java.util.List;

/**
 * Parameters of removing goods from the bag: one cart id, or a list of them.
 */
public class DeleteGoodsParamModel extends BaseParcelableModel {

    /**
     * Stays 0 when only the list is used, and that 0 is written to the parcel like any other id.
     */
    private long cartId;
    private List<Long> cartIds;

    public DeleteGoodsParamModel() {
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
        dest.writeLong(this.cartId);
        dest.writeList(this.cartIds);
    }

    protected DeleteGoodsParamModel(Parcel in) {
        this.cartId = in.readLong();
        // A fresh list is created before readList fills it, so a rebuilt object never has a null
        // cartIds even if the writer's list was null; the list may be empty instead.
        this.cartIds = new ArrayList<>();
        in.readList(this.cartIds, Long.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeleteGoodsParamModel> CREATOR = new Parcelable.Creator<DeleteGoodsParamModel>() {
        @Override
        public DeleteGoodsParamModel createFromParcel(Parcel source) {
            return new DeleteGoodsParamModel(source);
        }

        @Override
        public DeleteGoodsParamModel[] newArray(int size) {
            return new DeleteGoodsParamModel[size];
        }
    };
}
