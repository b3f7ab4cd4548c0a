/*
 * Hosts three tab pages in a view pager: two goods lists, created with the values 2 and 1, and an
 * order list. Three header buttons select the tabs, and the container forwards fragment results,
 * activity results, stop events and screen-name queries to the selected page. A tab change comes
 * either from selectTab on a click or from the page-change listener on a swipe. Both paths call
 * switchToTab, which either gives an already loaded page the previous screen name or seeds its
 * arguments with a request code and view-trace data. Each page gets a GroupContainerCallback for
 * opening detail pages, login, adverts, the FAQ or the network error page.
 */
package com.selritix.jollychic.ui.sale.group;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.BaseFragment2;
import com.selritix.jollychic.ui.base.dialog.ViewPagerCallback;
import com.selritix.jollychic.ui.other.NetworkErrorFragment;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.sale.group.list.FragmentGroupGoodsList;
import com.selritix.jollychic.ui.sale.group.order.FragmentGroupOrderList;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * 团购模块的容器Fragment。
 */
public class FragmentGroupListContainer extends BaseFragment {

    private static final String LOG_TAG = "Jollychic:" + FragmentGroupListContainer.class.getSimpleName();

    @BindView(R.id.vp_group_list)
    RtlViewPager vpContent;
    @BindView(R.id.fl_group_list_new_group)
    FrameLayout flNewGroup;
    @BindView(R.id.tv_group_list_new_group)
    TextView tvNewGroup;
    @BindView(R.id.fl_group_list_normal_group)
    FrameLayout flNormalGroup;
    @BindView(R.id.tv_group_list_normal_group)
    TextView tvNormalGroup;
    @BindView(R.id.fl_group_list_my_groups)
    FrameLayout flMyGroups;
    @BindView(R.id.tv_group_list_my_groups)
    TextView tvMyGroups;

    /**
     * Index of the highlighted tab, starting at 0. switchToTab reads it as the page being left,
     * and only updateTabStates changes it.
     */
    private int currentTab;
    /**
     * selectTab sets this before moving the pager, and onPageSelected clears it at the end, so a
     * click is not handled a second time as a swipe.
     */
    private boolean ignoreSlideEvent;

    /**
     * Page that receives forwarded calls. It is null until setupTabs runs, then follows the
     * selected pager page.
     */
    private BaseFragment2 currentFragment;

    /**
     * Pages in tab order 0 to 2, shared with the adapter; the indices used in onViewClick and
     * setTabHighlight point into this list.
     */
    private List<BaseFragment2> tabFragments;


    public static FragmentGroupListContainer newInstance() {
        return new FragmentGroupListContainer();
    }

    @Override
    public String getTagClassName() {
        return LOG_TAG;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_group_list_container;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        setupTabs();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        setViewsOnClickListener(flMyGroups, flNewGroup, flNormalGroup);
        vpContent.addOnPageChangeListener(new TabPageChangeListener());
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public short getPageCode() {
        return 125;
    }


    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel fragmentResultParamsModel) {
        if (currentFragment != null){
            currentFragment.onFragmentResult(fragmentResultParamsModel);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (currentFragment != null){
            currentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (currentFragment != null){
            currentFragment.refreshTrace();
        }
    }

    /**
     * Falls back to a fixed screen name before setupTabs has created the pages.
     */
    @Override
    public String getTagGAScreenName() {
        return currentFragment != null ? currentFragment.getTagGAScreenName(): "Groupbuyingpage";
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fl_group_list_new_group :
                selectTab(0);
                break;

            case R.id.fl_group_list_normal_group :
                selectTab(1);
                break;

            case R.id.fl_group_list_my_groups :
                selectTab(2);
                break;

            default: break;
        }
    }

    /**
     * The first page is shown without passing through switchToTab, so it gets its view trace and
     * request code here, from this container's own trace and page code. The other pages get theirs
     * in switchToTab when first reached. An offscreen limit of 3 with three pages keeps every page
     * alive.
     */
    private void setupTabs() {
        int targetIndex = 2;
        currentFragment = FragmentGroupGoodsList.newInstance(new GroupContainerCallback(),
                targetIndex);
        currentFragment.getArguments().putParcelable("key_view_trace_model", buildViewTraceModel());
        ensureRequestCode(getRequestPageCode(), currentFragment);

        FragmentGroupGoodsList fragmentNormalGroups = FragmentGroupGoodsList.newInstance(
                new GroupContainerCallback(),
                1);

        FragmentGroupOrderList fragmentOrderList = FragmentGroupOrderList.newInstance(new GroupContainerCallback());

        tabFragments = new ArrayList<>();
        tabFragments.add(currentFragment);
        tabFragments.add(fragmentNormalGroups);
        tabFragments.add(fragmentOrderList);

        vpContent.setOffscreenPageLimit(3);
        vpContent.setAdapter(new GroupPagerAdapter(getChildFragmentManager(), tabFragments));
    }

    @NonNull
    private ViewTraceModel buildViewTraceModel(){
        ViewTraceModel viewTraceModel = getViewTraceModel();
        ViewTraceModel currentPageViewTraceModel = new ViewTraceModel();
        currentPageViewTraceModel.setRootSpm(viewTraceModel == null ? "" : viewTraceModel.getRootSpm());
        currentPageViewTraceModel.setPreviousViewName(viewTraceModel == null ?
                                                      "unKnow" : viewTraceModel.getPreviousViewName());
        currentPageViewTraceModel.setRequestCode(viewTraceModel == null ? 0 : viewTraceModel.getRequestCode());
        return currentPageViewTraceModel;
    }

    /**
     * Runs the tab switch directly, then moves the pager. The resulting onPageSelected sees
     * ignoreSlideEvent set, so it skips its own switch and slide event and only updates the
     * highlight and currentFragment. The click event's label is the tab index, for example "2" for
     * the order tab.
     */
    private void selectTab(int imgType) {
        ignoreSlideEvent = true;

        switchToTab(imgType);

        vpContent.setCurrentItem(imgType);

        sendCountlyEvent("grouptab_click", new String[]{"lbl"}, new String[]{String.valueOf(imgType)});
    }

    /**
     * Must run before currentTab changes, since currentTab is the page being left. A loaded page
     * is told the previous screen name through onFragmentResult. An unloaded one gets the leaving
     * page's page code and a fresh trace; leaving tab 0 for an unloaded tab 1 writes tab 0's page
     * code and screen name into tab 1's arguments.
     */
    private void switchToTab(int selectTabIndex) {
        BaseFragment2 newFragment = tabFragments.get(selectTabIndex);
        BaseFragment2 lastFragment = tabFragments.get(currentTab);

        lastFragment.refreshTrace();

        if (newFragment.isDataLoaded()) {
            newFragment.onFragmentResult(new FragmentResultParamsModel(lastFragment.getTagGAScreenName()));
        }else{
            ensureRequestCode(lastFragment.getPageCode(), newFragment);
            passViewTrace(lastFragment, newFragment);
        }
    }

    /**
     * Creates the arguments bundle when missing and never overwrites an existing request code, so
     * a page keeps the code from the first page it was reached from. A null fragment is ignored.
     */
    private void ensureRequestCode(short pageCode, BaseFragment2 baseFragment2){
        if (baseFragment2 == null){
            return;
        }

        Bundle bundle = baseFragment2.getArguments();
        if (bundle == null){
            bundle = new Bundle();
            baseFragment2.setArguments(bundle);
        }

        if (!bundle.containsKey("key_request_code")){
            bundle.putShort("key_request_code", pageCode);
        }
    }

    /**
     * Unlike buildViewTraceModel, this takes the previous view name from the leaving page's screen
     * name and sets no request code. It replaces any earlier trace stored under the same key.
     */
    private void passViewTrace(BaseFragment2 lastFragment, BaseFragment2 newFragment){
        ViewTraceModel viewTraceModel = new ViewTraceModel();
        // Like buildViewTraceModel, this uses an empty root spm when getViewTraceModel returns
        // null.
        ViewTraceModel parentTraceModel = getViewTraceModel();
        viewTraceModel.setRootSpm(parentTraceModel == null ? "" : parentTraceModel.getRootSpm());
        viewTraceModel.setPreviousViewName(lastFragment.getTagGAScreenName());
        newFragment.getArguments().putParcelable("key_view_trace_model", viewTraceModel);
    }

    /**
     * On a swipe ignoreSlideEvent is false, so the switch and the slide event happen here. In
     * every case the highlight and currentFragment follow the new position, and the flag is reset
     * for the next change.
     */
    private class TabPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        @Override
        public void onPageSelected(int position) {
            if (!ignoreSlideEvent) {
                switchToTab(position);
                sendCountlyEvent("grouptab_slide", new String[]{"lbl"}, new String[]{"0"});
            }

            updateTabStates(position);
            currentFragment = tabFragments.get(position);
            ignoreSlideEvent = false;
        }

        /** Update the states of both tabs to reflect the newly selected tab. */
        private void updateTabStates(int position) {
            // currentTab is assigned last because clearing the old highlight needs the old index.
            setTabHighlight(position, true);
            setTabHighlight(currentTab, false);
            currentTab = position;
        }

        /** Set or clear the highlight of an individual tab. */
        private void setTabHighlight(int position, boolean highlighted) {
            TextView textView = null;
            int imgResId = 0;
            switch (position) {
                case 0:
                    textView = tvNewGroup;
                    imgResId = highlighted ? R.drawable.ic_grab_for_new_press
                                           : R.drawable.ic_grab_for_new_normal;
                    break;

                case 1:
                    textView = tvNormalGroup;
                    imgResId = highlighted ? R.drawable.ic_great_value_press
                                           : R.drawable.ic_great_value_normal;
                    break;

                case 2:
                    textView = tvMyGroups;
                    imgResId = highlighted ? R.drawable.ic_my_groups_press
                                           : R.drawable.ic_my_groups_normal;
                    break;

                default: break;
            }
            // A position outside 0 to 2 leaves textView null, so styleTab changes nothing.
            styleTab(textView, imgResId, highlighted ? R.color.red_c41230 : R.color.grey_font2);
        }

        /** Style a tab with the given drawable and text color. */
        private void styleTab(TextView textView, int imgResId, int colorResId) {
            if (textView != null) {
                textView.setTextColor(
                        ContextCompat.getColor(getActivity(), colorResId));
                textView.setCompoundDrawablesWithIntrinsicBounds(0, imgResId, 0, 0);
            }
        }
    }

    /**
     * Each page gets its own instance, but every action runs on this container. bindPage and
     * openFaq push the new fragment on the container for results, and onPageRelease goes back
     * through processBack.
     */
    public class GroupContainerCallback implements ViewPagerCallback {

        @Override
        public void bindPage(BaseFragment fragment) {
            addBackFragmentForResult(FragmentGroupListContainer.this, fragment);
        }

        @Override
        public void onPageRelease() {
            processBack();
        }

        @Override
        public void onNetworkError() {
            bindPage(NetworkErrorFragment.newInstance());
        }

        @Override
        public boolean isKeepAlive() {
            return false;
        }

        /**
         * Opens the web detail page with this container as the host that receives the result.
         */
        public void openGroupDetail(int groupDetailId, boolean isShare) {
            GroupWebNavigator.openGroupDetailPage(FragmentGroupListContainer.this, groupDetailId, isShare);
        }

        public void openOrderDetail(int orderId) {
            GroupWebNavigator.openOrderDetailPage(FragmentGroupListContainer.this, orderId);
        }

        /**
         * Moves the pager only, so onPageSelected runs as for a swipe, including switchToTab and
         * the slide event.
         */
        public void selectFirstTab() {
            vpContent.setCurrentItem(0);
        }

        public void openAdvert(HomeAdvertModel advertModel) {
            HomeAdJumper.gotoHomeAdvertAndTrack(getContext(), FragmentGroupListContainer.this, advertModel);
        }

        public void openLogin(int targetPageCode, int requestCode) {
            gotoLoginActivity(targetPageCode, requestCode);
        }

        public void openFaq() {
            WebViewBundle webViewBundle = new WebViewBundle.Builder(UrlConstants.URL_GROUP_FAQ)
                    .setWebViewTitle(getResources().getString(R.string.group_faq_title))
                    .build();
            addBackFragmentForResult(FragmentGroupListContainer.this, FragmentWebViewNew.getInstance(webViewBundle));
        }
    }
}
