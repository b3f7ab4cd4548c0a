/*
 * Implements CartApi by forwarding every call to one shared ApiAggregate and wrapping its return
 * value with Repo.of, so cart, checkout, order-submit, free-shipping and coupon operations all
 * share the Repo<a_2<String>> result type. No method here changes, checks or caches its arguments,
 * and each makes exactly one call to the aggregate before returning. The aggregate is fixed at
 * construction and every method reads it, so a usable instance must be supplied before any call.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.cart.request.CartContainerRequest;
import com.selritix.jollychic.cart.request.CartCouponRequest;
import com.selritix.jollychic.cart.request.CartFreeShippingRequest;
import com.selritix.jollychic.cart.request.CollectGoodsRequest;
import com.selritix.jollychic.cart.request.FreeShippingPriceRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.VerifyBonusRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.CheckoutRequest;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

/**
 * api查询远程数据实现-CartRemoteImpl
 */
public class CartRemoteImpl implements CartApi {

    /**
     * Set once in the constructor and never reassigned by this class. A null here is not caught,
     * so each method would throw NullPointerException on its first call.
     */
    private ApiAggregate dataSource;

    public CartRemoteImpl(ApiAggregate dataSource){
        // Explicit call to Object's constructor; it has no effect, so the field assignment after
        // it is the only setup.
        super();

        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> verifyBonus(VerifyBonusRequest.VerifyBonusParam param) {
        return Repo.of(dataSource.requestVerifyBonus(param));
    }

    @Override
    public Repo<a_2<String>> updateCartQuantity(String cartId, int newQuantity) {
        // cartId and newQuantity pass through as given, so a zero or negative quantity, or a null
        // id, reaches getCartCount unchecked.
        return Repo.of(dataSource.getCartCount(cartId, newQuantity));
    }

    @Override
    public Repo<a_2<String>> addOrEditCartItem(AddOrEditCartRequestParams params) {
        // Add-or-edit and pure edit take the same parameter type but reach different aggregate
        // methods, so the caller picks the endpoint by choosing which of the two to call.
        return Repo.of(dataSource.requestAddOrEditCart(params));
    }

    @Override
    public Repo<a_2<String>> editCartItem(AddOrEditCartRequestParams params) {
        return Repo.of(dataSource.requestEditCart(params));
    }

    @Override
    public Repo<a_2<String>> submitCheckout(CheckoutRequest.CheckoutParam param) {
        // submitCheckout and submitOrder are separate calls with different parameter types;
        // nothing here orders them, so any required sequence is left to the caller.
        return Repo.of(dataSource.requestCheckout(param));
    }

    @Override
    public Repo<a_2<String>> submitOrder(SubmitOrderParamModel param) {
        return Repo.of(dataSource.requestSubmitOrder(param));
    }

    @Override
    public Repo<a_2<String>> addGroupToBag(GroupAddToBagParamModel paramModel) {
        return Repo.of(dataSource.requestGroupAddToBag(paramModel));
    }

    @Override
    public Repo<a_2<String>> fetchCart() {
        // Takes no input; the aggregate alone decides what is loaded.
        return Repo.of(dataSource.getCartList());
    }

    @Override
    public Repo<a_2<String>> checkoutCart(CartCheckoutParamModel param) {
        return Repo.of(dataSource.requestCartCheckout(param));
    }

    @Override
    public Repo<a_2<String>> deleteGoods(DeleteGoodsParamModel param) {
        return Repo.of(dataSource.requestCartDelete(param));
    }

    @Override
    public Repo<a_2<String>> moveToWishlist(MoveToWishParamModel moveToWishParam) {
        return Repo.of(dataSource.requestMoveToWish(moveToWishParam));
    }

    @Override
    public Repo<a_2<String>> fetchPromoteGifts(GetPromoteGiftListParamModel param) {
        return Repo.of(dataSource.requestPromoteGifts(param));
    }

    @Override
    public Repo<a_2<String>> clearCart() {
        // Delegates to getCartStatus with no arguments, so nothing identifying particular items is
        // sent from here.
        return Repo.of(dataSource.getCartStatus());
    }

    @Override
    public Repo<a_2<String>> fetchCartContainer(CartContainerRequest.CartContainerParam param) {
        return Repo.of(dataSource.requestCartContainer(param));
    }

    @Override
    public Repo<a_2<String>> fetchFreeShipping(CartFreeShippingRequest.FreeShippingParams param) {
        // Free-shipping status and free-shipping price are separate calls with separate parameter
        // types, and each returns its own Repo.
        return Repo.of(dataSource.requestFreeShipping(param));
    }

    @Override
    public Repo<a_2<String>> fetchFreeShippingPrice(FreeShippingPriceRequest.FreeShippingPriceParams param) {
        return Repo.of(dataSource.requestFreeShippingPrice(param));
    }

    @Override
    public Repo<a_2<String>> collectGoods(CollectGoodsRequest.CollectGoodsParams param) {
        return Repo.of(dataSource.requestCollectGoods(param));
    }

    @Override
    public Repo<a_2<String>> applyCartVoucher(CartCouponRequest.CartCouponParams param) {
        // This method adds no error handling of its own, so whatever requestCartCoupon returns or
        // throws reaches the caller unchanged.
        return Repo.of(dataSource.requestCartCoupon(param));
    }
}
