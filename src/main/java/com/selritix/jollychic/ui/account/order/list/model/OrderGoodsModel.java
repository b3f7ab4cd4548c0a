/*
 * Holds one product line of an order in the order list, extending GoodsBaseModel with quantity,
 * price, SKU details, gift type and refund state. The goods mappers fill it, and it moves between
 * components as a Parcelable. writeToParcel and the protected Parcel constructor must handle the
 * same fields in the same order, after the base class has handled its own part. The is* helpers
 * turn the integer isGift and refundStatus codes into yes/no checks, and the image getter adds a
 * configured suffix to the base link on every read.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * <p>Description：订单列表商品对象<br/>
 * <p>
 * <p>
 */

public class OrderGoodsModel extends GoodsBaseModel {

    /**
     * Android calls createFromParcel to rebuild an instance through the protected Parcel
     * constructor, and newArray to size typed arrays.
     */
    public static final Parcelable.Creator<OrderGoodsModel> CREATOR = new Parcelable.Creator<OrderGoodsModel>() {
        @Override
        public OrderGoodsModel createFromParcel(Parcel in) {
            return new OrderGoodsModel(in);
        }

        @Override
        public OrderGoodsModel[] newArray(int size) {
            return new OrderGoodsModel[size];
        }
    };
    private int goodsNumber;//商品数量
    private double goodsPrice;//商品的价格
    private String skuId;//商品skuId
    private String skuValue;//sku信息
    private String skuValueId;
    private String briefSku;//商品sku信息
    private List<Map<String, Object>> briefSkuList;
    private int isGift;//赠品类型，见 isXxx 方法
    private int id;//订单详情表的id
    /**
     * A value of 1 means a refund may be requested; see canApplyForRefund.
     */
    private int refundStatus;
    private String refundName;
    private int returnRecId;//退货记录的ID

    /**
     * Each is* check compares isGift with one fixed code (1, 5, 7, 8, 9, 10 or 11). The codes are
     * distinct, so at most one check returns true, and a code with no helper, such as 0, makes
     * every check return false.
     */
    public boolean isNormalGiftGood(){
        return isGift == 1;
    }

    public boolean isFlashGood(){
        return isGift == 5;
    }

    public boolean isSpecialOfferGood(){
        return isGift == 7;
    }

    public boolean isFreeOfferGood(){
        return isGift == 9;
    }

    public boolean isSpecialDealGood(){
        return isGift == 8;
    }

    public boolean isMemberPackage(){
        return isGift == 10;
    }

    public boolean isOrderGift(){
        return isGift == 11;
    }

    /**
     * Only refundStatus 1 allows a refund request; any other value returns false, including the
     * default 0 of a model built without this field.
     */
    public boolean canApplyForRefund(){
        return refundStatus == 1;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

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

    public String getBriefSku() {
        return briefSku;
    }

    public void setBriefSku(String briefSku) {
        this.briefSku = briefSku;
    }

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

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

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

    /**
     * The result is computed on every call and not cached: the stored base link and the current
     * AppConfigPrefs picture suffix go through GoodsHelper.buildImageName, so a changed suffix
     * shows on the next read.
     */
    @Override
    public String getWholeImgLink() {
        return GoodsHelper.buildImageName(super.getWholeImgLink(), AppConfigPrefs.getInstance().getPicSuffix3());
    }

    public OrderGoodsModel() {
    }

    /**
     * The field order here is the wire format. A new field must be written and read at the same
     * position in the Parcel constructor, or every later value shifts.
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
        // writeList writes the maps element by element, which only works while their values are
        // types that Parcel can write.
        dest.writeList(this.briefSkuList);
        dest.writeInt(this.isGift);
        dest.writeInt(this.id);
        dest.writeInt(this.refundStatus);
        dest.writeString(this.refundName);
        dest.writeInt(this.returnRecId);
    }

    /**
     * Must read the parcel in exactly the order writeToParcel wrote it, beginning with the
     * base-class fields through super(in).
     */
    protected OrderGoodsModel(Parcel in) {
        super(in);
        this.goodsNumber = in.readInt();
        this.goodsPrice = in.readDouble();
        this.skuId = in.readString();
        this.skuValue = in.readString();
        this.skuValueId = in.readString();
        this.briefSku = in.readString();
        // The list is created before readList fills it, so briefSkuList is never null after
        // unparceling; a list that was null when written comes back empty.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.isGift = in.readInt();
        this.id = in.readInt();
        this.refundStatus = in.readInt();
        this.refundName = in.readString();
        this.returnRecId = in.readInt();
    }
}
