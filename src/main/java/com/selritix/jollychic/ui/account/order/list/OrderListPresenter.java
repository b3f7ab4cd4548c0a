/*
 * Drives a tabbed order list. Each tab position maps to an order status code, and pages for a tab
 * are requested through use cases. Results come back to onResultOk or onResultError, where the
 * result's seq picks the tab layout to update. Three pieces of state are shared across calls:
 * loadedTabs records which tabs have been requested, requestIds maps each tab to its latest use
 * case id so a failed request can be routed back, and pageCallBack carries the last list callback
 * into every later request. Intents and fragment results trigger selective reloads, limited to
 * tabs that were loaded and hold the affected order.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.util.SparseBooleanArray;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyEntity;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.order.request.OrderCancelReasonRequest;
import com.selritix.jollychic.order.request.OrderListRequest;
import com.selritix.jollychic.order.request.OrderReturnListRequest;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.widget.layout.LayoutOrderWithType;

import java.util.ArrayList;

public class OrderListPresenter extends BasePresenter implements OrderListContract.Presenter {

    /**
     * Starts empty and is replaced only by a successful list response, and all tabs share this one
     * value.
     */
    @NonNull private String pageCallBack;//Callback value of the last order list response.
    /**
     * Read back only through getStatusFilter.
     */
    private int requestSeq;//Incremented each time the tabs are reloaded for an order.
    private int currentTab;//The current selected position.
    /**
     * Set from the launching intent in navigateToIntent and consumed once by resetTabsOnResume.
     */
    private boolean isPayReturn;
    /**
     * Order whose cancel reasons were last requested. It is read when the tag 221 result arrives,
     * so a newer updateOrderItem call replaces it even while an earlier response is pending.
     */
    private OrderListModel mCurrentOrder;
    private SparseBooleanArray loadedTabs;//Whether the tab have load the data.
    /**
     * Only the newest id per tab is kept, so an error from an older request on the same tab no
     * longer matches this tab's entry.
     */
    private SparseArray<Integer> requestIds;//Key:tab position, value:use case request id.
    private OrderListHelper helper;

    /**
     * Returns this presenter through getListView.
     */
    @Override
    public Presenter.PresenterMarker getSub() {
        return getListView();
    }

    OrderListPresenter(BaseView view) {
        super(view);

        pageCallBack = "";
        helper = new OrderListHelper();
    }

    public OrderListContract.Presenter getListView() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        // Loading is hidden for every tag, including ones not handled below, and the method
        // returns true in all cases.
        getView().hideLoading();

        // For tags 215, 220 and 138 the result's seq is used as a tab index. For tags 217, 218 and
        // 221 it is passed on as an order id or position.
        switch (resultOk.getUseCaseTag()) {
            case 138:
                showHomeAdvert((HomeAdContainerModel) resultOk.getResult());
                break;
            case 215:
            case 220:
                OrderListContainerModel containerModel = (OrderListContainerModel) resultOk.getResult();
                if (containerModel.isServerDataOk()) {
                    // The callback is stored before the page is shown, so the next request for any
                    // tab sends it.
                    pageCallBack = containerModel.getCallBack();
                    showOrderListPage(containerModel);
                } else {
                    getView().showErrorMsg(containerModel.getMessage());
                }
                break;
            case 151:
                LiveChatLinkModel liveChatLinkModel = (LiveChatLinkModel) resultOk.getResult();
                if (liveChatLinkModel.isServerDataOk()) {
                    ((OrderListContract.View2) getView().getSub()).openLiveChat(liveChatLinkModel);
                } else {
                    getView().showErrorMsg(liveChatLinkModel.getMessage());
                }
                break;
            case 217:
                DefaultRemoteModel orderCancelModel = (DefaultRemoteModel) resultOk.getResult();
                if (orderCancelModel.isServerDataOk()) {
                    // The returned seq is passed as the order id, so tabs 0 to 2 are searched for
                    // that order. The true argument allows showLoading3 on the visible tab.
                    reloadTabsForOrder(orderCancelModel.getSeq(), true);
                } else {
                    getView().showErrorMsg(orderCancelModel.getMessage());
                }
                break;
            case 218:
                DefaultRemoteModel orderDeleteModel = (DefaultRemoteModel) resultOk.getResult();
                if (orderDeleteModel.isServerDataOk()) {
                    ((OrderListContract.View2) getView().getSub()).removeOrderAt(orderDeleteModel.getSeq());
                } else {
                    getView().showErrorMsg(orderDeleteModel.getMessage());
                }
                break;
            case 221:
                OrderCancelReasonListModel reasonListModel = (OrderCancelReasonListModel) resultOk.getResult();
                if (reasonListModel.isServerDataOk()) {
                    ((OrderListContract.View2) getView().getSub()).showCancelReasons(reasonListModel, reasonListModel.getSeq(), mCurrentOrder);
                } else {
                    getView().showErrorMsg(reasonListModel.getMessage());
                }
                break;
            case 291:
                GroupAddGoodsModel groupAddGoodsModel = (GroupAddGoodsModel) resultOk.getResult();
                if (groupAddGoodsModel.isServerDataOk()) {
                    // The id is cached under this class's simple name before the view is notified.
                    ShoppingBagUtils.cacheGoodsId(getApplicationCtx(), OrderListPresenter.class.getSimpleName());
                    ((OrderListContract.View2) getView().getSub()).showNetworkError();
                } else {
                    getView().showErrorMsg(groupAddGoodsModel.getMessage());
                }
                break;
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        getView().hideLoading();

        switch (resultError.getUseCaseTag()) {
            case 220:
            case 215: {
                ResponseVolleyEntity error = (ResponseVolleyEntity) resultError.getError();
                // Maps the failed request back to its tab by searching requestIds for the error's
                // sequence number. A result of -1 means no tab's latest request matched, and the
                // error is dropped.
                int requestTab = OrderListDialogs.findKeyByValue(requestIds, error.getSeqNum());
                if (requestTab != -1) {
                    OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
                    LayoutOrderWithType layout = listView.getOrderLayouts().get(requestTab);
                    // Only the visible tab switches to the full error view; a background tab just
                    // gets its error tip set.
                    if (requestTab == currentTab) {
                        layout.showVisitNetWorkErrorView();
                    } else {
                        layout.setVisitNetWorkErrorTip();
                    }
                }
                break;
            }
            default:
                break;
        }

        return true;
    }

    @Override
    public void refreshList() {
        // Reloads page 1 of the visible tab and records an exposure for it.
        loadOrderPage(1, currentTab, pageCallBack);
        trackExposure(currentTab);
    }

    @Override
    public void hideLoading3() {
        OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
        LayoutOrderWithType layout = listView.getOrderLayouts().get(currentTab);
        // The refresh flag is set on the layout before the reload that refreshList starts.
        layout.setRefresh(true);
        refreshList();
    }

    @Override
    public void showEmptyState() {
        OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
        LayoutOrderWithType layout = listView.getOrderLayouts().get(currentTab);
        layout.setLoadMore(true);
        // Requests the page after the layout's current one; for example, pageIndex 2 asks for page
        // 3, using the shared callback.
        loadOrderPage(layout.getPageIndex() + 1, currentTab, pageCallBack);
    }

    @NonNull
    @Override
    public String[] getOrderStatusTexts(@NonNull Context ctx) {
         Resources resources = ctx.getResources();

        // The order matches tab positions, which getStatusTextRes maps to status codes.
        return new String[]{ resources.getString(R.string.all),
                resources.getString(R.string.my_order_unpaid),
                resources.getString(R.string.preparing),
                resources.getString(R.string.order_detail_shipped),
                resources.getString(R.string.text_detail_comment),
                resources.getString(R.string.returns)};
    }

    @Override
    public void onTabSelected(int selectedTab) {
        currentTab = selectedTab;

        OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
        LayoutOrderWithType layout = listView.getOrderLayouts().get(selectedTab);
        // SparseBooleanArray returns false for a tab never put, so the first visit loads page 1. A
        // tab already requested is not reloaded here and calls showNetWorkErrorViewForPageChange
        // instead.
        if (getLoadedTabs().get(selectedTab)) {
            layout.showNetWorkErrorViewForPageChange();
        } else {
            layout.showLoadingView();
            loadOrderPage(1, selectedTab, pageCallBack);
            trackExposure(selectedTab);
        }
    }

    @Override
    public void openOrderDetail(@NonNull OrderListModel orderResultModel) {
        OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
        LayoutOrderWithType layout = listView.getOrderLayouts().get(currentTab);

        // Delegates to the helper with the visible tab's layout; nothing is requested here.
        helper.updateGoodsListDisplay(orderResultModel, layout);
    }

    @NonNull
    @Override
    public WebViewBundle buildTrackingBundle(@NonNull OrderListModel orderResultModel) {
        // Built from the application context.
        return helper.buildShippingTrackBundle(getApplicationCtx(), orderResultModel);
    }

    @NonNull
    @Override
    public UseCaseBundle getDataSource() {
        return createUseCaseBundle();
    }

    @Override
    public int getCurrentPage() {
        return currentTab;
    }

    @Override
    public void navigateToIntent(@NonNull Intent intent) {
        // An absent extra gives false, so only a launch that sets it makes the next fragment
        // result reset the tabs.
        isPayReturn = intent.getBooleanExtra("key_order_is_pay", false);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        //order id.
        int orderId = intent.getIntExtra("key_order_id", -1);
        // -1 is the default when the extra is absent, so no reload happens without an order id.
        if (orderId != -1) {
            reloadTabsForOrder(orderId, true);
        }
    }

    @Override
    public void handleFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        // Runs before any flag check, so a pending pay return reloads the visible tab even when
        // the result is otherwise ignored.
        resetTabsOnResume();

        // Flag 2013 needs a result map carrying key_order_model. A missing model returns early,
        // which also skips the response code 82 check below.
        if (2013 == resultParams.getFlag() && resultParams.getResult() != null) {
            OrderDetailModel orderDetailModel = (OrderDetailModel) resultParams.getResult().get("key_order_model");
            if (orderDetailModel == null) {
                return;
            }
            int orderStatus = orderDetailModel.getOrderStatus();
            //Order status 2 or 5 updates the order in the first tabs.
            if (orderStatus == 2 || orderStatus == 5) {
                // Passing false keeps notifyCodRefresh from calling showLoading3.
                reloadTabsForOrder(orderDetailModel.getOrderId(), false);
            } else if (orderDetailModel.getShippingStatus() == 2) {
                // Otherwise, shipping status 2 reloads tabs 3 and 0 if each was loaded and still
                // lists items.
                refreshPaidTabs();
            }
        } else if (71 == resultParams.getResponseCode()
                && resultParams.getFlag() == 2033) {
            // Each of tabs 0 and 1 reloads only if it was loaded and still lists items.
            refreshTab(0);
            refreshTab(1);
        }

        // Checked independently of the branches above, so one result can request tabs 3 and 0
        // twice.
        if (82 == resultParams.getResponseCode()) {
            refreshPaidTabs();
        }
    }

    @Override
    public int getStatusFilter() {
        // Returns the reload counter, not a tab or a status code.
        return requestSeq;
    }

    @Override
    public void updateOrderItem(OrderListModel orderListModel) {
        // A null order sends nothing and leaves mCurrentOrder unchanged.
        if(orderListModel!=null){
            mCurrentOrder=orderListModel;
            CategoryApi cartRepository = RepositoryProvider.getCountryRepository();
            OrderCancelReasonRequest.OrderCancelReasonParams params = new OrderCancelReasonRequest.OrderCancelReasonParams(orderListModel.isCodOrder(),orderListModel.getOrderId());
            // Reasons arrive under tag 221 and are shown together with mCurrentOrder.
            executeUseCase(new OrderCancelReasonRequest(createUseCaseBundle(), cartRepository), params);
        }
    }

    @Override
    public int getStatusTextRes(int selectedTab) {
        //default: 6 ==> all
        int statusTexId = 6;

        // Tab 4 maps to 4, and no tab maps to 3. Any position outside 1 to 5, including tab 0,
        // keeps 6.
        switch (selectedTab) {
            case 1:
                statusTexId = 0;//unpaid.
                break;
            case 2:
                statusTexId = 1;//preparing.
                break;
            case 3:
                statusTexId = 2;//shipped.
                break;
            case 4:
                statusTexId = 4;//completed.
                break;
            case 5:
                statusTexId = 5;//Returns.
                break;
            default:
                break;
        }

        return statusTexId;
    }

    /**
     * The currentTab parameter shadows the field, so the tab passed in is the one loaded and
     * marked. For example, tab 5 gives status 5 and goes to the returns request, while tab 3 gives
     * status 2 and goes to the list request.
     */
    private void loadOrderPage(int pageIndex, int currentTab, @NonNull String pageCallBack) {
        int statusCode = getStatusTextRes(currentTab);
        if (statusCode == 5) {
            requestOrderSummary(pageIndex,currentTab);
        } else {
            requestOrderList(pageIndex, statusCode,currentTab, pageCallBack);
        }
        // The tab is marked loaded as soon as the request is sent, so a failed request still
        // counts as loaded for onTabSelected and the refresh methods.
        getLoadedTabs().put(currentTab, true);
    }

    private void requestOrderList(int pageIndex,int orderType,int currentTab ,@NonNull String pageCallBack) {
        CategoryApi cartRepository = RepositoryProvider.getCountryRepository();
        OrderListRequest.OrderListParams params = new OrderListRequest.OrderListParams(pageIndex,orderType,currentTab,pageCallBack);
        OrderListRequest request = new OrderListRequest(createUseCaseBundle(), cartRepository);
        executeUseCase(request, params);

        // The id is read from the request after executeUseCase and overwrites any earlier id for
        // this tab.
        getRequestIds().put(currentTab, request.getUseCaseId());
    }

    private void requestOrderSummary(int pageIndex,int currentTab) {
        CategoryApi cartRepository = RepositoryProvider.getCountryRepository();
        // The returns request takes only the page and the tab, with no status code or callback.
        OrderReturnListRequest.OrderReturnListParams params = new OrderReturnListRequest.OrderReturnListParams(pageIndex,currentTab);
        OrderReturnListRequest request  =  new OrderReturnListRequest(createUseCaseBundle(), cartRepository);
        executeUseCase(request,params);

        getRequestIds().put(currentTab, request.getUseCaseId());
    }

    private void showOrderListPage(OrderListContainerModel containerModel) {
        // This local shadows the requestSeq field; here it holds the tab index from the response.
        int requestSeq = containerModel.getSeq();
        OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
        LayoutOrderWithType layout = listView.getOrderLayouts().get(requestSeq);
        layout.setIsLastPage(containerModel.isLastPage());
        layout.showViews(containerModel);
        layout.showNoticeTipView(containerModel.getOrderListNotice());
    }

    private void showHomeAdvert(HomeAdContainerModel homeAdContainerModel) {
        ArrayList<HomeAdvertModel> homeAdvertModels = homeAdContainerModel.getHomeAdList();
        int currentTab = homeAdContainerModel.getSeq();

        OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
        LayoutOrderWithType layout = listView.getOrderLayouts().get(currentTab);
        // Only the first advert is shown; an empty list leaves the layout unchanged.
        if (ListUtils.isNotEmpty(homeAdvertModels)) {
            layout.showAdvert(homeAdvertModels.get(0));
        }
    }

    /**
     * Tab 3 first, then tab 0. Each is skipped unless it was loaded and still lists items.
     */
    private void refreshPaidTabs() {
        refreshTab(3);
        refreshTab(0);
    }

    private void refreshTab(int tabIndex) {
        // Unloaded tabs, tabs without an adapter and tabs with no items are left alone.
        if (getLoadedTabs().get(tabIndex)) {
            OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
            LayoutOrderWithType layout = listView.getOrderLayouts().get(tabIndex);
            AdapterMyOrder adapterMyOrder = layout.getAdapter();
            if (adapterMyOrder == null) {
                return;
            }

            if (ListUtils.isEmpty(adapterMyOrder.getItems())) {
                return;
            }

            loadOrderPage(1, tabIndex, pageCallBack);
            // Loading is shown only for the visible tab; other tabs refresh without it.
            if (tabIndex == currentTab) {
                getView().showLoading();
            }
        }
    }

    private void reloadTabsForOrder(int orderId, boolean refresh3) {
        // The counter increases before the search, even when no tab holds the order.
        ++requestSeq;

        // Only tabs 0, 1 and 2 are searched.
        updateOrderInTab(0, orderId, refresh3);
        updateOrderInTab(1, orderId, refresh3);
        updateOrderInTab(2, orderId, refresh3);
    }

    private void updateOrderInTab(int tabIndex, int orderId, boolean refresh3) {
        if (getLoadedTabs().get(tabIndex)) {
            OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
            LayoutOrderWithType layout = listView.getOrderLayouts().get(tabIndex);
            AdapterMyOrder adapterMyOrder = layout.getAdapter();
            if (adapterMyOrder == null) {
                return;
            }

            ArrayList<OrderListModel> orderList = (ArrayList<OrderListModel>) adapterMyOrder.getItems();
            if (ListUtils.isEmpty(orderList)) {
                return;
            }

            // Stops at the first row whose id matches, so later rows with the same id in this tab
            // are not handled.
            for (int i = 0; i < orderList.size(); i++) {
                OrderListModel orderResultModel = orderList.get(i);
                if (orderResultModel.getOrderId() != orderId) {
                    continue;
                }

                // Tab 1 removes the row at its position and tab 0 reloads page 1. Tab 2 reloads
                // only when isCodOrder is true. Every match then reaches notifyCodRefresh.
                if (tabIndex == 1) {
                    removeItemAt(i, layout);
                } else if (tabIndex == 0) {
                    reloadUnpaidTab();
                } else if (tabIndex == 2 && orderResultModel.isCodOrder()) {
                    reloadPreparingTab();
                }

                notifyCodRefresh(orderResultModel, tabIndex, refresh3);

                return;
            }
        }
    }

    private void removeItemAt(int position, LayoutOrderWithType layout) {
        // Passes the position to the layout and nothing else.
        layout.notifyItemRemoved(position);
    }

    private void reloadUnpaidTab() {
        // Tab 0 is requested with its mapped status 6.
        loadOrderPage(1, 0, pageCallBack);
        if (currentTab == 0) {
            getView().showLoading();
        }
    }

    private void reloadPreparingTab() {
        loadOrderPage(1, 2, pageCallBack);
        if (currentTab == 2) {
            getView().showLoading();
        }
    }

    private void notifyCodRefresh(OrderListModel orderResultModel, int tabIndex, boolean refresh3) {
        // showLoading3 needs all three conditions: isCodOrder true, the match in the visible tab,
        // and refresh3 true. A cancel result on the visible tab can qualify, but the
        // fragment-result path passes false and never does.
        if (orderResultModel.isCodOrder() && currentTab == tabIndex && refresh3) {
            ((OrderListContract.View2) getView().getSub()).showLoading3();
        }
    }

    private void resetTabsOnResume() {
        // The flag clears before the reload, so a later fragment result does not repeat it.
        if (isPayReturn) {
            isPayReturn = false;

            // Marks tabs 0 to 2 unloaded, so their next selection requests page 1 again.
            getLoadedTabs().put(0, false);
            getLoadedTabs().put(1, false);
            getLoadedTabs().put(2, false);
            // Tab 3 is skipped. Any other visible tab, for example tab 1 with status 0, shows the
            // loading view and reloads page 1.
            if (currentTab != 3) {
                OrderListContract.View2 listView = (OrderListContract.View2) getView().getSub();
                LayoutOrderWithType layout = listView.getOrderLayouts().get(currentTab);
                layout.showLoadingView();
                loadOrderPage(1, currentTab, pageCallBack);
            }
        }
    }

    private SparseBooleanArray getLoadedTabs() {
        // Created lazily, so callers go through this getter rather than the field.
        if (loadedTabs == null) {
            loadedTabs = new SparseBooleanArray();
        }

        return loadedTabs;
    }

    private SparseArray<Integer> getRequestIds() {
        if (requestIds == null) {
            requestIds = new SparseArray<>();
        }

        return requestIds;
    }

    private void trackExposure(int index) {
        int statusCode = getStatusTextRes(index);
        // The seq is the tab index and the content is the tab's status code as text.
        // showHomeAdvert reads a result's seq as the tab index in the same way.
        HomeAdContainerRequest.HomeAdContainerParams params = new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(20)
                .withExtras(createExposureMap())
                .withContent(String.valueOf(statusCode))
                .withSeq(index)
                .build();
        executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(), RepositoryProvider.getCartRepository()), params);
    }

}
