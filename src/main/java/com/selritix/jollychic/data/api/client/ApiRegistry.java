/*
 * Holds one RequestBuilder, made from the NetworkConfig at construction, and hands out one
 * implementation per request interface. Each implementation is created on its first getter call
 * and the cached object is returned afterwards. Every implementation receives the same
 * RequestBuilder, so any request built through it uses the same listeners, common parameters and
 * signer. The getters are package-private, so only code in the client package can reach them.
 * Nothing is built until asked for: a registry whose getCartApi is never called never constructs a
 * CartRequestBuilder.
 */
package com.selritix.jollychic.data.api.client;

import com.selritix.jollychic.data.api.request.AccountRequest;
import com.selritix.jollychic.data.api.request.AddressRequest;
import com.selritix.jollychic.data.api.request.CartRequestBuilder;
import com.selritix.jollychic.data.api.request.CouponRequest;
import com.selritix.jollychic.data.api.request.FeedbackRequest;
import com.selritix.jollychic.data.api.request.GoodsRequest;
import com.selritix.jollychic.data.api.request.GroupRequest;
import com.selritix.jollychic.data.api.request.HomeRequest;
import com.selritix.jollychic.data.api.request.OrderRequestBuilder;
import com.selritix.jollychic.data.api.request.PaymentApi;
import com.selritix.jollychic.data.api.request.ProductRequest2;
import com.selritix.jollychic.data.api.request.PushRequest;
import com.selritix.jollychic.data.api.request.StoreRequest;
import com.selritix.jollychic.data.api.request.UserRequestBuilder;
import com.selritix.jollychic.data.api.AccountRequestApi;
import com.selritix.jollychic.data.api.CartApi;
import com.selritix.jollychic.data.api.FileApi;
import com.selritix.jollychic.data.api.GoodsApi;
import com.selritix.jollychic.data.api.GoodsRequestApi;
import com.selritix.jollychic.data.api.HomeApi;
import com.selritix.jollychic.data.api.MiscApi;
import com.selritix.jollychic.data.api.NotificationApi;
import com.selritix.jollychic.data.api.PayRequestApi;
import com.selritix.jollychic.data.api.ProductApi;
import com.selritix.jollychic.data.api.PromoApi;
import com.selritix.jollychic.data.api.ReviewApi;
import com.selritix.jollychic.data.api.SearchApi;
import com.selritix.jollychic.data.api.SearchRequestApi;
import com.selritix.jollychic.data.api.ShoppingApi;
import com.selritix.jollychic.data.api.UserApi;
import com.selritix.jollychic.data.api.WishlistRequestApi;

/**
 * Lazy initialization registry for API instances.
 * Each API instance is created ONLY when first accessed via getter method.
 * Implementation shares single RequestBuilder instance across all APIs.
 */
abstract class ApiRegistry {

    /**
     * Created once in the constructor and never reassigned, this is the single instance passed to
     * every implementation below.
     */
    private RequestBuilder requestBuilder;

    // API instances initialized lazily (only when accessed)
    private FileApi fileApi;
    /**
     * Each of these fields stays null until its getter first runs. After that the getter returns
     * the same object, so any state an implementation keeps lives as long as the registry.
     */
    private WishlistRequestApi wishlistApi;
    private UserApi userApi;
    private GoodsApi goodsApi;
    private ShoppingApi shoppingApi;
    private NotificationApi notificationApi;
    private AccountRequestApi accountApi;
    private SearchApi searchApi;
    private PayRequestApi payApi;
    private CartApi cartApi;
    private ProductApi productApi;
    private HomeApi homeApi;
    private SearchRequestApi searchRequestApi;
    private PromoApi promoApi;
    private MiscApi miscApi;
    private GoodsRequestApi goodsRequestApi;
    private ReviewApi reviewApi;

    /**
     * Create ApiRegistry with network configuration.
     * RequestBuilder instance is shared across all API implementations.
     *
     * @param dataConfig Network configuration with Volley listeners
     */
    ApiRegistry(NetworkConfig dataConfig) {
        // Runs before any getter can be called, so the null checks below never pass a null builder
        // to an implementation.
        this.requestBuilder = new RequestBuilder(dataConfig);
    }

    // ===== API Instance Getters (Lazy Initialization) =====
    // Each method creates instance on first call and caches for subsequent calls.
    // RequestBuilder is shared across all instances.

    FileApi getFileApi() {
        if (fileApi == null) {
            // FileApi is served by UserRequestBuilder. Which concrete class backs each interface
            // is decided only in these getters, so swapping an implementation means editing just
            // the matching getter.
            fileApi = new UserRequestBuilder(requestBuilder);
        }
        return fileApi;
    }

    WishlistRequestApi getWishlistApi() {
        if (wishlistApi == null) {
            wishlistApi = new com.selritix.jollychic.data.api.request.WishlistRequest(requestBuilder);
        }
        return wishlistApi;
    }

    UserApi getUserApi() {
        if (userApi == null) {
            // UserApi is backed by OrderRequestBuilder.
            userApi = new OrderRequestBuilder(requestBuilder);
        }
        return userApi;
    }

    GoodsApi getGoodsApi() {
        if (goodsApi == null) {
            // GoodsApi maps to ProductRequest2, ProductApi below maps to GoodsRequest, and
            // SearchApi maps to ProductRequest. Check these pairings rather than going by the
            // names.
            goodsApi = new ProductRequest2(requestBuilder);
        }
        return goodsApi;
    }

    ShoppingApi getShoppingApi() {
        if (shoppingApi == null) {
            // ShoppingApi is created as an AddressRequest.
            shoppingApi = new AddressRequest(requestBuilder);
        }
        return shoppingApi;
    }

    NotificationApi getNotificationApi() {
        if (notificationApi == null) {
            notificationApi = new PushRequest(requestBuilder);
        }
        return notificationApi;
    }

    AccountRequestApi getAccountApi() {
        if (accountApi == null) {
            accountApi = new AccountRequest(requestBuilder);
        }
        return accountApi;
    }

    SearchApi getSearchApi() {
        if (searchApi == null) {
            // Written fully qualified, like WishlistRequest and SearchRequest, because only these
            // three request classes are not imported above.
            searchApi = new com.selritix.jollychic.data.api.request.ProductRequest(requestBuilder);
        }
        return searchApi;
    }

    PayRequestApi getPayApi() {
        if (payApi == null) {
            payApi = new PaymentApi(requestBuilder);
        }
        return payApi;
    }

    CartApi getCartApi() {
        if (cartApi == null) {
            cartApi = new CartRequestBuilder(requestBuilder);
        }
        return cartApi;
    }

    ProductApi getProductApi() {
        if (productApi == null) {
            productApi = new GoodsRequest(requestBuilder);
        }
        return productApi;
    }

    HomeApi getHomeApi() {
        if (homeApi == null) {
            homeApi = new HomeRequest(requestBuilder);
        }
        return homeApi;
    }

    SearchRequestApi getSearchRequestApi() {
        if (searchRequestApi == null) {
            searchRequestApi = new com.selritix.jollychic.data.api.request.SearchRequest(requestBuilder);
        }
        return searchRequestApi;
    }

    PromoApi getPromoApi() {
        if (promoApi == null) {
            // PromoApi is served by FeedbackRequest, MiscApi by CouponRequest and ReviewApi by
            // GroupRequest.
            promoApi = new FeedbackRequest(requestBuilder);
        }
        return promoApi;
    }

    MiscApi getMiscApi() {
        if (miscApi == null) {
            miscApi = new CouponRequest(requestBuilder);
        }
        return miscApi;
    }

    GoodsRequestApi getGoodsRequestApi() {
        if (goodsRequestApi == null) {
            // The store-request interface GoodsRequestApi is served by StoreRequest.
            goodsRequestApi = new StoreRequest(requestBuilder);
        }
        return goodsRequestApi;
    }

    ReviewApi getReviewApi() {
        if (reviewApi == null) {
            reviewApi = new GroupRequest(requestBuilder);
        }
        return reviewApi;
    }
}
