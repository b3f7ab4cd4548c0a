/*
 * Shows the paged most-popular goods list. Pages come from TopSalePresenter and are drawn in a
 * RecyclerView through a vlayout DelegateAdapter. Pull-to-refresh, load-more and the retry actions
 * call the presenter, which answers through the View2 callbacks. showGoodsList builds the goods
 * adapter from the first page that arrives, then replaces its items for page 1 or appends later
 * pages. initAdapter must create delegateAdapter before that first page, because initGoodsAdapter
 * hands the goods adapter to it.
 */
package com.selritix.jollychic.ui.sale.category.topsale;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.spm.SpmUtils;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.history.FragmentHistory;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.func.GoodsListAdapter;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.category.topsale.model.SpecialGoodsListModel;
import com.selritix.jollychic.ui.sale.search.SearchContainerFragment;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

import java.util.ArrayList;
import java.util.List;

public class FragmentTopSale extends BaseFragment implements TopSaleContract.View2 {

    /**
     * Returned by getTagClassName; built from a fixed prefix plus the simple class name.
     */
    private static final String logTag  = "Shopapp:" + FragmentTopSale.class.getSimpleName();

    @BindView(R.id.sl_top_list)
    SwipeRefreshLayoutForJollyChic slGoodsList;
    @BindView(R.id.rv_top_list)
    RecyclerViewLoadMore rvGoodsList;
    @BindView(R.id.pbLoading)
    View pbCategoriesGoods;
    @BindView(R.id.top_sale_arrival_history_and_back_to_top)
    LayoutGo2TopAndHistory mLayoutGo2TopAndHistory;
    @BindView(R.id.appbar_top_sale)
    AppBarLayout mAppBarTopSale;

    /**
     * Stays null until the first non-empty page reaches showGoodsList. onFragmentResult checks for
     * that, and onGoodsClick is reached only through this adapter's own click listener.
     */
    private GoodsListAdapter     goodsAdapter;
    private DelegateAdapter delegateAdapter;

    /**
     * The last wish item built by onLikeClick. It is kept so onActivityResult can bind it again
     * when request 3011 returns OK.
     */
    private WishItem wishlistDialog;

    /**
     * Each listener looks the presenter up through getPre().getSub() at call time. It then casts
     * it to TopSaleContract.Presenter, which the TopSalePresenter from createPresenter implements.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> {
        ((TopSaleContract.Presenter) getPre().getSub()).loadNextPage();
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener =
            () -> ((TopSaleContract.Presenter) getPre().getSub()).refreshData();

    private Toolbar.OnMenuItemClickListener menuClickListener = item -> {

        switch (item.getItemId()) {
            case R.id.menu_search:
                // The search trace is set before the search screen is pushed.
                SpmUtils.setNonhereditarySpm2(getViewTraceModel(), "SRCH.TOPSALE.X");
                addBackFragmentForResult(this, SearchContainerFragment.newInstance());
                break;
            case R.id.menu_shopping_bag://Shopping Cart
                addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
                break;
            default:
                break;

        }

        // Returning false reports every menu click as not consumed, including the two handled
        // above.
        return false;
    };

    private BaseRecyclerAdapter.OnItemClickListener itemClickListener
            = (v, position) -> onGoodsClick(position);

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    /**
     * The trace code goes into the fragment arguments under "key_trace_code", so it is available
     * again when the fragment is recreated from them.
     */
    public static FragmentTopSale newInstance(String tagTraceCode) {
        FragmentTopSale          fragment = new FragmentTopSale();
        Bundle bundle   = new Bundle();
        bundle.putString("key_trace_code", tagTraceCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    public TopSaleContract.View2 asView() {
        return this;
    }

    @Override
    public Presenter<TopSaleContract.Presenter, TopSaleContract.View2> createPresenter() {
        return new TopSalePresenter(this);
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.most_popular, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView, R.menu.menu_search_bag, menuClickListener);
        new ToolbarThemer().applyTheme(getActivity(), mFragmentView);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        slGoodsList.setOnRefreshListenerForJollyChic(refreshListener);
        rvGoodsList.setOnLoadMoreListener(loadMoreListener);
        mLayoutGo2TopAndHistory.setListener(this,rvGoodsList);
    }

    @Override
    public void initAdapter(@NonNull Bundle savedInstanceState) {
        // Only the layout manager is attached here. The RecyclerView receives the DelegateAdapter
        // later, in initGoodsAdapter, once goods have arrived.
        final VirtualLayoutManager layoutManager = new VirtualLayoutManager(getContext());
        delegateAdapter = new DelegateAdapter(layoutManager);
        rvGoodsList.setLayoutManager(layoutManager);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((TopSaleContract.Presenter) getPre().getSub()).loadData();
        // The view event carries the previous screen's name. It is sent right after the load
        // request starts, and again each time action_request calls bindData.
        sendViewFeatureEvent(getViewTraceModel().getPreviousViewName());
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_topsale;
    }

    @Override
    public void onFragmentResult(@NonNull FragmentResultParamsModel bean) {
        // Only response code 89 from a closed screen rebinds every item. Other codes are ignored,
        // as is any result that arrives before goodsAdapter exists.
        if (goodsAdapter != null && bean.getResponseCode() == 89) {
            goodsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void doGlobalEvent(short eventCode, @NonNull Bundle bundle) {
        GoodsHelper.handleViewEvent(mFragmentView, eventCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK stops here, so neither request code below acts on a
        // cancelled result.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 2000:
                addBackFragmentForResult(this, FragmentHistory.newInstance());
                break;
            case 3011:
                // Rebinds the wish item stored by the last onLikeClick. Before any like click,
                // wishlistDialog is still null here.
                WishListHelper.bindWishItem(this, wishlistDialog);
                break;
            default:
                break;
        }
    }

    @Override
    public String getTagGAScreenName() {
        return "TopSale";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode() {
        return 34;
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                processBack();
                break;
            case R.id.rlTitleRightSb://Shopping Cart
                addBackFragmentForResult(this, FragmentShoppingBag.newInstance());
                break;
            case R.id.click_id_item_goods_like:
                onLikeClick(v);
                break;
            case R.id.action_refresh:
                slGoodsList.refreshAgainForClick();
                break;
            case R.id.action_load:
                rvGoodsList.loadMoreAgainForClick();
                break;
            case R.id.action_request:
                // Shows the inline progress view and runs bindData again. That asks the presenter
                // to load its current page and re-sends the view event.
                pbCategoriesGoods.setVisibility(View.VISIBLE);
                bindData(getBundle());
                break;
            case R.id.fab_top:
                mAppBarTopSale.setExpanded(true);
                // stopScroll ends any running fling first, so the fling does not carry the list
                // away after the jump to position 0. The app bar is expanded so the toolbar shows
                // at the top.
                rvGoodsList.stopScroll();
                rvGoodsList.scrollToPosition(0);
                sendTopClickEvent();
                break;
            default:
                break;
        }
    }

    @Override
    public void hideLoading() {
        // Hides both the dialog and the inline progress view. The presenter calls this on every
        // result, success or error.
        getCustomProgressDialog().dismissLoading();
        pbCategoriesGoods.setVisibility(View.GONE);
    }

    @Override
    public void showGoodsList(@NonNull SpecialGoodsListModel specialGoodsListModel, int currentPage) {
        // Passes true while more pages remain: an isLastPage of 1 passes false, and any other
        // value passes true.
        rvGoodsList.loadMoreFinish(specialGoodsListModel.getIsLastPage() != 1);

        List<GoodsGeneralModel> list = specialGoodsListModel.getGoodsList();

        if (goodsAdapter == null) {
            // The first page builds the adapter with its own list and display type. The display
            // type is read only here, so later pages keep the first page's layout and style.
            initGoodsAdapter(list, specialGoodsListModel.getImgeShowType());
        } else {
            // Page 1 here means a refresh; its items replace the adapter's and the whole list
            // is rebound.
            if (currentPage == 1) {
                slGoodsList.setRefreshing(false);
                goodsAdapter.setItems(list);
				goodsAdapter.notifyDataSetChanged();
            } else {
                // The insert position is read before addAll so the range notification starts
                // where the new page begins.
                int positionLoadStart = goodsAdapter.getItemCount();
                goodsAdapter.addAll(list);
				// For example, with 20 items shown and a 20-item page, positions 20 to 39 are
				// reported as inserted.
				goodsAdapter.notifyItemRangeInserted(positionLoadStart, list.size());
            }
        }
    }


    @Override
    public void showFirstVisitNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @Override
    public void setRefreshing(boolean isRefreshing) {
        slGoodsList.setRefreshing(isRefreshing);
    }

    @Override
    public void showRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    @Override
    public void showLoadMoreFailed() {
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public void markLoadMoreFailed() {
        rvGoodsList.loadMoreFailed();
    }

    @Override
    public void showEmptyPage(int currentPage) {
        // The toast appears only for page 1. For any page, load-more is marked finished with no
        // more pages and refreshing stops.
        if (1 == currentPage) {
            CustomToast.showToast(R.string.tip_error_no_data);
        }
        rvGoodsList.loadMoreFinish(false);
        slGoodsList.setRefreshing(false);
    }

    /** @param name 之前页面的名称 */
    private void sendViewFeatureEvent(String name) {
        // The event is sent only while isActive() is true. Keys and values pair by index: lcm goes
        // with topsale, and ref with the previous screen name.
        if(isActive()){
            sendCountlyEvent("features_view",new String[]{"lcm","ref"},
                    new String[]{"topsale",name});
        }
    }

    /**
     * 发送返回顶部的打点
     */
    private void sendTopClickEvent(){
        // The event name follows the screen name. With the "TopSale" that getTagGAScreenName
        // returns here, the topsale event is sent.
        if(getTagGAScreenName().equals("NewIn")){
            sendCountlyEvent("newarrival_top_click");
        }else {
            sendCountlyEvent("topsale_top_click");
        }
    }

    private void initGoodsAdapter(List<GoodsGeneralModel> list, int imgeShowType) {
        goodsAdapter = new GoodsListAdapter(getActivity(), list, this, new ImpressParamsModel(), this);
        // The layout helper and the list style both come from the same imgeShowType.
        goodsAdapter.setLayoutHelper(GoodsHelper.createLayoutHelper(getActivity(), imgeShowType));
        goodsAdapter.setClickListener(itemClickListener);
        goodsAdapter.setListStyle(imgeShowType);
        List<DelegateAdapter.Adapter> adapterList = new ArrayList<>();
        adapterList.add(goodsAdapter);
        // The goods adapter is the only child. The RecyclerView holds the DelegateAdapter, so
        // rvGoodsList.getAdapter() in onLikeClick returns the DelegateAdapter, not goodsAdapter.
        delegateAdapter.setAdapters(adapterList);
        rvGoodsList.setAdapter(delegateAdapter);
    }

    private void onLikeClick(View view) {
        // The clicked view's tag must hold the item position as an Integer, or the cast fails. A
        // null model gives goodsId 0 but is still passed to createWishItem.
        int          position     = (int) view.getTag();
        GoodsGeneralModel model = goodsAdapter.getDataList().get(position);
        int          goodsId      = model != null ? model.getGoodsId() : 0;
        wishlistDialog = WishListHelper.createWishItem(position, goodsId,
                model, view, rvGoodsList.getAdapter());
        WishListHelper.bindWishItem(this, wishlistDialog);
    }

    private void onGoodsClick(int position) {
        // The position from the click listener indexes the data list directly. A null entry is
        // skipped, with no navigation and no event.
        GoodsGeneralModel model = goodsAdapter.getDataList().get(position);
        if (model != null) {
            addBackFragmentForResult(this,
                    GoodsDetailNavigator.newInstance(new GoodsDetailBundle.Builder("TopSale")
                            .setGoodsId(model.getGoodsId())
                                    .build()));

            // Sent after the detail screen is pushed, using the same model.
            GoodsDetailNavigator.sendGoodsClickEvent(getViewTraceModel(), "goods_click", model);
        }
    }
}
