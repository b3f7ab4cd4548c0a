/*
 * Holds one cart item's data (ids, name, prices, SKU choice, stock figures, image links and
 * notices), each behind a plain getter and setter with no checks. Instances are Parcelable:
 * writeToParcel writes every field in one fixed sequence, the protected Parcel constructor reads
 * them back in that same sequence, and CREATOR is how Android rebuilds them. The parcel sequence
 * is not the declaration order of the fields. Any field added or moved must therefore be changed
 * at the same position in both methods.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Description  购物车商品
 */
public class CartGoodBean extends BaseParcelableModel {
    /**
     * Android finds this static field by name when unparcelling. createFromParcel hands the parcel
     * to the protected constructor, and newArray only allocates an array of the requested size
     * with every slot null.
     */
    public static final Parcelable.Creator<CartGoodBean> CREATOR = new Parcelable.Creator<CartGoodBean>() {
        @Override
        public CartGoodBean createFromParcel(Parcel in) {
            return new CartGoodBean(in);
        }

        @Override
        public CartGoodBean[] newArray(int size) {
            return new CartGoodBean[size];
        }
    };
    /**
     * Parcelled with writeLong/readLong, unlike the int ids. Reading it with readInt would shift
     * every value that follows.
     */
    private long cartId;
    private int goodsId;
    private int subObjectId;
    private String goodsName;
    private String goodsSn;
    private String wholeImgLink;
    private String wholeImgUrl;
    private double shopPrice;
    private double promotePrice;
    private int goodsType;
    private int orgGoodsType;
    private int goodsNumber;
    private String skuValue;
    private String skuValueId;
    private int skuId;
    private int inStock;
    private int stockNum;
    private String skuCountryValue;
    private int countDown;
    /**
     * Map values are loosely typed. Parcel.writeValue marshals each one, so a value of a type
     * Parcel cannot handle makes writeToParcel throw a RuntimeException.
     */
    private List<Map<String, Object>> skuList;
    private List<Map<String, Object>> briefSkuList;
    private String goodsThumb;
    private String imgUrl;
    private double inPrice;
    private String briefSku;
    private int invalidType;
    private int isStock;
    private String size;
    private String sizeType;
    private String color;
    private double goodsWeight;
    private double flashSalePrice;
    /**
     * Crosses the parcel as epoch milliseconds, with -1 standing for a null date.
     */
    private Date addTime;
    private int step;
    private double addPrice;
    private String url;
    private String noticeInfo;
    private int maxCount;
    private int eventId;
    private String localDepotMsg;

    public long getCartId() {
        return cartId;
    }

    public void setCartId(long cartId) {
        this.cartId = cartId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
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

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public String getSkuCountryValue() {
        return skuCountryValue;
    }

    public void setSkuCountryValue(String skuCountryValue) {
        this.skuCountryValue = skuCountryValue;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public List<Map<String, Object>> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<Map<String, Object>> skuList) {
        this.skuList = skuList;
    }

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getInPrice() {
        return inPrice;
    }

    public void setInPrice(double inPrice) {
        this.inPrice = inPrice;
    }

    public String getBriefSku() {
        return briefSku;
    }

    public void setBriefSku(String briefSku) {
        this.briefSku = briefSku;
    }

    public int getInvalidType() {
        return invalidType;
    }

    public void setInvalidType(int invalidType) {
        this.invalidType = invalidType;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public double getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(double goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getSubObjectId() {
        return subObjectId;
    }

    public void setSubObjectId(int subObjectId) {
        this.subObjectId = subObjectId;
    }

    public Date getAddTime() {
        return addTime;
    }

    public void setAddTime(Date addTime) {
        this.addTime = addTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public String getNoticeInfo() {
        return noticeInfo;
    }

    public void setNoticeInfo(String noticeInfo) {
        this.noticeInfo = noticeInfo;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public int getOrgGoodsType() {
        return orgGoodsType;
    }

    public void setOrgGoodsType(int orgGoodsType) {
        this.orgGoodsType = orgGoodsType;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    /**
     * Leaves every number at 0 and every reference null until the caller fills the fields through
     * setters.
     */
    public CartGoodBean() {
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    /**
     * Returns 0 because no field holds a file descriptor, which is the only thing this value
     * reports.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in exactly the order the Parcel constructor reads. flags is not passed on because
     * nothing nested is written with writeParcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.cartId);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSn);
        dest.writeString(this.wholeImgUrl);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.goodsNumber);
        dest.writeString(this.skuValue);
        dest.writeString(this.skuValueId);
        dest.writeInt(this.skuId);
        dest.writeInt(this.inStock);
        dest.writeInt(this.stockNum);
        dest.writeString(this.skuCountryValue);
        dest.writeInt(this.countDown);
        // writeList stores the size (-1 for a null list) and then each map through writeValue.
        dest.writeList(this.skuList);
        dest.writeList(this.briefSkuList);
        dest.writeString(this.goodsThumb);
        dest.writeString(this.imgUrl);
        dest.writeDouble(this.inPrice);
        dest.writeString(this.briefSku);
        dest.writeInt(this.invalidType);
        dest.writeInt(this.isStock);
        dest.writeString(this.size);
        dest.writeString(this.color);
        dest.writeDouble(this.goodsWeight);
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.subObjectId);
        // Keeps a long in this slot even when there is no date. A set date writes its getTime()
        // value; a null one writes -1, which the constructor turns back into null.
        dest.writeLong(null != addTime ? addTime.getTime() : -1L);
        dest.writeInt(this.step);
        dest.writeDouble(this.addPrice);
        dest.writeString(this.url);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.noticeInfo);
        dest.writeInt(this.maxCount);
        dest.writeInt(this.orgGoodsType);
        dest.writeInt(this.eventId);
        dest.writeString(this.sizeType);
        // Last value in the stream, so a new field appended after it must also be read after
        // localDepotMsg in the constructor.
        dest.writeString(this.localDepotMsg);
    }

    /**
     * Rebuilds an item from a parcel made by writeToParcel, reading each value with the matching
     * type and in the same order. One misplaced read misassigns that value and every value after
     * it.
     */
    protected CartGoodBean(Parcel in) {
        this.cartId = in.readLong();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsSn = in.readString();
        this.wholeImgUrl = in.readString();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.goodsType = in.readInt();
        this.goodsNumber = in.readInt();
        this.skuValue = in.readString();
        this.skuValueId = in.readString();
        this.skuId = in.readInt();
        this.inStock = in.readInt();
        this.stockNum = in.readInt();
        this.skuCountryValue = in.readString();
        this.countDown = in.readInt();
        // readList appends into the list it is given, so a fresh ArrayList is made first. A list
        // written as null (size -1) comes back here as an empty list, not null.
        this.skuList = new ArrayList<>();
        in.readList(this.skuList, Map.class.getClassLoader());
        // Same pattern as skuList: a null briefSkuList returns as an empty list.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.goodsThumb = in.readString();
        this.imgUrl = in.readString();
        this.inPrice = in.readDouble();
        this.briefSku = in.readString();
        this.invalidType = in.readInt();
        this.isStock = in.readInt();
        this.size = in.readString();
        this.color = in.readString();
        this.goodsWeight = in.readDouble();
        this.flashSalePrice = in.readDouble();
        this.subObjectId = in.readInt();
        // -1 is the null marker from writeToParcel; any other value becomes a Date with those
        // milliseconds.
        long tmpAddTime = in.readLong();
        this.addTime = tmpAddTime == -1 ? null : new Date(tmpAddTime);
        this.step = in.readInt();
        this.addPrice = in.readDouble();
        this.url = in.readString();
        this.wholeImgLink = in.readString();
        this.noticeInfo = in.readString();
        this.maxCount = in.readInt();
        this.orgGoodsType = in.readInt();
        this.eventId = in.readInt();
        this.sizeType = in.readString();
        this.localDepotMsg = in.readString();
    }

    /**
     * The accessors sit after the constructors, but localDepotMsg is still parcelled, as the final
     * value.
     */
    public String getLocalDepotMsg() {
        return localDepotMsg;
    }

    public void setLocalDepotMsg(String localDepotMsg) {
        this.localDepotMsg = localDepotMsg;
    }
}
