/*
 * Carries the SKU-selection data of one product: its property list and SKU list, identity strings,
 * several min/max price pairs, stock and local-warehouse flags, size-guide settings and a
 * purchase-limit text, each behind a plain getter and setter. It moves between Android components
 * as a Parcelable. writeToParcel first lets BaseRemoteBean write its own state, then writes all 28
 * fields in a fixed sequence. The Parcel constructor, reached through CREATOR, calls super(in) and
 * reads them back in that same sequence. The two lists are nested Parcelables rebuilt with
 * PropertyBean.CREATOR and SkuBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.goods.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

/**
 * 类描述：数据处理类，sku body属性
 * Description: SkuContainerBean
 */
public class SkuContainerBean extends BaseRemoteBean {
    /**
     * Android looks this field up by name when unmarshalling, so it must stay public, static and
     * named CREATOR.
     */
    public static final Parcelable.Creator<SkuContainerBean> CREATOR = new Parcelable.Creator<SkuContainerBean>() {
        @Override
        public SkuContainerBean createFromParcel(Parcel source) {
            // Hands the whole Parcel to the protected constructor, which does all the field
            // reading.
            return new SkuContainerBean(source);
        }

        @Override
        public SkuContainerBean[] newArray(int size) {
            // Only allocates the array; for size 3 it returns an array of three null slots.
            return new SkuContainerBean[size];
        }
    };
    /**
     * Written with writeTypedList, so a null list travels as a null marker and comes back null
     * rather than empty.
     */
    private List<PropertyBean> propList;
    /**
     * One SkuBean per entry, rebuilt through SkuBean.CREATOR on the reading side.
     */
    private List<SkuBean> skuList;
    private String goodsId;//商品id
    private String goodsSn;//商品sn
    private String goodsName;
    private String imgUrl;//商品图片
    private int inStock;//是否有货
    private double flashSalePrice;//抢购价格
    private double shopPriceMin;//最小的商品市场售价
    private double shopPriceMax;//最大的商品市场售价
    private double promotePriceMin;//最小商品促销价格
    private double promotePriceMax;//最大商品促销价格

    private String discountShow;//商品促销折扣标签

    private int showLocalWarehouse;//是否显示本地仓库
    private int depotCoverageAreaId;//本地仓库的展示地区ID
    private int selectLocalWarehouse;//是否选择了本地发货
    private int catId;//三级类目id 例如对应：Dresses

    private int isSizeGuide;//如果isSizeGuide不为0，表示显示size guide,0不显示
    private int isShowZeroPromotePrice;//是否展示0值促销价格
    private String wholeImgLink;//sku颜色选择块缺省图（商品详情页颜色选择块）

    /**
     * Plain int with no bound check in the setter; a bean made with the default constructor holds
     * 0 here.
     */
    private int maxCount;

    private String localWarehouseName;//当前地区表示的发货地名称

    /**
     * Stored and parcelled as a raw int; this class gives its values no meaning of its own.
     */
    private int labelType;

    private int isAllowedLocalWarehouse;//是否支持本地仓库发货
    private String sizeGuideLink;//尺码指南链接
    private double flashSalePriceMax;//商品参与活动最大价格
    private double flashSalePriceMin;//商品参与活动的最小价格
    private String maxSaleNumPerIdText;//限购提示

    /**
     * Returns the stored reference itself, so changes made to the returned list are also seen by
     * this bean.
     */
    public List<PropertyBean> getPropList() {
        return propList;
    }

    /**
     * Stores the caller's list by reference; a null list is accepted and is later parcelled as
     * null.
     */
    public void setPropList(List<PropertyBean> propList) {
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

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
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

    public List<SkuBean> getSkuList() {
        return skuList;
    }

    public void setSkuList(List<SkuBean> skuList) {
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
        this.wholeImgLink = wholeImgLink;
    }

    public int getMaxCount() {
        return maxCount;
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
     * Leaves every reference field null and every number 0, so getPropList and getSkuList on a
     * fresh bean return null, not empty lists.
     */
    public SkuContainerBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state must go first because the Parcel constructor calls super(in) before reading
        // any field of this class.
        super.writeToParcel(dest, flags);
        // From here on the write order is the wire format: the constructor reads the same 28
        // fields in the same order, and adding or moving a field on one side only shifts every
        // later read.
        dest.writeTypedList(this.propList);
        dest.writeTypedList(this.skuList);
        // writeString accepts null, so a missing id, name or text survives the round trip as null.
        dest.writeString(this.goodsId);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsName);
        dest.writeString(this.imgUrl);
        dest.writeInt(this.inStock);
        // Shop and promote prices are written min then max, but the flash-sale pair at the end is
        // written max then min; the reader mirrors this, so keep each pair's order when editing.
        dest.writeDouble(this.flashSalePrice);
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
        dest.writeString(this.sizeGuideLink);
        // If these two were read in the opposite order, both are doubles, so no error would occur
        // and the max and min values would silently swap.
        dest.writeDouble(this.flashSalePriceMax);
        dest.writeDouble(this.flashSalePriceMin);
        dest.writeString(this.maxSaleNumPerIdText);
    }

    /**
     * Reached through CREATOR.createFromParcel; super(in) consumes the base fields, so the first
     * read here lands on the list written first by writeToParcel.
     */
    protected SkuContainerBean(Parcel in) {
        super(in);
        // createTypedArrayList returns null when a null list was written, so callers of
        // getPropList must still handle null after unparcelling.
        this.propList = in.createTypedArrayList(PropertyBean.CREATOR);
        this.skuList = in.createTypedArrayList(SkuBean.CREATOR);
        this.goodsId = in.readString();
        this.goodsSn = in.readString();
        this.goodsName = in.readString();
        this.imgUrl = in.readString();
        this.inStock = in.readInt();
        this.flashSalePrice = in.readDouble();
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
        this.sizeGuideLink = in.readString();
        this.flashSalePriceMax = in.readDouble();
        this.flashSalePriceMin = in.readDouble();
        this.maxSaleNumPerIdText = in.readString();
    }
}
