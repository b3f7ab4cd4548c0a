/*
 * Declares wishlist listing, item removal by int goodsId and a coupon query by type, each
 * returning Repo<a_2<String>>.
 */
package com.selritix.jollychic.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.pay.request.GetCouponByTypeRequest;

public interface WishlistApi {

    //获取Wishlist列表
    Repo<a_2<String>> fetchWishlist();

    //删除wishlist item
    Repo<a_2<String>> removeWishlistItem(int goodsId);

    //查询用户优惠券
    Repo<a_2<String>> fetchCouponsByType(GetCouponByTypeRequest.GetCouponByTypeParams params);
}
