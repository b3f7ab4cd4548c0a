/*
 * Parcelable view model for one child menu entry, copied from the server bean by
 * ChildNavMenuMapper and shown by AdapterTwoDivision. The mapper copies the bean fields and then
 * sets index separately, because index is the entry's position in the source list rather than
 * server data. The adapter reads the image and the name for the cell and the id for its tracking
 * code; the whole model is also the cell's tag. writeToParcel and the Parcel constructor move
 * thirteen values in one shared order that starts with index, not the declaration order.
 */
package com.selritix.jollychic.ui.sale.homecategory.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class ChildNavMenuModel extends BaseParcelableModel {

    /**
     * Entry id; the adapter combines it with the two category ids into the cell's tracking code.
     */
    private int id;
    /**
     * A string, unlike the int id, copied as-is from the bean.
     */
    private String targetId;
    private int targetType;
    private String targetName;
    private String targetImg;
    private String trackCode;
    private int goodsId;//商品id
    /**
     * Neighbouring entries with equal values here are grouped by ChildNavMenuMapper into one
     * container.
     */
    private int targetStyle;
    private String targetLink;

    /**
     * Zero-based position among the non-null entries of the source list, assigned by the mapper;
     * it counts across containers, not within one.
     */
    private int index;

    private int linkType;
    private String landPageName;
    private String biTrackingCode;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetImg() {
        return targetImg;
    }

    public void setTargetImg(String targetImg) {
        this.targetImg = targetImg;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getTargetStyle() {
        return targetStyle;
    }

    public void setTargetStyle(int targetStyle) {
        this.targetStyle = targetStyle;
    }

    public String getTargetLink() {
        return targetLink;
    }

    public void setTargetLink(String targetLink) {
        this.targetLink = targetLink;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getLinkType() {
        return linkType;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public String getLandPageName() {
        return landPageName;
    }

    public void setLandPageName(String landPageName) {
        this.landPageName = landPageName;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public ChildNavMenuModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // index is written first, ahead of the declaration order, and the Parcel constructor reads
        // it first too.
        dest.writeInt(this.index);
        dest.writeInt(this.id);
        dest.writeString(this.targetId);
        dest.writeInt(this.targetType);
        dest.writeString(this.targetName);
        dest.writeString(this.targetImg);
        dest.writeString(this.trackCode);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.targetStyle);
        dest.writeString(this.targetLink);
        dest.writeInt(this.linkType);
        dest.writeString(this.landPageName);
        dest.writeString(this.biTrackingCode);
    }

    /**
     * Reads strings and ints in the exact sequence writeToParcel used; a mismatch would shift
     * every later field.
     */
    protected ChildNavMenuModel(Parcel in) {
        this.index = in.readInt();
        this.id = in.readInt();
        this.targetId = in.readString();
        this.targetType = in.readInt();
        this.targetName = in.readString();
        this.targetImg = in.readString();
        this.trackCode = in.readString();
        this.goodsId = in.readInt();
        this.targetStyle = in.readInt();
        this.targetLink = in.readString();
        this.linkType = in.readInt();
        this.landPageName = in.readString();
        this.biTrackingCode = in.readString();
    }

    public static final Parcelable.Creator<ChildNavMenuModel> CREATOR = new Parcelable.Creator<ChildNavMenuModel>() {
        @Override
        public ChildNavMenuModel createFromParcel(Parcel source) {
            // Delegates to the protected Parcel constructor.
            return new ChildNavMenuModel(source);
        }

        @Override
        public ChildNavMenuModel[] newArray(int size) {
            return new ChildNavMenuModel[size];
        }
    };
}
