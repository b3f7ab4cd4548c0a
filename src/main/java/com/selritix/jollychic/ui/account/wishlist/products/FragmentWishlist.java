/*
 * Shows the signed-in user's wishlist goods in a two-column grid, with a block of recommended
 * goods after them, and lets the user select and delete wish goods. The WishListPresenter created
 * here loads pages and keeps the selection, then calls back into the View methods, which fill the
 * two inner adapters of AdapterWishListWrapper and keep the footer decoration index in line with
 * the wish item count. Edit mode hangs on isEditing together with the adapter's edit flag and the
 * bottom bar, and clearWishGoods is the shared way out of it. State changes are also passed to an
 * optional WishShopActionListener through dispatchState.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.wishlist.AdapterWishListWrapper;
import com.selritix.jollychic.ui.account.wishlist.WishGoodsAdapter;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.account.wishlist.products.model.WishGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.stores.WishShopActionListener;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.goods.sku.FragmentDialogSKU;
import com.selritix.jollychic.ui.goods.sku.SkuUtils;
import com.selritix.jollychic.ui.goods.sku.model.SkuParamsBundleModel;
import com.selritix.jollychic.ui.other.func.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.similar.FragmentSimilarGoods;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 简介：WishList 商品 主页面 {@link BaseFragment}
 * 描述：WishList 商品 主页面的功能方法和操作均在此处
 */
public class FragmentWishlist extends BaseFragment<WishListContract.Presenter, WishListContract.View> implements WishListContract.View {

    private static final String TAG = "Jollychic:" + FragmentWishlist.class.getSimpleName();
    @BindView(R.id.cb_wish_list_check_all)
    AppCompatCheckBox      cbCheckAll;
    /**
     * Inner adapter holding the wish goods, taken from adapterWrapper in setupAdapter; null until
     * initAdapter has run, which is why several methods check it.
     */
    private   AdapterWishList wishAdapter;
    /**
     * Inner adapter holding the recommended goods shown after the wish goods in the same wrapper.
     */
    private   WishGoodsAdapter        goodsList;
    @BindView(R.id.srLayout_wish_list)
    SwipeRefreshLayoutForJollyChic    srLayoutWishList;
    @BindView(R.id.rv_wish_list)
    RecyclerViewLoadMore              rvWishList;
    @BindView(R.id.btn_wish_list_delete)
    Button         tvDelete;
    private AdapterWishListWrapper adapterWrapper;
    /**
     * True while the wish rows show selection state; it is flipped by toggleEditMode and reset by
     * clearWishGoods and refresh.
     */
    private boolean                isEditing;
    /**
     * Set only by a long-press delete, so that dismissing the confirm dialog can undo the one-item
     * selection that the long press made.
     */
    private boolean                isDeletePending;
    /**
     * Mirrors the check-all box; onViewClick flips it and setCheckAll keeps it in step with the
     * box.
     */
    private boolean                isAllChecked;
    /**
     * Goods id of the item whose SKU dialog was last opened; reset to 0 after an add-to-bag
     * result.
     */
    private int                    selectedGoodsId;
    private FragmentDialogSKU       skuDialog;
    private GoodsListDecorationHelper footerHelper;
    /**
     * Last wish item built by onLikeClick; it is kept so that a request 3011 result can bind the
     * same item again.
     */
    private WishItem                  popupWindow;
    @BindView(R.id.rlOptMenu)
    RelativeLayout rlItems;
    @BindView(R.id.tvItems)
    TextView       tvItems;
    @BindView(R.id.llBottomOpt)
    CardView       llBottomOpt;
    @BindView(R.id.pbLoading)
    ProgressBar    pbLoading;
    private WishShopActionListener storeListener;

    /**
     * 加载更多监听
     */
    RecyclerViewLoadMore.OnLoadMoreListener onLoadMoreListener = () -> {
        // Wish pages are loaded first; recommended goods are fetched only once the presenter
        // reports no more wish pages, and nothing happens when neither has more.
        if (((WishListContract.Presenter) getPre().getSub()).isHasMoreWish()) {
            ((WishListContract.Presenter) getPre().getSub()).loadNextPage();
        } else if (((WishListContract.Presenter) getPre().getSub()).isHasMoreRecommend()) {
            ((WishListContract.Presenter) getPre().getSub()).loadRecommendGoods();
        }
    };

    /**
     * 商品项点击监听,跳转到商详页
     */
    BaseRecyclerAdapter.OnItemClickListener goodsItemClickListener = new BaseRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position) {
            if (goodsList != null && !ListUtils.isEmpty(goodsList.getItems())) {
                // Maps a wrapper position to an index in the recommended list, skipping the wish
                // rows and one extra row, or two while editing. With 3 wish goods, position 5
                // gives index 1, or 0 while editing.
                int actualPos = adapterWrapper.isEditing() ? position - wishAdapter.getItemCount() - 2 :
                        position - wishAdapter.getItemCount() - 1;
                GoodsGeneralModel goods = (GoodsGeneralModel) goodsList.getItems().get(actualPos);
                if (goods != null) {
                    GoodsDetailBundle bundle = new GoodsDetailBundle.Builder("Wishlist")
                            .setGoodsId(goods.getGoodsId())
                            .build();
                    // The detail page is added through the parent fragment rather than this one.
                    addBackFragmentForResult((BaseFragment) getParentFragment(),
                            GoodsDetailNavigator.createFragment(bundle));
                    sendCountlyEvent("wishlist_item_click");
                }
            }
        }
    };

    BaseRecyclerAdapter.OnItemLongClickListener deleteClickListener = new BaseRecyclerAdapter.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, int position) {
            // Long press only acts outside edit mode: it selects that single item in the presenter
            // and asks for confirmation straight away.
            if (!isEditing){
                isDeletePending = true;
                WishGoodsModel item = wishAdapter.getGoodsAt(position);
                ((WishListContract.Presenter) getPre().getSub()).updateSelection(item);
                confirmDelete();
                // Sends value "1" under the same key for which putBiEventNameFixParams registers
                // "2" for the delete button, so the two ways of deleting can be told apart.
                sendCountlyEvent("wishlist_delete_click", new String[]{""}
                        , new String[]{"1"});
            }
        }
    };

    BaseRecyclerAdapter.OnItemClickListener positionClickListener = (view, position) -> onItemClick(position);

    /**
     * 下拉刷新监听
     */
    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Through dispatchState, state 0 calls onSelectAll on the store listener whatever the
            // flag is.
            dispatchState(0, false);
            // Edit mode and selection are dropped before the presenter reloads, so no selection
            // from before the refresh stays on screen.
            if (isActive()) {
                pbLoading.setVisibility(View.GONE);
                isEditing = false;
                clearWishGoods();
                ((WishListContract.Presenter) getPre().getSub()).refresh();
            }
        }
    };


    public FragmentWishlist() {
    }

    public static FragmentWishlist newInstance() {
        return newInstance(false);
    }

    public static FragmentWishlist newInstance(boolean isPushMsg) {
        return newInstance(isPushMsg, null);
    }

    /**
     * Both values go into the fragment arguments; key may be null, as with the shorter overloads.
     */
    public static FragmentWishlist newInstance(boolean isPushMsg, String key) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_wish_list_is_push_msg", isPushMsg);
        bundle.putString("key_trace_code", key);
        FragmentWishlist fragment = new FragmentWishlist();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public Presenter<WishListContract.Presenter, WishListContract.View> createPresenter() {
        return new WishListPresenter(this);
    }

    @Override
    public WishListContract.View getSub() {
        return getWishListView();
    }

    public WishListContract.View getWishListView() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_wishlist;
    }

    @Override
    public String getTagGAScreenName() {
        return "Wishlist";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 36;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both inner adapters are emptied when the fragment is destroyed; either may still be null
        // if initAdapter never ran.
        if (wishAdapter != null) {
            wishAdapter.clear();
        }
        if (goodsList != null) {
            goodsList.clear();
        }
    }

    public List<WishGoodsModel> getWishGoods() {
        // Returns null, not an empty list, when the adapter has not been created yet.
        return wishAdapter == null ? null : wishAdapter.getItems();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled: 2000 reloads the wish goods and 3011 binds the
        // saved popupWindow item again.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2000) {
                reloadData();
            } else if (requestCode == 3011) {
                WishListHelper.bindWishItem(this, popupWindow);
            }
        }
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParamsModel) {
        // Any result returned to this fragment leaves edit mode and clears the selection.
        clearWishGoods();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.action_refresh:
                refreshAgain();
                break;
            case R.id.action_load:
                loadMoreAgain();
                break;
            case R.id.action_request:
                bindData(getBundle());
                break;
            case R.id.tvGoShopping:
                changeFragmentToHome();
                break;
            case R.id.click_id_item_goods_like:
                onLikeClick(v);
                break;
            case R.id.btn_wish_list_delete:
                confirmDelete();
                break;
            case R.id.iv_wish_add_to_bag:
                openSkuDialog(v);
                break;
            case R.id.tv_wish_more_like_this:
                openSimilarGoods(v);
                break;
            case R.id.cb_wish_list_check_all:
                // The box flips the flag itself, the presenter marks every wish item, and the
                // delete button is enabled only when everything is checked.
                isAllChecked = !isAllChecked;
                ((WishListContract.Presenter) getPre().getSub()).setAllSelected(wishAdapter, isAllChecked);
                setDeleteEnabled(isAllChecked);
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> viewMap) {
        // View ids whose clicks are reported as events under these names.
        viewMap.put(R.id.iv_wish_add_to_bag, "wishlist_addtobag_click");
        viewMap.put(R.id.btn_wish_list_delete, "wishlist_delete_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> eventFixParamMap) {
        Map<String, String> fixParamMap = new HashMap<>();
        fixParamMap.put("", "2");
        eventFixParamMap.put("wishlist_delete_click", fixParamMap);
    }

    @Override
    public int onCallback(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the (short) 1 passed when the SKU dialog is shown in
        // openSkuDialog; other request codes are ignored and 0 is returned in every case.
        if (1 == requestCode) {
            switch (resultCode) {
                case 1:
                    SkuUtils.handleAddToBagResult(this, data);
                    selectedGoodsId = 0;
                    break;
                // Results 5 and 8 need the live dialog reference, so it is kept until result 6
                // sets it to null.
                case 5:
                    SkuUtils.handlePicGalleryResult(this, skuDialog, data);
                    break;
                case 6:
                    skuDialog = null;
                    break;
                case 8:
                    SkuUtils.handleSizeGuideResult(this, skuDialog, data);
                    break;
                default:
                    break;
            }
        }
        return 0;
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        showLoading();
        // The grid has 2 spans; each row's width is decided by the lookup below.
        final ExceptionGridLayoutManager layoutManager = new ExceptionGridLayoutManager(getContext(), 2, getTagGAScreenName());
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (rvWishList != null && rvWishList.getAdapter() != null) {
                    // The last row spans the full width while load-more is enabled, because it is
                    // the load-more footer.
                    if (position == rvWishList.getAdapter().getItemCount() - 1 && rvWishList.isLoadMoreEnable()) {
                        return layoutManager.getSpanCount();
                    } else {
                        // View type 2 takes one of the two columns; every other type, such as
                        // headers, takes both.
                        int type = adapterWrapper.getItemViewType(position);
                        // goods items take one of the two columns
                        return type == 2 ? 1 : 2;
                    }
                }
                return 2;
            }
        });
        rvWishList.setLayoutManager(layoutManager);
        footerHelper = new GoodsListDecorationHelper();
        // The decoration starts at index 0 here; later code moves its begin index as the wish item
        // count changes.
        footerHelper.addDecoration(rvWishList, 0, false);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the check-all box and the delete button get click listeners here; the other ids in
        // onViewClick are handled when their clicks reach onViewClick.
        ViewUtils.setOnClickListener(this, cbCheckAll, tvDelete);
        srLayoutWishList.setOnRefreshListenerForJollyChic(refreshListener);
        rvWishList.setOnLoadMoreListener(onLoadMoreListener);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        setupAdapter();
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((WishListContract.Presenter) getPre().getSub()).loadWishGoods();
    }

    private void reloadData() {
        ((WishListContract.Presenter) getPre().getSub()).loadWishGoods();
    }

    /**
     * 重新刷新
     */
    private void refreshAgain() {
        srLayoutWishList.refreshAgainForClick();
    }

    /**
     * 重新加载更多
     */
    private void loadMoreAgain() {
        rvWishList.loadMoreAgainForClick();
    }

    @Override
    public void showWishGoods(@NonNull List<WishGoodsModel> goods) {
        // Both showWishGoods and setWishGoods replace the whole wish list; the order flag and the
        // isFirst flags are not used.
        updateWishGoods(goods, true);
    }

    @Override
    public void appendWishGoods(@NonNull List<WishGoodsModel> goods, boolean isFirst, boolean isFirstStatus) {
        updateWishGoods(goods, false);
    }

    @Override
    public void showRecommendGoods(List<GoodsGeneralModel> goodsList, boolean hasMore) {
        // The recommended block starts at index 2 when there are no wish goods, or one past them
        // otherwise: 4 wish goods give 5.
        int startItem = wishAdapter.getItemCount() == 0 ?
                2 : wishAdapter.getItemCount() + 1;
        footerHelper.setBeginIndex(startItem);
        rvWishList.loadMoreFinish(hasMore);
        if (ListUtils.isNotEmpty(goodsList)) {
            // The wrapper count is read before the add, so the inserted range starts right after
            // the rows that already exist.
            int oldSize = adapterWrapper.getItemCount();
            this.goodsList.addAll(goodsList);
            adapterWrapper.notifyItemRangeInserted(oldSize, goodsList.size());
        }
    }

    @Override
    public void showEmptyView() {
        if (goodsList != null) {
            goodsList.clear();
        }
    }

    @Override
    public void setWishGoods(@NonNull List<WishGoodsModel> goods, boolean order) {
        updateWishGoods(goods, true);
    }

    public void setStoreListener(WishShopActionListener storeListener) {
        this.storeListener = storeListener;
    }

    /**
     * The begin index is set more than once; the last call in the branch taken is the one in
     * effect.
     */
    private void updateWishGoods(@NonNull List<WishGoodsModel> goods, boolean isNew) {
        footerHelper.setBeginIndex(goods.size() + 1);
        // Load-more stays on while the presenter still has recommended goods, since they follow
        // after the wish pages.
        rvWishList.loadMoreFinish(((WishListContract.Presenter) getPre().getSub()).isHasMoreRecommend());
        // Showing new data always turns off the wrapper's editing layout.
        adapterWrapper.setEditing(false);
        if (isNew) {
            footerHelper.setBeginIndex(goods.size() + 1);
            // A full replace also empties the recommended goods, which are then loaded again after
            // the new wish list.
            wishAdapter.setItems(goods);
            goodsList.clear();
            rvWishList.getAdapter().notifyDataSetChanged();
        } else {
            // Computed from the wrapper count before the add: with 6 rows and 4 new goods the
            // index is 11 and rows 6 to 9 are inserted.
            footerHelper.setBeginIndex(adapterWrapper.getItemCount()
                    + goods.size() + 1);
            int oldSize = adapterWrapper.getItemCount();
            wishAdapter.addAll(goods);
            adapterWrapper.notifyItemRangeInserted(oldSize, goods.size());
        }

    }


    @Override
    public void showTotalCount(int totalCount) {
        // A new total while editing unchecks the check-all box, since the old all-selected state
        // no longer matches.
        if (isEditing) {
            setCheckAll(false);
        }
        // setListVisible(true) sends state 1 and the next line sends state 0, so the store
        // listener gets onRetry and then onSelectAll.
        setListVisible(true);
        dispatchState(0, false);
        showWishCount(totalCount);
    }

    @Override
    public void hideRefreshing() {
        srLayoutWishList.setRefreshing(false);
    }

    @Override
    public void showWishCount(int totalCount) {
        rlItems.setVisibility(View.VISIBLE);
        // The count is passed as text into the wishlist_items string.
        tvItems.setText(getActivity().getResources().getString(R.string.wishlist_items, "" + totalCount));
    }

    @Override
    public void setListVisible(boolean isVisible) {
        // State 1 calls onRetry on the store listener when visible and onDeleteClick when hidden.
        dispatchState(1, isVisible);
    }

    @Override
    public void showRecommendFailed() {
        rvWishList.loadMoreFinish(false);
    }

    /**
     * Used when there is nothing to show: the count bar is hidden, edit state is cleared and the
     * wish items are emptied.
     */
    @Override
    public void hideSelectionBar() {
        hideLoading();
        rlItems.setVisibility(View.GONE);
        // setListVisible(false) and the next line both send state 1 with false, so onDeleteClick
        // is called twice.
        setListVisible(false);
        dispatchState(1, false);
        clearWishGoods();
        resetSelection();
    }

    @Override
    public void showLoading() {
        ViewUtils.show(pbLoading);
        // Pull-to-refresh is blocked while the progress bar shows; hideLoading turns it back on.
        srLayoutWishList.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        ViewUtils.hide(pbLoading);
        // Also closes the progress dialog, so the same method ends both kinds of loading.
        getCustomProgressDialog().dismissLoading();
        srLayoutWishList.setEnabled(true);
    }

    @Override
    public void hideProcessLoading() {
        hideLoading();
    }

    /**
     * Empties the wish items in place and sets the wrapper to its editing layout, with the
     * decoration starting at 2 for the empty list.
     */
    private void resetSelection() {
        if (wishAdapter != null) {
            ListUtils.clear(wishAdapter.getItems());
            adapterWrapper.setEditing(true);
            footerHelper.setBeginIndex(2);
            rvWishList.getAdapter().notifyDataSetChanged();
        }
        ViewUtils.setOnClickListener(this);
    }

    private void openSkuDialog(View v) {
        if (wishAdapter != null && !ListUtils.isEmpty(wishAdapter.getItems())) {
            // The button's tag holds the item's index in the wish adapter, not its position in the
            // wrapper.
            int position = (int) v.getTag();
            selectedGoodsId = ((GoodsGeneralModel) wishAdapter.getItems().get(position)).getGoodsId();
            SkuParamsBundleModel skuParamesModel = new SkuParamsBundleModel
                    .Builder(getViewTraceModel())
                    .setGoodsId(selectedGoodsId)
                    .build();
            skuDialog = FragmentDialogSKU.newInstance(skuParamesModel);
            // Request code 1 sends the dialog's results to onCallback.
            skuDialog.showDialog(getActivity().getSupportFragmentManager(), this
                    , (short) 1);
        }
    }

    private void openSimilarGoods(View v) {
        if (wishAdapter != null && !ListUtils.isEmpty(wishAdapter.getItems())) {
            // The tag holds the index in the wish adapter; nothing is done when that slot is null.
            int position = (int) v.getTag();
            GoodsGeneralModel goods = (GoodsGeneralModel) wishAdapter.getItems().get(position);
            if (goods != null) {
                sendCountlyEvent("similar_click", new String[]{""},
                        new String[]{"wishlist"});
                // Unlike the detail page, the similar-goods page is added with this fragment as
                // its host.
                addBackFragmentForResult(this,
                        FragmentSimilarGoods.newInstance("wishlist", "" + goods.getGoodsId()));
            }
        }
    }

    private void onLikeClick(View v) {
        if (adapterWrapper != null) {
            int position = (int) v.getTag();
            // For the like button the tag indexes the recommended list, and toWrapperPosition
            // turns it into a row position in the wrapper.
            GoodsGeneralModel goods = (GoodsGeneralModel) goodsList.getItems().get(position);
            int actualPos = adapterWrapper.toWrapperPosition(position);
            // A null goods gives goods id 0.
            popupWindow = WishListHelper.createWishItem(actualPos, goods == null ? 0 : goods.getGoodsId()
                    , goods, v, rvWishList.getAdapter());
            WishListHelper.bindWishItem(this, popupWindow);
        }
    }

    private void confirmDelete() {
        // The dialog opens only when the presenter holds at least one selected item, so pressing
        // delete with nothing selected does nothing.
        if (((WishListContract.Presenter) getPre().getSub()).getSelectedGoods().size() != 0) {
            new DialogBuilder(this).showCustomHintFull(
                    R.string.delete, R.string.wishlist_dialog_msg_more
                    , R.string.delete, R.string.cancel
                    , (dialog, which) -> {
                        // Each dialog callback first checks the fragment is still valid, since the
                        // dialog can outlive it.
                        if (!FragmentUtils.isFragmentInvalid((Fragment) FragmentWishlist.this)) {
                            deleteSelected();
                        }
                    }, (dialog, which) -> {
                        if (!FragmentUtils.isFragmentInvalid((Fragment) FragmentWishlist.this)) {
                            sendCountlyEvent("wishlist_alertcancel_click");
                        }
                    }, null, dialog -> {
                        if (!FragmentUtils.isFragmentInvalid((Fragment) FragmentWishlist.this)) {
                            // The dismiss handler drops the one-item selection made by a long
                            // press, and only that one, so that it does not stay on screen.
                            if (isDeletePending) {
                                isDeletePending = false;
                                clearWishGoods();
                            }
                        }
                    });
        }
    }

    private void enterEditMode() {
        // Gives the adapter the presenter's current selection, redraws only the wish rows, and
        // enables delete when something is already selected.
        if (wishAdapter != null) {
            wishAdapter.setEditMode(true);
            wishAdapter.setSelectedGoods(((WishListContract.Presenter) getPre().getSub()).getSelectedGoods());
            rvWishList.getAdapter().notifyItemRangeChanged(0, wishAdapter.getItems().size());
            setDeleteEnabled(((WishListContract.Presenter) getPre().getSub()).getSelectedGoods().size() != 0);
            updateBottomBar();
            // The slide-in animation runs only when the bar is not already visible, so calling
            // this again does not restart it.
            if (llBottomOpt != null && llBottomOpt.getVisibility() != View.VISIBLE) {
                llBottomOpt.setVisibility(View.VISIBLE);
                llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_visible));
            }
        }
    }


    @Override
    public void clearWishGoods() {
        // Leaves edit mode and clears the selection in both the adapter and the presenter; nothing
        // happens before the adapter exists.
        if (wishAdapter != null) {
            isEditing = false;
            wishAdapter.clearSelectedGoods();
            wishAdapter.setEditMode(isEditing);

            updateBottomBar();
            // The hide animation runs only when the bar is not already gone.
            if (llBottomOpt.getVisibility() != View.GONE) {
                llBottomOpt.setVisibility(View.GONE);
                llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone));
            }
            ((WishListContract.Presenter) getPre().getSub()).setAllSelected(wishAdapter, false);
        }
    }

    @Override
    public void setSelectAllChecked(boolean checked) {
        setCheckAll(checked);
        // Only the wish rows are redrawn, because the recommended rows show no checkbox.
        rvWishList.getAdapter().notifyItemRangeChanged(0, wishAdapter.getItems().size());
    }

    public void setCheckAll(boolean checked) {
        this.isAllChecked = checked;
        cbCheckAll.setChecked(checked);
    }

    private void updateBottomBar() {
        // Editing sends state 1 with true, which calls onRetry on the store listener; otherwise
        // state 0 calls onSelectAll.
        if (isEditing) {
            dispatchState(1, true);
        } else {
            dispatchState(0, false);
        }
    }

    private void deleteSelected() {
        // Builds the id string of the selected wish goods from the presenter and sends it with the
        // confirm event.
        if (wishAdapter != null && !ListUtils.isEmpty(wishAdapter.getItems())) {
            String goodsIds = ((WishListContract.Presenter) getPre().getSub())
                    .getSelectedGoodsIds(getContext(), wishAdapter.getItems());
            sendCountlyEvent("wishlist_alertsure_click", new String[] {""}
                    , new String[]{goodsIds});
        }
    }

    @Override
    public void showRemainWishGoods(List<WishGoodsModel> selected) {
        // Replaces the wish items with the ones the presenter passes in; an empty list puts the
        // decoration at 2, otherwise one past the items.
        footerHelper.setBeginIndex(ListUtils.isEmpty(selected) ? 2 : selected.size() + 1);
        wishAdapter.clear();
        wishAdapter.setItems(selected);
        rvWishList.getAdapter().notifyDataSetChanged();
        // When recommended goods follow, the index also counts the editing row: 3 wish items give
        // 5 while editing and 4 otherwise.
        if (goodsList.getItemCount() != 0) {
            int displayIndex = adapterWrapper.isEditing() ?
                    wishAdapter.getItemCount() + 2 :
                    wishAdapter.getItemCount() + 1;
            footerHelper.setBeginIndex(displayIndex);
        }
    }

    @Override
    public void updateSelectionState() {
        // The view callback only shows the item-deleted toast.
        CustomToast.showToast(R.string.item_deleted);
    }

    /**
     * Public switch between edit and normal mode; clearWishGoods also resets isEditing, so the
     * flag stays false on the way out.
     */
    public void toggleEditMode() {
        this.isEditing = !isEditing;
        if (isEditing) {
            enterEditMode();
        } else {
            clearWishGoods();
        }
    }

    public boolean isEditing() {
        return isEditing;
    }

    private void setupAdapter() {
        // Runs only when the recycler has no adapter, so a repeat call does not replace the
        // adapters or their listeners.
        if (rvWishList.getAdapter() == null) {
            adapterWrapper = new AdapterWishListWrapper(getActivity(), new ArrayList<>(), this, new ImpressParamsModel(), this);
            wishAdapter = adapterWrapper.getWishListAdapter();
            goodsList = adapterWrapper.getWishShopAdapter();
            rvWishList.setAdapter(adapterWrapper);
            // Wish rows use the position listener for clicks and the long-press delete;
            // recommended rows open the detail page.
            wishAdapter.setClickListener(positionClickListener);
            wishAdapter.setLongClickListener(deleteClickListener);
            goodsList.setClickListener(goodsItemClickListener);
        }

    }

    @Override
    public boolean isRefreshing() {
        return srLayoutWishList.isRefreshing();
    }

    @Override
    public void showFirstLoadError() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @Override
    public void showLoadError() {
        rvWishList.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public boolean isViewVisible() {
        // True when there are no wish goods or the adapter does not exist yet.
        return wishAdapter == null || ListUtils.isEmpty(wishAdapter.getItems());
    }

    @Override
    public void showLoadMoreError() {
        srLayoutWishList.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    @Override
    public void showMessage(String msg) {
        Snackbar.make(mFragmentView, msg, Snackbar.LENGTH_LONG).show();
    }

    /**
     * 是否属于容器式的Fragment
     */
    @Override
    public boolean isContainerView() {
        return true;
    }

    /**
     * Dispatch state action with state type and enable.
     */
    private void dispatchState(int state, boolean enable) {
        // Does nothing without a store listener. State 0 always means onSelectAll, and state 1
        // means onRetry or onDeleteClick depending on enable; other states are ignored.
        if (storeListener != null) {
            switch (state) {
                case 1:
                    if (enable) {
                        storeListener.onRetry();
                    } else {
                        storeListener.onDeleteClick();
                    }
                    break;
                case 0:
                    storeListener.onSelectAll();
                    break;
                default:
                    break;
            }
        }
    }

    private void setDeleteEnabled(boolean enabled) {
        tvDelete.setEnabled(enabled);
    }

    /**
     * 收藏商品点击：编辑模式下切换选中，否则跳转到商详页
     */
    private void onItemClick(int position) {
        // enabled is always true here, so the delete button follows only whether the selection is
        // empty.
        boolean enabled = true;
        if (rvWishList != null && wishAdapter != null) {
            int size = wishAdapter.getItems().size();
            // Positions past the wish items, such as recommended rows, are ignored here; those
            // rows have their own listener.
            if (position < size) {
                WishGoodsModel goods = wishAdapter.getGoodsAt(position);
                if (goods != null) {
                    if (isEditing) {
                        ((WishListContract.Presenter) getPre().getSub()).updateSelection(goods);
                        // Check-all turns on only when every wish item is selected, for example 4
                        // of 4.
                        setCheckAll(size == ((WishListContract.Presenter) getPre().getSub()).getSelectedGoods().size());
                        setDeleteEnabled(((WishListContract.Presenter) getPre().getSub()).getSelectedGoods().size() == 0
                                ? false : enabled);
                        // Only the clicked row is redrawn to show its new selection state.
                        rvWishList.getAdapter().notifyItemChanged(position);
                    } else {
                        GoodsDetailBundle bundle = new GoodsDetailBundle.Builder("Wishlist")
                                .setGoodsId(goods.getGoodsId()).build();
                        addBackFragmentForResult((BaseFragment) getParentFragment(),
                                GoodsDetailNavigator.createFragment(bundle));
                        sendCountlyEvent("wishlist_item_click");
                    }
                }
            }
        }
    }
}
