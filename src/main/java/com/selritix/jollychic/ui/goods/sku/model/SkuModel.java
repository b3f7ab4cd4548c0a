/*
 * Holds the data of one SKU (prices, image, promotion countdown and text, stock flags and counts,
 * and a list of string-keyed maps) and carries it between Android components as a Parcelable.
 * Fields are filled through setters or, on the receiving side, by the Parcel constructor that
 * CREATOR calls. That constructor must read the values in exactly the order writeToParcel writes
 * them.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description：SKU信息类
 */

public class SkuModel extends BaseParcelableModel {
    //region属性
    private String recId;
    private String skuValue;
    private double shopPrice;//原价
    private double promotePrice;//促销价
    private String imgUrl;//图片url
    private long promoteCountdown;//促销剩余时间
    private String skuKey;
    private String briefSku;
    private List<Map<String, Object>> skuList;
    private String discountShow;//促销活动展示文字描述
    /**
     * Read as a flag by isSoldStock, where only the value 1 counts as true.
     */
    private int isStock;
    private int stockNum;         //库存量
    /**
     * Kept apart from stockNum; hasLocalStock looks only at this count.
     */
    private int localStockNum;    //本地库存量
    private double flashSalePrice;//限时闪购价
    //endregion

    //region短语句
    /**
     * true：本地有库存，false：本地无库存
     */
    public boolean hasLocalStock() {
        // Strictly positive: a count of 0 or any negative value reports no local stock.
        return localStockNum > 0;
    }

    /**
     * Exact match on 1: values such as 0, 2 or -1 all return false.
     */
    public boolean isSoldStock() {
        return isStock == 1;
    }
    //endregion

    //region数据提供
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

    public List<Map<String, Object>> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<Map<String, Object>> skuList) {
        this.skuList = skuList;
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
    //endregion

    //region其他
    public SkuModel() {
        //空方法
    }
    //endregion

    //region序列化构造
    public static final Parcelable.Creator<SkuModel> CREATOR = new Parcelable.Creator<SkuModel>() {
        // Android calls this when unparceling a SkuModel, for example from an Intent extra or a
        // Bundle.
        @Override
        public SkuModel createFromParcel(Parcel in) {
            return new SkuModel(in);
        }

        @Override
        public SkuModel[] newArray(int size) {
            return new SkuModel[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order and types here are the wire format: each write must line up with the read at the
        // same position in the Parcel constructor. Adding, removing or reordering a field on one
        // side only shifts every later value and corrupts it.
        dest.writeString(recId);
        dest.writeString(skuValue);
        dest.writeDouble(shopPrice);
        dest.writeDouble(promotePrice);
        dest.writeString(imgUrl);
        dest.writeLong(promoteCountdown);
        dest.writeString(skuKey);
        dest.writeString(briefSku);
        // Each element is written through Parcel's generic value writing, so every map value must
        // be a type Parcel can write, or writing fails at runtime.
        dest.writeList(skuList);
        dest.writeString(discountShow);
        dest.writeInt(isStock);
        dest.writeInt(stockNum);
        dest.writeInt(localStockNum);
        dest.writeDouble(flashSalePrice);
    }

    /**
     * Reads the fields back in the same order writeToParcel wrote them.
     */
    protected SkuModel(Parcel in) {
        recId = in.readString();
        skuValue = in.readString();
        shopPrice = in.readDouble();
        promotePrice = in.readDouble();
        imgUrl = in.readString();
        promoteCountdown = in.readLong();
        skuKey = in.readString();
        briefSku = in.readString();
        // The list is created here and readList only appends into it, so skuList is never null
        // after unparceling.
        skuList = new ArrayList<>();
        // The Map class loader is used to rebuild the list elements.
        in.readList(skuList, Map.class.getClassLoader());
        discountShow = in.readString();
        isStock = in.readInt();
        stockNum = in.readInt();
        localStockNum = in.readInt();
        flashSalePrice = in.readDouble();
    }
    //endregion
}
