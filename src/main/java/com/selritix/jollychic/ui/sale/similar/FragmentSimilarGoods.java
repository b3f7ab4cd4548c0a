/*
 * Shows a grid of goods similar to one root item, with the root item as a full-width header above
 * two-column results. The presenter gets the arguments in initVariable. bindData, pull-to-refresh
 * and the retry action all call requestGoods, and the presenter answers through showGoodsList,
 * showNetFailed and hideProcessLoading. Clicks from the header and from the grid cells reach
 * onViewClick and are routed by view id, with a data index or model in the view tag, leading to
 * goods detail or wishlist actions. The pending wishlist action is kept in a field so it can be
 * bound again after an activity result with request code 3011.
 */
package com.selritix.jollychic.ui.sale.similar;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentSimilarGoods extends BaseFragment implements SimilarGoodsContract.SimilarView {
    public static final String TAG = "Jollychic:" + FragmentSimilarGoods.class.getSimpleName();

    @BindView(R.id.srLayout_similar_goods)
    SwipeRefreshLayoutForJollyChic srlSimilarGoods;
    @BindView(R.id.rv_similar_goods)
    RecyclerViewLoadMore rvSimilarGoods;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;

    private SimilarGoodsAdapter adapter;
    private WishItem wishlistAction;
    /**
     * Pull-to-refresh sends the same request as the first load. hideProcessLoading clears the
     * refreshing state afterwards.
     */
    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener =
            () -> ((SimilarGoodsContract.Presenter) getPre().getSub()).requestGoods();

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    /**
     * Stores both values in the argument bundle under key_trace_code and key_goods_id. These keys
     * must match what the presenter's parseArguments reads.
     */
    public static FragmentSimilarGoods newInstance(String traceCode, String goodsId) {
        Bundle bundle = new Bundle();
        bundle.putString("key_trace_code", traceCode);
        bundle.putString("key_goods_id", goodsId);
        FragmentSimilarGoods fragmentMoreOpinion = new FragmentSimilarGoods();
        fragmentMoreOpinion.setArguments(bundle);
        return fragmentMoreOpinion;
    }

    @Override
    public Presenter<SimilarGoodsContract.Presenter, SimilarGoodsContract.SimilarView> createPresenter() {
        return new SimilarGoodsListPresenter(this);
    }

    public SimilarGoodsContract.SimilarView asView() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_similar_goods;
    }

    @Override
    public short getPageCode() {
        return 97;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "similarGoods";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.similar_goods, null);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        ((SimilarGoodsContract.Presenter) getPre().getSub()).parseArguments(bundle);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Two spans per row. The lookup gives position 0 both spans so the header fills its row,
        // and each goods item takes one span. For example, positions 1 and 2 share the second row.
        GridLayoutManager layoutManager = new ExceptionGridLayoutManager(getContext(), 2, getTagGAScreenName());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 ? 2 : 1;
            }
        });
        rvSimilarGoods.setLayoutManager(layoutManager);
        // Load-more is turned off, so each request's result replaces the whole list through
        // showGoodsList.
        rvSimilarGoods.setLoadMoreEnable(false);
        srlSimilarGoods.setOnRefreshListenerForJollyChic(refreshListener);
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        ((SimilarGoodsContract.Presenter) getPre().getSub()).requestGoods();
    }

    @Override
    public void hideProcessLoading() {
        ViewUtils.hide(pbLoading);
        // Hides both the first-load progress bar and the pull-to-refresh spinner, since either one
        // may be showing. The isRefreshing check leaves an idle layout untouched.
        if (srlSimilarGoods.isRefreshing()) {
            srlSimilarGoods.setRefreshing(false);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled. Request code 3011 binds the wishlist action again,
        // the one onLikeClick saved before its first attempt.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 3011:
                WishListHelper.bindWishItem(this, wishlistAction);
                break;
        }
    }

    @Override
    public void onViewClick(View v) {
        // Routing is by view id. SimilarGoodsAdapter assigns the ids to grid views, and the id
        // decides how the tag is read: an int data index for item and like clicks, and a
        // GoodsGeneralModel for llGoodsContainer.
        switch (v.getId()) {
            case R.id.action_request:
                ((SimilarGoodsContract.Presenter) getPre().getSub()).requestGoods();
                break;

            case R.id.click_id_item_goods_container:
            case R.id.list_item_mo_history_container:
                onItemClick(v);
                break;

            case R.id.click_id_item_goods_like:
            case R.id.tvWishCol1:
                onLikeClick(v);
                break;

            case R.id.llGoodsContainer:
                openGoodsDetail((GoodsGeneralModel) v.getTag());
                break;
        }
    }

    @Override
    public void showGoodsList(SimilarGoodsListModel model) {
        // A missing root item or an empty list counts as an error and leaves the current list
        // unchanged.
        if (model.getRootGoodsDetail() == null || ListUtils.isEmpty(model.getGoodsList())) {
            CustomToast.showToast(R.string.error);
            return;
        }

        // Runs before any binding, so whatever it marks on the goods is in place when the cells
        // are drawn.
        HomeAdJumper.markWishedGoods(model.getGoodsList());
        // dataType 0 hides the header title. On later calls the existing adapter keeps the header
        // view and header model it was built with, and only the goods list is replaced.
        View headerView = createHeaderView(model.getRootGoodsDetail(), model.getDataType() == 0);
        if (adapter == null) {
            adapter = new SimilarGoodsAdapter(getContext(), headerView, model.getGoodsList(), model.getRootGoodsDetail(),
                    this, this, new ImpressParamsModel());
            rvSimilarGoods.setAdapter(adapter);
            // Added only when the adapter is first created, so repeated loads do not call it
            // again.
            new GoodsListDecorationHelper().addDecoration(rvSimilarGoods, 1, false);
        } else {
            adapter.setItems(model.getGoodsList());
            rvSimilarGoods.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void showNetFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    private void openGoodsDetail(GoodsGeneralModel goodsModel) {
        if (goodsModel == null) {
            return;
        }
        // The request code comes from the fragment bundle. A stored value of 35 sets
        // isSourceFromCart on the detail bundle, and a missing bundle gives 0, so the flag is
        // false.
        short currRequestCode = (short) (getBundle() != null ? getBundle().getShort("key_request_code") : 0);
        addBackFragmentForResult(this, GoodsDetailNavigator.newIntent(new GoodsDetailBundle.Builder("History")
                .setGoodsId(goodsModel.getGoodsId())
                .setTracingCode(goodsModel.getBiTrackingCode())
                .setIsSourceFromCart(currRequestCode == 35)
                .build()));
    }

    private void onItemClick(View view) {
        // The tag is the data index set by SimilarGoodsAdapter (adapter position minus one for the
        // header), so it indexes getData directly. For example, the first goods cell at adapter
        // position 1 carries tag 0.
        int position = (int) view.getTag();
        GoodsGeneralModel model = (GoodsGeneralModel) adapter.getData().get(position);
        if (model != null) {
            // Reports the goods id, the same zero-based index, and the tracking code as gid, pos
            // and alt.
            sendCountlyEvent("similar_item_click", new String[]
                            {"gid", "pos", "alt"},
                    new String[] {model.getGoodsId() + "", position + "", model.getBiTrackingCode()});
            openGoodsDetail(model);
        }
    }

    private void onLikeClick(View view) {
        int position = (int) view.getTag();
        GoodsGeneralModel model = (GoodsGeneralModel) adapter.getData().get(position);
        // The wishlist position is one-based, so index 0 becomes 1. The action is saved in
        // wishlistAction so onActivityResult can bind it again after request 3011.
        wishlistAction = WishListHelper.createWishItem(position + 1, model == null ? 0 : model.getGoodsId(),
                model, view, rvSimilarGoods.getAdapter());
        WishListHelper.bindWishItem(this, wishlistAction);
    }

    private View createHeaderView(GoodsGeneralModel model, boolean hideTitle) {
        // Inflated against the RecyclerView without attaching to it, so the adapter can place it
        // as row 0.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.item_similar_goods_head, rvSimilarGoods, false);
        ImageView ivGoods = (ImageView) headerView.findViewById(R.id.ivGoods);
        TextView tvGoodsName = (TextView) headerView.findViewById(R.id.tvGoodsName);
        TextView tvGoodsPrice = (TextView) headerView.findViewById(R.id.tvGoodsPrice);
        TextView tvOutStock = (TextView) headerView.findViewById(R.id.tv_item_goods_out_stock);
        TextView tvTitle = (TextView) headerView.findViewById(R.id.tv_similar_title);
        // request bitmap
        ImageLoader.getInstance()
                .load(model.getWholeImgLink()).with(getContext())
                .placeholder(R.drawable.bg_default_download)
                .error(R.drawable.ic_error)
                .into(ivGoods);

        tvGoodsName.setText(model.getGoodsName());
        WishListHelper.setPriceText(getContext(), model.getShopPrice(), model.getPromotePrice(), tvGoodsPrice);

        // The stock tip shows only when GoodsHelper.isValidColumnCount accepts warnStockNum. Grid
        // cells use the same rule in SimilarGoodsAdapter.bindStockTip.
        if (GoodsHelper.isValidColumnCount(model.getWarnStockNum())) {
            tvOutStock.setVisibility(View.VISIBLE);
            tvOutStock.setText(getContext().getString(R.string.shopbag_in_stock_tip, String.valueOf(model.getWarnStockNum())));
        } else {
            tvOutStock.setVisibility(View.GONE);
        }

        tvTitle.setVisibility(hideTitle ? View.GONE : View.VISIBLE);

        return headerView;
    }

}
