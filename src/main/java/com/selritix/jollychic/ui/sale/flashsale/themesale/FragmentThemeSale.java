/*
 * Shows the theme flash-sale screen: a pull-to-refresh, load-more list of theme entries fed by a
 * presenter, along with a toolbar, an empty view and retry snackbars. The presenter loads pages
 * and calls showFlashList, which builds the adapter on the first data, replaces the items on page
 * 1 and appends them on later pages. Row, goods and refresh/load/request clicks all land in
 * onViewClick, and item clicks open a detail fragment through the container callback given to
 * newInstance. The adapter's countdown timers pause when the screen stops or goes inactive, resume
 * on start or when a pushed fragment returns, and are cancelled on destroy.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashModel;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashPrmModel;
import com.selritix.jollychic.ui.sale.flashsale.specialsale.FragmentSpecialFlash;
import com.selritix.jollychic.ui.sale.home.HomeContainerFragment;
import com.selritix.jollychic.ui.sale.tetris.base.ActionCallback;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * 主题闪购的Fragment
 */

public class FragmentThemeSale extends BaseFragment
        implements SpecialFlashContract.SpecialFlashView {

    //拉动刷新监听
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener;
    //菜单点击监听
    private Toolbar.OnMenuItemClickListener menuItemListener;
    //触发事件接口
    private ActionCallback tetrisListener;
    //加载更多监听
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener;
    //tag的名字
    private String tagClassName;
    //Adapter
    private AdapterThemeSale adapter;
    //打开页面的回调
    private HomeContainerFragment.ContainerCallback presenter;

    /**
     * The container callback is stored only here, and openFragment relies on it to push detail
     * pages.
     */
    public static FragmentThemeSale newInstance(HomeContainerFragment.ContainerCallback presenter) {
        FragmentThemeSale fragment = new FragmentThemeSale();
        fragment.presenter = presenter;
        return fragment;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getSubView();
    }

    @Override
    public Presenter<SpecialFlashContract.SpecialFlashPresenterContract, SpecialFlashContract.SpecialFlashView> createPresenter() {
        return new SpecialFlashPresenter(this);
    }

    public SpecialFlashContract.SpecialFlashView getSubView() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_theme_sale;
    }

    @Override
    public short getPageCode() {
        return 101;
    }

    @Override
    public String getTagClassName() {
        return tagClassName;
    }

    @Override
    public String getTagGAScreenName() {
        return "themeSale";
    }

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    @BindView(R.id.ll_empty_view)
    LinearLayout llEmptyView;

    @BindView(R.id.rlv_special_list)
    RecyclerViewLoadMore rlvList;

    @BindView(R.id.srl_special_list)
    SwipeRefreshLayoutForJollyChic srlList;

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        // Hides the left title, sets a centred title with no elevation, wires the reminder/bag
        // menu to menuItemListener, and then applies the toolbar theme over the result.
        ToolbarHelper.findView(mFragmentView, R.id.tvTitleLeft).setVisibility(View.GONE);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.bottom_nav_bar_middle_name, null);
        ToolbarHelper.setElevation(mFragmentView, 0);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_reminder_bag, menuItemListener);
        new ToolbarThemer().applyTheme(getActivity(), mFragmentView);
    }

    /**
     * Resumes timers paused by onStop. Before the first data arrives the adapter is null and
     * nothing happens.
     */
    @Override
    public void onStart() {
        super.onStart();
        resumeCountdowns();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        ((SpecialFlashContract.SpecialFlashPresenterContract) getPre().getSub()).resetPage(savedInstanceState);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        rlvList.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagClassName()));

        rlvList.setFocusableInTouchMode(false);
        rlvList.requestFocus();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        srlList.setOnRefreshListenerForJollyChic(refreshListener);
    }

    /**
     * Starts the first load; results come back through showFlashList or the error callbacks.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((SpecialFlashContract.SpecialFlashPresenterContract) getPre().getSub()).loadSpecialFlashList();
    }

    /**
     * Timers paused by onPauseActive restart when a pushed fragment returns a result.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParamsModel) {
        super.onFragmentResult(resultParamsModel);
        resumeCountdowns();
    }

    @Override
    public void doGlobalEvent(short globalEventCode, @NonNull Bundle bundle) {
        GoodsHelper.handleViewEvent(mFragmentView, globalEventCode);
    }

    @Override
    protected void onPauseActive() {
        pauseCountdowns();
    }

    @Override
    public void onStop() {
        super.onStop();
        pauseCountdowns();
    }

    /**
     * Cancels every timer the adapter registered.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseCountdowns();
    }

    /**
     * 相应控件的点击事件
     *
     * @param view 被点击的view
     */
    @Override
    public void onViewClick(View view) {
        // Routes clicks by view id: the three action ids drive paging in the presenter, while
        // goods and title clicks open the tapped theme.
        switch (view.getId()) {
            case R.id.action_refresh:
                ((SpecialFlashContract.SpecialFlashPresenterContract) getPre().getSub()).reloadFirstPage();
                break;
            case R.id.action_load:
                ((SpecialFlashContract.SpecialFlashPresenterContract) getPre().getSub()).loadNextPage();
                break;
            case R.id.action_request:
                ((SpecialFlashContract.SpecialFlashPresenterContract) getPre().getSub()).loadSpecialFlashList();
                break;
            case R.id.iv_banner_goods:
                onBannerGoodsClick(view);
                break;
            case R.id.rl_theme_title:
                onThemeTitleClick(view);
                break;
            default:
                break;
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void showFlashList(SpecialFlashListModel listModel, int currentPageRequest) {

        // On a non-empty page, load-more stays enabled unless isLastPage is 1. The first data
        // builds the adapter, page 1 replaces the items and resets startTime, and later pages are
        // shifted by addCountdownOffset before being appended. An empty page 1 clears the list and
        // shows the empty view, and any empty page stops load-more.
        List<SpecialFlashModel> list = listModel.getSpecialList();
        if (ListUtils.size(list) > 0) {
            hideEmptyView();
            rlvList.loadMoreFinish(listModel.getIsLastPage() != 1);
            if (adapter == null) {
                setupAdapter(list);
            } else {
                if (currentPageRequest == 1) {
                    srlList.setRefreshing(false);
                    // Removal is announced before the items are swapped, and the recycled view
                    // pool is cleared so the rebuilt list gets fresh holders rather than cached
                    // ones.
                    rlvList.getAdapter().notifyItemRangeRemoved(0, adapter.getItemCount());
                    adapter.setItems(list);
                    // Resets startTime so the replaced items count down from now.
                    adapter.resetStartTime();

                    rlvList.getRecycledViewPool().clear();
                    rlvList.getAdapter().notifyDataSetChanged();
                } else {
                    // Index of the first appended row, taken before addAll grows the count.
                    int index = adapter.getItemCount();
                    // New items are shifted because rows subtract the time since the adapter's
                    // older startTime.
                    addCountdownOffset(list);
                    adapter.addAll(list);
                    rlvList.getAdapter().notifyItemRangeInserted(index, list.size());
                }
            }
        } else {
            if (currentPageRequest == 1) {
                showEmptyView2();
            }
            rlvList.loadMoreFinish(false);
            srlList.setRefreshing(false);
        }
    }

    @Override
    public boolean isListEmpty() {
        return srlList.isRefreshing();
    }

    /**
     * Stops the refresh spinner and offers a retry snackbar for a failed refresh.
     */
    @Override
    public void showEmptyView() {
        srlList.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    @Override
    public void showFirstVisitError() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the load-more footer as failed and offers a retry.
        rlvList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public void hideProcessLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * 重新计算倒计时
     *
     * @param list 特刊集合
     */
    private void addCountdownOffset(List<SpecialFlashModel> list) {
        SpecialFlashModel model;
        for (int i = 0, size = list.size(); i < size; i++) {
            model = list.get(i);
            long seconds = model.getCountdown();
            seconds = (int) (seconds + (System.currentTimeMillis() - adapter.getStartTime()) / 1000);
            model.setCountdown((int) seconds + 1);
        }
    }

    /**
     * 主题标题栏的点击事件
     */
    private void onThemeTitleClick(View view) {
        // The tag is the row position set by bindThemeHolder.
        int position = (int) view.getTag();
        onItemClick(position);
    }

    /**
     * banner点击事件
     */
    private void onBannerGoodsClick(View view) {
        // Goods views carry a NestedListTagModel, and its parent position is the theme row that
        // was tapped.
        NestedListTagModel nestedListTagModel = (NestedListTagModel) view.getTag(R.id.id_item_tag);
        int position = nestedListTagModel.getParentPosition();
        onItemClick(position);
    }

    /**
     * Clicks and image loading route back through this fragment, and tetrisListener is handed down
     * for timer expiry.
     */
    private void setupAdapter(List<SpecialFlashModel> modelList) {

        srlList.setRefreshing(false);

        adapter = new AdapterThemeSale(getContext(), modelList, this, new ImpressParamsModel());
        adapter.setItemClickListener(this);
        adapter.setPlaceholder(this);
        adapter.setTetrisListener(tetrisListener);

        rlvList.setAdapter(adapter);
        rlvList.setOnLoadMoreListener(loadMoreListener);
    }

    /**
     * 点击进入特刊
     */
    private void onItemClick(int position) {
        // Out-of-range positions yield null, and the click is then ignored.
        SpecialFlashModel model = getSpecialModel(position);
        if (model != null) {
            // Records the trace position, opens the theme, and reports the click with the group
            // id, the position and themeflashsale followed by the group id.
            getViewTraceModel().setItemSpm(SpmUtils.buildSpm("PF2", null, "L" + position));
            openSpecialFlash(model);
            sendCountlyEvent("themesale_features_click",
                    new String[]{"cid", "pos", "lcm"},
                    new String[]{String.valueOf(model.getGroupId()), String.valueOf(position),
                            "themeflashsale" + model.getGroupId()});
        }
    }

    /**
     * 暂停闪购模块所有的倒计时
     */
    public void pauseCountdowns() {
        // Walks every tag the adapter has ever registered, including those of holders no longer on
        // screen; the resume and release methods below do the same.
        if (adapter != null) {
            ArrayList<String> tags = adapter.getTags();
            if (ListUtils.size(tags) > 0) {
                for (String tag : tags) {
                    CountDownManager.getInstance().pause(tag);
                }
            }
        }
    }

    /**
     * 恢复闪购模块所有的倒计时
     */
    public void resumeCountdowns() {
        if (adapter != null) {
            ArrayList<String> tags = adapter.getTags();
            if (ListUtils.size(tags) > 0) {
                for (String tag : tags) {
                    CountDownManager.getInstance().resume(tag);
                }
            }
        }
    }

    /**
     * 释放倒计时
     */
    public void releaseCountdowns() {
        if (adapter != null) {
            ArrayList<String> tags = adapter.getTags();
            if (ListUtils.size(tags) > 0) {
                for (String tag : tags) {
                    CountDownManager.getInstance().cancel(tag);
                }
            }
        }
    }

    private SpecialFlashModel getSpecialModel(int position) {
        // The position must be within both bounds of the current items; otherwise null is
        // returned.
        List<SpecialFlashModel> listModel = adapter.getItems();
        SpecialFlashModel model = null;
        if (ListUtils.size(listModel) > position && position >= 0) {
            model = listModel.get(position);
        }
        return model != null ? model : null;
    }

    /**
     * 打开特刊Fragment
     *
     * @param specialFlashModel 特刊数据
     */
    private void openSpecialFlash(SpecialFlashModel specialFlashModel) {
        int groupId = specialFlashModel.getGroupId();

        // Only a positive group id opens the detail page; any other value does nothing.
        if (groupId > 0) {
            SpecialFlashPrmModel prmModel = new SpecialFlashPrmModel(specialFlashModel.getLandTitle(), groupId, null);
            BaseFragment fragment = FragmentSpecialFlash.newInstance(prmModel);
            openFragment(fragment);
        }
    }

    private void openFragment(BaseFragment fragment) {
        presenter.pushFragment(fragment);
    }

    /**
     * Clears the adapter's items before showing the empty layout, so old rows are not left behind
     * it.
     */
    public void showEmptyView2() {
        if (adapter != null) {
            adapter.clear();
            rlvList.getAdapter().notifyDataSetChanged();
        }
        llEmptyView.setVisibility(View.VISIBLE);
    }

    private void hideEmptyView() {
        llEmptyView.setVisibility(View.GONE);
    }
}
