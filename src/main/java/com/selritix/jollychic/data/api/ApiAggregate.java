package com.selritix.jollychic.data.api;

/**
 * One type that exposes every API method, so callers need a single reference from ApiProvider.
 */
public interface ApiAggregate extends ShoppingApi, MiscApi, SearchApi, ProductApi, GoodsApi, ReviewApi,
        PromoApi, NotificationApi, HomeApi, CartApi, UserApi, FileApi, PayRequestApi, AccountRequestApi,
        SearchRequestApi, GoodsRequestApi, WishlistRequestApi {
    // Combine all API interfaces into a single aggregate interface
}
