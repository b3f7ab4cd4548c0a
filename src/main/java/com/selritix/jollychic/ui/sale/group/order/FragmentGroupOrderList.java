/*
 * Shows the signed-in user's group-buy orders in four tabs: all, unpaid, grouping and succeeded.
 * Each tab is its own LayoutGroupOrderWithType page inside a ViewPager, and a login view is shown
 * instead when nobody is signed in. Loads go through the presenter by tab index and page number.
 * Results and failures come back tagged with that index, so they land on the page that asked.
 * currentPosition, updated when a page is selected, decides which page refresh, load-more, retry
 * and item clicks act on, and clicks navigate through the parent container callback.
 */
package com.selritix.jollychic.ui.sale.group.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewStub;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.base.tool.broadcast.BroadcastLocal;
import com.selritix.jollychic.base.tool.broadcast.ReceiverHook;
import com.selritix.jollychic.base.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.order.list.TabPagerAdapter;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment2;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.other.view.FestivalThemeManager;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;
import com.selritix.jollychic.ui.sale.group.FragmentGroupListContainer;
import com.selritix.jollychic.ui.sale.group.order.model.GroupOrderListContainerModel;
import com.selritix.jollychic.ui.sale.group.order.model.GroupOrderModel;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGroupOrderWithType;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Describe：
 * 团购模块 - 订单列表
 */
public class FragmentGroupOrderList
    extends BaseFragment2
    implements GroupOrderListContract.GroupOrderListView {

    private static final String TAG = "Jollychic:" + FragmentGroupOrderList.class.getSimpleName();

    @BindView(R.id.tl_group_list_order)
    TabLayout tlTab;
    @BindView(R.id.vp_group_list_order)
    RtlViewPager vpContent;
    @BindView(R.id.vs_group_list_order_login)
    ViewStub vsLoginView;

    /**
     * Created by getViewTraceModelFromArgs during loadOrders and unregistered in onDestroy.
     */
    private BroadcastLocal localReceiver;
    /**
     * Holds one page per tab title. The index equals both the tab position and the seq used with
     * the presenter. The list is null until setupTabs runs, so every handler that indexes it
     * depends on a signed-in load having happened first.
     */
    private List<LayoutGroupOrderWithType> layoutList;

    private ConstraintLayout loginLayout;

    /**
     * Index of the selected tab. It starts at 0, matching the first tab that loadOrders requests.
     */
    private int currentPosition;
    /**
     * Set by the order-status broadcast and consumed, then cleared, by checkViewTrace.
     */
    private boolean orderStatusChanged;

    @Override
    public BaseView.ViewMarker getSub() {
        return readArguments();
    }

    /**
     * The callback stored here is cast to GroupContainerCallback by every navigation branch, so
     * instances must be created through this method.
     */
    public static FragmentGroupOrderList newInstance(FragmentGroupListContainer.GroupContainerCallback parentCallback) {

        FragmentGroupOrderList fragment = new FragmentGroupOrderList();
        fragment.setPagerCallback(parentCallback);

        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ToolBroadcast.unRegister(getActivity(), localReceiver, (byte) 2);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_group_order_list;
    }

    @Override
    public short getPageCode() {
        return 126;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "Mygroups";
    }

    @Override
    protected void onInitView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(rootView, this);
        ToolbarHelper.setupCenterTitle(rootView, (byte) 2, R.string.group_list_title, null);
        ToolbarHelper.setElevation(rootView, (float) FestivalThemeManager.getInstance().getToolbarElevation());
        ToolbarHelper.inflateToolbarMenu(rootView, R.menu.menu_help, menuItemClickListener);
    }

    @Override
    public void onInitWidgets(@NonNull Bundle savedInstanceState) {
        FestivalThemeManager.getInstance().applyTabLayoutTheme(tlTab, getActivity());
        tlTab.setTabMode(TabLayout.MODE_SCROLLABLE);

        ToolViewExt.resetViewLTRForLowKitKat(tlTab);
    }

    @Override
    public void onInitListeners(@NonNull Bundle savedInstanceState) {
        vpContent.addOnPageChangeListener(pageChangeListener);
    }

    /**
     * Signed-in users get the tabs and the first page of orders; anyone else gets the login stub.
     */
    @Override
    public void onLazyLoad(@NonNull Bundle savedInstanceState) {
        //懒加载
        if (UserSecurityManager.getInstance().isLogin()) {
            loadOrders();
        } else {
            checkCallback();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //回调处理
        if (requestCode == 2039) {
            // 2039 is the request code that the login button passes to openLogin. Coming back from
            // that flow rebuilds the tabs and loads the first page, but only if the user is now
            // signed in.
            loadOrders();
        }
    }

    public GroupOrderListContract.GroupOrderListView readArguments() {
        return this;
    }

    @Override
    public Presenter<GroupOrderListContract.GroupOrderListPresenter, GroupOrderListContract.GroupOrderListView> createPresenter() {
        return new GroupOrderListPresenterImpl(this);
    }

    @Override
    public void hideProcessLoading() {
        // Only the selected tab's loading indicator is hidden.
        layoutList.get(currentPosition).hiddenLoading();
    }

    @Override
    public void onViewClick(View view) {
        int vId = view.getId();
        switch (vId) {
            case R.id.action_load:
                // Retries load-more on the selected tab; the refresh and request actions below
                // redo its refresh.
                layoutList.get(currentPosition).loadedMoreAgain();
                break;

            case R.id.action_refresh:
            case R.id.action_request:
                layoutList.get(currentPosition).refreshAgain();
                break;

            // The empty-list button switches the parent container to its first tab.
            case R.id.btn_group_order_empty:
                //跳转
                ((FragmentGroupListContainer.GroupContainerCallback) getPagerCallback()).selectFirstTab();
                break;

            case R.id.btn_group_order_login:
                ((FragmentGroupListContainer.GroupContainerCallback) getPagerCallback()).openLogin(2039, 10);
                break;

            case R.id.rlTitleLeft:
                onPageRecycle();
                break;

            // The detail, invite and pay ids are the ones the group order adapter assigns to its
            // row buttons with setId, and each button's tag carries the GroupOrderModel of its
            // row.
            case R.id.btn_item_group_detail:
                //跳转
                GroupOrderModel ordObj = (GroupOrderModel) view.getTag();
                showGroupDetail(ordObj);
                break;

            case R.id.btn_item_group_order_invite:
                //跳转
                inviteFriends(view);
                break;

            case R.id.btn_item_group_order_pay:
                //跳转
                GroupOrderModel payObject = (GroupOrderModel) view.getTag();
                // Opens the cashier for the order id, then logs the pay event with that id.
                bindPage(CashierFragment.newInstance(payObject.getOrderId()));
                sendCountlyEvent("mygroups_unpaid_pay_click", new String[]{""},
                    new String[]{String.valueOf(payObject.getOrderId())});
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResultReceived(@NonNull FragmentResultParamsModel paramsModel) {
        // Reloads only if an order-status broadcast arrived since the last check.
        checkViewTrace();
    }

    //订单列表
    @Override
    public void showGroupOrderList(GroupOrderListContainerModel groupDetailModel) {
        // seq is the tab the request was made for, which may no longer be the selected tab.
        int seq = groupDetailModel.getSeq();
        layoutList.get(seq).showViews(groupDetailModel);
    }

    @Override
    public void onPageLoadFailed(int seq) {

        LayoutGroupOrderWithType pageLayout = layoutList.get(seq);
        // The visible tab switches to the full network error view; other tabs only store the error
        // tip.
        if (seq == currentPosition) {
            pageLayout.showVisitNetWorkErrorView();

        } else {
            pageLayout.setVisitNetWorkErrorTip();
        }
    }

    //注册订单状态变化的本地广播
    private void getViewTraceModelFromArgs() {
        // The hook only raises the flag when the status action arrives; the reload waits until the
        // next result reaches onResultReceived.
        HashMap<String, ReceiverHook> actionHookMap = ToolBroadcast.createActionNamesMap(new ReceiverHook() {
            @Override
            public void doReceive(Context context, Intent intent, String action) {
                if ("action_h5_order_status_changed".equals(intent.getAction())) {
                    orderStatusChanged = true;
                }
            }
        }, "action_h5_order_status_changed");

        localReceiver = new BroadcastLocal(getActivity(), actionHookMap);
    }

    private void checkViewTrace() {
        if (orderStatusChanged) {
            // The flag is cleared first so the same broadcast triggers only one reload. Then the
            // presenter's page-loaded state is reset, the selected tab shows loading, and page 1
            // of that tab is requested.
            orderStatusChanged = false;
            ((GroupOrderListContract.GroupOrderListPresenter) getPresenter().getSub()).resetPageLoaded();
            layoutList.get(currentPosition).processViewForLoading();
            ((GroupOrderListContract.GroupOrderListPresenter) getPresenter().getSub()).loadPage(currentPosition, 1);
        }
    }

    //未登录时显示登录视图
    private void checkCallback() {
        if (!UserSecurityManager.getInstance().isLogin()) {
            // A ViewStub can be inflated only once, because it replaces itself in the layout, so
            // this branch must not run twice on the same view. The login button is then wired to
            // onViewClick, and the tabs and pager are hidden.
            vsLoginView.inflate();
            loginLayout = (ConstraintLayout) this.rootView.findViewById(R.id.cl_group_order_list_login);
            this.rootView.findViewById(R.id.btn_group_order_login).setOnClickListener(this);

            ViewUtils.hide(tlTab, vpContent);
        }
    }

    //load some orders
    private void loadOrders() {
        if (UserSecurityManager.getInstance().isLogin()) {

            // Registers the status receiver, hides the login layout, and builds the tabs before
            // asking for page 1 of tab 0; setupTabs has to come first because load results index
            // into layoutList.
            getViewTraceModelFromArgs();
            ViewUtils.hide(loginLayout);
            ViewUtils.show(new View[]{});

            setupTabs();
            ((GroupOrderListContract.GroupOrderListPresenter) getPresenter().getSub()).loadPage(0, 1);
        }
    }

    private void inviteFriends(View view) {

        GroupOrderModel ordObj = (GroupOrderModel) view.getTag();

        //countly event - mygroups_invitefriends_click
        int goodsId = ListUtils.isEmpty(ordObj.getGroupGoodsInfo()) ? 0
            : ((OrderGoodsModel) ordObj.getGroupGoodsInfo().get(0)).getGoodsId();
        // goodsId comes from the first goods entry, or is 0 when the list is empty. The event
        // carries the goods id and the group detail id, and then the group detail opens with true,
        // where showGroupDetail passes false.
        sendCountlyEvent("mygroups_invitefriends_click", new String[]{"", ""},
            new String[]{String.valueOf(goodsId), String.valueOf(ordObj.getGroupDetailId())});

        //跳转
        ((FragmentGroupListContainer.GroupContainerCallback) getPagerCallback()).openGroupDetail(ordObj.getGroupDetailId(), true);
    }

    private void showGroupDetail(GroupOrderModel ordObj) {
        // A button without an order tag is ignored.
        if (ordObj == null) {
            return;
        }

        //countly event - mygroups_orderdetail_click
        int goodsId = ListUtils.isEmpty(ordObj.getGroupGoodsInfo()) ? 0
            : ((OrderGoodsModel) ordObj.getGroupGoodsInfo().get(0)).getGoodsId();
        sendCountlyEvent("mygroups_orderdetail_click", new String[]{"", ""},
            new String[]{String.valueOf(goodsId), String.valueOf(ordObj.getGroupDetailId())});

        //跳转
        ((FragmentGroupListContainer.GroupContainerCallback) getPagerCallback())
            .openGroupDetail(ordObj.getGroupDetailId(), false);
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // currentPosition is updated before the load, so every later callback targets the
            // newly selected tab.
            currentPosition = position;
            ((GroupOrderListContract.GroupOrderListPresenter) getPresenter().getSub()).loadPageWithView(layoutList.get(position), position);
        }
    };

    private void setupTabs() {
        // The title order fixes the tab indexes used everywhere else.
        List<String> tabTitles = Arrays.asList(getTabTitles());
        layoutList = new ArrayList<>();
        LayoutGroupOrderWithType layoutGroupOrderWithType;
        for (int i = 0; i < tabTitles.size(); i++) {
            // Every page shares the same three listeners; each listener finds its page through
            // currentPosition rather than holding a page of its own.
            layoutGroupOrderWithType = new LayoutGroupOrderWithType(getActivity(), this);
            layoutGroupOrderWithType.setOnRecyclerItemClickListener(itemClickListener);
            layoutGroupOrderWithType.setLoadMoreListener(loadMoreListener);
            layoutGroupOrderWithType.setRefreshListener(refreshListener);
            layoutList.add(layoutGroupOrderWithType);
        }

        TabPagerAdapter<LayoutGroupOrderWithType> mAdapter = new TabPagerAdapter<>(layoutList, tabTitles);
        vpContent.setAdapter(mAdapter);
        tlTab.setupWithViewPager(vpContent);
    }

    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            LayoutGroupOrderWithType pageLayout = layoutList.get(currentPosition);
            pageLayout.setLoadMore(true);

            // The page is marked as loading more before the request; for example, a tab that has
            // reached page 2 asks for page 3.
            int newPage = pageLayout.getPageNum() + 1;
            ((GroupOrderListContract.GroupOrderListPresenter) getPresenter().getSub())
                .loadPage(currentPosition, newPage);
        }
    };

    private final SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            LayoutGroupOrderWithType pageLayout = layoutList.get(currentPosition);
            // A refresh always asks for page 1 of the selected tab.
            pageLayout.setRefresh(true);
            ((GroupOrderListContract.GroupOrderListPresenter) getPresenter().getSub())
                .loadPage(currentPosition, 1);
        }

    };

    private final BaseRecyclerAdapter.OnItemClickListener itemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View clickedView, int position) {

            AdapterGroupOrderList orderAdapter = layoutList.get(currentPosition).getAdapter();
            // A null adapter, or a position at or past the item count, ends the click with nothing
            // done.
            if (orderAdapter == null || orderAdapter.getItemCount() <= position) {
                return;
            }

            //订单 id
            GroupOrderModel orderModel = (GroupOrderModel) orderAdapter.getItems().get(position);

            //跳转
            ((FragmentGroupListContainer.GroupContainerCallback) getPagerCallback()).openOrderDetail(orderModel.getOrderId());

            //trace model
            sendCountlyEvent("mygroups_goods_click", new String[]{""},
                new String[]{String.valueOf(orderModel.getOrderId())});
        }
    };

    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            switch (item.getItemId()) {
                case R.id.menu_help:
                    ((FragmentGroupListContainer.GroupContainerCallback) getPagerCallback()).openFaq();
                    sendCountlyEvent("");
                    break;

                default:
                    break;
            }
            // Returns false for every item, the help item included.
            return false;
        }
    };

    /**
     * The order here is all, unpaid, grouping, succeeded; index 0 is the tab that loadOrders loads
     * first.
     */
    private String[] getTabTitles() {
        return new String[]{getResources().getString(R.string.all)
            , getResources().getString(R.string.my_order_unpaid)
            , getResources().getString(R.string.group_order_list_on_grouping)
            , getResources().getString(R.string.group_order_list_group_succeed)};
    }
}
