/*
 * One SKU of a goods item, made Parcelable: the property values it stands for, its prices, image,
 * promotion countdown, keys, discount text and stock counts. writeToParcel and the protected
 * Parcel constructor move all fourteen fields in the same order, mixing strings, doubles, a long,
 * ints and one list of maps. Each read must use the same type as its write, because the Parcel
 * stores no names or types for these primitives. Getters and setters store values as given, with
 * no checks or conversions.
 */
package com.selritix.jollychic.data.entity.goods.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <BR/>Description: sku实体
 */
public class SkuBean extends BaseParcelableBean {

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<SkuBean> CREATOR = new Parcelable.Creator<SkuBean>() {
        @Override
        public SkuBean createFromParcel(android.os.Parcel source) {
            return new SkuBean(source);
        }

        @Override
        public SkuBean[] newArray(int size) {
            return new SkuBean[size];
        }
    };

    /**
     * Has no doc comment; it is the first value written and read, ahead of skuValue.
     */
    private String recId;
    /** sku对应的属性值 */
    private String skuValue;
    /** 商品价格 */
    private double shopPrice;
    /** 商品促销价 */
    private double promotePrice;
    /** sku对应的商品图片url */
    private String imgUrl;
    /** 促销倒计时 */
    private long promoteCountdown;
    /** 属性值id拼接的结果 */
    private String skuKey;
    /** 简化 sku 字符串 */
    private String briefSku;
    /** 简化 sku 列表 */
    private List<Map<String, Object>> briefSkuList;
    /** 折扣显示文案 */
    private String discountShow;
    /** 是否有库存 */
    private int isStock;
    /** 库存数量 */
    private int stockNum;
    /** 本地库存数量 */
    private int localStockNum;
    /** 限时闪购的价格 */
    private double flashSalePrice;

    public int getLocalStockNum() {
        return localStockNum;
    }

    public void setLocalStockNum(int localStockNum) {
        this.localStockNum = localStockNum;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    /**
     * isStock is an int flag exactly as received, not a boolean; it is passed through unchanged.
     */
    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public String getBriefSku() {
        return briefSku;
    }

    public void setBriefSku(String briefSku) {
        this.briefSku = briefSku;
    }

    public String getSkuKey() {
        return skuKey;
    }

    public void setSkuKey(String skuKey) {
        this.skuKey = skuKey;
    }

    public long getPromoteCountdown() {
        return promoteCountdown;
    }

    public void setPromoteCountdown(long promoteCountdown) {
        this.promoteCountdown = promoteCountdown;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    /**
     * Leaves the numbers at zero and the strings and the map list null until the setters fill
     * them.
     */
    public SkuBean() {
    }

    /**
     * Writes fourteen values in declaration order: strings through writeString, the three prices
     * through writeDouble, the countdown through writeLong and the three counts or flags through
     * writeInt.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.recId);
        dest.writeString(this.skuValue);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.promoteCountdown);
        dest.writeString(this.skuKey);
        dest.writeString(this.briefSku);
        // writeList sends each map through Parcel.writeValue, which writes keys and values by
        // their runtime type; a value type that Parcel cannot marshal makes this call throw a
        // RuntimeException.
        dest.writeList(this.briefSkuList);
        dest.writeString(this.discountShow);
        dest.writeInt(this.isStock);
        dest.writeInt(this.stockNum);
        dest.writeInt(this.localStockNum);
        dest.writeDouble(this.flashSalePrice);
    }

    /**
     * Reads back in write order. For example, reading the 8-byte countdown with readInt would take
     * only 4 bytes, so skuKey would start reading from the other 4 and every later field would be
     * shifted.
     */
    protected SkuBean(Parcel in) {
        this.recId = in.readString();
        this.skuValue = in.readString();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.imgUrl = in.readString();
        this.promoteCountdown = in.readLong();
        this.skuKey = in.readString();
        this.briefSku = in.readString();
        // readList fills the list created here rather than returning one, so briefSkuList is never
        // null after unparcelling; a list written as null comes back empty.
        this.briefSkuList = new ArrayList<Map<String, Object>>();
        // The class loader is only needed for Parcelable or Serializable values inside the maps;
        // strings, numbers, lists and nested maps are read without it.
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.discountShow = in.readString();
        this.isStock = in.readInt();
        this.stockNum = in.readInt();
        this.localStockNum = in.readInt();
        this.flashSalePrice = in.readDouble();
    }

}
