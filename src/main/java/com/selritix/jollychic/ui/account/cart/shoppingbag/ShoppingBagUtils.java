/*
 * Static helpers for the shopping bag screen. They pick goods out of the mixed seller item list,
 * with invalid items and goods limited to selected seller areas handled separately, and turn goods
 * into id lists or add-to-bag parameters. They also choose promotion labels from string resources
 * and style goods images. Most list helpers walk their input by index with ListUtils.size, return
 * new lists and keep input order.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.content.Context;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.ui.account.cart.SelectOffer.model.SelectAreaIdsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerInvalidItemModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.AddGoodsToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.other.func.appsflyer.AppsFlyerTracker;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:购物车工具
 */

public class ShoppingBagUtils {

    /**
     * Stores the ids with a trailing comma added, so "12,34" is saved as "12,34,". The context is
     * only checked for null.
     */
    public static void cacheGoodsId(Context context, String goodsIds) {
        if (context == null || TextUtils.isEmpty(goodsIds)) {
            return;
        }
        UserPreferences.getInstance().setCachedJson(goodsIds + ",");
    }

    /**
     * Only a non-empty list is reported to AppsFlyer.
     */
    public static void trackViewCart(Context context, List<ShoppingGoodModel> list) {
        if (ListUtils.isEmpty(list)) {
            return;
        }
        AppsFlyerTracker.getInstance().trackViewCart(context, list);
    }

    /**
     * 过滤购物车正常或失效的商品
     */
    public static List<ShoppingGoodModel> filterShoppingGoods(List<BaseSellerModel> list,
                                                              boolean isInvalid) {
        List<ShoppingGoodModel> goodList = new ArrayList<>();
        List<ShoppingGoodModel> invalidGoodList = new ArrayList<>();
        if (ListUtils.isEmpty(list)) {
            return isInvalid ? invalidGoodList : goodList;
        }

        BaseSellerModel model;
        for (int i = 0; i < ListUtils.size(list); i++) {
            model = list.get(i);
            if (model == null) {
                continue;
            }

            if (model.isGoodType()) {
                goodList.add(((SellerGoodModel)model).getShoppingBag());
            } else if (model.isInvalidGoodType()) {
                invalidGoodList.add(((SellerInvalidItemModel)model).getShoppingBag());
            }
        }

        return !isInvalid ? goodList : invalidGoodList;
    }

    /**
     * Goes area by area and, for each area, over every seller item. A good is kept only when its
     * pop id equals the area's and its area id is in that area's non-empty id list. Results are
     * grouped by area in area order, and a good matched by two area entries appears twice.
     */
    public static List<ShoppingGoodModel> getGoodsInSelectedAreas(List<BaseSellerModel> sellerList,
                                                                  List<SelectAreaIdsParamModel> areaList) {
        List<ShoppingGoodModel> goodsList = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(areaList); i++) {
            SelectAreaIdsParamModel area = areaList.get(i);
            for (int j = 0; j < ListUtils.size(sellerList); j++) {
                //校验商品类型,购物车中可能包含其他类型item
                if (!(sellerList.get(j) instanceof SellerGoodModel)) {
                    continue;
                }

                SellerGoodModel seller = (SellerGoodModel)sellerList.get(j);
                //校验商家,地址
                if (seller.getPopId() != area.getPopId() ||
                        !ListUtils.isNotEmpty(area.getSelectAreaIds()) ||
                        !area.getSelectAreaIds().contains(seller.getAreaId())) {
                    continue;
                }

                goodsList.add(seller.getShoppingBag());
            }
        }

        return goodsList;
    }

    /**
     * Takes ids only from plain seller goods, so invalid and other item types add nothing.
     */
    public static List<Integer> getAllGoodsIds(List<BaseSellerModel> sellerList) {
        List<ShoppingGoodModel> goodsList = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(sellerList); i++) {
            //校验商品类型,购物车中可能包含其他类型item
            if (!(sellerList.get(i) instanceof SellerGoodModel)) {
                continue;
            }

            SellerGoodModel seller = (SellerGoodModel)sellerList.get(i);
            goodsList.add(seller.getShoppingBag());
        }

        return toGoodsIdList(goodsList);
    }

    @NonNull
    private static List<Integer> toGoodsIdList(List<ShoppingGoodModel> list) {
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(list); i++) {
            ShoppingGoodModel good = list.get(i);
            ids.add(good.getGoodsId());
        }

        return ids;
    }

    /**
     * Cart ids come out in the same order as the goods list, one per entry.
     */
    @NonNull
    public static List<Long> getCartIds(List<ShoppingGoodModel> list) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < ListUtils.size(list); i++) {
            ShoppingGoodModel good = list.get(i);
            ids.add(good.getCartId());
        }

        return ids;
    }

    public static void setGrayscale(ImageView view) {
        ColorMatrix cm = new ColorMatrix();
        // Saturation 0 removes all colour, and the filter stays on the view until it is replaced.
        cm.setSaturation(0 * 1.0F);
        ColorMatrixColorFilter colorMatrixColorFilter= new ColorMatrixColorFilter(cm);
        view.setColorFilter(colorMatrixColorFilter);
    }

    /**
     * The first matching check wins, in the order flash sale, free offer, special deal, special
     * offer, gift. A good with none of them gets "".
     */
    public static String getGoodsLabel(Context context, ShoppingGoodModel good) {
        String label = "";
        if (good.isFlashGood()) {
            label = context.getResources().getString(R.string.flash_sale);
        } else if (good.isFreeOfferGood()) {
            label = context.getResources().getString(R.string.free_offer);
        } else if (good.isSpecialDealGood()) {
            label = context.getResources().getString(R.string.special_deal);
        } else if (good.isSpecialOfferGood()) {
            label = context.getResources().getString(R.string.special_offer);
        } else if (good.isNormalGiftGood()) {
            label = context.getResources().getString(R.string.free_gift);
        }
        return label;
    }

    /**
     * Checks the same order as getGoodsLabel, with the order gift tested last.
     */
    public static String getOrderGoodsLabel(Context context, OrderGoodsModel good) {
        String label = "";
        if (good.isFlashGood()) {
            label = context.getResources().getString(R.string.flash_sale);
        } else if (good.isFreeOfferGood()) {
            label = context.getResources().getString(R.string.free_offer);
        } else if (good.isSpecialDealGood()) {
            label = context.getResources().getString(R.string.special_deal);
        } else if (good.isSpecialOfferGood()) {
            label = context.getResources().getString(R.string.special_offer);
        } else if (good.isNormalGiftGood()) {
            label = context.getResources().getString(R.string.free_gift);
        } else if (good.isOrderGift()) {
            label = context.getResources().getString(R.string.order_gift);
        }
        return label;
    }

    /**
     * Any type not listed, such as 2, returns "".
     */
    public static String getLabelByType(Context context, int promotionType) {
        String label = "";
        switch (promotionType) {
            case 1://赠品
                label = context.getResources().getString(R.string.free_gift);
                break;
            case 5://flash sale
                label = context.getResources().getString(R.string.flash_sale);
                break;
            case 7://special offer
                label = context.getResources().getString(R.string.special_offer);
                break;
            case 8://special deal
                label = context.getResources().getString(R.string.special_deal);
                break;
            case 9://free offer
                label = context.getResources().getString(R.string.free_offer);
                break;
        }
        return label;
    }


    /**
     * part is stored as the model's action; null goods are left out of the list.
     */
    public static GroupAddToBagParamModel buildGroupAddToBagParam(List<ShoppingGoodModel> goodsCartList, int part, String promoteSn) {
        GroupAddToBagParamModel model = new GroupAddToBagParamModel();
        model.setGoodsCartList(toAddGoodsParams(goodsCartList));
        model.setAction(part);
        model.setPromoteSn(promoteSn);
        return model;
    }

    /**
     * Copies only sku id, goods id, quantity and size type from each good.
     */
    private static List<AddGoodsToBagParamModel> toAddGoodsParams(List<ShoppingGoodModel> goodsList) {
        List<AddGoodsToBagParamModel> addGoodsList = new ArrayList<>();
        ShoppingGoodModel good;
        for (int i = 0; i < ListUtils.size(goodsList); i++) {
            good = goodsList.get(i);
            if (good == null) {
                continue;
            }

            AddGoodsToBagParamModel addGood = new AddGoodsToBagParamModel();
            addGood.setSkuId(good.getSkuId());
            addGood.setGoodsId(good.getGoodsId());
            addGood.setGoodsNumber(good.getGoodsNumber());
            addGood.setSizeType(good.getSizeType());

            addGoodsList.add(addGood);
        }

        return addGoodsList;
    }

    /**
     * Flash-sale goods do not count here, though they do get a label in getGoodsLabel.
     */
    public static boolean isPromotionGood(ShoppingGoodModel good) {
        return good.isNormalGiftGood() ||
                good.isSpecialOfferGood() ||
                good.isFreeOfferGood() ||
                good.isSpecialDealGood();
    }

    /**
     * Does nothing without a fragment or view, and an empty or null url is passed on as "".
     */
    public static void loadGoodsImage(Fragment fragment, ImageView iv, String url) {
        if (iv == null || fragment == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            url = "";
        }

        ImageLoader.getInstance()
                .load(url)
                .with(fragment)
                .placeholder(R.drawable.bg_default_download)
                .error(R.drawable.ic_error)
                .into(iv);
    }
}
