/*
 * Describes one image of a goods item's gallery and passes it through a Parcel: the owning goods
 * id, an image id, large, thumbnail and original image addresses, a description and a wholeImgLink
 * string. writeToParcel writes two ints and then five strings, and the Parcel constructor reads
 * them back in the same order.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 商品相册
 */
public class GoodsDetailGallery extends BaseParcelableModel{

    private int goodsId;//		int	商品ID
    private int imgId;//		int	图片ID
    private String imgUrl;//		string	大图
    private String thumbUrl;//		string	缩略图
    private String imgDesc;//		string	图片描述
    private String imgOriginal;//		string	原始图

    /**
     * This field is last in both the write and the read sequence. Any field added later must take
     * the same position in both places.
     */
    private String wholeImgLink;
    public GoodsDetailGallery() {
    }

    /**
     * Five of the values are strings, so a wrong read order still runs without error but puts, for
     * example, the thumbnail address into imgUrl. Only matching the write order keeps each string
     * in its field.
     */
    public GoodsDetailGallery(Parcel in) {
        goodsId = in.readInt();
        imgId = in.readInt();
        imgUrl = in.readString();
        thumbUrl = in.readString();
        imgDesc = in.readString();
        imgOriginal = in.readString();
        wholeImgLink = in.readString();
    }

    /**
     * Parcel helpers such as createTypedArrayList or readParcelable use this to rebuild gallery
     * entries. newArray makes an array of nulls.
     */
    public static final Parcelable.Creator<GoodsDetailGallery> CREATOR = new Parcelable.Creator<GoodsDetailGallery>() {
        @Override
        public GoodsDetailGallery createFromParcel(Parcel source) {
            return new GoodsDetailGallery(source);
        }

        @Override
        public GoodsDetailGallery[] newArray(int size) {
            return new GoodsDetailGallery[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(goodsId);
        dest.writeInt(imgId);
        dest.writeString(imgUrl);
        dest.writeString(thumbUrl);
        dest.writeString(imgDesc);
        dest.writeString(imgOriginal);
        dest.writeString(wholeImgLink);
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public String getImgOriginal() {
        return imgOriginal;
    }

    public void setImgOriginal(String imgOriginal) {
        this.imgOriginal = imgOriginal;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }
}
