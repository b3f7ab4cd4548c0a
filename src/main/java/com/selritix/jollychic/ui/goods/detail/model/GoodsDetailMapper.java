/*
 * Turns the goods-detail server response into the app's remote model. createModel returns a new,
 * empty GoodsDetailRemoteModel. transformSelf fills that model's goods detail from the response
 * bean's nested GoodsDetailBean, copied field by field through transformBean.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.mapper.BaseServerMapper;
import com.selritix.jollychic.data.entity.goods.detail.GoodsDetailBean;
import com.selritix.jollychic.data.entity.goods.detail.GoodsDetailRemoteBean;

/**
 * <b>功能：</b>商品详情API 请求返回转换器<br>
 */
public class GoodsDetailMapper extends BaseServerMapper<GoodsDetailRemoteBean, GoodsDetailRemoteModel> {

    @NonNull
    @Override
    protected GoodsDetailRemoteModel createModel() {
        return new GoodsDetailRemoteModel();
    }

    /**
     * Sets only the goods-detail part of the model.
     */
    @Override
    protected void transformSelf(@NonNull GoodsDetailRemoteBean remoteBean, @NonNull GoodsDetailRemoteModel goodsDetailRemoteModel) {
        // The nested bean may be null here, but transformBean still returns a model. A response
        // with no goods detail therefore yields an empty GoodsDetailModel rather than a null goods
        // detail.
        goodsDetailRemoteModel.setGoodsDetail(transformBean(remoteBean.getGoodsDetail()));
    }

    /**
     * Copies every value straight from a bean getter to the model setter of the same name, with no
     * conversion, validation or default added here. The model's shape mirrors the server bean one
     * to one.
     */
    private GoodsDetailModel transformBean(GoodsDetailBean bean) {
        GoodsDetailModel model = new GoodsDetailModel();
        // A null bean skips every copy, and the new model keeps whatever values its own
        // constructor and field defaults give.
        if (bean != null) {
            model.setGoodsId(bean.getGoodsId());
            model.setGoodsSn(bean.getGoodsSn());
            model.setGoodsName(bean.getGoodsName());
            model.setShopPrice(bean.getShopPrice());
            model.setPromotePrice(bean.getPromotePrice());
            model.setGoodsDescription(bean.getGoodsDescription());
            model.setInStock(bean.getInStock());
            model.setLikeCount(bean.getLikeCount());
            model.setGoodsGallery(bean.getGoodsGallery());
            model.setGoodsURL(bean.getGoodsURL());
            model.setShopPriceMin(bean.getShopPriceMin());
            model.setShopPriceMax(bean.getShopPriceMax());
            model.setPromotePriceMin(bean.getPromotePriceMin());
            model.setPromotePriceMax(bean.getPromotePriceMax());
            model.setFlashSale(bean.getFlashSale());
            model.setAddBagTip(bean.getAddBagTip());
            model.setPromotionInfoList(bean.getPromotionInfoList());
            model.setFreeShippingInfo(bean.getFreeShippingInfo());
            model.setSupportCOD(bean.getSupportCOD());
            model.setReturnInfo(bean.getReturnInfo());
            model.setSpecialOffer(bean.getSpecialOffer());
            model.setDiscountShow(bean.getDiscountShow());
            model.setIsLike(bean.getIsLike());
            model.setGoodsDescList(bean.getGoodsDescList());
            model.setImgTextDetail(bean.getImgTextDetail());
            model.setCommentNum(bean.getCommentNum());
            model.setCatId(bean.getCatId());
            model.setIsSizeGuide(bean.getIsSizeGuide());
            model.setIsHaveAd(bean.getIsHaveAd());
            model.setBrandName(bean.getBrandName());
            model.setSiteId(bean.getSiteId());
            model.setGoodsSalePointFirst(bean.getGoodsSalePointFirst());
            model.setGoodsSalePointSecond(bean.getGoodsSalePointSecond());
            model.setGoodsStock(bean.getGoodsStock());
            model.setIsShowUserGift(bean.getIsShowUserGift());
            // Object and list values such as the SKU info, gallery and promotion lists are handed
            // over through the setters exactly as the getters return them.
            model.setSkuInfo(bean.getSkuInfo());
            model.setUserGiftUrl(bean.getUserGiftUrl());
            model.setBrandId(bean.getBrandId());
            model.setNoticeInfoList(bean.getNoticeInfoList());
            model.setSingleGoodsDisplayType(bean.getSingleGoodsDisplayType());
            model.setActivityImgUrl(bean.getActivityImgUrl());
            model.setShopId(bean.getShopId());
            model.setImgTextDetailType(bean.getImgTextDetailType());
            model.setPurchaseLabel(bean.getPurchaseLabel());
            model.setDepotCoverageAreaShippingInfo(bean.getDepotCoverageAreaShippingInfo());
            model.setPurchaseImgUrl(bean.getPurchaseImgUrl());
            model.setLabels(bean.getLabels());
            model.setPaymentMode(bean.getPaymentMode());
            model.setPaymentLink(bean.getPaymentLink());
            model.setSizeGuideLink(bean.getSizeGuideLink());
            model.setReturnRefundTitle(bean.getReturnRefundTitle());
            model.setReturnRefundLink(bean.getReturnRefundLink());
            model.setIsSupportReturnRefund(bean.getIsSupportReturnRefund());
            model.setChannelInfo(bean.getChannelInfo());
            model.setUserRolePromotionMsgOne(bean.getUserRolePromotionMsgOne());
            model.setUserRolePromotionMsgTwo(bean.getUserRolePromotionMsgTwo());
            model.setPresaleInfo(bean.getPresaleInfo());
            // This is the last copied field. Any field later added to GoodsDetailBean needs its
            // own getter-to-setter line in this block, or it never reaches the model.
            model.setIsLimitAddBag(bean.getIsLimitAddBag());
        }
        // Returns a model on both paths, so callers of transformBean never receive null.
        return model;
    }
}
