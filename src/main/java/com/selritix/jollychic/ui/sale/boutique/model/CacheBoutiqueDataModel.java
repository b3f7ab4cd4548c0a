/*
 * Mutable snapshot of the boutique page: its container, operation list, recommend-goods paging and
 * store-list paging. BoutiquePresenterImpl fills it in buildCache and reads it in restoreCache;
 * the fields only carry values between those two calls.
 */
package com.selritix.jollychic.ui.sale.boutique.model;

import com.selritix.jollychic.ui.sale.tetris.model.NativeEdtionContainerModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.BaseEdtionOperationModel;
import com.selritix.jollychic.ui.sale.tetris.model.operation.StoreListOperationModel;

import java.util.List;

public class CacheBoutiqueDataModel {

    /**
     * Container whose base info supplies the edition id when restoreCache shows the items.
     */
    private NativeEdtionContainerModel containerModel;

    /**
     * restoreCache passes this list to the helper to find the recommend goods and their index;
     * buildCache does not fill it.
     */
    private List<BaseEdtionOperationModel> operationModelList;
    private BaseEdtionOperationModel recommendModel;//the first hot data of recommend
    /**
     * Filled from the presenter's headerCount; restoreCache recomputes headerCount from the list
     * instead of reading this back.
     */
    private int recommendIndex;//index of the first hot recommend model in data list
    /**
     * Filled from recommendPage in buildCache and written back to recommendPage in restoreCache.
     */
    private int pageNum;
    private int firstOffset;
    private int firstPosition;

    /**
     * Restored into storeListOperation; a non-null value makes restoreCache pass true to
     * finishLoadMore.
     */
    private StoreListOperationModel storeListModel;
    /**
     * buildCache fills this from followingIndex, and restoreCache writes it back there.
     */
    private int storeListIndex;//storeListModel index in operationModelList
    /**
     * Filled from and restored to followingPage.
     */
    private int followingStoreNum;//page num of following stores request
    /**
     * Filled from and restored to storeListPage.
     */
    private int recommendStoreNum;//page num of recommend stores request

    public NativeEdtionContainerModel getContainerModel() {
        return containerModel;
    }

    public void setContainerModel(NativeEdtionContainerModel containerModel) {
        this.containerModel = containerModel;
    }

    public List<BaseEdtionOperationModel> getOperationModelList() {
        return operationModelList;
    }

    public void setOperationModelList(List<BaseEdtionOperationModel> operationModelList) {
        this.operationModelList = operationModelList;
    }

    /**
     * A non-null value here is one of the two conditions under which restoreCache reports more
     * content to load.
     */
    public BaseEdtionOperationModel getRecommendModel() {
        return recommendModel;
    }

    public void setRecommendModel(BaseEdtionOperationModel recommendModel) {
        this.recommendModel = recommendModel;
    }

    public int getRecommendIndex() {
        return recommendIndex;
    }

    public void setRecommendIndex(int recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getFirstOffset() {
        return firstOffset;
    }

    public void setFirstOffset(int firstOffset) {
        this.firstOffset = firstOffset;
    }

    public int getFirstPosition() {
        return firstPosition;
    }

    public void setFirstPosition(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public StoreListOperationModel getStoreListModel() {
        return storeListModel;
    }

    public void setStoreListModel(StoreListOperationModel storeListModel) {
        this.storeListModel = storeListModel;
    }

    public int getStoreListIndex() {
        return storeListIndex;
    }

    public void setStoreListIndex(int storeListIndex) {
        this.storeListIndex = storeListIndex;
    }

    public int getFollowingStoreNum() {
        return followingStoreNum;
    }

    public void setFollowingStoreNum(int followingStoreNum) {
        this.followingStoreNum = followingStoreNum;
    }

    public int getRecommendStoreNum() {
        return recommendStoreNum;
    }

    public void setRecommendStoreNum(int recommendStoreNum) {
        this.recommendStoreNum = recommendStoreNum;
    }

}
