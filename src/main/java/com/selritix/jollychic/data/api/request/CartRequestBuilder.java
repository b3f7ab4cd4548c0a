/*
 * Builds the cart, coupon, checkout and order-submission requests. Most methods pair a keys array
 * with a values array of the same order through toStringArray, toObjectArray and toParamsMap, then
 * hand the map and an endpoint constant to the inherited buildFormRequest. Optional keys are added
 * afterwards, only when their value is non-zero or non-empty, so the server does not receive them
 * at their default. Some values come from app-wide singletons rather than the parameter object:
 * the cookie id from CookieManager, a device id from the device tracker with the app context, and
 * a token digest from SkuUtils. requestCartCheckout and requestCheckout instead fill a fresh
 * HashMap key by key.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.CartApi;
import com.selritix.jollychic.cart.request.CartContainerRequest.CartContainerParam;
import com.selritix.jollychic.cart.request.CartCouponRequest.CartCouponParams;
import com.selritix.jollychic.cart.request.CartFreeShippingRequest.FreeShippingParams;
import com.selritix.jollychic.cart.request.CollectGoodsRequest.CollectGoodsParams;
import com.selritix.jollychic.cart.request.FreeShippingPriceRequest.FreeShippingPriceParams;
import com.selritix.jollychic.domain.interactor.remote.checkout.CheckoutRequest.CheckoutParam;
import com.selritix.jollychic.domain.interactor.remote.checkout.VerifyBonusRequest.VerifyBonusParam;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.RequestCheckoutParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

import java.util.HashMap;

/**
 * Class of Request Sender（RequestQueue）
 * Cart module to filter
 * Note:
 * 1.query api interface filter data according to the building request parameters, which should be placed in a cart module filter to filter the corresponding request parameters class;
 * 2.capacity only interface features;
 * 3.data processing, network request failure, etc. should not be done here;
 * These 3 points should be obeyed, thank you!
 */
public class CartRequestBuilder extends BaseApiRequest implements CartApi {

    /**
     * Passes the non-null RequestBuilder to BaseApiRequest; this class keeps no state of its own.
     */
    public CartRequestBuilder(@NonNull RequestBuilder builder) {
        super(builder);
    }

    @Override
    public a_2<String> requestVerifyBonus(VerifyBonusParam param) {
        HashMap<String, Object> params;

        // Keys and values pair by position, so the channel goes under checkCouponId and the goods
        // ids under cartIds; reordering one array without the other moves every value to a
        // different key.
        String[] keys = toStringArray("checkCouponId", "cartIds");
        Object[] values = toObjectArray(param.getChannel(), param.getGoodsIds());
        params = toParamsMap(UrlConstants.COUPON_VERIFY, keys, values);
        // A zero bonus type or id leaves the key out rather than sending 0; e.g. bonusType 2 with
        // bonusId 0 adds only bonusType.
        if (param.getBonusType() != 0) {
            params.put("bonusType", param.getBonusType());
        }
        if (param.getBonusId() != 0) {
            params.put("bonusId", param.getBonusId());
        }
        // couponIds is added only when the list has elements, so an empty selection sends no
        // couponIds key at all.
        if (ListUtils.isNotEmpty(param.getCouponIds())) {
            params.put("couponIds", param.getCouponIds());
        }

        return buildFormRequest(UrlConstants.COUPON_VERIFY, params);
    }

    @Override
    public a_2<String> getCartCount(String couponCode, int type) {
        HashMap<String, Object> params;

        // Both arguments are sent as given, with no empty or zero check, unlike the optional keys
        // in the other cart methods.
        String[] keys = toStringArray("couponCode", "type");
        Object[] values = toObjectArray(couponCode, type);
        params = toParamsMap(UrlConstants.COUPON_VERIFY, keys, values);

        return buildFormRequest(UrlConstants.COUPON_CODE, params);
    }

    @Override
    public a_2<String> requestAddOrEditCart(AddOrEditCartRequestParams params) {
        HashMap<String, Object> requestParams;

        // Nine keys against nine values: regId carries SkuUtils.getTokenDigest() and deviceId
        // carries the tracker's device id, both read at call time rather than from params.
        String[] keys = toStringArray("goodsId", "goodsNumber", "skuId", "action", "overRide", "spm", "moduleId", "regId", "deviceId");
        Object[] values = toObjectArray(
                params.getGoodsId(), params.getGoodsNum(), params.getSkuId(), params.getAction(), params.getOverRide(),
                params.getSpm(), params.getModuleId(), SkuUtils.getTokenDigest(),
                ly.count.android.sdk.CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false)
        );
        requestParams = toParamsMap(UrlConstants.CART_ADD_OR_EDIT, keys, values);

        // Added only when non-zero and kept as a number here, whereas requestEditCart converts the
        // same field to a String.
        if (params.getDepotCoverageAreaId() != 0) {
            requestParams.put("depotCoverageAreaId", params.getDepotCoverageAreaId());
        }

        // sourceType is gated on sourceId, not on itself; e.g. sourceType 3 with sourceId 0 sends
        // neither key.
        if (params.getSourceId() != 0) {
            requestParams.put("sourceType", params.getSourceType());
            requestParams.put("sourceId", params.getSourceId());
        }
        // TextUtils.isEmpty is true for null and for a zero-length string, so each of these four
        // fields is sent only when it has text.
        if (!TextUtils.isEmpty(params.getTrackNo())) {
            requestParams.put("trackNo", params.getTrackNo());
        }
        if (!TextUtils.isEmpty(params.getGoodsOtherInfo())) {
            requestParams.put("goodsOtherInfo", params.getGoodsOtherInfo());
        }
        if (!TextUtils.isEmpty(params.getSizeType())) {
            requestParams.put("sizeType", params.getSizeType());
        }
        if (!TextUtils.isEmpty(params.getSrid())) {
            requestParams.put("srid", params.getSrid());
        }

        return buildFormRequest(UrlConstants.CART_ADD_OR_EDIT, requestParams);
    }

    @Override
    public a_2<String> requestEditCart(AddOrEditCartRequestParams params) {
        HashMap<String, Object> requestParams;

        // Editing targets an existing cart line by cartId; unlike the add request, no device id or
        // token digest is sent.
        String[] keysEdit = toStringArray("cartId", "goodsNumber", "skuValue", "skuId", "goodsId");
        Object[] valuesEdit = toObjectArray(params.getCartId(), params.getGoodsNum(), params.getSkuValue(), params.getSkuId(), params.getGoodsId());
        requestParams = toParamsMap(UrlConstants.CART_EDIT, keysEdit, valuesEdit);

        // depotCoverageAreaId is sent as its String form here, e.g. 7 becomes "7".
        if (params.getDepotCoverageAreaId() != 0) {
            requestParams.put("depotCoverageAreaId", String.valueOf(params.getDepotCoverageAreaId()));
        }
        if (!TextUtils.isEmpty(params.getSizeType())) {
            requestParams.put("sizeType", params.getSizeType());
        }

        return buildFormRequest(UrlConstants.CART_EDIT, requestParams);
    }

    @Override
    public a_2<String> requestGroupAddToBag(GroupAddToBagParamModel paramModel) {
        HashMap<String, Object> paramsMap;

        // The whole group is sent in one request, sharing a single action and promoteSn, with the
        // device id read at call time.
        String[] keys = toStringArray("goodsCartList", "action", "promoteSn", "deviceId");
        Object[] values = toObjectArray(paramModel.getGoodsCartList(), paramModel.getAction(), paramModel.getPromoteSn(),
                ly.count.android.sdk.CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false));
        paramsMap = toParamsMap(UrlConstants.CART_GROUP_ADD, keys, values);

        return buildFormRequest(UrlConstants.CART_GROUP_ADD, paramsMap);
    }

    @Override
    public a_2<String> getCartList() {
        HashMap<String, Object> params;

        // The cart is looked up only by the cookie id held in the CookieManager singleton; the
        // method takes no arguments.
        String[] keys = toStringArray("cookieId");
        Object[] values = toObjectArray(CookieManager.getInstance().getCookieId());
        params = toParamsMap(UrlConstants.CART_LIST, keys, values);

        return buildFormRequest(UrlConstants.CART_LIST, params);
    }

    @Override
    public a_2<String> requestCartCheckout(CartCheckoutParamModel paramModel) {
        String deviceId = ly.count.android.sdk.CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false);
        int bonusId = 0;
        int addressId = 0;
        HashMap<String, Object> paramsMap = new HashMap<>();

        // The model ids are copied only when positive, so zero and negative ids both stay 0 and
        // are then omitted; e.g. bonusId -1 gives no bonusId key, addressId 12 gives addressId
        // "12".
        if (paramModel.getBonusId() > 0) {
            bonusId = paramModel.getBonusId();
        }

        if (paramModel.getAddressId() > 0) {
            addressId = paramModel.getAddressId();
        }

        if (bonusId > 0) {
            // The empty-string concatenation sends the id as a String rather than a number.
            paramsMap.put("bonusId", "" + bonusId);
        }

        if (addressId > 0) {
            paramsMap.put("addressId", "" + addressId);
        }
        if (!TextUtils.isEmpty(paramModel.getPromoteSn())) {
            paramsMap.put("promoteSn", paramModel.getPromoteSn());
        }
        // useCoinsFlag is fixed at 1 here, whereas requestCheckout sends a count and only when it
        // is positive.
        paramsMap.put("useCoinsFlag", 1);
        // cartIds and bonusType are put unconditionally, so bonusType is sent even when bonusId
        // was omitted.
        paramsMap.put("cartIds", paramModel.getCartIds());
        paramsMap.put("bonusType", paramModel.getBonusType());
        paramsMap.put("deviceId", deviceId);

        return buildFormRequest(UrlConstants.CART_CHECKOUT, paramsMap);
    }

    @Override
    public a_2<String> requestCartDelete(DeleteGoodsParamModel deleteGoodsParamModel) {
        HashMap<String, Object> paramsMap;

        String[] keys = toStringArray("cartId", "cartIds");
        Object[] values = toObjectArray(deleteGoodsParamModel.getCartId(), deleteGoodsParamModel.getCartIds());
        paramsMap = toParamsMap(UrlConstants.CART_DELETE, keys, values);

        return buildFormRequest(UrlConstants.CART_DELETE, paramsMap);
    }

    @Override
    public a_2<String> requestMoveToWish(MoveToWishParamModel paramModel) {
        HashMap<String, Object> paramsMap;

        String[] keys = toStringArray("cartId", "cartIds");
        Object[] values = toObjectArray(paramModel.getCartId(), paramModel.getCartIds());
        paramsMap = toParamsMap(UrlConstants.CART_MOVE_TO_WISH, keys, values);

        return buildFormRequest(UrlConstants.CART_MOVE_TO_WISH, paramsMap);
    }

    @Override
    public a_2<String> requestPromoteGifts(GetPromoteGiftListParamModel paramModel) {
        HashMap<String, Object> paramsMap;

        String[] keys = toStringArray("conditionValue", "optionalStepIndex", "promoteSn", "pageNum");
        Object[] values = toObjectArray(paramModel.getConditionValue(), paramModel.getOptionalStepIndex(),
                paramModel.getPromoteSn(), paramModel.getPageNeum());
        paramsMap = toParamsMap(UrlConstants.PROMOTE_GIFTS, keys, values);

        return buildFormRequest(UrlConstants.PROMOTE_GIFTS, paramsMap);
    }

    @Override
    public a_2<String> requestCheckout(CheckoutParam param) {
        String deviceId = ly.count.android.sdk.CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false);
        int count = 0;
        int addressId = 0;
        HashMap<String, Object> paramsMap = new HashMap<>();
        RequestCheckoutParamModel requestParam = param.getParam();
        // The bonus id comes from the nested RequestCheckoutParamModel, while the coin count and
        // address value come from the outer CheckoutParam.
        int bonusId = requestParam.getBonusId();
        count = param.getCount();
        addressId = param.getMode();

        // Ids are sent as Strings and only when positive; e.g. bonusId 0 leaves the key out, 15
        // sends "15".
        if (bonusId > 0) {
            paramsMap.put("bonusId", "" + bonusId);
        }

        if (addressId > 0) {
            paramsMap.put("addressId", "" + addressId);
        }
        if (!TextUtils.isEmpty(requestParam.getCoupon())) {
            paramsMap.put("promoteSn", requestParam.getCoupon());
        }

        // The test is >= 0, so a payId of 0 is sent and only a negative one is left out, unlike
        // requestSubmitOrder which needs it to be greater than 0.
        if (requestParam.getPayId() >= 0) {
            paramsMap.put("payId", requestParam.getPayId());
        }

        // useCoinsFlag carries the count itself and is left out when the count is 0 or negative.
        if (count > 0) {
            paramsMap.put("useCoinsFlag", count);
        }
        // The selected cart ids, coupon ids and device id are always put, whatever the optional
        // keys above decided.
        paramsMap.put("cartIds", param.getSelectedIds());
        paramsMap.put("couponIds", requestParam.getCouponIds());
        paramsMap.put("deviceId", deviceId);

        return buildFormRequest(UrlConstants.CART_CHECKOUT, paramsMap);
    }

    /**
     * 提交订单
     *
     * @param paramModel 请求参数
     */
    @Override
    public a_2<String> requestSubmitOrder(SubmitOrderParamModel paramModel) {
        HashMap<String, Object> paramsMap;

        // The unique value is the app's unique code with an "Android_" prefix, read afresh on
        // every submit.
        String unique = "Android_" + ToolApp.getUniqueCode();

        // Twelve keys match twelve values by position, so any field added to one array must be
        // inserted at the same index in the other.
        String[] keys = toStringArray("addressId", "bonusId", "promoteSn", "popShippingMethodList",
                "cartDataList", "unique", "orderTotal", "couponIds", "regId", "isRequireIdNumber", "deviceId", "coinNum");
        Object[] values = toObjectArray(
                paramModel.getAddressId(), paramModel.getBonusId(), paramModel.getPromoteSn(),
                paramModel.getShippingList(), paramModel.getCartDataList(), unique,
                paramModel.getOrderTotal(), paramModel.getCouponIds(), SkuUtils.getTokenDigest(),
                paramModel.getIsRequireIdNumber(), ly.count.android.sdk.CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false),
                paramModel.getCoinNum()
        );
        paramsMap = toParamsMap(UrlConstants.ORDER_SUBMIT, keys, values);

        // payId is sent only when positive, so 0 is left out here while requestCheckout sends it.
        if (paramModel.getPayId() > 0) {
            paramsMap.put("payId", paramModel.getPayId());
        }
        if (!TextUtils.isEmpty(paramModel.getTrackNo())) {
            paramsMap.put("trackNo", paramModel.getTrackNo());
        }

        return buildFormRequest(UrlConstants.ORDER_SUBMIT, paramsMap);
    }

    @Override
    public a_2<String> getCartStatus() {
        // The status request carries no parameters, so only the endpoint constant is needed.
        return buildSimpleRequest(UrlConstants.CART_STATUS);
    }

    @Override
    public a_2<String> requestCartContainer(CartContainerParam param) {
        HashMap<String, Object> params;

        // popSelectAreaIds takes the area id list and unselected takes the single area id,
        // alongside the cookie id and device id read at call time.
        String[] keys = toStringArray("cookieId", "popSelectAreaIds", "unselected", "deviceId");
        Object[] values = toObjectArray(CookieManager.getInstance().getCookieId(), param.getAreaIds(), param.getAreaId(),
                ly.count.android.sdk.CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false));
        params = toParamsMap(UrlConstants.CART_CONTAINER, keys, values);

        return buildFormRequest(UrlConstants.CART_CONTAINER, params);
    }

    @Override
    public a_2<String> requestFreeShipping(FreeShippingParams param) {
        HashMap<String, Object> params;

        // providerAreaId is filled from getFirstValue and popId from getSecondValue, after the
        // cookie id.
        String[] keys = toStringArray("cookieId", "providerAreaId", "popId");
        Object[] values = toObjectArray(CookieManager.getInstance().getCookieId(), param.getFirstValue(), param.getSecondValue());
        params = toParamsMap(UrlConstants.FREE_SHIPPING, keys, values);

        return buildFormRequest(UrlConstants.FREE_SHIPPING, params);
    }

    @Override
    public a_2<String> requestFreeShippingPrice(FreeShippingPriceParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("providerAreaId");
        // The single providerAreaId key is filled from getAmount.
        Object[] values = toObjectArray(param.getAmount());
        params = toParamsMap(UrlConstants.FREE_SHIPPING_PRICE, keys, values);

        return buildFormRequest(UrlConstants.FREE_SHIPPING_PRICE, params);
    }

    @Override
    public a_2<String> requestCollectGoods(CollectGoodsParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("sendDepotId", "priceBegin", "priceEnd", "pageNum");
        // The values are taken as first, third, fourth, second, so priceBegin and priceEnd come
        // from getThird and getFourth and pageNum from getSecond; the arrays must stay in this
        // order to keep each value under its key.
        Object[] values = toObjectArray(param.getFirst(), param.getThird(), param.getFourth(), param.getSecond());
        params = toParamsMap(UrlConstants.COLLECT_GOODS, keys, values);

        return buildFormRequest(UrlConstants.COLLECT_GOODS, params);
    }

    @Override
    public a_2<String> requestCartCoupon(CartCouponParams param) {
        HashMap<String, Object> params;

        String[] keys = toStringArray("goodsIdList");
        // The id list from getIds is sent as one value under goodsIdList.
        Object[] values = toObjectArray(param.getIds());
        params = toParamsMap(UrlConstants.CART_COUPON_LIST, keys, values);

        return buildFormRequest(UrlConstants.CART_COUPON_LIST, params);
    }
}
