/*
 * Loads the reminder list for logged-in users and falls back to flash-sale group goods for guests
 * or when the first reminder page is empty, and sends reminder toggles. Requests go through
 * executeUseCase and results come back through onResultOk and onResultError, routed by use-case
 * tag: 117 for the reminder list, 114 for group goods, 115 for a toggle. pageNo, loadState and
 * lastPage carry over between calls: loadNextPage increments the page and repeats the request for
 * the current loadState, and a failed page load decrements it again. The groupId from the latest
 * group goods result is sent with every toggle.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ProductApi;
import com.selritix.jollychic.a.a.e.flashsale.DefaultServerRequest;
import com.selritix.jollychic.a.a.e.flashsale.FlashSaleGoodsRequest;
import com.selritix.jollychic.request.flashsale.GoodsFlashSaleListRequest;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleListModel;
import com.selritix.jollychic.ui.sale.flashsale.model.GoodsFlashSaleModel;

import java.util.List;

/**
 * Presenter of 'Flash Sale Reminder List'.
 */
public class RemindPresenter extends BasePresenter
                  implements RemindContract.SubPresenter {

    /**
     * Passed as the second value of every group goods request.
     */
    private final long initialId = 0;
    private final byte stateLogin = 1;
    private final byte stateLogout = 1;
    private final byte stateGuest = 2;

    private boolean lastPage;
    /**
     * Selects which request dispatchLoadState issues; set from the login state by loadFirstPage
     * and refreshList, and switched to guest when the first reminder page comes back empty.
     */
    private byte loadState = stateLogin;
    /**
     * One-based; page 1 is what the view treats as a first page.
     */
    private int pageNo = 1;
    /**
     * Zero until a non-empty group goods page has arrived.
     */
    private int groupId;

    public RemindPresenter(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public RemindContract.SubPresenter asPresenter() {
        return this;
    }

    /**
     * Every success first stops the refresh spinner and clears the first-visit flag. Tag 115 is
     * consumed with no further work; unknown tags return false as not handled.
     */
    @Override
    public boolean onResultOk(@NonNull final ResultOkModel event) {
        ((RemindContract.View2) getView().getSub()).stopRefreshing();
        ((RemindContract.View2) getView().getSub()).setFirstVisitNet(false);

        switch (event.getUseCaseTag()) {
            case 117:
                handleListResult(event);
                return true;

            case 114:
                getView().hideLoading();
                handleGroupResult(event);
                return true;

            case 115:
                return true;

            default:
                return false;
        }
    }

    /**
     * A failure is reported by priority: first visit, then an ongoing refresh, then, for anything
     * but a toggle, a failed page load. Example: a page 3 request fails, pageNo goes back to 2,
     * and the next loadNextPage asks for page 3 again. A failed toggle shows nothing.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel event) {
        getView().hideLoading();

        if (((RemindContract.View2) getView().getSub()).isFirstVisitNet()) {
            ((RemindContract.View2) getView().getSub()).showFirstVisitNetFailed();
        } else if (((RemindContract.View2) getView().getSub()).isRefreshing()) {
            ((RemindContract.View2) getView().getSub()).showRefreshFailed();
        } else if (115 != event.getUseCaseTag()) {
            pageNo--;
            ((RemindContract.View2) getView().getSub()).showLoadMoreFailed();
        }

        return true;
    }

    @Override
    public boolean hasMorePages() {
        return !lastPage;
    }

    @Override
    public void loadFirstPage() {
        // pageNo is left as it is here, unlike refreshList.
        loadState = UserSecurityManager.getInstance().isLogin() ?
                stateLogin : stateGuest;
        dispatchLoadState(loadState);
    }

    @Override
    public void toggleRemind(GoodsFlashSaleModel model) {
        ProductApi productApi = RepositoryProvider.getProductRepository();
        // The item's isFollow is read as the fragment has already toggled it, together with its
        // flash sale id and the current groupId.
        DefaultServerRequest.DefaultServerParams params = new DefaultServerRequest.DefaultServerParams(model.getIsFollow(), model.getFlashSaleId(), groupId);
        executeUseCase(new DefaultServerRequest(createUseCaseBundle(), productApi), params);
    }

    @Override
    public void loadNextPage() {
        pageNo++;
        dispatchLoadState(loadState);
    }

    @Override
    public void refreshList() {
        // Back to page 1 so the result is passed on as a first page and replaces the list.
        pageNo = 1;
        loadState = UserSecurityManager.getInstance().isLogin() ? stateLogin : stateGuest;
        dispatchLoadState(loadState);
    }

    /**
     * When the server reports a problem its message is shown and the list is left unchanged.
     */
    private void handleListResult(final ResultOkModel event) {
        GoodsFlashSaleListModel model = (GoodsFlashSaleListModel)event.getResult();
        if (model.isServerDataOk()) {
            showRemindList(model);
        } else {
            ((RemindContract.View2) getView().getSub()).showMessage(model.getMessage());
        }
    }

    private void handleGroupResult(final ResultOkModel event) {
        GoodsFlashSaleListModel model = (GoodsFlashSaleListModel)event.getResult();
        if (model.isServerDataOk()) {
            showGroupGoods(model);
        } else {
            ((RemindContract.View2) getView().getSub()).showMessage(model.getMessage());
        }
    }

    /**
     * Values other than the two states issue no request.
     */
    private void dispatchLoadState(int state) {
        switch (state) {
            case stateLogin:
                requestRemindList();
                break;

            case stateGuest:
                requestGroupGoods();
                break;

            default:
                break;
        }
    }

    private void requestRemindList() {
        executeUseCase(new GoodsFlashSaleListRequest(createUseCaseBundle(),
                        RepositoryProvider.getProductRepository()), new GoodsFlashSaleListRequest.GoodsFlashSaleParams(pageNo, createExposureMap()));
    }

    private void requestGroupGoods() {
        executeUseCase(new FlashSaleGoodsRequest(createUseCaseBundle(),
                RepositoryProvider.getProductRepository()), new FlashSaleGoodsRequest.FlashSaleGoodsParams(pageNo, initialId, createExposureMap()));
    }

    /**
     * An empty first reminder page switches to guest mode and requests group goods for page 1,
     * keeping the loading view until that result arrives. Otherwise every item is marked as
     * followed, since they come from the reminder list, and shown with isFollowing false. An empty
     * later page is passed on as zero appended items.
     */
    private void showRemindList(GoodsFlashSaleListModel model) {
        List<GoodsFlashSaleModel> dataList = model.getGoodsList();

        // nothing followed yet: fall back to the flash sale goods
        if (ListUtils.isEmpty(dataList) && pageNo == 1) {
            loadState = stateGuest;
            requestGroupGoods();
        } else {
            getView().hideLoading();
            lastPage = model.isLastPage();
            loadState = stateLogin;

            for (int i = 0; i < dataList.size(); i++) {
                dataList.get(i).setIsFollow(1);
            }

            ((RemindContract.View2) getView().getSub()).showGoodsList(dataList, pageNo == 1, lastPage, false);
        }
    }

    /**
     * An empty first page shows the empty view; otherwise groupId and lastPage are taken from this
     * result and the items are shown with isFollowing true.
     */
    private void showGroupGoods(GoodsFlashSaleListModel model) {
        List<GoodsFlashSaleModel> dataList = model.getGoodsList();

        if (ListUtils.isEmpty(dataList) && pageNo == 1) {
            ((RemindContract.View2) getView().getSub()).showEmptyView();
        } else {
            groupId = model.getGroupId();
            lastPage = model.isLastPage();
            ((RemindContract.View2) getView().getSub()).showGoodsList(dataList, pageNo == 1, lastPage, true);
        }
    }

}
