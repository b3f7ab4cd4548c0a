/*
 * Hosts the five bottom-navigation tabs of the home screen as child fragments and shows one at a
 * time in a single container view. Tab selections, back presses and result routing all end in
 * switchFragment. It detaches the shown child, attaches the target, forwards a result to a
 * revisited tab and records the target in a cache keyed by bar position. Most page-level queries,
 * such as page code, screen name, trace model, callbacks and back bundle, are answered by
 * whichever child is current. Results that require a specific tab go through showAppointFragment,
 * which can first evict cached children so they are created anew.
 */
package com.selritix.jollychic.ui.sale.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.profile.FragmentMyAccount;
import com.selritix.jollychic.ui.account.wishlist.FragmentWishContainer;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.dialog.DialogManager;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.other.HomeContainerResultModel;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;
import com.selritix.jollychic.ui.other.main.MainHomeHelper;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.sale.homecategory.FragmentHomeCategories;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationBar;
import com.selritix.jollychic.ui.widget.bottom.BottomNavigationTab;

import java.util.ArrayList;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

public class HomeContainerFragment extends BaseFragment {

    private static final String logTag = "Jollychic:" + FragmentHome.class.getSimpleName();

    /**
     * The index in this list is the bottom-bar position, and each entry's tabId picks the fragment
     * to create; positions 0 to 4 hold ids 1 to 5.
     */
    private List<HomeTab> tabs;
    private BottomNavigationBar navBar;
    /**
     * Children are keyed by bar position, not by tab id; children of the classes in
     * keptFragmentClasses are never stored here.
     */
    private SparseArray<BaseFragment> fragmentCache;
    /**
     * The child currently shown; it is null before the first switch and right after
     * showAppointFragmentAndClear evicts it.
     */
    private BaseFragment currentFragment;
    /**
     * Set when a result must be delivered after a tab switch; the next dispatchPendingResult
     * consumes or drops it.
     */
    private HomeContainerResultModel pendingResult;

    private BottomNavigationBar.OnTabSelectedListener tabListener = new BottomNavigationBar.OnTabSelectedListener() {
        @Override
        public void onTabSelected(int position) {
            selectTab(position);
        }

        @Override
        public void onTabUnselected(int position) {}

        // Reselecting the home tab logs a click and scrolls its list back to the top; reselecting
        // any other tab does nothing.
        @Override
        public void onTabReselected(int position) {
            if (currentFragment instanceof FragmentHome) {
                sendCountlyEvent("homejumptotop_click");
                ((FragmentHome) currentFragment).rvEdtion.scrollToPosition(0);
            }
        }
    };

    public static HomeContainerFragment newInstance() {
        return new HomeContainerFragment();
    }

    /**
     * Only an active child is told to pause or restart; with no child shown, these calls do
     * nothing.
     */
    @Override
    protected void onPauseActive() {
        if (currentFragment != null && currentFragment.isActive()) {
            currentFragment.onPauseActiveFacade();
        }
    }

    @Override
    public void onRestart() {
        if (currentFragment != null && currentFragment.isActive()) {
            currentFragment.onRestart();
        }
    }

    /**
     * Until a child is shown these getters return fixed fallbacks; after that, the page code,
     * screen name, trace model and tag of the shown child are reported as this container's own.
     */
    @Override
    public short getPageCode() {
        return (currentFragment == null ? (short) 23 : currentFragment.getPageCode());
    }

    @Override
    public String getTagGAScreenName() {
        return (currentFragment == null ? "Home" : currentFragment.getTagGAScreenName());
    }

    @Override
    public ViewTraceModel getViewTraceModel() {
        return (currentFragment == null ? super.getViewTraceModel() : currentFragment.getViewTraceModel());
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    /**
     * Creates the empty child cache and the fixed tab list that later positions index into.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        fragmentCache = new SparseArray<>();
        initTabs();
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        navBar = (BottomNavigationBar)mFragmentView.findViewById(R.id.llHomeNavBar);
        navBar.setBackgroundStyle(1);
        navBar.setMode(1);
        // After theming, refreshCartBadge reads the bar's tab at index 3, which is the cart entry
        // in initTabs.
        FestivalThemeManager.getInstance().setupBottomNavigation(navBar, getResources());
        refreshCartBadge();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are passed on to the shown child only.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        // Example: a result with flag 40 whose bundle has key_currency_change_form_setting set to
        // true builds a model with showType 5, which positionForType maps to position 4. The
        // cached home and bag children are then evicted and the bar switches to the account tab,
        // so those two children are created anew when next opened. Any other result goes straight
        // to the shown child.
        if (resultParams.getFlag() == 40 && resultParams.getResult() != null) {
            if (resultParams.getResult().getBoolean("key_currency_change_form_setting")) {
                HomeContainerResultModel resultEntity = new HomeContainerResultModel(resultParams, 5);
                resultEntity.setClearInnerFragmentClsArr(FragmentHome.class, FragmentShoppingBag.class);
                showAppointFragmentAndClear(resultEntity);
                return;
            }
        }

        //received result is passed to the current fragment
        currentFragment.onFragmentResultFacade(resultParams);
    }

    @Override
    public Bundle getBackBundle() {
        return currentFragment.getBackBundle();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        navBar.setTabSelectedListener(tabListener);
    }

    /**
     * With no child yet, a home child is shown in loading state; in either case the activity is
     * then asked to handle its deep link intent.
     */
    @Override
    public void bindData(@NonNull Bundle bundle) {
        if (currentFragment != null) {
            currentFragment.bindData(bundle);
        } else {
            showLoading8("Loading");
        }
        notifyMainActivity();
    }

    /**
     * Without a network connection, a home child is always shown in loading state.
     */
    @Override
    public void bindData4NoNet(@NonNull Bundle nonNetBundle) {
        showLoading8("Loading");
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_home_container;
    }

    @Override
    public String getTagClassName() {
        return (currentFragment == null ? logTag : currentFragment.getTagClassName());
    }

    /**
     * Back on any tab but the first returns to position 0; back on the first tab asks the user to
     * confirm exit.
     */
    @Override
    public void onKeyBack() {
        if (navBar.getCurrentSelectedPosition() != 0) {
            navBar.selectTab(0);
        } else {
            MainHomeHelper.showExitConfirmDialog(getActivity());
        }
    }

    /**
     * Code 58 goes to a cached home child even when another tab is shown; otherwise, or when no
     * home child is cached, the shown child answers.
     */
    @Override
    public int onCallback(int code, int resultCode, Intent data) {
        if (code == 58) {
            for (int i = 0; i < fragmentCache.size(); i++) {
                BaseFragment fragment = fragmentCache.get(fragmentCache.keyAt(i));
                if (fragment instanceof FragmentHome) {
                    return ((FragmentHome)fragment).onCallback(code, resultCode, data);
                }
            }
        }
        return currentFragment.onCallback(code, resultCode, data);
    }

    /**
     * Every global event refreshes the cart badge, whatever its code.
     */
    @Override
    public void doGlobalEvent(short globalEventCode, @NonNull Bundle globalEventBundle) {
        refreshCartBadge();
    }

    @Nullable
    public BaseFragment getCurrentFragment() {
        return currentFragment;
    }

    /**
     * Positions and ids must stay aligned with createFragmentForTab and sendTabEvent, which switch
     * on ids 1 to 5.
     */
    private void initTabs() {
        tabs = new ArrayList<>();

        tabs.add(0,
                new HomeTab(getResources().getString(R.string.home), 1));
        tabs.add(1,
                new HomeTab(getResources().getString(R.string.category), 2));
        tabs.add(2,
                new HomeTab(getResources().getString(R.string.bottom_nav_bar_middle_name), 3));
        tabs.add(3,
                new HomeTab(getResources().getString(R.string.cart), 4));
        tabs.add(4,
                new HomeTab(getResources().getString(R.string.account), 5));
    }

    /**
     * With no classes to clear, only showAppointFragmentByType runs; with classes,
     * showAppointFragmentAndClear evicts those children before switching.
     */
    public void showAppointFragment(HomeContainerResultModel resultEntity) {
        if (resultEntity == null) {
            ToolException.throwIllegalStateExceptionError(logTag, "showAppointFragment4Type == > resultEntity == null");
            return;
        }

        if (resultEntity.getClearInnerFragmentClsArr() == null || resultEntity.getClearInnerFragmentClsArr().length == 0) {
            showAppointFragmentByType(resultEntity);
        } else {
            showAppointFragmentAndClear(resultEntity);
        }
    }

    public void notifyMainActivity(){
        if(getActivity() instanceof MainFragmentActivity){
            ((MainFragmentActivity)getActivity()).handleDeepLinkIntent();
        }
    }

    /**
     * 以loading类型显示首页Fragment
     */
    private void showLoading8(@NonNull String loadingText) {
        FragmentHome fragmentHome = FragmentHome.newInstance(new ContainerCallback());
        HomeAdJumper.bindViewTrace(fragmentHome, 6, loadingText);
        switchFragment(0, fragmentHome);
    }

    /**
     * 按showType切换至对应的tab，showType为0或已在该tab时直接分发结果
     */
    private void showAppointFragmentByType(HomeContainerResultModel resultEntity) {
        // showType 0 keeps the current tab, and the result goes straight to the shown child.
        // Example: showType 4 gives position 3; if the bar is elsewhere, the result is parked in
        // pendingResult and the bar is asked to select position 3, otherwise the result is
        // delivered at once. A showType that matches no tab is only logged.
        int showType = resultEntity.getShowType();
        if (showType == 0) {
            onFragmentResult(resultEntity.getFragmentResultParamsModel());
        } else {
            int position = positionForType(showType);
            if (position < 0) {
                ToolException.printStackTrace(HomeContainerFragment.class, "showAppointFragment4Type == > position < 0 == > showType = " + showType, null);
            } else {
                if (navBar.getCurrentSelectedPosition() != position) {
                    this.pendingResult = resultEntity;
                    navBar.selectTab(position);
                } else {
                    onFragmentResult(resultEntity.getFragmentResultParamsModel());
                }
            }
        }
    }

    /**
     * 清理指定的缓存Fragment后显示目标tab的Fragment
     * 该方法showType==0，则不改变底部导航的tab
     */
    private void showAppointFragmentAndClear(HomeContainerResultModel resultEntity) {
        // The list is checked again because onFragmentResult calls this method directly, bypassing
        // showAppointFragment.
        if (resultEntity.getClearInnerFragmentClsArr() == null || resultEntity.getClearInnerFragmentClsArr().length == 0) {
            showAppointFragmentByType(resultEntity);
        } else {
            boolean isRemovedCurFrag = removeFragments(resultEntity.getClearInnerFragmentClsArr());
            // Clearing currentFragment makes switchFragment skip detaching a fragment that is
            // already removed and drop any pending result.
            if (isRemovedCurFrag) {
                currentFragment = null;
            }

            int position;
            int showType = resultEntity.getShowType();
            if (showType == 0) {
                position = navBar.getCurrentSelectedPosition();
            } else {
                position = positionForType(showType);
            }

            // A showType that matches no tab falls back to the first tab.
            if (position < 0) {
                position = 0;
            }

            // The result is delivered in place only when the tab is unchanged and its child
            // survived; otherwise the target is fetched or created, tagged with the previous view
            // name, and switched to.
            if (navBar.getCurrentSelectedPosition() == position && !isRemovedCurFrag) {
                currentFragment.onFragmentResultFacade(resultEntity.getFragmentResultParamsModel());
            } else {
                BaseFragment targetFragment = getOrCreateFragment(position);
                HomeAdJumper.bindViewTrace(targetFragment, tabs.get(position).getTabId(),
                        resultEntity.getFragmentResultParamsModel().getPreviousViewName());

                // The highlight is moved with the second argument false, and the fragment switch
                // is then made directly here.
                navBar.selectTab(position, false);
                switchFragment(position, targetFragment);
            }
        }
    }

    /**
     * remove cached fragment
     */
    private boolean removeFragments(Class<?>... removeFragmentClsArr) {
        // Returns whether the shown child was among those removed. Each class removes at most one
        // cached child, the first tag match. If no child of that class is cached but the shown
        // child has that tag, the shown child itself is removed, which covers kept classes that
        // are never cached. All removals share one transaction that is committed at the end.
        if (removeFragmentClsArr == null || removeFragmentClsArr.length == 0) {
            return false;
        }

        boolean isRemovedCurFrag = false;
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();

        for (Class<?> fragmentCls : removeFragmentClsArr) {
            BaseFragment fragment = takeCachedFragment(fragmentCls);
            if (fragment != null) {
                ft.remove(fragment);
                // Once set by any class, this flag stays true for the remaining classes.
                isRemovedCurFrag |= fragment.getTagClassName().equals(currentFragment.getTagClassName());
            } else if (currentFragment.getTagClassName().equalsIgnoreCase(tagForClass(fragmentCls))) {
                isRemovedCurFrag = true;
                ft.remove(currentFragment);
            }
        }
        ft.commit();

        return isRemovedCurFrag;
    }

    /**
     * 从fragmentCache中移除并获取fragment
     */
    @Nullable
    private BaseFragment takeCachedFragment(Class<?> fragmentCls) {
        // Compares tags case-insensitively against "Jollychic:" plus the class's simple name. The
        // first match is removed from the cache and returned, and null means no match. Breaking
        // right after the removal keeps the index loop from running over the changed array.
        BaseFragment fragment = null;
        int fragmentKey;

        for (int i = 0; i < fragmentCache.size(); i++) {
            fragmentKey = fragmentCache.keyAt(i);
            fragment = fragmentCache.get(fragmentKey);

            if (fragment.getTagClassName().equalsIgnoreCase(tagForClass(fragmentCls))) {
                fragmentCache.remove(fragmentKey);
                break;
            } else {
                fragment = null;
            }
        }

        return fragment;
    }

    /**
     * Maps a tab id to its bar position by linear search and returns -1 when no tab has that id;
     * for example, id 2 gives 1.
     */
    private int positionForType(int type) {
        for (int i = 0; i < tabs.size(); i++) {
            if (type == tabs.get(i).getTabId()) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 处理fragment的切换
     */
    private void switchFragment(int tabId, BaseFragment targetFragment) {
        // A null target, as created for an unknown tab id, leaves everything unchanged.
        if (targetFragment == null)
            return;

        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        detachCurrentFragment(ft);
        attachFragment(ft, targetFragment, tabId);

        // This must run before cacheFragment and before currentFragment is replaced, because it
        // needs the outgoing child and must know whether the target was already cached.
        dispatchPendingResult(tabId, targetFragment);

        cacheFragment(tabId, targetFragment);
        currentFragment = targetFragment;
        ft.commit();
    }

    /**
     * 向已缓存的目标Fragment分发结果，有待处理的结果时使用其参数
     */
    private void dispatchPendingResult(int tabId, BaseFragment targetFragment) {
        // A result is built only when a cached tab is revisited from a shown child. By default it
        // carries the outgoing child's request code and page code with flag 2021; a parked
        // pendingResult replaces those with its own codes and flag. A first visit, or having no
        // outgoing child, drops pendingResult.
        if (currentFragment != null && !isTabNotCached(tabId)) {
            if (!FragmentUtils.isFragmentInvalid((Fragment) targetFragment)) {
                int requestCode = currentFragment.getRequestPageCode();
                int responseCode = currentFragment.getPageCode();
                int flag = 2021;
                if (pendingResult != null) {
                    requestCode = pendingResult.getFragmentResultParamsModel().getRequestCode();
                    responseCode = pendingResult.getFragmentResultParamsModel().getResponseCode();
                    flag = pendingResult.getFragmentResultParamsModel().getFlag();
                    pendingResult = null;
                }

                // The outgoing child's view name and its back bundle, read through getBackBundle,
                // become the origin and payload of the result.
                String previousViewName = TraceModelHelper.getViewNameOrPlaceholder(currentFragment.getViewTraceModel());
                FragmentResultParamsModel fragmentResultParamsModel = new FragmentResultParamsModel(previousViewName);
                fragmentResultParamsModel.setRequestCode(requestCode).
                        setResponseCode(responseCode).
                        setFlag(flag).
                        setResult(getBackBundle());
                targetFragment.onFragmentResultFacade(fragmentResultParamsModel);
            }
        } else {
            pendingResult = null;
        }
    }

    /**
     * Only non-kept children are cached, and only into an empty slot, so an existing entry is
     * never replaced.
     */
    private void cacheFragment(int tabId, BaseFragment targetFragment) {
        if (!isKeptFragment(targetFragment) && isTabNotCached(tabId)) {
            fragmentCache.put(tabId, targetFragment);
        }
    }

    /**
     * Children of kept classes are removed outright and rebuilt on return; other children are
     * paused and hidden so they can be shown again from the cache.
     */
    private void detachCurrentFragment(FragmentTransaction ft) {
        if (currentFragment != null) {
            if (isKeptFragment(currentFragment)) {
                ft.remove(currentFragment);
            } else {
                currentFragment.onPauseActiveFacade();
                ft.hide(currentFragment);
            }
        }
    }

    /**
     * A kept-class child, or a child for an empty slot, is added fresh and receives the outgoing
     * child's request code; a cached child is only shown.
     */
    private void attachFragment(FragmentTransaction ft, BaseFragment targetFragment, int tabId) {
        if (isKeptFragment(targetFragment) || isTabNotCached(tabId)) {
            MainHomeHelper.passRequestCodeArgument(currentFragment, targetFragment);
            ft.add(R.id.fl_home_container, targetFragment);
        } else {
            ft.show(targetFragment);
        }
    }

    /**
     * Matches by exact tag, unlike the case-insensitive checks in the eviction helpers.
     */
    private boolean isKeptFragment(BaseFragment targetFragment) {
        boolean isKeptFragment = false;
        for (Class<?> fragmentCls : keptFragmentClasses()) {
            if (targetFragment.getTagClassName().equals(tagForClass(fragmentCls))) {
                 isKeptFragment = true;
                 break;
            }
        }
        return isKeptFragment;
    }

    /**
     * Each child gets its own ContainerCallback; ids outside 1 to 5 give null.
     */
    private BaseFragment createFragmentForTab(int tabId) {
        BaseFragment fragment = null;
        switch (tabId) {
            case 1:
                fragment = FragmentHome.newInstance(new ContainerCallback());
                break;
            case 2:
                fragment = FragmentHomeCategories.newInstance(new ContainerCallback());
                break;
            case 3:
                fragment = FragmentWishContainer.newInstance(new ContainerCallback());
                break;
            case 4:
                fragment = FragmentShoppingBag.newInstanceFromSale(new ContainerCallback());
                break;
            case 5:
                fragment = FragmentMyAccount.newInstance(new ContainerCallback());
                break;
            default:
                break;
        }
        return fragment;
    }

    /**
     * The position keys the cache, while creating a fragment needs the tab id stored at that
     * position.
     */
    private BaseFragment getOrCreateFragment(int position) {
        BaseFragment targetFragment = getCachedFragment(position);
        if (targetFragment == null) {
            targetFragment = createFragmentForTab(tabs.get(position).getTabId());
        }
        return targetFragment;
    }

    private void selectTab(int position) {
        // The switch proceeds only while the dialog manager's current fragment is resumed;
        // otherwise the refused change is sent to GA with both objects. The steps run in order:
        // fetch or create the child, log the click, bind the trace with the previous screen name,
        // then switch.
        BaseFragment curFragment = DialogManager.getInstance().getBaseFragment();
        if (curFragment != null && curFragment.isResumed()) {
            BaseFragment targetFragment = getOrCreateFragment(position);
            sendTabEvent(tabs.get(position).getTabId());

            HomeAdJumper.bindViewTrace(targetFragment, tabs.get(position).getTabId(), curFragment.getTagGAScreenName());

            switchFragment(position, targetFragment);
        } else {
            ToolsGA.sendEvent("Test", "HomeContainerChangeError", "curFrg : " + curFragment + ", this : " + this);
        }
    }

    private void sendTabEvent(int tabId) {
        // The trace model, with its view name set to "Home", goes with the click event; ids
        // outside 1 to 5 send nothing.
        ViewTraceModel viewTraceModel = TraceModelHelper.copyViewTraceModel2(getViewTraceModel());
        viewTraceModel.setViewName("Home");

        switch (tabId) {
            case 1:
                sendCountlyEvent("home_click", viewTraceModel);
                break;
            case 2:
                sendCountlyEvent("categories_click", viewTraceModel);
                break;
            case 3:
                sendCountlyEvent("trending_click", viewTraceModel);
                break;
            case 4:
                sendCountlyEvent("bag_click", viewTraceModel);
                break;
            case 5:
                sendCountlyEvent("myaccount_click", viewTraceModel);
                break;
            default:
                break;
        }
    }

    private BaseFragment getCachedFragment(int position) {
        return fragmentCache.get(position);
    }

    /**
     * Tags built here must match what children return from getTagClassName, or cache lookups and
     * eviction will not find them.
     */
    private String tagForClass(Class<?> fragmentCls) {
        return "Jollychic:" + fragmentCls.getSimpleName();
    }

    /**
     * Children of these classes are removed rather than hidden when the user leaves them and are
     * never cached, so each visit builds a new instance.
     */
    private Class<?>[] keptFragmentClasses() {
        return new Class<?>[]{FragmentMyAccount.class, FragmentHomeCategories.class};
    }

    private boolean isTabNotCached(int tabId) {
        return getCachedFragment(tabId) == null;
    }

    /**
     * Handed to each child so it can push a fragment for result through this container, open a
     * deep link, or ask whether it is the shown child.
     */
    public class ContainerCallback extends ContainerCallbackBase {

        public void pushFragment(BaseFragment targetFragment) {
            pushFragmentForResult(targetFragment);
        }

        public void openDeepLink(String deepLink) {
            HomeContainerFragment.this.openDeepLink(deepLink);
        }

        public boolean isCurrentContainer(BaseFragment baseFragment) {
            return HomeContainerFragment.this.isCurrentContainer(baseFragment);
        }
    }

    private void pushFragmentForResult(BaseFragment targetFragment) {
        addBackFragmentForResult(this, targetFragment);
    }

    /**
     * Null or empty links are ignored.
     */
    private void openDeepLink(String deepLink) {
        if (!TextUtils.isEmpty(deepLink)) {
            DeepLinkManager.getInstance().processDeepLink4AppInner(this, deepLink);
        }
    }

    /**
     * 该方法用于判断是否是当前Fragment
     */
    private boolean isCurrentContainer(BaseFragment targetFragment) {
        // True only when the activity's current fragment is a HomeContainerFragment and the given
        // fragment is this container's shown child.
        return targetFragment != null && getCurrFragment() != null
                && currentFragment != null
                && getCurrFragment() instanceof HomeContainerFragment && currentFragment == targetFragment;
    }

    private abstract class ContainerCallbackBase {}

    /**
     * Position 3 is the cart tab in initTabs; only that tab's badge number is redrawn.
     */
    private void refreshCartBadge() {
        BottomNavigationTab bottomNavigationTab = (BottomNavigationTab) navBar.getTabList().get(3);
        bottomNavigationTab.showNumViewContent();
    }

}
