/*
 * Drives a native edition page. loadData requests the page container, and onResultOk dispatches
 * each result by its use-case tag. A good container goes to applyContainerData, which stores the
 * operation list, shows it and starts the follow-up requests for flash sale, score store,
 * recommended goods and store lists. Those later results patch operationModels in place, or insert
 * into it, and notify the view by index. The list indices must therefore stay in step with the
 * view. Page counters are raised before a load-more request and lowered again when it fails.
 */
package com.selritix.jollychic.ui.sale.tetris.base;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ActivityApi;
import com.selritix.jollychic.domain.usecase.account.wishlist.DefaultRemoteRequest;
import com.selritix.jollychic.tetris.edition.EdtionFsContainerTask;
import com.selritix.jollychic.tetris.edition.EdtionRecommendGoodsListTask;
import com.selritix.jollychic.tetris.edition.NativeEdtionContainerLoadTask;
import com.selritix.jollychic.sale.store.request.StoreListContainerRequest;
import com.selritix.jollychic.sale.store.request.TetrisStoreListRequest;
import com.selritix.jollychic.ui.sale.tetris.help.NativeEdtionAssembler;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFlashSaleMapper;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionFsContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.EdtionRecommendGoodsListModel;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.ScoreStoreRemoteModel;
import com.selritix.jollychic.ui.sale.tetris.model.StoreListContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.ScoreStoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.FlashSaleOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.RecommendGoodsOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.ScoreStoreOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListOperationModel;

import java.util.List;

/**
 * <b>Description</b>:  Edition presenter base class.<br>
 */
public abstract class BaseEdtionPresenter<SubP extends EdtionContract.EdtionPresenter, SubV extends EdtionContract.EdtionView>
        extends BasePresenter<SubP, SubV> implements EdtionContract.EdtionPresenter {

    /**
     * Finds modules in the operation list and builds the models that are appended to it.
     */
    protected NativeEdtionAssembler helper;

    protected boolean dataLoaded;
    /**
     * The list shown by the view. Inserts and removes below are reported to the view by index, so
     * this list and the displayed items must stay aligned.
     */
    protected List<BaseEdtionOperationModel> operationModels;

    protected StoreListOperationModel storeListOperation;
    protected RecommendGoodsOperationModel recommendOperation;

    /**
     * Count returned by cutFromRecommendGoods. It is used as the scroll target and as the base for
     * recommended-goods indices.
     */
    protected int headerCount;
    /**
     * Insertion point for followed-store rows, starting at the store list module's index. It moves
     * forward past each inserted title and store, and it then points at the view-more item when
     * there is one.
     */
    protected int followingIndex;
    /**
     * All three page counters start at 1. They are pre-incremented for load more and decremented
     * when that page fails.
     */
    protected int recommendPage = 1;
    protected int followingPage = 1;
    protected int storeListPage = 1;

    private int requestCode;
    private int requestFlag;

    /**
     * Channel codes built from the operations; used only on the first recommended-goods page to
     * remove excluded goods.
     */
    private String recommendKey;
    /**
     * Keeps the recommended-store title from being added more than once per setupOperations run.
     */
    private boolean recommendTitleShown;
    /**
     * Latest flash-sale result, kept so refreshHome can also apply it after a later container
     * load.
     */
    private EdtionFsContainerModel flashSaleContainer;

    public BaseEdtionPresenter(BaseView<SubP, SubV> baseView,
                               int requestCode, int requestFlag) {
        super(baseView);

        helper = new NativeEdtionAssembler(getActivityCtx());
        this.requestCode = requestCode;
        this.requestFlag = requestFlag;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {

        // Each tag's result is cast to a fixed model type, so a tag must always arrive with that
        // result type.
        switch (resultOkModel.getUseCaseTag()) {
            case 118:
                getView().hideProcessLoading();
                getView().hideLoading();

                NativeEdtionContainerModel container = (NativeEdtionContainerModel) resultOkModel.getResult();
                if (container.isServerDataOk()) {
                    dataLoaded = true;

                    // Passing false selects the single-tab path, which runs setupOperations and
                    // the flash-sale and recommended-goods requests.
                    applyContainerData(container, false);
                    onContainerApplied(container);
                } else {
                    getView().getSub().showRefreshFailed();
                }
                getView().getSub().stopRefreshing();
                break;
            // A good result is mapped into every flash-sale module already in the list by
            // refreshHome.
            case 119:
                flashSaleContainer = (EdtionFsContainerModel) resultOkModel.getResult();
                if (flashSaleContainer.isServerDataOk()) {
                    refreshHome();
                }
                break;
            case 121:
                EdtionRecommendGoodsListModel goodsModel = (EdtionRecommendGoodsListModel) resultOkModel.getResult();
                if (goodsModel.isServerDataOk()) {
                    appendRecommendGoods(goodsModel);
                } else if (recommendPage > 1) {
                    recommendPage -= 1;
                    getView().getSub().showLoadMoreFailed();
                }
                break;
            case 131:
                ScoreStoreRemoteModel storeModel = (ScoreStoreRemoteModel) resultOkModel.getResult();
                if (storeModel.isServerDataOk()) {
                    updateScoreStore(storeModel);
                }
                break;
            case 133:
                StoreListContainerModel storeListModel = (StoreListContainerModel) resultOkModel.getResult();
                if (storeListModel.isServerDataOk()) {
                    appendRecommendStores(storeListModel);
                } else if (storeListPage > 1) {
                    storeListPage -= 1;
                    getView().getSub().showLoadMoreFailed();
                }
                break;
            // On failure, hideEmpty rolls the following page back and resets the view-more item;
            // the server's message is then shown as a toast.
            case 134:
                StoreListContainerModel followingListModel = (StoreListContainerModel) resultOkModel.getResult();
                if (followingListModel.isServerDataOk()) {
                    appendFollowingStores(followingListModel);
                } else {
                    hideEmpty();
                    CustomToast.showToast(followingListModel.getMessage());
                }
                break;
            case 308:
                showResultMessage(resultOkModel);
                break;
        }
        // Returns true for every tag, including tags with no case here.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Refreshing is stopped for any error tag before the per-tag handling runs.
        getView().getSub().stopRefreshing();
        switch (resultErrorModel.getUseCaseTag()) {
            case 118:
                getView().hideProcessLoading();
                getView().getSub().showRefreshFailed();
                break;
            case 121:
                if (recommendPage > 1) {
                    recommendPage -= 1;
                    getView().getSub().showLoadMoreFailed();
                }
                break;
            case 133:
                if (storeListPage > 1) {
                    storeListPage -= 1;
                    getView().getSub().showLoadMoreFailed();
                }
                break;
            case 134:
                hideEmpty();
                break;
        }
        return true;
    }

    @Override
    public void requestRefresh() {
        loadData();
    }

    protected void onContainerApplied(@NonNull NativeEdtionContainerModel container) {

    }

    @Override
    public void requestLoadMore() {
        // Recommended goods take precedence over the store list. The page is incremented before
        // the request, so recommendPage 1 requests page 2.
        if (recommendOperation != null) {
            requestRecommendPage(++recommendPage);
        } else if (storeListOperation != null) {
            requestRecommendStores(++storeListPage);
        }
    }

    @Override
    public void requestRetry() {
        // Does nothing when the view is gone or inactive.
        if (getView() == null || !getView().isActive()) {
            return;
        }
        ActivityApi noticeApi = RepositoryProvider.getNoticeRepository();
        EdtionFsContainerTask flashSaleTask = new EdtionFsContainerTask(createUseCaseBundle(), noticeApi);
        executeUseCase(flashSaleTask);
    }

    @Override
    public int getTabPosition() {
        // Defaults to 1 without a recommended-goods module; otherwise returns that module's image
        // show type.
        return recommendOperation == null ? 1 : recommendOperation.getEdtionModule().getImgeShowType();
    }

    @Override
    public int findItemPosition(int targetId) {
        if (ListUtils.isEmpty(operationModels)) {
            return -1;
        }
        for (int i = 0; i < operationModels.size(); i++) {
            if (targetId == operationModels.get(i).getEdtionModule().getId()) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void likeStore(int shopId) {
        // Sends the shop id as a string together with the constant 1.
        DefaultRemoteRequest.DefaultRemoteParams params = new DefaultRemoteRequest.DefaultRemoteParams(String.valueOf(shopId), 1);
        executeUseCase(new DefaultRemoteRequest(createUseCaseBundle(), RepositoryProvider.getCurrencyRepository()), params);
    }

    @Override
    public void onStoreMoreClick() {
        // Advances to the next followed-store page and requests it through clearCache.
        // appendFollowingStores then replaces the view-more item with the new rows.
        followingPage += 1;
        clearCache();
    }

    /**
     * An empty operation list switches the view to its fallback adapter and stops, leaving earlier
     * state untouched.
     */
    protected void applyContainerData(NativeEdtionContainerModel container, boolean multiTab) {
        if (ListUtils.isEmpty(container.getOpModelList())) {
            getView().getSub().showFallbackAdapter();
            return;
        }

        operationModels = container.getOpModelList();
        // The recommended-goods operation is located before cutFromRecommendGoods runs, and that
        // call's return becomes headerCount.
        recommendOperation = helper.findRecommendGoods(operationModels);
        headerCount = helper.cutFromRecommendGoods(operationModels);

        int targetTabPos = recommendOperation == null ? 1 : recommendOperation.getEdtionModule().getImgeShowType();
        if (!multiTab) {
            setupOperations(operationModels);
        }

        getView().getSub().scrollToPosition(headerCount, targetTabPos);
        getView().getSub().showItems(operationModels, container.getBaseInfo().getEdtionId());

        // Applies a flash-sale result that may already be held; it is a no-op until one arrives.
        refreshHome();

        // Flash-sale data is requested only when the list has such a module and the single-tab
        // path is in use.
        if (helper.hasFlashSale(operationModels) && !multiTab) {
            requestRetry();
        }
        helper.sendScoreStoreModules(createUseCaseBundle(), operationModels, multiTab);

        // Recommended goods restart at page 1. With neither a goods module nor a store list, load
        // more is finished with no further pages.
        if (recommendOperation != null && !multiTab) {
            recommendKey = helper.buildChannelCodes(operationModels);
            recommendPage = 1;
            requestRecommendPage(recommendPage);
        } else if (recommendOperation == null && storeListOperation == null) {
            getView().getSub().finishLoadMore(false);
        }
    }

    private void loadData() {
        ActivityApi api = RepositoryProvider.getNoticeRepository();
        NativeEdtionContainerLoadTask.ContainerParams params = new NativeEdtionContainerLoadTask.ContainerParams(requestCode, requestFlag);
        executeUseCase(new NativeEdtionContainerLoadTask(createUseCaseBundle(), api), params);
    }

    private void requestRecommendPage(int pageNum) {
        ActivityApi api = RepositoryProvider.getNoticeRepository();
        EdtionRecommendGoodsListTask.RecommendGoodsParams params = new EdtionRecommendGoodsListTask.RecommendGoodsParams(
                UserPreferences.getInstance().isHandled() ? 1 : 0, pageNum, showEmpty(), 0);
        params.setPayload(getView().getTagGAScreenName());
        executeUseCase(new EdtionRecommendGoodsListTask(createUseCaseBundle(), api), params);
    }

    private int showEmpty() {
        return requestCode == -2 ? 1 : 0;
    }

    /**
     * Runs only once both the list and a flash-sale result exist. It maps the result into each
     * flash-sale module and refreshes that index.
     */
    private void refreshHome() {
        if (ListUtils.isEmpty(operationModels) || flashSaleContainer == null) {
            return;
        }
        for (int i = 0; i < operationModels.size(); i++) {
            BaseEdtionOperationModel operationModel = operationModels.get(i);
            if (operationModel instanceof FlashSaleOperationModel) {
                FlashSaleEdtionModule edtionModule = (FlashSaleEdtionModule) operationModel.getEdtionModule();
                EdtionFlashSaleMapper mapper = new EdtionFlashSaleMapper();
                mapper.transform(edtionModule, flashSaleContainer);
                getView().getSub().refreshItem(i);
            }
        }
    }

    private void showResultMessage(ResultOkModel resultOkModel) {
        getView().hideLoading();
        DefaultRemoteModel addStore = (DefaultRemoteModel) resultOkModel.getResult();
        if (addStore.isServerDataOk()) {
            getView().showMsg(addStore.getMessage());
        }
    }

    /**
     * Synchronized, and may refresh several items, since every score-store module whose module id
     * matches receives the store list.
     */
    private synchronized void updateScoreStore(ScoreStoreRemoteModel model) {
        if (ListUtils.isEmpty(operationModels) || model == null) {
            return;
        }
        for (int i = 0; i < operationModels.size(); i++) {
            BaseEdtionOperationModel operationModel = operationModels.get(i);
            if (operationModel instanceof ScoreStoreOperationModel) {
                ScoreStoreEdtionModule edtionModule = ((ScoreStoreOperationModel) operationModel).getEdtionModule();
                if (edtionModule.getModuleId() == model.getModuleId()) {
                    edtionModule.setStoreList(model.getStoreList());
                    getView().getSub().refreshItem(i);
                }
            }
        }
    }

    private void appendRecommendGoods(EdtionRecommendGoodsListModel goodsModel) {
        if (ListUtils.isEmpty(goodsModel.getGoodsList())) {
            getView().getSub().finishLoadMore(false);
            return;
        }
        // When the view already has items, the index is the displayed count minus headerCount, so
        // 14 displayed with 4 headers gives 10. An empty view uses headerCount itself.
        int displayed = getView().getSub().countItems();
        int goodsIndex = (displayed != 0) ? displayed - headerCount : headerCount;
        // Excluded goods are removed only from the first page.
        if (recommendPage == 1) {
            helper.removeExcludedGoods(recommendKey, goodsModel);
        }
        List<BaseEdtionOperationModel> newOperations = helper.buildRecommendGoodsModels(
                goodsModel.getGoodsList(), recommendOperation, headerCount, goodsIndex);
        // An empty built list returns without calling finishLoadMore, so the load-more state is
        // left as it was.
        if (ListUtils.isEmpty(newOperations)) {
            return;
        }
        getView().getSub().finishLoadMore(!goodsModel.isLastPage());
        getView().getSub().appendItems(newOperations);
    }

    /**
     * Example: followingIndex 5 on page 1 with 3 stores and more pages. The title goes to 5,
     * stores to 6-8 and view-more to 9, leaving followingIndex 9 and reporting 5 items inserted at
     * 5. On page 2 the view-more item at 9 is removed first. itemCount is reduced by one so the
     * delta counts only the new rows.
     */
    private void appendFollowingStores(StoreListContainerModel container) {
        List<BaseEdtionOperationModel> storeModels = helper.buildStoreListModels(container, storeListOperation, 1);
        int oldIndex = followingIndex;
        int itemCount = operationModels.size();
        if (ListUtils.isNotEmpty(storeModels) && followingPage == 1) {
            String title = getActivityCtx().getResources().getString(R.string.store_list_following_title);
            operationModels.add(followingIndex, helper.createStoreListTitle(title));
            followingIndex += 1;
        }
        if (followingPage != 1) {
            operationModels.remove(followingIndex);
            itemCount -= 1;
            getView().getSub().onItemRemoved(followingIndex);
        }
        if (ListUtils.isNotEmpty(storeModels)) {
            operationModels.addAll(followingIndex, storeModels);
            followingIndex += storeModels.size();
        }
        if (ListUtils.isNotEmpty(storeModels) && !container.isLastPage()) {
            operationModels.add(followingIndex, helper.createStoreListViewMore());
        }
        int delta = operationModels.size() - itemCount;
        getView().getSub().onItemsInserted(oldIndex, delta);
        // Load more is closed here only when the module does not also request recommended stores,
        // since that request drives further paging.
        if (!storeListOperation.getEdtionModule().isNeedRequestRecommend()) {
            getView().getSub().finishLoadMore(false);
        }
    }

    /**
     * Rows are appended at the end of the list. The delta counts the title, when it is added, plus
     * the stores, reported from the old list size.
     */
    private void appendRecommendStores(StoreListContainerModel container) {
        if (ListUtils.isEmpty(container.getStoreList())) {
            getView().getSub().finishLoadMore(false);
            return;
        }
        List<BaseEdtionOperationModel> storeModels = helper.buildStoreListModels(container, storeListOperation, 2);
        int itemCount = operationModels.size();
        if (ListUtils.isNotEmpty(storeModels) && !recommendTitleShown) {
            recommendTitleShown = true;
            String title = getActivityCtx().getResources().getString(R.string.in_style_recommend);
            operationModels.add(helper.createStoreListTitle(title));
        }
        if (ListUtils.isNotEmpty(storeModels)) {
            operationModels.addAll(storeModels);
        }
        getView().getSub().finishLoadMore(!container.isLastPage());
        int delta = operationModels.size() - itemCount;
        getView().getSub().onItemsInserted(itemCount, delta);
    }

    /**
     * Acts only when the page is above 1: it rolls the page back and resets the press state of the
     * view-more item at followingIndex.
     */
    private void hideEmpty() {
        if (followingPage > 1) {
            followingPage -= 1;
            BaseNativeEdtionModule moreItem = operationModels.get(followingIndex).getEdtionModule();
            if (moreItem instanceof StoreListViewMoreEdtionModule) {
                ((StoreListViewMoreEdtionModule) moreItem).setPressClick(false);
                getView().getSub().refreshItem(followingIndex);
            }
        }
    }

    /**
     * Finds the store list module and its index. Depending on the module's flags, it restarts the
     * followed-store request and/or the recommended-store request at page 1.
     */
    private void setupOperations(List<BaseEdtionOperationModel> operations) {
        storeListOperation = helper.findStoreList(operations);
        if (storeListOperation != null) {
            followingIndex = helper.indexOfStoreList(operations);
            if (storeListOperation.getEdtionModule().isNeedRequestFollowing()) {
                followingPage = 1;
                clearCache();
            }
            if (storeListOperation.getEdtionModule().isNeedRequestRecommend()) {
                recommendTitleShown = false;
                storeListPage = 1;
                requestRecommendStores(storeListPage);
            }
        }
    }

    /**
     * Requests followed stores for the store list module id at the current followingPage; nothing
     * is sent without a store list module.
     */
    private void clearCache() {
        if (storeListOperation != null) {
            ActivityApi api = RepositoryProvider.getNoticeRepository();
            StoreListContainerRequest.StoreListParams params = new StoreListContainerRequest.StoreListParams(
                    storeListOperation.getEdtionModule().getModuleId(), followingPage);
            executeUseCase(new StoreListContainerRequest(createUseCaseBundle(), api), params);
        }
    }

    /**
     * Requests recommended stores for the store list module id at the given page; nothing is sent
     * without a store list module.
     */
    private void requestRecommendStores(int pageNum) {
        if (storeListOperation != null) {
            ActivityApi api = RepositoryProvider.getNoticeRepository();
            TetrisStoreListRequest.StoreListContainerParams params = new TetrisStoreListRequest.StoreListContainerParams(
                    storeListOperation.getEdtionModule().getModuleId(), pageNum);
            executeUseCase(new TetrisStoreListRequest(createUseCaseBundle(), api), params);
        }
    }
}
