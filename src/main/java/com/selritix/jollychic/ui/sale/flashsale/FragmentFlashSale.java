/*
 * Runs the flash sale screen: a toolbar, a horizontal strip of time tabs held in a RadioGroup, a
 * pager with one goods fragment per tab, and a banner with an empty view. Loading and tab state
 * live in the page view reached through getPre().getSub(), which this fragment casts to
 * FlashGoodsPageView; the presenter then calls back into this fragment through the tab view
 * methods setTabs, setTabFragments, showAdvert and hideLoading. Checking a tab and swiping the
 * pager both end in onTabChecked, so the strip and the pager stay in step. Clicks from this screen
 * and from child list rows come to onViewClick by view id, with the item position read from the
 * view's tag and looked up in the current tab fragment. Lifecycle callbacks resume, pause and
 * cancel a countdown for each tab, keyed by that tab's time.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.notification.GcmNotificationHelper;
import com.selritix.jollychic.ui.account.review.model.NestedListTagModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.countly.BiEventReporter;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.trace.countdown.CountDownManager;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.FlashGoodsContract;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.FlashGoodsRequester;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.FlashSalePresenter;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.FragmentFlashGoods;
import com.selritix.jollychic.ui.sale.flashsale.flashsale.FragmentFlashPagerAdapter;
import com.selritix.jollychic.ui.sale.flashsale.model.BaseFlashSaleModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleBundle;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleSpecialListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.FlashSaleTabModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;
import com.selritix.jollychic.ui.sale.flashsale.model.SpecialFlashPrmModel;
import com.selritix.jollychic.ui.sale.flashsale.remind.FragmentFlashSaleRemind;
import com.selritix.jollychic.ui.sale.flashsale.specialsale.FragmentSpecialFlash;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flash sale main fragment.
 */
public class FragmentFlashSale extends BaseFragment implements FlashGoodsContract.FlashGoodsTabView {

    /**
     * Returned by getTagClassName.
     */
    public static final String TAG = "Jollychic:" + FragmentFlashSale.class.getSimpleName();

    @SuppressWarnings("NullableProblems")
    @BindView(R.id.rgTabLabel)
    RadioGroup rgTabItem;
    @SuppressWarnings("NullableProblems")
    @BindView(R.id.hlFlashTab)
    HorizontalScrollView hlTimeZone;
    @SuppressWarnings("NullableProblems")
    @BindView(R.id.layoutTopContent)
    RelativeLayout rlTopContent;
    @SuppressWarnings("NullableProblems")
    @BindView(R.id.vpFlashSale)
    RtlViewPager vpFlashGoods;
    @SuppressWarnings("NullableProblems")
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @SuppressWarnings("NullableProblems")
    @BindView(R.id.iv_flash_sale_banner)
    ImageView ivBanner;
    @SuppressWarnings("NullableProblems")
    @BindView(R.id.rl_flash_sale_empty_view)
    RelativeLayout rlEmptyView;
    @SuppressWarnings("NullableProblems")
    @BindView(R.id.tv_flash_sale_empty)
    TextView tvEmpty;

    /**
     * Built on the first setTabFragments call and reused on every later call.
     */
    private FragmentFlashPagerAdapter pagerAdapter;
    private ArrayList<FragmentFlashGoods> flashGoodsFragments = new ArrayList<>();
    /**
     * Source spm read in initVariable; it is prefixed to tab ids and group ids when building lcm
     * and lcId values.
     */
    private String lcPrefix;

    public FragmentFlashSale() {
    }

    /**
     * Returns a new FlashSaleHelper on each call, whose page requests and retries go to the page
     * view.
     */
    @Override
    public FlashGoodsRequester getRequester() {
        return createFlashSaleHelper();
    }

    /**
     * This fragment acts as the tab view half of the presenter.
     */
    @Override
    public ViewMarker getSub() {
        return getTabView();
    }

    /**
     * Stores the bundle as a Serializable argument under "key_flash_prm_model".
     */
    public static FragmentFlashSale newInstance(FlashSaleBundle bundle) {
        FragmentFlashSale fragmentFlashSale = new FragmentFlashSale();
        Bundle args = new Bundle();
        args.putSerializable("key_flash_prm_model", bundle);
        fragmentFlashSale.setArguments(args);
        return fragmentFlashSale;
    }

    public FlashGoodsContract.FlashGoodsTabView getTabView() {
        return this;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public Presenter<FlashGoodsContract.FlashGoodsPageView, FlashGoodsContract.FlashGoodsTabView> createPresenter() {
        return new FlashSalePresenter(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        reportTabExposure();
    }

    /**
     * restoreState runs before getSourceSpm and getTabPosition are read, so both reads follow it.
     * A tab position of 2 puts the scm segment "PF1-2" into the view trace model.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).restoreState(savedInstanceState);
        lcPrefix = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getSourceSpm();
        String itemSpmOuter = "PF1-" + ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getTabPosition();
        TraceModelHelper.putSegment(getViewTraceModel(), "scm", itemSpmOuter);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Hides the scroll bar on the tab strip.
        hlTimeZone.setHorizontalScrollBarEnabled(false);
        vpFlashGoods.setOffscreenPageLimit(0);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Tab checks and page swipes are both forwarded to the page view; see the listeners below.
        rgTabItem.setOnCheckedChangeListener(checkedChangeListener);
        vpFlashGoods.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Delegates to the page view's showEmpty. The action_request click also calls this method to
     * reload, after showing the progress bar.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).showEmpty();
    }

    @Override
    public void onFragmentResult(@NonNull FragmentResultParamsModel fragmentResultParam) {
        reportTabExposure();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_flash_sale;
    }

    /**
     * Wires the back arrow to the main activity's listener and sets a centered title. It inflates
     * the reminder and shopping bag menu handled by menuClickListener, then applies the toolbar
     * theme.
     */
    @SuppressWarnings("ConstantConditions")
    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);

        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.flash_sale, null);
        ToolbarHelper.setElevation(mFragmentView, 0F);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_reminder_bag, menuClickListener);
        new ToolbarThemer().applyTheme(getActivity(), mFragmentView);
    }

    @Override
    public String getTagGAScreenName() {
        return "FlashSale";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 19;
    }

    @Override
    public void doGlobalEvent(short event, @NonNull Bundle bundle) {
        // Forwards screen-wide events to GoodsHelper together with the fragment's root view.
        GoodsHelper.handleViewEvent(mFragmentView, event);
    }

    /**
     * Shared click handler for this screen and for rows in child lists; getRetryListener and
     * hideContent also pass this fragment as the listener. Row handlers read an Integer position
     * from the clicked view's tag.
     */
    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.action_request:
                // The progress bar is shown before reloading; hideLoading or setTabs hides it
                // again.
                pbLoading.setVisibility(View.VISIBLE);
                bindData(getBundle());
                break;
            case R.id.rlTitleLeft:
                onKeyBack();
                break;
            case R.id.action_load:
                // Retries loading more items in the currently shown tab only.
                retryLoad();
                break;
            case R.id.action_refresh:
                ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().refresh();
                break;
            case R.id.iv_empty_banner:
            // The empty view banner and the list banner share one handler.
            case R.id.ivBanner:
                onBannerClick();
                break;
            case R.id.llLayout:
                onGoodsClick(view);
                break;
            case R.id.cvAddToBag:
                onShopNowClick(view);
                break;
            case R.id.cvFlashRemind:
                onRemindClick(view);
                break;
            case R.id.ll_flash_banner:
                onFeaturesClick(view);
                break;
            case R.id.iv_banner_goods:
                onBannerGoodsClick(view);
                break;
            default:
            // don't handle this click event
        }
    }

    @Override
    public void onPauseActive() {
        // Pausing the screen and stopping it both pause every tab countdown. onStart and
        // onFragmentResult resume them.
        reportTabLeave();
    }

    @Override
    public void onStop() {
        super.onStop();
        reportTabLeave();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Countdowns are cancelled, not just paused, once the fragment is destroyed.
        reportTabRelease();
        clearFragments();
    }

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    /**
     * On the first call this creates the adapter on the child fragment manager; on later calls it
     * swaps the pages and notifies the adapter. A currentPos of -1 selects the last page: with 4
     * fragments it selects index 3. The jump is not animated.
     */
    @Override
    public void setTabFragments(int currentPos, List<FragmentFlashGoods> fragmentList) {
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentFlashPagerAdapter(getChildFragmentManager(), fragmentList);
            vpFlashGoods.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.setPages(fragmentList);
            pagerAdapter.notifyDataSetChanged();
        }
        vpFlashGoods.setCurrentItem(currentPos == -1 ? fragmentList.size() - 1 : currentPos, false);
    }

    @Override
    public void setTabs(List<FlashSaleTabModel> tabs, int currentPosition) {
        // Reveals the tab area and hides the progress bar, then builds one radio button per tab
        // through FlashSaleViewHelper.
        rlTopContent.setVisibility(View.VISIBLE);
        pbLoading.setVisibility(View.GONE);
        FlashSaleViewHelper.addTimeTabs(getActivity().getBaseContext(), tabs, currentPosition, rgTabItem);
    }

    @Override
    public void showTitle(String timeZoneValue) {
        // Reports a label click event, with lbl set to the time zone value.
        sendCountlyEvent("flashsale_label_click", new String[]{"lbl"}, new String[]{timeZoneValue});
    }

    public FlashSaleHelper createFlashSaleHelper() {
        return new FlashSaleHelper();
    }

    @Override
    public View.OnClickListener getRetryListener() {
        return this;
    }

    @Override
    public void setSelectedTab(int selectedIndex) {
        // Moves the pager without animation, which fires onPageSelected and in turn syncs the
        // radio strip.
        vpFlashGoods.setCurrentItem(selectedIndex, false);
    }

    @Override
    public void hideContent() {
        // Shows the first visit network failure snackbar with this fragment as its click listener.
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public BiEventReporter getImpressHelper() {
        return this;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void showAdvert(HomeAdvertModel bannerInfo) {
        // The banner is shown only when a model is present and its image URL is non-empty. The
        // empty view container is made visible in both cases.
        if (bannerInfo != null && !TextUtils.isEmpty(bannerInfo.getImgUrl())) {
            ivBanner.setVisibility(View.VISIBLE);
            Glide.with(this)
                    .load(bannerInfo.getImgUrl())
                    .into(ivBanner);
        } else {
            ivBanner.setVisibility(View.GONE);
        }
        rlEmptyView.setVisibility(View.VISIBLE);
    }

    /**
     * Forwards the group and checked id to the page view, which decides which tab to show.
     */
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = (group, checkedId) ->
            ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).onTabChecked(group, checkedId);

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            // Ignores positions that have no matching radio button, for example while the tabs are
            // not built yet.
            if (rgTabItem.getChildCount() > 0 && position < rgTabItem.getChildCount()) {
                // While the page view reports not loaded, a swipe onto a tab that has a model is
                // reported with that tab's time and marks loading as started.
                if (!((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).isLoaded()) {
                    List<FlashSaleTabModel> timeZoneAry = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getTabs();
                    if (ListUtils.size(timeZoneAry) > position && timeZoneAry.get(position) != null) {
                        sendCountlyEvent(
                                "flashsale_label_slipe",
                                new String[]{"lbl"},
                                new String[]{String.valueOf(timeZoneAry.get(position).getTabTime())});
                        ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).setLoadingState(true);
                    }
                }
                // Clicking the matching radio button checks it. If it was not already checked,
                // this fires checkedChangeListener, which keeps the strip in step with a swipe.
                rgTabItem.getChildAt(position).performClick();
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Toggles the reminder when notifications are enabled; otherwise shows a dialog about enabling
     * notifications first.
     */
    private void onRemindClick(View view) {
        boolean notify = GcmNotificationHelper.areNotificationsEnabled2(getActivityCtx());
        if (notify) {
            toggleGoodsRemind(view);
        } else {
            FlashSaleViewHelper.showNotificationDialog(this);
        }
    }

    /**
     * Each menu item opens its page on the back stack and reports a click event. Returning false
     * leaves the event unconsumed.
     */
    private Toolbar.OnMenuItemClickListener menuClickListener = item -> {
        switch (item.getItemId()) {
            case R.id.menu_reminder:
                openBackFragment(FragmentFlashSaleRemind.newInstance());
                sendCountlyEvent("flashsale_reminderlist_click");
                break;
            case R.id.menu_shopping_bag:
                openBackFragment(FragmentShoppingBag.newInstance());
                sendCountlyEvent("flashsale_cart_click");
                break;
            default:
                //no op
        }
        return false;
    };

    /**
     * Resumes the countdown for each tab, keyed by its tab time as a string; a tab time of 1200
     * resumes key "1200". Does nothing when there are no tabs.
     */
    private void reportTabExposure() {
        List<FlashSaleTabModel> timeZoneAry = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getTabs();
        if (ListUtils.size(timeZoneAry) > 0) {
            for (int index = 0; index < timeZoneAry.size(); index++) {
                CountDownManager manager = CountDownManager.getInstance();
                manager.resume(timeZoneAry.get(index).getTabTime() + "");
            }
        }
    }

    /**
     * Pauses the same countdown keys that reportTabExposure resumes.
     */
    private void reportTabLeave() {
        List<FlashSaleTabModel> timeZoneAry = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getTabs();
        if (ListUtils.size(timeZoneAry) > 0) {
            for (int index = 0; index < timeZoneAry.size(); index++) {
                CountDownManager manager = CountDownManager.getInstance();
                manager.pause(timeZoneAry.get(index).getTabTime() + "");
            }
        }
    }

    private void toggleGoodsRemind(View view) {
        // The tag must hold an Integer item position in the current tab's list.
        int position = (Integer) view.getTag();
        BaseFlashSaleModel baseFlashModel = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getItem(position);
        // Rows that are not plain goods, such as special lists, are ignored.
        if (baseFlashModel == null || !(baseFlashModel instanceof GoodsFlashSaleModel)) {
            return;
        }

        GoodsFlashSaleModel goodsModel = (GoodsFlashSaleModel) baseFlashModel;
        if (UserSecurityManager.getInstance().isLogin()) {
            // Runs the follow-up steps only when toggleFollow returns true. The adapter row is one
            // past the item position, so item 3 refreshes row 4.
            if (FlashSaleViewHelper.toggleFollow(goodsModel)) {
                ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).onGoodsClicked(goodsModel);
                ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getAdapter().notifyItemChanged(position + 1);
                onRemindToggled(goodsModel.getIsFollow() == 1);
                reportRemindChange(goodsModel);
            }
        } else {
            // Users who are not logged in are sent to login instead, and nothing is toggled.
            gotoLoginActivity(2000, 10);
        }
    }

    /**
     * The tag holds the position of a special list item. Its special page is opened and a
     * features_click event is reported with that item's tracking params.
     */
    private void onFeaturesClick(View view) {
        int position = (Integer) view.getTag();
        SpmUtils.setItemSpmFromView(view, getViewTraceModel());
        openSpecialPage(position);
        sendCountlyEvent("features_click", buildSpecialTrackParams(position));
    }

    private void onBannerGoodsClick(View view) {
        // The tag under id_item_tag gives the special list's position in the tab (parent) and the
        // goods position inside that list (self).
        NestedListTagModel tagInfo = (NestedListTagModel) view.getTag(R.id.id_item_tag);
        if (tagInfo == null) {
            return;
        }
        int position = tagInfo.getParentPosition();
        onSpecialGoodsClick(position, tagInfo.getSelfPosition());
        sendCountlyEvent("features_click", buildSpecialTrackParams(position));
    }

    /**
     * Shows the flash sale toast when a reminder is added, and the cancel toast when it is
     * removed.
     */
    private void onRemindToggled(boolean remind) {
        if (remind) {
            FlashSaleViewHelper.showFlashSaleToast(getActivity());
        } else {
            CustomToast.showToast(R.string.flash_sale_cancelremind_toast, 0, 17, 0, 0);
        }
    }

    /**
     * Opens goods detail for a plain goods row and reports goods_click with its full tracking map;
     * other row types are ignored.
     */
    private void onGoodsClick(View view) {
        int position = (Integer) view.getTag();
        BaseFlashSaleModel baseFlashSaleModel = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getItem(position);
        if (baseFlashSaleModel == null || (!(baseFlashSaleModel instanceof GoodsFlashSaleModel))) {
            return;
        }
        SpmUtils.setItemSpmFromView(view, getViewTraceModel());
        GoodsFlashSaleModel goodsModel = (GoodsFlashSaleModel) baseFlashSaleModel;
        openGoodsDetail(goodsModel);
        sendCountlyEvent("goods_click", buildGoodsTrackParams(position, goodsModel));
    }

    /**
     * Same flow as onGoodsClick, but reports shopnow_click with only the goods id and lcPrefix.
     */
    private void onShopNowClick(View view) {
        int position = (Integer) view.getTag();
        BaseFlashSaleModel baseFlashSaleModel = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getItem(position);
        if (baseFlashSaleModel == null || (!(baseFlashSaleModel instanceof GoodsFlashSaleModel))) {
            return;
        }
        SpmUtils.setItemSpmFromView(view, getViewTraceModel());
        GoodsFlashSaleModel goodsModel = (GoodsFlashSaleModel) baseFlashSaleModel;
        openGoodsDetail(goodsModel);
        sendCountlyEvent("shopnow_click", new String[]{"gid", "lcm"}, new String[]{String.valueOf(goodsModel.getGoodsId()), lcPrefix});
    }

    /**
     * The lcId joins lcPrefix to the current tab id; a prefix "A." with tab id 7 gives "A.7". The
     * detail page is flagged as a flash sale and carries the goods' track code.
     */
    private void openGoodsDetail(GoodsFlashSaleModel goodsModel) {
        BaseFragment fragment = GoodsDetailNavigator.createGoodsDetailFragment(
                new GoodsDetailBundle.Builder("FlashSale")
                        .setGoodsId(goodsModel.getGoodsId())
                        .isFlashSale(true)
                        .setLcId(lcPrefix + ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getTabId())
                        .setTracingCode(goodsModel.getTrackCode())
                        .build());
        openBackFragment(fragment);
    }

    /**
     * cid is the current tab id and pnm is that tab's current page. pos is the clicked item
     * position. prc is the original and flash sale price formatted as a range by GoodsHelper.
     */
    private Map<String, String> buildGoodsTrackParams(int position, GoodsFlashSaleModel goodsModel) {
        Map<String, String> map = new HashMap<>();
        map.put("cid", String.valueOf(((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getTabId()));
        map.put("gid", String.valueOf(goodsModel.getGoodsId()));
        map.put("pnm", String.valueOf(((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getPage()));
        map.put("pos", String.valueOf(position));
        map.put("alt", goodsModel.getTrackCode());
        map.put("prc", GoodsHelper.formatPriceRange(goodsModel.getGoodsPrice(), goodsModel.getFlashSalePrice()));
        return map;
    }

    /**
     * Acts only when the parent row is a special list and the goods index is inside its goods
     * list. The item spm is built from the tab id, with parent position 2 giving "L2S". The
     * special page then opens with the clicked goods id set.
     */
    private void onSpecialGoodsClick(int parentPosition, int position) {
        BaseFlashSaleModel baseModel = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getItem(parentPosition);
        if (baseModel != null && baseModel instanceof FlashSaleSpecialListModel) {
            FlashSaleSpecialListModel model = (FlashSaleSpecialListModel) baseModel;
            List<GoodsFlashSaleModel> goodsModelList = model.getGoodsList();
            if (ListUtils.size(goodsModelList) > 0 && ListUtils.size(goodsModelList) > position) {
                //设置点击专题中某商品的spm
                String inSpm = SpmUtils.buildSpm("PF1-" + ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getTabId(), "MGL", "L" + parentPosition + "S");
                getViewTraceModel().setItemSpm(inSpm);
                GoodsFlashSaleModel goodsFlashSaleModel = goodsModelList.get(position);
                SpecialFlashPrmModel specialPrmModel = new SpecialFlashPrmModel(model.getLandTitle(), model.getGroupId(), lcPrefix);
                specialPrmModel.setGoodsId(goodsFlashSaleModel.getGoodsId());
                openBackFragment(FragmentSpecialFlash.newInstance(specialPrmModel));
            }
        }
    }

    /**
     * Opens the special page for the whole list, without a preselected goods id; other row types
     * do nothing.
     */
    private void openSpecialPage(int position) {
        BaseFlashSaleModel baseModel = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getItem(position);
        if (baseModel != null && baseModel instanceof FlashSaleSpecialListModel) {
            FlashSaleSpecialListModel model = (FlashSaleSpecialListModel) baseModel;
            openBackFragment(FragmentSpecialFlash.newInstance(new SpecialFlashPrmModel(model.getLandTitle(), model.getGroupId(), lcPrefix)));
        }
    }

    /**
     * Returns an empty map when the row is not a special list. pos comes from the model's own
     * position, not from the clicked position.
     */
    private HashMap<String, String> buildSpecialTrackParams(int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        BaseFlashSaleModel baseFlashModel = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getItem(position);
        if (baseFlashModel != null && baseFlashModel instanceof FlashSaleSpecialListModel) {
            FlashSaleSpecialListModel special = (FlashSaleSpecialListModel) baseFlashModel;
            hashMap.put("lcm", lcPrefix + special.getGroupId());
            hashMap.put("pos", special.getPosition() + "");
            hashMap.put("cid", special.getGroupId() + "");
        }
        return hashMap;
    }

    private void retryLoad() {
        ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().retryLoadMore();
    }

    private void onBannerClick() {
        // Nothing happens when no advert is loaded.
        HomeAdvertModel advertModel = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getAdvert();
        if (advertModel != null) {
            // The item spm is set before the jump, so the trace model carries it when the advert
            // is opened.
            String inSpm = SpmUtils.buildSpm("PF1-" + ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getCurrentFragment().getTabId(), "MAD", "L0");
            getViewTraceModel().setItemSpm(inSpm);
            HomeAdJumper.gotoHomeAdvertAndTrack(getContext(), this, advertModel);
        }
    }

    private void clearFragments() {
        if (flashGoodsFragments != null) {
            flashGoodsFragments = null;
        }
    }

    private void reportTabRelease() {
        List<FlashSaleTabModel> timeZoneAry = ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).getTabs();
        if (ListUtils.size(timeZoneAry) > 0) {
            for (int index = 0; index < timeZoneAry.size(); index++) {
                CountDownManager manager = CountDownManager.getInstance();
                manager.cancel(timeZoneAry.get(index).getTabTime() + "");
            }
        }
    }

    private void reportRemindChange(GoodsFlashSaleModel goodsModel) {
        // Runs after the toggle, so an isFollow of 1 means the reminder was just added.
        String event = goodsModel.getIsFollow() == 1 ? "reminderlist_remindme_add" : "reminderlist_remindme_del";
        sendCountlyEvent(event, new String[]{"gid"}, new String[]{String.valueOf(goodsModel.getGoodsId())});
    }

    private void openBackFragment(BaseFragment fragment) {
        // Opens the fragment on the back stack with this fragment registered as its result target.
        addBackFragmentForResult(this, fragment);
    }

    /**
     * Inner class, so it reaches the outer fragment's presenter. It passes the tab minute, flash
     * id and page index straight through and returns the page view's result.
     */
    public class FlashSaleHelper extends FlashGoodsRequester {

        @Override
        protected int requestPage(int minute, long flashId, int currentPageIndex) {
            return ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).requestPage(minute, flashId, currentPageIndex);
        }

        @Override
        public void onRetry() {
            ((FlashGoodsContract.FlashGoodsPageView) getPre().getSub()).onRetry();
        }
    }
}
