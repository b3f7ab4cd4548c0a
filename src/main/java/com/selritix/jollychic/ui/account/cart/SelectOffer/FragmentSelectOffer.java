/*
 * Lets the user pick goods for a seller promotion, up to a gift limit, and submit them to the
 * shopping bag. initVariable works out that limit (giftNum) from the promotion, and bindData loads
 * page 1 through the presenter. showPromotion then pre-selects the goods that can be selected and
 * fills the list, with later pages appended on load-more. Checkbox taps and results from the SKU
 * dialog add goods to or remove them from the shared SelectOfferState. The apply button sends the
 * chosen goods to the presenter, and showGroupAdd either returns to the bag or reloads, depending
 * on the server reply.
 */
package com.selritix.jollychic.ui.account.cart.SelectOffer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DecimalUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.SelectOffer.adapter.SelectOfferAdapter;
import com.selritix.jollychic.ui.account.cart.contract.GoodsContract;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftGoodModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.PromoteGiftListModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerPromotionModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.ShoppingGoodModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.style.TitleBarHelper;
import com.selritix.jollychic.ui.other.style.ToolbarThemer;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

public class FragmentSelectOffer extends BaseFragment implements
        GoodsContract.GoodsView {

    public static final String TAG = "ShopApp:" + FragmentSelectOffer.class.getSimpleName();

    @BindView(R.id.rv_free_special_offer)
    RecyclerViewLoadMore rlvSelectOffer;

    @BindView(R.id.srl_select_offer)
    SwipeRefreshLayoutForJollyChic srlSelectOffer;

    @BindView(R.id.rl_offer_select_empty)
    RelativeLayout rlEmptyView;

    @BindView(R.id.tv_offer_select_empty)
    TextView tvEmptyView;

    @BindView(R.id.tv_select_tip)
    TextView tvSelectTip;

    @BindView(R.id.btn_apply)
    Button btnApply;

    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    /**
     * Maximum number of goods that can be selected: the remaining gifts plus those already
     * selected, and it may later be replaced by the server's value.
     */
    private int giftNum;
    /**
     * 1-based page index; reset to 1 on refresh or reload, and pre-incremented on each load-more.
     */
    private int page;
    private SelectOfferAdapter adapter;
    private TitleBarHelper titleBarHelper;
    /**
     * Shared with the adapter: holds the selected goods, their list positions, the step count, the
     * tapped position and the all-selected flag.
     */
    private SelectOfferState selection;
    /**
     * 商品规格弹窗
     */
    private FragmentDialogSKU skuDialog;

    public static FragmentSelectOffer newInstance(SellerPromotionModel sellerPromotionModel) {
        FragmentSelectOffer fragment = new FragmentSelectOffer();
        Bundle bundle = new Bundle();
        // The promotion model is read back under this key, both in initVariable and when the GA
        // screen name is chosen.
        bundle.putParcelable("key_select_offer_promote_info", sellerPromotionModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return asView();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // page and selection are reset here so that later loads start from page 1 with an empty
        // selection.
        page = 1;
        selection = new SelectOfferState();
        ((GoodsContract.GoodsPresenter) getPre().getSub()).restoreState(savedInstanceState);
        // Example: 2 gifts remaining and 1 already selected gives giftNum 3 and a step index of 1.
        SellerPromotionModel sellerPromotionModel = savedInstanceState.getParcelable("key_select_offer_promote_info");
        if (sellerPromotionModel != null) {
            giftNum = sellerPromotionModel.getRemainedGiftNum() + sellerPromotionModel.getSelectedGiftNumber();
            selection.setStepIndex(sellerPromotionModel.getSelectedGiftNumber());
            // Editable is true when the optional step index is zero or less, or when the limit is
            // zero or less.
            selection.setEditable(DecimalUtils.lessOrEqual(sellerPromotionModel.getOptionalStepIndex(), 0.0) || DecimalUtils.lessOrEqual(giftNum, 0.0));
        }
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, ((GoodsContract.GoodsPresenter) getPre().getSub()).getState(), null);
        titleBarHelper = new TitleBarHelper(mFragmentView, (byte) 2, ((GoodsContract.GoodsPresenter) getPre().getSub()).getState());
        new ToolbarThemer().applyTheme(getActivity(), mFragmentView);
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        rlvSelectOffer.setLayoutManager(GoodsHelper.createGridLayoutManager(getActivity(), rlvSelectOffer, 1, getTagGAScreenName()));
        srlSelectOffer.setScrollView(rlvSelectOffer);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // The apply button's clicks go to the fragment's onViewClick, where btn_apply calls
        // applySelection.
        ViewUtils.setOnClickListener(this, new View[]{btnApply});
        srlSelectOffer.setOnRefreshListenerForJollyChic(refreshListener);
        rlvSelectOffer.setOnLoadMoreListener(loadMoreListener);

    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        // The adapter starts with an empty list and reads the same selection object that this
        // fragment changes, so its rows show the current picks.
        adapter = new SelectOfferAdapter(getActivity(), new ArrayList<PromoteGiftGoodModel>(),
                selection, this, new ImpressParamsModel());
        // Two listeners are registered: the fragment itself and goodClickListener, which opens the
        // goods detail page when an item is tapped.
        adapter.setClickListener(this);
        adapter.setClickListener(goodClickListener);
        rlvSelectOffer.setAdapter(adapter);
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // The tip is drawn before loading, using the step index from initVariable; showPromotion
        // draws it again once page 1 arrives.
        refreshSelectTip();
        loadPage(page);
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_select_offer;
    }

    @Override
    public short getPageCode() {
        return 87;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        SellerPromotionModel sellerPromotionModel = null;
        if (getArguments() != null) {
            sellerPromotionModel = getArguments().getParcelable("key_select_offer_promote_info");
        }
        // When there are no arguments or no model, the name defaults to "FreeOffer"; otherwise the
        // promotion type picks "FreeOffer" or "SpecialDeal".
        return sellerPromotionModel != null ? sellerPromotionModel.isFreeOfferType() ? "FreeOffer" : "SpecialDeal" : "FreeOffer";
    }

    @Override
    public Presenter<GoodsContract.GoodsPresenter, GoodsContract.GoodsView> createPresenter() {
        return new SelectOfferPresenter(this);
    }

    public GoodsContract.GoodsView asView() {
        return this;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cb_offer:
                onOfferChecked(v);
                break;
            case R.id.cv_select_offer_sku:
                if (adapter != null) {
                    // The clicked view's tag holds its adapter position, and it is saved so the
                    // SKU dialog result can be written back to that row.
                    int position = (int) v.getTag();
                    selection.setSelectedPosition(position);
                    PromoteGiftGoodModel giftGoodModel = (PromoteGiftGoodModel) adapter.getItems().get(position);
                    showSkuDialog(giftGoodModel.getGoodModel());
                }
                break;
            case R.id.btn_apply:
                applySelection();
                break;
            default:
        }
    }

    @Override
    public boolean isAttached() {
        // Both this method and setLoading map onto the base fragment's first-visit-network flag.
        return isFirstVisitNet();
    }

    @Override
    public void setLoading(boolean isLoading) {
        setFirstVisitNet(isLoading);
    }

    @Override
    public void showPromotion(PromoteGiftListModel giftListModel, SellerPromotionModel sellerPromotionModel) {
        List<PromoteGiftGoodModel> list = giftListModel.getGoodList();
        // Only page 1 rebuilds the selection; load-more pages are appended without changing what
        // is selected.
        if (page == 1) {
            clearSelection();
            // Goods that can be selected are pre-selected, so the step count becomes that count,
            // and the all-selected flag is true when it equals giftNum (for example, 3 of 3).
            addAvailableGoods(list);
            selection.setStepIndex(ListUtils.size(selection.getGoodsList()));
            selection.setAllSelected(selection.getStepIndex() == giftNum);
            refreshSelectTip();
            // The button is shown only when page 1 has goods, and enabled only when the optional
            // step index is above zero.
            updateApplyButton(ListUtils.isNotEmpty(list), DecimalUtils.greaterThan(sellerPromotionModel.getOptionalStepIndex(), 0.0));
            updateEmptyView(ListUtils.isEmpty(list), giftListModel);
        }

        updateGoodsList(list);

        // Passes true while more pages remain, so load-more stays active until the last page.
        rlvSelectOffer.loadMoreFinish(!giftListModel.isLastPage());
    }

    @Override
    public void showEmptyView() {
        pbLoading.setVisibility(View.GONE);
        hideLoading();
        srlSelectOffer.setRefreshing(false);
    }

    @Override
    public void showGroupAdd(GroupAddGoodsModel groupAddGoodsModel) {
        if (groupAddGoodsModel.isServerDataOk()) {
            onApplySuccess();
        } else {
            showApplyError(groupAddGoodsModel);
        }

        String position = joinPositions(selection.getGoodsIdList());
        // Result code for the event: "0" on success and "1" on failure, sent along with the
        // selected list positions.
        String value = groupAddGoodsModel.isServerDataOk() ? "0" : "1";
        sendCountlyEvent("shoppingbag_apply", new String[]{"", "res"}, new String[]{position, value});
    }

    private void onApplySuccess() {
        goToShoppingBag();
    }

    private void showApplyError(GroupAddGoodsModel groupAddGoodsModel) {
        CustomSnackBar.showSnack(mFragmentView, groupAddGoodsModel.getMessage());

        // On out of stock, the list is reloaded; on a changed gift limit, the new limit is adopted
        // and the list reloaded; on any other failure, the user goes back to the bag.
        if (groupAddGoodsModel.isOutOfStock()) {
            resetAndReload();
        } else if (groupAddGoodsModel.isMaxNumChange()) {
            giftNum = groupAddGoodsModel.getMaxGiftNum();
            refreshSelectTip();
            resetAndReload();
        } else {
            goToShoppingBag();
        }
    }

    private void updateApplyButton(boolean isGoodsVisibility, boolean isOptional) {
        btnApply.setVisibility(isGoodsVisibility ? View.VISIBLE : View.GONE);
        btnApply.setEnabled(isOptional);
    }

    private void updateEmptyView(boolean isEmptyVisibility, PromoteGiftListModel giftListModel) {
        // The selection tip is hidden once the offer has expired; the empty text also switches
        // between the expired and sold-out messages.
        tvSelectTip.setVisibility(giftListModel.isOfferExpired() ? View.GONE : View.VISIBLE);

        rlEmptyView.setVisibility(isEmptyVisibility ? View.VISIBLE : View.GONE);
        tvEmptyView.setText(giftListModel.isOfferExpired() ?
                getActivity().getResources().getString(R.string.offer_empty_tip) : getActivity().getResources().getString(R.string.sales_events_sold_out));
    }

    private void updateGoodsList(List<PromoteGiftGoodModel> list) {
        // An empty first page hides the list entirely; an empty later page just adds nothing.
        if (ListUtils.isEmpty(list) && page == 1) {
            rlvSelectOffer.setVisibility(View.GONE);
        } else {
            rlvSelectOffer.setVisibility(View.VISIBLE);
            if (page == 1) {
                // Page 1 replaces the items and scrolls back to the top, so a reload does not keep
                // the old scroll position.
                rlvSelectOffer.scrollToPosition(0);
                adapter.setItems(list);
                rlvSelectOffer.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
            } else {
                // The index is read before addAll, and the insertion is reported from there for
                // list.size() items; for example, 20 items reported gives an insertion from 19.
                int index = rlvSelectOffer.getAdapter().getItemCount() - 1;
                adapter.addAll(list);
                rlvSelectOffer.getAdapter().notifyItemRangeInserted(index, list.size());
            }
        }
    }

    private void goToShoppingBag() {
        // The goods ids are cached under this screen's GA name before the fragment pops back to
        // the bag.
        ShoppingBagUtils.cacheGoodsId(getActivity(), getTagGAScreenName());
        processBack();
    }

    private void resetAndReload() {
        page = 1;
        setLoading(true);
        ((GoodsContract.GoodsPresenter) getPre().getSub()).refresh();
        loadPage(page);

    }

    private void clearSelection() {
        // -1 marks that no row has been tapped; both the goods list and the position list are
        // emptied so page 1 starts fresh.
        selection.setSelectedPosition(-1);
        selection.setAllSelected(false);
        ListUtils.clear(selection.getGoodsList());
        ListUtils.clear(selection.getGoodsIdList());
    }

    private void addAvailableGoods(List<PromoteGiftGoodModel> list) {
        for (int i = 0; i < ListUtils.size(list); i++) {
            PromoteGiftGoodModel giftGoodModel = list.get(i);
            if (giftGoodModel == null) {
                // A null entry stops the scan, so goods after it are not pre-selected.
                break;
            }
            ShoppingGoodModel goodModel = giftGoodModel.getGoodModel();
            // A good is pre-selected only when it is not already in stock and already has a SKU
            // list.
            if (!goodModel.isAlreadyStock() && ListUtils.isNotEmpty(goodModel.getBriefSkuList())) {
                selection.getGoodsList().add(goodModel);
            }
        }
    }

    private void loadPage(int page) {
        ((GoodsContract.GoodsPresenter) getPre().getSub()).removeGood(page);
    }

    private void refreshSelectTip() {
        // The tip is formatted with the limit and the current step count, both passed as strings.
        tvSelectTip.setText(String.format(getActivity().getResources().getString(
                R.string.offer_select_tip), giftNum + "", selection.getStepIndex() + ""));
    }

    private void applySelection() {
        // With nothing selected, a snack is shown instead of a request, and its text depends on
        // the presenter's isEmpty.
        if (ListUtils.isEmpty(selection.getGoodsList())) {
            CustomSnackBar.showSnack(mFragmentView, ((GoodsContract.GoodsPresenter) getPre().getSub()).isEmpty() ?
                    getActivity().getResources().getString(R.string.offer_apply_empty_free_tip) : getActivity().getResources().getString(R.string.offer_apply_empty_special_tip));
        } else {
            // The loading indicator stays until showGroupAdd handles the reply.
            showLoading();
            ((GoodsContract.GoodsPresenter) getPre().getSub()).showGoods(selection.getGoodsList());
        }
    }

    private void onOfferChecked(View v) {
        if (adapter != null) {
            int position = (int) v.getTag();
            selection.setSelectedPosition(position);
            CompoundButton compoundButton = (CompoundButton) v;
            ShoppingGoodModel goodModel = ((PromoteGiftGoodModel) adapter.getItems().get(position)).getGoodModel();
            // The checkbox has already toggled when the click arrives, so isChecked gives the new
            // state the user wants.
            if (compoundButton.isChecked()) {
                onCheckSelected(compoundButton, goodModel);
            } else {
                deselectGood(goodModel);
            }
        }
    }

    private void onCheckSelected(CompoundButton compoundButton, ShoppingGoodModel goodModel) {
        // A good with no SKU list cannot be selected directly: the box is unchecked again and the
        // SKU dialog opens, and the good is added later in onCallback if a SKU is chosen.
        if (ListUtils.isEmpty(goodModel.getBriefSkuList())) {
            compoundButton.setChecked(false);
            showSkuDialog(goodModel);
        } else {
            selectGood(compoundButton, goodModel);
        }
    }

    private void selectGood(CompoundButton compoundButton, ShoppingGoodModel goodModel) {
        // The limit: with giftNum 3 and 3 goods selected, a fourth tap is reverted by unchecking
        // the box.
        if (selection.getGoodsList().size() >= giftNum) {
            compoundButton.setChecked(false);
        } else {
            compoundButton.setChecked(true);
            addSelected(goodModel);
            refreshSelectTip();
            // Reaching the limit rebinds every row, not just the tapped one.
            if (selection.isAllSelected()) {
                rlvSelectOffer.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
            }
        }
    }

    private void showSkuDialog(ShoppingGoodModel goodModel) {
        // At the limit, the dialog opens only for a good whose id is already selected, so the user
        // can change its SKU but cannot add a new good.
        if (selection.getGoodsList().size() >= giftNum && !hasSameGoodId(goodModel)) {
            return;
        }
        //设置商品类型
        goodModel.setGoodsType(((GoodsContract.GoodsPresenter) getPre().getSub()).isEmpty() ? 9 : 8);
        skuDialog = FragmentDialogSKU.newInstance(new SkuParamsBundleModel.Builder(getViewTraceModel())
                .setShoppingBag(goodModel)
                .isInteractiveLocal(true)
                .setGoodsType(goodModel.getGoodsType())
                .setPromotePrice(goodModel.getPromotePrice())
                .build());
        // Request code 1 ties the dialog's results to the branch in onCallback.
        skuDialog.showDialog(getActivity().getSupportFragmentManager(), this, (short) 1);
    }

    private void deselectGood(ShoppingGoodModel goodModel) {
        // Whether the limit was reached is read before removal; if it was, every row is rebound,
        // because the all-selected state is now false.
        boolean isSelection = selection.getGoodsList().size() == giftNum;
        removeSelected(goodModel);
        refreshSelectTip();
        if (isSelection) {
            rlvSelectOffer.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        super.onCallback(requestCode, resultCode, data);
        // Only results from the SKU dialog (request code 1) are handled; other codes fall through,
        // and the method always returns 0.
        if (1 == requestCode) {
            ShoppingGoodModel cartGoodsModel;
            switch (resultCode) {
                case 3:
                    cartGoodsModel = data.getParcelableExtra("key_sku_shopping_bag");
                    // Code 0 means a SKU was confirmed; -1 is used when no code is present, and
                    // any other code is ignored.
                    int code = data.getIntExtra("key_sku_code", -1);
                    switch (code) {
                        case 0:
                            ((PromoteGiftGoodModel) adapter.getItems().get(selection.getSelectedPosition())).setGoodModel(cartGoodsModel);
                            // The row's model is replaced by the one from the dialog, but it is
                            // counted only when its goods id is not yet selected, so changing a
                            // selected good's SKU does not add it twice.
                            if (!containsGoodId(cartGoodsModel)) {
                                addSelected(cartGoodsModel);
                                refreshSelectTip();
                            }
                            // Reaching the limit rebinds all rows; otherwise only the tapped row
                            // is refreshed.
                            if (selection.isAllSelected()) {
                                rlvSelectOffer.getAdapter().notifyItemRangeChanged(0, adapter.getItemCount());
                            } else {
                                rlvSelectOffer.getAdapter().notifyItemChanged(selection.getSelectedPosition());
                            }
                            break;
                        default:
                    }
                    break;
                case 5:
                    SkuUtils.handlePicGalleryResult(this, skuDialog, data);
                    break;
                case 6:
                    // The dialog has closed, so the reference is dropped; the gallery and
                    // size-guide results still use it while it is open.
                    skuDialog = null;
                    break;
                case 8:
                    SkuUtils.handleSizeGuideResult(this, skuDialog, data);
                    break;
                default:
            }
        }
        return 0;
    }

    private void addSelected(ShoppingGoodModel goodModel) {
        selection.setStepIndex(selection.getStepIndex() + 1);
        selection.getGoodsList().add(goodModel);
        // Records the tapped list position, not a goods id, and joinPositions reports it later.
        selection.getGoodsIdList().add(selection.getSelectedPosition());
        // The all-selected flag is recomputed on every add or remove, so it tracks the list size
        // against giftNum.
        selection.setAllSelected(selection.getGoodsList().size() == giftNum);
    }

    private void removeSelected(ShoppingGoodModel goodModel) {
        selection.setStepIndex(selection.getStepIndex() - 1);
        selection.getGoodsList().remove(goodModel);
        // Integer.valueOf makes this remove by value; a plain int would call remove(int) and
        // delete by index instead.
        selection.getGoodsIdList().remove(Integer.valueOf(selection.getSelectedPosition()));
        selection.setAllSelected(selection.getGoodsList().size() == giftNum);
    }

    /**
     * Scans the selected goods for one with the same goods id and stops at the first match.
     */
    private boolean containsGoodId(ShoppingGoodModel goodModel) {
        boolean hasSame = false;
        for (int i = 0; i < ListUtils.size(selection.getGoodsList()); i++) {
            if (selection.getGoodsList().get(i).getGoodsId() == goodModel.getGoodsId()) {
                hasSame = true;
                break;
            }
        }
        return hasSame;
    }

    /**
     * Gives the same answer as containsGoodId but checks the whole list without stopping.
     */
    private boolean hasSameGoodId(ShoppingGoodModel goodModel) {
        boolean hasSame = false;
        for (int i = 0; i < ListUtils.size(selection.getGoodsList()); i++) {
            ShoppingGoodModel goodModelTemp = selection.getGoodsList().get(i);
            if (goodModel.getGoodsId() == goodModelTemp.getGoodsId()) {
                hasSame = true;
            }
        }
        return hasSame;
    }

    private String joinPositions(List<Integer> idList) {
        // Positions become 1-based and comma-separated; for example, [0, 2] gives "1,3,", and the
        // last comma is then cut off, giving "1,3". An empty list gives "".
        String positions = "";
        for (int i = 0; i < ListUtils.size(idList); i++) {
            positions += (idList.get(i) + 1) + ",";
        }
        if (positions.length() > 1) {
            positions = positions.substring(0, positions.length() - 1);
        }
        return positions;
    }

    /**
     * 商品点击事件
     */
    BaseRecyclerAdapter.OnItemClickListener goodClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View itemView, int position) {
            // A tapped item with a goods model opens its detail page as a back-stack fragment that
            // returns a result to this one.
            if (adapter != null) {
                PromoteGiftGoodModel giftGoodModel = (PromoteGiftGoodModel) adapter.getItems().get(position);
                ShoppingGoodModel goodModel = giftGoodModel.getGoodModel();
                if (goodModel != null) {
                    GoodsDetailBundle bundle = new GoodsDetailBundle.Builder(getTagGAScreenName())
                            .setGoodsId(goodModel.getGoodsId())
                            .build();
                    addBackFragmentForResult(FragmentSelectOffer.this, GoodsDetailNavigator.createFragment(bundle));
                }

            }
        }
    };

    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // A refresh is ignored once the fragment is no longer valid, so no request starts for
            // a detached screen.
            if (FragmentUtils.isFragmentInvalid((Fragment) FragmentSelectOffer.this)) {
                return;
            }
            resetAndReload();
        }
    };


    RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            // The page number is incremented before the request, so it always names the page that
            // was last asked for.
            loadPage(++page);
        }
    };

    @Override
    public void onDestroy() {
        // The title bar helper created in showTitleBarView is released before the base class tears
        // down the fragment.
        titleBarHelper.unbind();
        super.onDestroy();
    }
}
