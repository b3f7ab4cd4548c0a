/*
 * Shows one store's front page: a collapsing header with banner, logo, name, score and follow
 * button above a tab strip and a pager of per-tab child fragments. bindData asks the presenter
 * side for the store modules, and the view callback showHeader2 later fills the header, builds one
 * child fragment per tab model and selects the tab named by the tabCode argument. The header body
 * is first built as type one. Once the store name has been laid out, its line count and the score
 * pick one of four header layouts, and the header is rebuilt. Scrolling the app bar fades the
 * header and tints the toolbar. Follow, share, score and child-fragment navigation go through the
 * presenter, Facebook callbacks and ActionListenerImpl.
 */
package com.selritix.jollychic.ui.sale.store;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.share.Sharer;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.FragmentDialogShare;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.detail.model.share.ShareDialogParamsModel;
import com.selritix.jollychic.ui.other.NetworkErrorFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.date.ShareHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.store.category.FragmentStoreGoodsList;
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsBundle;
import com.selritix.jollychic.ui.sale.store.helper.StoreChildViewResolver;
import com.selritix.jollychic.ui.sale.store.home.StoreHomeParamsModel;
import com.selritix.jollychic.ui.sale.store.model.SimpleMessageDialogParamsModel;
import com.selritix.jollychic.ui.sale.store.model.StoreParamsModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.StoreHeaderEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.ImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.data.StoreTabModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 店铺页面
 */
public class FragmentStoreFront extends BaseFragment<StoreContract.StorePresenter, StoreContract.StoreView> implements StoreContract.StoreView {

    private static final String TAG = "Jollychic:" + FragmentStoreFront.class.getSimpleName();

    /**
     * Header layout types that refreshHeader dispatches on and resolveHeaderType produces.
     * TYPE_ONE_PLACEHOLDER is both the first header built and the result for a one-line name with
     * a zero score.
     */
    private static int TYPE_ONE_PLACEHOLDER = 1;
    //展示得分为0的类型
    private static int TYPE_TWO = 2;
    //展示有得分的类型
    private static int TYPE_THREE = 3;
    private static int TYPE_FOUR = 4;

    /**
     * Holds exactly one header body at a time, because refreshHeader removes its children before
     * adding. Its alpha is also driven by offsetChangedListener.
     */
    @BindView(R.id.frame_head)
    FrameLayout frameLayout;
    @BindView(R.id.rlTitleLeft)
    RelativeLayout rlTitleLeft;
    @BindView(R.id.tvTitleLeft)
    TextView tvTitleLeft;
    @BindView(R.id.tvTitleCenter)
    TextView tvTitle;
    @BindView(R.id.abl_store_container)
    AppBarLayout ablHeader;
    @BindView(R.id.ctl_store)
    CollapsingToolbarLayout ctlHeader;
    @BindView(R.id.tb_title_container)
    Toolbar tbTitle;
    @BindView(R.id.iv_store_head_img)
    ImageView ivHeaderBg;
    @BindView(R.id.iv_store_icon_img)
    ImageView ivHeaderLogo;
    @BindView(R.id.tv_store_follow)
    TextView tvFollow;
    @BindView(R.id.tl_store)
    TabLayout tlLabel;
    @BindView(R.id.vp_store)
    RtlViewPager vpContent;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    /**
     * Inflated by showDisabled. A ViewStub can be inflated only once, so a second showDisabled on
     * the same view throws IllegalStateException.
     */
    @BindView(R.id.vs_store_closed)
    ViewStub vsStoreClosed;

    /**
     * Read from the arguments with default 0. Used for requests, the trace segment and every
     * analytics event here.
     */
    private int storeId;
    private int storeType;
    /**
     * May be null. In that case the first tab stays selected.
     */
    private String tabCode;
    /**
     * Mirrors the follow button. doLike sends action 2 when it is true and 1 when it is false.
     */
    private boolean liked;

    /**
     * tabModels and tabFragments are index-aligned, because createTabFragments builds one fragment
     * per model in order. The page listener indexes both lists by pager position.
     */
    private List<StoreTabModel> tabModels;
    private List<BaseStoreFragment> tabFragments;
    private BaseStoreFragment currentTab;//当前显示的Fragment

    /**
     * lastPosition starts at 0, matching the page the pager shows first.
     */
    private int currentPosition;
    private int lastPosition;//上一次选择的位置

    private StoreChildViewResolver tabHelper;
    /**
     * Created lazily by share(). onActivityResult forwards Facebook request codes only once it
     * exists.
     */
    private CallbackManager callbackManager;

    private ActionListener actionListener;

    //进入页面首次布局
    private boolean firstBind = true;

    /**
     * Returns this fragment as the view, through asView.
     */
    @Override
    public StoreContract.StoreView getSub() {
        return asView();
    }

    /**
     * Defaults to store type 1 and no tab code.
     */
    public static FragmentStoreFront newInstance(int storeId){
        return newInstance(storeId, 1);
    }

    public static FragmentStoreFront newInstance(int storeId, int storeType){
        return newInstance(storeId, storeType, null);
    }

    public static FragmentStoreFront newInstance(int storeId, String tabCode){
        return newInstance(storeId, 1, tabCode);
    }

    /**
     * These argument keys must match the ones initVariable reads back.
     */
    public static FragmentStoreFront newInstance(int storeId, int storeType, @Nullable String tabCode){
        Bundle args = new Bundle();
        args.putInt("key_store_id", storeId);
        args.putInt("key_store_type", storeType);
        args.putString("key_store_tab_code", tabCode);
        FragmentStoreFront fragment = new FragmentStoreFront();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Refreshes the visible tab when this page pauses, if tabs were built.
     */
    @Override
    protected void onPauseActive() {
        if (currentTab != null){
            currentTab.refresh();
        }
    }

    /**
     * Calls reload() on each created tab before the base teardown. When setupTabs never ran (no
     * tab models), the list is null and only the base teardown happens.
     */
    @Override
    public void onDestroy() {
        if (ListUtils.isEmpty(tabFragments)){
            super.onDestroy();
        }else {
            for (BaseStoreFragment fragment : tabFragments) {
                fragment.reload();
            }
            super.onDestroy();
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_store_front;
    }

    @Override
    public short getPageCode() {
        return 118;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "StoreFront";
    }

    /**
     * @return 是否应该显示状态栏
     */
    @Override
    protected boolean isShowStatusBar() {
        return false;
    }

    /**
     * The title bar setup here consists only of resizing the toolbar for the status bar.
     */
    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        adjustTitleHeight();
    }

    /**
     * Reads the arguments and sets up the helpers that later methods use. The trace segment is
     * "STR" followed by the id, so store 42 gives "STR42".
     */
    @Override
    public void initVariable(@NonNull Bundle bundle) {
        storeId = bundle.getInt("key_store_id", 0);
        storeType = bundle.getInt("key_store_type", 1);
        tabCode = bundle.getString("key_store_tab_code");
        actionListener = new ActionListenerImpl();
        tabHelper = new StoreChildViewResolver();
        String value = "STR" + storeId;
        TraceModelHelper.putSegment(getViewTraceModel(), "", value);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        tlLabel.setTabMode(TabLayout.MODE_SCROLLABLE);
        ToolViewExt.resetViewLTRForLowKitKat(tlLabel);
        // ViewPager clamps a limit below 1 up to 1, so the pages next to the current one are still
        // kept alive.
        vpContent.setOffscreenPageLimit(0);

        // The share item starts with the white icon to suit the expanded, transparent toolbar.
        // offsetChangedListener swaps the icon later.
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_share, menuItemListener);
        ToolbarHelper.findMenuItem(mFragmentView, R.id.menu_share).setIcon(R.drawable.ic_menu_share);
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        setViewsOnClickListener(rlTitleLeft, tvFollow);
        vpContent.addOnPageChangeListener(pageChangeListener);
        ablHeader.addOnOffsetChangedListener(offsetChangedListener);
    }

    /**
     * Requests modules only while no tab fragments exist, so binding again after tabs were built
     * does not send another request.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        if (ListUtils.isEmpty(tabFragments)){
            getPre().getSub().requestModules(storeId, storeType);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            // Re-sends the same module request that bindData made.
            case R.id.action_request:
                ViewUtils.show();
                getPre().getSub().requestModules(storeId, storeType);
                break;
            case R.id.rlTitleLeft:
                sendCountlyEvent("store_back_click", new String[]{"stid"},
                        new String[]{String.valueOf(storeId)});
                processBack();
                break;
            // Score-row clicks come from the header views built by inflateTypeTwoOrThree and
            // inflateTypeFour, which tag the row with the header model.
            case R.id.rl_score:
                showScoreDialog(v);
                break;
            case R.id.tv_store_follow:
                onFollowClick();
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            // 2019 is the request code onFollowClick gives to the login screen. doLike checks
            // login again, so coming back without logging in does nothing.
            case 2019:
                doLike();
                break;
            default:
                // Other codes reach Facebook only if a share has already created callbackManager.
                if (FacebookSdk.isFacebookRequestCode(requestCode) && callbackManager != null) {
                    callbackManager.onActivityResult(requestCode, resultCode, data);
                }
                break;
        }
    }

    /**
     * Results are passed only to the visible tab. They are dropped before tabs exist.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParamsModel) {
        if (currentTab != null){
            currentTab.handleResult(resultParamsModel);
        }
    }

    @Override
    public void hideProcessLoading() {
        ViewUtils.hide(pbLoading);
    }

    public StoreContract.StoreView asView() {
        return this;
    }

    @Override
    public Presenter<StoreContract.StorePresenter, StoreContract.StoreView> createPresenter() {
        return new StorePresenterImpl(this);
    }

    /**
     * Order matters here: the follow state is set first, then tabs are built from the header's tab
     * list, then the placeholder header is added, which schedules the layout-dependent second
     * pass.
     */
    @Override
    public void showHeader2(@NonNull StoreHeaderEdtionModel headerModel) {
        ViewUtils.show();

        tvTitle.setText(headerModel.getStoreName());
        ImageLoader.getInstance()
                .load(headerModel.getBgImg())
                .with(FragmentStoreFront.this)
                .into(ivHeaderBg);
        ImageLoader.getInstance()
                .load(headerModel.getLogoImg())
                .with(FragmentStoreFront.this)
                .error(R.drawable.ic_store_icon_default)
                .placeholder(R.drawable.ic_store_icon_default)
                .into(ivHeaderLogo);
        updateFollowState(headerModel.isLiked());

        tabModels = headerModel.getTabList();
        setupTabs();
        refreshHeader(TYPE_ONE_PLACEHOLDER, headerModel);
    }

    /**
     * Used when the store is closed. It hides the tabs, inflates the closed view and collapses the
     * app bar at once, without animation.
     */
    @Override
    public void showDisabled() {
        ViewUtils.show();

        ViewUtils.hide(tlLabel);
        vsStoreClosed.inflate();
        ablHeader.setExpanded(false, false);
    }

    @Override
    public int getStoreId() {
        return storeId;
    }

    /**
     * Also stores the state as the button's tag, next to the field.
     */
    @Override
    public void updateFollowState(boolean liked) {
        this.liked = liked;
        tvFollow.setText(liked ? R.string.following : R.string.follow);
        tvFollow.setTextColor(ContextCompat.getColor(getActivityCtx(),
                liked ? R.color.white : R.color.yellow_c3ab80));
        if (liked){
            tvFollow.setBackgroundResource(R.drawable.border_btn_white_rect);
        }else {
            tvFollow.setBackgroundColor(ContextCompat.getColor(getActivityCtx(), R.color.white));
        }
        tvFollow.setTag(liked);
    }

    @Override
    public void showLoadError() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this,
                Snackbar.LENGTH_INDEFINITE);
    }

    /**
     * On KitKat and later, the toolbar grows by the status bar height and pads its top by the same
     * amount. For example, a 24px status bar and a 48px title height give a 72px toolbar with 24px
     * of top padding. getDimension returns a float, which the int cast truncates.
     */
    private void adjustTitleHeight(){
        if (ToolApp.isKitKatOrLater()){
            CollapsingToolbarLayout.LayoutParams linearParams = (CollapsingToolbarLayout.LayoutParams)
                    tbTitle.getLayoutParams();
            linearParams.height = (int) (ScreenManager.getInstance().getStatusBarHeight()
                    + getResources().getDimension(R.dimen.title_height_mv));
            tbTitle.setLayoutParams(linearParams);
            tbTitle.setPadding(0, ScreenManager.getInstance().getStatusBarHeight(), 0, 0);
        }
    }

    /**
     * Does nothing for a null or empty tab list. Fewer than 4 tabs use fixed mode, so 3 tabs fill
     * the width while 4 scroll, and a single tab hides the strip.
     */
    private void setupTabs(){
        if (!ListUtils.isEmpty(tabModels)) {
            tlLabel.setTabMode(tabModels.size() < 4 ? TabLayout.MODE_FIXED : TabLayout.MODE_SCROLLABLE);
            if (ListUtils.size(tabModels) == 1) {
                ViewUtils.hide(tlLabel);
            }

            tabFragments = createTabFragments();
            currentTab = tabFragments.get(0);
            // The first page is showing from the start, so its load flag is cleared here.
            // onPageSelected is not called for it, so later returns to it go straight to
            // onResultDone.
            currentTab.setNeedsLoad(false);

            vpContent.setAdapter(new StorePagerAdapter(getChildFragmentManager(), tabFragments, tabModels));
            // Builds one tab per adapter page. It must run after setAdapter.
            tlLabel.setupWithViewPager(vpContent);
            selectInitialTab();
        }
    }

    /**
     * Index 0 is skipped because the pager already shows it. Any other match calls setCurrentItem,
     * which fires onPageSelected. For example, a code matching the third model selects page 2.
     */
    private void selectInitialTab() {
        if (ListUtils.isEmpty(tabModels) || StringUtils2.isEmpty(tabCode)){
            return;
        }
        int selectedPos = findTabIndex();
        if (selectedPos != 0){
            vpContent.setCurrentItem(selectedPos);
        }
    }

    /**
     * 查找当前的tabIndex
     *
     * @return 当前的tabIndex
     */
    private int findTabIndex() {
        if (ListUtils.isEmpty(tabModels) || StringUtils2.isEmpty(tabCode)){
            return 0;
        }
        // Matching ignores case and the first match wins. No match falls back to 0, which
        // selectInitialTab treats as no change.
        int size = tabModels.size();
        for (int i = 0; i < size; i++){
            if (tabCode.equalsIgnoreCase(tabModels.get(i).getTabCode())){
                return i;
            }
        }
        return 0;
    }

    /**
     * Builds one fragment per model in list order, so indexes line up with tabModels. An entry is
     * null when the resolver returns null.
     */
    @NonNull
    private List<BaseStoreFragment> createTabFragments(){
        List<BaseStoreFragment> tabFragments = new ArrayList<>();
        for (StoreTabModel tabModel : tabModels){
            tabFragments.add(createTabFragment(tabModel.getTabCode()));
        }
        return tabFragments;
    }

    /**
     * A "home" code (case-insensitive) gets a params model that carries the module list and image
     * show type from the presenter side. Every other code gets builder params with only the trace
     * model, store id and code. The store listener is attached only to a resolved fragment.
     */
    private BaseStoreFragment createTabFragment(String tabCode){
        BaseStoreFragment resolve;
        if ("home".equalsIgnoreCase(tabCode)){
            StoreHomeParamsModel paramsModel = new StoreHomeParamsModel();
            paramsModel.setModules(getPre().getSub().getModules());
            paramsModel.setViewTraceModel(getViewTraceModel());
            paramsModel.setStoreId(storeId);
            paramsModel.setTabCode(tabCode);
            paramsModel.setTabPosition(getPre().getSub().getImageShowType());
            resolve = tabHelper.resolve(paramsModel, tabCode);
        }else {
            StoreParamsModel transferModel = new StoreParamsModel.Builder(getViewTraceModel(), storeId, tabCode).build();
            resolve = tabHelper.resolve(transferModel, tabCode);
        }
        if (resolve != null){
            resolve.setStoreListener(actionListener);
        }
        return resolve;
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener(){

        @Override
        public void onPageSelected(int position) {
            // Must update currentTab before the load check and before onFragmentResult runs,
            // because both act on it.
            currentPosition = position;
            currentTab = tabFragments.get(position);

            // The first visit only clears the load flag. Later visits call onResultDone.
            if (currentTab.isNeedsLoad()){
                currentTab.setNeedsLoad(false);
            }else {
                currentTab.onResultDone();
            }
            updatePreviousPage();

            sendCountlyEvent("store_page_click", new String[]{"", "stid"},
                    new String[]{tabModels.get(position).getTabCode(), String.valueOf(storeId)});
        }

        /**
         * 更新前一个页面
         */
        private void updatePreviousPage(){
            // The previous page is refreshed only when it is adjacent. From 0 to 1, tab 0 is
            // refreshed and lastPosition becomes 1. From 1 to 3 (a distance of 2), nothing is
            // refreshed and lastPosition stays 1.
            if (lastPosition == currentPosition){
                return;
            }
            if (Math.abs(lastPosition - currentPosition) < 2){
                BaseStoreFragment baseStoreFragment = tabFragments.get(lastPosition);
                baseStoreFragment.refresh();
                lastPosition = currentPosition;
            }
        }
    };

    /**
     * verticalOffset is 0 when the bar is fully expanded and grows more negative as it collapses.
     * Three states follow: expanded, fully collapsed and in between.
     */
    private final AppBarLayout.OnOffsetChangedListener offsetChangedListener = (appBarLayout, verticalOffset) -> {

        // Skips updates while the fragment is inactive, because the branches below need
        // getActivity() and getContext().
        if (!isActive()){
            return;
        }
        if (verticalOffset == 0) {
            frameLayout.setAlpha(1.0f);
            tvTitle.setVisibility(View.INVISIBLE);
            tbTitle.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            tvTitleLeft.setBackgroundResource(R.drawable.iv_mv_back_white);

            MenuItem item = ToolbarHelper.findMenuItem(mFragmentView, R.id.menu_share);
            item.setIcon(R.drawable.ic_menu_share);

        }else if (appBarLayout.getTotalScrollRange() <= Math.abs(verticalOffset)) {
            tvTitle.setTextColor(ContextCompat.getColor(getContext(), FestivalThemeManager.getInstance().isFestivalActive()
                    ? R.color.white : R.color.grey_font3));
            tvTitle.setVisibility(View.VISIBLE);
            frameLayout.setAlpha(0.0f);
            // mutate() gives this drawable its own state, so the alpha changes below do not leak
            // to other users of the same resource.
            Drawable drawable = FestivalThemeManager.getInstance().getTitleBarDrawable(getActivity()).mutate();
            tbTitle.setBackground(drawable);
            tvTitleLeft.setBackgroundResource(FestivalThemeManager.getInstance().isFestivalActive()
                    ? R.drawable.iv_mv_back_white : R.drawable.iv_mv_back_black);

            MenuItem item = ToolbarHelper.findMenuItem(mFragmentView, R.id.menu_share);
            item.setIcon(FestivalThemeManager.getInstance().isFestivalActive() ? R.drawable.ic_menu_share
                    : R.drawable.ic_menu_share_black);

        } else {
            tvTitle.setVisibility(View.INVISIBLE);
            // For example, a scroll range of 300 and an offset of -150 give alpha 0.5. The header
            // is then at 0.5 opacity and the toolbar drawable at (int)(0.5*255) = 127.
            float alpha = (float) Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();
            frameLayout.setAlpha(1.0f - alpha);
            Drawable drawable = FestivalThemeManager.getInstance().getTitleBarDrawable(getActivity()).mutate();
            drawable.setAlpha((int) (alpha * 255));
            tbTitle.setBackground(drawable);
        }
    };

    /**
     * Logged-out users are sent to login with request code 2019. onActivityResult then resumes the
     * follow through doLike.
     */
    private void onFollowClick() {
        if (!UserSecurityManager.getInstance().isLogin()) {
            gotoLoginActivity(2019, 10);
        } else {
            doLike();
        }
    }

    private void doLike() {
        if (UserSecurityManager.getInstance().isLogin()) {
            showLoading();
            // Sends action 2 when already following and 1 otherwise. The event reports "1" or "0"
            // for the state before the request.
            getPre().getSub().requestStoreAction(liked ? 2 : 1);
            sendCountlyEvent("store_like_click", new String[]{"", "stid"},
                    new String[]{liked ? "1" : "0", String.valueOf(storeId)});
        }
    }

    /**
     * Reads the header model tagged on the score row by the header inflaters, and shows its score
     * tips in a dialog.
     */
    private void showScoreDialog(View v){
        StoreHeaderEdtionModel shop = (StoreHeaderEdtionModel) v.getTag(R.id.key_item_tag);
        SimpleMessageDialogParamsModel paramsModel = new SimpleMessageDialogParamsModel(getViewTraceModel(),
                getResources().getString(R.string.store_score_title), shop.getScoreTips());
        FragmentDialogStoreScore storeScoreFragment = FragmentDialogStoreScore.newInstance(paramsModel);
        storeScoreFragment.show(getActivity().getSupportFragmentManager(), "");
    }

    /**
     * Returns early when detached. One callbackManager is reused across shares. Facebook results
     * come back through onActivityResult and then reach shareCallback.
     */
    private void share() {
        if (getActivity() == null){
            return;
        }
        if(callbackManager == null){
            callbackManager = CallbackManager.Factory.create();
        }

        ShareDialogParamsModel paramsModel = new ShareDialogParamsModel.Builder(getViewTraceModel(),
                6, String.valueOf(storeId))
                .isShowDes(true)
                .build();
        paramsModel.setTitle(getResources().getString(R.string.share_to_friends));
        paramsModel.setContent(getResources().getString(R.string.store_share_desc));

        FragmentDialogShare fragmentDialogShare = FragmentDialogShare.newInstance(paramsModel);
        fragmentDialogShare.setFacebookCallbacks(shareCallback, callbackManager);
        fragmentDialogShare.showDialog(getActivity().getSupportFragmentManager(), this,
                (short) 4);
    }

    /**
     * Always returns false after handling the share item.
     */
    private final Toolbar.OnMenuItemClickListener menuItemListener = item -> {
        switch (item.getItemId()){
            case R.id.menu_share:
                share();
                sendCountlyEvent("store_share_click", new String[]{"shid"},
                        new String[]{String.valueOf(storeId)});
                break;
            default:
                break;
        }
        return false;
    };

    /**
     * Each Facebook outcome logs the same share-result event, differing only in the result value:
     * "send", "cancel" or "failed".
     */
    private FacebookCallback<Sharer.Result> shareCallback = new FacebookCallback<Sharer.Result>() {
        @Override
        public void onSuccess(Sharer.Result result) {
            logShareResult(result);
        }

        public void logShareResult(Sharer.Result result){
            sendCountlyEvent(ShareHelper.getShareResultEvent(6),
                    new String[]{"", "res", "shid"},
                    new String[]{"facebook", "send", String.valueOf(storeId)});
        }

        @Override
        public void onCancel() {
            sendCountlyEvent(ShareHelper.getShareResultEvent(6),
                    new String[]{"", "res", "shid"},
                    new String[]{"facebook", "cancel", String.valueOf(storeId)});
        }

        @Override
        public void onError(FacebookException error) {
            sendCountlyEvent(ShareHelper.getShareResultEvent(6),
                    new String[]{"", "res", "shid"},
                    new String[]{"facebook", "failed", String.valueOf(storeId)});
        }
    };

    /**
     * Callbacks that child tab fragments receive through setStoreListener, so they can open pages
     * on this fragment's behalf.
     */
    public interface ActionListener {

        void openCategory(String catId, String catName);

        void openGoodsDetail(GoodsGeneralModel goodsModel);

        void openBanner(ImageDataModel data);

        void openDefaultPage();
    }

    /**
     * Each navigation passes this fragment to addBackFragmentForResult, except banners, which go
     * through HomeAdJumper. Results then arrive at onFragmentResult and are forwarded to the
     * current tab.
     */
    public class ActionListenerImpl implements ActionListener{

        @Override
        public void openCategory(String catId, String catName) {
            StoreGoodsBundle.Builder builder = new StoreGoodsBundle.Builder(storeId);
            builder.setCatId(catId);
            builder.setCatName(catName);
            addBackFragmentForResult(FragmentStoreFront.this,
                    FragmentStoreGoodsList.newInstance(builder.build()));
        }

        @Override
        public void openGoodsDetail(GoodsGeneralModel goodsModel) {
            GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                    .setGoodsId(goodsModel.getGoodsId())
                    .setTracingCode(goodsModel.getBiTrackingCode())
                    .build();
            addBackFragmentForResult(FragmentStoreFront.this, GoodsDetailNavigator.createFragment(goodsDetailBundle));
        }

        @Override
        public void openBanner(ImageDataModel data) {
            HomeAdJumper.gotoImageDataAd(getActivity(), FragmentStoreFront.this, data);
        }

        @Override
        public void openDefaultPage() {
            addBackFragmentForResult(FragmentStoreFront.this, NetworkErrorFragment.newInstance());
        }
    }

    /************************************* 分割线 *****************************************/

    private void refreshHeader(int type, StoreHeaderEdtionModel storeHeaderModel){
        // Clears the old header before the active check, so an inactive fragment ends up with an
        // empty header. A type outside 1 to 4 also leaves it empty.
        if (frameLayout != null && frameLayout.getChildCount() != 0){
            frameLayout.removeAllViews();
        }
        if (frameLayout == null || !isActive()){
            return;
        }
        if (type == TYPE_ONE_PLACEHOLDER){
            frameLayout.addView(inflateTypeOne(storeHeaderModel));
        }else if (type == TYPE_TWO || type == TYPE_THREE){
            frameLayout.addView(inflateTypeTwoOrThree(type, storeHeaderModel));
        }else if (type == TYPE_FOUR){
            frameLayout.addView(inflateTypeFour(storeHeaderModel));
        }
    }

    private View inflateTypeOne(StoreHeaderEdtionModel storeHeaderModel){
        View view = LayoutInflater.from(getActivityCtx())
                .inflate(R.layout.fragment_shop_head_type_one, frameLayout, false);
        AppCompatTextView tvStoreName = (AppCompatTextView) view.findViewById(R.id.tv_store_name);
        TextView tvFollow = (TextView) view.findViewById(R.id.tv_followers);
        tvStoreName.setText(storeHeaderModel.getStoreName());
        applyGravity(tvStoreName);

        // post() runs after the name is laid out, so getLineCount is real. The resolved type
        // rebuilds the header once. Clearing firstBind stops a resolved type one from posting
        // again.
        if (firstBind){
            tvStoreName.post(() -> {
                int layoutType = tvStoreName.getLineCount();
                // Only whether this result is zero matters to resolveHeaderType.
                int scoreFlag = GoodsHelper.calculatePercent(NumberUtils.toDouble(
                        storeHeaderModel.getScore()), 5);
                refreshHeader(resolveHeaderType(layoutType, scoreFlag), storeHeaderModel);

            });
            firstBind = false;
        }

        ViewUtils.setText(tvFollow, getResources().getString(R.string.follow_num, storeHeaderModel.getFollowers()));
        return view;
    }

    /**
     * TYPE_TWO hides the score row and TYPE_THREE shows the progress and score text. The row is
     * tagged and made clickable in both cases.
     */
    private View inflateTypeTwoOrThree(int type, StoreHeaderEdtionModel storeHeaderModel){
        View view = LayoutInflater.from(getActivityCtx())
                .inflate(R.layout.fragment_shop_head_type_two_or_three, frameLayout, false);
        AppCompatTextView tvStoreName = (AppCompatTextView) view.findViewById(R.id.tv_store_name);
        RelativeLayout rlScore = (RelativeLayout) view.findViewById(R.id.rl_score);
        ProgressBar rbStore = (ProgressBar) view.findViewById(R.id.rb_store);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_store_score);
        TextView tvFollow = (TextView) view.findViewById(R.id.tv_followers);

        tvStoreName.setText(storeHeaderModel.getStoreName());
        applyGravity(tvStoreName);
        ViewUtils.setText(tvFollow, getResources().getString(R.string.follow_num, storeHeaderModel.getFollowers()));

        if (type == TYPE_TWO){
            rlScore.setVisibility(View.GONE);
        }else if (type == TYPE_THREE){
            rlScore.setVisibility(View.VISIBLE);
            rbStore.setProgress(GoodsHelper.calculatePercent(NumberUtils.toDouble(
                    storeHeaderModel.getScore()), 5));
            ViewUtils.setText(tvScore, storeHeaderModel.getScore());
        }

        rlScore.setTag(R.id.key_item_tag, storeHeaderModel);
        setViewsOnClickListener(rlScore);
        return view;
    }

    /**
     * Also fixes the collapsing layout at 150dp (450px at density 3) for the rest of this view's
     * life.
     */
    private View inflateTypeFour(StoreHeaderEdtionModel storeHeaderModel){
        AppBarLayout.LayoutParams layoutParams = (AppBarLayout.LayoutParams) ctlHeader.getLayoutParams();
        layoutParams.height = DensityUtils.dpToPx(getActivityCtx(), 150f);
        ctlHeader.setLayoutParams(layoutParams);

        View view = LayoutInflater.from(getActivityCtx())
                .inflate(R.layout.fragment_shop_head_type_four, frameLayout, false);
        AppCompatTextView tvStoreName = (AppCompatTextView) view.findViewById(R.id.tv_store_name);
        RelativeLayout rlScore = (RelativeLayout) view.findViewById(R.id.rl_score);
        ProgressBar rbStore = (ProgressBar) view.findViewById(R.id.rb_store);
        TextView tvScore = (TextView) view.findViewById(R.id.tv_store_score);
        TextView tvFollow = (TextView) view.findViewById(R.id.tv_followers);

        tvStoreName.setText(storeHeaderModel.getStoreName());
        applyGravity(tvStoreName);
        ViewUtils.setText(tvFollow, getResources().getString(R.string.follow_num, storeHeaderModel.getFollowers()));

        rlScore.setVisibility(View.VISIBLE);
        rbStore.setProgress(GoodsHelper.calculatePercent(NumberUtils.toDouble(
                storeHeaderModel.getScore()), 5));
        ViewUtils.setText(tvScore, storeHeaderModel.getScore());

        rlScore.setTag(R.id.key_item_tag, storeHeaderModel);
        setViewsOnClickListener(rlScore);
        return view;
    }

    /**
     * One line with a zero score gives TYPE_ONE_PLACEHOLDER and one line with a nonzero score
     * gives TYPE_THREE. Two lines with a zero score give TYPE_TWO and two lines with a nonzero
     * score give TYPE_FOUR. Any other line count falls back to 1, the same value as
     * TYPE_ONE_PLACEHOLDER.
     */
    private int resolveHeaderType(int layoutType, int scoreFlag){
        int resType = 1;
        if (layoutType == 1){
            resType = (scoreFlag == 0) ? TYPE_ONE_PLACEHOLDER : TYPE_THREE;
        }else if (layoutType == 2){
            resType = (scoreFlag == 0) ? TYPE_TWO : TYPE_FOUR;
        }
        return resType;
    }

    /**
     * Uses absolute RIGHT or LEFT gravity depending on whether the app language needs
     * right-to-left layout.
     */
    private void applyGravity(AppCompatTextView appCompatTextView){
        if (BusinessLanguage.isLanguageNeedRTL()){
            appCompatTextView.setGravity(Gravity.RIGHT);
        }else {
            appCompatTextView.setGravity(Gravity.LEFT);
        }
    }
}
