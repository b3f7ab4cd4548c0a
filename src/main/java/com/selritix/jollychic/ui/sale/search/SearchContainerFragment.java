/*
 * Hosts the search screens as child fragments in R.id.fl_search_container, keyed by an int page id
 * (0 for the search page, 1 for the result page in createFragment). Each created child is kept in
 * a SparseArray, and a page switch hides the current child and adds or shows the target inside one
 * transaction. Page code, screen name, trace model, class tag, back key and pause/restart calls
 * forward to the shown child, with fixed fallbacks while none is shown. Children drive navigation
 * through a ContainerCallback. initVariable must run before bindData, because the cache is created
 * there.
 */
package com.selritix.jollychic.ui.sale.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentTransaction;
import android.util.SparseArray;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager;
import com.selritix.jollychic.ui.other.func.dialog.ViewTraceUtil;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.main.MainHomeHelper;
import com.selritix.jollychic.ui.sale.search.model.SearchTypeModel;
import com.selritix.jollychic.ui.sale.search.result.FragmentSearchResult;

import ly.count.android.sdk.model.ViewTraceModel;

public class SearchContainerFragment extends BaseFragment {

    /**
     * Returned as the class tag while no child is shown.
     */
    public static final String LOG_TAG = "Jollychic:" + SearchContainerFragment.class.getSimpleName();

    /**
     * Read from the arguments under "key_part_search" and handed to children through
     * ContainerCallback.getSearchTypeModel.
     */
    private SearchTypeModel searchType;

    /**
     * Keyed by page id. Having an entry means the fragment was already added to the child manager,
     * so later switches only show it.
     */
    private SparseArray<BaseFragment> cachedFragments;

    /**
     * Null until the first bindData or bindData4NoNet call puts the search page in place.
     */
    private BaseFragment currentFragment;

    /**
     * Set just before the very first switch so that switchFragment gives the first child this
     * container's own trace model rather than passing it on from a previous page.
     */
    private boolean firstLoad;

    public static SearchContainerFragment newInstance() {

        // Type 0 with no search id, the value isDefaultType in SearchUtils treats as the default
        // search.
        return newInstanceWithType(0, null);
    }

    public static SearchContainerFragment newInstanceWithType(int type, String searchId) {

        SearchContainerFragment fragment = new SearchContainerFragment();
        Bundle bundle = new Bundle();
        SearchTypeModel typeModel = new SearchTypeModel();
        typeModel.setSearchType(type);
        typeModel.setSearchId(searchId);
        // Stored under the same key that initVariable reads back.
        bundle.putParcelable("key_part_search", typeModel);
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {

    }

    @Override
    protected void onPauseActive() {

        if (currentFragment != null) {
            currentFragment.onPauseActiveFacade();
        }
    }

    @Override
    public void onRestart() {

        if (currentFragment != null) {
            currentFragment.onRestart();
        }
    }

    @Override
    public short getPageCode() {

        // Falls back to the fixed code 54 while no child exists.
        return currentFragment == null ? (short) 54 : currentFragment.getPageCode();
    }

    @Override
    public String getTagGAScreenName() {

        return currentFragment == null ? "Search" : currentFragment.getTagGAScreenName();
    }

    @Override
    public ViewTraceModel getViewTraceModel() {

        return currentFragment == null ? super.getViewTraceModel() : currentFragment.getViewTraceModel();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {

        // The cache is created here, so showFragment and every cache lookup depend on this having
        // run first.
        searchType = savedInstanceState.getParcelable("key_part_search");
        cachedFragments = new SparseArray<>();
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {

        // Once a child exists, a rebind is forwarded to it instead of creating a second search
        // page.
        if (currentFragment != null) {
            currentFragment.bindData(savedInstanceState);
            return;
        }

        firstLoad = true;
        showFragment(0,
                FragmentSearch.newInstance(new ContainerCallback()));
    }

    @Override
    public void bindData4NoNet(@NonNull Bundle savedInstanceState) {

        if (currentFragment != null) {
            currentFragment.bindData4NoNet(savedInstanceState);
            return;
        }

        firstLoad = true;
        showFragment(0,
                FragmentSearch.newInstance(new ContainerCallback()));
    }

    /**
     * The order matters: switchFragment and addOrShowFragment check the cache before cacheFragment
     * fills it, and dispatchResult reads the outgoing child before currentFragment is replaced.
     * For example, opening page 1 for the first time passes the arguments along, adds it, skips
     * the result and caches it. Returning to page 0 then shows the cached search page and delivers
     * a result built from page 1.
     */
    private void showFragment(int id, BaseFragment fragment) {

        if (fragment == null) {
            return;
        }

        switchFragment(id, currentFragment, fragment);

        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // The outgoing child is paused and hidden, not removed, so its state survives for a later
        // show.
        hideCurrentFragment(transaction);
        addOrShowFragment(transaction, fragment, id);
        dispatchResult(id, fragment);
        cacheFragment(id, fragment);
        currentFragment = fragment;
        transaction.commit();
    }

    /**
     * With no current child, this container acts as the source page. Arguments are only written
     * the first time an id is shown, because a cached fragment has already received them.
     */
    private void switchFragment(int fid, BaseFragment current, BaseFragment fragment) {

        if (current == null) {
            current = this;
        }

        if (!isNotCached(fid)) {
            return;
        }

        MainHomeHelper.passRequestCodeArgument(current, fragment);

        if (firstLoad) {
            // This relies on the new fragment already carrying an arguments bundle, since
            // getArguments() is dereferenced directly.
            fragment.getArguments().putParcelable("key_view_trace_model",
                    getViewTraceModel());
            firstLoad = false;
        } else {
            ViewTraceUtil.passViewTraceToNext(current, fragment);
        }
    }

    private void hideCurrentFragment(FragmentTransaction transaction) {

        if (currentFragment != null) {
            currentFragment.onPauseActiveFacade();
            transaction.hide(currentFragment);
        }
    }

    /**
     * Add is used only the first time, because adding an already added fragment again would fail
     * in the fragment manager.
     */
    private void addOrShowFragment(FragmentTransaction transaction, BaseFragment fragment, int id) {

        if (isNotCached(id)) {
            transaction.add(R.id.fl_search_container, fragment);
        } else {
            transaction.show(fragment);
        }
    }

    /**
     * A cached id is never overwritten, so the first instance stays for the container's lifetime.
     */
    private void cacheFragment(int id, BaseFragment fragment) {

        if (isNotCached(id)) {
            cachedFragments.put(id, fragment);
        }
    }

    private BaseFragment getCachedFragment(int id) {

        return cachedFragments.get(id);
    }

    private boolean isNotCached(int id) {

        return cachedFragments.get(id) == null;
    }

    /**
     * A result is delivered only when returning to an already cached page from a shown one. A
     * brand new page gets no result.
     */
    private void dispatchResult(int requestId, BaseFragment fragment) {

        if (currentFragment == null || isNotCached(requestId)) {
            return;
        }

        String viewName = TraceModelHelper.getViewNameOrPlaceholder(currentFragment.getViewTraceModel());
        short requestCode = currentFragment.getRequestPageCode();
        short responseCode = currentFragment.getPageCode();

        FragmentResultParamsModel paramsModel =
                new FragmentResultParamsModel(viewName);
        // The response code is the outgoing page's own page code, and the flag is the fixed value
        // 2029. The payload is the outgoing child's back bundle.
        paramsModel
                .setRequestCode(requestCode)
                .setResponseCode(responseCode)
                .setFlag(2029)
                .setResult(currentFragment.getBackBundle());
        fragment.onFragmentResultFacade(paramsModel);
    }

    /**
     * Ids other than 0 and 1 yield null, which showFragment silently ignores. The result page
     * receives the container's own request page code.
     */
    private BaseFragment createFragment(int id,String arg) {

        BaseFragment fragment = null;
        switch (id) {
            case 0:
                fragment = FragmentSearch.newInstance(new ContainerCallback());
                break;
            case 1:
                fragment = FragmentSearchResult.newInstance(arg, new ContainerCallback(), getRequestPageCode());
                break;
            default:
                break;
        }

        return fragment;
    }

    @Override
    public int getContainerViewResId() {

        return R.layout.fragment_search_container;
    }

    @Override
    public boolean isContainerView() {

        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Activity results go straight to the shown child.
        currentFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel paramsModel) {

        currentFragment.onFragmentResultFacade(paramsModel);
    }

    @Override
    public String getTagClassName() {

        return currentFragment == null ? LOG_TAG : currentFragment.getTagClassName();
    }

    /**
     * Commits with state loss allowed because it also runs from onDestroy and goBack, when the
     * instance state may already be saved.
     */
    private void removeAllFragments() {

        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        for (int i = 0; i < cachedFragments.size(); i++) {
            fragmentTransaction.remove(cachedFragments.get(i));
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Adds the fragment as a back-stack page with this container as the requester, through the
     * base class.
     */
    private void pushBackFragment(BaseFragment fragment) {

        addBackFragmentForResult(this, fragment);
    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {

        // Children are removed before the base teardown.
        removeAllFragments();
        super.onDestroy();
    }

    @Override
    public void onKeyBack() {

        // Back presses are ignored when no child is shown or the child is no longer attached to an
        // activity.
        if (currentFragment == null || currentFragment.getActivity() == null) {
            return;
        }

        currentFragment.onKeyBack();
    }

    private abstract class SearchContainerBase {

    }

    /**
     * An inner class bound to this container instance, so each callback method acts on the
     * container that created it.
     */
    public class ContainerCallback extends SearchContainerBase {

        public ContainerCallback() {
            super();
        }

        public void openPage(int id,String arg) {

            // A cached page is reused as is, so arg only matters on first creation. For example,
            // openPage(1, "dress") creates the result page with "dress", and a later openPage(1,
            // "shoes") just shows that same fragment again.
            BaseFragment cache = getCachedFragment(id);
            BaseFragment fragment = cache == null ? createFragment(id,arg) : cache;

            showFragment(id, fragment);
        }

        public void goBack() {

            // Children are cleared before the container's own back handling runs.
            removeAllFragments();

            processBack();
        }

        public void addBackFragment(BaseFragment fragment) {

            pushBackFragment(fragment);
        }

        public void processDeepLink(String deepLink) {

            // The container, not the child, is passed as the page that handles the deep link.
            DeepLinkManager.getInstance().processDeepLink4AppInner(SearchContainerFragment.this, deepLink);
        }

        @NonNull
        public SearchTypeModel getSearchTypeModel() {

            return searchType;
        }
    }
}
