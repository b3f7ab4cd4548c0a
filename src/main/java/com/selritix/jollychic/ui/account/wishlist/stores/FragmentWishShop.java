/*
 * Shows the user's wishlisted stores in a pull-to-refresh, load-more list, and lets the user
 * select and delete them. Loading runs through the presenter's loadWishShops. The loadingMore
 * flag, exposed by isLoadingMore, tells whether a call is a refresh or a page append, and the
 * presenter calls back into the view methods for errors, paging and the empty state. Edit mode
 * shows the bottom bar and turns taps into selection toggles on the presenter's selected store
 * ids, which the adapter is told about after each change. In this class, deletion runs only from
 * the confirm button of the delete dialog, and a parent listener hears about selection, delete and
 * retry changes through dispatchBottomAction.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseRecyclerAdapter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.wishlist.FragmentWishContainer;
import com.selritix.jollychic.ui.account.wishlist.stores.adapter.AdapterWishShop;
import com.selritix.jollychic.ui.account.wishlist.stores.model.WishShopModel;
import com.selritix.jollychic.ui.base.dialog.FragmentUtils;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.sale.store.FragmentStoreFront;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：收藏的店铺列表页
 */
public class FragmentWishShop extends BaseFragment<WishShopContract.WishShopPresenter, WishShopContract.WishShopView> implements WishShopContract.WishShopView {

    /**
     * Returned by getTagClassName.
     */
    private static final String TAG = "Jollychic:" + FragmentWishShop.class.getSimpleName();

    @BindView(R.id.srl_wish_shop)
    SwipeRefreshLayoutForJollyChic srlWishStoreLayout;
    @BindView(R.id.rv_wish_shop_list)
    RecyclerViewLoadMore rvWishStore;
    @BindView(R.id.btn_wish_list_delete)
    Button btDelete;
    @BindView(R.id.cb_wish_list_check_all)
    AppCompatCheckBox cbCheckAll;
    @BindView(R.id.pbLoading)
    ProgressBar pbLoading;
    @BindView(R.id.llBottomOpt)
    CardView llBottomOpt;

    /**
     * Created once in initAdapter and handed to the adapter by reference. showEmptyView clears it
     * in place rather than replacing it, so the adapter and getShopList keep seeing the same list
     * object.
     */
    private List<WishShopModel> storeList;
    private AdapterWishShop adapter;
    /**
     * True while the list is in selection mode. It switches what a tap does in onStoreClick and
     * blocks long-press deletion.
     */
    private boolean editMode = false;
    /**
     * Set to false before a pull refresh and to true before a load-more. Both paths call the same
     * loadWishShops, so this flag is what tells the two requests apart.
     */
    private boolean loadingMore = false;
    /**
     * Mirrors the check-all box. It is written only by setCheckAll and read back by isAllChecked.
     */
    private boolean checkAllChecked = false;
    /**
     * True only while a delete dialog opened by a long press is showing. If that dialog closes
     * without being confirmed, the dismiss callback clears the selection, which undoes the single
     * store that the long press selected.
     */
    private boolean isDeletePending = false;
    /**
     * Parent-supplied receiver for the codes dispatched by dispatchBottomAction. It is cleared in
     * onDestroy.
     */
    private WishShopActionListener actionListener;


    public static FragmentWishShop newInstance() {
        FragmentWishShop fragmentWishStore = new FragmentWishShop();
        // An empty Bundle is set so that getArguments is non-null for this fragment.
        fragmentWishStore.setArguments(new Bundle());
        return fragmentWishStore;
    }


    SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener =
            this::onPullRefresh;

    RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener =
            this::onLoadMore;

    /**
     * A long press asks to delete just the pressed row. An ordinary tap goes through onStoreClick.
     */
    BaseRecyclerAdapter.OnItemLongClickListener deleteClickListener =
            (view, position) -> onStoreDeleteClick(position);

    BaseRecyclerAdapter.OnItemClickListener storeClickListener =
            (view, position) -> onStoreClick(position);


    //region 重写方法###########################################################################>>1

    @Override
    public void initView(@NonNull Bundle savedInstanceState){
        super.initView(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvWishStore.setLayoutManager(layoutManager);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState){
        super.initListener(savedInstanceState);
        srlWishStoreLayout.setOnRefreshListenerForJollyChic(refreshListener);
        rvWishStore.setOnLoadMoreListener(loadMoreListener);
        btDelete.setOnClickListener(this);
        cbCheckAll.setOnClickListener(this);
    }

    @Override
    public void initAdapter(Bundle savedInstanceState) {
        super.initAdapter(savedInstanceState);
        // The null check means the list and adapter are made only once. If initAdapter runs again
        // on the same instance, the existing list and selection state are kept instead of being
        // replaced.
        if(adapter == null){
            storeList = new ArrayList<>();
            adapter = new AdapterWishShop(getActivity(), storeList, this);
            rvWishStore.setAdapter(adapter);
            adapter.setClickListener(storeClickListener);
            adapter.setLongClickListener(deleteClickListener);
        }
    }

    @Override
    public Presenter<WishShopContract.WishShopPresenter, WishShopContract.WishShopView> createPresenter() {
        return new WishShopPresenterImpl(this);
    }

    @Override
    public WishShopContract.WishShopView getSub() {
        return getWishView();
    }

    public WishShopContract.WishShopView getWishView() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if(actionListener != null) {
            actionListener = null;
        }
    }

    @Override
    public void onViewClick(View v) {
        super.onViewClick(v);
        // Besides the two bottom-bar views, this switch handles the login link and the refresh and
        // load retry actions. It receives these because this fragment is passed as the click
        // listener to the adapter and the snackbars.
        switch (v.getId()) {
            case R.id.btn_wish_list_delete:
                showDeleteDialog();
                break;
            case R.id.tv_wish_shop_go_login:
                gotoLogin();
                break;
            case R.id.cb_wish_list_check_all:
                getPre().getSub().toggleCheckAll();
                break;
            case R.id.action_refresh:
                srlWishStoreLayout.refreshAgainForClick();
                break;
            case R.id.action_load:
                rvWishStore.loadMoreAgainForClick();
                break;
        }
    }

    //endregion 重写方法<<#########################################################################1


    //region 视图方法###########################################################################>>2

    @Override
    public void showLoading() {
        // Pull-to-refresh is disabled while the spinner shows, so a second load cannot start on
        // top of the first. hideLoading re-enables it.
        ViewUtils.show(pbLoading);
        this.srlWishStoreLayout.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        ViewUtils.hide(this.pbLoading);
        this.srlWishStoreLayout.setEnabled(true);
    }

    @Override
    public void showLoadError() {
        // Stops the refresh spinner before showing the snackbar. The snackbar's refresh action
        // then comes back through onViewClick as action_refresh.
        this.srlWishStoreLayout.setRefreshing(false);
        CustomSnackBar.showSnackForRefreshFailed(this.mFragmentView, this);
    }

    @Override
    public void showFirstVisitError() {
        CustomSnackBar.showSnackForFirstVisitNetFailed(this.mFragmentView, this);
    }

    @Override
    public void showLoadMoreError() {
        // Marks the load-more footer as failed. The snackbar's load action retries through
        // loadMoreAgainForClick.
        this.rvWishStore.loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(this.mFragmentView, this);
    }

    @Override
    public void notifyListChanged() {
        CustomToast.showToast(R.string.item_deleted);
    }

    @Override
    public void showLoginPrompt() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean isFirstVisitNet2() {
        return super.isFirstVisitNet();
    }

    @Override
    public boolean isLoadingMore() {
        return loadingMore;
    }

    @Override
    public void setHasMore(boolean hasMore) {
        // When the presenter reports no more pages, load-more is disabled, so scrolling to the end
        // triggers nothing.
        rvWishStore.setLoadMoreEnable(hasMore);
    }

    @Override
    public void notifyAdapterChanged() {
        // Code 2 reaches the parent listener as onRetry.
        dispatchBottomAction(2);
    }

    @Override
    public boolean isListEmpty() {
        return editMode;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_wish_shop;
    }

    @Override
    public short getPageCode() {
        return 39;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "Wishlist";
    }

    @Override
    public boolean isContainerView() {
        return true;
    }

    @Override
    public void resetRefreshing() {
        // Ends both the pull-refresh indicator and the load-more footer, whichever of the two
        // started the request.
        this.srlWishStoreLayout.setRefreshing(false);
        this.rvWishStore.loadMoreFinish(false);
    }

    @Override
    public List<WishShopModel> getShopList() {
        return this.storeList;
    }

    @Override
    public void setCheckAll(boolean checked) {
        checkAllChecked = checked;
        cbCheckAll.setChecked(checked);
    }

    @Override
    public boolean isAllChecked() {
        return checkAllChecked;
    }

    @Override
    public void setBottomOptVisible(boolean visible) {
        // This only enables the delete button and restyles it; showDeleteToast, enterEditMode and
        // exitEditMode show and hide the bar itself.
        btDelete.setEnabled(visible);
        String format = getContext().getResources().getString(R.string.delete);
        btDelete.setText(format);

        // The text colour depends on whether the presenter has any selected ids, not on the
        // visible argument. For example, setBottomOptVisible(true) with no selection gives an
        // enabled button in the grey colour.
        if (ListUtils.isEmpty(getPre().getSub().getSelectedStoreIds())){
            btDelete.setTextColor(ContextCompat.getColor(getContext(),R.color.payment_btn_cod_un_enable));
        } else {
            btDelete.setTextColor(ContextCompat.getColor(getContext(),R.color.red_c41230));
        }
    }

    @Override
    public void updateSelectionCount() {
        // Pushes the presenter's current selection and the edit-mode flag into the adapter and
        // redraws every row. Code 0 then reaches the listener as onSelectAll.
        List<String> selectedIds = getPre().getSub().getSelectedStoreIds();
        adapter.setSelectedIds(selectedIds);
        adapter.setEditMode(editMode);
        adapter.notifyDataSetChanged();
        dispatchBottomAction(0);
    }

    @Override
    public void refreshBottomOpt() {
        // Like updateSelectionCount, but it leaves the adapter's edit mode alone and does not
        // notify the listener.
        List<String> selectedIds = getPre().getSub().getSelectedStoreIds();
        adapter.setSelectedIds(selectedIds);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showEmptyView() {
        // The shared list is cleared first so the redraw at the end finds no rows. Then the
        // listener gets code 1 (onDeleteClick), the button and check-all are reset, the bar is
        // animated away, the adapter shows its empty state, and load-more is disabled.
        storeList.clear();
        dispatchBottomAction(1);
        setBottomOptVisible(false);
        setCheckAll(false);
        llBottomOpt.setVisibility(View.GONE);
        llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone));
        adapter.setEmptyState(true);
        rvWishStore.setLoadMoreEnable(false);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setEditable(boolean editable) {
        this.editMode = editable;
    }

    @Override
    public void showDeleteToast() {
        // Syncs the bottom bar with editMode. The show or hide animation runs only when the
        // visibility actually changes, so repeated calls do not replay it.
        if(editMode){
            if (llBottomOpt != null && llBottomOpt.getVisibility() != View.VISIBLE) {
                llBottomOpt.setVisibility(View.VISIBLE);
                llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_visible));
            }
            setBottomOptVisible(editMode);
        }else{
            if (llBottomOpt != null && llBottomOpt.getVisibility() != View.GONE) {
                llBottomOpt.setVisibility(View.GONE);
                llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone));
            }
        }
    }

    /**
     * 首次访问时加载收藏的店铺
     */
    public void reloadIfFirstVisit() {
        // Loads only on the first network visit, so switching back to this page does not reload
        // each time.
        if (isFirstVisitNet2()) {
            getPre().getSub().loadWishShops();
        }
    }

    /**
     * 跳转到登录界面
     */
    private void gotoLogin(){
        FragmentWishContainer fcWishList = getWishContainer();
        // When the parent is not a FragmentWishContainer, the container is null and the login
        // request is not sent.
        if (fcWishList != null) {
            fcWishList.gotoLoginActivity(2000, 10);
        }
    }

    private FragmentWishContainer getWishContainer() {
        FragmentWishContainer fcWishList = null;
        // Returns the parent cast to FragmentWishContainer, or null when the parent is some other
        // type. A missing parent is reported through ToolException.
        Fragment fragment = getParentFragment();
        if (fragment == null) {
            ToolException.throwIllegalStateExceptionError(FragmentWishShop.class.getSimpleName(), "收藏页中Container为空");
        } else {
            if (fragment instanceof FragmentWishContainer) {
                fcWishList = (FragmentWishContainer) fragment;
            }
        }
        return fcWishList;
    }

    /**
     * 下拉刷新
     */
    public void onPullRefresh(){
        // Load-more is switched off and the flag reset before the request, so a scroll during the
        // reload cannot start an append. Leaving edit mode afterwards also empties the selection.
        loadingMore = false;
        rvWishStore.setLoadMoreEnable(false);
        getPre().getSub().loadWishShops();
        exitEditMode();
    }

    /**
     * 加载更多
     */
    private void onLoadMore(){
        // The flag is set before loadWishShops so that isLoadingMore already reads true when the
        // request runs.
        loadingMore = true;
        getPre().getSub().loadWishShops();
    }

    public void enterEditMode(){
        setEditModeFlag(true);
        setBottomOptVisible(editMode);
        adapter.setEditMode(true);
        // Every existing row is redrawn so that it picks up the adapter's edit-mode layout.
        adapter.notifyItemRangeChanged(0, storeList.size());

        if (llBottomOpt != null && llBottomOpt.getVisibility() != View.VISIBLE) {
            llBottomOpt.setVisibility(View.VISIBLE);
            llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_visible));
        }
    }

    public void exitEditMode(){
        setEditModeFlag(false);
        adapter.setEditMode(false);
        // The bar is hidden only if it is not already gone, which avoids replaying the hide
        // animation. clearSelection then redraws all rows and notifies the listener with code 0.
        if (llBottomOpt.getVisibility() != View.GONE) {
            llBottomOpt.setVisibility(View.GONE);
            llBottomOpt.startAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.anim_gone));
        }
        clearSelection();
    }

    public void clearSelection(){
        // Empties the list returned by the presenter and hands it to the adapter. Then the button,
        // check-all and rows are reset, and the listener gets code 0 (onSelectAll).
        List<String> selectedIds = getPre().getSub().getSelectedStoreIds();
        if (selectedIds != null) {
            selectedIds.clear();
            adapter.setSelectedIds(selectedIds);
        }
        setBottomOptVisible(false);
        setCheckAll(false);
        adapter.notifyDataSetChanged();
        dispatchBottomAction(0);
    }

    public boolean isEditModeActive() {
        return editMode;
    }

    public void setEditModeFlag(boolean b) {
        editMode = b;
    }

    public void toggleEditMode(){
        // The flag is flipped only to choose a branch. enterEditMode and exitEditMode then set it
        // again to that same value.
        editMode = !editMode;
        if(editMode){
            enterEditMode();
        }else{
            exitEditMode();
        }
    }

    //店铺点击事件
    private void onStoreClick(int position) {
        // In edit mode, a tap toggles this store's id in the presenter's selection and redraws
        // only that row. Outside edit mode, it opens the store front inside the wish container.
        // The click event is sent in both cases.
        if (!ListUtils.isEmpty(storeList)) {
            if(isEditModeActive()){
                WishShopContract.WishShopPresenter presenter = getPre().getSub();
                presenter.toggleStore(storeList.get(position).getStoreId());
                List<String> selectedIds = presenter.getSelectedStoreIds();
                adapter.setSelectedIds(selectedIds);
                adapter.notifyItemChanged(position);
            } else {
                String storeId = storeList.get(position).getStoreId();
                if (getParentFragment() != null) {
                    // storeId must hold a decimal integer, because Integer.parseInt turns it into
                    // the id passed to FragmentStoreFront.
                    addBackFragmentForResult(getWishContainer(), FragmentStoreFront.newInstance(Integer.parseInt(storeId)));
                }
            }


            sendCountlyEvent("wishlist_store_click", new String[]{""}, new String[]{storeList.get(position).getStoreId()});

        }
    }

    /**
     * 长按店铺，删除该店铺
     *
     * */
    private void onStoreDeleteClick(int position) {
        // A long press is ignored in edit mode. Otherwise it selects only the pressed store and
        // marks the delete as pending, so dismissing the dialog without confirming undoes that
        // selection.
        if (!editMode && !ListUtils.isEmpty(storeList)) {
            isDeletePending = true;
            getPre().getSub().toggleStore(storeList.get(position).getStoreId());
            showDeleteDialog();
        }
    }

    private void showDeleteDialog() {
        // With an empty selection no dialog opens, so the bottom delete button does nothing until
        // at least one store is selected.
        if(!ListUtils.isEmpty(getPre().getSub().getSelectedStoreIds())) {
            final DialogBuilder builder = new DialogBuilder(this);
            builder.showCustomHintFull(R.string.delete, R.string.wish_store_dialog_msg_more, R.string.delete, R.string.cancel,
                    (dialog, which) -> {
                        // Clearing the pending flag before the dismiss callback runs keeps it from
                        // clearing the selection that deleteSelected is about to use.
                        isDeletePending = false;
                        // Skips the delete if the fragment is no longer valid by the time the user
                        // confirms.
                        if (!FragmentUtils.isFragmentInvalid((Fragment) FragmentWishShop.this)) {
                            getPre().getSub().deleteSelected();
                        }
                    }, (dialog, which) -> {
                        //empty
                    }, null, dialog -> {
                        // The cancel button does nothing itself. Cleanup happens here on dismiss,
                        // and only for a delete opened by a long press.
                        if (isDeletePending && !FragmentUtils.isFragmentInvalid((Fragment) FragmentWishShop.this)) {
                            isDeletePending = false;
                            clearSelection();
                        }
                    });
        }
    }

    private void dispatchBottomAction(int action) {
        // 通知监听者更新状态
        if (actionListener != null) {
            // Codes map as 0 to onSelectAll, 1 to onDeleteClick and 2 to onRetry. Any other code,
            // or a null listener, is ignored.
            switch (action) {
                case 0:
                    actionListener.onSelectAll();
                    break;
                case 1:
                    actionListener.onDeleteClick();
                    break;
                case 2:
                    actionListener.onRetry();
                    break;
            }
        }
    }

    /**
     * Set by the owner of this fragment. Until it is set, every dispatchBottomAction call does
     * nothing.
     */
    public void setActionListener(WishShopActionListener actionListener) {
        this.actionListener = actionListener;
    }

    // endregion 视图方法<<#########################################################################2

}
