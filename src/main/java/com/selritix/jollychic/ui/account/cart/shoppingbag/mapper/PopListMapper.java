/*
 * Flattens the sellers in the cart container into the row sequence of the shopping bag list. For
 * each area of a seller that holds goods sets, mapPopList emits an area title, then an area notice
 * when free shipping info exists. Next, for each goods set, it emits an optional promotion row
 * followed by that set's goods rows, and last the area summary. The private helpers each build one
 * kind of row from the current area or goods set, and the seller's pop id goes into the title,
 * notice and goods rows.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.mapper;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.data.entity.account.cart.bean.AreaNoticeInfoBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartContainerBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartGoodsSetBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartPopDataListBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartPromoteInfoBean;
import com.selritix.jollychic.data.entity.account.cart.bean.CartProviderAreaSetBean;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerSummaryModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerTitleNameModel;

import java.util.ArrayList;
import java.util.List;

/**
 * <Pre>
 * Shopping cart list data processing
 * </Pre>
 */
public class PopListMapper {

    @NonNull
    public List<BaseSellerModel> mapPopList(CartContainerBean containerBean) {
        List<BaseSellerModel> models = new ArrayList<>();

        // Null sellers and null areas are skipped, and a null container gives an empty list.
        for (int i = 0; containerBean != null && i < ListUtils.size(containerBean.getPopDataList()); i++) {
            CartPopDataListBean popDataListBean = containerBean.getPopDataList().get(i);
            for (int j = 0; popDataListBean != null && j < ListUtils.size(popDataListBean.getProviderAreaSet()); j++) {
                CartProviderAreaSetBean areaSetBean = popDataListBean.getProviderAreaSet().get(j);
                if (areaSetBean == null) {
                    continue;
                }

                int popId = popDataListBean.getPopId();
                //Warehouse information
                if (ListUtils.isNotEmpty(areaSetBean.getGoodsSet())) {
                    models.add(mapAreaTitle(areaSetBean, popId, popDataListBean.getSelectAreaIds()));
                }

                //Warehouse prompt message
                if (ListUtils.isNotEmpty(areaSetBean.getGoodsSet()) && areaSetBean.getFreeShippingInfo() != null) {
                    // The notice also needs free shipping info; an area without it still gets its
                    // title, goods and summary, but no notice row.
                    models.add(mapAreaNotice(areaSetBean, popId));
                }

                //Promotion information and commodity list information
                for (int k = 0; k < ListUtils.size(areaSetBean.getGoodsSet()); k++) {
                    CartGoodsSetBean goodsSetBean = areaSetBean.getGoodsSet().get(k);
                    if (goodsSetBean == null) {
                        continue;
                    }

                    // A goods set without a named promotion contributes only its goods rows.
                    SellerPromotionModel promotionModel = mapPromotion(goodsSetBean);
                    if (promotionModel != null) {
                        models.add(promotionModel);
                    }

                    // Only the first goods set of the first area of the first seller, by source
                    // index, counts as the first group. If that set is null or empty, no goods row
                    // is marked first.
                    boolean isFirstGroup = (i == 0 && j == 0 && k == 0);
                    models.addAll(mapGoods(isFirstGroup, popId, areaSetBean.getProviderAreaId(), goodsSetBean));
                }

                //Summary data for this warehouse
                if (ListUtils.isNotEmpty(areaSetBean.getGoodsSet())) {
                    models.add(mapSummary(areaSetBean));
                }
            }
        }

        return models;
    }
    /**
     * An area counts as selected when its id appears in the seller's selected ids. Area 7 with
     * selected ids [3, 7] is selected, and an empty or null id list leaves it unselected.
     */
    @NonNull
    private SellerTitleNameModel mapAreaTitle(CartProviderAreaSetBean areaSetBean, int popId, List<Integer> selectAreaIds) {
        SellerTitleNameModel titleNameModel = new SellerTitleNameModel(1, popId);
        titleNameModel.setAreaId(areaSetBean.getProviderAreaId());
        titleNameModel.setAreaName(areaSetBean.getProviderAreaName());

        boolean isSelectArea = false;
        for (int index = 0; index < ListUtils.size(selectAreaIds); index++) {
            int selectId = selectAreaIds.get(index);
            //Whether it needs to be highlighted
            if (areaSetBean.getProviderAreaId() == selectId) {
                isSelectArea = true;
            }
        }
        titleNameModel.setSelected(isSelectArea);
        titleNameModel.setDeliveryInfoBean(areaSetBean.getDeliveryInfo());
        return titleNameModel;
    }
    /**
     * Null area notices are dropped from the item list; the free shipping info, area name and area
     * id are taken from the same area.
     */
    @NonNull
    private SellerNoticeInfoModel mapAreaNotice(CartProviderAreaSetBean areaSetBean, int popId) {
        SellerNoticeInfoModel model = new SellerNoticeInfoModel(11);
        model.setAreaId(areaSetBean != null ? areaSetBean.getProviderAreaId() : 0);

        ArrayList<CartNoticeInfoModel> infoList = new ArrayList<>();
        for (int m = 0; areaSetBean != null && m < ListUtils.size(areaSetBean.getAreaNoticeInfo()); m++) {
            AreaNoticeInfoBean noticeInfoBean = areaSetBean.getAreaNoticeInfo().get(m);
            if (noticeInfoBean != null) {
                infoList.add(mapAreaNoticeItem(noticeInfoBean));
            }
        }

        if (areaSetBean != null) {
            model.setFreeShippingInfo(areaSetBean.getFreeShippingInfo());
            model.setAreaId(areaSetBean.getProviderAreaId());
            model.setProviderAreaName(areaSetBean.getProviderAreaName());
        }

        model.setPopId(popId);
        model.setNoticeInfoList(infoList);

        return model;
    }
    /**
     * Only the message and url are copied here; the notice type and image link, which the
     * cart-wide notices carry, are not.
     */
    @NonNull
    private CartNoticeInfoModel mapAreaNoticeItem(AreaNoticeInfoBean infoBean) {
        CartNoticeInfoModel noticeInfoModel = new CartNoticeInfoModel();
        noticeInfoModel.setMessage(infoBean.getMessage());
        noticeInfoModel.setUrl(infoBean.getUrl());
        return noticeInfoModel;
    }
    /**
     * Returns null, not an empty model, when the set has no promote info or its name is empty, so
     * the caller checks before adding.
     */
    private SellerPromotionModel mapPromotion(CartGoodsSetBean goodsSetBean) {
        SellerPromotionModel promotionModel = null;
        CartPromoteInfoBean promoteInfo = goodsSetBean.getPromoteInfo();

        if (promoteInfo != null && !TextUtils.isEmpty(promoteInfo.getPromoteName())) {
            promotionModel = new SellerPromotionModel(2);
            promotionModel.setPromoteName(promoteInfo.getPromoteName());
            promotionModel.setPromoteDeepLink(promoteInfo.getPromoteDeepLink());
            promotionModel.setConditionValue(promoteInfo.getConditionValue());
            // The set's maximum gift number is stored as the remained gift count.
            promotionModel.setRemainedGiftNum(promoteInfo.getMaxGiftNum());
            promotionModel.setOptionalStepIndex(promoteInfo.getOptionalStepIndex());
            promotionModel.setPromoteSn(promoteInfo.getPromoteSn());
            promotionModel.setPromoteType(promoteInfo.getPromoteType());
            promotionModel.setSelectedGiftNumber(promoteInfo.getSelectedGiftNumber());
        }
        return promotionModel;
    }
    /**
     * Last is decided per goods set: the final source entry of each set is marked last, so one
     * area can hold several rows marked last. When the final entry is null, no row in that set is
     * marked last.
     */
    @NonNull
    private List<SellerGoodModel> mapGoods(boolean isFirstGroup, int popId, int areaId, CartGoodsSetBean goodsSetBean) {
        List<SellerGoodModel> models = new ArrayList<>();
        for (int i = 0; goodsSetBean != null && i < ListUtils.size(goodsSetBean.getGoodsList()); i++) {
            boolean isFirstOne = (isFirstGroup && i == 0);
            boolean isLastOne = (i == ListUtils.size(goodsSetBean.getGoodsList()) - 1);
            CartGoodBean goodBean = goodsSetBean.getGoodsList().get(i);
            if (goodBean != null) {
                SellerGoodModel goodModel = new SellerGoodModel(3, popId);
                goodModel.setAreaId(areaId);
                goodModel.setLastOne(isLastOne);
                goodModel.setFirstOne(isFirstOne);
                // Each goods row gets its own ShoppingGoodMapper result, alongside the pop id and
                // area id passed in.
                goodModel.setShoppingBag(new ShoppingGoodMapper().toModel(goodBean));
                models.add(goodModel);
            }
        }
        return models;
    }
    /**
     * The summary entries come from OrderSummaryMapper applied to the area's summary list.
     */
    @NonNull
    private SellerSummaryModel mapSummary(CartProviderAreaSetBean areaSetBean) {
        SellerSummaryModel summaryModel = new SellerSummaryModel(4);
        summaryModel.setOrderSummaryList(new OrderSummaryMapper().toSummaryList(areaSetBean.getAreaSummaryList()));
        return summaryModel;
    }
}
