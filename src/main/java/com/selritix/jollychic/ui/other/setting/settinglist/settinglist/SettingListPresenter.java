/*
 * Runs the settings screen by starting use cases and routing each finished one back to the view by
 * its numeric use-case tag. Public methods build a request with a repository from
 * RepositoryProvider and hand it to executeUseCase. Results arrive in onResultOk or onResultError,
 * which switch on the tag and call private handlers; those handlers cast the payload and update
 * the SettingsView. Between calls the presenter keeps three pieces of state: the tab position
 * waiting for a user-info result, a flag that makes the next member result also refresh the member
 * view, and a cached region list that is reused instead of loaded again.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.base.usecase3.DefaultUseCaseCallback;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.api.AccountApi;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.request.misc.CacheClearRequest;
import com.selritix.jollychic.request.misc.CacheSizeRequest;
import com.selritix.jollychic.request.misc.ContextHolder;
import com.selritix.jollychic.network.account.DefaultRemoteDataRequest;
import com.selritix.jollychic.network.account.GetUserInfoRequest;
import com.selritix.jollychic.network.account.ShowMemberRequest;
import com.selritix.jollychic.address.request.RegionListAllTask;
import com.selritix.jollychic.ui.account.address.region.model.AddressRegionListModel;
import com.selritix.jollychic.ui.account.address.region.model.RegionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.other.model.ShowMemberModel;
import com.selritix.jollychic.ui.account.profile.model.CorporateEntryLinkModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.SettingsContract.SettingsPresenter;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.SettingsContract.SettingsView;

import java.util.ArrayList;

public class SettingListPresenter extends BasePresenter implements SettingsContract.SettingsPresenter {

    /**
     * Set in handleRequestCode and held until the user-info result arrives, then passed to
     * navigateAccountItem; only the latest request's value is kept.
     */
    private int tabPosition;
    /**
     * Set by reloadProfile. When true, the next successful member result also calls refreshMember;
     * both that success and a member error reset it to false.
     */
    private boolean pendingMemberLoad;
    /**
     * Regions from the last successful region-list result. Null until then; while non-empty,
     * checkLoginStatus reuses it instead of loading again.
     */
    private ArrayList<RegionModel> regionList;

    public SettingListPresenter(BaseView view) {
        super(view);
    }

    /**
     * Exposes this instance through its settings-presenter interface.
     */
    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public SettingsPresenter asPresenter() {
        return this;
    }

    /**
     * Hides the loading indicator for every tag before dispatching. Returns true for the seven
     * listed tags and false for any other. A tag 152 payload is cast straight to String for the
     * other-settings text.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        getView().hideLoading();

        switch (result.getUseCaseTag()) {
            case 255:
                handleMemberResult(result);
                return true;
            case 243:
                handleUserInfoResult(result);
                return true;
            case 247:
                handleDefaultResult(result);
                return true;
            case 271:
                handleRegionListResult(result);
                return true;
            case 152:
                ((SettingsView) getView().getSub()).setOtherItemText((String) result.getResult());
                return true;
            case 136:
                // handle corporate entry data
                handleCorporateLinkResult(result);
                return true;
            case 139:
                handleBooleanResult(result);
                return true;
            default:
                return false;
        }
    }

    /**
     * Only tags 136, 243 and 255 hide the loading indicator. Tag 139 instead reports false to the
     * other-settings item, and unknown tags return false.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        switch (result.getUseCaseTag()) {
            case 136:
                getView().hideLoading();
                return true;
            case 243:
                getView().hideLoading();
                return true;
            case 255:
                getView().hideLoading();
                // A failed member load still clears the pending flag, so a later member result
                // does not call refreshMember.
                if (pendingMemberLoad) {
                    reloadProfile(false);
                }
                return true;
            case 139:
                ((SettingsView) getView().getSub()).refreshOtherItem(false);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void clearCache() {
        // The activity context is wrapped and passed as the use-case argument.
        CacheClearRequest useCase = new CacheClearRequest(createUseCaseBundle());
        executeUseCase(useCase, new ContextHolder(getActivityCtx()));
    }

    @Override
    public void loadCurrency() {
        // Starts a cache-size request with no argument; handleBooleanResult calls this again after
        // each boolean result so the figure is read again.
        CacheSizeRequest useCase = new CacheSizeRequest(createUseCaseBundle());
        executeUseCase(useCase);
    }

    /**
     * Fills the profile from the bundle when logged in, then always starts the member refresh in
     * refreshUserData.
     */
    @Override
    public void loadProfile(boolean isLogin, Bundle bundle) {
        //refresh user info from bundle
        if (isLogin) {
            // When logged in, bundle must be non-null because it is read without a check. A stored
            // model is shown at once; a missing one falls back to a server fetch with tab position
            // 0.
            UserAccountInfoModel model =
                    bundle.getParcelable("key_profile_user_info_model");

            if (model != null) {
                ((SettingsView) getView().getSub()).refreshUserInfo(model);
            } else {
                handleRequestCode(0);
            }
        }
        //refresh user info from server
        refreshUserData();
    }

    @Override
    public void refreshUserData() {
        // Member data is fetched with the repository from getLanguageRepository; the request takes
        // no argument.
        UploadApi api = RepositoryProvider.getLanguageRepository();
        ShowMemberRequest useCase = new ShowMemberRequest(createUseCaseBundle(), api);
        executeUseCase(useCase);
    }

    @Override
    public void checkLoginStatus() {
        // A non-empty cached list goes to the view at once. A null or empty list starts a network
        // load; its success both caches the list and shows it.
        if (ListUtils.isNotEmpty(regionList)) {
            ((SettingsView) getView().getSub()).setRegions(regionList);
        } else {
            loadRegionList();
        }
    }

    @Override
    public void updateSetting(String key, String value) {
        // Builds params from the key and value, e.g. key "countryId" with value "12", and sends
        // them through the address repository.
        AccountService api = RepositoryProvider.getAddressRepository();
        DefaultRemoteDataRequest.DefaultRemoteDataParams arg = new DefaultRemoteDataRequest.DefaultRemoteDataParams(key, value);
        DefaultRemoteDataRequest useCase = new DefaultRemoteDataRequest(createUseCaseBundle(), api);
        executeUseCase(useCase, arg);
    }

    @Override
    public void handleRequestCode(int tabPosition) {
        // Loading is shown here and hidden when the result arrives, on success or on error.
        getView().showLoading();

        // Stored before the request starts so the result handler can read it; a second call before
        // the first result replaces it.
        this.tabPosition = tabPosition;
        AccountService api = RepositoryProvider.getAddressRepository();
        GetUserInfoRequest useCase = new GetUserInfoRequest(createUseCaseBundle(), api);
        executeUseCase(useCase);
    }

    @Override
    public void reloadProfile(boolean isReload) {
        // Only records the flag; no request starts here.
        this.pendingMemberLoad = isReload;
    }

    @Override
    public void logout(final String goodsId) {
        // Loading stays visible until the delayed task below hides it.
        getView().showLoading();

        // The secure request gets a default callback, so its result does not drive the steps that
        // follow.
        executeUseCase(RequestFactory.createSecureRequest(
                getClass(), new DefaultUseCaseCallback()));

        // The follow-up runs after a fixed 500 ms delay on the use-case executor, not on
        // completion of the request. If the view is no longer active by then, nothing runs, not
        // even hideLoading.
        UseCaseExecutor.getInstance().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (getView().isActive()) {
                    // dispatch the logout event
                    GoodsHelper.dispatchGlobalEventToActivities((short) 2038, new Bundle());
                    //cache the goods_id when logout
                    ShoppingBagUtils.cacheGoodsId(ToolApp.getAppContext(), goodsId);
                    getView().hideLoading();

                    ((SettingsView) getView().getSub()).onLogoutSuccess();
                }
            }
        }, 500L);
    }

    private void loadRegionList() {
        // Region data comes from the account repository; handleRegionListResult caches a
        // successful result in regionList.
        AccountApi api = RepositoryProvider.getAccountRepository();
        RegionListAllTask useCase = new RegionListAllTask(createUseCaseBundle(), api);
        executeUseCase(useCase);
    }

    //get member
    private void handleMemberResult(ResultOkModel result) {
        ShowMemberModel model = (ShowMemberModel) result.getResult();

        // A failed server status is ignored and leaves pendingMemberLoad unchanged.
        if (model.isServerDataOk()) {
            //normal update
            ((SettingsView) getView().getSub()).updateMember(model);

            // refreshMember runs on top of updateMember only once per reloadProfile(true), because
            // the flag is cleared right after.
            if (pendingMemberLoad) {
                ((SettingsView) getView().getSub()).refreshMember(model);
                reloadProfile(false);
            }
        }
    }

    //get user info
    private void handleUserInfoResult(ResultOkModel result) {
        UserAccountInfoModel model = (UserAccountInfoModel)result.getResult();

        if (model.isServerDataOk()) {
            //handle jump to target page
            ((SettingsView) getView().getSub()).refreshUserInfo(model);
            ((SettingsView) getView().getSub()).navigateAccountItem(tabPosition, model);

            // On success the model is also stored under the cache key "my_account_user_info"
            // through a separate cache-writer use case.
            executeUseCase(RequestFactory.createCacheWriter("my_account_user_info", model));
        } else {
            getView().showErrorMsg(model.getMessage());
        }
    }

    private void handleDefaultResult(ResultOkModel result) {
        DefaultRemoteModel model = (DefaultRemoteModel) result.getResult();

        // Success needs no view update; only a failed server status shows its message.
        if (!model.isServerDataOk()) {
            getView().showErrorMsg(model.getMessage());
        }
    }

    private void handleRegionListResult(ResultOkModel result) {
        AddressRegionListModel model = (AddressRegionListModel) result.getResult();

        if (model.isServerDataOk()) {
            // Cached so later checkLoginStatus calls skip the network.
            regionList = (ArrayList<RegionModel>) model.getRegionList();
            ((SettingsView) getView().getSub()).setRegions(regionList);
        } else {
            getView().showErrorMsg(model.getMessage());
        }
    }

    private void handleBooleanResult(ResultOkModel result) {
        // The boolean goes to the other-settings item, then a cache-size request starts again so
        // the shown size is read again.
        Boolean isSuccess = (Boolean) result.getResult();
        ((SettingsView) getView().getSub()).refreshOtherItem(isSuccess);
        loadCurrency();
    }

    private void handleCorporateLinkResult(ResultOkModel result) {
        // A null result, or a payload that is not a CorporateEntryLinkModel, leaves the view
        // unchanged.
        if (result == null || !(result.getResult() instanceof CorporateEntryLinkModel)) {
            return;
        }

        CorporateEntryLinkModel model = (CorporateEntryLinkModel) result.getResult();

        if (model.isServerDataOk()) {
            String url = model.getLinkUrl();

            // A successful status with a null or empty URL opens nothing and shows no message.
            if (StringUtils2.isNotEmpty(url)) {
                WebViewBundle bundle = new WebViewBundle.Builder(url).build();
                ((SettingsView) getView().getSub()).handleWebViewLink(bundle);
            }
        } else {
            getView().showErrorMsg(model.getMessage());
        }
    }
}
