/*
 * Declares the cart and checkout calls: coupons, free shipping and its price, collected goods, the
 * cart container, checkout, bonus verification, deletion, promotion gifts, group add, moving to
 * the wish list, order submission, add or edit, counts, the list and the status. Most methods take
 * either a params object nested in a request class or a param model, and every one returns an a_2
 * typed with String.
 */
package com.selritix.jollychic.data.api;

import com.selritix.jollychic.cart.request.CartContainerRequest;
import com.selritix.jollychic.cart.request.CartCouponRequest;
import com.selritix.jollychic.cart.request.CartFreeShippingRequest;
import com.selritix.jollychic.cart.request.CollectGoodsRequest;
import com.selritix.jollychic.cart.request.FreeShippingPriceRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.CheckoutRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.VerifyBonusRequest;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;

public interface CartApi{

    com.android.volley.d.a.a_2<String> requestCartCoupon(CartCouponRequest.CartCouponParams params);

    com.android.volley.d.a.a_2<String> requestFreeShipping(CartFreeShippingRequest.FreeShippingParams params);

    com.android.volley.d.a.a_2<String> requestCollectGoods(CollectGoodsRequest.CollectGoodsParams params);

    com.android.volley.d.a.a_2<String> requestFreeShippingPrice(FreeShippingPriceRequest.FreeShippingPriceParams params);

    com.android.volley.d.a.a_2<String> requestCartContainer(CartContainerRequest.CartContainerParam params);

    com.android.volley.d.a.a_2<String> requestCheckout(CheckoutRequest.CheckoutParam params);

    com.android.volley.d.a.a_2<String> requestVerifyBonus(VerifyBonusRequest.VerifyBonusParam params);

    /**
     * From here down to requestSubmitOrder, the argument is a param model from the UI packages
     * rather than a params class nested in a request.
     */
    com.android.volley.d.a.a_2<String> requestCartCheckout(CartCheckoutParamModel model);

    com.android.volley.d.a.a_2<String> requestCartDelete(DeleteGoodsParamModel model);

    com.android.volley.d.a.a_2<String> requestPromoteGifts(GetPromoteGiftListParamModel model);

    com.android.volley.d.a.a_2<String> requestGroupAddToBag(GroupAddToBagParamModel model);

    com.android.volley.d.a.a_2<String> requestMoveToWish(MoveToWishParamModel model);

    com.android.volley.d.a.a_2<String> requestSubmitOrder(SubmitOrderParamModel model);

    /**
     * requestAddOrEditCart and requestEditCart take the same AddOrEditCartRequestParams, so the
     * method chosen, not the argument type, tells the implementation which operation is meant.
     */
    com.android.volley.d.a.a_2<String> requestAddOrEditCart(AddOrEditCartRequestParams params);

    com.android.volley.d.a.a_2<String> requestEditCart(AddOrEditCartRequestParams params);

    /**
     * The only cart method with bare arguments: a version string and an int operate status.
     */
    com.android.volley.d.a.a_2<String> getCartCount(String version,
                                                    int operateStatus);

    com.android.volley.d.a.a_2<String> getCartList();

    com.android.volley.d.a.a_2<String> getCartStatus();

}
