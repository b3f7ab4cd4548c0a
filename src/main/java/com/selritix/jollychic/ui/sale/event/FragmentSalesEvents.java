/*
 * Shows one promotion's goods as a paged two-column grid with pull-to-refresh and load-more, in
 * two modes chosen by the cart-coupon argument: a coupon mode with its own adapter, title and
 * colours, and a plain mode with list decoration and the generic goods adapter. Arguments pass
 * through initVariable into the presenter, bindData asks it for the first page, and results return
 * through showPromoteMessage, showGoodsList, finishRefresh and showLoadError. A failed load-more
 * rolls the presenter's page back. Tapping a cell opens goods detail for that item.
 */
package com.selritix.jollychic.ui.sale.event;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.ui.base.adapter.BaseImpressAdapter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.other.AdapterGoodsList;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * <b>Description</b>: Sales Events
 */
public class FragmentSalesEvents extends BaseFragment implements SalesEventsContract.SalesEventsViewContract {
    public static final String TAG = "Jollychic:" + FragmentSalesEvents.class.getSimpleName();

    @BindView(R.id.tv_promote_message_sales_events)
    TextView tvPromoteMsg;

    @BindView(R.id.ll_promote_message_sales_events)
    LinearLayout llSalesEvents;

    @BindView(R.id.srLayout_sales_events)
    SwipeRefreshLayoutForJollyChic srlSaleEvents;

    @BindView(R.id.rv_sales_events)
    RecyclerViewLoadMore rvSaleEvents;

    @BindView(R.id.rl_sold_out_sales_events)
    RelativeLayout rvSoldOut;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    /**
     * Created in initListener with a mode-dependent type; the click listener reads items back from
     * it by position.
     */
    private BaseImpressAdapter mAdapter;

    /**
     * Neither factory method writes key_request_code, so a missing key reads as 0; only the value
     * 35 marks goods detail as coming from the cart.
     */
    private short mRequestCode;
    private String mTraceCode;
    private String mPromoteMessage;
    /**
     * Assigned only in getTagGAScreenName, so the title, view setup and presenter flag see the
     * mode only after that method has run.
     */
    private boolean mFromCartCoupon;

    /**
     * Plain sales mode: no cart-coupon flag is written, so the mode reads as false; the trace code
     * is kept for goods detail.
     */
    public static FragmentSalesEvents newInstance(String promoteMessage,
                                                  String promoteSn,
                                                  String traceCode) {
        Bundle bundle = new Bundle();
        bundle.putString("key_promote_message", promoteMessage);
        bundle.putString("key_promote_sn", promoteSn);
        bundle.putString("key_trace_code", traceCode);

        FragmentSalesEvents fragment = new FragmentSalesEvents();
        fragment.setArguments(bundle);

        return fragment;
    }

    /**
     * Coupon entry point: no trace code is written, so mTraceCode reads as null when these
     * arguments are used.
     */
    public static FragmentSalesEvents newInstanceFromCart(boolean isFromCartCoupon, String promoteSn, String promoteMessage) {
        Bundle bundle = new Bundle();
        bundle.putString("key_promote_sn", promoteSn);
        bundle.putString("key_promote_message", promoteMessage);
        bundle.putBoolean("key_is_from_cart_coupon", isFromCartCoupon);

        FragmentSalesEvents fragment = new FragmentSalesEvents();
        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public Presenter<SalesEventsContract.SalesEventsPresenterContract, SalesEventsContract.SalesEventsViewContract>
    createPresenter() {
        return new SalesEventsPresenter(this);
    }

    public SalesEventsContract.SalesEventsViewContract asView() {
        return this;
    }

    //<editor-fold desc="生命周期">

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_sales_events;
    }

    @Override
    public short getPageCode() {
        return 88;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        // Refreshes the mode from the arguments on every call; without arguments the previous
        // value, false by default, is kept. Example: newInstanceFromCart(true, ...) gives
        // "Jollychiccoupon", newInstance gives "SaleEvents".
        if (getArguments() != null) {
            mFromCartCoupon = getArguments().getBoolean("key_is_from_cart_coupon");
        }
        return mFromCartCoupon ? "Jollychiccoupon" : "SaleEvents";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);

        // Coupon mode shows the app name as its title, plain mode the sales events string.
        int title = mFromCartCoupon ? R.string.app_name : R.string.sales_events;
        ToolbarHelper.showTitleBar(mFragmentView, (byte) 2, title, null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Keys match those the factory methods write; absent keys read as 0 or null, and the
        // presenter needs promoteSn and the mode set before any request because every request
        // reads them.
        mRequestCode = savedInstanceState.getShort("key_request_code");
        mTraceCode = savedInstanceState.getString("key_trace_code");
        mPromoteMessage = savedInstanceState.getString("key_promote_message");

        String promoteSn = savedInstanceState.getString("key_promote_sn");
        ((SalesEventsContract.SalesEventsPresenterContract) getPre().getSub()).setPromoteSn(promoteSn);
        ((SalesEventsContract.SalesEventsPresenterContract) getPre().getSub()).setFromCart(mFromCartCoupon);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        // Coupon mode shows the message from its arguments right away with its own colours; plain
        // mode waits for the server message in showPromoteMessage.
        if (mFromCartCoupon) {
            llSalesEvents.setVisibility(TextUtils.isEmpty(mPromoteMessage) ? View.GONE : View.VISIBLE);
            llSalesEvents.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.c_fffcea));
            tvPromoteMsg.setText(mPromoteMessage);
            tvPromoteMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.c_c78c19));
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        //SwipeRefreshLayout
        srlSaleEvents.setOnRefreshListenerForJollyChic(mRefreshListener);

        //RecyclerView
        rvSaleEvents.setLayoutManager(GoodsHelper.createGridLayoutManager(getContext(), rvSaleEvents,
                2, getTagGAScreenName()));
        rvSaleEvents.setOnLoadMoreListener(mLoadMoreListener);

        // Calling getTagGAScreenName for the layout manager above has just refreshed
        // mFromCartCoupon, so both mode checks here see the argument value.
        if (!mFromCartCoupon) {
            GoodsListDecorationHelper listDecorationHelper = new GoodsListDecorationHelper();
            listDecorationHelper.addDecoration(rvSaleEvents, 0, false);
        }
        // The adapter must match the mode because the two types bind cells and impressions
        // differently.
        if (mFromCartCoupon) {
            mAdapter = new AdapterSalesEvents4Coupon(this, new ArrayList<GoodsGeneralModel>(), true);
        } else {
            mAdapter = new AdapterGoodsList(getContext(), new ArrayList<GoodsGeneralModel>(), this);
        }
        mAdapter.setClickListener(mItemClickListener);
        rvSaleEvents.setAdapter(mAdapter);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((SalesEventsContract.SalesEventsPresenterContract) getPre().getSub()).loadFirstPage();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                processBack();
                break;
            // Retry actions: action_request restarts from page one, while action_refresh and
            // action_load replay the failed pull or load-more through their widgets.
            case R.id.action_request:
                //请求数据
                ((SalesEventsContract.SalesEventsPresenterContract) getPre().getSub()).loadFirstPage();
                break;
            case R.id.action_refresh:
                //retry refresh
                retryRefresh();
                break;
            case R.id.action_load:
                //retry loadMore
                retryLoadMore();
                break;
            default:
                break;
        }
    }

    @Override
    public void processBack() {
        if (mFromCartCoupon) {
            // Coupon mode logs a back-click event before the normal back handling.
            sendCountlyEvent("shoppingbag_coupon_back_click");
        }
        super.processBack();
    }

    //</editor-fold>

    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void showPromoteMessage(PromoteGoodsListModel model) {
        String message = model.getPromoteMsg();
        if (!mFromCartCoupon) {
            // Plain mode only, since coupon mode keeps the message set from its arguments in
            // initView; an empty message hides the bar.
            llSalesEvents.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
            tvPromoteMsg.setText(message);
        }
    }

    @Override
    public void showGoodsList(List<GoodsGeneralModel> goods, boolean canLoadMore, boolean isRefresh) {
        // An empty first page means the promotion has nothing to show, so the sold-out view
        // replaces the list; an empty later page only stops load-more.
        if (ListUtils.isEmpty(goods)) {
            if (isRefresh) {
                showSoldOut();
            } else {
                rvSaleEvents.loadMoreFinish(false);
            }

        } else {
            // canLoadMore is true while the server has not reported the last page.
            rvSaleEvents.loadMoreFinish(canLoadMore);
            HomeAdJumper.markWishedGoods(goods);

            if (isRefresh) {
                // A refresh replaces the whole list and redraws every row.
                mAdapter.setItems(goods);
                rvSaleEvents.getAdapter().notifyDataSetChanged();
            } else {
                // Example: with 20 rows and 10 new goods, rows are inserted at 20 with a count of
                // 10, so existing rows are not rebound.
                int oldSize = mAdapter.getItemCount();
                mAdapter.addAll(goods);
                rvSaleEvents.getAdapter().notifyItemRangeInserted(oldSize, goods.size());
            }
        }
    }

    /**
     * 数据请求失败
     * 1，如果是第一次访问加载数据，则显示首次访问错误提示
     * 2，如果是下拉刷新，则显示下拉刷新错误
     * 3，如果是上拉加载，则显示上拉加载错误
     */
    @Override
    public void showLoadError() {
        // Branches are tested in order, so a first-visit failure wins even while refreshing; the
        // first-visit flag is cleared afterwards so later failures reach the refresh or load-more
        // branches.
        hideLoading();
        if (isFirstVisitNet()) {
            //第一次访问加载数据网络发生错误，则显示首次访问错误提示
            showFirstVisitFailed();
        } else if (srlSaleEvents.isRefreshing()) {
            showRefreshFailed();
        } else {
            showLoadMoreFailed();
        }
        setFirstVisitNet(false);
    }

    /**
     * 完成SwipeRefreshLayout的刷新状态
     */
    @Override
    public void finishRefresh() {
        // The presenter calls this before reading each successful result, so the loading and
        // refresh indicators stop even when the result is null.
        setFirstVisitNet(false);
        hideLoading();
        srlSaleEvents.setRefreshing(false);
    }

    /**
     * 显示上拉加载错误view
     */
    private void showLoadMoreFailed() {
        ((SalesEventsContract.SalesEventsPresenterContract) getPre().getSub()).finishRefresh();
        // The presenter call above has stepped its page back by one, so the next load-more asks
        // for the failed page again; the widget then shows its failed state.
        rvSaleEvents.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    /**
     * 显示下拉刷新错误view
     */
    private void showRefreshFailed() {
        srlSaleEvents.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    /**
     * 显示第一次访问网络错误view
     */
    private void showFirstVisitFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    /**
     * 重新发送下拉刷新请求
     */
    private void retryRefresh() {
        srlSaleEvents.refreshAgainForClick();
    }

    /**
     * 重新发送上拉加载更多请求
     */
    private void retryLoadMore() {
        rvSaleEvents.loadMoreAgainForClick();
    }

    /**
     * 显示售罄view
     */
    private void showSoldOut() {
        // The list is hidden and pull is disabled so the empty state cannot be refreshed away;
        // nothing in this class shows the list again.
        srlSaleEvents.setVisibility(View.GONE);
        srlSaleEvents.setEnabled(false);
        rvSoldOut.setVisibility(View.VISIBLE);
    }

    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic mRefreshListener =
            () -> {
                // Skips the reload when the fragment is not active.
                if (isActive()) {
                    ((SalesEventsContract.SalesEventsPresenterContract) getPre().getSub()).loadFirstPage();
                }
            };

    /**
     * Each load-more trigger makes the presenter advance its page by one and request it.
     */
    RecyclerViewLoadMore.OnLoadMoreListener mLoadMoreListener =
            () -> ((SalesEventsContract.SalesEventsPresenterContract) getPre().getSub()).showLoadError();

    BaseRecyclerAdapter.OnItemClickListener mItemClickListener =
            (v, position) -> {
                // The item is read by position from the adapter's current items.
                GoodsGeneralModel goodsInfo = (GoodsGeneralModel) mAdapter.getItems().get(position);
                GoodsDetailBundle.Builder builder = new GoodsDetailBundle.Builder(getTagGAScreenName());
                GoodsDetailBundle bundle = builder.setGoodsId(goodsInfo.getGoodsId())
                        .setTracingCode(mTraceCode)
                        .setIsSourceFromCart(mRequestCode == 35)
                        .build();
                // Goods detail opens for result, with the trace code and the cart-source flag
                // taken from this page's arguments.
                addBackFragmentForResult(this, GoodsDetailNavigator.createFragment(bundle));
            };
}
