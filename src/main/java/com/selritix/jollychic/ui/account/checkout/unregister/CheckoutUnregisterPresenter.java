/*
 * Drives the login step inside checkout for a user without an account: it starts use cases through
 * the base presenter and reacts to their results in onResultOk, keyed by each result's use-case
 * tag. The view, reached through getView().getSub() as an AddressContractView, supplies the login
 * parameters and the address being edited, and receives onAddressSaved. A registration result
 * triggers requestLogin, and a successful login result triggers onLoginSuccess, which collects
 * wish-list goods, runs a CountryCodeRequest and caches goods ids. A CountryCodeModel result
 * stores the country code, normalises the address phone numbers and submits the address.
 */
package com.selritix.jollychic.ui.account.checkout.unregister;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.account.AreaCodeRequest;
import com.selritix.jollychic.api.account.CountryCodeRequest;
import com.selritix.jollychic.api.account.DirectUserLoginRequest;
import com.selritix.jollychic.api.account.PhoneIsExistRequest;
import com.selritix.jollychic.api.account.UserProfileRequest;
import com.selritix.jollychic.address.request.AddOrEditAddressTask;
import com.selritix.jollychic.domain.usecase.account.wishlist.GoodsCollectRequest;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.api.WishlistService;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.checkout.contract.AddressContract;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.presenter.PhoneVerifyPresenter;
import com.selritix.jollychic.ui.account.login.LoginSuccessHandler;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.model.CountryCodeModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.GoodsCollectModel;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsCollectParamModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;

import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 结算未注册时，中间登录流程跳转通用类
 */
public class CheckoutUnregisterPresenter extends PhoneVerifyPresenter implements AddressContract.AddressContractPresenter {

    /**
     * Created lazily by getLoginManager and reused for both the register and the login callbacks.
     */
    private LoginSuccessHandler loginManager;
    //手机号+归属地
    private String mobile, countryCode;

    public CheckoutUnregisterPresenter(BaseView baseView) {
        super(baseView);
    }

    /**
     * Goes through self(), which returns this presenter typed as AddressContractPresenter, so
     * callers holding the base marker type can reach the contract methods.
     */
    @Override
    public Presenter.PresenterMarker getSub() {
        return self();
    }

    public AddressContract.AddressContractPresenter self() {
        return this;
    }

    /**
     * Handles each finished use case by its tag; every result, handled here or not, is still
     * passed to the base PhoneVerifyPresenter at the end.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        int useCaseTag = resultOkModel.getUseCaseTag();
        switch (useCaseTag) {
            case 270:
                AddOrEditAddressModel resultModel = (AddOrEditAddressModel) resultOkModel.getResult();
                // On failure the server message is shown, and on success the country code is
                // stored only when non-empty; onAddressSaved is called in both cases.
                if (!resultModel.isServerDataOk()) {
                    getView().showErrorMsg(resultModel.getMessage());
                } else if (!TextUtils.isEmpty(resultModel.getCountryCode())) {
                    AppConfigPrefs.getInstance().setCountryCode(resultModel.getCountryCode()).commit();
                }
                ((AddressContract.AddressContractView) getView().getSub()).onAddressSaved(resultModel);
                break;
            case 297:
                CountryCodeModel model = (CountryCodeModel) resultOkModel.getResult();
                // The country code is stored only on success, but the address phones are
                // normalised and resubmitted either way.
                if(model.isServerDataOk()) {
                    AppConfigPrefs.getInstance().setCountryCode(model.getCountryCode()).commit();
                }
                maskAddressPhone();
                break;
            case 302:
                UserLoginInfoModel resultModel2 = (UserLoginInfoModel) resultOkModel.getResult();
                // On success the handler gets the source label "mobilesms" and the current view
                // trace, then a login starts at once without hiding the loading indicator; the tag
                // 304 result hides it.
                if (resultModel2.isServerDataOk()){
                    ViewTraceModel viewTraceModel = getView().getViewTraceModel();
                    getLoginManager().onRegisterSuccess(getActivityCtx(), resultModel2, "mobilesms", viewTraceModel);
                    requestLogin();
                } else {
                    getView().hideLoading();
                    getView().showErrorMsg(resultModel2.getMessage());
                }
                break;
            case 304:
                // Loading is hidden before the result is checked; a successful login shows it
                // again in onLoginSuccess.
                getView().hideLoading();
                UserLoginInfoModel resultModel3 = (UserLoginInfoModel) resultOkModel.getResult();
                if (resultModel3.isServerDataOk()){
                    getLoginManager().onLoginComplete(getActivityCtx(), resultModel3);
                    // Uses the mobile and country code saved by extractMobileAndCheck; both are
                    // still null if that method was never called on this presenter.
                    LoginUtils.saveUserLoginAction(
                            null, mobile, countryCode);
                    onLoginSuccess();
                } else {
                    getView().showErrorMsg(resultModel3.getMessage());
                }
                break;
            case 311:
                GoodsCollectModel model1 = (GoodsCollectModel) resultOkModel.getResult();
                // The returned goods id list is stored only when the server reports success.
                if (model1.isServerDataOk()){
                    WishListHelper.saveWishIds(model1.getGoodsIdList());
                }
                break;
        }
        return super.onResultOk(resultOkModel);
    }

    /**
     * 重新请求登录
     */
    @Override
    public void requestLogin() {
        // The login parameters are built by the view each time a login is requested, not cached in
        // this presenter.
        AccountService accountService =
                RepositoryProvider.getAddressRepository();
        DirectUserLoginRequest request =
                new DirectUserLoginRequest(createUseCaseBundle(), accountService);
        //登录参数由视图提供
        RequestLoginParamsModel requestParamsModel =
                ((AddressContract.AddressContractView) getView().getSub()).buildLoginParams();
        executeUseCase(request, new DirectUserLoginRequest.RequestLoginParams(
                requestParamsModel));
    }

    /**
     * 国家ID及电话归属地
     */
    @Override
    public void requestVerifyCode() {
        // Runs an AreaCodeRequest with the fixed argument 0 on the AccountService from
        // getAddressRepository.
        AccountService accountService = RepositoryProvider.getAddressRepository();
        AreaCodeRequest request = new AreaCodeRequest(createUseCaseBundle(),
                accountService);
        executeUseCase(request, new AreaCodeRequest.AreaCodeParams(0));
    }

    /**
     * 加载结算基本信息
     * @param param UserProfileParams
     */
    @Override
    public void loadCheckoutData(UserProfileRequest.UserProfileParams param) {
        // Passes the caller's params unchanged to a UserProfileRequest.
        AccountService accountService =
                RepositoryProvider.getAddressRepository();
        UserProfileRequest request = new UserProfileRequest(createUseCaseBundle(), accountService);
        executeUseCase(request, param);
    }

    /**
     * 判断手机号是否已存在
     * @param mobile 手机号
     * @param countryCode 电话所在地英文名
     */
    @Override
    public void extractMobileAndCheck(String mobile, String countryCode) {
        // The pair is saved before the existence check so the later tag 304 login result can
        // record it.
        this.mobile = mobile;
        this.countryCode = countryCode;
        AccountService accountService = RepositoryProvider.getAddressRepository();

        PhoneIsExistRequest request = new PhoneIsExistRequest(createUseCaseBundle(),
                accountService);
        executeUseCase(request, new PhoneIsExistRequest.PhoneIsExistParams(mobile, countryCode));
    }

    /**
     * Sends the given wish entries through a GoodsCollectRequest on the WishlistService from
     * getCurrencyRepository.
     */
    private void collectWishGoods(List<WishGoodsCollectParamModel> listWishes) {
        WishlistService wishlistService = RepositoryProvider.getCurrencyRepository();
        GoodsCollectRequest request = new GoodsCollectRequest(createUseCaseBundle(), wishlistService);
        executeUseCase(request, new GoodsCollectRequest.GoodsCollectParams(listWishes));
    }

    /**
     * Runs a CountryCodeRequest with no parameters against the UploadApi from
     * getLanguageRepository.
     */
    private void loadShoppingBagCount() {
        UploadApi repositoryContract = RepositoryProvider.getLanguageRepository();
        CountryCodeRequest request = new CountryCodeRequest(createUseCaseBundle(), repositoryContract);
        executeUseCase(request);
    }

    /**
     * Only calls GoodsHelper.registerEventHandler.
     */
    private void resetFuncState(){
        GoodsHelper.registerEventHandler();
    }

    /**
     * 转换收货地址中的手机号后提交地址更新
     */
    private void maskAddressPhone() {
        // Does nothing when the view has no address; otherwise the mobile is always normalised,
        // the phone only when non-empty, and the address goes through AddOrEditAddressTask with
        // the fixed arguments 1 and 1.
        AddressModel model = ((AddressContract.AddressContractView)getView().getSub()).
                getAddress();
        if (model != null){
            model.setMobile(extractMobile(model.getMobile()));
            if (!TextUtils.isEmpty(model.getPhone())) {
                model.setPhone(extractMobile(model.getPhone()));
            }

            AccountApi accountRepository = RepositoryProvider.getAccountRepository();
            AddOrEditAddressTask.Params params = new AddOrEditAddressTask.Params(model,
                    1, 1);
            AddOrEditAddressTask updateUserInfoRequest =
                    new AddOrEditAddressTask(createUseCaseBundle(), accountRepository);
            executeUseCase(updateUserInfoRequest, params);
        }
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess() {
        // The wish collection, built from the reversed stored wish ids with argument 1, the
        // CountryCodeRequest and the handler registration all run before the context check, so a
        // missing activity context skips only the goods-id caching.
        getView().showLoading();
        List<WishGoodsCollectParamModel> listWishes = WishListHelper.
                buildCollectParams(WishListHelper.getReversedWishIds(),
                        1);
        collectWishGoods(listWishes);
        //购物车
        loadShoppingBagCount();
        resetFuncState();
        //购物车商品缓存
        if (getActivityCtx() == null){
            return;
        }
        ShoppingBagUtils.cacheGoodsId(getActivityCtx(), getView().getTagGAScreenName());
    }

    /**
     * Turns "|" into the "#!" separator, splits on "#!" and joins only the first two pieces: a
     * split of ["12", "345", "6"] gives "12345", one piece is returned as is, and a null split
     * gives "". The input must not be null.
     */
    private String extractMobile(String phone) {
        if (phone.contains("|")) {
            phone = phone.replace("|", "#!");
        }
        String[] phones = StringUtils2.split(phone, "#!");
        if (phones == null) {
            return "";
        } else if (phones.length == 1) {
            return phones[0];
        } else if (phones.length >= 2) {
            return phones[0] + phones[1];
        }
        return "";
    }

    /**
     * Creates the handler on first use and returns that same instance afterwards.
     */
    private LoginSuccessHandler getLoginManager() {
        if (loginManager == null) {
            loginManager = new LoginSuccessHandler();
        }
        return loginManager;
    }
}
