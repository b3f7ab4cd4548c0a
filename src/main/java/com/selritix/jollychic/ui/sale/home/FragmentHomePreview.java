/*
 * A home-page fragment that shows edition content in a pull-to-refresh RecyclerView and fades a
 * search-and-message header in as the list scrolls. Lifecycle hooks pass work to the presenter,
 * reached by casting getPre().getSub() to HomeContract.HomePresenter: bindData loads data,
 * onResume shows the empty state when this is the current page, onPauseActive hides it, onStop
 * clears the cache, and a returning child fragment triggers onResumeHome. The scroll listener adds
 * up vertical scroll deltas into scrollOffset and turns that sum into header alpha, icon choice
 * and shadow visibility. Search and message taps, and goods, channel and ad taps, open further
 * fragments for result or hand off to HomeAdJumper and NativeEdtionViewHelper.
 */
package com.selritix.jollychic.ui.sale.home;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.model.AppUpdateInfoModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.AdJumpParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.group.invite.model.GroupInviteInfoModel;
import com.selritix.jollychic.ui.sale.message.FragmentMessage;
import com.selritix.jollychic.ui.sale.search.SearchContainerFragment;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionFragment;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentHomePreview extends BaseEdtionFragment implements HomeContract.HomeView {

    private static final String TAG = "Storefront:" + FragmentHomePreview.class.getSimpleName();

    /**
     * These view fields are set by FragmentHomePreview_ViewBinding from ids found in the bound
     * root view, and set back to null by its unbind, so they are null before binding and after
     * unbinding.
     */
    @BindView(R.id.iv_home_top_shadow)
    ImageView ivShadow;
    @BindView(R.id.v_home_status_bar)
    View vStatusBar;
    @BindView(R.id.ll_home_search_container)
    LinearLayout rlSearch;
    @BindView(R.id.ll_home_search_message)
    LinearLayout llSearchMessage;
    @BindView(R.id.tv_home_search_text)
    TextView tvHotSearch;
    @BindView(R.id.iv_home_message)
    ImageView ivMessage;
    @BindView(R.id.iv_home_message_tip)
    ImageView ivMsgTip;
    @BindView(R.id.rl_home_search_message)
    RelativeLayout rlSearchMessage;
    @BindView(R.id.rl_home_message_container)
    RelativeLayout rlMsgContainer;
    @BindView(R.id.rv_home_edtion)
    RecyclerViewLoadMore rvEdtion;
    @BindView(R.id.srl_home_edtion)
    SwipeRefreshLayoutForJollyChic srlRefresh;

    /**
     * Running total of vertical scroll in pixels, used to drive the header fade. It grows only
     * while the first visible position is below 5, so scrolling further down the list stops
     * changing it. It is set back to 0 only when scrolling stops with item 0's top exactly at 0.
     */
    private int scrollOffset;
    /**
     * Registered on rvEdtion in initListener; this listener owns all header colour and visibility
     * changes made while scrolling.
     */
    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // getFirstItemTop returns -1 unless item 0 is the first visible item, so this reset
            // runs only when the list has come to rest exactly at its top. Any offset that has
            // built up is then thrown away.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && getFirstItemTop() == 0) {
                scrollOffset = 0;
                resetHeader(getResources().getColor(R.color.transparent));
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // The null check covers scroll callbacks that arrive after unbind has cleared
            // rvEdtion.
            if (rvEdtion != null && GoodsDetailNavigator.getFirstVisiblePosition(rvEdtion) < 5) {
                scrollOffset += dy;
                updateHeaderAlpha(scrollOffset);
            }
        }

        private int getFirstItemTop() {
            if (rvEdtion != null) {
                int firstItemPosition = GoodsDetailNavigator.getFirstVisiblePosition(rvEdtion);
                if (firstItemPosition == 0) {
                    return rvEdtion.getLayoutManager().findViewByPosition(firstItemPosition).getTop();
                }
            }
            // -1 is a value that can never match the == 0 test in onScrollStateChanged.
            return -1;
        }

        private void updateHeaderAlpha(int scrollOffset) {
            int triggerOffset = (int)getResources().getDimension(R.dimen.home_top_scroll_height);
            int transparentColor = ContextCompat.getColor(getActivity(), R.color.transparent);

            // Three bands, with T as the pixel trigger height: offset <= T resets the header; T <
            // offset <= T+100 keeps white icons and no shadow while the background fades in; above
            // T+100 switches to themed icons and shows the shadow. For example, with T=300 and
            // offset 450, themed icons show and alpha = (450-300)/200 = 0.75, which gives 191 of
            // 255.
            if (scrollOffset > triggerOffset) {
                // The visibility checks make the icon and background swap happen only when the
                // offset crosses T+100, not on every scroll frame.
                if (scrollOffset > triggerOffset + 100 && ivShadow.getVisibility() != View.VISIBLE) {
                    ivMessage.setImageResource(FestivalThemeManager.getInstance().getMessageIconId());
                    rlSearch.setBackgroundResource(FestivalThemeManager.getInstance().getSearchBackgroundId());
                    ViewUtils.show(ivShadow);
                } else if (scrollOffset <= triggerOffset + 100 && ivShadow.getVisibility() == View.VISIBLE) {
                    ivMessage.setImageResource(R.drawable.ic_title_message_white);
                    rlSearch.setBackgroundResource(R.drawable.bg_home_search_container_white);
                    ViewUtils.setVisibility(View.INVISIBLE, ivShadow);
                }

                // This clamps only the parameter, which shadows the field; the accumulated field
                // keeps growing. The clamp caps alpha at 1.0, so the value passed to setAlpha
                // never goes above 255.
                if (scrollOffset > triggerOffset + 200) {
                    scrollOffset = triggerOffset + 200;
                }

                // Dividing by 200.0 forces floating-point division; with integer division every
                // offset below T+200 would give alpha 0.
                float alpha = (float) ((scrollOffset - triggerOffset) / 200.0);

                // The status bar tint is applied only from KitKat on, the same condition under
                // which adjustStatusBarHeight gives vStatusBar a real height.
                if (ToolApp.isKitKatOrLater()) {
                    Drawable statusDrawable = ContextCompat.getDrawable(getActivityCtx(), R.drawable.bg_good_status_bar);
                    statusDrawable.setAlpha((int) (alpha * 255));
                    vStatusBar.setBackground(statusDrawable);
                }

                // mutate() gives this drawable its own state, so setAlpha does not change other
                // drawables loaded from the same theme resource.
                Drawable drawable = ContextCompat.getDrawable(getContext(),
                        FestivalThemeManager.getInstance().getWhiteBackgroundId()).mutate();
                drawable.setAlpha((int) (alpha * 255));
                rlSearchMessage.setBackground(drawable);
            } else {
                resetHeader(transparentColor);
            }
        }

        // Restores the header to its unscrolled look.
        private void resetHeader(int color) {
            vStatusBar.setBackgroundColor(color);
            rlSearchMessage.setBackgroundColor(color);
            ivMessage.setImageResource(R.drawable.ic_title_message_white);
            rlSearch.setBackgroundResource(R.drawable.bg_home_search_container_white);
            ViewUtils.setVisibility(View.INVISIBLE, ivShadow);
        }
    };

    /**
     * Returns this fragment as the HomeView side of the contract.
     */
    @Override
    public ViewMarker getSub() {
        return asHomeView();
    }

    public static FragmentHomePreview newInstance() {
        return new FragmentHomePreview();
    }

    @Override
    protected void onPauseActive() {
        super.onPauseActive();
        ((HomeContract.HomePresenter)getPre().getSub()).hideEmpty();
    }

    @Override
    public void onStop() {
        ((HomeContract.HomePresenter)getPre().getSub()).clearCache();
        super.onStop();
    }

    @Override
    public void onResume() {
        // 81 is this fragment's page code; the empty state is shown only when the current fragment
        // reports the same code, meaning this page is the one in front. This runs before
        // super.onResume.
        if (getPageCode() == getCurrFragment().getPageCode()) {
            ((HomeContract.HomePresenter)getPre().getSub()).showEmpty();
        }
        super.onResume();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    public short getPageCode() {
        return 81;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "HomePreview";
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        super.initListener(savedInstanceState);

        rvEdtion.addOnScrollListener(scrollListener);

        // Both containers send clicks to onViewClick, which dispatches on their ids.
        setViewsOnClickListener(rlSearch, rlMsgContainer);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Loading more is turned off, and the refresh layout is pointed at rvEdtion as the view it
        // watches for scroll.
        rvEdtion.setLoadMoreEnable(false);
        srlRefresh.setScrollView(rvEdtion);
        adjustStatusBarHeight();
    }

    @Override
    protected boolean isShowStatusBar() {
        return false;
    }

    @Override
    public void bindData(@NonNull Bundle paramsBundle) {
        ((HomeContract.HomePresenter)getPre().getSub()).loadData();
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel paramsModel) {
        super.onFragmentResult(paramsModel);
        ((HomeContract.HomePresenter)getPre().getSub()).onResumeHome();
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.ll_home_search_container:
                addBackFragmentForResult(this, SearchContainerFragment.newInstance());
                break;
            case R.id.rl_home_message_container:
                addBackFragmentForResult(this, FragmentMessage.newInstance());
                break;
            default:
                break;
        }
    }

    public HomeContract.HomeView asHomeView() {
        return this;
    }

    @Override
    public Presenter<HomeContract.HomePresenter, HomeContract.HomeView> createPresenter() {
        return new HomePresenter(this, -1, 0);
    }

    @Override
    public void showMessage(String message) {
        // A null or empty message falls back to the default search hint string.
        tvHotSearch.setText(TextUtils.isEmpty(message) ? getResources().getString(R.string.search_default_hint) : message);
    }

    @Override
    public void showTabBadge(int unReadCount) {
        ViewUtils.setVisibility(unReadCount, ivMsgTip);
    }

    @Override
    public void showAdvert(HomeAdvertModel advertModel) {
        //NA
    }

    @Override
    public void showAdvertPopup(@NonNull HomeAdvertModel advertModel) {

    }

    @NonNull
    @Override
    public RecyclerViewLoadMore getRecyclerView() {
        return rvEdtion;
    }

    @NonNull
    @Override
    public SwipeRefreshLayoutForJollyChic getRefreshLayout() {
        return srlRefresh;
    }

    @Override
    public void openImageAd(EdtionImageDataModel imageData) {
        HomeAdJumper.gotoEdtionImageAd(getActivity(), this, imageData);
    }

    @Override
    protected void openAdJump(AdJumpParamsModel adJumpParamsModel) {
        HomeAdJumper.openAdJump(getActivityCtx(), this, adJumpParamsModel);
    }

    @Override
    public void openGoodsDetail(RecommendGoodsEdtionModule goodsModule) {
        // The "Home" source tag and the module's tracking code go into the detail bundle so the
        // detail page can attribute the visit.
        GoodsDetailBundle bundle = new GoodsDetailBundle.Builder("Home")
                .setGoodsId(goodsModule.getGoodsId())
                .setTracingCode(goodsModule.getBiTrackingCode())
                .build();

        addBackFragmentForResult(this, GoodsDetailNavigator.createFragment(bundle));
    }

    @Override
    protected void openChannel(int channelId, int type, String title) {
        // Channels reuse the goods-detail builder: channelId is passed as the goods id and title
        // as the tracing code.
        GoodsDetailBundle bundle = new GoodsDetailBundle.Builder("Home")
                .setGoodsId(channelId)
                .setChannelType(NumberUtils.toInt(type))
                .setTracingCode(title)
                .build();

        addBackFragmentForResult(this, GoodsDetailNavigator.createFragment(bundle));
    }

    @Override
    public void openFlashSaleGoods(Object item) {
        new NativeEdtionViewHelper().showFlashSaleInPage(item, this);
    }

    @Override
    public void showFilterOptions(String title, String[] categories, String[] ids) {
        //NA
    }

    @Override
    public void openStoreList(int channelId, @Nullable String title) {
        //NA
    }

    @Override
    public void showGroupInvite(@NonNull GroupInviteInfoModel model) {
        //NA
    }

    @Override
    public void hideLoading10() {
        //NA
    }

    @Override
    public void showUpdateDialog(AppUpdateInfoModel updateModel) {
        //NA
    }

    /**
     * On KitKat and later, sets vStatusBar's height to the system status bar height and pushes the
     * search/message row down by the same amount so it sits below the status bar. The casts
     * require both views to have CoordinatorLayout.LayoutParams.
     */
    private void adjustStatusBarHeight() {
        if (ToolApp.isKitKatOrLater()) {
            CoordinatorLayout.LayoutParams statusLayoutParams = (CoordinatorLayout.LayoutParams) vStatusBar.getLayoutParams();
            statusLayoutParams.height = ScreenManager.getInstance().getStatusBarHeight();
            vStatusBar.setLayoutParams(statusLayoutParams);

            CoordinatorLayout.LayoutParams topLayoutParams = (CoordinatorLayout.LayoutParams) llSearchMessage.getLayoutParams();
            topLayoutParams.topMargin = ScreenManager.getInstance().getStatusBarHeight();
            llSearchMessage.setLayoutParams(topLayoutParams);
        }
    }

}
