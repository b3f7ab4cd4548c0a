/*
 * Shows the user's browsing history as a vertical list and, when there is no history, a two-column
 * grid of recommended goods. The HistoryPresenter built in createPresenter does the loading and
 * calls back into view methods such as showHistoryGoods, showNoHistory, showRecommendGoods and the
 * two load-failure handlers. Edit mode, switched from the toolbar, reveals a bottom bar with
 * check-all and delete; the set of checked goods is a SparseIntArray owned by the presenter, which
 * the adapter and the delete flows read. currentTab remembers which list failed last so snackbar
 * retry actions reach the right list, and historyChanged makes the next recommendation refresh
 * reload history first.
 */
package com.selritix.jollychic.ui.account.history;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.cart.FragmentShoppingBag;
import com.selritix.jollychic.ui.account.history.model.HistoryGoodsListModel;
import com.selritix.jollychic.ui.account.history.model.HistoryGoodsModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailBundle;
import com.selritix.jollychic.ui.other.func.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;
import com.selritix.jollychic.ui.other.func.model.normal.ImpressParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.similar.FragmentSimilarGoods;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager;
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.decoration.GoodsListDecoration;

import java.util.ArrayList;
import java.util.List;

public class FragmentHistory
        extends BaseFragment<HistoryContract.Presenter, HistoryContract.View2>
        implements HistoryContract.View2 {

    /**
     * Also returned by getTagClassName as this screen's tag.
     */
    private static final String logTag = "Storefront:" + FragmentHistory.class.getSimpleName();

    /**
     * Exactly one of these two containers is visible at a time, as set by switchHistoryLayout;
     * each list sits in its own swipe-refresh layout.
     */
    @BindView(R.id.llHistoryNoData)    LinearLayout llNoHistory;
    @BindView(R.id.llHistoryHasData)   RelativeLayout llHasHistory;
    @BindView(R.id.srLayout_history_goods)         SwipeRefreshLayoutForJollyChic srLayoutHasHistory;
    @BindView(R.id.rv_history_goods)               RecyclerViewLoadMore rvHasHistory;
    @BindView(R.id.srLayout_history_no_history)    SwipeRefreshLayoutForJollyChic srLayoutRecommend;
    @BindView(R.id.rv_history_no_history)          RecyclerViewLoadMore rvRecommendGoods;

    /**
     * Bottom action bar, shown with an animation only while edit mode is on.
     */
    @BindView(R.id.llBottomOpt)                    CardView llBottomOpt;
    @BindView(R.id.cb_history_check_all)           AppCompatCheckBox cbCheckAll;
    @BindView(R.id.tvDelete)                       Button tvDelete;
    @BindView(R.id.pbLoading)                      ProgressBar pbLoading;


    private AdapterNoHistory adapterNoHistory;
    private AdapterHistory adapterHistory;
    /**
     * Set when a recommended item is opened, cleared in onHistoryEmpty, and read by
     * refreshRecommendListener.
     */
    private boolean historyChanged;
    /**
     * Flipped by the edit menu item and forced off by exitEditMode and by a history
     * pull-to-refresh.
     */
    private boolean editMode;
    /**
     * Mirrors the check-all box; the box click flips it before applying the new value to every
     * item.
     */
    private boolean allChecked;
    /**
     * 1 means the history list and 2 the recommendation grid; the load-failure handlers set it,
     * and retryLoadMore and retryRefresh read it.
     */
    private int currentTab = 1;

    @Override
    public HistoryContract.View2 getSub() {
        return asView();
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        // The edit menu item starts hidden and only appears when setEditMenuVisible(true) is
        // called.
        ToolbarHelper.setLeftClickListener(mFragmentView, mainActivity.titleLeftClickListener);
        ToolbarHelper.setupCenterTitle(mFragmentView,
                (byte) 2, R.string.history, null);
        ToolbarHelper.inflateToolbarMenu(mFragmentView,
                R.menu.menu_edit_bag, menuItemClickListener);
        ToolbarHelper.setMenuItemVisible(mFragmentView, R.id.menu_edit, false);
    }

    public static FragmentHistory newInstance() {
        return new FragmentHistory();
    }

    /**
     * Passes the trace code to the new fragment under the key "key_trace_code" in its arguments.
     */
    public static FragmentHistory newInstance(String traceCode) {
        Bundle arguments = new Bundle();
        arguments.putString("key_trace_code", traceCode);

        FragmentHistory fragment = new FragmentHistory();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public String getTagGAScreenName() {
        return "History";
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_history;
    }

    @Override
    public short getPageCode() {
        return 45;
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // Loading is shown first, which also disables both pull-to-refresh layouts until
        // stopLoading runs.
        showLoading();
        rvHasHistory.setLayoutManager(new ExceptionLinearLayoutManager(getContext(), getTagGAScreenName()));

        // The grid uses two spans; the span lookup lets the header and load-more footer take the
        // full width.
        ExceptionGridLayoutManager layoutManager
                = new ExceptionGridLayoutManager(getContext(), 2, getTagGAScreenName());
        layoutManager.setSpanSizeLookup(createSpanSizeLookup());
        rvRecommendGoods.setLayoutManager(layoutManager);

        GoodsListDecorationHelper goodsListDecorationHelper = new GoodsListDecorationHelper();
        goodsListDecorationHelper.addDecoration(rvRecommendGoods, 1, true);

    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // The first request is for history; the recommendation grid is only requested once history
        // turns out to be empty. The "request" retry action calls this again.
        getPre().getSub().loadFirstHistoryPage();
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        // Load-more and refresh listeners are wired separately for the history list and the
        // recommendation grid.
        setViewsOnClickListener(tvDelete, cbCheckAll);
        srLayoutHasHistory.setOnRefreshListenerForJollyChic(refreshHistoryListener);
        rvHasHistory.setOnLoadMoreListener(loadMoreHistoryListener);
        srLayoutRecommend.setOnRefreshListenerForJollyChic(refreshRecommendListener);
        rvRecommendGoods.setOnLoadMoreListener(loadMoreRecommendListener);
    }

    public HistoryContract.View2 asView() {
        return this;
    }

    @Override
    public Presenter<HistoryContract.Presenter, HistoryContract.View2> createPresenter() {
        return new HistoryPresenter(this);
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);

        // This switch handles item and button clicks; the second switch below handles the snackbar
        // retry actions, and both run on every click.
        switch (v.getId()) {
            case R.id.click_id_item_goods_container:
                // Recommended item views carry their model in a tag; a view without one is
                // ignored.
                GoodsGeneralModel goods = (GoodsGeneralModel) v.getTag(R.id.key_tag_glide_goods_image);

                if (goods != null) {
                    // Marks history as possibly changed so the next refresh of the recommendation
                    // grid reloads history first.
                    historyChanged = true;
                    openRecommendGoodsDetail(goods);
                    trackRecommendItemClick(goods);
                }

                break;

            case R.id.list_item_history_goods_container:
                // Outside edit mode a history row opens its goods detail; in edit mode the same
                // tap toggles the row's check.
                if (!editMode) {
                    final int position = (int) v.getTag();
                    final HistoryGoodsModel model = adapterHistory.getGoodsAt(position);
                    openHistoryGoodsDetail(model);
                    trackHistoryItemClick(model);
                } else {
                    onHistoryItemClick(v);
                }

                break;

            case R.id.click_id_item_goods_like:
                onGoodsLikeClick(v);
                break;

            case R.id.tvDelete:
                showDeleteDialog();
                // The argument tells analytics where the delete came from: 2 for the bottom
                // button, 1 for a long press.
                trackDeleteClick(2);
                break;

            case R.id.cb_history_check_all:
                // The flag is flipped first and then pushed to the checkbox, the presenter and
                // every row by setAllChecked.
                allChecked = !allChecked;
                setAllChecked(adapterHistory, allChecked);
                break;

            case R.id.tvMoreLikeThis:
                onSimilarClick(v);
                break;

            case R.id.tvGoShopping:
                changeFragmentToHome();
                break;
        }

        switch (v.getId()) {
            // Retry actions from the failure snackbars: "request" reruns the first load, while
            // refresh and load-more go to whichever list currentTab names.
            case R.id.action_request:
                bindData(getBundle());
                break;

            case R.id.action_refresh:
                retryRefresh();
                break;

            case R.id.action_load:
                retryLoadMore();
                break;
        }

    }

    @Override
    public void showDeletedToast() {
        CustomToast.showToast(R.string.item_deleted);
    }

    @Override
    public void setDeleteEnabled(boolean enabled) {
        tvDelete.setEnabled(enabled);
    }

    @Override
    public void stopLoading() {
        // Hides the progress, re-enables both swipe layouts and stops any running refresh spinner,
        // undoing showLoading.
        hideLoading();
        ViewUtils.hide(pbLoading);
        srLayoutHasHistory.setEnabled(true);
        srLayoutRecommend.setEnabled(true);
        srLayoutHasHistory.setRefreshing(false);
        srLayoutRecommend.setRefreshing(false);
    }

    @Override
    public void finishHistoryLoadMore(boolean hasNext) {
        rvHasHistory.loadMoreFinish(hasNext);
    }

    @Override
    public void finishRecommendLoadMore(boolean hasNext) {
        rvRecommendGoods.loadMoreFinish(hasNext);
    }

    @Override
    public void setEditMenuVisible(boolean visible) {
        ToolbarHelper.setMenuItemVisible(mFragmentView, R.id.menu_edit, visible);
    }

    public void setHistoryData(ArrayList<HistoryGoodsModel> goodsList) {
        // A null or empty page changes nothing, not even the edit icon.
        if (!ListUtils.isEmpty(goodsList)) {
            // The first data creates the adapter and attaches the long-press delete listener,
            // which exists only on this list.
            if (adapterHistory == null) {
                adapterHistory = new AdapterHistory(this, goodsList, new ImpressParamsModel());
                adapterHistory.setLongClickListener(itemClickListener);
                rvHasHistory.setAdapter(adapterHistory);
            } else if (adapterHistory.getItems() != null
                    && getPre().getSub().getPage() != 1) {
                // For a later page the rows are appended at the old end. The insert count comes
                // from the adapter's last page size rather than goodsList.size(), so it matches
                // the rows loadMoreGoods actually added; e.g. with 12 rows, the insert starts at
                // position 12.
                int firstPosition = adapterHistory.getItemCount();
                adapterHistory.loadMoreGoods(goodsList);
                int insertCount = adapterHistory.getLastPageSize();
                rvHasHistory.getAdapter().notifyItemRangeInserted(firstPosition, insertCount);
            } else {
                // Page 1 with an existing adapter, or an adapter without items, goes through
                // addGoodsPage and a full rebind.
                adapterHistory.addGoodsPage(goodsList);
                rvHasHistory.getAdapter().notifyDataSetChanged();
            }

            updateEditMenuIcon();
        }
    }

    @Override
    public void resetCheckAll() {
        allChecked = false;
        cbCheckAll.setChecked(false);
    }

    @Override
    public AdapterHistory getHistoryAdapter() {
        return adapterHistory;
    }

    @Override
    public void onHistoryEmpty() {
        // Edit mode is left before the adapter reference is dropped, because exitEditMode does
        // nothing once adapterHistory is null.
        cbCheckAll.setChecked(false);
        exitEditMode();
        showLoading();
        llHasHistory.setVisibility(View.GONE);
        adapterHistory = null;
        historyChanged = false;
        // Empty history switches the screen over to loading the recommendation grid.
        getPre().getSub().loadFirstRecommendPage();
    }

    @Override
    public void onHistoryDeleted() {
        cbCheckAll.setChecked(false);
        // A full rebind is used because deleted rows need not be adjacent.
        rvHasHistory.getAdapter().notifyDataSetChanged();

        // When no goods remain, edit mode is closed and page 1 is requested again so the presenter
        // can decide what to show next.
        if (adapterHistory.getGoodsCount() == 0) {
            showLoading(false);
            exitEditMode();
            getPre().getSub().loadFirstHistoryPage();
        }

    }

    public void setCurrentTab(int tab) {
        currentTab = tab;
    }

    @Override
    public void showFirstLoadFailed() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(mFragmentView, this);
    }

    @Override
    public void showHistoryGoods(int page, HistoryGoodsListModel goodsList) {
        finishHistoryLoadMore(page != 1);

        setHistoryData(goodsList.getHistoryGoodsModelList());
        switchHistoryLayout(true);
    }

    @Override
    public void showNoHistory() {
        setEditMenuVisible(false);
        stopLoading();
        switchHistoryLayout(false);
    }

    @Override
    public void onHistoryLoadFailed() {
        // Marks the history list as the one to retry.
        setCurrentTab(1);

        // A failure during pull-to-refresh only stops the spinner and offers a refresh retry; any
        // other failure is treated as a load-more failure, which marks the list failed and asks
        // the presenter to roll back its page.
        if (srLayoutHasHistory.isRefreshing()) {
            srLayoutHasHistory.setRefreshing(false);
            showRefreshFailed();
        } else {
            rvHasHistory.loadMoreFailed();
            showLoadMoreFailed();
            getPre().getSub().rollbackPage();
        }

    }

    @Override
    public void onRecommendLoadFailed() {
        // Same handling as onHistoryLoadFailed, for the recommendation grid, with tab 2 stored for
        // retry.
        setCurrentTab(2);

        if (srLayoutRecommend.isRefreshing()) {
            srLayoutRecommend.setRefreshing(false);
            showRefreshFailed();
        } else {
            rvRecommendGoods.loadMoreFailed();
            showLoadMoreFailed();
            getPre().getSub().rollbackPage();
        }

    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParamsModel) {
        exitEditMode();
    }

    @Override
    public void doGlobalEvent(short event, @NonNull Bundle extra) {
        GoodsHelper.handleViewEvent(mFragmentView, event);
    }

    private void showRefreshFailed() {
        CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
    }

    private void showLoadMoreFailed() {
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    private void switchHistoryLayout(boolean hasHistory) {
        // Shows exactly one of the two containers.
        llNoHistory.setVisibility(hasHistory ? View.GONE : View.VISIBLE);
        llHasHistory.setVisibility(hasHistory ? View.VISIBLE : View.GONE);
    }

    private void onGoodsLikeClick(View v) {
        // The model is always looked up in the recommendation adapter at the tag position, before
        // any adjustment.
        int position = (int) v.getTag();
        GoodsGeneralModel goods = adapterNoHistory.getGoodsAt(position);
        // When the presenter reports no more history and the recommendation adapter exists, the
        // position passed on is one higher (tag 3 becomes 4) and the recommendation adapter is
        // passed; otherwise the history adapter is passed. A null model gives goods id 0.
        boolean searchNoResult = (!getPre().getSub().hasMoreHistory()
                && adapterNoHistory != null);

        if (searchNoResult) {
            position++;
        }

        WishListHelper.bindWishItem(this, WishListHelper.createWishItem(
                position,
                goods == null ? 0 : goods.getGoodsId(),
                goods,
                v,
                searchNoResult ? rvRecommendGoods.getAdapter() : rvHasHistory.getAdapter()));
    }

    @Override
    public void showLoading() {
        // Pull-to-refresh is disabled on both lists while loading so a second load cannot start
        // from a swipe; stopLoading re-enables them.
        ViewUtils.show(pbLoading);
        srLayoutHasHistory.setEnabled(false);
        srLayoutRecommend.setEnabled(false);
    }

    private void retryLoadMore() {
        // Any currentTab value other than 1 or 2 makes the retry do nothing.
        switch (currentTab) {
            case 1:
                rvHasHistory.loadMoreAgainForClick();
                break;

            case 2:
                rvRecommendGoods.loadMoreAgainForClick();
                break;

            default:
                break;
        }
    }

    private void retryRefresh() {
        switch (currentTab) {
            case 1:
                srLayoutHasHistory.refreshAgainForClick();
                break;

            case 2:
                srLayoutRecommend.refreshAgainForClick();
                break;

            default:
                break;
        }
    }

    private void onHistoryItemClick(View v) {
        // The position tag is read before the null checks, and positions at or beyond the
        // adapter's item count are ignored.
        final int position = (int) v.getTag();

        if (rvHasHistory == null || adapterHistory == null) {
            return;
        }

        // itemCount is the number of rows used for bounds and rebinding, while totalCount is the
        // goods count the check-all state is compared against.
        int itemCount = adapterHistory.getItems().size();
        int totalCount = adapterHistory.getGoodsCount();

        if (position < itemCount) {
            HistoryGoodsModel goods = adapterHistory.getGoodsAt(position);
            if (goods != null) {
                // The check lives in the presenter's SparseIntArray; delete is enabled while at
                // least one entry exists, and check-all turns on when the checked count equals the
                // goods count, e.g. 5 of 5.
                SparseIntArray checkedIds = getPre().getSub().getCheckedIds();
                HistoryUtils.toggleChecked(goods, checkedIds);
                setDeleteEnabled(checkedIds.size() != 0);
                updateCheckAll(totalCount, checkedIds.size());

                // Every row is rebound so checkboxes and the header state stay in step.
                rvHasHistory.getAdapter().notifyItemRangeChanged(0, adapterHistory.getItems().size());
            }
        }

    }

    private void openHistoryGoodsDetail(HistoryGoodsModel model) {
        // History items open detail with no tracing code, while recommended items pass their BI
        // tracking code; both use "History" as the source.
        GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder("History")
                .setGoodsId(model.getGoodsId())
                .setTracingCode(null)
                .build();
        addBackFragmentForResult(this, GoodsDetailNavigator.createIntent(goodsDetailBundle));
    }

    private void openRecommendGoodsDetail(GoodsGeneralModel model) {
        GoodsDetailBundle goodsDetailBundle = new GoodsDetailBundle.Builder("History")
                .setGoodsId(model.getGoodsId())
                .setTracingCode(model.getBiTrackingCode())
                .build();
        addBackFragmentForResult(this, GoodsDetailNavigator.createIntent(goodsDetailBundle));
    }

    @Override
    public void showRecommendGoods(List<GoodsGeneralModel> goodsList) {
        // A decoration is added only when the grid has none at index 0, so repeated pages do not
        // stack decorations.
        if (rvRecommendGoods.getItemDecorationAt(0) == null) {
            rvRecommendGoods.addItemDecoration(
                    new GoodsListDecoration(getActivity(), 1, false));
        }

        // An empty page ends load-more and shows a no-data snackbar without touching the adapter.
        if (ListUtils.isEmpty(goodsList)) {
            rvRecommendGoods.loadMoreFinish(false);
            showSnackbar(getResources().getString(R.string.tip_error_no_data));
        } else {
            // Wish state is marked on the new goods before they are shown, and load-more stays
            // enabled only while the presenter reports more recommendations.
            getPre().getSub().markWished(getContext(), goodsList);
            rvRecommendGoods.loadMoreFinish(getPre().getSub().hasMoreRecommend());
            if (adapterNoHistory == null) {
                adapterNoHistory = new AdapterNoHistory(this, goodsList, new ImpressParamsModel());
                rvRecommendGoods.setAdapter(adapterNoHistory);
            } else if (adapterNoHistory.getItems() != null
                    && getPre().getSub().getPage() != 1) {
                // Later pages are appended in place and inserted at the old item count with
                // goodsList.size() rows; page 1 replaces all items and rebinds.
                int firstPosition = adapterNoHistory.getItemCount();
                adapterNoHistory.getItems().addAll(goodsList);
                rvRecommendGoods.getAdapter().notifyItemRangeInserted(firstPosition, goodsList.size());
            } else {
                adapterNoHistory.setItems(goodsList);
                rvRecommendGoods.getAdapter().notifyDataSetChanged();
            }

        }

        // Dropping the history adapter makes exitEditMode, enterEditMode and setAllChecked treat
        // history as absent from now on.
        if (adapterHistory != null) {
            adapterHistory = null;
        }
    }

    private Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            switch (item.getItemId()) {
                case R.id.menu_edit:
                    // The icon is chosen from the old value before the flip: leaving normal mode
                    // shows the done icon, and leaving edit mode shows the edit icon.
                    item.setIcon(editMode ? R.drawable.ic_address_title_edit : R.drawable.ic_address_done);
                    editMode = !editMode;

                    if (editMode) {
                        enterEditMode();
                    } else {
                        exitEditMode();
                    }

                    sendCountlyEvent(editMode ? "history_edit_click" : "history_done_click");
                    break;

                case R.id.menu_shopping_bag:
                    addBackFragmentForResult(FragmentHistory.this, FragmentShoppingBag.newInstance());
                    break;

                default:
                    break;
            }

            // Returns false whichever item was tapped.
            return false;
        }
    };

    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreHistoryListener = new RecyclerViewLoadMore.OnLoadMoreListener() {
        @Override
        public void onLoadMore() {
            getPre().getSub().loadMoreHistory();
        }
    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshHistoryListener
            = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            // Refreshes that arrive while the fragment is inactive are dropped.
            if (!isActive()) {
                return;
            }

            // Leaves edit mode inline: the checks are cleared, the check-all box is reset, and the
            // bottom bar is hidden before the presenter reloads.
            if (editMode) {
                editMode = false;
                resetCheckAll();

                if (adapterHistory != null) {
                    adapterHistory.clearCheckedPositions();
                    adapterHistory.setEditMode(editMode);
                }

                llBottomOpt.setVisibility(View.GONE);
                llBottomOpt.startAnimation(
                        AnimationUtils.loadAnimation(mainActivity, R.anim.anim_gone));
            }

            getPre().getSub().refresh();
        }

    };

    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreRecommendListener = new RecyclerViewLoadMore.OnLoadMoreListener() {

        @Override
        public void onLoadMore() {
            getPre().getSub().loadMoreRecommend();
        }

    };

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshRecommendListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {

        @Override
        public void onRefresh() {
            // a recommended item was opened, so the history is loaded again first
            if (historyChanged) {
                getPre().getSub().loadFirstHistoryPage();
            } else {
                getPre().getSub().loadFirstRecommendPage();
            }

        }

    };

    private void onSimilarClick(View v) {
        // The tag value is passed unchanged as the goods id string, so tag 1234 sends "1234".
        int position = (int) v.getTag();
        sendCountlyEvent("similar_click", new String[]{""}, new String[]{"history",});
        int goodsId = position;
        addBackFragmentForResult(this, FragmentSimilarGoods.newInstance("history", String.valueOf(goodsId)));
    }

    BaseRecyclerAdapter.OnItemLongClickListener itemClickListener = new BaseRecyclerAdapter.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(View view, final int position) {
            // The long press is tracked before any check, so presses in edit mode or on time-title
            // rows are counted too.
            trackDeleteClick(1);

            final HistoryGoodsModel goods = adapterHistory.getGoodsAt(position);
            // Only real goods rows outside edit mode offer single-item delete.
            boolean isGoods = !editMode && !goods.isTimeTitle();
            if (isGoods) {
                DialogBuilder dialogBuilder = new DialogBuilder(FragmentHistory.this);
                dialogBuilder.showCustomHint(
                        R.string.delete,
                        R.string.wishlist_dialog_msg_more,
                        R.string.delete,
                        R.string.cancel,
                        (dialog, which) -> {
                            // Both dialog callbacks return early if the fragment is no longer
                            // valid, because the dialog can outlive it.
                            if (FragmentUtils.isFragmentInvalid((Fragment) FragmentHistory.this)) {
                                return;
                            }

                            trackDeleteConfirm(String.valueOf(goods.getGoodsId()));
                            // The pressed goods is toggled into the presenter's checked set, and
                            // then the whole checked set is sent for deletion.
                            HistoryUtils.toggleChecked(goods, getPre().getSub().getCheckedIds());
                            showLoading(false);
                            getPre().getSub().deleteHistory(getPre().getSub().getCheckedIds());
                        },
                        (dialog, which) -> {
                            if (FragmentUtils.isFragmentInvalid((Fragment) FragmentHistory.this)) {
                                return;
                            }

                            sendCountlyEvent("history_alertcancel_click");
                        }
                );
            }
        }
    };

    private void showSnackbar(String message) {
        Snackbar tipBar = Snackbar.make(mFragmentView,
                message, Snackbar.LENGTH_LONG);
        tipBar.show();
    }

    private void enterEditMode() {
        // Does nothing without a history adapter. Otherwise the adapter is given the presenter's
        // checked ids to draw, and delete is enabled only while at least one is checked.
        if (adapterHistory == null) {
            return;
        }

        editMode = true;
        adapterHistory.setEditMode(editMode);
        adapterHistory.setCheckedPositions(getPre().getSub().getCheckedIds());
        rvHasHistory.getAdapter().notifyDataSetChanged();
        llBottomOpt.setVisibility(View.VISIBLE);
        llBottomOpt.startAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_visible));
        setDeleteEnabled(getPre().getSub().getCheckedIds().size() != 0);
    }

    private void trackHistoryItemClick(HistoryGoodsModel goods) {
        // History and recommendation clicks send the same event name, each with its goods id.
        sendCountlyEvent("history_item_click", new String[]{""},
                new String[]{String.valueOf(goods.getGoodsId()),});
    }

    private void trackRecommendItemClick(GoodsGeneralModel goods) {
        sendCountlyEvent("history_item_click", new String[]{""},
                new String[]{String.valueOf(goods.getGoodsId()),});
    }

    private void trackDeleteClick(int menuId) {
        sendCountlyEvent("history_delete_click", new String[]{""},
                new String[]{String.valueOf(menuId),});
    }

    private void trackDeleteConfirm(String deleteIds) {
        sendCountlyEvent("history_alertsure_click", new String[]{""},
                new String[]{String.valueOf(deleteIds),});
    }

    private void exitEditMode() {
        // Does nothing without a history adapter, so callers that drop the adapter must call this
        // first.
        if (adapterHistory == null) {
            return;
        }

        editMode = false;
        allChecked = false;
        adapterHistory.clearCheckedPositions();
        adapterHistory.setEditMode(editMode);
        // Pushes the unchecked state to the presenter and the rows, which also disables delete
        // once nothing is checked.
        setAllChecked(adapterHistory, allChecked);
        llBottomOpt.setVisibility(View.GONE);
        llBottomOpt.startAnimation(
                AnimationUtils.loadAnimation(getContext(), R.anim.anim_gone));

        updateEditMenuIcon();
    }

    private void updateCheckAll(int totalCount, int checkedCount) {
        // Turns check-all on only when every goods entry is checked, e.g. 3 checked of 3; 2 of 3
        // turns it off.
        allChecked = (checkedCount == totalCount);
        cbCheckAll.setChecked(allChecked);
    }

    private void updateEditMenuIcon() {
        // Shows the done icon while editing and the edit icon otherwise.
        Toolbar tbTitle = (Toolbar) mFragmentView.findViewById(R.id.tb_title_container);
        tbTitle.getMenu()
                .findItem(R.id.menu_edit)
                .setIcon(editMode ? R.drawable.ic_address_done : R.drawable.ic_address_title_edit);
    }

    public void showDeleteDialog() {
        // With nothing checked, a toast is shown instead of the dialog.
        if (getPre().getSub().getCheckedIds().size() == 0) {
            CustomToast.showToast(R.string.wishlist_no_items_tip);
        } else {
            DialogBuilder dialogBuilder = new DialogBuilder(FragmentHistory.this);
            dialogBuilder.showCustomHint(
                    R.string.delete,
                    R.string.wishlist_dialog_msg_more,
                    R.string.delete,
                    R.string.cancel,
                    (dialog, which) -> {
                        if (FragmentUtils.isFragmentInvalid((Fragment) FragmentHistory.this)) {
                            return;
                        }

                        // The confirm path tracks the ids built from the checked set, shows
                        // loading and asks the presenter to delete every checked entry.
                        trackDeleteConfirm(HistoryUtils.buildDeleteIds(getPre().getSub().getCheckedIds()));
                        showLoading(false);
                        getPre().getSub().deleteHistory(getPre().getSub().getCheckedIds());
                    },
                    (dialog, which) -> {
                        if (FragmentUtils.isFragmentInvalid((Fragment) FragmentHistory.this)) {
                            return;
                        }

                        sendCountlyEvent("history_alertcancel_click");
                    }
            );
        }

    }

    private void setAllChecked(AdapterHistory adapterHistory, boolean allChecked) {
        // Returns without changes when the checkbox is unbound, there is no adapter, or the
        // adapter has no items.
        if (cbCheckAll == null || adapterHistory == null
                || !ListUtils.isNotEmpty(adapterHistory.getItems())) {
            return;
        }

        cbCheckAll.setChecked(allChecked);
        List<HistoryGoodsModel> list = adapterHistory.getItems();
        // The presenter marks or unmarks every item in the list, and the delete button follows the
        // resulting checked count.
        getPre().getSub().updateChecked(allChecked, list);
        setDeleteEnabled(getPre().getSub().getCheckedIds().size() != 0);
        rvHasHistory.getAdapter().notifyItemRangeChanged(0, this.adapterHistory.getItems().size());
    }

    @NonNull
    private GridLayoutManager.SpanSizeLookup createSpanSizeLookup() {
        return new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With 21 grid items and load-more enabled, positions 0 and 20 span both columns
                // and 1 to 19 take one; without load-more, the last item is an ordinary cell.
                int spanCountSpecial = 2;

                //历史记录为空时显示列表的header和footer要占2个span
                boolean needChangeSpanCount = rvRecommendGoods != null
                        && rvRecommendGoods.getAdapter() != null
                        && (position == 0 || (position == rvRecommendGoods.getAdapter().getItemCount() - 1
                        && rvRecommendGoods.isLoadMoreEnable()));
                return needChangeSpanCount ? spanCountSpecial : 1;

            }

        };

    }

}
