/*
 * Wraps a single string, imgUrl, in a Parcelable so it can travel inside Parcels between Android
 * components. writeToParcel stores that one string, and the Parcel constructor, reached through
 * CREATOR, reads it back from the same position.
 */
package com.selritix.jollychic.data.entity.account.review;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

public class ImageUrlBean extends BaseParcelableBean {

    /**
     * The Android Parcel machinery uses this creator to rebuild instances and typed arrays. Both
     * methods only delegate to the Parcel constructor or allocate an empty array of the requested
     * size.
     */
    public static Parcelable.Creator<ImageUrlBean> CREATOR = new Parcelable.Creator<ImageUrlBean>() {
        @Override
        public ImageUrlBean createFromParcel(Parcel source) {
            return new ImageUrlBean(source);
        }

        @Override
        public ImageUrlBean[] newArray(int size) {
            return new ImageUrlBean[size];
        }
    };

    private String imgUrl;

    public ImageUrlBean() {
    }

    /**
     * This constructor reads exactly one string, matching the single writeString in writeToParcel.
     * A null written there comes back as null here.
     */
    public ImageUrlBean(Parcel parcel) {
        imgUrl = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.imgUrl);
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
