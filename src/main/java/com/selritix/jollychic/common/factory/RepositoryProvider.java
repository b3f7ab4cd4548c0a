/*
 * Static entry point that hands out API objects. Each repository getter builds a fresh
 * ApiAggregate from the application context through ApiProvider and asks one provider singleton to
 * turn it into the returned API type. The getters are synchronized on the class, so calls from
 * different threads run one at a time. The unsynchronized accessors further down delegate to those
 * getters and take the same lock through them.
 */
package com.selritix.jollychic.common.factory;

import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.data.api.ApiProvider;
import com.selritix.jollychic.data.remote.provider.AddressRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.BrandRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.CacheRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.CartRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.CategoryRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.CommentRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.CouponRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.DetailRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.HttpRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.ListRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.NoticeRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.OrderRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.PaymentRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.ProfileRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.SearchRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.UserRepositoryProvider;
import com.selritix.jollychic.data.remote.provider.WishRepositoryProvider;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.api.ActivityApi;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.api.CouponApi;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.api.PaymentApi;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.api.SearchService;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.api.WishlistApi;
import com.selritix.jollychic.api.WishlistService;

/**
 * 数据仓库管理器
 * Data warehouse manager
 */
public class RepositoryProvider {

    /**
     * Returns the executor's single instance. Because it is synchronized like the other getters,
     * it waits on the same class lock.
     */
    public static synchronized UseCaseExecutor getBaseInstance(){
        return UseCaseExecutor.getInstance();
    }

    /**
     * Every repository getter follows the same two steps: create a new data context, then pass it
     * to a provider singleton's getRepository. Whether the provider reuses an earlier result is
     * decided inside the provider.
     */
    public static synchronized UploadApi getLanguageRepository(){
        return CategoryRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized WishlistService getCurrencyRepository(){
        return CouponRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized CategoryApi getCountryRepository(){
        return ProfileRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    /**
     * getRepository() further down returns this same AccountApi.
     */
    public static synchronized AccountApi getAccountRepository(){
        return HttpRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    /**
     * getReviewApi() delegates here.
     */
    public static synchronized ReviewApi getCartRepository(){
        return CartRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized PushApi getOrderRepository(){
        return AddressRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    /**
     * getAccountService() delegates here, and RequestFactory uses this getter when it builds
     * logout requests.
     */
    public static synchronized AccountService getAddressRepository(){
        return CommentRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    /**
     * getProductApi() delegates here.
     */
    public static synchronized ProductApi getProductRepository(){
        return DetailRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized PaymentService getMessageRepository(){
        return BrandRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized CartApi getSettingRepository(){
        return CacheRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    /**
     * getOrderApi() delegates here.
     */
    public static synchronized OrderApi getFavoriteRepository(){
        return OrderRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized ActivityApi getNoticeRepository(){
        return PaymentRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized SearchService getCategoryRepository(){
        return WishRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized CouponApi getHomeRepository(){
        return SearchRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized WishlistApi getCouponRepository(){
        return ListRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized GoodsService getSessionRepository(){
        return NoticeRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    public static synchronized PaymentApi getSearchRepository(){
        return UserRepositoryProvider.getInstance()
                .getRepository(createDataContext());
    }

    //==============================================================================================
    // Accessors named after the API they return; each goes through the matching one above.

    public static ReviewApi getReviewApi() {
        // These accessors carry no synchronized keyword of their own; the lock is taken inside the
        // getter they call, so they still wait for any getter already in progress.
        return getCartRepository();
    }

    public static ProductApi getProductApi() {
        return getProductRepository();
    }

    public static OrderApi getOrderApi() {
        return getFavoriteRepository();
    }

    public static AccountService getAccountService() {
        return getAddressRepository();
    }

    /**
     * Address lookups (e.g. by location) go through the account API.
     */
    public static AccountApi getRepository() {
        return getAccountRepository();
    }

    /**
     * Also synchronized on the class. createDataContext calls it while a repository getter already
     * holds that lock, which works because Java monitors are reentrant.
     */
    public static synchronized ApiProvider getDataSourceManager(){
        return ApiProvider.getInstance();
    }

    /**
     * A new ApiAggregate is requested on every repository call. It is built from ToolApp's
     * application-wide context rather than a caller's context, so no activity is passed in.
     */
    private static ApiAggregate createDataContext(){
        return getDataSourceManager().getApi(ToolApp.getAppContext());
    }
}
