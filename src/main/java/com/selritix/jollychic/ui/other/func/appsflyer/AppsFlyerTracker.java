/*
 * Connects the AppsFlyer SDK to the app and turns shop actions into AppsFlyer events. The
 * singleton's constructor runs init once, which starts tracking with the environment's dev key,
 * sets a customer user id and registers the conversion listener. On the install-data callback,
 * while the preference flag is set, a non-organic install gets a deep link (defaulting to the home
 * page), tagged with campaign data, saved to preferences and broadcast as a visitor bundle. An
 * organic install instead updates the media source off the callback thread. The public track
 * methods build parameter maps with buildParams or buildCartParams and send them as named events
 * priced in USD.
 */
package com.selritix.jollychic.ui.other.func.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.other.func.countly.MediaSourceTracker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerTracker {

    /**
     * Created on the first getInstance call; its constructor does the SDK setup, so init runs once
     * for this instance.
     */
    private static AppsFlyerTracker instance;

    /**
     * Sent as af_content_type with the add-to-cart, view-cart, purchase and content-view events;
     * nothing in this class changes it.
     */
    private String contentType = "product";

    /**
     * Handles SDK attribution callbacks; only the install-data callback does anything, and the
     * other three are empty.
     */
    private AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {

        @Override
        public void onInstallConversionFailure(String s) {

        }

        @Override
        public void onInstallConversionDataLoaded(Map<String, String> map) {
            // The preference flag makes install data handled once: after either branch it is
            // cleared and committed, so later callbacks skip this block.
            if (UserPreferences.getInstance().isAnalysisAfInstallData()) {
                if (isNonOrganic(map)) {
                    // The home link must be added before broadcasting, because appendCampaignCv
                    // needs a non-null af_dp value.
                    appendHomeDeepLink(map);
                    broadcastVisitorBundle(map);
                } else {
                    trackOrganic(map);
                }
                UserPreferences.getInstance().setAnalysisAfInstallData(false).commit();
            }
        }

        @Override
        public void onAppOpenAttribution(Map<String, String> map) {

        }

        @Override
        public void onAttributionFailure(String s) {

        }

        // True only for a non-empty map whose af_status is Non-Organic in any letter case, and
        // only when preferences hold no deferred link; with a deferred link the install goes to
        // trackOrganic, which still acts only on status organic.
        private boolean isNonOrganic(Map<String, String> data) {
            return (data != null && !data.isEmpty()
                    && "Non-Organic".equalsIgnoreCase(data.get("af_status")))
                    && !UserPreferences.getInstance().isDeferredLink();
        }

        // Posts the source update to UseCaseExecutor instead of running it on the callback thread;
        // null data or any status other than organic is ignored.
        private void trackOrganic(Map<String, String> data) {
            if (data != null && "organic".equalsIgnoreCase(data.get("af_status"))) {
                UseCaseExecutor.getInstance().post(new Runnable() {
                    @Override
                    public void run() {
                        MediaSourceTracker.updateSource("Organic|CPI|(unkown)|(not set)|(not set)|");
                    }
                });
            }
        }

        // Sets af_dp to the environment prefix plus home when the link is empty or lacks that
        // prefix, so later steps always see a non-null link; for example, a missing af_dp becomes
        // prefix + home.
        private void appendHomeDeepLink(@NonNull Map<String, String> data) {
            String appLink = getDeepLink(data);
            if (TextUtils.isEmpty(appLink) || !appLink.contains(ToolApp.getEnvHome().getAppLinkPrefix())) {
                data.put(getDeepLinkKey(), ToolApp.getEnvHome().getAppLinkPrefix() + "home");
            }
        }

        private String getDeepLink(@NonNull Map<String, String> data) {
            return data.get(getDeepLinkKey());
        }

        @NonNull
        private String getDeepLinkKey() {
            return "af_dp";
        }

        // Stores the tagged link in preferences before broadcasting it, so the link is kept even
        // if nothing receives the broadcast.
        private void broadcastVisitorBundle(@NonNull Map<String, String> data) {
            String appLink = appendCampaignCv(data, getDeepLink(data));
            UserPreferences.getInstance()
                    .setAppsFlyerDeepLink(appLink)
                    .commit();
            Bundle bundle = GcmNotificationHelper.createDeepLinkBundle((byte) 3, appLink);
            ToolBroadcast.sendBroadcast(ToolApp.getAppContext(),
                    "action_received_data_from_visitor_bundle",
                    "key_received_data_from_visitor_bundle", bundle, (byte) 2);
        }

        // Appends zy_af_cv only when zy_cv is absent or sits at index 0, and only when a media
        // source is found. Example: with source src and campaign c1, prefix + home gains
        // ?zy_af_cv= followed by the URL-encoded src|CPI|c1|(not set)|(not set)|. A link that
        // already has a ? after its first character gets & instead, and a missing campaign is
        // written as the text null.
        @NonNull
        private String appendCampaignCv(@NonNull Map<String, String> data, @NonNull String appLink) {
            if (appLink.indexOf("zy_cv") <= 0) {
                String campaignSource = getMediaSource(data);
                if (!TextUtils.isEmpty(campaignSource)) {
                    String campaignValue = new StringBuilder().append(campaignSource)
                            .append("|CPI|")
                            .append(data.get("campaign"))
                            .append("|(not set)|(not set)|")
                            .toString();
                    appLink = new StringBuilder().append(appLink).append(appLink.indexOf("?") > 0 ? "&" : "?")
                            .append("zy_af_cv").append("=").append(EncodingUtils.urlEncode(campaignValue)).toString();
                }
            }
            return appLink;
        }

        // Falls back from media_source to agency when the first is empty or the word null (any
        // case, surrounding spaces ignored). Returns null when both fail, and appendCampaignCv
        // then leaves the link unchanged.
        private String getMediaSource(@NonNull Map<String, String> data) {
            String mediaSource = data.get("media_source");
            if (TextUtils.isEmpty(mediaSource) || "null".equalsIgnoreCase(mediaSource.trim())) {
                mediaSource = data.get("agency");
                if (TextUtils.isEmpty(mediaSource) || "null".equalsIgnoreCase(mediaSource.trim())) {
                    mediaSource = null;
                }
            }
            return mediaSource;
        }
    };

    /**
     * Private, so getInstance is the only way in; setup runs here with the application object from
     * ApplicationBase.
     */
    private AppsFlyerTracker() {
        init(ApplicationBase.getInstance());
    }

    public static AppsFlyerTracker getInstance() {
        if (instance == null) {
            instance = new AppsFlyerTracker();
        }
        return instance;
    }

    /**
     * Null activities are skipped; otherwise the activity is handed to the SDK's sendDeepLinkData.
     */
    public void trackActivity(Activity activity) {
        if (activity != null) {
            AppsFlyerLib.getInstance().sendDeepLinkData(activity);
        }
    }

    /**
     * With a null application nothing is configured. Otherwise the SDK is initialized with the
     * listener, then tracking starts, then the customer id is set to the cookie id and unique id
     * joined by |. Debug logging is turned on outside release builds, and the listener is
     * registered again.
     */
    private void init(Application app) {
        if (app != null) {
            String devKey = ToolApp.getEnvHome().getAppsFlyerDevKey();
            AppsFlyerLib.getInstance().init(devKey, conversionListener, app);
            AppsFlyerLib.getInstance().startTracking(app, devKey);
            AppsFlyerLib.getInstance().setCustomerUserId(CookieManager.getInstance().getCookieId() + "|" + MediaSourceTracker.getUniqueId());
            AppsFlyerLib.getInstance().setDebugLog(!ToolApp.getEnvHome().isRelease());
            AppsFlyerLib.getInstance().registerConversionListener(app, conversionListener);
        }
    }

    public void trackOpen(Context context) {
        AppsFlyerLib.getInstance().trackEvent(context, "OpenBI", null);
    }

    /**
     * Registration and login send the same single userId parameter under different event names.
     */
    public void trackRegistration(Context context, String userId) {
        Map<String, Object> eventValue = buildParams(
                toKeyArray("userId"),
                toValueArray(userId));
        AppsFlyerLib.getInstance().trackEvent(context, "af_complete_registration", eventValue);
    }

    public void trackLogin(Context context, String userId) {
        Map<String, Object> eventValue = buildParams(
                toKeyArray("userId"),
                toValueArray(userId));
        AppsFlyerLib.getInstance().trackEvent(context, "af_login", eventValue);
    }

    /**
     * Keys and values pair up by position: goodsId as text, price, quantity, currency and content
     * type.
     */
    public void trackAddToCart(Context context, int goodsNumber, double shopPrice, int goodsId) {
        Map<String, Object> eventValue = buildParams(
                toKeyArray("af_content_id", "af_price", "af_quantity", "af_currency", "af_content_type"),
                toValueArray(String.valueOf(goodsId), shopPrice, goodsNumber, getCurrency(), contentType));
        AppsFlyerLib.getInstance().trackEvent(context, "af_add_to_cart", eventValue);
    }

    /**
     * buildCartParams always returns a map, empty for a null list, so the currency and content
     * type are always added.
     */
    public void trackViewCart(Context context, List<ShoppingGoodModel> goodsList) {
        Map<String, Object> eventValue = buildCartParams(goodsList);
        eventValue.put("af_currency", getCurrency());
        eventValue.put("af_content_type", contentType);
        AppsFlyerLib.getInstance().trackEvent(context, "af_view_cart", eventValue);
    }

    /**
     * The order id and amount are added to the per-item arrays; the receipt id is sent as an int,
     * not as text.
     */
    public void trackPurchase(Context context, List<ShoppingGoodModel> goodsList, int orderId, double orderAmount) {
        Map<String, Object> eventValue = buildCartParams(goodsList);
        eventValue.put("af_currency", getCurrency());
        eventValue.put("af_receipt_id", orderId);
        eventValue.put("af_revenue", orderAmount);
        eventValue.put("af_content_type", contentType);
        AppsFlyerLib.getInstance().trackEvent(context, "af_purchase", eventValue);
    }

    /**
     * The whole id array goes into one parameter, and unlike the other product events no content
     * type is added.
     */
    public void trackContentList(Context context, String[] goodsIds) {
        Map<String, Object> eventValue = new HashMap<>();
        eventValue.put("af_content_id", goodsIds);
        eventValue.put("af_currency", getCurrency());
        AppsFlyerLib.getInstance().trackEvent(context, "af_content_list", eventValue);
    }

    public void trackContentView(Context context, double shopPrice, int goodsId) {
        Map<String, Object> eventValue = buildParams(
                toKeyArray("af_price", "af_content_id", "af_content_type", "af_currency"),
                toValueArray(shopPrice, String.valueOf(goodsId), contentType, getCurrency()));
        AppsFlyerLib.getInstance().trackEvent(context, "af_content_view", eventValue);
    }

    public String getCurrency() {
        return "USD";
    }

    /**
     * Pairs keys and values by index. Returns null when either array is null or the lengths
     * differ, for example 2 keys with 3 values, and that null map is then passed on to trackEvent.
     */
    private Map<String, Object> buildParams(String[] keyArray, Object[] valueArray) {
        Map<String, Object> params = null;
        if (keyArray != null && valueArray != null
                && keyArray.length == valueArray.length) {
            params = new HashMap<>();
            for (int i = 0; i < keyArray.length; i++) {
                params.put(keyArray[i], valueArray[i]);
            }
        }
        return params;
    }

    /**
     * toKeyArray and toValueArray only return their varargs arrays, so call sites read as a key
     * list and a value list.
     */
    private String[] toKeyArray(String... keys) {
        return keys;
    }

    private Object[] toValueArray(Object... values) {
        return values;
    }

    /**
     * Builds three parallel arrays indexed like the list: id as text, effective price and
     * quantity. A null list gives an empty map with no item keys.
     */
    private Map<String, Object> buildCartParams(List<ShoppingGoodModel> goodsList) {
        Map<String, Object> eventValue = new HashMap<>();
        if (goodsList != null) {
            String[] goodsIdArray = new String[goodsList.size()];
            double[] goodsPriceArray = new double[goodsList.size()];
            int[] goodsNumberArray = new int[goodsList.size()];
            for (int i = 0; i < goodsList.size(); i++) {
                ShoppingGoodModel mediaGoods = goodsList.get(i);
                goodsIdArray[i] = String.valueOf(mediaGoods.getGoodsId());
                goodsPriceArray[i] = getGoodPrice(mediaGoods);
                goodsNumberArray[i] = mediaGoods.getGoodsNumber();
            }
            eventValue.put("af_content_id", goodsIdArray);
            eventValue.put("af_price", goodsPriceArray);
            eventValue.put("af_quantity", goodsNumberArray);
        }
        return eventValue;
    }

    /**
     * Picks the first positive price in the order flash sale, promotion, shop price. For example,
     * flash 0, promotion 9.5 and shop 12 give 9.5. A zero or negative flash or promotion price
     * counts as unset, and a null item gives 0.0.
     */
    private double getGoodPrice(ShoppingGoodModel mediaGoods) {
        double overseaGoodsPrice = 0.0;
        if (mediaGoods != null) {
            if (Double.compare(mediaGoods.getFlashSalePrice(), 0) == 1) {
                overseaGoodsPrice = mediaGoods.getFlashSalePrice();
            } else if (Double.compare(mediaGoods.getPromotePrice(), 0) == 1) {
                overseaGoodsPrice = mediaGoods.getPromotePrice();
            } else {
                overseaGoodsPrice = mediaGoods.getShopPrice();
            }
        }
        return overseaGoodsPrice;
    }

}
