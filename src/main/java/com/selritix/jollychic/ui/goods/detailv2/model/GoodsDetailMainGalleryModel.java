/*
 * Holds one image of the main goods gallery, its id and full image link, and moves both through a
 * Parcel as an int followed by a string.
 */
package com.selritix.jollychic.ui.goods.detailv2.model;

import android.os.Parcel;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * describe: 商品详情主信息图集合 model
 */
public class GoodsDetailMainGalleryModel extends BaseParcelableModel {

    /**
     * 图片id
     */
    private int imgId;
    /**
     * 图片url
     */
    private String wholeImgLink;


    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcelled data holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.imgId);
        dest.writeString(this.wholeImgLink);
    }

    public GoodsDetailMainGalleryModel() {
    }

    /**
     * Reads imgId before wholeImgLink, as writeToParcel writes them; a link written as null comes
     * back as null.
     */
    protected GoodsDetailMainGalleryModel(Parcel in) {
        this.imgId = in.readInt();
        this.wholeImgLink = in.readString();
    }

    /**
     * Rebuilds single images and arrays of them, for example when a list of gallery images is read
     * with createTypedArrayList.
     */
    public static final Creator<GoodsDetailMainGalleryModel> CREATOR = new Creator<GoodsDetailMainGalleryModel>() {
        @Override
        public GoodsDetailMainGalleryModel createFromParcel(Parcel source) {
            return new GoodsDetailMainGalleryModel(source);
        }

        @Override
        public GoodsDetailMainGalleryModel[] newArray(int size) {
            return new GoodsDetailMainGalleryModel[size];
        }
    };
}
