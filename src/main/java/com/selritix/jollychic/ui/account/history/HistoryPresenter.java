/*
 * Drives the browsing-history screen. It requests history pages and, when the first history page
 * comes back empty, pages of recommended goods. It then routes results by use-case tag to the
 * view: 282 for history, 210 for recommendations and 281 for delete. One page counter is shared by
 * history and recommendation paging, so whichever list is loading owns it. Checked goods live in a
 * SparseIntArray keyed by goods id; a successful delete removes them and every time-title row from
 * the adapter, then clears the set. All view calls go through getView().getSub() cast to
 * HistoryContract.View2.
 */
package com.selritix.jollychic.ui.account.history;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.request.remote.DefaultRemoteRequest;
import com.selritix.jollychic.request.remote.HistoryGoodsListRequest;
import com.selritix.jollychic.domain.usecase.review.RecommendGoodsListRequest;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.ui.account.history.model.HistoryGoodsListModel;
import com.selritix.jollychic.ui.account.history.model.HistoryGoodsModel;
import com.selritix.jollychic.ui.account.profile.model.RecommendGoodsListModel;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DateFormatter;
import com.selritix.jollychic.ui.other.func.model.GoodsGeneralModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class HistoryPresenter extends BasePresenter implements HistoryContract.Presenter {
    /**
     * Created lazily by getCheckedIds. Key and value are both the goods id, so get returns the id
     * for a checked item and 0 otherwise.
     */
    private SparseIntArray checkedIds;
    /**
     * True when the latest recommendation response had an isLastPage value other than 1.
     */
    private boolean hasMoreRecommend;
    /**
     * Set true by each non-empty history page, and false on an empty first page or once
     * recommendations are shown.
     */
    private boolean hasMoreHistory;
    private int page;//当前页
    /**
     * isLastPage from the latest history or recommendation response, -1 until one arrives;
     * loadMoreHistory stops once it is 1.
     */
    private int lastPage = -1;
    /**
     * Total from the latest history response; a delete is not subtracted from it.
     */
    private int total;
    private ArrayList<HistoryGoodsModel> historyGoods = new ArrayList<>();

    HistoryPresenter(BaseView base) {
        super(base);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getPresenter();
    }

    public HistoryContract.Presenter getPresenter() {
        return this;
    }

    /**
     * Loading is stopped and the first-visit flag cleared for every successful result, including
     * tags this switch does not handle.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        ((HistoryContract.View2) getView().getSub()).stopLoading();
        ((HistoryContract.View2) getView().getSub()).setFirstVisitNet(false);

        boolean handled = true;
        switch (resultOkModel.getUseCaseTag()) {
            case 210://加载推荐商品
                RecommendGoodsListModel result = (RecommendGoodsListModel) resultOkModel.getResult();
                // When the server flags the data as not OK, only the message is shown; paging
                // state is left unchanged.
                if (result.isServerDataOk()) {
                    handleRecommendResult(result);
                } else {
                    getView().showErrorMsg(result.getMessage());
                }
                break;
            case 281://删除浏览记录
                DefaultRemoteModel result2 = (DefaultRemoteModel) resultOkModel.getResult();
                if (result2.isServerDataOk()) {
                    handleDeleteResult();
                } else {
                    getView().showErrorMsg(result2.getMessage());
                }
                break;
            case 282://加载浏览记录
                HistoryGoodsListModel result3 = (HistoryGoodsListModel) resultOkModel.getResult();
                if (result3.isServerDataOk()) {
                    handleHistoryResult(result3);
                } else {
                    getView().showErrorMsg(result3.getMessage());
                }
                break;
            default:
                // Only tags other than 210, 281 and 282 return false.
                handled = false;
                break;
        }
        return handled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        ((HistoryContract.View2) getView().getSub()).stopLoading();

        boolean handled = true;
        // Until some request has succeeded, any error, including a delete failure, shows the
        // first-load failure and counts as handled.
        if (((HistoryContract.View2) getView().getSub()).isFirstVisitNet()) {
            ((HistoryContract.View2) getView().getSub()).showFirstLoadFailed();
        } else {
            switch (resultErrorModel.getUseCaseTag()) {
                case 282:
                    ((HistoryContract.View2) getView().getSub()).onHistoryLoadFailed();
                    break;
                case 210:
                    ((HistoryContract.View2) getView().getSub()).onRecommendLoadFailed();
                    break;
                // Delete failures (281) after the first success return false here.
                default:
                    handled = false;
                    break;
            }
        }
        return handled;
    }

    /**
     * The response arrives asynchronously in onResultOk or onResultError under tag 282.
     */
    public void loadHistoryPage(int page) {
        ReviewApi repository = RepositoryProvider.getCartRepository();
        HistoryGoodsListRequest.HistoryGoodsListParams params = new HistoryGoodsListRequest.HistoryGoodsListParams(
                page, createExposureMap());
        HistoryGoodsListRequest historyGoodsListRequest = new HistoryGoodsListRequest(createUseCaseBundle(),
                repository);
        executeUseCase(historyGoodsListRequest, params);
    }

    /**
     * The response arrives under tag 210.
     */
    public void requestRecommendGoods(int devSpecId, int pageNum, int pageSize, String cookieId) {
        ReviewApi repository = RepositoryProvider.getCartRepository();
        RecommendGoodsListRequest.RecommendGoodsListParams params = new RecommendGoodsListRequest.RecommendGoodsListParams(
                devSpecId, pageNum, pageSize, createExposureMap());
        RecommendGoodsListRequest request = new RecommendGoodsListRequest(createUseCaseBundle(),
                repository);
        executeUseCase(request, params);
    }

    @Override
    public void deleteHistory(SparseIntArray checkedIds) {
        String goodsIds = HistoryUtils.toGoodsIds(checkedIds);
        ReviewApi repository = RepositoryProvider.getCartRepository();
        DefaultRemoteRequest.Params params = new DefaultRemoteRequest.Params(goodsIds);
        DefaultRemoteRequest deleteRequest = new DefaultRemoteRequest(createUseCaseBundle(),
                repository);
        executeUseCase(deleteRequest, params);
    }

    /**
     * Mutates the models in place. Non-empty image URLs are rebuilt from the whole image link and
     * the configured picture suffix. lastViewTime must hold a millisecond count: 1500000000000
     * becomes 1500000000 seconds before formatting, and non-numeric text throws
     * NumberFormatException. Running it twice on the same model would try to parse already
     * formatted text.
     */
    public void formatHistoryGoods(Context context, HistoryGoodsListModel result) {
        AppConfigPrefs configPrefs = AppConfigPrefs.getInstance();
        DateFormatter formatter = new DateFormatter();
        HistoryGoodsModel child;

        for (int i = 0; i < result.getHistoryGoodsModelList().size(); i++) {
            child = result.getHistoryGoodsModelList().get(i);
            if (!TextUtils.isEmpty(child.getImgUrl())) {
                child.setImgUrl(GoodsHelper.buildImageName(child.getWholeImgLink(), configPrefs.getPicSuffix4()));
            }
            child.setLastViewTime(formatter.formatDate(Long.parseLong(child.getLastViewTime()) / 1000L));
        }
    }

    @Override
    public SparseIntArray getCheckedIds() {
        if (checkedIds == null) {
            // The initial capacity of 5 only sizes the first allocation; the array grows as ids
            // are added.
            checkedIds = new SparseIntArray(5);
        }
        return checkedIds;
    }

    @Override
    public void updateChecked(boolean isChecked, List<HistoryGoodsModel> data) {
        // Checking adds every non-title item's id, and repeated ids just overwrite. Unchecking
        // clears the whole set, whatever list is passed.
        if (isChecked) {
            for (int i = 0; i < data.size(); i++) {
                if (!data.get(i).isTimeTitle()) {
                    int goodsId = data.get(i).getGoodsId();
                    getCheckedIds().put(goodsId, goodsId);
                }
            }
        } else {
            getCheckedIds().clear();
        }
    }

    @Override
    public void markWished(Context context, List<GoodsGeneralModel> goodsList) {
        GoodsGeneralModel goods;
        String wishId = WishListHelper.getWishIds();
        // With an empty list or no stored wish ids, existing wished flags are left as they are.
        if (!ListUtils.isEmpty(goodsList) && !TextUtils.isEmpty(wishId)) {
            for (int i = 0; i < goodsList.size(); i++) {
                goods = goodsList.get(i);
                // Matching is a substring test of the wish-id string against the goods id wrapped
                // by GoodsHelper.wrapTag.
                goods.setWished(wishId.contains(GoodsHelper.wrapTag(goods.getGoodsId() + "")));
            }
        }
    }

    @Override
    public void loadFirstHistoryPage() {
        // This also resets any recommendation paging, since the counter is shared.
        page = 1;
        loadHistoryPage(page);
    }

    @Override
    public int getPage() {
        return page;
    }

    public int getTotal() {
        return total;
    }

    @Override
    public void loadMoreHistory() {
        // Check-all is reset before the page is incremented, so a new page starts unchecked.
        if (hasMoreHistory && lastPage != 1) {
            ((HistoryContract.View2) getView().getSub()).resetCheckAll();
            loadNextHistoryPage();
        }
    }

    @Override
    public void loadMoreRecommend() {
        // Paging continues while 12 * page is below 100. From page 8 (96) it loads page 9; at page
        // 9 (108) it tells the view there is no more.
        if (100 > 12 * page) {
            loadNextRecommendPage();
        } else {
            ((HistoryContract.View2) getView().getSub()).finishRecommendLoadMore(false);
        }
    }

    @Override
    public void refresh() {
        // Accumulated history is dropped before page 1 is requested again.
        historyGoods.clear();
        loadFirstHistoryPage();
    }

    @Override
    public boolean hasMoreRecommend() {
        return hasMoreRecommend;
    }

    @Override
    public boolean hasMoreHistory() {
        return hasMoreHistory;
    }

    @Override
    public void rollbackPage() {
        // Undoes a load-more increment so the next attempt asks for the same page; nothing here
        // keeps page above zero.
        --page;
    }

    @Override
    public void loadFirstRecommendPage() {
        page = 1;
        requestRecommendGoods(12, page, 100, CookieManager.getInstance().getCookieId());
    }

    private void loadNextHistoryPage() {
        ++page;
        loadHistoryPage(page);
    }

    private void loadNextRecommendPage() {
        ++page;
        requestRecommendGoods(12, page, 100, CookieManager.getInstance().getCookieId());
    }

    private void handleHistoryResult(HistoryGoodsListModel result) {
        // A null or empty list on page 1 means there is no history, so the screen switches to
        // recommendations.
        if (result.getHistoryGoodsModelList() == null
                || ListUtils.isEmpty(result.getHistoryGoodsModelList())) {//浏览记录加载完毕
            if (page == 1) {
                hasMoreHistory = false;
                loadFirstRecommendPage();
                return;
            } else {
                ((HistoryContract.View2) getView().getSub()).finishHistoryLoadMore(false);
                // On a later page a null list stops here. An empty list continues, so total,
                // lastPage and the view are still updated with zero items.
                if (result.getHistoryGoodsModelList() == null) {
                    return;
                }
            }
        } else {
            hasMoreHistory = true;
        }
        total = result.getTotal();
        ((HistoryContract.View2) getView().getSub()).setEditMenuVisible(true);
        formatHistoryGoods(getApplicationCtx(), result);
        historyGoods.addAll(result.getHistoryGoodsModelList());
        // Stored for loadMoreHistory's stop check.
        lastPage = result.getIsLastPage();
        ((HistoryContract.View2) getView().getSub()).showHistoryGoods(lastPage, result);
    }

    private void handleRecommendResult(RecommendGoodsListModel result) {
        ((HistoryContract.View2) getView().getSub()).showNoHistory();
        // Showing recommendations ends history paging.
        hasMoreHistory = false;
        List<GoodsGeneralModel> goodsList = new ArrayList<>();
        if (result != null) {
            lastPage = result.getIsLastPage();
            hasMoreRecommend = lastPage != 1;
            goodsList = result.getGoodsList();
            // Same cut-off as loadMoreRecommend. The boundary is never equal, since 100 is not a
            // multiple of 12, so page 9 (108) is the first to stop.
            if (100 < 12 * page) {
                ((HistoryContract.View2) getView().getSub()).finishRecommendLoadMore(false);
            }
        } else {
            ((HistoryContract.View2) getView().getSub()).finishRecommendLoadMore(false);
        }
        ((HistoryContract.View2) getView().getSub()).showRecommendGoods(goodsList);
    }

    private void handleDeleteResult() {
        ((HistoryContract.View2) getView().getSub()).stopLoading();
        // Counted before removeCheckedItems clears the set.
        int checkedLength = getCheckedIds().size();
        adjustPage(checkedLength);

        AdapterHistory adapter = ((HistoryContract.View2) getView().getSub()).getHistoryAdapter();
        if (adapter != null) {
            removeCheckedItems(adapter, getCheckedIds());
        }

        // The list counts as empty when the number deleted equals the last reported total.
        if (getTotal() == checkedLength) {
            ((HistoryContract.View2) getView().getSub()).onHistoryEmpty();
        } else {
            ((HistoryContract.View2) getView().getSub()).onHistoryDeleted();
        }

        ((HistoryContract.View2) getView().getSub()).showDeletedToast();
    }

    /**
     * Moves page back one for each full 12 items deleted, never below 1. For example, page 3 with
     * 25 deleted gives 25 / 12 = 2, so page becomes 1; page 2 with 24 deleted gives 2, which fails
     * page > 2, so page stays 2.
     */
    private void adjustPage(int itemsDeleted) {
        int pageSubtrahend = itemsDeleted / 12;
        if (page > 1 && page > pageSubtrahend) {
            page -= pageSubtrahend;
        }
    }

    private void removeCheckedItems(AdapterHistory adapter, SparseIntArray checkedIds) {
        List<HistoryGoodsModel> data = adapter.getData();
        // Removing through the iterator lets the list shrink while it is walked. Every time-title
        // row is dropped along with the checked goods.
        Iterator<HistoryGoodsModel> iterator = data.iterator();
        HistoryGoodsModel item;
        while (iterator.hasNext()) {
            item = iterator.next();
            if (item.isTimeTitle()) {
                iterator.remove();
            } else if (checkedIds.get(item.getGoodsId()) != 0) {
                iterator.remove();
            }
        }


        // The remaining goods are handed back to addGoodsPage only when some are left.
        if (!ListUtils.isEmpty(data)) {
            adapter.addGoodsPage(data);
        }
        // Clearing here means the delete button is always disabled afterwards, since the size
        // check below sees an empty set.
        checkedIds.clear();
        adapter.notifyDataSetChanged();
        ((HistoryContract.View2) getView().getSub()).setDeleteEnabled(checkedIds.size() != 0);
    }
}
