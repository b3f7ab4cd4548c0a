/*
 * Parcelable store entry that can travel in Intents and Bundles between Android components.
 * writeToParcel flattens the four fields, and CREATOR rebuilds an instance through the protected
 * Parcel constructor. The public no-argument constructor and the setters serve code that fills the
 * object field by field.
 */
package com.selritix.jollychic.ui.account.wishlist.stores.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * A store in the user's store wishlist: id, name, logo and status (0 = closed, shown greyed out).
 */
public class WishShopModel extends BaseParcelableModel {

    /**
     * Android looks up this static field by name to unparcel the class; newArray only has to size
     * an empty array.
     */
    public static final Parcelable.Creator<WishShopModel> CREATOR = new Parcelable.Creator<WishShopModel>() {
        @Override
        public WishShopModel createFromParcel(Parcel source) {
            return new WishShopModel(source);
        }

        @Override
        public WishShopModel[] newArray(int size) {
            return new WishShopModel[size];
        }
    };

    private String storeId;
    private String storeName;
    private String storeLogoImage;
    private int status;

    public WishShopModel() {
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getStoreLogoImage() {
        return storeLogoImage;
    }

    public void setStoreLogoImage(String storeLogoImage) {
        this.storeLogoImage = storeLogoImage;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, three strings then the int, must match the reads in the Parcel
        // constructor; a field added or moved on one side only makes every later field read the
        // wrong value.
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeLogoImage);
        dest.writeInt(this.status);
    }

    protected WishShopModel(Parcel in) {
        this.storeId = in.readString();
        this.storeName = in.readString();
        this.storeLogoImage = in.readString();
        this.status = in.readInt();
    }
}
