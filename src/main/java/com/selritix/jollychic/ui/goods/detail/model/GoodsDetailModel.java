/*
 * Holds the data for one goods detail screen: ids, names, prices with min and max ranges, stock,
 * like and display flags, text and link fields, gallery and description lists, and nested flash
 * sale, sku, shipping, label, channel and presale objects. Getters and setters only store and
 * return fields, and none of them checks or derives a value. writeToParcel and the protected
 * Parcel constructor are a pair that must write and read the same fields in the same order,
 * because a Parcel holds values by position and has no names. CREATOR ties the pair together so
 * Android can rebuild the object, including when GoodsDetailRemoteModel reads it as a nested
 * Parcelable.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.goods.detailv2.model.ChannelInfoModel;
import com.selritix.jollychic.ui.goods.detailv2.model.PresaleInfoModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsPromotionInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * describe：商品详情实体
 */
@SuppressWarnings("unused")
public class GoodsDetailModel extends BaseParcelableModel {

    /**
     * The int flag fields in this class, such as inStock, isLike or isLimitAddBag, are parceled
     * with writeInt and readInt, so whatever int is set survives a round trip unchanged; nothing
     * here limits them to 0 or 1.
     */
    private int goodsId;                    //商品id
    private String goodsSn;                 //goods sn
    private String goodsName;               //goods name
    /**
     * Prices are doubles and are parceled with writeDouble, so fractional values pass through
     * without rounding; nothing here keeps shopPrice within shopPriceMin and shopPriceMax, or
     * promotePrice below shopPrice.
     */
    private double shopPrice;               //商品价格
    private double promotePrice;            //商品促销价格
    private String goodsDescription;        //商品描述
    private int inStock;                    //商品是否有货（1：有货，0：无货）
    private int likeCount;                  //喜欢这个商品的用户数量
    /**
     * List fields may be null: writeTypedList writes a -1 count for null and createTypedArrayList
     * turns that back into null, while an empty list comes back as a new empty ArrayList, so
     * callers must check for null and not only for emptiness.
     */
    private ArrayList<GoodsDetailGallery> goodsGallery;         //商品图集
    private String goodsURL;                //商品详情Url，用于分享
    private double shopPriceMin;            //最小的商品价格
    private double shopPriceMax;            //最大的商品价格
    private double promotePriceMin;         //最小的商品促销价格
    private double promotePriceMax;         //最大的商品促销价格
    /**
     * Nested objects like this one go through writeParcelable and readParcelable, which record the
     * concrete class name, so a null value is restored as null and each nested type needs its own
     * CREATOR.
     */
    private GoodsDetailFlashSaleInfo flashSale; //当前商品的秒杀活动详情
    private String addBagTip;               //加入购物车提示内容
    /**
     * Declared as List, but the Parcel constructor fills it with createTypedArrayList, so after a
     * round trip it is an ArrayList or null, whatever List type the setter was given.
     */
    private List<GoodsPromotionInfo> promotionInfoList;    //商品重要信息列表
    private String freeShippingInfo;        //商品免运费信息
    private String supportCOD;              //商品是否支持货到付款
    private String returnInfo;              //商品退换货信息
    private GoodsDetailForSpecial specialOffer; //商品买一送一信息
    private String discountShow;            //商品折扣信息
    private int isLike;                     //当前用户是否已喜欢商品（1：喜欢，0：不喜欢）
    private ArrayList<GoodsDetailKeyValue> goodsDescList;   //包含商品信息的描述列表
    private String imgTextDetail;           //图文详情
    private int commentNum;                 //评论数量
    private int catId;                      //所属分类id
    private int isSizeGuide;                //该商品是否有尺寸指南
    private int isHaveAd;                   //该商品是否有添加描述底部无对外链接的广告，0:没有，1:有
    private String brandName;               //品牌名称
    private int siteId;                     //国家id
    private String goodsSalePointFirst;     //商品卖点栏目的第一个卖点
    private String goodsSalePointSecond;    //商品卖点栏目的第二个卖点
    private int goodsStock;                 //商品库存
    private int isShowUserGift;             //商品入口
    private GoodsDetailSkuModel skuInfo;    //如果商品有定制下单，且有sku_id

    private String userGiftUrl;             //商品入口链接
    private int brandId;                    //品牌id
    private ArrayList<GoodsNoticeInfoModel> noticeInfoList; //商品风控提示信息
    private int singleGoodsDisplayType;     //0：仅展示普通商品Banner，1：可以显示活动变色区
    private String activityImgUrl;          //活动气泡图标 URL
    private String purchaseLabel;           //发货类型（显示在加入购物车界面和包裹追踪界面，例如：Stock，Depot）
    private DepotCoverageAreaShippingInfoModel depotCoverageAreaShippingInfo;  //仓库覆盖区域的配送信息
    private String purchaseImgUrl;          //发货类型图片
    private int shopId;                     //shop id
    private int imgTextDetailType;          //含图文详情的产品类型（glb产品提示Global Product，china产品提示Express）
    private GoodsDetailLabelModel labels;   //样式标签

    private String paymentMode;             //odm支付方式，针对odm产品
    private String paymentLink;             //odm支付方式链接，针对odm产品
    /**
     * The only boolean field; writeToParcel stores it as one byte, 1 for true and 0 for false, and
     * the Parcel constructor treats any nonzero byte as true.
     */
    private boolean isFromFlashSale;        //是否从秒杀列表进入
    private String sizeGuideLink;           //尺码指南url

    private String returnRefundTitle;       //退换货
    private String returnRefundLink;        //退换货链接
    private int isSupportReturnRefund;      //商品否有退换货信息 0:没有，1:有
    private ChannelInfoModel channelInfo;
    private PresaleInfoModel presaleInfo;

    private String userRolePromotionMsgOne; //海外购代购提示1
    private String userRolePromotionMsgTwo; //海外购代购提示2

    private int isLimitAddBag;              //是否不允许加入购物车 0可以 1不可以

    /**
     * Leaves every field at its Java default: 0 or 0.0 for numbers, false for isFromFlashSale, and
     * null for strings, lists and nested objects, so an unfilled model has null lists, not empty
     * ones.
     */
    public GoodsDetailModel() {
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
     * Returns the stored list itself, not a copy, so changes made through the result alter this
     * model and show up in the next writeToParcel.
     */
    public ArrayList<GoodsDetailGallery> getGoodsGallery() {
        return goodsGallery;
    }

    /**
     * Keeps the caller's list reference as it is, so the caller and this model then share one
     * list.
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
     * Returns the stored list or null; after a Parcel round trip it is an ArrayList, whatever the
     * setter received.
     */
    public List<GoodsPromotionInfo> getPromotionInfoList() {
        return promotionInfoList;
    }

    /**
     * Any List implementation is accepted, but only its elements are parceled, so the List type
     * itself is not kept.
     */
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
        return labels;
    }

    public void setLabels(GoodsDetailLabelModel labels) {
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

    /**
     * Getter and setter drop the is prefix differently: isFromFlashSale() reads and
     * setFromFlashSale(boolean) writes the same field.
     */
    public boolean isFromFlashSale() {
        return isFromFlashSale;
    }

    public void setFromFlashSale(boolean fromFlashSale) {
        isFromFlashSale = fromFlashSale;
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
     * Returns 0, declaring that writeToParcel writes no file descriptors; none of the fields
     * written directly here is one.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes every field declared here in a fixed sequence that the Parcel constructor mirrors
     * line by line; a field added, removed or moved here must change there at the same position,
     * or every later read takes bytes meant for another field and values shift or reading fails.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsSn);
        dest.writeString(this.goodsName);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeString(this.goodsDescription);
        dest.writeInt(this.inStock);
        dest.writeInt(this.likeCount);
        // Writes the element count, then each element through its own writeToParcel; the matching
        // read is createTypedArrayList with GoodsDetailGallery.CREATOR.
        dest.writeTypedList(this.goodsGallery);
        dest.writeString(this.goodsURL);
        dest.writeDouble(this.shopPriceMin);
        dest.writeDouble(this.shopPriceMax);
        dest.writeDouble(this.promotePriceMin);
        dest.writeDouble(this.promotePriceMax);
        // flags is passed on so the nested object is written under the same write flags as this
        // one.
        dest.writeParcelable(this.flashSale, flags);
        dest.writeString(this.addBagTip);
        // Written with writeTypedList like the ArrayList fields, so any List type given to the
        // setter is parceled only by its elements.
        dest.writeTypedList(this.promotionInfoList);
        dest.writeString(this.freeShippingInfo);
        dest.writeString(this.supportCOD);
        dest.writeString(this.returnInfo);
        dest.writeParcelable(this.specialOffer, flags);
        dest.writeString(this.discountShow);
        dest.writeInt(this.isLike);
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
        // skuInfo is written through GoodsDetailSkuModel's own writeToParcel, two ints then a
        // string, inside this parcel.
        dest.writeParcelable(this.skuInfo, flags);
        dest.writeString(this.userGiftUrl);
        dest.writeInt(this.brandId);
        dest.writeTypedList(this.noticeInfoList);
        dest.writeInt(this.singleGoodsDisplayType);
        dest.writeString(this.activityImgUrl);
        // shopId and imgTextDetailType are written here, ahead of purchaseLabel, purchaseImgUrl
        // and depotCoverageAreaShippingInfo although declared after them, and purchaseImgUrl goes
        // before depotCoverageAreaShippingInfo; the constructor reads them in this same sequence,
        // so the write order, not the declaration order, is what both sides must share.
        dest.writeInt(this.shopId);
        dest.writeInt(this.imgTextDetailType);
        dest.writeString(this.purchaseLabel);
        dest.writeString(this.purchaseImgUrl);
        dest.writeParcelable(this.depotCoverageAreaShippingInfo, flags);
        dest.writeParcelable(this.labels, flags);
        dest.writeByte(this.isFromFlashSale ? (byte) 1 : (byte) 0);
        dest.writeString(this.paymentMode);
        dest.writeString(this.paymentLink);
        dest.writeString(this.sizeGuideLink);
        dest.writeString(this.returnRefundTitle);
        dest.writeString(this.returnRefundLink);
        dest.writeInt(this.isSupportReturnRefund);
        // channelInfo and presaleInfo are two separate writeParcelable entries, each with its own
        // class name marker, read back in this same order.
        dest.writeParcelable(this.channelInfo, flags);
        
        dest.writeParcelable(this.presaleInfo, flags);
        dest.writeString(this.userRolePromotionMsgOne);
        dest.writeString(this.userRolePromotionMsgTwo);
        
        // Last value written; anything appended after it must also be read after isLimitAddBag in
        // the Parcel constructor.
        dest.writeInt(this.isLimitAddBag);
    }

    /**
     * Rebuilds the model by reading fields in exactly the order writeToParcel wrote them; the
     * Parcel must hold data written by this class's writeToParcel and be positioned at its first
     * field. It is protected, so outside code goes through CREATOR.
     */
    protected GoodsDetailModel(Parcel in) {
        // For example, goodsId is the first int written, so it is the first int read; a readDouble
        // here instead would consume goodsId together with the length prefix of goodsSn, and every
        // following read would be off.
        this.goodsId = in.readInt();
        this.goodsSn = in.readString();
        this.goodsName = in.readString();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.goodsDescription = in.readString();
        this.inStock = in.readInt();
        this.likeCount = in.readInt();
        // createTypedArrayList reads the count written by writeTypedList and builds each element
        // with GoodsDetailGallery.CREATOR; a -1 count gives null.
        this.goodsGallery = in.createTypedArrayList(GoodsDetailGallery.CREATOR);
        this.goodsURL = in.readString();
        this.shopPriceMin = in.readDouble();
        this.shopPriceMax = in.readDouble();
        this.promotePriceMin = in.readDouble();
        this.promotePriceMax = in.readDouble();
        // The class loader of the declared type loads the class whose name writeParcelable stored,
        // and that class's CREATOR then builds the object.
        this.flashSale = in.readParcelable(GoodsDetailFlashSaleInfo.class.getClassLoader());
        this.addBagTip = in.readString();
        this.promotionInfoList = in.createTypedArrayList(GoodsPromotionInfo.CREATOR);
        this.freeShippingInfo = in.readString();
        this.supportCOD = in.readString();
        this.returnInfo = in.readString();
        this.specialOffer = in.readParcelable(GoodsDetailForSpecial.class.getClassLoader());
        this.discountShow = in.readString();
        this.isLike = in.readInt();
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
        this.skuInfo = in.readParcelable(GoodsDetailSkuModel.class.getClassLoader());
        this.userGiftUrl = in.readString();
        this.brandId = in.readInt();
        this.noticeInfoList = in.createTypedArrayList(GoodsNoticeInfoModel.CREATOR);
        this.singleGoodsDisplayType = in.readInt();
        this.activityImgUrl = in.readString();
        // Read at the same point they were written, ahead of purchaseLabel, to match
        // writeToParcel.
        this.shopId = in.readInt();
        this.imgTextDetailType = in.readInt();
        this.purchaseLabel = in.readString();
        this.purchaseImgUrl = in.readString();
        this.depotCoverageAreaShippingInfo = in.readParcelable(DepotCoverageAreaShippingInfoModel.class.getClassLoader());
        this.labels = in.readParcelable(GoodsDetailLabelModel.class.getClassLoader());
        // Any nonzero byte counts as true; writeToParcel only writes 1 or 0.
        this.isFromFlashSale = in.readByte() != 0;
        this.paymentMode = in.readString();
        this.paymentLink = in.readString();
        this.sizeGuideLink = in.readString();
        this.returnRefundTitle = in.readString();
        this.returnRefundLink = in.readString();
        this.isSupportReturnRefund = in.readInt();
        this.channelInfo = in.readParcelable(ChannelInfoModel.class.getClassLoader());
        
        this.presaleInfo = in.readParcelable(PresaleInfoModel.class.getClassLoader());
        this.userRolePromotionMsgOne = in.readString();
        this.userRolePromotionMsgTwo = in.readString();
        
        // Reading stops after isLimitAddBag, the last value written, leaving the Parcel positioned
        // right after this object for whatever is read next.
        this.isLimitAddBag = in.readInt();
    }

    /**
     * Public static field named CREATOR, which Android looks up by name to rebuild a
     * GoodsDetailModel from a Parcel, for example from readParcelable in GoodsDetailRemoteModel.
     */
    public static final Parcelable.Creator<GoodsDetailModel> CREATOR = new Parcelable.Creator<GoodsDetailModel>() {
        @Override
        public GoodsDetailModel createFromParcel(Parcel source) {
            // Delegates to the protected constructor, which reads every field in order.
            return new GoodsDetailModel(source);
        }

        @Override
        public GoodsDetailModel[] newArray(int size) {
            // Returns an array of the given size with every slot null.
            return new GoodsDetailModel[size];
        }
    };
}
