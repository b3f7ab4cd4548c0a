/*
 * Holds the option data for one product's SKU picker: property and SKU lists, shop, promotional
 * and flash-sale price ranges, stock and local-warehouse flags, and size-guide details. Many
 * values arrive as int flags. The boolean helpers turn them into answers by comparing against 1,
 * or against 0 for stock and 5 for the label type. Two accessors change values on the way through:
 * setWholeImgLink rewrites the image link, and getMaxCount substitutes a default for zero. As a
 * Parcelable, the model writes its own fields after those of BaseRemoteModel and reads them back
 * in the same order.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.util.List;

public class SkuContainerModel extends BaseRemoteModel {
    private List<PropertyModel> propList;
    private List<SkuModel> skuList;
    private String goodsId;
    private String goodsSn;
    private String goodsName;
    private int inStock;
    private double shopPriceMin;
    private double shopPriceMax;
    private double promotePriceMin;
    private double promotePriceMax;
    private String discountShow;
    private int showLocalWarehouse;
    private int depotCoverageAreaId;
    private int selectLocalWarehouse;
    private int catId;
    private int isSizeGuide;
    private int isShowZeroPromotePrice;
    private String wholeImgLink;
    private int maxCount;
    //国内仓名
    private String localWarehouseName;
    //标签：5 --- 闪购
    private int labelType;
    //是否允许购买备货商品
    private int isAllowedLocalWarehouse;
    private double flashSalePriceMax;
    private double flashSalePriceMin;
    /**
     * 闪购、秒杀最大购买数量
     */
    private String maxSaleNumPerIdText;
    private String sizeGuideLink;

    /**
     * True only when the flag is 1 and the lowest promotional price is exactly 0.0. A flag of 1
     * with promotePriceMin 0.01 gives false, and any flag other than 1 gives false whatever the
     * price.
     */
    public boolean isShowZeroPromotePrice() {
        return isShowZeroPromotePrice == 1 && promotePriceMin == 0;
    }

    /**
     * Like the other flag helpers here, only the value 1 counts as true; 0, 2 or -1 all give
     * false.
     */
    public boolean hasSizeGuideInfo() {
        return isSizeGuide == 1;
    }

    public boolean isShowLocalWareHouse() {
        return showLocalWarehouse == 1;
    }

    public boolean isSelectLocalWareHouse() {
        return selectLocalWarehouse == 1;
    }

    /**
     * Any non-zero value, not only 1, is treated as out of stock.
     */
    public boolean isInStock() {
        //0代表有货
        return inStock == 0;
    }

    public boolean isAllowedLocalWarehouse(){
        return isAllowedLocalWarehouse == 1;
    }

    /**
     * 是否是闪购商品
     */
    public boolean isShowCutPrice() {
        // Every other label value returns false, including 0 when the field was never set.
        return labelType == 5;
    }

    public List<PropertyModel> getPropList() {
        return propList;
    }

    public void setPropList(List<PropertyModel> propList) {
        this.propList = propList;
    }

    public int getSelectLocalWarehouse() {
        return selectLocalWarehouse;
    }

    public void setSelectLocalWarehouse(int selectLocalWarehouse) {
        this.selectLocalWarehouse = selectLocalWarehouse;
    }

    public int getDepotCoverageAreaId() {
        return depotCoverageAreaId;
    }

    public void setDepotCoverageAreaId(int depotCoverageAreaId) {
        this.depotCoverageAreaId = depotCoverageAreaId;
    }

    public int getShowLocalWarehouse() {
        return showLocalWarehouse;
    }

    public void setShowLocalWarehouse(int showLocalWarehouse) {
        this.showLocalWarehouse = showLocalWarehouse;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public double getPromotePriceMax() {
        return promotePriceMax;
    }

    public void setPromotePriceMax(double promotePriceMax) {
        this.promotePriceMax = promotePriceMax;
    }

    public double getPromotePriceMin() {
        return promotePriceMin;
    }

    public void setPromotePriceMin(double promotePriceMin) {
        this.promotePriceMin = promotePriceMin;
    }

    public double getShopPriceMax() {
        return shopPriceMax;
    }

    public void setShopPriceMax(double shopPriceMax) {
        this.shopPriceMax = shopPriceMax;
    }

    public double getShopPriceMin() {
        return shopPriceMin;
    }

    public void setShopPriceMin(double shopPriceMin) {
        this.shopPriceMin = shopPriceMin;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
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

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public List<SkuModel> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuModel> skuList) {
        this.skuList = skuList;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public int getIsSizeGuide() {
        return isSizeGuide;
    }

    public void setIsSizeGuide(int isSizeGuide) {
        this.isSizeGuide = isSizeGuide;
    }

    public int getIsShowZeroPromotePrice() {
        return isShowZeroPromotePrice;
    }

    public void setIsShowZeroPromotePrice(int isShowZeroPromotePrice) {
        this.isShowZeroPromotePrice = isShowZeroPromotePrice;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        // The link is rewritten on every set. The AppConfigPrefs picture suffix and the incoming
        // link go through GoodsHelper.buildImageName, and only that result is stored, so
        // getWholeImgLink returns the built name rather than the raw value passed in.
        String type = AppConfigPrefs.getInstance().getPicSuffix3();
        this.wholeImgLink = GoodsHelper.buildImageName(wholeImgLink, type);
    }

    public int getMaxCount() {
        // Zero is replaced by 999: maxCount 0 yields 999, while 5 yields 5. Negative values pass
        // through unchanged. The field itself keeps 0, so writeToParcel writes 0 and the
        // unparceled copy applies the same substitution.
        return maxCount == 0 ? 999 : maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public String getLocalWarehouseName() {
        return localWarehouseName;
    }

    public void setLocalWarehouseName(String localWarehouseName) {
        this.localWarehouseName = localWarehouseName;
    }

    public int getLabelType() {
        return labelType;
    }

    public void setLabelType(int labelType) {
        this.labelType = labelType;
    }

    public int getIsAllowedLocalWarehouse() {
        return isAllowedLocalWarehouse;
    }

    public void setIsAllowedLocalWarehouse(int isAllowedLocalWarehouse) {
        this.isAllowedLocalWarehouse = isAllowedLocalWarehouse;
    }

    public String getSizeGuideLink() {
        return sizeGuideLink;
    }

    public void setSizeGuideLink(String sizeGuideLink) {
        this.sizeGuideLink = sizeGuideLink;
    }

    public double getFlashSalePriceMax() {
        return flashSalePriceMax;
    }

    public void setFlashSalePriceMax(double flashSalePriceMax) {
        this.flashSalePriceMax = flashSalePriceMax;
    }

    public double getFlashSalePriceMin() {
        return flashSalePriceMin;
    }

    public void setFlashSalePriceMin(double flashSalePriceMin) {
        this.flashSalePriceMin = flashSalePriceMin;
    }

    public String getMaxSaleNumPerIdText() {
        return maxSaleNumPerIdText;
    }

    public void setMaxSaleNumPerIdText(String maxSaleNumPerIdText) {
        this.maxSaleNumPerIdText = maxSaleNumPerIdText;
    }

    /**
     * Used by the mapper's createModel. All fields start at Java defaults, so both lists stay null
     * until they are set.
     */
    public SkuContainerModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first, and the Parcel constructor calls super(in) first. Every
        // field below must be read back in exactly this order and with the same type.
        super.writeToParcel(dest, flags);
        // writeTypedList records a null list as a marker, and createTypedArrayList returns null
        // for it. A null propList or skuList therefore comes back as null, not as an empty list.
        dest.writeTypedList(this.propList);
        dest.writeTypedList(this.skuList);
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsName);
        dest.writeInt(this.inStock);
        dest.writeDouble(this.shopPriceMin);
        dest.writeDouble(this.shopPriceMax);
        dest.writeDouble(this.promotePriceMin);
        dest.writeDouble(this.promotePriceMax);
        dest.writeString(this.discountShow);
        dest.writeInt(this.showLocalWarehouse);
        dest.writeInt(this.depotCoverageAreaId);
        dest.writeInt(this.selectLocalWarehouse);
        dest.writeInt(this.catId);
        dest.writeInt(this.isSizeGuide);
        dest.writeInt(this.isShowZeroPromotePrice);
        dest.writeString(this.wholeImgLink);
        dest.writeInt(this.maxCount);
        dest.writeString(this.localWarehouseName);
        dest.writeInt(this.labelType);
        dest.writeInt(this.isAllowedLocalWarehouse);
        dest.writeDouble(this.flashSalePriceMax);
        dest.writeDouble(this.flashSalePriceMin);
        dest.writeString(this.maxSaleNumPerIdText);
        dest.writeString(this.sizeGuideLink);
    }

    /**
     * Fields are assigned directly here rather than through the setters, so the stored
     * wholeImgLink is not passed through buildImageName a second time after unparceling.
     */
    protected SkuContainerModel(Parcel in) {
        super(in);
        this.propList = in.createTypedArrayList(PropertyModel.CREATOR);
        this.skuList = in.createTypedArrayList(SkuModel.CREATOR);
        this.goodsId = in.readString();
        this.goodsSn = in.readString();
        this.goodsName = in.readString();
        this.inStock = in.readInt();
        this.shopPriceMin = in.readDouble();
        this.shopPriceMax = in.readDouble();
        this.promotePriceMin = in.readDouble();
        this.promotePriceMax = in.readDouble();
        this.discountShow = in.readString();
        this.showLocalWarehouse = in.readInt();
        this.depotCoverageAreaId = in.readInt();
        this.selectLocalWarehouse = in.readInt();
        this.catId = in.readInt();
        this.isSizeGuide = in.readInt();
        this.isShowZeroPromotePrice = in.readInt();
        this.wholeImgLink = in.readString();
        this.maxCount = in.readInt();
        this.localWarehouseName = in.readString();
        this.labelType = in.readInt();
        this.isAllowedLocalWarehouse = in.readInt();
        this.flashSalePriceMax = in.readDouble();
        this.flashSalePriceMin = in.readDouble();
        this.maxSaleNumPerIdText = in.readString();
        this.sizeGuideLink = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the model from a Parcel. It delegates to the
     * protected constructor, and newArray only allocates an array of nulls.
     */
    public static final Parcelable.Creator<SkuContainerModel> CREATOR = new Parcelable.Creator<SkuContainerModel>() {
        @Override
        public SkuContainerModel createFromParcel(Parcel source) {
            return new SkuContainerModel(source);
        }

        @Override
        public SkuContainerModel[] newArray(int size) {
            return new SkuContainerModel[size];
        }
    };

}
