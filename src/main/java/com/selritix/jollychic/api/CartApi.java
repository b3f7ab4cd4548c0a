/*
 * Declares shopping-bag and checkout calls: reading the cart, vouchers, free-shipping figures,
 * collecting, moving or deleting goods, gifts, checkout and order submission, each returning
 * Repo<a_2<String>>. Two parameter styles sit side by side: nested request params such as
 * CheckoutRequest.CheckoutParam, and model objects such as CartCheckoutParamModel. Each method
 * accepts only its own type, so one cannot be passed where the other is expected. fetchCart and
 * clearCart take nothing, and updateCartQuantity takes bare values.
 */
package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.cart.request.CartContainerRequest;
import com.selritix.jollychic.cart.request.CartCouponRequest;
import com.selritix.jollychic.cart.request.CollectGoodsRequest;
import com.selritix.jollychic.cart.request.FreeShippingPriceRequest;
import com.selritix.jollychic.cart.request.CartFreeShippingRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.CheckoutRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.VerifyBonusRequest;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

/**
 * <p>带参数的API接口(For Model)</p>
 */
public interface CartApi {

    //购物车
    Repo<a_2<String>> fetchCart();

    //应用优惠券时请求
    Repo<a_2<String>> applyCartVoucher(
            CartCouponRequest.CartCouponParams params);

    //购物车算免邮
    Repo<a_2<String>> fetchFreeShipping(CartFreeShippingRequest.FreeShippingParams params);

    //暂存商品
    Repo<a_2<String>> collectGoods(CollectGoodsRequest.CollectGoodsParams params);

    //拼接免邮价格
    Repo<a_2<String>> fetchFreeShippingPrice(
            FreeShippingPriceRequest.FreeShippingPriceParams pageParams);

    /**
     * Takes CartContainerRequest.CartContainerParam, while fetchCart needs no parameter object.
     */
    Repo<a_2<String>> fetchCartContainer(CartContainerRequest.CartContainerParam cartContainerParam);

    /**
     * step 1,结账前所有信息的服务端请求
     */
    Repo<a_2<String>> submitCheckout(CheckoutRequest.CheckoutParam checkoutParam);

    /**
     * Checks a bonus through VerifyBonusRequest.VerifyBonusParam. The parameter object carries all
     * request data, so adding a field there needs no signature change here.
     */
    Repo<a_2<String>> verifyBonus(VerifyBonusRequest.VerifyBonusParam verifyBonusParam);

    /**
     * Takes a CartCheckoutParamModel, which is separate from CheckoutRequest.CheckoutParam used by
     * submitCheckout.
     */
    Repo<a_2<String>> checkoutCart(CartCheckoutParamModel model);

    /**
     * Goods to delete are described by a DeleteGoodsParamModel.
     */
    Repo<a_2<String>> deleteGoods(DeleteGoodsParamModel model);

    /**
     * Takes GetPromoteGiftListParamModel for the gift list query.
     */
    Repo<a_2<String>> fetchPromoteGifts(GetPromoteGiftListParamModel model);

    /**
     * Takes a GroupAddToBagParamModel for the whole group in one call.
     */
    Repo<a_2<String>> addGroupToBag(GroupAddToBagParamModel model);

    /**
     * Takes MoveToWishParamModel; WishlistApi holds the wishlist read and remove calls.
     */
    Repo<a_2<String>> moveToWishlist(MoveToWishParamModel model);

    /**
     * Takes SubmitOrderParamModel from the checkout model package, a type separate from the cart
     * models above.
     */
    Repo<a_2<String>> submitOrder(SubmitOrderParamModel model);

    /**
     * Shares AddOrEditCartRequestParams with editCartItem, so a field added to that type reaches
     * both calls.
     */
    Repo<a_2<String>> addOrEditCartItem(AddOrEditCartRequestParams params);

    /**
     * Identifies the entry by its orderSn String and passes the quantity as a bare int.
     */
    Repo<a_2<String>> updateCartQuantity(String orderSn, int quantity);

    Repo<a_2<String>> clearCart();

    /**
     * Uses the same parameter type as addOrEditCartItem.
     */
    Repo<a_2<String>> editCartItem(AddOrEditCartRequestParams params);
}
