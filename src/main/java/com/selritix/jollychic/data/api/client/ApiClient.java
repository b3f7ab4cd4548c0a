/*
 * Implements ApiAggregate purely by delegation: each method picks one per-area getter inherited
 * from ApiRegistry, calls the method of the same name with the same arguments, and returns that
 * call's a_2<String> untouched. Nothing here checks, copies or converts an argument, and the class
 * has no fields of its own, so how a request is built, including its handling of null arguments,
 * is decided by the delegate. The constructor only passes the NetworkConfig up to ApiRegistry.
 */
package com.selritix.jollychic.data.api.client;

import android.support.annotation.NonNull;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.android.volley.d.a.a_2;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsPagedRequest;
import com.selritix.jollychic.a.a.e.category.CategoryGoodsRequest;
import com.selritix.jollychic.a.a.e.edition.EditionGoodsRequest;
import com.selritix.jollychic.a.a.e.flashsale.FlashSaleGoodsRequest;
import com.selritix.jollychic.a.a.e.flashsale.SpecialFlashListRequest;
import com.selritix.jollychic.address.request.AddOrEditAddressTask;
import com.selritix.jollychic.address.request.AddressRegionTask;
import com.selritix.jollychic.address.request.PickupLocationRequest;
import com.selritix.jollychic.api.account.AreaCodeRequest.AreaCodeParams;
import com.selritix.jollychic.api.account.SecurityCodeRequest.SecurityCodeParams;
import com.selritix.jollychic.api.account.UserLoginInfoRequest.LoginCredentialsParams;
import com.selritix.jollychic.api.account.UserProfileRequest.UserProfileParams;
import com.selritix.jollychic.api.message.DefaultIdRequest;
import com.selritix.jollychic.api.message.MessageDetailRequest;
import com.selritix.jollychic.api.message.PushMessageListRequest;
import com.selritix.jollychic.cart.request.CartContainerRequest;
import com.selritix.jollychic.cart.request.CartCouponRequest;
import com.selritix.jollychic.cart.request.CartFreeShippingRequest;
import com.selritix.jollychic.cart.request.CartRecommendGoodsRequest;
import com.selritix.jollychic.cart.request.CollectGoodsRequest;
import com.selritix.jollychic.cart.request.FreeShippingPriceRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.CheckoutRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.DefaultModelRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.VerifyBonusRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.ReturnOrderContainerRequest;
import com.selritix.jollychic.domain.usecase.remote.order.refund.SubmitReturnGoodsRequest;
import com.selritix.jollychic.domain.usecase.review.DefaultServerRequest;
import com.selritix.jollychic.feedback.FeedBackTask;
import com.selritix.jollychic.feedback.ImageUploadTask;
import com.selritix.jollychic.network.account.DefaultRemoteDataRequest.DefaultRemoteDataParams;
import com.selritix.jollychic.network.account.GetUserInfoRequest.UserInfoParam;
import com.selritix.jollychic.network.account.LogoutRequest;
import com.selritix.jollychic.network.account.LogoutRequest.LogoutParam;
import com.selritix.jollychic.network.account.PhoneBindCodRequest.PhoneBindCodParam;
import com.selritix.jollychic.network.account.ProfileUpdateRequest.ProfileUpdateParams;
import com.selritix.jollychic.network.account.SmsCodeRequest.SmsCodeParam;
import com.selritix.jollychic.network.request.GoodsBrandRecommendRequest;
import com.selritix.jollychic.network.request.GoodsCouponListRequest;
import com.selritix.jollychic.network.request.GoodsDetailMainRequest;
import com.selritix.jollychic.network.request.GoodsDetailRequest;
import com.selritix.jollychic.network.request.PromoteGoodsListRequest;
import com.selritix.jollychic.network.request.ReceiveCouponRequest;
import com.selritix.jollychic.network.request.ShareCallBackRequest;
import com.selritix.jollychic.network.request.ShareRequest;
import com.selritix.jollychic.network.request.ShopRecommendRequest;
import com.selritix.jollychic.order.request.DefaultRemoteRequest;
import com.selritix.jollychic.order.request.OrderCancelReasonRequest;
import com.selritix.jollychic.order.request.OrderListRequest;
import com.selritix.jollychic.order.request.OrderReturnListRequest;
import com.selritix.jollychic.pay.cod.CodSmsSendRequest.CodSmsSendParams;
import com.selritix.jollychic.pay.cod.CodSmsVerifyRequest.CodSmsVerifyParams;
import com.selritix.jollychic.pay.cod.PayCodRequest.PayCodParams;
import com.selritix.jollychic.pay.credit.BindCreditCardRequest.BindCreditCardParams;
import com.selritix.jollychic.pay.credit.CreditPayInfoRequest.CreditPayInfoParams;
import com.selritix.jollychic.pay.credit.FingerPrintRequest.FingerPrintParams;
import com.selritix.jollychic.pay.method.OrderPaymentInfoTask.OrderPaymentInfoParam;
import com.selritix.jollychic.pay.method.PayStatusTask.PayStatusParam;
import com.selritix.jollychic.pay.method.PaymentValidateTask.PaymentValidateParam;
import com.selritix.jollychic.pay.method.PrepareJPSDKTask.PrepareJPSDKParam;
import com.selritix.jollychic.pay.request.CreditCardPayResultRequest.CreditCardPayResultParams;
import com.selritix.jollychic.pay.request.GetCouponByTypeRequest;
import com.selritix.jollychic.pay.request.PasswordCheckRequest.PasswordCheckParams;
import com.selritix.jollychic.pay.request.SetPasswordRequest.SetPasswordParams;
import com.selritix.jollychic.pay.request.payment.OrderPayStatusTask.OrderPayStatusParam;
import com.selritix.jollychic.pay.request.payment.SendSms4PayTask.SendSms4PayParam;
import com.selritix.jollychic.pay.request.result.CodAuditResultTask;
import com.selritix.jollychic.request.group.GroupGoodsListRequest;
import com.selritix.jollychic.request.group.GroupInviteInfoRequest;
import com.selritix.jollychic.request.group.GroupOrderListRequest;
import com.selritix.jollychic.request.group.GroupRemoteRequest;
import com.selritix.jollychic.request.homecategory.FirstNavMenuListRequest;
import com.selritix.jollychic.request.homecategory.NavMenuListRequest;
import com.selritix.jollychic.request.list.RelRecommendGoodsRequest;
import com.selritix.jollychic.request.list.SpecialOfferListRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.request.sku.SkuContainerRequest;
import com.selritix.jollychic.review.DefaultReviewTask;
import com.selritix.jollychic.review.ReviewListTask;
import com.selritix.jollychic.sale.message.request.MessageUnReadRequest;
import com.selritix.jollychic.sale.search.request.HotSearchRequest.SearchTypeParams;
import com.selritix.jollychic.sale.search.request.SearchTipsRequest.SearchTipsParams;
import com.selritix.jollychic.sale.similar.request.SimilarGoodsRequest;
import com.selritix.jollychic.sale.store.request.EdtionContainerRequest.EdtionContainerParams;
import com.selritix.jollychic.sale.store.request.ScoreStoreRemoteTask.ModuleIdParam;
import com.selritix.jollychic.sale.store.request.StoreCategoryRequest.StoreCategoryParams;
import com.selritix.jollychic.sale.store.request.StoreGoodsRequest.StoreGoodsParams;
import com.selritix.jollychic.sale.store.request.StoreListContainerRequest;
import com.selritix.jollychic.sale.store.request.StoreNewGoodsRequest.StoreNewGoodsParams;
import com.selritix.jollychic.sale.store.request.TetrisStoreListRequest;
import com.selritix.jollychic.tetris.edition.EdtionRecommendGoodsListTask;
import com.selritix.jollychic.topsale.request.SpecialGoodsListTask;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.CartCheckoutParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.DeleteGoodsParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GetPromoteGiftListParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.GroupAddToBagParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal.MoveToWishParamModel;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.normal.SubmitOrderParamModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.SetNewPhoneRequestModel;
import com.selritix.jollychic.ui.account.login.model.SocialLoginParamModel;
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;
import com.selritix.jollychic.ui.goods.sku.model.AddOrEditCartRequestParams;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;
import com.selritix.jollychic.ui.sale.search.result.model.GetSearchResultParamModel;
import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * The one ApiAggregate the app uses: every call is handed to the request builder of its part,
 * created on first use by ApiRegistry.
 */
public class ApiClient extends ApiRegistry implements ApiAggregate {

    /**
     * The config goes straight to ApiRegistry; no method here reads it.
     */
    public ApiClient(@NonNull NetworkConfig dataConfig) {
        super(dataConfig);
    }

    // ===== AccountRequestApi =====

    @Override
    public a_2<String> createRequest(UserProfileParams param) {
        // createRequest is overloaded across the account, goods, pay and search groups; Java picks
        // the overload from the argument's declared type at compile time, so each params class
        // reaches exactly one getter, and an uncast null does not compile.
        return getAccountApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(AreaCodeParams param) {
        return getAccountApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(LoginCredentialsParams param) {
        return getAccountApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(SecurityCodeParams param) {
        return getAccountApi().createRequest(param);
    }

    @Override
    public a_2<String> updateProfile(ProfileUpdateParams param) {
        return getAccountApi().updateProfile(param);
    }

    /**
     * request(DefaultRemoteDataParams) is the only method here named just request; it goes to the
     * account getter like its neighbours.
     */
    @Override
    public a_2<String> request(DefaultRemoteDataParams param) {
        return getAccountApi().request(param);
    }

    @Override
    public a_2<String> fetchUserInfo(UserInfoParam param) {
        return getAccountApi().fetchUserInfo(param);
    }

    @Override
    public a_2<String> fetchPhoneBindCod(PhoneBindCodParam param) {
        return getAccountApi().fetchPhoneBindCod(param);
    }

    /**
     * SmsCodeParam here is network.account's class; the pay group's requestSmsCode takes a
     * different SmsCodeParam written out in full, so the two are not interchangeable.
     */
    @Override
    public a_2<String> fetchSmsCode(SmsCodeParam param) {
        return getAccountApi().fetchSmsCode(param);
    }

    @Override
    public a_2<String> requestLogin(RequestLoginParamsModel paramsModel) {
        return getAccountApi().requestLogin(paramsModel);
    }

    @Override
    public a_2<String> setNewPhone(SetNewPhoneRequestModel paramsModel) {
        return getAccountApi().setNewPhone(paramsModel);
    }

    @Override
    public a_2<String> requestSocialLogin(SocialLoginParamModel paramModel) {
        return getAccountApi().requestSocialLogin(paramModel);
    }

    /**
     * The File is passed on as given; nothing here checks that it exists or can be read.
     */
    @Override
    public a_2<String> uploadAvatar(File file) {
        return getAccountApi().uploadAvatar(file);
    }

    /**
     * Both passwords are handed on as plain strings in the order old, new; nothing here trims or
     * alters them.
     */
    @Override
    public a_2<String> changePassword(String oldPwd, String newPwd) {
        return getAccountApi().changePassword(oldPwd, newPwd);
    }

    /**
     * logout and requestLogout in the file group both take LogoutRequest.LogoutParam but go to
     * different getters, so which one a caller uses decides which delegate builds the request.
     */
    @Override
    public a_2<String> logout(LogoutParam param) {
        return getAccountApi().logout(param);
    }

    /**
     * The area code comes first and the number second; swapping them still compiles, since both
     * are strings.
     */
    @Override
    public a_2<String> checkPhoneRegistered(String areaCode, String phoneNum) {
        return getAccountApi().checkPhoneRegistered(areaCode, phoneNum);
    }

    @Override
    public a_2<String> verifyEmailCode(String email, String code) {
        return getAccountApi().verifyEmailCode(email, code);
    }

    /**
     * The four single-string checks only differ in which account method they reach; each argument
     * passes through unchanged.
     */
    @Override
    public a_2<String> checkAccount(String account) {
        return getAccountApi().checkAccount(account);
    }

    @Override
    public a_2<String> checkPhone(String phone) {
        return getAccountApi().checkPhone(phone);
    }

    @Override
    public a_2<String> checkEmail(String email) {
        return getAccountApi().checkEmail(email);
    }

    @Override
    public a_2<String> checkCode(String code) {
        return getAccountApi().checkCode(code);
    }

    /**
     * These no-argument calls build a new request on every call; nothing here caches a result
     * between calls.
     */
    @Override
    public a_2<String> getLoginConfig() {
        return getAccountApi().getLoginConfig();
    }

    @Override
    public a_2<String> getAccountInfo() {
        return getAccountApi().getAccountInfo();
    }

    @Override
    public a_2<String> getSecurityInfo() {
        return getAccountApi().getSecurityInfo();
    }

    @Override
    public a_2<String> getAccountSettings() {
        return getAccountApi().getAccountSettings();
    }

    // ===== CartApi =====

    @Override
    public a_2<String> requestCartCoupon(CartCouponRequest.CartCouponParams params) {
        // Every cart call goes to getCartApi(), including checkout, bonus verification and order
        // submission, whose params classes come from the checkout and order packages.
        return getCartApi().requestCartCoupon(params);
    }

    @Override
    public a_2<String> requestFreeShipping(CartFreeShippingRequest.FreeShippingParams params) {
        return getCartApi().requestFreeShipping(params);
    }

    @Override
    public a_2<String> requestCollectGoods(CollectGoodsRequest.CollectGoodsParams params) {
        return getCartApi().requestCollectGoods(params);
    }

    @Override
    public a_2<String> requestFreeShippingPrice(FreeShippingPriceRequest.FreeShippingPriceParams params) {
        return getCartApi().requestFreeShippingPrice(params);
    }

    @Override
    public a_2<String> requestCartContainer(CartContainerRequest.CartContainerParam params) {
        return getCartApi().requestCartContainer(params);
    }

    @Override
    public a_2<String> requestCheckout(CheckoutRequest.CheckoutParam params) {
        return getCartApi().requestCheckout(params);
    }

    @Override
    public a_2<String> requestVerifyBonus(VerifyBonusRequest.VerifyBonusParam params) {
        return getCartApi().requestVerifyBonus(params);
    }

    /**
     * requestCartCheckout takes CartCheckoutParamModel and requestCheckout takes
     * CheckoutRequest.CheckoutParam; they are separate cart methods, not overloads of one name.
     */
    @Override
    public a_2<String> requestCartCheckout(CartCheckoutParamModel model) {
        return getCartApi().requestCartCheckout(model);
    }

    @Override
    public a_2<String> requestCartDelete(DeleteGoodsParamModel model) {
        return getCartApi().requestCartDelete(model);
    }

    @Override
    public a_2<String> requestPromoteGifts(GetPromoteGiftListParamModel model) {
        return getCartApi().requestPromoteGifts(model);
    }

    @Override
    public a_2<String> requestGroupAddToBag(GroupAddToBagParamModel model) {
        return getCartApi().requestGroupAddToBag(model);
    }

    @Override
    public a_2<String> requestMoveToWish(MoveToWishParamModel model) {
        return getCartApi().requestMoveToWish(model);
    }

    @Override
    public a_2<String> requestSubmitOrder(SubmitOrderParamModel model) {
        return getCartApi().requestSubmitOrder(model);
    }

    /**
     * requestAddOrEditCart and requestEditCart take the same AddOrEditCartRequestParams and differ
     * only in the cart method they reach.
     */
    @Override
    public a_2<String> requestAddOrEditCart(AddOrEditCartRequestParams params) {
        return getCartApi().requestAddOrEditCart(params);
    }

    @Override
    public a_2<String> requestEditCart(AddOrEditCartRequestParams params) {
        return getCartApi().requestEditCart(params);
    }

    @Override
    public a_2<String> getCartCount(String version, int operateStatus) {
        // version and operateStatus are passed on unchanged; nothing here checks the status value.
        return getCartApi().getCartCount(version, operateStatus);
    }

    @Override
    public a_2<String> getCartList() {
        return getCartApi().getCartList();
    }

    @Override
    public a_2<String> getCartStatus() {
        return getCartApi().getCartStatus();
    }

    // ===== FileApi =====

    @Override
    public a_2<String> requestByAmount(double amount) {
        // getFileApi() also serves amount, message detail, logout, image upload and nav menu
        // requests, so the target follows this routing, not the package of the params class.
        return getFileApi().requestByAmount(amount);
    }

    @Override
    public a_2<String> uploadFile(long id, File file, int level) {
        // The order is id, file, level; level is an int passed on as given.
        return getFileApi().uploadFile(id, file, level);
    }

    @Override
    public a_2<String> requestMessageDetail(MessageDetailRequest.MessageDetailParams params) {
        return getFileApi().requestMessageDetail(params);
    }

    @Override
    public a_2<String> requestLogout(LogoutRequest.LogoutParam params) {
        return getFileApi().requestLogout(params);
    }

    @Override
    public a_2<String> requestImageUpload(ImageUploadTask.ImageUploadParams params) {
        return getFileApi().requestImageUpload(params);
    }

    @Override
    public a_2<String> requestFirstNavMenuList(FirstNavMenuListRequest.FirstNavMenuListParams params) {
        return getFileApi().requestFirstNavMenuList(params);
    }

    @Override
    public a_2<String> requestNavMenuList(NavMenuListRequest.NavMenuListParams params) {
        return getFileApi().requestNavMenuList(params);
    }

    /**
     * Even this boolean setter returns a request to be run, like the getters around it.
     */
    @Override
    public a_2<String> setFileFlag(boolean cache) {
        return getFileApi().setFileFlag(cache);
    }

    @Override
    public a_2<String> getFileByName(String name) {
        return getFileApi().getFileByName(name);
    }

    @Override
    public a_2<String> getFileList() {
        return getFileApi().getFileList();
    }

    @Override
    public a_2<String> getFileQuota() {
        return getFileApi().getFileQuota();
    }

    @Override
    public a_2<String> getFileStatus() {
        return getFileApi().getFileStatus();
    }

    @Override
    public a_2<String> getFileHistory() {
        return getFileApi().getFileHistory();
    }

    @Override
    public a_2<String> getFileTemp() {
        return getFileApi().getFileTemp();
    }

    @Override
    public a_2<String> getFileCache() {
        return getFileApi().getFileCache();
    }

    // ===== GoodsApi =====

    @Override
    public a_2<String> getGoodsPage(int page, int size, int categoryId, @NonNull Map<String, String> filters) {
        // The filters map is handed on by reference; @NonNull here is a lint hint only and nothing
        // checks it at run time.
        return getGoodsApi().getGoodsPage(page, size, categoryId, filters);
    }

    @Override
    public a_2<String> requestCartRecommend(CartRecommendGoodsRequest.CartRecommendParams param) {
        return getGoodsApi().requestCartRecommend(param);
    }

    @Override
    public a_2<String> submitReview(@NonNull DefaultReviewTask.ReviewSubmitParams params) {
        return getGoodsApi().submitReview(params);
    }

    @Override
    public a_2<String> requestPromoteGoodsList(PromoteGoodsListRequest.PromoteGoodsListParams params) {
        return getGoodsApi().requestPromoteGoodsList(params);
    }

    /**
     * The DefaultServerParams here is the imported domain.usecase.review class;
     * requestDefaultServer in the search group takes the flashsale class of the same name.
     */
    @Override
    public a_2<String> requestGoodsList(DefaultServerRequest.DefaultServerParams params) {
        return getGoodsApi().requestGoodsList(params);
    }

    @Override
    public a_2<String> requestRelRecommendGoods(@NonNull RelRecommendGoodsRequest.RelRecommendGoodsParams params) {
        // @NonNull on these params marks intent for tools only; a null still reaches the goods
        // getter unchanged.
        return getGoodsApi().requestRelRecommendGoods(params);
    }

    @Override
    public a_2<String> requestSpecialOfferList(@NonNull SpecialOfferListRequest.SpecialOfferListParams params) {
        return getGoodsApi().requestSpecialOfferList(params);
    }

    @Override
    public a_2<String> requestSkuContainer(SkuContainerRequest.SkuContainerParams params) {
        return getGoodsApi().requestSkuContainer(params);
    }

    @Override
    public a_2<String> requestHomeAdContainer(@NonNull HomeAdContainerRequest.HomeAdContainerParams params) {
        return getGoodsApi().requestHomeAdContainer(params);
    }

    @Override
    public a_2<String> requestCategoryGoods(CategoryGoodsRequest.CategoryGoodsParams params) {
        return getGoodsApi().requestCategoryGoods(params);
    }

    @Override
    public a_2<String> requestCategoryGoodsPaged(CategoryGoodsPagedRequest.CategoryGoodsPagedParams params) {
        return getGoodsApi().requestCategoryGoodsPaged(params);
    }

    @Override
    public a_2<String> requestSimilarGoods(SimilarGoodsRequest.SimilarGoodsParams param) {
        return getGoodsApi().requestSimilarGoods(param);
    }

    @Override
    public a_2<String> requestSpecialGoodsList(@NonNull SpecialGoodsListTask.SpecialGoodsParams params) {
        return getGoodsApi().requestSpecialGoodsList(params);
    }

    /**
     * getGoodsByCode takes a string id, while getGoodsDetail takes an int; they reach different
     * goods methods.
     */
    @Override
    public a_2<String> getGoodsByCode(String id) {
        return getGoodsApi().getGoodsByCode(id);
    }

    @Override
    public a_2<String> getGoodsListPage(int page, int size, int id, @NonNull Map<String, String> params) {
        // Same argument shape as getGoodsPage but a different goods method; the third argument
        // here is named id, not categoryId.
        return getGoodsApi().getGoodsListPage(page, size, id, params);
    }

    @Override
    public a_2<String> getGoodsCount(int id, @NonNull Map<String, String> params) {
        // getGoodsCount takes the same id and map as getGoodsListPage, without page and size.
        return getGoodsApi().getGoodsCount(id, params);
    }

    @Override
    public a_2<String> getGoodsDetail(int id) {
        // getGoodsDetail(int) goes to the goods getter, while
        // requestGoodsDetail(GoodsDetailParams) in the product group goes to the product getter.
        return getGoodsApi().getGoodsDetail(id);
    }

    // ===== GoodsRequestApi =====

    @Override
    public a_2<String> createRequest(StoreCategoryParams params) {
        // The store param overloads go to getGoodsRequestApi(), which is a separate getter from
        // getGoodsApi().
        return getGoodsRequestApi().createRequest(params);
    }

    @Override
    public a_2<String> createRequest(EdtionContainerParams params) {
        return getGoodsRequestApi().createRequest(params);
    }

    @Override
    public a_2<String> createRequest(StoreGoodsParams params) {
        return getGoodsRequestApi().createRequest(params);
    }

    @Override
    public a_2<String> createRequest(StoreNewGoodsParams params) {
        return getGoodsRequestApi().createRequest(params);
    }

    @Override
    public a_2<String> buildRequest(ModuleIdParam param) {
        // buildRequest(ModuleIdParam) is the only method with this name; it also goes to
        // getGoodsRequestApi().
        return getGoodsRequestApi().buildRequest(param);
    }

    // ===== HomeApi =====

    @Override
    public a_2<String> getHomeFloors(int channelId, int templateType) {
        // channelId comes before templateType; both are plain ints passed on unchanged.
        return getHomeApi().getHomeFloors(channelId, templateType);
    }

    @Override
    public a_2<String> requestEditionGoods(EditionGoodsRequest.EditionGoodsParams params) {
        return getHomeApi().requestEditionGoods(params);
    }

    @Override
    public a_2<String> requestStoreListContainer(TetrisStoreListRequest.StoreListContainerParams params) {
        return getHomeApi().requestStoreListContainer(params);
    }

    @Override
    public a_2<String> requestStoreList(StoreListContainerRequest.StoreListParams params) {
        return getHomeApi().requestStoreList(params);
    }

    @Override
    public a_2<String> requestRecommendGoods(EdtionRecommendGoodsListTask.RecommendGoodsParams params) {
        // requestRecommendGoods with RecommendGoodsParams goes to the home getter, while the
        // (String, Map) overload goes to the wishlist getter; the argument types alone choose.
        return getHomeApi().requestRecommendGoods(params);
    }

    @Override
    public a_2<String> getHomeConfig() {
        return getHomeApi().getHomeConfig();
    }

    // ===== MiscApi =====

    @Override
    public a_2<String> requestCouponByType(GetCouponByTypeRequest.GetCouponByTypeParams param) {
        // The misc group covers coupons by type, its config and a detail by category id.
        return getMiscApi().requestCouponByType(param);
    }

    @Override
    public a_2<String> getMiscConfig() {
        return getMiscApi().getMiscConfig();
    }

    @Override
    public a_2<String> getMiscDetail(int categoryId) {
        // categoryId is passed on as given; nothing here rejects zero or negative values.
        return getMiscApi().getMiscDetail(categoryId);
    }

    // ===== NotificationApi =====

    @Override
    public a_2<String> requestNotificationList(PushMessageListRequest.PageParams params) {
        // All notification calls go to getNotificationApi().
        return getNotificationApi().requestNotificationList(params);
    }

    @Override
    public a_2<String> requestById(DefaultIdRequest.IdParams params) {
        return getNotificationApi().requestById(params);
    }

    @Override
    public a_2<String> requestUnreadCount(MessageUnReadRequest.EmptyParams params) {
        // EmptyParams must still be passed; it is forwarded like any other argument.
        return getNotificationApi().requestUnreadCount(params);
    }

    @Override
    public a_2<String> savePushSettings(List<PushSettingsModel> modelList) {
        // The list is handed on by reference; changes the caller makes to it are not guarded
        // against here.
        return getNotificationApi().savePushSettings(modelList);
    }

    @Override
    public a_2<String> getNotifyDetail(String messageId) {
        return getNotificationApi().getNotifyDetail(messageId);
    }

    @Override
    public a_2<String> deleteNotify(String messageId) {
        return getNotificationApi().deleteNotify(messageId);
    }

    // ===== PayRequestApi =====

    @Override
    public a_2<String> getPayById(long orderId) {
        // The order id type differs across pay calls: long for getPayById, getPayStatusById and
        // cancelPayById, int for queryOrderInfo and String for queryTransaction, so callers
        // convert before calling.
        return getPayApi().getPayById(orderId);
    }

    @Override
    public a_2<String> fetch(PayCodParams params) {
        // The six fetch overloads split between cash-on-delivery params (pay, SMS send, SMS
        // verify) and credit params (bind card, pay info, fingerprint); the static type picks one.
        return getPayApi().fetch(params);
    }

    @Override
    public a_2<String> fetch(CodSmsSendParams params) {
        return getPayApi().fetch(params);
    }

    @Override
    public a_2<String> fetch(CodSmsVerifyParams params) {
        return getPayApi().fetch(params);
    }

    @Override
    public a_2<String> fetch(BindCreditCardParams param) {
        // This BindCreditCardParams is pay.credit's; createRequest below takes pay.request's
        // BindCreditCardParams, a different class that reaches a different pay method.
        return getPayApi().fetch(param);
    }

    @Override
    public a_2<String> fetch(CreditPayInfoParams param) {
        return getPayApi().fetch(param);
    }

    @Override
    public a_2<String> fetch(FingerPrintParams param) {
        return getPayApi().fetch(param);
    }

    @Override
    public a_2<String> createRequest(PayStatusParam param) {
        // These createRequest overloads share the name with other groups' overloads but all reach
        // the pay getter.
        return getPayApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(OrderPaymentInfoParam param) {
        return getPayApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(PrepareJPSDKParam param) {
        return getPayApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(PaymentValidateParam param) {
        return getPayApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(com.selritix.jollychic.pay.request.BindCreditCardRequest.BindCreditCardParams param) {
        return getPayApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(CreditCardPayResultParams param) {
        return getPayApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(SetPasswordParams param) {
        return getPayApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(PasswordCheckParams param) {
        return getPayApi().createRequest(param);
    }

    @Override
    public a_2<String> requestStatus(OrderPayStatusParam param) {
        // requestStatus and requestSms take params from the pay.request.payment package.
        return getPayApi().requestStatus(param);
    }

    @Override
    public a_2<String> requestSms(SendSms4PayParam param) {
        return getPayApi().requestSms(param);
    }

    @Override
    public a_2<String> requestSmsCode(com.selritix.jollychic.pay.request.payment.SmsCodeTask.SmsCodeParam param) {
        // The fully qualified type keeps this SmsCodeParam apart from the imported account one
        // used by fetchSmsCode.
        return getPayApi().requestSmsCode(param);
    }

    @Override
    public a_2<String> submitCreditCardPay(CreditCardPayParamModel params) {
        // submitCreditCardPay, getCreditCardPayStatus and cancelCreditCardPay all take
        // CreditCardPayParamModel; only the pay method they reach differs.
        return getPayApi().submitCreditCardPay(params);
    }

    @Override
    public a_2<String> getInstallmentsInfo(GetInstallmentsInfoParamModel params) {
        return getPayApi().getInstallmentsInfo(params);
    }

    @Override
    public a_2<String> getPayStatusById(long orderId) {
        return getPayApi().getPayStatusById(orderId);
    }

    @Override
    public a_2<String> getCreditCardPayStatus(CreditCardPayParamModel params) {
        return getPayApi().getCreditCardPayStatus(params);
    }

    @Override
    public a_2<String> cancelPayById(long orderId) {
        return getPayApi().cancelPayById(orderId);
    }

    @Override
    public a_2<String> cancelCreditCardPay(CreditCardPayParamModel params) {
        return getPayApi().cancelCreditCardPay(params);
    }

    @Override
    public a_2<String> verifyPassword(String pwd) {
        // verifyPassword and setPaymentPassword hand the password string on unchanged.
        return getPayApi().verifyPassword(pwd);
    }

    @Override
    public a_2<String> queryTransaction(String orderId) {
        return getPayApi().queryTransaction(orderId);
    }

    @Override
    public a_2<String> setPaymentPassword(String pwd) {
        return getPayApi().setPaymentPassword(pwd);
    }

    @Override
    public a_2<String> queryOrderInfo(int orderId) {
        return getPayApi().queryOrderInfo(orderId);
    }

    @Override
    public a_2<String> getPayList() {
        // These no-argument pay calls each build a fresh request.
        return getPayApi().getPayList();
    }

    @Override
    public a_2<String> getPayMethods() {
        return getPayApi().getPayMethods();
    }

    @Override
    public a_2<String> getPayConfig() {
        return getPayApi().getPayConfig();
    }

    @Override
    public a_2<String> getPayAgreement() {
        return getPayApi().getPayAgreement();
    }

    @Override
    public a_2<String> getPayNotice() {
        return getPayApi().getPayNotice();
    }

    // ===== ProductApi =====

    @Override
    public a_2<String> requestReviewList(ReviewListTask.ReviewListParams params) {
        // All product calls go to getProductApi().
        return getProductApi().requestReviewList(params);
    }

    @Override
    public a_2<String> requestBrandRecommend(GoodsBrandRecommendRequest.BrandRecommendParams params) {
        return getProductApi().requestBrandRecommend(params);
    }

    @Override
    public a_2<String> requestCouponList(GoodsCouponListRequest.CouponListParams params) {
        return getProductApi().requestCouponList(params);
    }

    @Override
    public a_2<String> requestGoodsDetail(GoodsDetailRequest.GoodsDetailParams param) {
        return getProductApi().requestGoodsDetail(param);
    }

    @Override
    public a_2<String> requestGoodsDetailMain(GoodsDetailMainRequest.GoodsDetailMainParams paramBean) {
        return getProductApi().requestGoodsDetailMain(paramBean);
    }

    @Override
    public a_2<String> requestShare(ShareRequest.ShareParams paramBean) {
        return getProductApi().requestShare(paramBean);
    }

    @Override
    public a_2<String> requestShopRecommend(ShopRecommendRequest.ShopRecommendParams paramBean) {
        return getProductApi().requestShopRecommend(paramBean);
    }

    @Override
    public a_2<String> requestReceiveCoupon(ReceiveCouponRequest.ReceiveCouponParams paramBean) {
        return getProductApi().requestReceiveCoupon(paramBean);
    }

    @Override
    public a_2<String> requestShareCallBack(ShareCallBackRequest.ShareCallBackParams params) {
        return getProductApi().requestShareCallBack(params);
    }

    @Override
    public a_2<String> requestProductExtra(GoodsDetailRequest.GoodsDetailParams params) {
        // Takes the same GoodsDetailParams as requestGoodsDetail but reaches a different product
        // method, so one params object can serve both requests.
        return getProductApi().requestProductExtra(params);
    }

    @Override
    public a_2<String> getProductCount(int productId) {
        // productId is an int passed on unchanged.
        return getProductApi().getProductCount(productId);
    }

    // ===== PromoApi =====

    @Override
    public a_2<String> requestFeedBack(FeedBackTask.FeedBackParams feedBackParams) {
        // The promo group has this single feedback call.
        return getPromoApi().requestFeedBack(feedBackParams);
    }

    // ===== ReviewApi =====

    @Override
    public a_2<String> requestGroupRemote(GroupRemoteRequest.GroupRemoteParams params) {
        // The group-buy requests are all routed to getReviewApi().
        return getReviewApi().requestGroupRemote(params);
    }

    @Override
    public a_2<String> requestGroupGoodsList(GroupGoodsListRequest.GroupGoodsListParams params) {
        return getReviewApi().requestGroupGoodsList(params);
    }

    @Override
    public a_2<String> requestGroupOrderList(GroupOrderListRequest.GroupOrderListParams params) {
        return getReviewApi().requestGroupOrderList(params);
    }

    @Override
    public a_2<String> requestGroupInviteInfo(GroupInviteInfoRequest.GroupInviteInfoParams params) {
        return getReviewApi().requestGroupInviteInfo(params);
    }

    // ===== SearchApi =====

    @Override
    public a_2<String> searchPage(int page, @NonNull Map<String, String> filters) {
        // Takes a page and filter map but no size, unlike the goods paging calls.
        return getSearchApi().searchPage(page, filters);
    }

    @Override
    public a_2<String> requestDefaultServer(com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest.DefaultServerParams params) {
        // The fully qualified name picks the flashsale DefaultServerParams, distinct from the
        // imported class used by requestGoodsList.
        return getSearchApi().requestDefaultServer(params);
    }

    @Override
    public a_2<String> requestFlashSaleGoods(FlashSaleGoodsRequest.FlashSaleGoodsParams params) {
        // requestFlashSaleGoods with FlashSaleGoodsParams goes to the search getter, while the
        // (int, Map) overload goes to the wishlist getter.
        return getSearchApi().requestFlashSaleGoods(params);
    }

    @Override
    public a_2<String> requestSpecialFlashList(SpecialFlashListRequest.SpecialFlashListParams params) {
        return getSearchApi().requestSpecialFlashList(params);
    }

    @Override
    public a_2<String> getSearchHistory() {
        return getSearchApi().getSearchHistory();
    }

    // ===== SearchRequestApi =====

    @Override
    public a_2<String> createRequest(SearchTypeParams param) {
        // The two search createRequest overloads go to getSearchRequestApi(), not getSearchApi().
        return getSearchRequestApi().createRequest(param);
    }

    @Override
    public a_2<String> createRequest(SearchTipsParams param) {
        return getSearchRequestApi().createRequest(param);
    }

    @Override
    public a_2<String> getSearchResult(GetSearchResultParamModel paramModel) {
        return getSearchRequestApi().getSearchResult(paramModel);
    }

    // ===== ShoppingApi =====

    @Override
    public a_2<String> getShoppingInfo() {
        return getShoppingApi().getShoppingInfo();
    }

    @Override
    public a_2<String> getItemDetail(int itemId) {
        return getShoppingApi().getItemDetail(itemId);
    }

    @Override
    public a_2<String> submitAddressForm(@NonNull AddOrEditAddressTask.Params params) {
        // submitAddressForm takes AddOrEditAddressTask.Params, while saveAddress takes an
        // AddressModel; both reach the shopping getter through separate methods.
        return getShoppingApi().submitAddressForm(params);
    }

    @Override
    public a_2<String> requestAddressRegion(AddressRegionTask.Params params) {
        return getShoppingApi().requestAddressRegion(params);
    }

    @Override
    public a_2<String> requestPickupLocations(PickupLocationRequest.PickupLocationParams params) {
        return getShoppingApi().requestPickupLocations(params);
    }

    @Override
    public a_2<String> requestPageQuery(DefaultModelRequest.PageQueryParam params) {
        return getShoppingApi().requestPageQuery(params);
    }

    @Override
    public a_2<String> saveAddress(AddressModel addressModel) {
        return getShoppingApi().saveAddress(addressModel);
    }

    @Override
    public a_2<String> getRegionList(String countryCode, int parentId) {
        // countryCode is a string and parentId an int, passed in that order.
        return getShoppingApi().getRegionList(countryCode, parentId);
    }

    @Override
    public a_2<String> getCheckoutStatus(boolean webCheckout) {
        // The boolean is passed on as given; its effect is decided by the shopping method.
        return getShoppingApi().getCheckoutStatus(webCheckout);
    }

    @Override
    public a_2<String> getShoppingConfig() {
        return getShoppingApi().getShoppingConfig();
    }

    @Override
    public a_2<String> getShoppingCount(int layout) {
        // getShoppingCount takes an int named layout, whereas getShoppingStatus and
        // getShoppingDetail take an order id.
        return getShoppingApi().getShoppingCount(layout);
    }

    @Override
    public a_2<String> getShoppingTips() {
        return getShoppingApi().getShoppingTips();
    }

    @Override
    public a_2<String> getShoppingStatus(int orderId) {
        return getShoppingApi().getShoppingStatus(orderId);
    }

    @Override
    public a_2<String> getShoppingDetail(int orderId) {
        return getShoppingApi().getShoppingDetail(orderId);
    }

    // ===== UserApi =====

    @Override
    public a_2<String> requestUserCoupon(DefaultRemoteRequest.DefaultRemoteParams params) {
        // All user and order calls go to getUserApi(), including return goods and COD audit
        // requests.
        return getUserApi().requestUserCoupon(params);
    }

    @Override
    public a_2<String> submitReturnGoods(SubmitReturnGoodsRequest.SubmitReturnGoodsParams params) {
        return getUserApi().submitReturnGoods(params);
    }

    @Override
    public a_2<String> requestReturnOrderContainer(ReturnOrderContainerRequest.ReturnOrderContainerParams params) {
        return getUserApi().requestReturnOrderContainer(params);
    }

    @Override
    public a_2<String> requestOrderCancelReason(OrderCancelReasonRequest.OrderCancelReasonParams params) {
        return getUserApi().requestOrderCancelReason(params);
    }

    @Override
    public a_2<String> requestOrderList(OrderListRequest.OrderListParams params) {
        return getUserApi().requestOrderList(params);
    }

    @Override
    public a_2<String> requestOrderReturnList(OrderReturnListRequest.OrderReturnListParams params) {
        return getUserApi().requestOrderReturnList(params);
    }

    @Override
    public a_2<String> requestCodAudit(CodAuditResultTask.CodAuditParam params) {
        return getUserApi().requestCodAudit(params);
    }

    @Override
    public a_2<String> getUserLevel(int requestType) {
        // The four user getters each forward an int requestType unchanged; nothing here limits its
        // range.
        return getUserApi().getUserLevel(requestType);
    }

    @Override
    public a_2<String> getUserCoupon(int requestType) {
        return getUserApi().getUserCoupon(requestType);
    }

    @Override
    public a_2<String> getUserPoints(int requestType) {
        return getUserApi().getUserPoints(requestType);
    }

    @Override
    public a_2<String> getUserOrders(int requestType) {
        return getUserApi().getUserOrders(requestType);
    }

    // ===== WishlistRequestApi =====

    @Override
    public a_2<String> requestWishStoreOpt(int type, String categoryId) {
        // type and categoryId are passed on unchanged; categoryId is a string here, unlike the int
        // ids elsewhere.
        return getWishlistApi().requestWishStoreOpt(type, categoryId);
    }

    @Override
    public a_2<String> requestRecommendGoods(String typeIds, @NonNull Map<String, String> paramsMap) {
        return getWishlistApi().requestRecommendGoods(typeIds, paramsMap);
    }

    @Override
    public a_2<String> collectWishGoods(List<WishGoodsCollectParamModel> paramModelList) {
        // The list of collect models is handed on by reference in one call.
        return getWishlistApi().collectWishGoods(paramModelList);
    }

    @Override
    public a_2<String> requestFlashSaleGoods(int type, @NonNull Map<String, String> paramsMap) {
        return getWishlistApi().requestFlashSaleGoods(type, paramsMap);
    }

    @Override
    public a_2<String> getWishlistById(int id) {
        // The id is an int passed on unchanged.
        return getWishlistApi().getWishlistById(id);
    }
}
