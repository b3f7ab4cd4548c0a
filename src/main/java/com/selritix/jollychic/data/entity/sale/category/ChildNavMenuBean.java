/*
 * Describes one child entry of a category menu: an id, a target with its id, type, name, image,
 * style, link and link type, plus a goods id, trackCode, landPageName and biTrackingCode. It holds
 * plain values only and is parceled field by field, with the Parcel constructor reading the twelve
 * values in the same order writeToParcel writes them. Neither direction calls a superclass method,
 * so only these fields cross the parcel.
 */
package com.selritix.jollychic.data.entity.sale.category;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

/**
 * <pre>
 *     desc   : 分类界面子菜单Bean
 * </pre>
 */
public class ChildNavMenuBean extends BaseParcelableBean {

    /**
     * id is an int and targetId a string, and each is written with its own Parcel type. Mixing
     * them up in one of the two parcel methods would shift every later read.
     */
    private int id;
    /**
     * 三级分类ID
     */
    private String targetId;
    /**
     * 三级分类跳转页面类型
     */
    private int targetType;
    /**
     * 三级分类名称
     */
    private String targetName;
    /**
     * 三级分类图片
     */
    private String targetImg;
    /**
     * 三级分类追踪码
     */
    private String trackCode;
    /**
     * 单品ID
     */
    private int goodsId;
    /**
     * 分类方式
     */
    private int targetStyle;
    /**
     * 跳转链接
     */
    private String targetLink;
    /**
     * 链接类型
     */
    private int linkType;
    /**
     * 落地页统计标志
     */
    private String landPageName;
    /**
     * Written and read last, after landPageName, so a new field can be appended after it in both
     * parcel methods without disturbing the existing order.
     */
    private String biTrackingCode;

    public ChildNavMenuBean() {
    }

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

    /**
     * targetName, targetImg and trackCode are three strings in a row, as are landPageName and
     * biTrackingCode; swapping two of them in just one method would not fail but would hand values
     * to the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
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
     * Mirrors writeToParcel with the type sequence int, string, int, string, string, string, int,
     * int, string, int, string, string, and any change to that sequence must be made in both
     * places.
     */
    protected ChildNavMenuBean(Parcel in) {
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

    /**
     * Rebuilds instances through the protected Parcel constructor; newArray returns an array of
     * nulls of the given size.
     */
    public static final Parcelable.Creator<ChildNavMenuBean> CREATOR = new Parcelable.Creator<ChildNavMenuBean>() {
        @Override
        public ChildNavMenuBean createFromParcel(Parcel source) {
            return new ChildNavMenuBean(source);
        }

        @Override
        public ChildNavMenuBean[] newArray(int size) {
            return new ChildNavMenuBean[size];
        }
    };
}
