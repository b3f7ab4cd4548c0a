/*
 * Models one line item of the shopping bag: identifiers, prices, SKU details, stock and validity
 * codes, and display text for a single good. Callers fill it through setters. The boolean helpers
 * turn the raw integer codes into yes/no answers by comparing them with the constants declared at
 * the top. The object crosses Android components as a Parcelable: writeToParcel and the Parcel
 * constructor handle the same fields in the same order, and CREATOR rebuilds instances from that
 * stream. Only the image setter consults shared app configuration; every other method reads or
 * writes just its own fields.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Status codes from the server are kept as plain ints. Each predicate method compares one field
 * with a single constant below, so any code not listed makes that predicate false.
 */
public class ShoppingGoodModel extends BaseParcelableModel {

    //每个宝贝的当前购买数量最大值
    public static final int MAX_GOOD_NUM = 999;
    //每个宝贝的当前购买数量最小值
    public static final int MIN_GOOD_NUM = 1;
    //普通宝贝
    public static final int GOOD_TYPE_NORMAL = 0;
    //普通赠品
    public static final int GOOD_TYPE_NORMAL_GIFT = 4;
    //自由赠品
    public static final int GOOD_TYPE_FREE_OFFER = 9;
    //内购宝贝
    public static final int GOOD_TYPE_SPECIAL_DEAL = 8;

    //活动宝贝
    private static final int GOOD_TYPE_ACTIVITY = 1;
    //闪购宝贝
    private static final int GOOD_TYPE_FLASH = 2;
    //定补宝贝
    private static final int GOOD_TYPE_STOCK = 3;
    //定补赠品
    private static final int GOOD_TYPE_FINANICE_GIFT = 5;
    //专属优惠宝贝
    private static final int GOOD_TYPE_SPECIAL_OFFER = 7;

    /**
     * Compared with the isStock field (not inStock) by isStock(). Per that field's note, 1 marks a
     * fixed-replenishment good and 0 a normal one.
     */
    private static final int IS_STOCK = 1;
    //缺货
    private static final int OUT_OF_STOCK = 1;
    //已下架
    private static final int OUT_OF_STOCK_GOOD = 2;
    //限时购已经结束
    private static final int OVERDUE_GOOD = 1;
    /**
     * Compared with inStock by isAlreadyStock(). It has the same value 1 as OUT_OF_STOCK, so
     * isAlreadyStock() and isOutOfStock() return the same answer for every inStock value.
     */
    private static final int ALREADY_STOCK = 1;

    private long cartId;//购物车id
    private int goodsId;//商品id
    private String goodsName;//商品名称
    private String goodsSn;//商品sn号
    private double shopPrice;//商品价格
    private double promotePrice;//促销价格
    /**
     * isNormalGiftGood, isFlashGood, isSpecialOfferGood, isFreeOfferGood and isSpecialDealGood
     * each test this field against one distinct constant (4, 2, 7, 9, 8), so at most one of them
     * is true for a given value.
     */
    private int goodsType;//商品类型(GoodsType.GOOD_TYPE_NORMAL：普通宝贝；GoodsType.GOOD_TYPE_FLASH：限时购宝贝；GoodsType.GOOD_TYPE_FREE_OFFER：自由赠品)
    private int orgGoodsType;//商品类型,是否为赠品（0：普通宝贝，1：自由赠品）
    /**
     * Compared by exact equality with MIN_GOOD_NUM, MAX_GOOD_NUM and stockNum. The setter does not
     * clamp, so a value such as 1000 makes isEqualMaxGoodNum false.
     */
    private int goodsNumber;//用户购买数量
    private String skuValue;//非结构化sku的多个属性以逗号隔开
    private String skuValueId;//属性值id（skuValue对应的skuValueId
    private int skuId;//sku_id
    private int inStock;//0：有货，1：缺货
    private int stockNum;//库存数量（实时库存数量）
    private String skuCountryValue;//除了尺寸之外的其他属性值
    private int countDown;//限时购倒数时间（单位：秒）
    private List<Map<String,Object>> briefSkuList;//构造的SKU列表（属性name->value）
    private double inPrice;//采购价格
    private String briefSku;//用于BI统计（非全部sku），eg：S:red
    /**
     * isOverdueGood tests for 1 and isOutOfStockGood for 2; 0 or any other value makes both false.
     */
    private int invalidType;//失效状态（0:有效，1:限时购已经结束，2:已下架）
    private int isStock;//0是正常,1是定补
    private double flashSalePrice;//闪购价格
    private int subObjectId;//赠品对应的商品Id
    /**
     * May be null; it is parcelled as epoch milliseconds, with -1 standing for null.
     */
    private Date addTime;//宝贝加入购物车时间（用于校正，遵循后进为主）
    private int step;
    private double addPrice;//加价购商品价格
    private String url;
    private String wholeImgLink;//图片路径
    private String noticeInfo;//到货提醒文案
    private int maxCount;//定补数量
    private int eventId;//是否同款不同尺寸
    private String sizeType;//尺寸描述
    //商品所在仓库的消息
    private String localDepotMsg;

    /**
     * Leaves every field at its Java default (0, 0.0 or null) until setters run. briefSkuList
     * stays null here, whereas after unparcelling it is always a list.
     */
    public ShoppingGoodModel(){
        super();
    }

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

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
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
        // A non-empty link that already contains the configured picture suffix is stored
        // unchanged. Anything else, including null or an empty string, is passed with that suffix
        // to GoodsHelper.buildImageName and the result is stored. The suffix is read from
        // AppConfigPrefs on every call.
        if (!TextUtils.isEmpty(wholeImgLink)
                && wholeImgLink.contains(AppConfigPrefs.getInstance().getPicSuffix3())) {
            this.wholeImgLink = wholeImgLink;
        } else {
            this.wholeImgLink = GoodsHelper.buildImageName(wholeImgLink,
                    AppConfigPrefs.getInstance().getPicSuffix3());
        }
    }

    public boolean isOutOfStock() {
        return this.inStock == OUT_OF_STOCK;
    }

    public boolean isNormalGiftGood(){
        return this.goodsType == GOOD_TYPE_NORMAL_GIFT;
    }

    public boolean isFlashGood(){
        return this.goodsType == GOOD_TYPE_FLASH;
    }

    public boolean isSpecialOfferGood(){
        return this.goodsType == GOOD_TYPE_SPECIAL_OFFER;
    }

    /**
     * Tests the isStock field, not inStock, and is true only when it equals IS_STOCK (1).
     */
    public boolean isStock(){
        return this.isStock == IS_STOCK;
    }

    public boolean isOverdueGood(){
        return this.invalidType == OVERDUE_GOOD;
    }

    public boolean isOutOfStockGood(){
        return this.invalidType == OUT_OF_STOCK_GOOD;
    }

    public boolean isEqualMinGoodNum(){
        return this.goodsNumber == MIN_GOOD_NUM;
    }

    /**
     * Exact match only: goodsNumber 999 gives true, while 998 or 1000 give false.
     */
    public boolean isEqualMaxGoodNum(){
        return this.goodsNumber == MAX_GOOD_NUM;
    }

    /**
     * Example: goodsNumber 3 with stockNum 3 gives true, and goodsNumber 2 with stockNum 3 gives
     * false. Both fields default to 0, so a freshly constructed instance returns true.
     */
    public boolean isEqualStockNum(){
        return this.goodsNumber == this.stockNum;
    }

    /** 是否是自由赠品 */
    public boolean isFreeOfferGood() {
        return goodsType == GOOD_TYPE_FREE_OFFER;
    }

    public boolean isSpecialDealGood(){
        return goodsType == GOOD_TYPE_SPECIAL_DEAL;
    }
    public boolean isAlreadyStock() {
        return inStock == ALREADY_STOCK;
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

    public String getSizeType() {
        return sizeType;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }

    public String getLocalDepotMsg() {
        return localDepotMsg;
    }

    public void setLocalDepotMsg(String localDepotMsg) {
        this.localDepotMsg = localDepotMsg;
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the parcel format, and the Parcel constructor reads the same fields
        // in the same sequence. Adding, removing or reordering a field in only one place shifts
        // every later value into the wrong field.
        dest.writeLong(this.cartId);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsSn);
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
        // writeList tags each element with its type, so every key and value in the maps must be a
        // type Parcel can write, or writing fails at runtime.
        dest.writeList(this.briefSkuList);
        dest.writeDouble(this.inPrice);
        dest.writeString(this.briefSku);
        dest.writeInt(this.invalidType);
        dest.writeInt(this.isStock);
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.subObjectId);
        // Null is encoded as -1 and read back as null, so a Date whose time is exactly -1 ms also
        // comes back as null.
        dest.writeLong(this.addTime != null ? this.addTime.getTime() : -1);
        dest.writeInt(this.step);
        dest.writeDouble(this.addPrice);
        dest.writeString(this.url);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.noticeInfo);
        dest.writeInt(this.maxCount);
        dest.writeInt(this.orgGoodsType);
        dest.writeInt(this.eventId);
        dest.writeString(this.sizeType);
        dest.writeString(this.localDepotMsg);
    }

    /**
     * Called by CREATOR. It reads values in exactly the order writeToParcel wrote them.
     */
    protected ShoppingGoodModel(Parcel in) {
        this.cartId = in.readLong();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsSn = in.readString();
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
        // A new ArrayList is assigned before readList fills it, so briefSkuList is never null
        // after unparcelling, even if it was null when written.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.inPrice = in.readDouble();
        this.briefSku = in.readString();
        this.invalidType = in.readInt();
        this.isStock = in.readInt();
        this.flashSalePrice = in.readDouble();
        this.subObjectId = in.readInt();
        long tmpAddTime = in.readLong();
        this.addTime = tmpAddTime == -1 ? null : new Date(tmpAddTime);
        this.step = in.readInt();
        this.addPrice = in.readDouble();
        this.url = in.readString();
        // Assigned directly rather than through setWholeImgLink, so the parcelled link is kept
        // without re-checking the suffix.
        this.wholeImgLink = in.readString();
        this.noticeInfo = in.readString();
        this.maxCount = in.readInt();
        this.orgGoodsType = in.readInt();
        this.eventId = in.readInt();
        this.sizeType = in.readString();
        this.localDepotMsg = in.readString();
    }

    /**
     * Android finds this static field by name to rebuild instances. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<ShoppingGoodModel> CREATOR = new Parcelable.Creator<ShoppingGoodModel>() {
        @Override
        public ShoppingGoodModel createFromParcel(Parcel source) {
            return new ShoppingGoodModel(source);
        }

        @Override
        public ShoppingGoodModel[] newArray(int size) {
            return new ShoppingGoodModel[size];
        }
    };
}
