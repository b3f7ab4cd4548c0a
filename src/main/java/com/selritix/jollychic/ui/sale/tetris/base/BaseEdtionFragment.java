/*
 * Base edition list screen that wires a subclass-supplied RecyclerViewLoadMore and swipe refresh
 * layout to an EdtionContract presenter, reached by casting getPre().getSub(). It implements the
 * EdtionView calls that the presenter makes. The refresh, load-more, flash sale retry and
 * time-limit removal callbacks forward to that presenter. showItems builds the EdtionAdapter on
 * its first call and swaps in items later, while appendItems and the notify methods keep the
 * adapter in step with the presenter. Holder clicks arrive in onViewClick, which reads models from
 * view tags and leaves navigation to the abstract open methods. Login and wish list round trips
 * finish in onActivityResult through pendingView and wishlistTask.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ProgressBar;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.wishlist.WishItem;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.base.dialog.RetryDataFragment;
import com.selritix.jollychic.ui.other.func.GoodsListDecorationHelper;
import com.selritix.jollychic.ui.other.func.model.normal.AdJumpParamsModel;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.sale.home.HomeAdJumper;
import com.selritix.jollychic.ui.sale.tetris.EdtionAdapter;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionViewHelper;
import com.selritix.jollychic.ui.sale.tetris.model.CommonStoreModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EditionChannelGoodsModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.data.EdtionImageDataModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.widget.CustomSnackBar;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseEdtionFragment<TSubPresenter extends EdtionContract.EdtionPresenter,
        TSubView extends EdtionContract.EdtionView> extends RetryDataFragment<TSubPresenter, TSubView> implements EdtionContract.EdtionView {

    /**
     * Null until showItems or showFallbackAdapter runs; refreshItem, appendItems, onItemsInserted
     * and onItemRemoved use it without a null check, so they rely on one of those having run
     * first.
     */
    protected EdtionAdapter adapter;
    /**
     * The latest spanCount argument of showItems, passed to the adapter through setSpanCount.
     */
    protected int moduleIndex;
    /**
     * Kept so the same wish list action can be run again when request 3011 returns RESULT_OK.
     */
    protected WishItem wishlistTask;
    protected NativeEdtionViewHelper jumpHelper;

    /**
     * Follow button tapped while logged out, held until the login started with request code 2019
     * comes back.
     */
    private View pendingView;
    /**
     * True from a pull-down until stopRefreshing; showRefreshFailed shows its snackbar only while
     * it is true.
     */
    private boolean pullToRefresh;
    private GoodsListDecorationHelper decoration;

    private SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic refreshListener = new SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic() {
        @Override
        public void onRefresh() {
            refresh();
        }

        private void refresh() {
            // Set before the request so that a failure reported during it shows the refresh
            // snackbar.
            pullToRefresh = true;
            ((EdtionContract.EdtionPresenter) getPre().getSub()).requestRefresh();
        }
    };
    private RecyclerViewLoadMore.OnLoadMoreListener loadMoreListener = () -> ((EdtionContract.EdtionPresenter) getPre().getSub()).requestLoadMore();
    /**
     * Time-limit holders pass a timestamp, which the presenter maps to a row. The row is removed
     * only when that index is valid, so -1 or an index at or past getItemCount leaves the list
     * untouched.
     */
    private PositionCallback itemRemoveListener = (timestamp) -> {
        int itemPosition = ((EdtionContract.EdtionPresenter) getPre().getSub()).findItemPosition(timestamp);
        if (itemPosition != -1 && itemPosition < adapter.getItemCount()) {
            adapter.getItems().remove(itemPosition);
            adapter.notifyItemRemoved(itemPosition);
        }
    };
    /**
     * Flash sale holders call this to make the presenter retry.
     */
    private ActionCallback retryListener = () -> ((EdtionContract.EdtionPresenter) getPre().getSub()).requestRetry();

    @NonNull
    public abstract RecyclerViewLoadMore getRecyclerView();

    @NonNull
    public abstract SwipeRefreshLayoutForJollyChic getRefreshLayout();

    /**
     * Subclasses that have a loading bar return it here so hideProcessLoading can hide it.
     */
    @Nullable
    public ProgressBar getLoadingBar() {
        return null;
    }

    @Override
    protected void onPauseActive() {
        if (adapter != null) {
            adapter.pauseAll();
        }
    }

    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.destroyAll();
        }
        super.onDestroy();
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        decoration = new GoodsListDecorationHelper();
        jumpHelper = new NativeEdtionViewHelper();
    }

    /**
     * Rows use a vertical linear layout, and the decoration starts at index 0 until
     * scrollToPosition moves its begin index.
     */
    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        getRecyclerView().setLayoutManager(new LinearLayoutManager(getActivityCtx()));
        decoration.addDecoration(getRecyclerView(), 0, false);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        getRecyclerView().setOnLoadMoreListener(loadMoreListener);
        getRefreshLayout().setOnRefreshListenerForJollyChic(refreshListener);
    }

    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel resultParams) {
        super.onFragmentResult(resultParams);
        if (adapter != null) {
            adapter.resumeAll();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // back from the wish list request
            case 3011:
                if (resultCode == Activity.RESULT_OK) {
                    // Runs again the wish list action that the like click stored.
                    WishListHelper.bindWishItem(this, wishlistTask);
                }
                break;
            // back from login started by following a store
            case 2019:
                // The follow button's R.id.key_item_tag tag is the view shown after following, and
                // its plain tag is the store model, the same layout that handleStoreLike requires.
                if (resultCode == Activity.RESULT_OK && pendingView != null) {
                    pendingView.setVisibility(View.GONE);
                    ((View) pendingView.getTag(R.id.key_item_tag)).setVisibility(View.VISIBLE);
                    if (pendingView.getTag() instanceof CommonStoreModel) {
                        ((EdtionContract.EdtionPresenter) getPre().getSub()).likeStore(((CommonStoreModel) pendingView.getTag()).getStoreId());
                    }
                }
                break;
            default:break;
        }
    }

    /**
     * Each case reads its model from a tag on the clicked view; some cases check the tag's type
     * first and do nothing on a mismatch.
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.action_load:
                getRecyclerView().loadMoreAgainForClick();
                break;
            case R.id.action_refresh:
                getRefreshLayout().refreshAgainForClick();
                break;
            case R.id.tv_recommend_store_more:
                handleStoreMore((StoreListViewMoreEdtionModule) v.getTag());
                break;
            case R.id.click_id_item_goods_container:
                if (v.getTag(R.id.key_tag_glide_ad_image) instanceof RecommendGoodsEdtionModule) {
                    openGoodsDetail(((RecommendGoodsEdtionModule) v.getTag(R.id.key_tag_glide_ad_image)));
                }
                break;
            case R.id.click_id_item_goods_like:
                if (v.getTag() instanceof RecommendGoodsEdtionModule) {
                    RecommendGoodsEdtionModule module = (RecommendGoodsEdtionModule) v.getTag();
                    if (module != null) {
                        wishlistTask = WishListHelper.createWishItem(module.getAdapterIndex(), module.getGoodsId(), module, v, getRecyclerView().getAdapter());
                        WishListHelper.bindWishItem(this, wishlistTask);
                    }
                }
                break;
            case R.id.tv_un_follow:
                handleStoreLike(v);
                break;
            case R.id.view_edition_channel_area:
                if (v.getTag() instanceof EditionChannelGoodsModel) {
                    EditionChannelGoodsModel model = (EditionChannelGoodsModel) v.getTag();
                    openHomeChannel(model.getChannelUrl(), model.getChannelUrlType(), model.getChannelType());
                }
                break;
            case R.id.layout_channel_edition_1:
            case R.id.layout_channel_edition_2:
                if (v.getTag() instanceof EditionChannelGoodsModel) {
                    EditionChannelGoodsModel model = (EditionChannelGoodsModel) v.getTag();
                    openChannel(model.getGoodsId(), model.getChannelType(), model.getBiTrackingCode());
                }
                break;
            case R.id.iv_edtion_flash_sale_default_img:
            case R.id.ll_edtion_flash_sale_container:
                // lbl marks what was tapped: 1 for the container or default image, 0 for the more
                // text and 2 for a goods image. res is 1 when isFirstVisitFlashFromHome is true,
                // otherwise 0.
                sendCountlyEvent("flashsale_view_more_click", new String[]{"lbl", "res"},
                        new String[]{"1", String.valueOf(UserPreferences.getInstance().isFirstVisitFlashFromHome() ? 1 : 0)});
                openFlashSaleGoods(v.getTag());
                break;
            case R.id.tv_item_flash_sale_more:
                sendCountlyEvent("flashsale_view_more_click", new String[]{"lbl", "res"},
                        new String[]{"0", String.valueOf(UserPreferences.getInstance().isFirstVisitFlashFromHome() ? 1 : 0)});
                openFlashSaleGoods(v.getTag());
                break;
            case R.id.iv_item_flash_goods_img:
                if (v.getTag(R.id.key_tag_glide_ad_image) instanceof EdtionFlashSaleGoodsModel) {
                    EdtionFlashSaleGoodsModel model = (EdtionFlashSaleGoodsModel) v.getTag(R.id.key_tag_glide_ad_image);
                    sendCountlyEvent("flashsale_view_more_click", new String[]{"lbl", "gid", "res"},
                            new String[]{"2", String.valueOf(model.getGoodsId()), String.valueOf(UserPreferences.getInstance().isFirstVisitFlashFromHome() ? 1 : 0)});
                }
                // The flash sale page opens even when the tag is not a goods model; only the event
                // is skipped then.
                openFlashSaleGoods(v.getTag(R.id.key_tag_glide_ad_image));
                break;
            case R.id.cl_explore_store:
            case R.id.cl_score_store_container:
            case R.id.iv_store_goods:
                handleStoreClick(v);
                break;
            case R.id.tv_item_goods_slide_more:
            case R.id.ll_edtion_goods_slide:
                handleGoodsSlideMore(v);
                break;
            case R.id.iv_channel_edition_advert:
                if (v.getTag(R.id.key_tag_glide_ad_image) instanceof AdJumpParamsModel) {
                    openAdJump((AdJumpParamsModel) v.getTag(R.id.key_tag_glide_ad_image));
                }
                break;
            case R.id.native_edtion_ad:
                if (v.getTag(R.id.key_tag_glide_ad_image) instanceof EdtionImageDataModel) {
                    EdtionImageDataModel model = (EdtionImageDataModel) v.getTag(R.id.key_tag_glide_ad_image);
                    openImageAd(model);
                    sendFeatureClick(model);
                }
                break;
            default:break;
        }
    }

    @Override
    public void showItems(@NonNull List<BaseEdtionOperationModel> items, int spanCount) {
        // Later calls announce removal of every old row and mark positions for re-impression. They
        // then swap in the new items and announce insertion, or a full data change when the list
        // is empty.
        moduleIndex = spanCount;
        if (adapter == null) {
            // initialize list
            adapter = new EdtionAdapter(getActivityCtx(), items, this, this, moduleIndex);
            adapter.setTabPosition(((EdtionContract.EdtionPresenter) getPre().getSub()).getTabPosition());
            adapter.setFlashSaleListener(retryListener);
            adapter.setTimeLimitListener(itemRemoveListener);
            adapter.setRootSpm(getViewTraceModel() != null ? getViewTraceModel().getRootSpm() : "");
            getRecyclerView().setAdapter(adapter);
        } else {
            // Uses the old item count, so it has to run before setItems; with 8 old and 5 new
            // items it notifies removal of 0 to 7 and later insertion of 0 to 4.
            getRecyclerView().getAdapter().notifyItemRangeRemoved(0, adapter.getItems().size());
            adapter.setTabPosition(((EdtionContract.EdtionPresenter) getPre().getSub()).getTabPosition());
            adapter.markAllChanged();
            adapter.setSpanCount(moduleIndex);
            adapter.setItems(items);
            if (ListUtils.isEmpty(items)) {
                getRecyclerView().getAdapter().notifyDataSetChanged();
            } else {
                getRecyclerView().getAdapter().notifyItemRangeInserted(0, items.size());
            }
        }
    }

    @Override
    public void showFallbackAdapter() {
        // An adapter with no items replaces the field adapter, so later calls use the one shown.
        adapter = new EdtionAdapter(getActivity(), new ArrayList<>(), this, this, 0);
        adapter.setFlashSaleListener(retryListener);
        adapter.setTimeLimitListener(itemRemoveListener);
        adapter.setRootSpm(getViewTraceModel() != null ? getViewTraceModel().getRootSpm() : "");
        getRecyclerView().setAdapter(adapter);
    }

    @Override
    public void refreshItem(int position) {
        adapter.notifyItemChanged(position);
    }

    @Override
    public void appendItems(@NonNull List<BaseEdtionOperationModel> items) {
        // The insert range starts at the old size; with 10 existing items and 4 new ones it covers
        // positions 10 to 13.
        int nextIndex = adapter.getItems().size();
        adapter.addAll(items);
        getRecyclerView().getAdapter().notifyItemRangeInserted(nextIndex, items.size());
    }

    @Override
    public void scrollToPosition(int position, int height) {
        // The position and height go to NativeEdtionViewHelper to set up the layout manager on the
        // list.
        jumpHelper.setupLayoutManager(getActivityCtx(), getRecyclerView(), position, height);
        decoration.setBeginIndex(position);
    }

    @Override
    public void finishLoadMore(boolean canLoadMore) {
        getRecyclerView().loadMoreFinish(canLoadMore);
    }

    @Override
    public void stopRefreshing() {
        pullToRefresh = false;
        getRefreshLayout().setRefreshing(false);
    }

    @Override
    public int countItems() {
        // Returns 0 before any adapter exists, so the presenter can ask before the first
        // showItems.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    @Override
    public void showRefreshFailed() {
        if (pullToRefresh) {
            CustomSnackBar.showSnackForRefreshFailed(mFragmentView, this);
        }
    }

    @Override
    public void showLoadMoreFailed() {
        // Unlike refresh failures, load-more failures always show a snackbar.
        getRecyclerView().loadMoreFailed();
        CustomSnackBar.showSnackForLoadMoreFailed(mFragmentView, this);
    }

    @Override
    public void hideProcessLoading() {
        ViewUtils.hide(getLoadingBar());
    }

    @Override
    public void onItemsInserted(int fromIndex, int itemCount) {
        adapter.notifyItemRangeInserted(fromIndex, itemCount);
    }

    @Override
    public void onItemRemoved(int index) {
        adapter.notifyItemRemoved(index);
    }

    /**
     * Needs a CommonStoreModel tag and a View under R.id.key_item_tag, otherwise nothing happens.
     * A logged-in user gets the button swap and the like at once. Otherwise the button is kept in
     * pendingView and login starts with request code 2019, which onActivityResult finishes.
     */
    private void handleStoreLike(View v) {
        if (v.getTag() instanceof CommonStoreModel && v.getTag(R.id.key_item_tag) instanceof View) {
            showLoading();
            sendCountlyEvent("store_like_click", new String[]{"lbl"}, new String[]{"0"});
            if (UserSecurityManager.getInstance().isLogin()) {
                v.setVisibility(View.GONE);
                ((View) v.getTag(R.id.key_item_tag)).setVisibility(View.VISIBLE);
                ((EdtionContract.EdtionPresenter) getPre().getSub()).likeStore(((CommonStoreModel) v.getTag()).getStoreId());
                return;
            }
            pendingView = v;
            gotoLoginActivity(2019, 10);
        }
    }

    private void sendFeatureClick(EdtionImageDataModel model) {
        // lbl is always 0 for these clicks.
        sendCountlyEvent("features_click", new String[]{"lcm", "cid", "are", "pos", "lbl", "pgid", "ptype"},
                new String[]{model.getAdCode(), String.valueOf(model.getModuleId()), String.valueOf(model.getModulePosition()),
                        String.valueOf(model.getDataPosition()), "0", model.getBannerGoodsId(), model.getBannerBIType()});
    }

    /**
     * Requires the module tag and an Integer position tag. The ad opens before its edition id,
     * position and module id are filled in, so only the click event carries those values.
     */
    private void handleGoodsSlideMore(View v) {
        if (v.getTag(R.id.rv_module) instanceof GoodsSlideEdtionModule &&
                v.getTag(R.id.rv_position) instanceof Integer) {
            GoodsSlideEdtionModule module = (GoodsSlideEdtionModule) v.getTag(R.id.rv_module);
            int position = (Integer) v.getTag(R.id.rv_position);
            openImageAd(module.getAdInfo());
            module.getAdInfo().setEdtionId(module.getEdtionId());
            module.getAdInfo().setDataPosition(position);
            module.getAdInfo().setModuleId(module.getModuleId());
            sendFeatureClick(module.getAdInfo());
        }
    }

    /**
     * The third argument is reported as the event's lbl.
     */
    private void openHomeChannel(String url, int urlType, int pageId) {
        AdJumpParamsModel paramsModel = HomeAdJumper.createAdJumpParams(url, urlType, null);
        openAdJump(paramsModel);
        sendCountlyEvent("home_modulechannel_click", new String[]{"lbl"}, new String[]{String.valueOf(pageId)});
    }

    /**
     * Tells the presenter about the click, then flags the tapped module as pressed.
     */
    private void handleStoreMore(StoreListViewMoreEdtionModule module) {
        ((EdtionContract.EdtionPresenter) getPre().getSub()).onStoreMoreClick();
        module.setPressClick(true);
    }

    private void handleStoreClick(View v) {
        // The store comes from the R.id.key_item_model tag; a null tag opens nothing and sends no
        // event.
        CommonStoreModel storeModel = (CommonStoreModel) v.getTag(R.id.key_item_model);
        if (storeModel != null) {
            openStoreList(storeModel.getStoreId(), storeModel.getTabCode());
            sendCountlyEvent("store_click", new String[]{"lbl"}, new String[]{String.valueOf(storeModel.getStoreId())});
        }
    }

    /**
     * Subclasses supply the navigation for each click target that onViewClick resolves.
     */
    protected abstract void openChannel(int goodsId, int pageId, String biCode);

    public abstract void openStoreList(int storeId, @Nullable String venderCode);

    protected abstract void openAdJump(AdJumpParamsModel model);

    public abstract void openFlashSaleGoods(Object tag);

    public abstract void openGoodsDetail(RecommendGoodsEdtionModule tag);

    public abstract void openImageAd(EdtionImageDataModel model);
}
