/*
 * Runs the boutique edition page on top of BaseEdtionPresenter, keeping the last applied container
 * so the inherited paging and operation fields can be captured in a CacheBoutiqueDataModel and
 * later pushed back. restoreCache refills those fields from a snapshot, derives the recommend
 * section from the restored list, then redraws the view from them. recordTime and refreshIfExpired
 * work as a pair: refreshIfExpired does nothing until recordTime has set a non-zero timestamp.
 */
package com.selritix.jollychic.ui.sale.boutique;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.boutique.model.CacheBoutiqueDataModel;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionPresenter;
import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;

class BoutiquePresenterImpl extends BaseEdtionPresenter implements BoutiqueContract.BoutiquePresenter {

    /**
     * Wall-clock milliseconds of the last recordTime call; zero means never recorded and keeps
     * refreshIfExpired from reloading.
     */
    private long lastRefreshTime;

    /**
     * Last container passed to applyContainerData; buildCache captures it and restoreCache
     * replaces it.
     */
    private NativeEdtionContainerModel containerModel;

    @Override
    public Presenter.PresenterMarker getSub() {
        return asSubPresenter();
    }

    BoutiquePresenterImpl(BaseView view, int headerCount, int pageNum) {
        super(view, headerCount, pageNum);
    }

    public BoutiqueContract.BoutiquePresenter asSubPresenter() {
        return this;
    }

    @Override
    public void recordTime() {
        lastRefreshTime = System.currentTimeMillis();
    }

    /**
     * The limit is 1800000 ms, which is 30 minutes: with a time recorded at T, a call at T+1800001
     * reloads and one at T+1800000 does not.
     */
    @Override
    public void refreshIfExpired() {
        // reload once more than 30 minutes have passed since the recorded time
        if (lastRefreshTime != 0 && System.currentTimeMillis() - lastRefreshTime > 1800000) {
            getView().showLoading();
            requestRefresh();
        }
    }

    @Override
    protected void applyContainerData(NativeEdtionContainerModel containerModel, boolean isLoadMore) {
        // Stored before delegating, so the kept container is the latest one for both first loads
        // and load-more results.
        this.containerModel = containerModel;
        super.applyContainerData(containerModel, isLoadMore);
    }

    @NonNull
    @Override
    public CacheBoutiqueDataModel buildCache() {
        // Setter names do not match the source fields: pageNum takes recommendPage, recommendIndex
        // takes headerCount, followingStoreNum takes followingPage, recommendStoreNum takes
        // storeListPage, storeListIndex takes followingIndex. The operation list, first offset and
        // first position are not set here.
        CacheBoutiqueDataModel boutiqueDataModel = new CacheBoutiqueDataModel();
        boutiqueDataModel.setContainerModel(containerModel);
        boutiqueDataModel.setPageNum(recommendPage);
        boutiqueDataModel.setRecommendIndex(headerCount);
        boutiqueDataModel.setRecommendModel(recommendOperation);
        boutiqueDataModel.setFollowingStoreNum(followingPage);
        boutiqueDataModel.setRecommendStoreNum(storeListPage);
        boutiqueDataModel.setStoreListIndex(followingIndex);
        boutiqueDataModel.setStoreListModel(storeListOperation);
        return boutiqueDataModel;
    }

    @Override
    public void restoreCache(@NonNull CacheBoutiqueDataModel cacheData) {
        // Fields are restored first because the helper calls and the view calls below read them.
        getView().hideProcessLoading();
        this.containerModel = cacheData.getContainerModel();
        this.recommendPage = cacheData.getPageNum();
        this.followingPage = cacheData.getFollowingStoreNum();
        // Reads back the same pairing buildCache wrote: recommendStoreNum holds storeListPage and
        // storeListIndex holds followingIndex.
        this.storeListPage = cacheData.getRecommendStoreNum();
        this.followingIndex = cacheData.getStoreListIndex();
        this.storeListOperation = cacheData.getStoreListModel();
        this.operationModels = cacheData.getOperationModelList();
        // The recommend model and its index are derived from the restored list, not read from the
        // cache; the cached recommend model is only used later to decide finishLoadMore.
        this.recommendOperation = helper.findRecommendGoods(operationModels);
        // The view then scrolls to headerCount with show type 1 when no recommend goods exist,
        // shows the list under the container's edition id, and gets true for finishLoadMore when
        // the cache holds a recommend model or a store list.
        this.headerCount = helper.indexOfRecommendGoods(operationModels);
        ((BoutiqueContract.BoutiqueView)getView().getSub()).scrollToPosition(headerCount, recommendOperation == null ? 1 : recommendOperation.getEdtionModule().getImgeShowType());
        ((BoutiqueContract.BoutiqueView)getView().getSub()).showItems(operationModels, containerModel.getBaseInfo().getEdtionId());
        ((BoutiqueContract.BoutiqueView)getView().getSub()).finishLoadMore(null != cacheData.getRecommendModel() || null != storeListOperation);

    }

}
