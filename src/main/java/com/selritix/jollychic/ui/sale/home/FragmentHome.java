/*
 * Drives the shop's home screen: a scrolling list of content modules under a search-and-message
 * bar, plus a floating ad and a pop-up gift dialog. A HomePresenter loads the data and calls back
 * through the HomeContract.HomeView methods, and navigation goes through the pageRouter given to
 * newInstance. The scroll listener adds up the vertical scroll to fade in the top bar's
 * background. The same listener slides the floating ad in while the list moves and, through
 * hideHandler, out 700 ms after it stops. The gift dialog is built when its image URL arrives and
 * shown once the image loads, or deferred until onFragmentResult if another page is in front by
 * then.
 */
package com.selritix.jollychic.ui.sale.home;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.other.dialog.FragmentDialogAppUpdate;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.AppUpdateDialogParamsModel;
import com.selritix.jollychic.ui.other.func.model.AppUpdateInfoModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.AdJumpParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.group.invite.FragmentDialogGroupInvite;
import com.selritix.jollychic.ui.sale.group.invite.model.GroupInviteDialogParamsModel;
import com.selritix.jollychic.ui.sale.group.invite.model.GroupInviteInfoModel;
import com.selritix.jollychic.ui.sale.message.FragmentMessage;
import com.selritix.jollychic.ui.sale.search.SearchUtils;
import com.selritix.jollychic.ui.sale.store.FragmentStoreFront;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionFragment;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements HomeView so the presenter created in createPresenter can push data, dialogs and
 * navigation requests back into this fragment.
 */
public class FragmentHome extends BaseEdtionFragment implements HomeContract.HomeView {

    private static final String TAG = "Jollychic:" + FragmentHome.class.getSimpleName();

    @BindView(R.id.vs_home_suspend_ad)
    ViewStub vsSuspendAd;
    @BindView(R.id.v_home_status_bar)
    View vStatusBar;
    @BindView(R.id.ll_home_search_message)
    LinearLayout llSearchMessage;
    @BindView(R.id.iv_home_message)
    ImageView ivMessage;
    @BindView(R.id.iv_home_top_shadow)
    ImageView ivShadow;
    @BindView(R.id.iv_home_message_tip)
    ImageView ivMsgTip;
    @BindView(R.id.tv_home_search_text)
    TextView tvHotSearch;
    @BindView(R.id.rl_home_search_message)
    RelativeLayout rlSearchMessage;
    @BindView(R.id.srl_home_edtion)
    SwipeRefreshLayoutForJollyChic srlRefresh;
    @BindView(R.id.rv_home_edtion)
    RecyclerViewLoadMore rvEdtion;
    @BindView(R.id.rl_home_message_container)
    RelativeLayout rlMsgContainer;
    @BindView(R.id.ll_home_search_container)
    LinearLayout rlSearch;

    /**
     * Created in showAdvert and shown at most once, tracked by freeGiftShown, either as soon as
     * its image loads or later from showPendingFreeGiftDialog.
     */
    private Dialog freeGiftDialog;
    private ImageView suspendAdView;
    /**
     * Created in initVariable, and both the scroll listener and the floating-ad animators call
     * into it, so it must exist before the list can scroll.
     */
    private HomeViewHelper animations;
    private ObjectAnimator showAnimator;
    private ObjectAnimator hideAnimator;
    /**
     * Set only through newInstance; every navigation call and isPageCurrent dereference it.
     */
    private HomeContainerFragment.ContainerCallback pageRouter;

    /**
     * Goes false when the show animation starts and true again only when the hide animation ends,
     * so one show and one hide alternate and never overlap.
     */
    private boolean animationIdle = true;
    /**
     * Stays false until the floating ad's image has loaded, so scrolling before then never
     * animates the ad.
     */
    private boolean suspendAdShown;
    private boolean freeGiftShown;
    /**
     * Set when the gift image is tapped so the dismiss listener skips the cancel event for that
     * dismissal; freeGiftClosed marks a close-button dismissal and freeGiftAdLoaded lets a
     * deferred dialog be shown later.
     */
    private boolean freeGiftAdClicked;
    private boolean freeGiftClosed;
    private boolean freeGiftAdLoaded;

    /**
     * Running sum of dy, only while one of the first five items is the first one visible; for
     * example scrolls of 150 and then 80 give 230.
     */
    private int scrollOffset;

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            if (!isActive()) {
                return;
            }

            // Past position 5 the sum stops changing, so the top bar keeps whatever state it
            // reached there.
            if (GoodsDetailNavigator.getFirstVisiblePosition(recyclerView) < 5) {
                scrollOffset += dy;
                updateTopBar(scrollOffset);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            if (!isActive()) {
                return;
            }

            // computeTopOffset returns -1 unless item 0 is visible, so this reset only happens
            // when the first item's top sits exactly at 0.
            if (newState == RecyclerView.SCROLL_STATE_IDLE && computeTopOffset() == 0) {
                // the list rests at the very top: reset the accumulated offset
                scrollOffset = 0;
                applyTopBarColor(ContextCompat.getColor(getActivity(), R.color.transparent));
            }

            // Runs for every state change, whether or not the top-bar reset above happened.
            handleScrollState(newState);
        }

        // Returns item 0's top in pixels when it is the first visible item, otherwise -1.
        private int computeTopOffset() {
            int offset = -1;
            if (rvEdtion != null) {
                int position = GoodsDetailNavigator.getFirstVisiblePosition(rvEdtion);
                if (position == 0) {
                    View firstView = rvEdtion.getLayoutManager().findViewByPosition(position);
                    offset = firstView.getTop();
                }
            }
            return offset;
        }

        /**
         * the top bar background fades in over 200 pixels past the scroll threshold
         */
        private void updateTopBar(int offset) {
            int topScrollHeight = (int) getResources().getDimension(R.dimen.home_top_scroll_height);
            int color = ContextCompat.getColor(getActivity(), R.color.transparent);

            // With threshold H, an offset up to H gives a fully transparent bar. From H to H+100
            // the bar uses white icons, and above H+100 it uses dark icons with the shadow shown.
            // The shadow's visibility doubles as the current state, so the resources are swapped
            // only when a boundary is crossed.
            if (offset > topScrollHeight) {
                if (offset > (topScrollHeight + 100) && ivShadow.getVisibility() != View.VISIBLE) {
                    ivMessage.setImageResource(FestivalThemeManager.getInstance().getMessageIconId());
                    rlSearch.setBackgroundResource(R.drawable.bg_home_search_container_black);
                    animations.applySearchStyle(getActivity(), tvHotSearch, false);
                    ViewUtils.show(ivShadow);
                } else if (offset <= (topScrollHeight + 100) && ivShadow.getVisibility() == View.VISIBLE) {
                    ivMessage.setImageResource(R.drawable.ic_title_message_white);
                    rlSearch.setBackgroundResource(R.drawable.bg_home_search_container_white);
                    animations.applySearchStyle(getActivity(), tvHotSearch, true);
                    ViewUtils.setVisibility(View.INVISIBLE, ivShadow);
                }

                // For example, with H = 100 an offset of 250 gives alpha 0.75, or 191 of 255,
                // while 400 is clamped to 300 and gives full alpha 255.
                offset = offset > topScrollHeight + 200 ? topScrollHeight + 200 : offset;
                float alpha = (float) ((offset - topScrollHeight) / 200.0);

                // The status-bar view is only sized on KitKat and later (see
                // adjustStatusBarPadding), so it is only tinted there.
                if (ToolApp.isKitKatOrLater()) {
                    // mutate() gives this drawable its own state, so setting its alpha does not
                    // change other users of the same resource.
                    Drawable drawable = ContextCompat.getDrawable(getActivity(), FestivalThemeManager.getInstance().getSearchBackgroundId()).mutate();
                    drawable.setAlpha((int) (alpha * 255));
                    vStatusBar.setBackground(drawable);
                }

                Drawable drawable = ContextCompat.getDrawable(getContext(), FestivalThemeManager.getInstance().getWhiteBackgroundId()).mutate();
                drawable.setAlpha((int) (alpha * 255));
                rlSearchMessage.setBackground(drawable);
            } else {
                applyTopBarColor(color);
            }
        }

        // Restores the untinted look: both backgrounds set to the given color, white icon and
        // search box, and shadow hidden.
        private void applyTopBarColor(int color) {
            vStatusBar.setBackgroundColor(color);
            rlSearchMessage.setBackgroundColor(color);
            ivMessage.setImageResource(R.drawable.ic_title_message_white);
            rlSearch.setBackgroundResource(R.drawable.bg_home_search_container_white);
            animations.applySearchStyle(getActivity(), tvHotSearch, true);
            ViewUtils.setVisibility(View.INVISIBLE, ivShadow);
        }
    };

    /**
     * Called for every dismissal of the gift dialog. Unless the dismissal came from tapping the
     * image, it reports a cancel event whose params include freeGiftClosed.
     */
    DialogInterface.OnDismissListener dismissListener = new DialogInterface.OnDismissListener() {

        @Override
        public void onDismiss(DialogInterface dialog) {
            if (freeGiftAdClicked) {
                // Clearing the flag here makes each tap suppress only the one dismissal it caused.
                freeGiftAdClicked = false;
                return;
            }

            Map<String, String> map = jumpHelper.buildAdvertParams(((HomeContract.HomePresenter) getPre().getSub()).getAdvert(), freeGiftClosed);
            sendCountlyEvent("newusersfreegift_getnow_cancel_click", map);
        }
    };

    /**
     * Any message fades the ad out, and scheduleFadeOut only ever sends message 100. Returning
     * false leaves the message to the Handler's own handleMessage.
     */
    private Handler hideHandler = new Handler(message -> {
        if (isActive()) {
            fadeOutSuspendAd();
        }

        return false;
    });

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    /**
     * The only path that sets pageRouter; instances built any other way have no router.
     */
    public static FragmentHome newInstance(HomeContainerFragment.ContainerCallback router) {
        FragmentHome instance = new FragmentHome();
        instance.setPageRouter(router);
        return instance;
    }

    @Override
    protected void onPauseActive() {
        // Tells the presenter to hide its empty state when this page stops being the active one.
        super.onPauseActive();
        ((HomeContract.HomePresenter) getPre().getSub()).hideEmpty();
    }

    @Override
    public void onStop() {
        ((HomeContract.HomePresenter) getPre().getSub()).clearCache();
        super.onStop();
    }

    @Override
    public void onResume() {
        // Shows the presenter's empty state only when the fragment returned by getCurrFragment has
        // this page's code, 23.
        if (getPageCode() == getCurrFragment().getPageCode()) {
            ((HomeContract.HomePresenter) getPre().getSub()).showEmpty();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Dropping the animators makes fadeInSuspendAd and fadeOutSuspendAd build new ones the
        // next time they run.
        if (suspendAdView != null) {
            suspendAdView.clearAnimation();
            showAnimator = null;
            hideAnimator = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (hideHandler != null) {
            // Removes a pending delayed fade-out so it cannot fire after the fragment is
            // destroyed.
            hideHandler.removeMessages(100);
            hideHandler = null;
        }
        super.onDestroy();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_home;
    }

    @Override
    public short getPageCode() {
        // Compared against getCurrFragment's page code in onResume.
        return 23;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "Home";
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        animations = new HomeViewHelper();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        rvEdtion.addOnScrollListener(scrollListener);
        // Clicks on the search box and message icon are handled in onViewClick.
        setViewsOnClickListener(rlSearch, rlMsgContainer);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The home list never pages, the refresh layout is bound to it, and the status-bar spacing
        // is sized before any data arrives.
        rvEdtion.setLoadMoreEnable(false);
        srlRefresh.setScrollView(rvEdtion);
        srlRefresh.setHasNoTitleView(true);
        adjustStatusBarPadding();
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        ((HomeContract.HomePresenter) getPre().getSub()).loadData();
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {
        super.bindData4NoNet(savedInstanceState);
        ((HomeContract.HomePresenter) getPre().getSub()).refreshHome();
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel model) {
        super.onFragmentResult(model);
        // When the user returns from another page, this shows a gift dialog whose image finished
        // loading while that page was in front.
        showPendingFreeGiftDialog();
        ((HomeContract.HomePresenter) getPre().getSub()).onResumeHome();
    }

    @Override
    protected boolean isShowStatusBar() {
        // Returns false because the fragment draws its own status-bar view, vStatusBar, which the
        // scroll listener tints.
        return false;
    }

    @Override
    public void onViewClick(View view) {
        super.onViewClick(view);
        switch (view.getId()) {
            case R.id.ll_home_search_container:
                SpmUtils.setNonhereditarySpm2(getViewTraceModel(), "SRCH.HOME.X");
                SearchUtils.provideSearchFragment(pageRouter);
                break;
            case R.id.iv_home_suspend_ad:
                // The tag is set in showAdvertPopup together with the click listener, so a click
                // always carries the ad model.
                onSuspendAdClick((HomeAdvertModel) view.getTag(R.id.key_tag_glide_ad_image));
                break;
            case R.id.rl_home_message_container:
                pageRouter.pushFragment(FragmentMessage.newInstance());
                sendCountlyEvent("message_click");
                break;
            case R.id.iv_free_gift_ad:
                // The flag must be set before dismissing, because the dismiss listener checks it
                // to skip the cancel event.
                freeGiftAdClicked = true;
                dismissFreeGiftDialog();
                openFreeGiftAd();
                break;
            case R.id.iv_free_gift_close:
                // Set before dismissing so the dismiss listener's event params record a
                // close-button dismissal.
                freeGiftClosed = true;
                dismissFreeGiftDialog();
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray eventNames) {
        // Maps view ids to click event names; the gift image's "features_click" receives the
        // params built in putBiEventNameInstantParams.
        eventNames.put(R.id.ll_home_search_container, "search_column_click");
        eventNames.put(R.id.iv_free_gift_ad, "features_click");
    }

    @Override
    public void putBiEventNameInstantParams(@NonNull Map params) {
        // The advert can be null, and then an empty ad code is sent.
        HomeAdvertModel model = ((HomeContract.HomePresenter) getPre().getSub()).getAdvert();
        HashMap<String, String> eventParams = new HashMap<>();
        eventParams.put("", model != null ? model.getAdCode() : "");
        eventParams.put("", "1");
        params.put("features_click", eventParams);
    }

    public HomeContract.HomeView asView() {
        return this;
    }

    @Override
    public Presenter<HomeContract.HomePresenter, HomeContract.HomeView> createPresenter() {
        return new HomePresenter(this, -1, 1);
    }

    @Override
    public void showMessage(String msg) {
        // A null or empty message falls back to the default search hint.
        tvHotSearch.setText(TextUtils.isEmpty(msg) ? getResources().getString(R.string.search_default_hint) : msg);
    }

    @Override
    public void showTabBadge(int messageNum) {
        ViewUtils.setVisibility(messageNum, ivMsgTip);
    }

    @Override
    public void showAdvert(HomeAdvertModel model) {
        // An advert with no image URL is reported with res "0" and creates no dialog; otherwise it
        // is reported with res "1".
        if (TextUtils.isEmpty(model.getImgUrl())) {
            sendCountlyEvent("homepopad_ask", new String[]{"", "res"}, new String[]{"1", "0"});
            return;
        }

        sendCountlyEvent("homepopad_ask", new String[]{"", "res"}, new String[]{"1", "1"});
        // The dialog is built right away but shown only from the image callback, or later by
        // showPendingFreeGiftDialog.
        freeGiftDialog = new Dialog(getActivityCtx(), R.style.search_filter_guide_dialog);
        freeGiftDialog.setOnDismissListener(dismissListener);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_guide_free_gift_layout, null);
        freeGiftDialog.setContentView(view);
        ImageView imageView = (ImageView)view.findViewById(R.id.iv_free_gift_ad);
        ViewUtils.setOnClickListener(this, imageView, view.findViewById(R.id.iv_free_gift_close));
        ImageLoader.getInstance().load(model.getImgUrl()).with(getActivityCtx()).intoDrawableTarget(new com.bumptech.glide.request.target.DrawableImageViewTarget(imageView) {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                super.onResourceReady(resource, transition);

                // If another page is in front, the dialog is not shown now. Because
                // freeGiftAdLoaded is still set below, showPendingFreeGiftDialog can show it when
                // the user returns.
                if (isPageCurrent()) {
                    UserPreferences.getInstance().recordHomePopAdTime().commit();
                    freeGiftDialog.show();
                    freeGiftShown = true;
                }

                freeGiftAdLoaded = true;

                // Reported whether or not the dialog was shown; reportFreeGiftResult sends
                // "failed" when the page was not current.
                reportFreeGiftResult(model);
            }
        });
    }

    public boolean isPageCurrent() {
        // True when the router reports this fragment as the current page in its container.
        return pageRouter.isCurrentContainer(this);
    }

    @Override
    public void showFilterOptions(String eventName, String[] keys, String[] values) {
        // If either array is null, the event is sent with no params.
        if (keys == null || values == null) {
            sendCountlyEvent(eventName);
        } else {
            sendCountlyEvent(eventName, keys, values);
        }
    }

    @Override
    public void showAdvertPopup(@NonNull HomeAdvertModel model) {
        // A ViewStub can be inflated only once, so only the first call builds the ad. Later calls
        // do nothing while suspendAdView is set, and the first model is the one kept.
        if (suspendAdView == null) {
            vsSuspendAd.inflate();
            suspendAdView = (ImageView)mFragmentView.findViewById(R.id.iv_home_suspend_ad);
            ImageLoader.getInstance().load(model.getImgUrl()).with(getActivityCtx()).intoDrawableTarget(new com.bumptech.glide.request.target.DrawableImageViewTarget(suspendAdView) {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Drawable> transition) {
                    super.onResourceReady(resource, transition);
                    // The ad becomes visible, clickable and tagged only once its image is ready,
                    // and suspendAdShown then allows the scroll animations.
                    ViewUtils.show(suspendAdView);
                    suspendAdShown = true;
                    suspendAdView.setTag(R.id.key_tag_glide_ad_image, model);
                    setViewsOnClickListener(suspendAdView);
                    sendCountlyEvent("float_ad_show", new String[]{""}, new String[]{model.getAdCode()});
                }
            });

            SpmUtils.setSpmItemValue(suspendAdView, SpmUtils.buildSpm(moduleIndex + "", "FLOAT", ""));
        }
    }

    @Override
    public void showGroupInvite(@NonNull GroupInviteInfoModel model) {
        GroupInviteDialogParamsModel paramsModel = new GroupInviteDialogParamsModel(getViewTraceModel(), model);
        // Shown with request code 15.
        FragmentDialogGroupInvite.newInstance(paramsModel)
                .showDialog(getActivity().getSupportFragmentManager(), this, (short) 15);
    }

    @Override
    public void hideLoading10() {
        new DialogBuilder(this).showHintWithListener(
                R.string.group_list_title, R.string.group_invite_tip_pop_content,
                R.string.ok, null);
    }

    @Override
    public void showUpdateDialog(AppUpdateInfoModel model) {
        AppUpdateDialogParamsModel paramsModel = new AppUpdateDialogParamsModel(getViewTraceModel(), model);
        // Shown with request code 18; a callback with that code makes onCallback ask the presenter
        // about the advert again.
        FragmentDialogAppUpdate.newInstance(paramsModel).showDialog(getActivity().getSupportFragmentManager(), this,
                (short) 18);
    }

    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        // Result code 30 carries a group-detail URL in the intent, which opens in a web view page,
        // so data must be non-null for that code.
        if (resultCode == 30) {
            String url = data.getStringExtra("key_jump_to_group_detail_url");
            WebViewBundle bundle = new WebViewBundle.Builder(url)
                    .setWebViewTitle(getResources().getString(R.string.group_detail))
                    .build();
            pageRouter.pushFragment(FragmentWebViewNew.getInstance(bundle));
        } else if (requestCode == 18 && isActive()) {
            ((HomeContract.HomePresenter) getPre().getSub()).hasAdvert();
        }

        // Runs for every callback, letting HomeAdJumper set the message badge from the request
        // code and from whether the result code was 11.
        HomeAdJumper.updateViewVisibility(ivMsgTip, requestCode, resultCode == 11);
        return super.onCallback(requestCode, resultCode, data);
    }

    @Override
    @NonNull
    public RecyclerViewLoadMore getRecyclerView() {
        return rvEdtion;
    }

    @Override
    @NonNull
    public SwipeRefreshLayoutForJollyChic getRefreshLayout() {
        return srlRefresh;
    }

    @Override
    public void openImageAd(EdtionImageDataModel model) {
        // Each open* method hands its model to HomeAdJumper or jumpHelper, which push the target
        // page through pageRouter.
        HomeAdJumper.gotoEdtionImageAdInPage(getActivityCtx(), pageRouter, model, getTagGAScreenName());
    }

    @Override
    protected void openAdJump(AdJumpParamsModel model) {
        HomeAdJumper.openAdJumpInPage(getActivityCtx(), pageRouter, model, getTagGAScreenName());
    }

    @Override
    public void openGoodsDetail(RecommendGoodsEdtionModule model) {
        HomeAdJumper.gotoGoodsDetail2(pageRouter, model, getViewTraceModel());
    }

    @Override
    protected void openChannel(int channelId, int channelType, String bgColor) {
        HomeAdJumper.gotoGoodsDetailById(pageRouter, channelId, channelType, bgColor);
    }

    @Override
    public void openFlashSaleGoods(Object saleGoods) {
        jumpHelper.showFlashSaleTarget(saleGoods, pageRouter);
    }

    @Override
    public void openStoreList(int storeId, @Nullable String storeType) {
        pageRouter.pushFragment(FragmentStoreFront.newInstance(storeId, storeType));
    }

    ///////////////////////////////////////////////////////////////////////////
    // region: private methods.
    ///////////////////////////////////////////////////////////////////////////
    private void setPageRouter(HomeContainerFragment.ContainerCallback router) {
        pageRouter = router;
    }

    private void onSuspendAdClick(@NonNull HomeAdvertModel adModel) {
        // Navigates first, then reports the click with the ad's code.
        HomeAdJumper.gotoHomeAdvertInPage(getActivity(), pageRouter, adModel, getTagGAScreenName());
        sendCountlyEvent("float_ad_click", new String[]{""}, new String[]{adModel.getAdCode()});
    }

    private void openFreeGiftAd() {
        // With no advert from the presenter, tapping the gift image only dismisses the dialog.
        HomeAdvertModel model = ((HomeContract.HomePresenter) getPre().getSub()).getAdvert();
        if (model != null) {
            SpmUtils.setNonhereditarySpm2(getViewTraceModel(), SpmUtils.buildSpm("POP", null, null));
            HomeAdJumper.gotoHomeAdvertInPage(getActivity(), pageRouter, model, getTagGAScreenName());
        }
    }

    private void showPendingFreeGiftDialog() {
        // For example, if the image loaded while another page was in front, freeGiftAdLoaded is
        // true and freeGiftShown is false. The first return then shows the dialog and records the
        // pop-ad time, and later returns skip it.
        if (!freeGiftShown && freeGiftAdLoaded && freeGiftDialog != null) {
            UserPreferences.getInstance().recordHomePopAdTime().commit();
            freeGiftDialog.show();
            freeGiftShown = true;

            reportFreeGiftResult(((HomeContract.HomePresenter) getPre().getSub()).getAdvert());
        }
    }

    private void reportFreeGiftResult(HomeAdvertModel model) {
        // A null model is reported with ad code "0"; the result is "success" only when this page
        // is current at report time.
        sendCountlyEvent("getnow_open_result", new String[]{"", "res"}, new String[]{model != null ? model.getAdCode() : "0", isPageCurrent() ? "success" : "failed"});
    }

    private void adjustStatusBarPadding() {
        if (ToolApp.isKitKatOrLater()) {
            // On KitKat and later the status-bar view takes the real status-bar height, and the
            // search row is pushed down by the same amount so they do not overlap.
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams)vStatusBar.getLayoutParams();
            params.height = ScreenManager.getInstance().getStatusBarHeight();
            vStatusBar.setLayoutParams(params);

            CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams)llSearchMessage.getLayoutParams();
            layoutParams.topMargin = ScreenManager.getInstance().getStatusBarHeight();
            llSearchMessage.setLayoutParams(layoutParams);
        }
    }

    private void handleScrollState(int newState) {
        // Does nothing until the floating ad has loaded, or when it is GONE. When the list goes
        // idle it schedules the hide; any other state shows the ad.
        if (suspendAdShown && suspendAdView != null) {
            if (suspendAdView.getVisibility() == View.GONE) {
                return;
            }

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                scheduleFadeOut();
            } else {
                fadeInSuspendAd();
            }
        }
    }

    private void fadeInSuspendAd() {
        // Starts only when no show is running and the previous hide has finished, so repeated drag
        // events start the show animation just once per cycle.
        if ((showAnimator == null || !showAnimator.isRunning()) && animationIdle) {
            animationIdle = false;
            if (showAnimator == null) {
                showAnimator = animations.createSlideOutAnimator(getContext(), suspendAdView);
                showAnimator.setDuration(400);
            }

            showAnimator.start();
        }
    }

    private void fadeOutSuspendAd() {
        // Built once; its end listener sets animationIdle back to true, which is what allows the
        // next fadeInSuspendAd.
        if (hideAnimator == null) {
            hideAnimator = animations.createSlideInAnimator(getContext(), suspendAdView);
            hideAnimator.setDuration(350);
            hideAnimator.addListener(new AnimatorListenerAdapter() {

                @Override
                public void onAnimationEnd(Animator animation) {
                    animationIdle = true;
                }
            });
        }

        hideAnimator.start();
    }

    private void scheduleFadeOut() {
        // Only schedules after a show has started and while no hide is running. Each new idle
        // state removes the pending message and restarts the 700 ms delay.
        if ((hideAnimator == null || !hideAnimator.isRunning()) && !animationIdle) {
            hideHandler.removeMessages(100);
            hideHandler.sendEmptyMessageDelayed(100, 700);
        }
    }

    private void dismissFreeGiftDialog() {
        // Dismissing fires dismissListener, which reads freeGiftAdClicked and freeGiftClosed as
        // set by the caller.
        if (freeGiftDialog != null) {
            freeGiftDialog.dismiss();
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // endregion: private methods.
    ///////////////////////////////////////////////////////////////////////////
}
