/*
 * Holds one followed shop: three strings (id, name, logo) and an integer status. fastjson fills
 * these through the annotated accessors, and they are moved through a Parcel in field order. The
 * string getters turn a null field into an empty string. writeToParcel, however, writes the raw
 * fields, so nulls survive a parcel round trip and are only replaced when read through the
 * getters.
 */
package com.selritix.jollychic.data.entity.account.wishlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * 在商店心愿清单中收藏的商店对象
 */

public class WishShopsBean extends BaseParcelableBean {

    public static final Parcelable.Creator<WishShopsBean> CREATOR = new Parcelable.Creator<WishShopsBean>() {
        @Override
        public WishShopsBean createFromParcel(Parcel source) {
            return new WishShopsBean(source);
        }

        @Override
        public WishShopsBean[] newArray(int size) {
            return new WishShopsBean[size];
        }
    };

    /**
     * 商店Id
     */
    private String storeId;

    /**
     * 商店名
     */
    private String storeName;

    /**
     * 商店logo地址
     */
    private String storeLogoImage;

    /**
     * 状态
     */
    private int status;

    /**
     * Never returns null: a missing id becomes an empty string, so callers can display or compare
     * it without a null check. The stored field itself stays null.
     */
    @JSONField(name = "storeId")
    public String getStoreId() {
        return storeId == null ? "" : storeId;
    }

    @JSONField(name = "storeId")
    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    @JSONField(name = "storeName")
    public String getStoreName() {
        return storeName == null ? "" : storeName;
    }

    @JSONField(name = "storeName")
    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    @JSONField(name = "storeLogoImage")
    public String getStoreLogoImage() {
        return storeLogoImage == null ? "" : storeLogoImage;
    }

    @JSONField(name = "storeLogoImage")
    public void setStoreLogoImage(String storeLogoImage) {
        this.storeLogoImage = storeLogoImage;
    }

    /**
     * An int with a default of 0 when the key is absent. This class gives no meaning to particular
     * values.
     */
    @JSONField(name = "status")
    public int getStatus() {
        return status;
    }

    @JSONField(name = "status")
    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the raw fields rather than the getters, so a null string is written as null and not
     * as an empty string.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.storeId);
        dest.writeString(this.storeName);
        dest.writeString(this.storeLogoImage);
        dest.writeInt(this.status);
    }

    public WishShopsBean() {
    }

    /**
     * Reads the three strings and then the int, in the same order as writeToParcel. A null written
     * there is restored as null.
     */
    protected WishShopsBean(Parcel in) {
        this.storeId = in.readString();
        this.storeName = in.readString();
        this.storeLogoImage = in.readString();
        this.status = in.readInt();
    }
}
