/*
 * Presenter that loads the home category menus. It holds the first-level menu list and caches
 * child menus in a SparseArray keyed by first-level menu id. Requests go out through
 * executeUseCase, and replies return in onResultOk by use case tag. Each handler stores the result
 * and pushes it to the NavMenuView taken from getView().getSub(). childNavMenuCache is only
 * created in setData, so setData has to run before any handler, refreshContent or selectNavMenu
 * touches the cache. getData and setData carry this state across view recreation.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.util.SparseArray;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.api.SearchService;
import com.selritix.jollychic.api.UploadApi;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.common.factory.RequestFactory;
import com.selritix.jollychic.request.homecategory.FirstNavMenuListRequest;
import com.selritix.jollychic.request.homecategory.HomeCategoryCacheLoader;
import com.selritix.jollychic.request.homecategory.NavMenuListRequest;
import com.selritix.jollychic.sale.search.request.HotSearchRequest;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuListModel;
import com.selritix.jollychic.ui.sale.homecategory.model.FirstNavMenuModel;
import com.selritix.jollychic.ui.sale.homecategory.model.HomeCategoryDataModel;
import com.selritix.jollychic.ui.sale.homecategory.model.NavMenuListModel;
import com.selritix.jollychic.ui.sale.search.model.HotSearchModel;

import java.util.List;

/**
 * 首页分类列表
 */
public class HomeCategoryPresenter extends BasePresenter implements HomeCategoryContract.HomeCategoryView {

    /**
     * Null until a first-level menu is loaded or restored.
     */
    private FirstNavMenuListModel firstNavMenuList;//一级菜单
    /**
     * Keyed by each child list's parent id, which is the first-level menu id.
     */
    private SparseArray<NavMenuListModel> childNavMenuCache;//二级菜单缓存
    /**
     * Set once the default menu's children have been written to disk, so that write happens at
     * most once per presenter.
     */
    private boolean childInitialized;

    public HomeCategoryPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asView();
    }

    public HomeCategoryContract.HomeCategoryView asView() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        boolean isHandled = true;
        // Tags: 102 is the combined first and child result, 103 is child menus, 104 is the
        // first-level menu, and 127 is the hot search.
        switch (result.getUseCaseTag()) {
            case 102:
                onFirstAndChildNavLoaded((Pair<FirstNavMenuListModel, NavMenuListModel>)result.getResult());
                break;
            //Child nav menu...
            case 103:
                onChildNavMenuLoaded((NavMenuListModel)result.getResult());
                break;
            //First nav menu...
            case 104:
                onFirstNavMenuLoaded((FirstNavMenuListModel)result.getResult());
                break;
            case 127:
                onHotSearchLoaded(result);
                break;
            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        boolean isHandled = true;
        switch (result.getUseCaseTag()) {
            case 102:
            case 103:
            case 104:
            case 127:
                break;
            default:
                isHandled = false;
                break;
        }
        return isHandled;
    }

    @Override
    public void setData(@Nullable HomeCategoryDataModel data) {
        if (data != null) {
            firstNavMenuList = data.getFirstNavMenuListModel();
            childNavMenuCache = data.getChildNavMenuListModel();
        }
        if (childNavMenuCache == null) {
            childNavMenuCache = new SparseArray<>();
        }
    }

    @Override
    public void refreshContent() {
        // With no first-level menu held, it runs HomeCategoryCacheLoader and requests the menu
        // instead of redrawing. Otherwise it re-shows the stored menu and the cached child list
        // for the selected position. That child list may be null if nothing was cached.
        FirstNavMenuListModel firstNavMenuList = this.firstNavMenuList;
        if (firstNavMenuList == null || ListUtils.isEmpty(firstNavMenuList.getNavMenuList())) {
            clearCache();
            loadFirstNavFromLocal();
            return;
        }
        ((HomeCategoryContract.NavMenuView) getView().getSub()).showFirstNavMenu(firstNavMenuList);
        //Get current selected first nav position...
        int position = getSelectedFirstPosition();
        List<FirstNavMenuModel> navMenuList = firstNavMenuList.getNavMenuList();
        if (!ListUtils.isNotEmpty(navMenuList)) {
            return;
        }
        // An out-of-range selection leaves the first-level menu shown with no child list pushed.
        if (position < 0 || position >= navMenuList.size()) {
            return;
        }
        int currentFirstNavId = navMenuList.get(position).getId();
        NavMenuListModel childNavMenuList = childNavMenuCache.get(currentFirstNavId);
        ((HomeCategoryContract.NavMenuView) getView().getSub()).showChildNavMenu(childNavMenuList);
    }

    @Override
    public void loadSearchHint() {
        // Shows the stored default word at once; a hot search reply can replace it later.
        String defaultLabel = UserPreferences.getInstance().getDefaultHotSearchWord();
        ((HomeCategoryContract.NavMenuView) getView().getSub()).showSearchLabel(defaultLabel);
    }

    @Override
    public void loadFirstNavMenus() {
        // Starts the hot search request and the first-level menu request together; both replies
        // arrive through onResultOk.
        SearchService searchService = RepositoryProvider.getCategoryRepository();
        executeUseCase(new HotSearchRequest(createUseCaseBundle(), searchService));
        loadFirstNavFromLocal();
    }

    public void loadChildNavMenu(int firstMenuId) {
        UploadApi categoryRepository = RepositoryProvider.getLanguageRepository();
        // The params carry only the first-level id, and the reply's parent id later keys the
        // cache.
        NavMenuListRequest.NavMenuListParams requestParam = new NavMenuListRequest.NavMenuListParams(firstMenuId);
        executeUseCase(new NavMenuListRequest(createUseCaseBundle(), categoryRepository), requestParam);
    }

    private void loadFirstNavFromLocal() {
        UploadApi uploadApi = RepositoryProvider.getLanguageRepository();
        FirstNavMenuListRequest.FirstNavMenuListParams params;
        params = new FirstNavMenuListRequest.FirstNavMenuListParams(UserPreferences.getInstance().getLanguage());
        executeUseCase(new FirstNavMenuListRequest(createUseCaseBundle(), uploadApi), params);
    }

    private void onFirstAndChildNavLoaded(Pair<FirstNavMenuListModel, NavMenuListModel> pairNavMenu) {
        // Skipped when a non-empty first-level menu is already held, so the combined result only
        // fills an empty screen. Its child list is used only while the cache is empty.
        if (firstNavMenuList != null && !ListUtils.isEmpty(firstNavMenuList.getNavMenuList())) {
            return;
        }
        FirstNavMenuListModel firstNavMenu = pairNavMenu.first;
        if (firstNavMenu == null) {
            return;
        }
        saveFirstNavMenu(firstNavMenu);
        ((HomeCategoryContract.NavMenuView) getView().getSub()).showFirstNavMenu(firstNavMenu);
        NavMenuListModel childNavMenu = pairNavMenu.second;
        if (childNavMenu != null && childNavMenuCache.size() == 0) {
            saveChildNavMenu(childNavMenu);
            ((HomeCategoryContract.NavMenuView) getView().getSub()).showChildNavMenu(childNavMenu);
        }
    }

    private void onFirstNavMenuLoaded(FirstNavMenuListModel result) {
        // Replies that are not server-OK are dropped without any change of state.
        if (!result.isServerDataOk()) {
            return;
        }
        //Save...
        saveFirstNavMenu(result);
        //Show first nav menu...
        ((HomeCategoryContract.NavMenuView) getView().getSub()).showFirstNavMenu(result);
        //Request second menu...
        int position = getSelectedFirstPosition();
        List<FirstNavMenuModel> firstNavList = result.getNavMenuList();
        if (position >= 0 && position < firstNavList.size()) {
            loadChildNavMenu(firstNavList.get(position).getId());
        }
        //Cache first nav...
        cacheFirstNavMenu(result);
    }

    private void saveFirstNavMenu(FirstNavMenuListModel firstNavMenu) {
        firstNavMenuList = firstNavMenu;
    }

    private void onChildNavMenuLoaded(NavMenuListModel result) {
        if (!result.isServerDataOk()) {
            return;
        }
        //Save...
        FirstNavMenuListModel firstNavMenuList = this.firstNavMenuList;
        saveChildNavMenu(result);
        //Show data...
        ((HomeCategoryContract.NavMenuView) getView().getSub()).showChildNavMenu(result);
        //Cache...
        if (!childInitialized && firstNavMenuList != null && ListUtils.isNotEmpty(firstNavMenuList.getNavMenuList())) {
            // Only the default menu's child list, the one under the first id, is written to disk,
            // and only once. With ids [10, 20], a reply for parent 20 is shown and kept in memory
            // only. A reply for 10 is cached to disk and sets childInitialized.
            int defaultId = ((FirstNavMenuModel) firstNavMenuList.getNavMenuList().get(0)).getId();
            if (result.getParentId() == defaultId) {
                childInitialized = true;
                cacheChildNavMenu(result);
            }
        }
    }

    private void saveChildNavMenu(NavMenuListModel childNavMenu) {
        // put replaces any earlier entry for the same parent id, so the newest reply wins.
        childNavMenuCache.put(childNavMenu.getParentId(), childNavMenu);
    }

    @Override
    public void selectNavMenu(int firstNavId) {
        NavMenuListModel childNavMenu = childNavMenuCache.get(firstNavId);
        if (childNavMenu != null) {
            ((HomeCategoryContract.NavMenuView) getView().getSub()).showChildNavMenu(childNavMenu);
        }
        loadChildNavMenu(firstNavId);
    }

    private int getSelectedFirstPosition() {
        return ((HomeCategoryContract.NavMenuView) getView().getSub()).getCurrentFirstNavPosition();
    }

    private void clearCache() {
        executeUseCase(new HomeCategoryCacheLoader(createUseCaseBundle(), CacheDaoManager.getInstance()));
    }

    @NonNull
    @Override
    public HomeCategoryDataModel getData() {
        HomeCategoryDataModel data = new HomeCategoryDataModel();
        data.setFirstNavMenuListModel(this.firstNavMenuList);
        data.setChildNavMenuListModel(this.childNavMenuCache);
        return data;
    }

    private void cacheFirstNavMenu(FirstNavMenuListModel result) {
        executeUseCase(RequestFactory.createCacheWriter("key_cache_home_category_first_nav_menu", result));
    }

    private void cacheChildNavMenu(NavMenuListModel result) {
        executeUseCase(RequestFactory.createCacheWriter("key_cache_home_category_child_nav_menu", result));
    }


    private void onHotSearchLoaded(ResultOkModel resultOk) {
        // A server-OK reply replaces the default label shown by loadSearchHint.
        HotSearchModel result = (HotSearchModel)resultOk.getResult();
        if (!result.isServerDataOk()) {
            return;
        }
        ((HomeCategoryContract.NavMenuView) getView().getSub()).showSearchLabel(result.getDefaultLabel());
    }


}
