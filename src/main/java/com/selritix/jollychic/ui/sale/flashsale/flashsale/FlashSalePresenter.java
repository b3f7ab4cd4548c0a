/*
 * Drives a flash-sale screen: it loads an advert, then the list of time tabs, builds one
 * FragmentFlashGoods per tab, and routes each later server result back to the right tab fragment.
 * restoreState has to run first, because the tab and fragment setup reads the goodsId, traceCode,
 * tabTime and groupId it fills in. Requests go out through executeUseCase and come back in
 * onResultOk or onResultError, keyed by use-case tag. The advert result under tag 138 calls
 * onRetry, so the advert is stored before the tab fragments read its image URL. The selected tab
 * is kept in selectedTabIndex, selectedTabTime and currentGoodsFragment.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.widget.RadioGroup;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyEntity;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest;
import com.selritix.jollychic.a.a.e.flashsale.FlashSaleGoodsRequest;
import com.selritix.jollychic.a.a.e.flashsale.FlashSaleTabRequest;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleBundle;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleTabListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleTabModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.widget.RadioButtonTimeTab;

import java.util.ArrayList;
import java.util.List;

public class FlashSalePresenter extends BasePresenter implements FlashGoodsContract.FlashGoodsPageView {

    /**
     * One fragment per tab, in tabList order. The whole list is replaced each time a tab list
     * arrives, and it is searched by request id or by tab time when results or tab clicks come in.
     */
    private ArrayList<FragmentFlashGoods> goodsFragments;
    /**
     * Fragment of the selected tab; it stays null until a non-empty tab list has been handled.
     */
    private FragmentFlashGoods currentGoodsFragment;
    /**
     * Index into tabList of the selected tab; it stays 0 when selectDefaultTab finds no match.
     */
    private int selectedTabIndex = 0;
    private long selectedTabTime = 0;
    /**
     * Whether the selected tab's time has been sent as the title. showTabTime sets it,
     * onTabChecked clears it after switching fragments, and isLoaded and setLoadingState expose
     * it.
     */
    private boolean tabTimeShown;

    /**
     * First entry of the ad container result. It may stay null, in which case fragments get an
     * empty banner URL and showAdvert receives null.
     */
    private HomeAdvertModel homeAdvert;
    private List<FlashSaleTabModel> tabList;

    private int goodsId;
    private String traceCode;
    /**
     * Requested tab time from the arguments; 0 means none, and then the server's isSelect flag
     * picks the default tab.
     */
    private long tabTime;
    private int groupId;

    public FlashSalePresenter(BaseView view) {
        super(view);
        this.goodsFragments = new ArrayList<>();
    }

    @Override
    public PresenterMarker getSub() {
        return getSelf();
    }

    @Override
    public void restoreState(@NonNull Bundle arguments) {
        // When the key is absent this is null, and the empty builder then leaves every number at 0
        // and traceCode null.
        FlashSaleBundle bundle = (FlashSaleBundle) arguments.getSerializable("key_flash_prm_model");

        if (bundle == null) {
            bundle = new FlashSaleBundle.Builder().build();
        }

        this.goodsId = bundle.getGoodsId();
        this.traceCode = bundle.getTraceCode();
        this.tabTime = bundle.getTabTime();
        this.groupId = bundle.getGroupId();
    }

    @Override
    public void onRetry() {
        // Requests the tab list with default params. It is called after the advert result, whether
        // that succeeded or (past the first visit) failed, so tabs always load after the advert.
        ProductApi productRepository = RepositoryProvider.getProductRepository();
        FlashSaleTabRequest tabRequest = new FlashSaleTabRequest(createUseCaseBundle(), productRepository);
        executeUseCase(tabRequest, new FlashSaleTabRequest.FlashSaleTabParams());
    }

    @Override
    public int requestPage(int page, long endTime, int groupId) {
        ProductApi productRepository = RepositoryProvider.getProductRepository();
        // Returns the use case id at once; the page itself arrives later through onResultOk, where
        // handleGoodsListResult matches fragments by request id.
        FlashSaleGoodsRequest goodsRequest = new FlashSaleGoodsRequest(createUseCaseBundle(), productRepository);
        FlashSaleGoodsRequest.FlashSaleGoodsParams goodsParams =
                new FlashSaleGoodsRequest.FlashSaleGoodsParams(page, endTime, createExposureMap());
        goodsParams.setTabId(groupId);
        executeUseCase(goodsRequest, goodsParams);
        return goodsRequest.getUseCaseId();
    }

    @Override
    public void showEmpty() {
        // Starts the load chain by requesting the ad container. The advert result handled under
        // tag 138 then calls onRetry to fetch the tabs.
        ReviewApi modelRepository = RepositoryProvider.getCartRepository();
        HomeAdContainerRequest.HomeAdContainerParams adContainerParams =
                new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(9)
                .withExtras(createExposureMap())
                .build();
        executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(), modelRepository), adContainerParams);
    }

    @Override
    public void onGoodsClicked(GoodsFlashSaleModel goodsModel) {
        ProductApi modelRepository = RepositoryProvider.getProductRepository();
        // Sends the item's follow flag and flash-sale id with the current tab's id.
        // getCurrentFragment() is null until tabs are built, so this must not run before then.
        DefaultServerRequest.DefaultServerParams serverParams = new DefaultServerRequest.DefaultServerParams(
                goodsModel.getIsFollow(), goodsModel.getFlashSaleId(), getCurrentFragment().getTabId());

        DefaultServerRequest serverRequest = new DefaultServerRequest(createUseCaseBundle(), modelRepository);

        executeUseCase(serverRequest, serverParams);
    }

    @Override
    public int getTabPosition() {
        return groupId;
    }

    public FlashGoodsContract.FlashGoodsPageView getSelf() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        ((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).setFirstVisitNet(false);
        boolean isHandled = true;

        switch (resultOkModel.getUseCaseTag()) {
            case 114: // goods list
                handleGoodsListResult(resultOkModel);
                break;

            // Tag 115 counts as handled without any action.
            case 115:
                break;

            case 116: // tab list
                handleTabListResult(resultOkModel);
                break;

            case 138: // home advert, then load the tabs
                handleHomeAdResult(resultOkModel);
                // Tabs are fetched only after the advert is stored, so createGoodsFragments can
                // pass its image URL to each fragment.
                onRetry();
                break;

            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean isHandled = false;

        // While no request has succeeded yet, any failure hides loading and content instead of
        // being routed by tag.
        if (((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).isFirstVisitNet()) {
            getView().hideLoading();
            ((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).hideContent();
            isHandled = true;
        } else {
            // An advert failure still goes on to load the tabs, just as a success does.
            if (138 == resultErrorModel.getUseCaseTag()) {
                onRetry();
                isHandled = true;
            } else if (114 == resultErrorModel.getUseCaseTag()) {
                // A goods error carries the sequence number matching a fragment's request id. Only
                // the first matching fragment shows the error, and an error with no match stays
                // unhandled.
                ResponseVolleyEntity volleyEntity = (ResponseVolleyEntity) resultErrorModel.getError();
                for (int i = 0; i < goodsFragments.size(); i++) {
                    FragmentFlashGoods flashGoods = goodsFragments.get(i);
                    if (flashGoods.getRequestId() == volleyEntity.getSeqNum()) {
                        flashGoods.showRequestError();
                        isHandled = true;
                        break;
                    }
                }
            }
        }

        return isHandled;
    }

    @Override
    public void onTabChecked(RadioGroup group, int checkedId) {
        FlashSaleTabModel tabModel = null;
        // Children of the group are taken to be in tabList order, so child i selects
        // tabList.get(i), and every child is cast to RadioButtonTimeTab.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButtonTimeTab button = (RadioButtonTimeTab) group.getChildAt(i);
            if (button.getId() == checkedId) {
                tabModel = tabList.get(i);
                selectedTabIndex = i;
                button.setChecked(true);
                showTabTime(tabModel);
            }
        }

        // Before fragments exist there is nothing to switch to, so only the button state and index
        // change.
        if (!ListUtils.isNotEmpty(goodsFragments)) {
            return;
        }

        selectedTabTime = tabModel != null ? tabModel.getTabTime() : 0;
        // No matching button, or a tab whose time is 0, leaves the current fragment as it was.
        if (selectedTabTime == 0) {
            return;
        }

        // Fragments are found by equal tab time, not by index. Clearing tabTimeShown lets the next
        // tab check send its title again.
        for (int i = 0; i < goodsFragments.size(); i++) {
            long tabTime = goodsFragments.get(i).getTabModel().getTabTime();
            if (selectedTabTime == tabTime) {
                currentGoodsFragment = goodsFragments.get(i);
                currentGoodsFragment.setSelectedPosition(i);
                ((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).setSelectedTab(i);
                tabTimeShown = false;
                break;
            }
        }
    }

    @Override
    public HomeAdvertModel getAdvert() {
        return homeAdvert;
    }

    @Override
    public String getSourceSpm() {
        return traceCode;
    }

    @Override
    public List<FlashSaleTabModel> getTabs() {
        return tabList;
    }

    @Override
    public boolean isLoaded() {
        return tabTimeShown;
    }

    @Override
    public void setLoadingState(boolean tabTimeShown) {
        this.tabTimeShown = tabTimeShown;
    }

    private void handleTabListResult(ResultOkModel resultOkModel) {
        FlashSaleTabListModel tabListMode = (FlashSaleTabListModel) resultOkModel.getResult();
        // Order matters here. selectDefaultTab sets selectedTabIndex, which createGoodsFragments
        // reads when a tab time was requested, and setTabs receives it too. An empty list ends
        // loading and shows the stored advert instead.
        if (tabListMode.isServerDataOk()) {
            tabList = tabListMode.getTabList();
            if (ListUtils.isNotEmpty(tabList)) {
                selectDefaultTab(tabList);
                createGoodsFragments(tabList);
                ((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).setTabs(tabList, selectedTabIndex);
            } else {
                getView().hideLoading();
                ((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).showAdvert(homeAdvert);
            }
        } else {
            getView().showErrorMsg(tabListMode.getMessage());
        }
    }

    private void showTabTime(FlashSaleTabModel tabModel) {
        // The title is sent only once until onTabChecked resets the flag, and never before
        // fragments exist; a null tab shows "0".
        if (ListUtils.isNotEmpty(goodsFragments) && !tabTimeShown) {
            ((FlashGoodsContract.FlashGoodsTabView) getView().getSub())
                    .showTitle(String.valueOf(tabModel != null ? tabModel.getTabTime() : 0));
            tabTimeShown = true;
        }
    }

    private void handleGoodsListResult(@NonNull ResultOkModel resultOkModel) {
        GoodsFlashSaleListModel listModel = (GoodsFlashSaleListModel) resultOkModel.getResult();
        // The loop stops at the first null entry. A result whose sequence number matches no
        // fragment that is currently added is dropped.
        for (int i = 0; i < goodsFragments.size(); i++) {
            FragmentFlashGoods flashGoods = goodsFragments.get(i);
            if (flashGoods == null) {
                break;
            }
            if (flashGoods.getRequestId() == listModel.getRequestSeq() && flashGoods.isAdded()) {
                flashGoods.onGoodsLoaded(listModel);
                break;
            }
        }
    }

    private void handleHomeAdResult(@NonNull ResultOkModel resultOkModel) {
        HomeAdContainerModel homeAdModel = (HomeAdContainerModel) resultOkModel.getResult();
        // With no entries the previous advert is kept; only the first entry is used, cast to
        // HomeAdvertModel.
        if (ListUtils.size(homeAdModel.getHomeAdList()) > 0) {
            homeAdvert = (HomeAdvertModel) homeAdModel.getHomeAdList().get(0);
        }
    }

    @Override
    public FragmentFlashGoods getCurrentFragment() {
        return currentGoodsFragment;
    }

    private void selectDefaultTab(List<FlashSaleTabModel> tabList) {
        // With a requested tabTime, the first tab with that exact time wins; otherwise the first
        // tab with isSelect == 1 wins. If none matches, the earlier selection is kept (0 at the
        // start). Example: tabTime 0 with flags [0,1,1] selects index 1.
        for (int i = 0; i < tabList.size(); i++) {
            FlashSaleTabModel tabModel = tabList.get(i);
            if (tabTime != 0) {
                if (tabModel.getTabTime() == tabTime) {
                    setSelectedTab(i, tabModel.getTabTime());
                    break;
                }

            } else if (tabModel.getIsSelect() == 1) {
                setSelectedTab(i, tabModel.getTabTime());
                break;
            }
        }
    }

    private void setSelectedTab(int index, long tabTime) {
        selectedTabIndex = index;
        selectedTabTime = tabTime;
    }

    private void createGoodsFragments(List<FlashSaleTabModel> tabList) {
        if (ListUtils.isNotEmpty(tabList)) {
            // A new list replaces the old one, so fragments from an earlier tab list are no longer
            // searched for results.
            goodsFragments = new ArrayList<>();
            int currentIndex = 0;

            for (int i = 0; i < tabList.size(); i++) {
                FlashSaleTabModel tabModel = tabList.get(i);
                FragmentFlashGoods goodsFragment = createGoodsFragment(i, tabModel);
                goodsFragments.add(goodsFragment);
                currentIndex = updateSelectedIndex(currentIndex, i, tabModel, goodsFragment);

                // currentIndex starts at 0, so the first fragment passes this check before any
                // later tab is picked. For example, flags [0,1] with tabTime 0 give goodsId to
                // fragments 0 and 1, and currentIndex ends at 1.
                if (i == currentIndex) {
                    goodsFragment.setTabPosition(goodsId);
                }
            }

            ((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).setTabFragments(currentIndex, goodsFragments);
        }
    }

    /**
     * With a requested tabTime, the fragment at selectedTabIndex becomes current. Otherwise each
     * tab with isSelect == 1 becomes current in turn, so the last such tab stays current.
     */
    private int updateSelectedIndex(int currentIndex, int i, FlashSaleTabModel tabModel, FragmentFlashGoods goodsFragment) {
        if (tabTime != 0) {
            if (selectedTabIndex == i) {
                currentIndex = setCurrentGoods(i, goodsFragment);
            }
        } else {
            if (1 == tabModel.getIsSelect()) {
                currentIndex = setCurrentGoods(i, goodsFragment);
            }
        }
        return currentIndex;
    }

    /**
     * Records the fragment as current, gives it its index, and returns that index as the new
     * currentIndex.
     */
    private int setCurrentGoods(int i, FragmentFlashGoods goodsFragment) {
        currentGoodsFragment = goodsFragment;
        currentGoodsFragment.setSelectedPosition(i);
        return i;
    }

    private FragmentFlashGoods createGoodsFragment(int position, FlashSaleTabModel tabModel) {
        // Every fragment shares the tab view's retry listener and requester and the view's trace
        // model.
        FragmentFlashGoods goodsFragment = FragmentFlashGoods.newInstance(position,
                ((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).getRetryListener(),
                ((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).getRequester(),
                getView().getViewTraceModel());

        bindGoodsFragment(tabModel, goodsFragment);
        return goodsFragment;
    }

    private void bindGoodsFragment(FlashSaleTabModel tabModel, FragmentFlashGoods goodsFragment) {
        goodsFragment.setTabModel(tabModel);
        goodsFragment.setImpressHelper(((FlashGoodsContract.FlashGoodsTabView) getView().getSub()).getImpressHelper());
        goodsFragment.setSourceSpm(traceCode);
        goodsFragment.setTabId(tabModel.getGroupId());
        // homeAdvert is already set here when the advert call succeeded, because tabs are
        // requested only afterward; otherwise an empty URL is used.
        goodsFragment.setEmptyBannerUrl(homeAdvert != null ? homeAdvert.getImgUrl() : "");
    }
}
