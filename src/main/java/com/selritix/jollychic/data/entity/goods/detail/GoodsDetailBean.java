/*
 * Holds the data for one goods detail as plain fields with getters and setters, and flattens it
 * into an Android Parcel and back. writeToParcel writes the fields one after another, and the
 * protected Parcel constructor, reached through CREATOR, reads them in the same sequence. A Parcel
 * holds no field names or tags, so each write must match the read at the same position, in order
 * and in type. Nested models and lists are written and rebuilt by their own Parcelable code,
 * through writeParcelable, readParcelable, writeTypedList and createTypedArrayList. Setters store
 * what they are given without checks, and getters return the stored object itself.
 */
package com.selritix.jollychic.data.entity.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.ui.goods.detail.model.DepotCoverageAreaShippingInfoModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailFlashSaleInfo;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailForSpecial;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailGallery;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailKeyValue;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailLabelModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailSkuModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsNoticeInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.ChannelInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PresaleInfoModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsPromotionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情数据实体类
 */

public class GoodsDetailBean extends BaseParcelableBean {

    /**
     * The first value written and the first read, so it heads the flattened layout of this bean.
     */
    private int goodsId;
    private String goodsSn;
    private String goodsName;
    /**
     * Prices are doubles, so they carry binary floating-point rounding, but writeDouble and
     * readDouble carry each value across a Parcel bit for bit.
     */
    private double shopPrice;
    private double promotePrice;
    private String goodsDescription;
    /**
     * Kept as an int, like the other is-prefixed flags below. Nothing in this class limits its
     * value to 0 and 1.
     */
    private int inStock;
    private int likeCount;
    /**
     * Declared as ArrayList, which matches what createTypedArrayList builds when the bean is
     * rebuilt. It is null until set, and stays null across a Parcel.
     */
    private ArrayList<GoodsDetailGallery> goodsGallery;
    private String goodsURL;
    /**
     * The min and max prices are stored apart from shopPrice and promotePrice, exactly as set.
     * Nothing here keeps min at or below max.
     */
    private double shopPriceMin;
    private double shopPriceMax;
    private double promotePriceMin;
    private double promotePriceMax;
    /**
     * Nested Parcelable model, written with writeParcelable. It may be null, and a null comes back
     * as null.
     */
    private GoodsDetailFlashSaleInfo flashSale;
    private String addBagTip;
    /**
     * Declared as List, but rebuilt by createTypedArrayList, which always gives an ArrayList. So a
     * List of another kind set here comes back as an ArrayList after a Parcel round trip.
     */
    private List<GoodsPromotionInfo> promotionInfoList;
    private String freeShippingInfo;
    /**
     * Held as a String, not a flag, and passed through writeString as is, null included.
     */
    private String supportCOD;
    private String returnInfo;
    private GoodsDetailForSpecial specialOffer;
    private String discountShow;
    private int isLike;
    /**
     * Key and value entries, carried through a Parcel the same way as goodsGallery.
     */
    private ArrayList<GoodsDetailKeyValue> goodsDescList;
    private String imgTextDetail;
    private int commentNum;
    private int catId;
    private int isSizeGuide;
    private int isHaveAd;
    private String brandName;
    private int siteId;
    private String goodsSalePointFirst;
    private String goodsSalePointSecond;
    /**
     * A separate int from inStock. The two are stored and parcelled apart, and nothing here ties
     * one to the other.
     */
    private int goodsStock;
    private int isShowUserGift;
    /**
     * Nested model, written with writeParcelable and read back with its own class loader.
     */
    private GoodsDetailSkuModel skuInfo;
    private String userGiftUrl;
    private int brandId;
    private ArrayList<GoodsNoticeInfoModel> noticeInfoList;
    private int singleGoodsDisplayType;
    private String activityImgUrl;
    private String purchaseLabel;
    private String purchaseImgUrl;
    /**
     * Nested model. It is written after purchaseImgUrl even though its getter and setter come
     * first below, and only the write and read order counts.
     */
    private DepotCoverageAreaShippingInfoModel depotCoverageAreaShippingInfo;
    private int shopId;
    private int imgTextDetailType;
    private GoodsDetailLabelModel labels;
    private String paymentMode;
    private String paymentLink;
    private String sizeGuideLink;
    private String returnRefundTitle;
    private String returnRefundLink;
    private int isSupportReturnRefund;
    private ChannelInfoModel channelInfo;
    private String userRolePromotionMsgOne;
    private String userRolePromotionMsgTwo;
    private PresaleInfoModel presaleInfo;
    /**
     * The last value written and the last read. A field added later has to go at the same position
     * in writeToParcel and in the Parcel constructor.
     */
    private int isLimitAddBag;

    /**
     * Leaves every int at 0, every double at 0.0 and every reference at null until the setters are
     * called.
     */
    public GoodsDetailBean() {
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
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

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this bean.
     */
    public ArrayList<GoodsDetailGallery> getGoodsGallery() {
        return goodsGallery;
    }

    /**
     * Keeps the caller's list reference, so later changes by the caller show up here.
     */
    public void setGoodsGallery(ArrayList<GoodsDetailGallery> goodsGallery) {
        this.goodsGallery = goodsGallery;
    }

    public String getGoodsURL() {
        return goodsURL;
    }

    public void setGoodsURL(String goodsURL) {
        this.goodsURL = goodsURL;
    }

    public double getShopPriceMin() {
        return shopPriceMin;
    }

    public void setShopPriceMin(double shopPriceMin) {
        this.shopPriceMin = shopPriceMin;
    }

    public double getShopPriceMax() {
        return shopPriceMax;
    }

    public void setShopPriceMax(double shopPriceMax) {
        this.shopPriceMax = shopPriceMax;
    }

    public double getPromotePriceMin() {
        return promotePriceMin;
    }

    public void setPromotePriceMin(double promotePriceMin) {
        this.promotePriceMin = promotePriceMin;
    }

    public double getPromotePriceMax() {
        return promotePriceMax;
    }

    public void setPromotePriceMax(double promotePriceMax) {
        this.promotePriceMax = promotePriceMax;
    }

    public GoodsDetailFlashSaleInfo getFlashSale() {
        return flashSale;
    }

    public void setFlashSale(GoodsDetailFlashSaleInfo flashSale) {
        this.flashSale = flashSale;
    }

    public String getAddBagTip() {
        return addBagTip;
    }

    public void setAddBagTip(String addBagTip) {
        this.addBagTip = addBagTip;
    }

    /**
     * After a Parcel round trip this returns an ArrayList, whatever List type was set.
     */
    public List<GoodsPromotionInfo> getPromotionInfoList() {
        return promotionInfoList;
    }

    public void setPromotionInfoList(List<GoodsPromotionInfo> promotionInfoList) {
        this.promotionInfoList = promotionInfoList;
    }

    public String getFreeShippingInfo() {
        return freeShippingInfo;
    }

    public void setFreeShippingInfo(String freeShippingInfo) {
        this.freeShippingInfo = freeShippingInfo;
    }

    public String getSupportCOD() {
        return supportCOD;
    }

    public void setSupportCOD(String supportCOD) {
        this.supportCOD = supportCOD;
    }

    public String getReturnInfo() {
        return returnInfo;
    }

    public void setReturnInfo(String returnInfo) {
        this.returnInfo = returnInfo;
    }

    public GoodsDetailForSpecial getSpecialOffer() {
        return specialOffer;
    }

    public void setSpecialOffer(GoodsDetailForSpecial specialOffer) {
        this.specialOffer = specialOffer;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public int getIsLike() {
        return isLike;
    }

    public void setIsLike(int isLike) {
        this.isLike = isLike;
    }

    /**
     * Returns the stored list itself, so changes through it reach this bean.
     */
    public ArrayList<GoodsDetailKeyValue> getGoodsDescList() {
        return goodsDescList;
    }

    public void setGoodsDescList(ArrayList<GoodsDetailKeyValue> goodsDescList) {
        this.goodsDescList = goodsDescList;
    }

    public String getImgTextDetail() {
        return imgTextDetail;
    }

    public void setImgTextDetail(String imgTextDetail) {
        this.imgTextDetail = imgTextDetail;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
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

    public int getIsHaveAd() {
        return isHaveAd;
    }

    public void setIsHaveAd(int isHaveAd) {
        this.isHaveAd = isHaveAd;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public String getGoodsSalePointFirst() {
        return goodsSalePointFirst;
    }

    public void setGoodsSalePointFirst(String goodsSalePointFirst) {
        this.goodsSalePointFirst = goodsSalePointFirst;
    }

    public String getGoodsSalePointSecond() {
        return goodsSalePointSecond;
    }

    public void setGoodsSalePointSecond(String goodsSalePointSecond) {
        this.goodsSalePointSecond = goodsSalePointSecond;
    }

    public int getGoodsStock() {
        return goodsStock;
    }

    public void setGoodsStock(int goodsStock) {
        this.goodsStock = goodsStock;
    }

    public int getIsShowUserGift() {
        return isShowUserGift;
    }

    public void setIsShowUserGift(int isShowUserGift) {
        this.isShowUserGift = isShowUserGift;
    }

    public GoodsDetailSkuModel getSkuInfo() {
        return skuInfo;
    }

    public void setSkuInfo(GoodsDetailSkuModel skuInfo) {
        this.skuInfo = skuInfo;
    }

    public String getUserGiftUrl() {
        return userGiftUrl;
    }

    public void setUserGiftUrl(String userGiftUrl) {
        this.userGiftUrl = userGiftUrl;
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    /**
     * Returns the stored list itself, which may be null when no notices were set or parcelled.
     */
    public ArrayList<GoodsNoticeInfoModel> getNoticeInfoList() {
        return noticeInfoList;
    }

    public void setNoticeInfoList(ArrayList<GoodsNoticeInfoModel> noticeInfoList) {
        this.noticeInfoList = noticeInfoList;
    }

    public int getSingleGoodsDisplayType() {
        return singleGoodsDisplayType;
    }

    public void setSingleGoodsDisplayType(int singleGoodsDisplayType) {
        this.singleGoodsDisplayType = singleGoodsDisplayType;
    }

    public String getActivityImgUrl() {
        return activityImgUrl;
    }

    public void setActivityImgUrl(String activityImgUrl) {
        this.activityImgUrl = activityImgUrl;
    }

    public String getPurchaseLabel() {
        return purchaseLabel;
    }

    public void setPurchaseLabel(String purchaseLabel) {
        this.purchaseLabel = purchaseLabel;
    }

    public DepotCoverageAreaShippingInfoModel getDepotCoverageAreaShippingInfo() {
        return depotCoverageAreaShippingInfo;
    }

    public void setDepotCoverageAreaShippingInfo(DepotCoverageAreaShippingInfoModel depotCoverageAreaShippingInfo) {
        this.depotCoverageAreaShippingInfo = depotCoverageAreaShippingInfo;
    }

    public String getPurchaseImgUrl() {
        return purchaseImgUrl;
    }

    public void setPurchaseImgUrl(String purchaseImgUrl) {
        this.purchaseImgUrl = purchaseImgUrl;
    }

    public int getShopId() {
        return shopId;
    }

    public void setShopId(int shopId) {
        this.shopId = shopId;
    }

    public int getImgTextDetailType() {
        return imgTextDetailType;
    }

    public void setImgTextDetailType(int imgTextDetailType) {
        this.imgTextDetailType = imgTextDetailType;
    }

    public GoodsDetailLabelModel getLabels() {
        return this.labels;
    }

    public void setLabels (GoodsDetailLabelModel labels) {
        this.labels = labels;
    }

    public String getPaymentMode() {
        return paymentMode;
    }

    public void setPaymentMode(String paymentMode) {
        this.paymentMode = paymentMode;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public String getSizeGuideLink() {
        return sizeGuideLink;
    }

    public void setSizeGuideLink(String sizeGuideLink) {
        this.sizeGuideLink = sizeGuideLink;
    }

    public String getReturnRefundTitle() {
        return returnRefundTitle;
    }

    public void setReturnRefundTitle(String returnRefundTitle) {
        this.returnRefundTitle = returnRefundTitle;
    }

    public String getReturnRefundLink() {
        return returnRefundLink;
    }

    public void setReturnRefundLink(String returnRefundLink) {
        this.returnRefundLink = returnRefundLink;
    }

    public int getIsSupportReturnRefund() {
        return isSupportReturnRefund;
    }

    public void setIsSupportReturnRefund(int isSupportReturnRefund) {
        this.isSupportReturnRefund = isSupportReturnRefund;
    }

    public ChannelInfoModel getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(ChannelInfoModel channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getUserRolePromotionMsgOne() {
        return userRolePromotionMsgOne;
    }

    public void setUserRolePromotionMsgOne(String userRolePromotionMsgOne) {
        this.userRolePromotionMsgOne = userRolePromotionMsgOne;
    }

    public String getUserRolePromotionMsgTwo() {
        return userRolePromotionMsgTwo;
    }

    public void setUserRolePromotionMsgTwo(String userRolePromotionMsgTwo) {
        this.userRolePromotionMsgTwo = userRolePromotionMsgTwo;
    }

    public PresaleInfoModel getPresaleInfo() {
        return presaleInfo;
    }

    public void setPresaleInfo(PresaleInfoModel presaleInfo) {
        this.presaleInfo = presaleInfo;
    }

    public int getIsLimitAddBag() {
        return isLimitAddBag;
    }

    public void setIsLimitAddBag(int isLimitAddBag) {
        this.isLimitAddBag = isLimitAddBag;
    }

    /**
     * Part of the Parcelable contract.
     */
    @Override
    public int describeContents() {
        // Returning 0 means the flattened data holds no file descriptors.
        return 0;
    }

    /**
     * Writes only this class's fields, in the order the Parcel constructor reads them. Flags are
     * passed on to each nested writeParcelable, so nested beans see the same write flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // goodsId takes the first int slot, and the constructor's first readInt takes it back.
        dest.writeInt(this.goodsId);
        // Two strings side by side show why order matters. With goodsSn "A1" and goodsName
        // "Dress", swapping these two reads in the constructor would give goodsSn "Dress" with no
        // error.
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsName);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeString(this.goodsDescription);
        dest.writeInt(this.inStock);
        dest.writeInt(this.likeCount);
        // writeTypedList writes -1 for a null list, or else the item count followed by each item's
        // own writeToParcel output. createTypedArrayList reads that marker back.
        dest.writeTypedList(this.goodsGallery);
        dest.writeString(this.goodsURL);
        dest.writeDouble(this.shopPriceMin);
        dest.writeDouble(this.shopPriceMax);
        dest.writeDouble(this.promotePriceMin);
        dest.writeDouble(this.promotePriceMax);
        // writeParcelable writes the class name and then the object's own data. A null reference
        // is written as a null name, so the reader gets null.
        dest.writeParcelable(this.flashSale, flags);
        dest.writeString(this.addBagTip);
        // Any List type is accepted here, but the matching read rebuilds it as an ArrayList.
        dest.writeTypedList(this.promotionInfoList);
        dest.writeString(this.freeShippingInfo);
        dest.writeString(this.supportCOD);
        dest.writeString(this.returnInfo);
        dest.writeParcelable(this.specialOffer, flags);
        dest.writeString(this.discountShow);
        dest.writeInt(this.isLike);
        // Written after isLike and before imgTextDetail. Moving it on one side only would shift
        // every later read.
        dest.writeTypedList(this.goodsDescList);
        dest.writeString(this.imgTextDetail);
        dest.writeInt(this.commentNum);
        dest.writeInt(this.catId);
        dest.writeInt(this.isSizeGuide);
        dest.writeInt(this.isHaveAd);
        dest.writeString(this.brandName);
        dest.writeInt(this.siteId);
        dest.writeString(this.goodsSalePointFirst);
        dest.writeString(this.goodsSalePointSecond);
        dest.writeInt(this.goodsStock);
        dest.writeInt(this.isShowUserGift);
        // skuInfo's own writeToParcel runs in the middle of this stream, so its data must be fully
        // read back by its own CREATOR before userGiftUrl is read.
        dest.writeParcelable(this.skuInfo, flags);
        dest.writeString(this.userGiftUrl);
        dest.writeInt(this.brandId);
        dest.writeTypedList(this.noticeInfoList);
        dest.writeInt(this.singleGoodsDisplayType);
        dest.writeString(this.activityImgUrl);
        dest.writeString(this.purchaseLabel);
        dest.writeString(this.purchaseImgUrl);
        // Sits between purchaseImgUrl and shopId in the stream, and the constructor reads it at
        // the same position.
        dest.writeParcelable(this.depotCoverageAreaShippingInfo, flags);
        dest.writeInt(this.shopId);
        dest.writeInt(this.imgTextDetailType);
        dest.writeParcelable(this.labels, flags);
        dest.writeString(this.paymentMode);
        dest.writeString(this.paymentLink);
        dest.writeString(this.sizeGuideLink);
        dest.writeString(this.returnRefundTitle);
        dest.writeString(this.returnRefundLink);
        dest.writeInt(this.isSupportReturnRefund);
        // Nested model, null allowed, rebuilt with ChannelInfoModel's class loader.
        dest.writeParcelable(this.channelInfo, flags);
        dest.writeString(this.userRolePromotionMsgOne);
        dest.writeString(this.userRolePromotionMsgTwo);
        dest.writeParcelable(this.presaleInfo, flags);
        // The last write. Anything added after it must also be read after isLimitAddBag.
        dest.writeInt(this.isLimitAddBag);
    }

    /**
     * Parcel looks up this public static field by the name CREATOR to rebuild the bean.
     * createFromParcel passes the Parcel to the protected constructor.
     */
    public static final Parcelable.Creator<GoodsDetailBean> CREATOR = new Parcelable.Creator<GoodsDetailBean>() {
        @Override
        public GoodsDetailBean createFromParcel(Parcel source) {
            return new GoodsDetailBean(source);
        }

        @Override
        public GoodsDetailBean[] newArray(int size) {
            // Returns an array of the given size with every slot null, for Parcel code that reads
            // arrays of this type.
            return new GoodsDetailBean[size];
        }
    };

    /**
     * Reads the fields back in exactly writeToParcel's order. Java calls BaseParcelableBean's
     * no-argument constructor implicitly here, so only the fields below come from the Parcel.
     */
    protected GoodsDetailBean(Parcel in) {
        // The read position moves forward with each call. One extra or missing readInt would shift
        // every later field onto the wrong bytes, for example putting part of goodsSn's data into
        // goodsName.
        this.goodsId = in.readInt();
        this.goodsSn = in.readString();
        this.goodsName = in.readString();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.goodsDescription = in.readString();
        this.inStock = in.readInt();
        this.likeCount = in.readInt();
        // Uses GoodsDetailGallery.CREATOR to build each item. It returns null when the writer
        // stored the -1 marker for a null list.
        this.goodsGallery = in.createTypedArrayList(GoodsDetailGallery.CREATOR);
        this.goodsURL = in.readString();
        this.shopPriceMin = in.readDouble();
        this.shopPriceMax = in.readDouble();
        this.promotePriceMin = in.readDouble();
        this.promotePriceMax = in.readDouble();
        // The class loader lets readParcelable load the class whose name writeParcelable stored. A
        // null that was written comes back as null.
        this.flashSale = in.readParcelable(GoodsDetailFlashSaleInfo.class.getClassLoader());
        this.addBagTip = in.readString();
        // Always gives an ArrayList or null, whatever List type was written.
        this.promotionInfoList = in.createTypedArrayList(GoodsPromotionInfo.CREATOR);
        this.freeShippingInfo = in.readString();
        this.supportCOD = in.readString();
        this.returnInfo = in.readString();
        this.specialOffer = in.readParcelable(GoodsDetailForSpecial.class.getClassLoader());
        this.discountShow = in.readString();
        this.isLike = in.readInt();
        // Rebuilt with GoodsDetailKeyValue.CREATOR, right after isLike, as it was written.
        this.goodsDescList = in.createTypedArrayList(GoodsDetailKeyValue.CREATOR);
        this.imgTextDetail = in.readString();
        this.commentNum = in.readInt();
        this.catId = in.readInt();
        this.isSizeGuide = in.readInt();
        this.isHaveAd = in.readInt();
        this.brandName = in.readString();
        this.siteId = in.readInt();
        this.goodsSalePointFirst = in.readString();
        this.goodsSalePointSecond = in.readString();
        this.goodsStock = in.readInt();
        this.isShowUserGift = in.readInt();
        // Reads the whole nested sku data through its own creator, leaving the position at
        // userGiftUrl.
        this.skuInfo = in.readParcelable(GoodsDetailSkuModel.class.getClassLoader());
        this.userGiftUrl = in.readString();
        this.brandId = in.readInt();
        this.noticeInfoList = in.createTypedArrayList(GoodsNoticeInfoModel.CREATOR);
        this.singleGoodsDisplayType = in.readInt();
        this.activityImgUrl = in.readString();
        this.purchaseLabel = in.readString();
        this.purchaseImgUrl = in.readString();
        // Read between purchaseImgUrl and shopId, matching its place in writeToParcel.
        this.depotCoverageAreaShippingInfo = in.readParcelable(DepotCoverageAreaShippingInfoModel.class.getClassLoader());
        this.shopId = in.readInt();
        this.imgTextDetailType = in.readInt();
        this.labels = in.readParcelable(GoodsDetailLabelModel.class.getClassLoader());
        this.paymentMode = in.readString();
        this.paymentLink = in.readString();
        this.sizeGuideLink = in.readString();
        this.returnRefundTitle = in.readString();
        this.returnRefundLink = in.readString();
        this.isSupportReturnRefund = in.readInt();
        this.channelInfo = in.readParcelable(ChannelInfoModel.class.getClassLoader());
        this.userRolePromotionMsgOne = in.readString();
        this.userRolePromotionMsgTwo = in.readString();
        this.presaleInfo = in.readParcelable(PresaleInfoModel.class.getClassLoader());
        // After this read the position sits right after this bean's data. That matters when the
        // bean is nested in another Parcel, as in GoodsDetailRemoteBean, whose later reads
        // continue from here.
        this.isLimitAddBag = in.readInt();
    }

}
