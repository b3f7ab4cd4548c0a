/*
 * Lists goods that help an order area reach free shipping, filtered by a selected price tier. The
 * fragment is built from a SellerNoticeInfoModel. On start it shows loading and asks the
 * CartFreeShippingPresenter for cart data, and the presenter answers through the CartView
 * callbacks: showFreeShippingPrice delivers the tiers, showFreeShipping the amount still missing,
 * and showCollectGoods each page of goods. selectedIndex is the shared state: it picks the tier
 * whose bounds go into every goods request, it is chosen from the missing amount or by a chip
 * click, and it is echoed back so that pages for an older tier are dropped.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.cart.request.CollectGoodsRequest;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.data.entity.account.cart.bean.CartFreeShippingInfoBean;
import com.selritix.jollychic.data.entity.goods.base.GoodsBaseBean;
import com.selritix.jollychic.ui.account.cart.contract.CartContract;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CollectGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.FreeShippingPriceModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.MoneyInfoModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerNoticeInfoModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;

@SuppressWarnings("all")
public class FragmentFreeShippingRecommendGoods
        extends BaseFragment<CartContract.CartPresenter, CartContract.CartView>
        implements CartContract.CartView {

    /**
     * Serves both as the fragment's tag name and as the argument key for the seller model.
     */
    public static final String TAG = "Jollychic:" + FragmentFreeShippingRecommendGoods.class.getSimpleName();
    @BindView(R.id.ll_back_to_cart)
    LinearLayout llBackToCart;
    @BindView(R.id.rv_free_shipping_table)
    RecyclerView rvTable;
    @BindView(R.id.rv_free_shipping_goods)
    RecyclerViewLoadMore rvGoods;
    @BindView(R.id.srl_free_shipping_goods)
    SwipeRefreshLayoutForJollyChic srlGoods;
    @BindView(R.id.tv_free_shipping_state)
    TextView tvFreeShippingState;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_free_shipping_price)
    TextView tvFreeShippingPrice;

    private FreeShippingTierHelper tierHelper;
    private int areaId;

    /**
     * Stays -1 until tiers arrive; the tier helper turns an out-of-range index into bounds of 0.
     */
    private int selectedIndex = -1;
    /**
     * Amount still missing for free shipping; tracked so that showFreeShipping can tell when it
     * changed and re-pick the tier.
     */
    private double freeShippingMoney;
    private ArrayList<GoodsBaseBean> goodsList;
    private ArrayList<MoneyInfoModel> tierModels;
    private SellerNoticeInfoModel sellerNoticeInfo;
    private AdapterFreeShippingGoodsList goodsAdapter;
    private AdapterTitleTable titleTableAdapter;

    /**
     * Pull-to-refresh reloads the first page for the current tier without showing the loading
     * view; it is ignored once the fragment is no longer valid.
     */
    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = () -> {
        if (FragmentUtils.isFragmentInvalid(this)) {
            return;
        }
        loadGoods(false);
    };

    /**
     * Next-page requests pass the area id, the selected tier's bounds and its index to the
     * presenter's moveItem; loadMoreIfNeeded makes the same call.
     */
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> {
        getPre().getSub().moveItem(sellerNoticeInfo.getAreaId(),
                getTierHelper().getMinMoneyAt(tierModels, selectedIndex),
                getTierHelper().getMaxMoneyAt(tierModels, selectedIndex),
                selectedIndex);
    };

    @Override
    public CartContract.CartView getSub() {
        return getSubView();
    }

    /**
     * A null model is simply not stored. That leaves sellerNoticeInfo null, which skips the
     * requests in bindData, loadGoods and onFragmentResult and makes the title fall back to the
     * app name.
     */
    public static FragmentFreeShippingRecommendGoods newInstance(SellerNoticeInfoModel sellerNoticeInfo) {
        FragmentFreeShippingRecommendGoods fragment = new FragmentFreeShippingRecommendGoods();
        Bundle bundle = new Bundle();
        if (sellerNoticeInfo != null) {
            bundle.putParcelable(TAG, sellerNoticeInfo);
        }
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_free_shipping_goods;
    }

    @Override
    public short getPageCode() {
        return 45;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "enjoyfreeshipping";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, sellerNoticeInfo == null ?
                getString(R.string.app_name) : sellerNoticeInfo.getProviderAreaName(), null);
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        super.initVariable(savedInstanceState);
        // Looks the model up under TAG, the key newInstance writes; areaId and the starting
        // missing amount come from it when present.
        sellerNoticeInfo = (SellerNoticeInfoModel) savedInstanceState.get(TAG);
        if (sellerNoticeInfo != null) {
            areaId = sellerNoticeInfo.getAreaId();
            if (sellerNoticeInfo.getFreeShippingInfo() != null) {
                freeShippingMoney = sellerNoticeInfo.getFreeShippingInfo().getMoney();
            }
        }
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        // Tier chips scroll horizontally; goods use a two-column grid built by GoodsHelper.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTable.setLayoutManager(linearLayoutManager);

        srlGoods.setScrollView(rvGoods);
        rvGoods.setLayoutManager(GoodsHelper.createGridLayoutManager(
                getContext(), rvGoods, 2, getTagGAScreenName()));

        // Shows the stored free-shipping state right away, before the presenter answers.
        if (sellerNoticeInfo != null && sellerNoticeInfo.getFreeShippingInfo() != null) {
            CartFreeShippingInfoBean freeShippingInfo = sellerNoticeInfo.getFreeShippingInfo();
            showFreeShippingState(freeShippingInfo.getType(), freeShippingInfo.getMoney());
        }
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        super.initListener(savedInstanceState);
        srlGoods.setOnRefreshListenerForJollyChic(refreshListener);
        rvGoods.setOnLoadMoreListener(loadMoreListener);
        ViewUtils.setOnClickListener(this, llBackToCart);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        // Both adapters are created with the current lists; later data reaches them through
        // updateGoods and setModels.
        goodsAdapter = new AdapterFreeShippingGoodsList(this, goodsList, areaId);
        titleTableAdapter = new AdapterTitleTable(this, tierModels);
        rvTable.setAdapter(titleTableAdapter);
        rvGoods.setAdapter(goodsAdapter);
    }

    @Override
    public Presenter<CartContract.CartPresenter, CartContract.CartView> createPresenter() {
        return new CartFreeShippingPresenter(this);
    }

    public CartContract.CartView getSubView() {
        return this;
    }

    /**
     * Shows the loading view and sends the presenter's updateQuantity and deleteItem requests for
     * this seller; the retry action calls this method again.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        super.bindData(savedInstanceState);
        showLoading();
        if (sellerNoticeInfo != null) {
            getPre().getSub().updateQuantity(sellerNoticeInfo.getPopId(), sellerNoticeInfo.getAreaId());
            getPre().getSub().deleteItem(sellerNoticeInfo.getAreaId());
        }
    }

    /**
     * On return from another page, such as goods detail opened with addBackFragmentForResult, only
     * updateQuantity is sent again.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        super.onFragmentResult(resultParams);
        if (sellerNoticeInfo != null) {
            getPre().getSub().updateQuantity(sellerNoticeInfo.getPopId(), sellerNoticeInfo.getAreaId());
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        switch (v.getId()) {
            case R.id.ll_back_to_cart:
            case R.id.rlTitleLeft:
                // Both the back row and the toolbar's left button return to the cart with this
                // page code and the back bundle.
                popBackForResult(getPageCode(), getBackBundle());
                break;
            case R.id.action_request:
                bindData(getBundle());
                break;
            case R.id.action_refresh:
                loadGoods(true);
                break;
            case R.id.action_load:
                rvGoods.loadMoreAgainForClick();
                break;
            // The clicked goods row carries its goods id in the view tag.
            case R.id.ll_item:
                int goodsId = (int) v.getTag();
                openGoodsDetail(goodsId);
                break;
            // The tag is the adapter position set in AdapterTitleTable. Clicking the chip that is
            // already selected does nothing. Otherwise the event is sent, the cart is reloaded,
            // the chips are redrawn without scrolling, and the first page for the new tier is
            // loaded with the loading view.
            case R.id.ll_table:
                int index = (int) v.getTag();
                if (selectedIndex != index) {
                    selectedIndex = index;
                    sendTierClickEvent();
                    getPre().getSub().loadCart();
                    updateTitleTable(false);
                    loadGoods(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showCollectGoods(CollectGoodsModel collectGoods, int selectedIndex, int page) {
        // Pages requested for another tier are dropped: after a chip click from 1 to 3, a late
        // page tagged 1 no longer matches selectedIndex 3.
        if (collectGoods == null || this.selectedIndex != selectedIndex) {
            return;
        }
        // Any isLastPage value other than 1 means more pages may follow.
        boolean hasMore = collectGoods.getIsLastPage() != 1;

        rvGoods.loadMoreFinish(hasMore);
        ArrayList<GoodsBaseBean> goodsModels = collectGoods.getGoodsList();
        if (ListUtils.isNotEmpty(goodsModels)) {
            ViewUtils.setVisibility(
                    View.GONE, tvEmpty);
            ViewUtils.setVisibility(
                    View.VISIBLE, srlGoods);

            // Page 1 replaces the list and scrolls to the top. Later pages are appended and only
            // the new range is announced, e.g. 20 items plus 10 more inserts 10 items from
            // position 20.
            if (page == 1) {
                goodsList = goodsModels;
                goodsAdapter.updateGoods(goodsList);
                goodsAdapter.notifyDataSetChanged();
                rvGoods.scrollToPosition(0);
                // A short first page of at most two goods, with more to come, asks for the next
                // page at once.
                loadMoreIfNeeded(hasMore, goodsModels);
            } else {
                int itemCount = goodsAdapter.getItemCount();
                goodsList.addAll(goodsModels);
                goodsAdapter.updateGoods(goodsList);
                goodsAdapter.notifyItemRangeInserted(itemCount, ListUtils.size(goodsModels));
            }
        } else {
            // An empty first page shows the empty text and hides the list; an empty later page
            // just ends load-more.
            if (page == 1) {
                ViewUtils.setVisibility(
                        View.VISIBLE, tvEmpty);
                ViewUtils.setVisibility(
                        View.INVISIBLE, srlGoods);
            } else {
                rvGoods.loadMoreFinish(false);
            }
        }
    }

    /**
     * For type 2 the state shows the plain free-shipping text and the missing amount is reset to
     * 0. For other types the tier is re-picked and the chips redrawn only when the missing amount
     * changed, e.g. from 30 to 12, so repeated answers cause no reload. The total line is updated
     * in every case.
     */
    @Override
    public void showFreeShipping(CartFreeShippingModel freeShipping) {
        int freeShippingType = freeShipping.getFreeShippingType();
        double totalMoney = freeShipping.getTotalMoney();
        if (freeShippingType == 2) {
            showFreeShippingState(freeShippingType, 0);
            freeShippingMoney = 0;
        } else {
            double collectMoney = freeShipping.getCollectFreeShippingMoney();
            if (freeShippingMoney != collectMoney) {
                freeShippingMoney = collectMoney;
                showFreeShippingState(freeShippingType, freeShippingMoney);
                refreshSelectedTier();
                updateTitleTable(false);
            }
        }
        ViewUtils.setVisibility(View.VISIBLE, tvFreeShippingPrice);
        tvFreeShippingPrice.setText(getString(R.string.text_total,
                PriceManager.getInstance().getPriceUpWithSymbol(totalMoney)));
    }

    /**
     * Ends both the page loading view and the pull-to-refresh indicator.
     */
    @Override
    public void hideLoading2() {
        hideLoading();
        srlGoods.setRefreshing(false);
    }

    /**
     * Marks the load-more footer as failed and shows a snackbar, passing this fragment as its
     * listener.
     */
    @Override
    public void showRetry() {
        rvGoods.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    /**
     * Shows the refresh-failed snackbar, with this fragment as its listener.
     */
    @Override
    public void dismissDialog() {
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    /**
     * Stores the tiers, picks the one that matches the missing amount (which may start the first
     * goods load) and redraws the chips with scrolling allowed. An empty list is still stored but
     * triggers neither step.
     */
    @Override
    public void showFreeShippingPrice(FreeShippingPriceModel model) {
        if (model == null) {
            return;
        }
        tierModels = model.getTopMenu();
        if (ListUtils.isNotEmpty(tierModels)) {
            refreshSelectedTier();
            updateTitleTable(true);
        }
    }

    /**
     * Sends the first-page request: the area id goes in first, the selected tier's min in third
     * and its max in fourth, plus selectedIndex so that showCollectGoods can match the answer.
     * Nothing is sent without a seller model.
     */
    private void loadGoods(boolean showLoading) {
        if (showLoading) {
            showLoading();
        }
        if (sellerNoticeInfo != null) {
            CollectGoodsRequest.CollectGoodsParams collectGoodsParams = new CollectGoodsRequest.CollectGoodsParams();
            collectGoodsParams.setFirst(sellerNoticeInfo.getAreaId());
            collectGoodsParams.setThird(getTierHelper().getMinMoneyAt(tierModels, selectedIndex));
            collectGoodsParams.setFourth(getTierHelper().getMaxMoneyAt(tierModels, selectedIndex));

            getPre().getSub().selectGoods(collectGoodsParams, selectedIndex);
        }
    }

    private void loadMoreIfNeeded(boolean hasNext, ArrayList<GoodsBaseBean> collectGoodsModelList) {
        if (hasNext && ListUtils.size(collectGoodsModelList) <= 2) {
            getPre().getSub().moveItem(sellerNoticeInfo.getAreaId(),
                    getTierHelper().getMinMoneyAt(tierModels, selectedIndex),
                    getTierHelper().getMaxMoneyAt(tierModels, selectedIndex),
                    selectedIndex);
        }
    }

    /**
     * Hands the adapter the current tiers and selection, then redraws all chips. With scrolling on
     * and the selection past index 2, the list scrolls to the chip before it, e.g. selected 5
     * scrolls to position 4.
     */
    private void updateTitleTable(boolean isNeedScroll) {
        titleTableAdapter.setModels(tierModels);
        titleTableAdapter.setSelectedPosition(selectedIndex);
        if (isNeedScroll && selectedIndex > 2) {
            rvTable.scrollToPosition(selectedIndex - 1);
        }
        titleTableAdapter.notifyDataSetChanged();
    }

    /**
     * Reports the chosen tier as min-max text, e.g. 50-100; an index that resolves to no tier
     * reports 0-0.
     */
    private void sendTierClickEvent() {
        int min = getTierHelper().getMinMoneyAt(tierModels, selectedIndex);
        int max = getTierHelper().getMaxMoneyAt(tierModels, selectedIndex);

        sendCountlyEvent("cart_enjoyfreeshipping_amout_click",
                new String[]{
                        "",
                }, new String[]{
                        min + "-" + String.valueOf(max),
                });
    }

    /**
     * Does nothing before tiers arrive. When the missing amount moves into another tier, that tier
     * is selected and its first page is loaded with the loading view.
     */
    private void refreshSelectedTier() {
        if (tierModels == null) {
            return;
        }
        int newIndex = getTierHelper().findTierIndex(tierModels, freeShippingMoney);
        if (newIndex != selectedIndex) {
            selectedIndex = newIndex;
            loadGoods(true);
        }
    }

    /**
     * Created on first use; the helper holds no state.
     */
    private FreeShippingTierHelper getTierHelper() {
        if (tierHelper == null) {
            tierHelper = new FreeShippingTierHelper();
        }
        return tierHelper;
    }

    private void openGoodsDetail(int goodsId) {
        addBackFragmentForResult(this, GoodsDetailNavigator.createFragment(
                new GoodsDetailBundle.Builder("enjoyfreeshipping")
                        .setGoodsId(goodsId)
                        .setIsSourceFromCart(true)
                        .build()));
    }

    /**
     * Type 2 shows the plain free-shipping text. Type 1 formats the missing amount, puts it into
     * the add-more text and colours that amount gold; if the formatted price is not found in the
     * text, no colour is applied. A missing amount that is not above 0 (zero, negative or NaN)
     * falls back to the plain free-shipping text. Other types leave the label as it is.
     */
    private void showFreeShippingState(int type, double money) {
        switch (type) {
            case 2:
                tvFreeShippingState.setText(R.string.shoppingbag_free_shipping);
                break;
            case 1:
                String price = PriceManager.getInstance().getPriceUpWithSymbol(money);
                String freeMoney = getString(R.string.shoppingbag_free_shipping_add_more, price);
                int startIndex = freeMoney.indexOf(price);

                SpannableString spannable = new SpannableString(freeMoney);
                CharSequence sequence = spannable;
                ForegroundColorSpan col_span = new ForegroundColorSpan(ContextCompat.getColor(
                        getContext(), R.color.gold_bea474));

                if (startIndex >= 0) {
                    spannable.setSpan(col_span, startIndex,
                            startIndex + price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (!(money > 0)) {
                    sequence = getString(R.string.shoppingbag_free_shipping);
                }
                tvFreeShippingState.setText(sequence);
                break;
            default:
                break;
        }
    }

}
