/*
 * Describes one goods line in an order and parcels it along with the shared goods fields from
 * GoodsBaseBean. The line data covers count, unit price, SKU data, images, gift flag, its own row
 * id and return state. writeToParcel and the Parcel constructor handle the parent's part first,
 * then this class's fields in one fixed order. OrderDetailBean keeps a list of these and rebuilds
 * it through this class's CREATOR.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.data.entity.goods.base.GoodsBaseBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description: 订单商品信息
 */
public class OrderGoodsBean extends GoodsBaseBean {

    /** 商品数量 */
    private int goodsNumber;
    /** 商品单价 */
    private double goodsPrice;
    /** 商品skuid */
    private String skuId;
    /** sku名称 */
    private String skuValue;
    /** sku规格值id */
    private String skuValueId;
    /** 简述目前主供颜色 */
    private String briefSku;
    /** 订单商品图片 */
    private String wholeImgUrl;
    /** sku值 */
    private List<Map<String, Object>> briefSkuList;
    /** 是否赠品 */
    private int isGift;
    /** 订单商品表ID */
    private int id;
    /** 订单商品大图 */
    private String wholeImgLink;
    /** 退货状态解判 确信收货 */
    private int refundStatus;
    /** 退货状态名称 */
    private String refundName;

    /** 退货商品id */
    private int returnRecId;

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    /**
     * Returns the unit price only; the class computes no line total, which a caller would derive
     * as goodsNumber times goodsPrice, e.g. 3 × 12.5 = 37.5.
     */
    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getSkuValueId() {
        return skuValueId;
    }

    public void setSkuValueId(String skuValueId) {
        this.skuValueId = skuValueId;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    /**
     * Each entry is a generic map from names to values; the class imposes no fixed set of keys.
     */
    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBriefSku() {
        return briefSku;
    }

    public void setBriefSku(String briefSku) {
        this.briefSku = briefSku;
    }

    /**
     * Here the refund status is an int, whereas OrderDetailBean keeps its refundStatus as a String
     * next to a separate int refundStatusCode.
     */
    public int getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(int refundStatus) {
        this.refundStatus = refundStatus;
    }

    public String getRefundName() {
        return refundName;
    }

    public void setRefundName(String refundName) {
        this.refundName = refundName;
    }

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    /**
     * Overrides the GoodsBaseBean accessor to read this class's own wholeImgLink field, which is
     * also the one parcelled below. Any value the parent keeps under that name is not reached
     * through these two methods.
     */
    @Override
    public String getWholeImgLink() {
        return wholeImgLink;
    }

    @Override
    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    /**
     * Leaves briefSkuList null, so getBriefSkuList returns null until set; after unparcelling it
     * is never null because the Parcel constructor always creates a list.
     */
    public OrderGoodsBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parent fields are written first, then these fields; the Parcel constructor reads them in the
     * same order after super(in).
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsNumber);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.skuId);
        dest.writeString(this.skuValue);
        dest.writeString(this.skuValueId);
        dest.writeString(this.briefSku);
        dest.writeString(this.wholeImgUrl);
        // writeList writes each map through Parcel.writeValue, so every value inside the maps must
        // be a type Parcel can write, or writing throws at runtime.
        dest.writeList(this.briefSkuList);
        dest.writeInt(this.isGift);
        dest.writeInt(this.id);
        dest.writeString(this.wholeImgLink);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.refundName);
        dest.writeInt(this.returnRecId);
    }

    protected OrderGoodsBean(Parcel in) {
        super(in);
        this.goodsNumber = in.readInt();
        this.goodsPrice = in.readDouble();
        this.skuId = in.readString();
        this.skuValue = in.readString();
        this.skuValueId = in.readString();
        this.briefSku = in.readString();
        this.wholeImgUrl = in.readString();
        // A fresh list is created before readList fills it, so briefSkuList is never null after
        // unparcelling; a list written as null comes back empty.
        this.briefSkuList = new ArrayList<>();
        in.readList(briefSkuList, Map.class.getClassLoader());
        this.isGift = in.readInt();
        this.id = in.readInt();
        this.wholeImgLink = in.readString();
        this.refundStatus = in.readInt();
        this.refundName = in.readString();
        this.returnRecId = in.readInt();
    }

    /**
     * OrderDetailBean passes this to createTypedArrayList to rebuild its goods list; each element
     * goes through the Parcel constructor above.
     */
    public static final Parcelable.Creator<OrderGoodsBean> CREATOR = new Parcelable.Creator<OrderGoodsBean>() {
        @Override
        public OrderGoodsBean createFromParcel(Parcel source) {
            return new OrderGoodsBean(source);
        }

        @Override
        public OrderGoodsBean[] newArray(int size) {
            return new OrderGoodsBean[size];
        }
    };
}
