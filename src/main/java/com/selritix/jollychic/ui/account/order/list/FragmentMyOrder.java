/*
 * Shows the user's orders as a tab strip over a pager, with one LayoutOrderWithType page for each
 * status text that getPre().getSub() supplies; orderLayouts is indexed by that side's
 * getCurrentPage(). Clicks on rows and buttons are routed by view id in onViewClick, and most
 * order actions read the OrderListModel stored as the clicked view's tag before opening a dialog,
 * a child fragment for result, or a presenter-side call. initView must build the tabs before
 * bindData loads the first page or switches to the requested one and registers the local broadcast
 * receiver, which onDestroy unregisters. pendingCancelOrderId carries the id from requestCancel to
 * a later openLiveChat.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.tool.broadcast.BroadcastLocal;
import com.selritix.jollychic.base.tool.broadcast.ReceiverHook;
import com.selritix.jollychic.base.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.entity.serial.WebViewBundle;
import com.selritix.jollychic.ui.account.order.FragmentReceived;
import com.selritix.jollychic.ui.account.order.detail.FragmentOrderDetail;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel;
import com.selritix.jollychic.ui.account.review.writereview.FragmentOrderReviewGoods;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.HomeAdvertModel;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebView4Display;
import com.selritix.jollychic.ui.other.func.webview.FragmentWebViewNew;
import com.selritix.jollychic.ui.other.func.webview.WebView4DisplayVHelper;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutOrderWithType;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * My orders page.
 */
public class FragmentMyOrder extends BaseFragment<OrderListContract.Presenter, OrderListContract.View2> implements OrderListContract.View2 {
    /**
     * Returned by getTagClassName as this page's tag name.
     */
    private static final String logTag = "Jollychic:" + FragmentMyOrder.class.getSimpleName();

    @BindView(R.id.tl_my_order)
    TabLayout tlMyOrder;
    @BindView(R.id.vp_my_order)
    RtlViewPager vpMyOrder;

    /**
     * Filled in initVariable from "key_my_orders_index", the key newInstanceWithTraceCode writes;
     * a missing key gives 0, the first tab.
     */
    private int initialIndex;//Initial tab index
    private BroadcastLocal localReceiver;
    /**
     * Set by requestCancel and passed to openLiveChat; it stays 0 until a cancel button has been
     * clicked.
     */
    private int pendingCancelOrderId;//The id of the order to cancel
    /**
     * One page per status text, built in initTabs; the pager position doubles as the index into
     * this list.
     */
    private List<LayoutOrderWithType> orderLayouts;//Tab Item View (RecyclerView)

    /**
     * Same as newInstanceWithTraceCode with a null trace code.
     */
    public static FragmentMyOrder newInstance(int initialIndex) {
        return newInstanceWithTraceCode(initialIndex, null);
    }

    /**
     * The trace code is only stored in the arguments; nothing in this class reads "key_trace_code"
     * back.
     */
    public static FragmentMyOrder newInstanceWithTraceCode(int initialIndex, @Nullable String traceCode) {
        Bundle args = new Bundle();
        args.putInt("key_my_orders_index", initialIndex);
        args.putString("key_trace_code", traceCode);
        FragmentMyOrder fragment = new FragmentMyOrder();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        initialIndex = savedInstanceState.getInt("key_my_orders_index", 0);
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.my_order_title, null);
        ToolbarHelper.setElevation(mFragmentView, FestivalThemeManager.getInstance().getToolbarElevation());
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        FestivalThemeManager.getInstance().applyTabLayoutTheme(tlMyOrder, getActivity());
        ToolViewExt.resetViewLTRForLowKitKat(tlMyOrder);
        initTabs();
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Attached before bindData, so a setCurrentItem call there already reaches
        // pageChangeListener.
        vpMyOrder.addOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        //The first tab is loaded directly; otherwise switch to the requested tab.
        if (initialIndex == 0) {
            getPre().getSub().refreshList();
        } else {
            // Switching pages fires onPageSelected, which hands the position to onTabSelected and
            // sends the tab event; asking for page 0 while already on page 0 fires nothing, which
            // is why the first branch refreshes directly.
            vpMyOrder.setCurrentItem(initialIndex);
        }
        // The receiver is only created here, so localReceiver stays null until bindData has run.
        registerReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //Unregister
        ToolBroadcast.unRegister(getActivity(), localReceiver, (byte) 2);
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        // Results from every fragment this page opened with addBackFragmentForResult(this, ...)
        // end up here and are forwarded unchanged.
        getPre().getSub().handleFragmentResult(resultParams);
    }

    //Handles clicks from the title bar and the order list items
    @Override
    public void onViewClick(View v) {
        // Order buttons carry their OrderListModel as the view tag; every order case checks the
        // tag type first, so a view without a model does nothing.
        switch (v.getId()) {
            case R.id.action_refresh:
            case R.id.action_request:
                // Both ids re-run the refresh of the page currently shown, which assumes
                // getCurrentPage() is a valid index into orderLayouts.
                orderLayouts.get(getPre().getSub().getCurrentPage()).refreshAgain();
                break;
            case R.id.iv_order_list_ad:
                //Advertisement picture
                showAdBanner(v);
                break;
            case R.id.cv_my_order_notice:
                //Notice
                addBackFragmentForResult(this, FragmentWebView4Display.getInstance(new WebView4DisplayVHelper().getNoticeModel(getContext())));
                break;
            case R.id.tv_my_order_empty_go_shopping:
                //Empty order list, continue shopping
                changeFragmentToHome();
                break;
            case R.id.action_load:
                //Load failed, re-load
                orderLayouts.get(getPre().getSub().getCurrentPage()).loadedMoreAgain();
                break;
            case R.id.tv_order_confirm_receipt:
                //Confirm Receipt
                confirmReceipt(v);
                break;
            case R.id.tvBtnPay:
                openPayment(v);
                break;
            case R.id.tv_order_cancel:
                //Cancel
                requestCancel(v);
                break;
            case R.id.tvBtnReview:
                openWriteReview(v);
                break;
            case R.id.tv_order_repurchase:
                //Reorder
                repurchase(v);
                break;
            case R.id.tvLogisticsTracking:
                openTracking(v);
                break;
            case R.id.btnRefund:
                //Click Refund button to redirect to the refund-related page
                openRefundDetail(v);
                break;
            case R.id.rl_order_goods_item:
                Object tag = v.getTag();
                if (tag instanceof OrderListModel) {
                    // openOrderDetail ignores an order id of 0.
                    openOrderDetail(((OrderListModel) tag).getOrderId());
                }
                break;
            case R.id.tvShowAll:
                if (v.getTag() instanceof OrderListModel) {
                    // Unlike the row click, this hands the whole model to the presenter side
                    // instead of opening the detail page here.
                    getPre().getSub().openOrderDetail((OrderListModel) v.getTag());
                }
                break;
            case R.id.rlTitleLeft:
                goBack();
                break;
            default:
                break;
        }
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public short getPageCode() {
        return 28;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public String getTagGAScreenName() {
        return "MyOrders";
    }

    @Override
    public OrderListContract.View2 getSub() {
        // The fragment is its own contract view, so this always returns this.
        return getContractView();
    }

    public OrderListContract.View2 getContractView() {
        return this;
    }

    @Override
    public Presenter<OrderListContract.Presenter, OrderListContract.View2> createPresenter() {
        // The presenter is built with this fragment as its view.
        return new OrderListPresenter(this);
    }

    //BI event names for clicked views
    @Override
    public void putBiEventNames(@NonNull SparseArray<String> map) {
        // Only these four ids get a BI event name; all other clickable views are sent without one.
        map.put(R.id.tv_order_repurchase, "myorders_repurchase_click");
        map.put(R.id.tv_order_cancel, "myorders_cancel_click");
        map.put(R.id.cv_my_order_notice, "myorders_notice_click");
        map.put(R.id.tvLogisticsTracking, "myorders_ordertracking_click");
    }

    @NonNull
    @Override
    public List<LayoutOrderWithType> getOrderLayouts() {
        return orderLayouts;
    }

    @Override
    public void showLoading3() {
        // Despite the method's name, this shows the COD tip dialog.
        OrderListDialogs.showCodTip(this);
    }

    @Override
    public void removeOrderAt(int index) {
        // Opens FragmentReceived for result with the given index; no row is removed in this class.
        addBackFragmentForResult(this, FragmentReceived.newInstance(index));
    }

    @Override
    public void showCancelReasons(OrderCancelReasonListModel data, int index, OrderListModel order) {
        // A null order shows nothing; otherwise the notes text depends on whether the order is
        // after-pay and on the reason data.
        if (order != null) {
            String notesContent = OrderListDialogs.buildNotesText(order.isAfterPay(), data);
            OrderListDialogs.showCancelOrderDialog(this,
                    data.getReasonList(), notesContent, index, getPre().getSub().getDataSource());
        }
    }

    @Override
    public void openLiveChat(LiveChatLinkModel liveChatLinkModel) {
        // Uses the id from the most recent cancel click, or 0 if none happened.
        OrderListDialogs.openLiveChatLink(this, liveChatLinkModel, pendingCancelOrderId);
    }

    @Override
    public void showNetworkError() {
        // Shows the repurchase success dialog, tagged with this screen's GA name.
        OrderListDialogs.showRepurchaseSuccessDialog(this, getTagGAScreenName());
    }

    @Override
    public void onKeyBack() {
        goBack();
    }

    /**
     * Shared by the title bar's left button and the back key.
     */
    private void goBack() {
        // When the request page code matches, the caller gets the current status filter under
        // "key_my_order_cancel_num"; otherwise the page pops without data.
        if (isEqualRequestPageCode((short) 33)) {
            Bundle bundle = new Bundle();
            bundle.putInt("key_my_order_cancel_num", getPre().getSub().getStatusFilter());
            popBackForResult((short) 2012, bundle);
        } else {
            popBackForResult();
        }
    }

    //registerReceiver
    private void registerReceiver() {
        // One hook serves both actions and dispatches on the intent's action; any other action is
        // ignored.
        HashMap<String, ReceiverHook> actionNames = ToolBroadcast.createActionNamesMap(new ReceiverHook() {
            @Override
            public void doReceive(Context context, Intent intent, String actionName) {
                String action = intent.getAction();
                if ("action_update_profile".equals(action)) {
                    getPre().getSub().navigateToIntent(intent);
                } else if ("action_update_my_order_cancel".equals(action)) {//After canceling an order, update accordingly
                    getPre().getSub().handleIntent(intent);
                }
            }
        }, "action_update_profile", "action_update_my_order_cancel");
        localReceiver = new BroadcastLocal(mainActivity, actionNames);
    }

    //initTabs
    private void initTabs() {
        // The number of status texts fixes the number of tabs and pages.
        String[] orderTexts = getPre().getSub().getOrderStatusTexts(getActivityCtx());
        List<String> titles = Arrays.asList(orderTexts);
        orderLayouts = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            // Every page gets the same three listeners; each listener looks up the shown page
            // through getCurrentPage(), not the page that raised the event.
            LayoutOrderWithType orderLayout = new LayoutOrderWithType(getActivity(), this);
            orderLayout.setRefreshListener(refreshListener);
            orderLayout.setOnRecyclerItemClickListener(itemClickListener);
            orderLayout.setLoadMoreListener(loadMoreListener);
            orderLayouts.add(orderLayout);
        }
        // The adapter keeps this same list, so orderLayouts and the pager's pages stay the same
        // objects.
        TabPagerAdapter<LayoutOrderWithType> adapter = new TabPagerAdapter<>(orderLayouts, titles);
        vpMyOrder.setAdapter(adapter);
        tlMyOrder.setupWithViewPager(vpMyOrder);
        // Pages within 3 of the shown one stay attached: on page 0, pages 1 to 3 keep their views
        // and loaded data, and page 4 is only instantiated once the user moves closer.
        vpMyOrder.setOffscreenPageLimit(3);//keep 3
    }

    //Advertisement picture
    private void showAdBanner(View v) {
        HomeAdvertModel ad = (HomeAdvertModel) v.getTag(R.id.key_tag_glide_ad_image);
        // Without an ad model under key_tag_glide_ad_image nothing happens; with one, the item SPM
        // is built from "MYORDER-P" plus getStatusTextRes for the current page before HomeAdJumper
        // opens the ad.
        if (ad != null) {
            //SPM
            getViewTraceModel().setItemSpm(SpmUtils.buildSpm("MYORDER-P"
                    + getPre().getSub().getStatusTextRes(getPre().getSub().getCurrentPage()), "BANNER", ""));
            HomeAdJumper.gotoHomeAdvertAndTrack(getActivity(), this, ad);
        }
    }

    //************************Click***********************
    //writeReview
    private void openWriteReview(View v) {
        Object tag = v.getTag();
        if (tag instanceof OrderListModel) {
            int orderId = ((OrderListModel) tag).getOrderId();
            addBackFragmentForResult(this, FragmentOrderReviewGoods.newInstance(orderId));
            // The current tab decides the "lbl" value that trackOrderEvent adds.
            trackOrderEvent("writereview_click", getPre().getSub().getCurrentPage(), orderId);
        }
    }

    //confirmReceipt
    private void confirmReceipt(View v) {
        Object tag = v.getTag();
        if (tag instanceof OrderListModel) {
            int orderId = ((OrderListModel) tag).getOrderId();
            OrderListDialogs.confirmReceipt(this, orderId, getPre().getSub().getDataSource());
            // The event is sent on the click, whatever the user then chooses in the dialog.
            sendCountlyEvent("myorders_confirmdelivery_click", new String[]{"oid"}, new String[]{String.valueOf(orderId)});
        }
    }

    //requestCancel
    private void requestCancel(View v) {
        Object tag = v.getTag();
        if (tag instanceof OrderListModel) {
            OrderListModel model = (OrderListModel) tag;
            // The model goes to the presenter side first; the id is kept for a later openLiveChat.
            getPre().getSub().updateOrderItem(model);
            pendingCancelOrderId = model.getOrderId();
        }
    }

    //repurchase
    private void repurchase(View v) {
        Object tag = v.getTag();
        if (tag instanceof OrderListModel) {
            OrderListModel model = (OrderListModel) tag;
            // Only this order's goods are passed for repurchase, along with the data source and
            // screen name.
            OrderListDialogs.repurchaseOrder(this,
                    getPre().getSub().getDataSource(), model.getOrderGoods(), getTagGAScreenName());
        }
    }

    //Logistics Tracking
    private void openTracking(View v) {
        Object tag = v.getTag();
        if (tag instanceof OrderListModel) {
            OrderListModel model = (OrderListModel) tag;
            // The tracking page's bundle is built on the presenter side from the whole model.
            addBackFragmentForResult(this, FragmentWebViewNew.getInstance(getPre().getSub().buildTrackingBundle(model)));
        }
    }

    //openPayment
    private void openPayment(View v) {
        Object tag = v.getTag();
        if (tag instanceof OrderListModel) {
            addBackFragmentForResult(this, CashierFragment.newInstance(((OrderListModel) tag).getOrderId()));
        }
    }

    //Click Refund button to redirect to the refund-related page
    private void openRefundDetail(View v) {
        Object tag = v.getTag();
        if (tag instanceof OrderListModel) {
            int orderId = ((OrderListModel) tag).getOrderId();
            int returnRecId = ((OrderListModel) tag).getReturnRecId();
            // The refund page URL is built from the order id, the return record id and the refund
            // detail base URL, with the title taken from resources.
            WebViewBundle webViewBundle = new WebViewBundle.Builder(BusinessWeb.setLoadURL4RefundDetail(orderId, returnRecId, UrlConstants.URL_REFUND_DETAIL))
                    .setWebViewTitle(getContext().getString(R.string.return_detail))
                    .build();
            addBackFragmentForResult(this, FragmentWebViewNew.getInstance(webViewBundle));
            //Track Statistics
            sendCountlyEvent("myorders_refunddetails_click", new String[]{"oid", "retid"}, new String[]{String.valueOf(orderId), String.valueOf(returnRecId)});
        }
    }

    //Open order details
    private void openOrderDetail(int orderId) {
        // An id of 0 means there is no order to open; the item click passes 0 for a null model.
        if (orderId != 0) {
            addBackFragmentForResult(this, FragmentOrderDetail.newInstance(orderId));
            sendCountlyEvent("myorders_order_viewdetail_click", new String[]{"oid"}, new String[]{String.valueOf(orderId)});
        }
    }

    //Statistics
    private void trackOrderEvent(String event, int tabIndex, int orderId) {
        HashMap<String, String> segValues = new HashMap<>();
        segValues.put("oid", String.valueOf(orderId));
        // Only tabs 0 and 4 add a label: an order 123 on tab 4 sends {oid: "123", lbl: "3"}, while
        // the same order on tab 2 sends only oid.
        switch (tabIndex) {
            case 0:
                segValues.put("lbl", "2");
                break;
            case 4:
                segValues.put("lbl", "3");
                break;
            default:
                break;
        }
        sendCountlyEvent(event, segValues);
    }

    //onTabSelected
    private void trackTabSelected(int position) {
        // Positions 0 to 5 each map to one event; any other position sends nothing.
        switch (position) {
            case 0:
                sendCountlyEvent("myorders_all_click");
                break;
            case 1:
                sendCountlyEvent("myorders_unpaid_click");
                break;
            case 2:
                sendCountlyEvent("myorders_unshipped_click");
                break;
            case 3:
                sendCountlyEvent("myorders_shipped_click");
                break;
            case 4:
                sendCountlyEvent("myorders_reviews_click");
                break;
            case 5:
                sendCountlyEvent("myorders_returns_click");
                break;
            default:
                break;
        }
    }

    //*************************************Callback***************************************
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // Load-more is answered by calling showEmptyState on the presenter side.
            getPre().getSub().showEmptyState();
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener =
            new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
                @Override
                public void onRefresh() {
                    // Refreshes that finish after the fragment stops being active are ignored.
                    if (isActive()) {
                        getPre().getSub().hideLoading3();
                    }
                }
            };

    //Item click
    private BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            //exclude header item
            AdapterMyOrder adapter = orderLayouts.get(getPre().getSub().getCurrentPage()).getAdapter();
            // Position 0 is the header, so adapter position p maps to item p - 1: position 3 opens
            // items.get(2), and position 0 or an empty list opens nothing.
            if (adapter != null && ListUtils.isNotEmpty(adapter.getItems())
                    && position >= 1 && position < adapter.getItemCount()) {
                OrderListModel order = adapter.getItems().get(position - 1);
                openOrderDetail(order == null ? 0 : order.getOrderId());
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // The presenter side is told before the tab event is sent.
            getPre().getSub().onTabSelected(position);
            //Statistics
            trackTabSelected(position);
        }
    };
}
