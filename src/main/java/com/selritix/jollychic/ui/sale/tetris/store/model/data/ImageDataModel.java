/*
 * Bean for one store image and its click target. It round-trips through a Parcel, writing four
 * strings and then the jump type, and reading them back in the same order.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * One image of a store module (carousel page, image division cell): the picture and where a
 * click on it leads (jump type and url).
 */
public class ImageDataModel extends BaseParcelableModel {

    private String imgUrl;
    private String adUrl;
    private String adCode;
    private String title;
    /** Jump type of the image (what adUrl opens). */
    private int type;

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order imgUrl, adUrl, adCode, title, type. Changing it on one side only swaps
        // values; moving adUrl before imgUrl, for example, would show the link as the picture.
        // Null strings pass through, since Parcel.writeString accepts null and readString returns
        // it.
        dest.writeString(this.imgUrl);
        dest.writeString(this.adUrl);
        dest.writeString(this.adCode);
        dest.writeString(this.title);
        dest.writeInt(this.type);
    }

    public ImageDataModel() {
    }

    /**
     * Must read in exactly the order writeToParcel wrote.
     */
    protected ImageDataModel(Parcel in) {
        this.imgUrl = in.readString();
        this.adUrl = in.readString();
        this.adCode = in.readString();
        this.title = in.readString();
        this.type = in.readInt();
    }

    /**
     * Lets lists of images be sent in Bundles and Intents and rebuilt as ImageDataModel objects.
     */
    public static final Parcelable.Creator<ImageDataModel> CREATOR = new Parcelable.Creator<ImageDataModel>() {
        @Override
        public ImageDataModel createFromParcel(Parcel source) {
            return new ImageDataModel(source);
        }

        @Override
        public ImageDataModel[] newArray(int size) {
            return new ImageDataModel[size];
        }
    };
}
