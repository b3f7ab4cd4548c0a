/*
 * Drives the home screen. It starts the edition-container load, an app-update request and the
 * hot-search and unread-message requests, then routes each result by its use-case tag into calls
 * on the home view. The ad load is chained after the update result: a tag 141 result or error that
 * does not open the update dialog calls loadRecommend. loadRecommend first looks for a JC…JC
 * invite code on the clipboard, and if one is found it uses that code instead of requesting ads.
 * popAdState and popAd hold the ad outcome between calls, so requestRefresh can retry a failed ad
 * load and only the first pop ad is kept. lastActiveTime, stamped by hideEmpty and clearCache,
 * lets showEmpty force a reload after thirty minutes.
 */
package com.selritix.jollychic.ui.sale.home;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.selritix.android.libs.common.util.DateUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.PushApi;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.api.SearchService;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.request.misc.AppUpdateRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.request.group.GroupInviteInfoRequest;
import com.selritix.jollychic.sale.message.request.MessageUnReadRequest;
import com.selritix.jollychic.sale.search.request.HotSearchRequest;
import com.selritix.jollychic.tetris.edition.NativeEdtionContainerTask;
import com.selritix.jollychic.ui.other.func.model.AppUpdateInfoModel;
import com.selritix.jollychic.ui.other.func.model.AppUpdateModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.group.invite.model.GroupInviteInfoContainerModel;
import com.selritix.jollychic.ui.sale.message.MessageCache;
import com.selritix.jollychic.ui.sale.message.model.MessageUnReadListModel;
import com.selritix.jollychic.ui.sale.message.model.MessageUnReadModel;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionPresenter;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({"WeakerAccess"})
class HomePresenter extends BaseEdtionPresenter implements HomeContract.HomePresenter {

    // Wall-clock milliseconds stamped by hideEmpty and clearCache. 0 means it was never stamped,
    // and in that case showEmpty does nothing.
    private long lastActiveTime;

    // The first ad flagged as a pop ad. Once set it is never replaced, and getAdvert returns it,
    // or null before any ad list arrived.
    private HomeAdvertModel popAd;

    // Pop-ad load state. 0 means the ad list came back OK, and 2 means the request or its server
    // data failed. requestRefresh retries the ad load only in state 2.
    private byte popAdState;

    // Returns this presenter itself as its sub-presenter, through getContract.
    @Override
    public PresenterMarker getSub() {
        return getContract();
    }

    HomePresenter(BaseView view, int containerType, int containerId) {
        super(view, containerType, containerId);
    }

    public HomeContract.HomePresenter getContract() {
        return this;
    }

    // Tags not listed fall to the default case. Every tag, handled or not, is then passed on to
    // the base class, and its return value is what this method returns.
    @SuppressWarnings("ConstantConditions")
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        switch (resultOkModel.getUseCaseTag()) {
            //获取认证邀请人信息接口
            case 108:
                GroupInviteInfoContainerModel modelContainer =
                        (GroupInviteInfoContainerModel) resultOkModel.getResult();
                // The invite dialog needs both a good server status and non-null group info.
                // Otherwise the result is silently dropped.
                if (modelContainer.isServerDataOk() && modelContainer.getGroupInfo() != null) {
                    ((HomeContract.HomeView)getView().getSub()).showGroupInvite(modelContainer.getGroupInfo());
                }
                break;

            //直接获取数据
            case 120:
                // dataLoaded comes from the base class. Once it is true, later container results
                // on this tag are ignored.
                if (!dataLoaded) {
                    NativeEdtionContainerModel model = (NativeEdtionContainerModel) resultOkModel.getResult();
                    // A null result, or one whose op-model list is empty, falls back to the
                    // container the helper supplies, so the page still gets content to apply.
                    if (model == null || ListUtils.isEmpty(model.getOpModelList())) {
                        model = helper.loadEdtionContainer();
                    }
                    applyContainerData(model, true);
                }
                break;

            case 124:
                showResultMessage(resultOkModel);
                break;

            case 127:
                HotSearchModel hotSearchModel = (HotSearchModel) (resultOkModel.getResult());
                // On a good status the default label is both shown and stored. On a bad status
                // neither happens and the stored word keeps its old value.
                if (hotSearchModel.isServerDataOk()) {
                    String defaultWord = hotSearchModel.getDefaultLabel();
                    ((HomeContract.HomeView)getView().getSub()).showMessage(defaultWord);
                    // A null label is stored as an empty string rather than null.
                    UserPreferences.getInstance().setDefaultHotSearchWord(defaultWord == null ? "" : defaultWord).commit();
                }
                break;

            //app包更新
            case 141:
                AppUpdateModel resultModel = (AppUpdateModel) resultOkModel.getResult();
                AppUpdateInfoModel upgradeInfoModel = resultModel.getUpgradeInfo();
                // The dialog path needs a good status, non-null upgrade info and isUpgrade equal
                // to 1. Any other case, including a bad status, goes on to the ad load, so the ad
                // request is not started from here while the update dialog shows.
                if (resultModel.isServerDataOk() && upgradeInfoModel != null && upgradeInfoModel.getIsUpgrade() == 1) {
                    AppConfigPrefs.getInstance().setAndroidPackageName(upgradeInfoModel.getPackName()).commit();
                    ((HomeContract.HomeView)getView().getSub()).showUpdateDialog(upgradeInfoModel);
                } else {
                    loadRecommend();
                }
                break;

            case 138:
                HomeAdContainerModel homeAdContainerModel = (HomeAdContainerModel) resultOkModel.getResult();
                if (homeAdContainerModel.isServerDataOk()) {
                    // State 0 stops requestRefresh from retrying the ad load.
                    popAdState = 0;
                    showHomeAds(homeAdContainerModel);
                } else {
                    ((HomeContract.HomeView)getView().getSub()).showFilterOptions("homepopad_ask", new String[]{ "lbl" }, new String[]{ "0" });
                    // Setting state 2 here lets the next requestRefresh retry the ad load.
                    popAdState = 2;
                }
                break;
            default:
                break;
        }

        return super.onResultOk(resultOkModel);
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Tags 141 and 138 are handled here and report true without the base class seeing the
        // error. All other tags defer to the base class and return its answer.
        boolean result = true;
        switch (resultErrorModel.getUseCaseTag()) {
            //app包更新
            case 141:
                // A failed update request still moves on to the ad load, the same as a result that
                // needs no upgrade.
                loadRecommend();
                break;
            case 138:
                // This has the same outcome as a bad server status on a successful ad response:
                // the load is marked for retry and the homepopad_ask event is reported.
                popAdState = 2;
                ((HomeContract.HomeView)getView().getSub()).showFilterOptions("homepopad_ask", new String[]{ "lbl" }, new String[]{ "0" });
                break;

            default:
                result = super.onResultError(resultErrorModel);
                break;
        }
        return result;
    }

    @Override
    public void loadData() {
        // This is the full first load: the edition container, then the update request (whose
        // outcome later chains into the ad load), then the refresh requests.
        loadSaleList();
        loadBanners();
        requestRefresh();
    }

    @Override
    public void refreshHome() {
        // Only the edition container is reloaded. The update, search, message and ad requests are
        // not repeated.
        loadSaleList();
    }

    @Override
    public void requestRefresh() {
        // The base refresh runs first. After it come the hot-search request, the unread-message
        // request, a possible ad retry and the home_page_view event.
        super.requestRefresh();

        loadSaleModules();
        loadHomeConfig();
        //首页广告加载失败时重新尝试加载
        if (popAdState == 2) loadRecommend();

        ((HomeContract.HomeView)getView().getSub()).showFilterOptions("home_page_view", null, null);
    }

    @Override
    public void hideEmpty() {
        // Only this method and clearCache stamp the time that showEmpty measures against.
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void clearCache() {
        lastActiveTime = System.currentTimeMillis();
    }

    @Override
    public void onResumeHome() {
        // Unread messages are checked on every resume. showEmpty then decides whether the idle gap
        // calls for a full refresh.
        loadHomeConfig();
        showEmpty();
    }

    @Override
    public HomeAdvertModel getAdvert() {
        return popAd;
    }

    @Override
    public void showEmpty() {
        if (lastActiveTime == 0) {
            return;
        }

        // 30 * 60 * 1000 is 1,800,000 ms, which is thirty minutes. For example, stamped at t and
        // checked at t plus 31 minutes, the gap of 1,860,000 ms shows loading and runs
        // requestRefresh; at t plus 20 minutes nothing happens. lastActiveTime is not changed
        // here.
        if (System.currentTimeMillis() - lastActiveTime > 30 * 60 * 1000) {
            getView().showLoading();
            requestRefresh();
        }
    }

    @Override
    protected void onContainerApplied(@NonNull NativeEdtionContainerModel containerModel) {
        // The home_view event is sent only when base info is present. scm carries the edition id
        // prefixed with P (id 12 gives P12), and lbl carries the current currency.
        if (containerModel.getBaseInfo() != null) {
            ((HomeContract.HomeView)getView().getSub()).showFilterOptions("home_view",
                new String[]{ "scm", "lbl" },
                new String[]{ "P" + containerModel.getBaseInfo().getEdtionId(), ExchangeRateManager.getInstance().getCurrentCurrency() });
        }
    }

    private void showHomeAds(@Nullable HomeAdContainerModel containerModel) {
        // A null container or an empty ad list leaves popAd and the view untouched.
        if (containerModel == null || ListUtils.isEmpty(containerModel.getHomeAdList())) {
            return;
        }
        List<HomeAdvertModel> homeAdvertModelList = containerModel.getHomeAdList();

        for (HomeAdvertModel adModel : homeAdvertModelList) {
            // Only the first pop ad seen while popAd is null is taken. After that, further pop ads
            // fall through to the suspend-ad check and are shown as popups only if they are also
            // suspend ads.
            if (popAd == null && adModel.isHomePopAd()) {
                popAd = adModel;
                //新的一天展示
                final long lastTime = UserPreferences.getInstance().getHomePopAdTime();
                // The ad is shown when no time was stored or when the stored time falls on a
                // different day from now. The stored time is read here but not written.
                if (lastTime == 0 || !DateUtils.isSameDay(System.currentTimeMillis(), lastTime)) {
                    ((HomeContract.HomeView)getView().getSub()).showAdvert(adModel);
                }
            } else if (adModel.isHomeSuspendAd()) {
                ((HomeContract.HomeView)getView().getSub()).showAdvertPopup(adModel);
            }
        }
    }

    private void loadRecommend() {
        // A clipboard invite code takes priority. hasAdvert acts on the code, and its true result
        // skips the ad request entirely.
        if (hasAdvert()) {
            return;
        }
        ReviewApi api = RepositoryProvider.getCartRepository();
        HomeAdContainerRequest task = new HomeAdContainerRequest(createUseCaseBundle(), api);
        // The exposure map from createExposureMap is attached to the ad request as extras.
        executeUseCase(task, new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(29).withExtras(createExposureMap()).build());
    }

    private void loadBanners() {
        UploadApi api = RepositoryProvider.getLanguageRepository();
        // Sends an app-update request, whose model onResultOk reads as AppUpdateModel.
        executeUseCase(new AppUpdateRequest(createUseCaseBundle(), api));
    }

    private void loadSaleModules() {
        SearchService service = RepositoryProvider.getCategoryRepository();
        executeUseCase(new HotSearchRequest(createUseCaseBundle(), service));
    }

    private void loadHomeConfig() {
        PushApi api = RepositoryProvider.getOrderRepository();
        MessageUnReadRequest.EmptyParams params = new MessageUnReadRequest.EmptyParams();
        executeUseCase(new MessageUnReadRequest(createUseCaseBundle(), api), params);
    }

    private void loadClipboardCoupon(@Nullable String code){
        // A null or empty code sends no request.
        if (TextUtils.isEmpty(code)) {
            return;
        }

        GroupInviteInfoRequest.GroupInviteInfoParams params = new GroupInviteInfoRequest.GroupInviteInfoParams(code);
        executeUseCase(new GroupInviteInfoRequest(createUseCaseBundle(), RepositoryProvider.getSearchRepository()), params);
    }

    private void loadSaleList() {
        executeUseCase(new NativeEdtionContainerTask(createUseCaseBundle()));
    }

    private void showResultMessage(ResultOkModel resultOkModel) {
        MessageUnReadListModel unReadListModel = (MessageUnReadListModel) resultOkModel.getResult();
        if (unReadListModel.isServerDataOk()) {
            ArrayList<MessageUnReadModel> unReadModelList = unReadListModel.getMessageList();
            ((HomeContract.HomeView)getView().getSub()).showTabBadge(MessageCache.hasUnreadCount(unReadModelList) ? View.VISIBLE : View.GONE);
            MessageCache.setUnReadListCache(unReadListModel.getMessageList());
        }
    }

    // Returns true only when the clipboard holds an invite code. For country SA the code goes to
    // the invite-info request; otherwise the loading indicator is hidden. In both cases the
    // clipboard is cleared.
    @Override
    public boolean hasAdvert() {
        String clipboardText = getClipboardText();
        if (!isInviteCode(clipboardText)) {
            return false;
        }
        // equalsIgnoreCase means sa in lower case also counts as SA.
        if (AppConfigPrefs.getInstance().getCountryCode().equalsIgnoreCase("SA")) {
            loadClipboardCoupon(clipboardText);
        } else {
            ((HomeContract.HomeView)getView().getSub()).hideLoading10();
        }
        // Clearing keeps the same code from being picked up again on the next ad load.
        this.clearClipboard();
        return true;
    }

    // Returns the trimmed text of the first clipboard item. Each missing step (no service, no
    // clip, null clip, no item or no text) yields an empty string, so the result is never null.
    @NonNull
    private String getClipboardText(){
        ClipboardManager cm = (ClipboardManager) getApplicationCtx().getSystemService(Context.CLIPBOARD_SERVICE);

        String clipboardText = "";
        if (cm != null && cm.hasPrimaryClip()) {
            ClipData clipData = cm.getPrimaryClip();
            if (clipData == null) {
                return clipboardText;
            }
            // Only the first item is read; any further items are ignored.
            ClipData.Item item = clipData.getItemAt(0);
            if (item == null || item.getText() == null) {
                return clipboardText;
            }
            clipboardText = item.getText().toString().trim();
        }

        return clipboardText;
    }

    // A code must start and end with JC after trimming. For example, " JC8K2JC " passes while
    // "JC8K2" does not, and a bare "JC" also passes because the prefix and suffix overlap.
    private boolean isInviteCode(final String clipboardText){
        return !TextUtils.isEmpty(clipboardText) && clipboardText.startsWith("JC") && clipboardText.endsWith("JC");
    }

    private void clearClipboard(){
        ClipboardManager clipboardManager = (ClipboardManager)getApplicationCtx().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            // An empty plain-text clip labelled clear replaces the code; the primary clip is not
            // removed.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("clear", ""));
        }
    }

}
