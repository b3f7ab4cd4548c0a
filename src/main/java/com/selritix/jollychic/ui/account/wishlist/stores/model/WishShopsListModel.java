/*
 * Parcelable UI model for one page of wishlisted stores, holding the last-page value and the
 * converted store list. writeToParcel and the Parcel constructor, reached through CREATOR, must
 * write and read the same fields in the same order.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class WishShopsListModel extends BaseRemoteModel {

    public static final Parcelable.Creator<WishShopsListModel> CREATOR = new Parcelable.Creator<WishShopsListModel>() {
        @Override
        public WishShopsListModel createFromParcel(Parcel source) {
            return new WishShopsListModel(source);
        }

        @Override
        public WishShopsListModel[] newArray(int size) {
            return new WishShopsListModel[size];
        }
    };

    /**
     * Copied unchanged from the bean by WishShopsListMapper; this model does not interpret the
     * value itself.
     */
    private int isLastPage;

    private List<WishShopModel> wishShopsListModel;

    public WishShopsListModel(){
        super();
    }

    public int getIsLastPage() {
        return isLastPage;
    }

    public void setIsLastPage(int isLastPage) {
        this.isLastPage = isLastPage;
    }

    public List<WishShopModel> getWishShopsListModel() {
        return wishShopsListModel;
    }

    public void setWishShopsListModel(List<WishShopModel> wishShopsListModel) {
        this.wishShopsListModel = wishShopsListModel;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class fields go first, and the protected constructor reads them back with
        // super(in) before the int and the list, so the two orders must stay in step.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.isLastPage);
        dest.writeTypedList(this.wishShopsListModel);
    }

    protected WishShopsListModel(Parcel in) {
        super(in);
        this.isLastPage = in.readInt();
        // A null list written with writeTypedList comes back as null here, not as an empty list.
        this.wishShopsListModel = in.createTypedArrayList(WishShopModel.CREATOR);
    }

}
