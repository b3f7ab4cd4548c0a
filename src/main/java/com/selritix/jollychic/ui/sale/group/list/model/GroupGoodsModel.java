/*
 * Carries one group-buy product: its name, image link, id, remaining sale count, group member
 * count and two prices. Getters and setters expose the fields. The Parcel support lets the product
 * travel as an entry of GroupGoodsListModel's typed list, which rebuilds each entry through
 * CREATOR.
 */
package com.selritix.jollychic.ui.sale.group.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * Describe：
 * 团购商品信息 model
 */
public class GroupGoodsModel extends BaseParcelableModel {

    /**
     * Used by GroupGoodsListModel's createTypedArrayList to recreate every list entry from the
     * same Parcel stream.
     */
    public static final Parcelable.Creator<GroupGoodsModel> CREATOR = new Parcelable.Creator<GroupGoodsModel>() {
        @Override
        public GroupGoodsModel createFromParcel(Parcel in) {
            return new GroupGoodsModel(in);
        }

        @Override
        public GroupGoodsModel[] newArray(int size) {
            return new GroupGoodsModel[size];
        }
    };

    private String goodsName;
    private String wholeImgLink;
    private int remainSaleNum;
    private int goodsId;
    private int groupMember;
    private double shopPrice;
    private double groupPrice;

    public GroupGoodsModel() {
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public int getRemainSaleNum() {
        return remainSaleNum;
    }

    public void setRemainSaleNum(int remainSaleNum) {
        this.remainSaleNum = remainSaleNum;
    }

    public int getGroupMember() {
        return groupMember;
    }

    public void setGroupMember(int groupMember) {
        this.groupMember = groupMember;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the seven fields in an order that differs from their declaration: link, group
        // price, remaining count, member count, name, id, shop price. Only the constructor below
        // depends on this order.
        dest.writeString(this.wholeImgLink);
        dest.writeDouble(this.groupPrice);
        dest.writeInt(this.remainSaleNum);
        dest.writeInt(this.groupMember);
        dest.writeString(this.goodsName);
        dest.writeInt(this.goodsId);
        dest.writeDouble(this.shopPrice);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them. Reading an int where a
     * double was written would shift every later field, so the two methods must be reordered
     * together or not at all. A string written as null is read back as null.
     */
    protected GroupGoodsModel(Parcel in) {
        this.wholeImgLink = in.readString();
        this.groupPrice = in.readDouble();
        this.remainSaleNum = in.readInt();
        this.groupMember = in.readInt();
        this.goodsName = in.readString();
        this.goodsId = in.readInt();
        this.shopPrice = in.readDouble();
    }
}
