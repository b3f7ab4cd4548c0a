/*
 * Shows the Boutique page as a native edition list rendered by the base fragment and driven by a
 * BoutiquePresenterImpl reached through getPre().getSub(). On bind it first tries the shared
 * HomeDataCache: if the cache holds a container model and a non-empty item list, it restores them
 * along with the saved scroll spot, and otherwise it asks the presenter to refresh. While the user
 * scrolls it remembers the top item's position and pixel offset, and it reapplies them each time
 * items are shown. On destroy it writes the items, position and offset back to the cache.
 * Navigation goes through the container callback passed to newInstance.
 */
package com.selritix.jollychic.ui.sale.boutique;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.cache.HomeDataCache;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.other.func.model.normal.AdJumpParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.boutique.model.CacheBoutiqueDataModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.sale.search.SearchUtils;
import com.selritix.jollychic.ui.sale.store.FragmentStoreFront;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionFragment;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.List;

/**
 * Boutique(native page edtion)
 */
public class FragmentBoutique extends BaseEdtionFragment
        implements BoutiqueContract.BoutiqueView {

    private static final String TAG = "Jollychic:" + FragmentBoutique.class.getSimpleName();

    @BindView(R.id.rv_native_edtion)
    RecyclerViewLoadMore rvEdtion;
    @BindView(R.id.srl_native_edtion)
    SwipeRefreshLayoutForJollyChic srlEdtion;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    //cache data
    private int firstOffset;
    /**
     * Position and top offset of the first attached child, saved to and restored from the cache.
     * When both are 0 the list is treated as being at its top, and no scroll is restored.
     */
    private int firstPosition;

    /**
     * Container callback used for pushing pages and for ad jumps; it is separate from the MVP
     * presenter returned by getPre().getSub(). Only newInstance sets it, so an instance built any
     * other way has it null.
     */
    private HomeContainerFragment.ContainerCallback presenter;

    public static FragmentBoutique newInstance(HomeContainerFragment.ContainerCallback presenter) {
        FragmentBoutique fragment = new FragmentBoutique();
        fragment.presenter = presenter;
        return fragment;
    }

    /**
     * Search menu item: it clears the non-hereditary spm2 trace value, opens search through the
     * container and sends a search_column_click event. Returning false leaves the click
     * unconsumed, per the Toolbar listener contract.
     */
    private Toolbar.OnMenuItemClickListener menuItemClickListener = item -> {
        if (item.getItemId() == R.id.menu_search) {
            SpmUtils.setNonhereditarySpm2(getViewTraceModel(), "");
            SearchUtils.provideSearchFragment(presenter);
            sendCountlyEvent("search_column_click");
        }
        return false;
    };

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        // Runs only on scroll state changes, such as when a fling settles, not on every scrolled
        // pixel. The saved spot is therefore the one at the last state change.
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            // Skips the update if the fragment is no longer active or the list view is gone.
            if (!isActive() || getRecyclerView() == null) {
                return;
            }

            RecyclerView.LayoutManager mLayoutManager = getRecyclerView().getLayoutManager();

            // Child 0 is the first attached child, and its top is negative when it is partly
            // scrolled off. For example, item 4 with 120px hidden above gives firstPosition 4 and
            // firstOffset -120.
            View topView = mLayoutManager.getChildAt(0);
            if (topView != null) {
                firstOffset = topView.getTop();
                firstPosition = mLayoutManager.getPosition(topView);
            }
        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        return shouldRebindData();
    }

    @Override
    public void onDestroy() {
        // The cache is built before super.onDestroy, so it runs ahead of the base fragment's own
        // teardown.
        saveCache();
        super.onDestroy();
    }

    @Override
    protected void onPauseActive() {
        // Each pause while active asks the Boutique presenter to record a time.
        super.onPauseActive();
        ((BoutiqueContract.BoutiquePresenter) getPre().getSub()).recordTime();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_default_native_edtion;
    }

    @Override
    public short getPageCode() {
        return 59;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "Boutique";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, Integer.valueOf(R.string.bottom_nav_bar_middle_name), null);
        ToolbarHelper.setViewVisibility(mFragmentView, R.id.rlTitleLeft, View.GONE);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_search, menuItemClickListener);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        getRecyclerView().addOnScrollListener(scrollListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        // A usable cache skips the network request entirely. Only when restoreCache finds nothing
        // usable does the presenter fetch fresh data.
        if (!restoreCache()) {
            //request data
            ((BoutiqueContract.BoutiquePresenter) getPre().getSub()).requestRefresh();
        }
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        // With no network, the base no-net binding runs first; then loading is hidden and a
        // first-visit failure snackbar is shown instead of any request.
        super.bindData4NoNet(savedInstanceState);
        showNetFailure();
    }

    //***********************************************************
    //*****************system call back*************************
    //***********************************************************

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel fragmentParams) {
        // After a page opened for result returns, the presenter reloads only if it judges its data
        // expired.
        super.onFragmentResult(fragmentParams);
        ((BoutiqueContract.BoutiquePresenter) getPre().getSub()).refreshIfExpired();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            // The request action triggers a full refresh through the presenter.
            case R.id.action_request:
                ViewUtils.show();
                ((BoutiqueContract.BoutiquePresenter) getPre().getSub()).requestRefresh();
                break;
        }
    }

    @Override
    public Presenter<BoutiqueContract.BoutiquePresenter, BoutiqueContract.BoutiqueView> createPresenter() {
        return new BoutiquePresenterImpl(this, -2, 1);
    }

    /**
     * Returns this fragment as the view side of the Boutique contract; getSub delegates here.
     */
    public BoutiqueContract.BoutiqueView shouldRebindData() {
        return this;
    }

    @NonNull
    @Override
    public RecyclerViewLoadMore getRecyclerView() {
        return rvEdtion;
    }

    @NonNull
    @Override
    public SwipeRefreshLayoutForJollyChic getRefreshLayout() {
        return srlEdtion;
    }

    @Nullable
    @Override
    public ProgressBar getLoadingBar() {
        return pbLoading;
    }

    //***********************************************************
    //*****************open jump *******************************
    //***********************************************************

    @Override
    public void openImageAd(EdtionImageDataModel imageAdModel) {
        HomeAdJumper.gotoEdtionImageAdInPage(getActivityCtx(), presenter, imageAdModel, getTagGAScreenName());
    }

    @Override
    protected void openAdJump(AdJumpParamsModel adJumpParamsModel) {
        HomeAdJumper.openAdJumpInPage(getActivityCtx(), presenter, adJumpParamsModel, getTagGAScreenName());
    }

    @Override
    public void openGoodsDetail(RecommendGoodsEdtionModule goodsEdtionModule) {
        HomeAdJumper.gotoGoodsDetail2(presenter, goodsEdtionModule, getViewTraceModel());
    }

    @Override
    protected void openChannel(int channelType, int chooseColorId, String tracingCode) {
        HomeAdJumper.gotoGoodsDetailById(presenter, channelType, chooseColorId, tracingCode);
    }

    @Override
    public void openFlashSaleGoods(Object model) {
        new NativeEdtionViewHelper().showFlashSaleTarget(model, presenter);
    }

    @Override
    public void openStoreList(int storeId, @Nullable String tag) {
        presenter.pushFragment(FragmentStoreFront.newInstance(storeId, tag));
    }

    @Override
    public void showItems(@NonNull List items, int cursor) {
        // scrollToSavedPosition runs after every showItems call, including later refreshes, so the
        // saved spot is applied again whenever items are shown.
        super.showItems(items, cursor);
        scrollToSavedPosition();
    }

    /**
     * get Boutique data from cache
     * @return whether valid cached data was restored
     */
    private boolean restoreCache() {
        // Cached data counts as valid only if the entry, its container model and a non-empty
        // operation list are all present. A partial entry is ignored and leads to a fresh request.
        CacheBoutiqueDataModel cacheBoutique = HomeDataCache.getInstance().getBoutiqueData();
        boolean isValid = cacheBoutique != null
                && cacheBoutique.getContainerModel() != null
                && !ListUtils.isEmpty(cacheBoutique.getOperationModelList());
        //update element and position
        if (isValid) {
            // The scroll spot is set before the cache is handed to the presenter, so it is already
            // in place for the next scrollToSavedPosition.
            firstOffset = cacheBoutique.getFirstOffset();
            firstPosition = cacheBoutique.getFirstPosition();
            ((BoutiqueContract.BoutiquePresenter) getPre().getSub()).restoreCache(cacheBoutique);
        }
        return isValid;
    }

    /**
     * save Boutique data
     */
    private void saveCache() {
        // Without an adapter there are no items to save, so the cache is not touched.
        if (adapter != null) {
            // The presenter builds the cache object, and the fragment adds the adapter's items and
            // the scroll spot before handing it to the HomeDataCache singleton.
            CacheBoutiqueDataModel cacheData = ((BoutiqueContract.BoutiquePresenter) getPre().getSub()).buildCache();
            cacheData.setOperationModelList(adapter.getItems());
            cacheData.setFirstOffset(firstOffset);
            cacheData.setFirstPosition(firstPosition);

            HomeDataCache.getInstance().setBoutiqueData(cacheData);
        }
    }

    private void scrollToSavedPosition() {
        // Nothing is done when both values are 0, because the list already starts at the top.
        if (firstPosition != 0 || firstOffset != 0) {
            // Posted so it runs after the list has handled the new items. The isActive check
            // covers the fragment going away before the posted action runs.
            getRecyclerView().post(() -> {
                if (isActive()) {
                    // Only LinearLayoutManager and StaggeredGridLayoutManager are handled, and any
                    // other layout manager leaves the list where it is. For example, position 4
                    // with offset -120 puts item 4 at the top with 120px hidden above.
                    if (getRecyclerView().getLayoutManager() instanceof LinearLayoutManager) {
                        ((LinearLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(firstPosition, firstOffset);
                    } else if (getRecyclerView().getLayoutManager() instanceof StaggeredGridLayoutManager) {
                        ((StaggeredGridLayoutManager) getRecyclerView().getLayoutManager()).scrollToPositionWithOffset(firstPosition, firstOffset);
                    }
                }
            });
        }
    }

    private void showNetFailure() {
        hideProcessLoading();
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

}
