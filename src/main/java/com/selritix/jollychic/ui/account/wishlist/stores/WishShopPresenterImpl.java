/*
 * Loads the user's wish-listed shops page by page, tracks which store ids are selected for
 * deletion, and sends a delete request for them. Requests go out through executeUseCase, and
 * results come back through onResultOk or onResultError, which tell the two requests apart by
 * use-case tag and then update the view. The selection list and the page number are shared between
 * the user actions and those handlers, and the view's shop list is edited in place.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.api.WishlistService;
import com.selritix.jollychic.domain.usecase.account.wishlist.DefaultRemoteRequest;
import com.selritix.jollychic.domain.usecase.account.wishlist.WishShopsListRequest;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopsListModel;

import java.util.ArrayList;
import java.util.List;

public class WishShopPresenterImpl extends BasePresenter implements WishShopContract.WishShopPresenter {

    /**
     * Lazily created, it holds store ids rather than positions and is cleared after a successful
     * delete or on uncheck-all.
     */
    private List<String> selectedStoreIds;
    /**
     * Page last requested: load-more raises it before the request and a failed load-more lowers it
     * again, so the next try asks for the same page.
     */
    private int pageNumber = 1;

    public WishShopPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public WishShopContract.WishShopPresenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Both spinners are stopped for every result, whatever its tag, and any result ends the
        // first visit.
        WishShopContract.WishShopView wishShopView = (WishShopContract.WishShopView)getView().getSub();
        wishShopView.resetRefreshing();
        wishShopView.hideLoading();
        if(wishShopView.isFirstVisitNet2()){
            wishShopView.setFirstVisitNet(false);
        }
        boolean handled = true;
        // Tag 308 comes from the delete request and 310 from the list request, and any other tag
        // is reported as not handled.
        switch (resultOkModel.getUseCaseTag()) {
            case 308:
                handleDeleteResult(resultOkModel);
                break;
            case 310:
                handleLoadResult(resultOkModel);
                break;
            default:
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        WishShopContract.WishShopView wishShopView = (WishShopContract.WishShopView)getView().getSub();
        wishShopView.resetRefreshing();
        wishShopView.hideLoading();
        boolean handled = true;
        // On the first visit, every error from either request shows the first-visit error screen
        // instead of the per-request ones.
        if (wishShopView.isFirstVisitNet2()) {
            wishShopView.setFirstVisitNet(false);
            wishShopView.showFirstVisitError();
        } else {
            switch (resultErrorModel.getUseCaseTag()) {
                case 310:
                    // Example: pages 1 and 2 are shown and load-more asks for page 3, which fails.
                    // pageNumber drops back to 2, so the next load-more requests 3 again.
                    if (wishShopView.isLoadingMore()) {
                        pageNumber--;
                        wishShopView.showLoadMoreError();
                    } else {
                        wishShopView.showLoadError();
                    }
                    break;
                // A failed delete leaves the list and the selection as they were.
                case 308:
                    break;
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    @Override
    public List<String> getSelectedStoreIds() {
        // Created on first use so that callers always get a non-null list, even before any toggle.
        if(selectedStoreIds == null){
            selectedStoreIds = new ArrayList<>();
        }
        return selectedStoreIds;
    }

    @Override
    public void toggleStore(String storeId) {
        if(selectedStoreIds == null){
            selectedStoreIds = new ArrayList<>();
        }
        WishStoreListUtils.toggleSelection(selectedStoreIds, storeId);
        List<WishShopModel> wishShopModels = ((WishShopContract.WishShopView)getView().getSub()).getShopList();
        WishShopContract.WishShopView wishShopView = ((WishShopContract.WishShopView)getView().getSub());
        // Check-all follows whether the count of selected ids equals the count of shown shops:
        // with 3 shops, 3 ids check it and 2 uncheck it. The bottom bar shows only while at least
        // one id is selected.
        if(wishShopModels.size() == selectedStoreIds.size()){
            wishShopView.setCheckAll(true);
        }else{
            wishShopView.setCheckAll(false);
        }
        if(!selectedStoreIds.isEmpty()){
            wishShopView.setBottomOptVisible(true);
        }else{
            wishShopView.setBottomOptVisible(false);
        }
    }

    @Override
    public void toggleCheckAll() {
        WishShopContract.WishShopView wishShopView = ((WishShopContract.WishShopView)getView().getSub());
        // The box's current state decides the direction: checked clears the whole selection, and
        // unchecked selects every shop in the list.
        boolean checked = wishShopView.isAllChecked();
        List<WishShopModel> wishShopModels = wishShopView.getShopList();
        if(checked){
            wishShopView.setCheckAll(false);
            if (ListUtils.isNotEmpty(selectedStoreIds)) {
                selectedStoreIds.clear();
            }
            wishShopView.setBottomOptVisible(false);
        }else{
            wishShopView.setCheckAll(true);
            if(selectedStoreIds == null){
                selectedStoreIds = new ArrayList<>();
            }
            // Cleared before refilling so that ids selected earlier are not added twice.
            selectedStoreIds.clear();
            for (WishShopModel model: wishShopModels) {
                selectedStoreIds.add(model.getStoreId());
            }
            wishShopView.setBottomOptVisible(true);
        }
        wishShopView.refreshBottomOpt();
    }

    @Override
    public void loadWishShops() {
        WishShopContract.WishShopView wishShopView = ((WishShopContract.WishShopView)getView().getSub());
        // Logged-out users get the login prompt and no request is sent, so pageNumber stays
        // unchanged.
        if(!UserSecurityManager.getInstance().isLogin()){
            wishShopView.hideLoading();
            wishShopView.resetRefreshing();
            wishShopView.showLoginPrompt();
            return;
        }
        // Only the first visit shows the loading indicator here.
        if(wishShopView.isFirstVisitNet2()){
            wishShopView.showLoading();
        }
        // Load-more asks for the next page, and anything else is a refresh that restarts at page
        // 1.
        if(wishShopView.isLoadingMore()){
            pageNumber++;
        }else{
            pageNumber = 1;
        }
        WishlistService currencyService = RepositoryProvider.getCurrencyRepository();
        executeUseCase(new WishShopsListRequest(createUseCaseBundle(), currencyService), new WishShopsListRequest.WishShopsListParams(pageNumber));
    }

    @Override
    public void deleteSelected() {
        WishShopContract.WishShopView wishShopView = ((WishShopContract.WishShopView)getView().getSub());
        // Loading is shown before the check, and an empty or null selection joins to an empty
        // string, in which case no request is sent.
        wishShopView.showLoading();
        String joinId = WishStoreListUtils.joinIds(selectedStoreIds);
        if(!TextUtils.isEmpty(joinId)){
            WishlistService currencyService = RepositoryProvider.getCurrencyRepository();
            executeUseCase(new DefaultRemoteRequest(createUseCaseBundle(), currencyService), new DefaultRemoteRequest.DefaultRemoteParams(joinId, 2));
        }
    }

    private void handleDeleteResult(ResultOkModel resultOkModel) {
        // Only a delete the server reports as ok touches the list.
        DefaultRemoteModel model = (DefaultRemoteModel)resultOkModel.getResult();
        if(model.isServerDataOk()){
            WishShopContract.WishShopView wishShopView = ((WishShopContract.WishShopView)getView().getSub());
            List<WishShopModel> shops = wishShopView.getShopList();
            // Removes each selected shop from the view's list and then empties the selection.
            WishStoreListUtils.removeSelectedShops(shops, selectedStoreIds);
            wishShopView.setEditable(false);
            wishShopView.showDeleteToast();
            wishShopView.updateSelectionCount();
            wishShopView.notifyListChanged();
            // When the last shop is gone, the empty view is shown and paging stops.
            if(shops.isEmpty()) {
                wishShopView.showEmptyView();
                wishShopView.setHasMore(false);
            }
        }
    }

    private void handleLoadResult(ResultOkModel okModel) {
        WishShopsListModel wishShopsListModel = (WishShopsListModel)okModel.getResult();
        WishShopContract.WishShopView wishShopView = ((WishShopContract.WishShopView)getView().getSub());
        if(wishShopsListModel.isServerDataOk()){
            List<WishShopModel> tempList = wishShopsListModel.getWishShopsListModel();
            // An empty page on an empty screen shows the empty view and returns before any change
            // to the list or to paging.
            if(ListUtils.isEmpty(tempList) && ListUtils.isEmpty(wishShopView.getShopList())){
                wishShopView.showEmptyView();
                return;
            }
            if (wishShopView.isListEmpty()) {
                if (wishShopView.isLoadingMore()) {
                    wishShopView.setCheckAll(false);
                }
            }
            // Any isLastPage value other than 1 allows another load-more.
            if (wishShopsListModel.getIsLastPage() != 1) {
                wishShopView.setHasMore(true);
            } else {
                wishShopView.setHasMore(false);
            }
            List<WishShopModel> wishShopModels = wishShopView.getShopList();
            // Example: a refresh returning 10 shops replaces the list with those 10, while a
            // load-more returning 10 appends them to the ones shown.
            if (!wishShopView.isLoadingMore()) {
                wishShopModels.clear();
            }
            wishShopModels.addAll(tempList);
            wishShopView.showLoginPrompt();
            wishShopView.notifyAdapterChanged();
        }
    }
}
