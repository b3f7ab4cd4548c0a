/*
 * Drives the edition page. loadGoods builds and runs a goods request use case, records which pager
 * position it was made for, and marks that position as loaded. Results return through onResultOk
 * and onResultError, keyed by use-case tag 101. On success, the model goes to dispatchGoodsModel,
 * which builds the tabs and landing image only while the view's first-visit flag is still set. On
 * failure, the request's sequence number is mapped back to a pager position so the view can show
 * the error on that page. Both SparseArrays are created lazily and are never cleared here.
 */
package com.selritix.jollychic.ui.sale.edition;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.selritix.jollychic.a.a.e.edition.EditionGoodsRequest;
import com.selritix.jollychic.api.ActivityApi;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyEntity;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.sale.edition.model.EditionGoodsRemoteModel;
import com.selritix.jollychic.ui.sale.edition.model.EditionInfoModel;
import com.selritix.jollychic.ui.sale.edition.model.EditionTabModel;

import java.util.ArrayList;

/**
 * Presenter of the edition page.
 * */

public class EditionPresenterImpl extends BasePresenter implements EditionContract.EditionPresenter {

    /**
     * Maps a use-case id to a pager position. It is written with useCase.getUseCaseId() and read
     * with the error's getSeqNum(), so those two numbers must agree for an error to find its page.
     */
    private SparseArray<Integer> requestPositions;
    /**
     * Holds pager positions for which loadGoods has been called. The entry is set before any
     * response arrives and is not reset on error, so isPageLoaded stays true after a failed
     * request.
     */
    private SparseArray<Boolean> pageLoaded;
    /**
     * Sent as the first parameter of every goods request. The view sets it through
     * setCurrentPosition before loading.
     */
    private int currentPosition;

    public EditionPresenterImpl(BaseView view) {
        super(view);
    }

    public EditionContract.EditionPresenter asEditionPresenter(){
        return this;
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return this.asEditionPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel model) {
        boolean isResultOk = true;
        int seqNum = model.getUseCaseTag();
        switch (seqNum) {
            case 101: // edition goods request
                EditionGoodsRemoteModel entity = (EditionGoodsRemoteModel) model.getResult();
                dispatchGoodsModel(entity);
                // The flag is cleared only after dispatchGoodsModel, so the first successful
                // response still sees it set and builds the tabs. Swapping these steps would mean
                // tabs are never shown.
                EditionContract.EditionView view = (EditionContract.EditionView) getView().getSub();
                view.setFirstVisitNet(false);
                break;
            default:
                isResultOk = false;
                break;
        }
        return isResultOk;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel model) {
        boolean isResultOk = true;
        int seqNum = model.getUseCaseTag();
        // Loading is hidden for every error tag, before the switch picks a case.
        getView().hideLoading();
        switch (seqNum) {
            case 101: // edition goods request
                ResponseVolleyEntity error = (ResponseVolleyEntity) model.getError();
                int position = getRequestPosition(error.getSeqNum());
                // No recorded position means no item error is shown, yet the method still returns
                // true for tag 101.
                if(position == -1){
                    break;
                }
                EditionContract.EditionView view = (EditionContract.EditionView) getView().getSub();
                view.showItemError(position);
                break;
            default:
                isResultOk = false;
                break;
        }

        return isResultOk;
    }

    @Override
    public void loadGoods(int pageNum, int position, String sortType) {
        ActivityApi activityApi = RepositoryProvider.getNoticeRepository();
        EditionGoodsRequest useCase = new EditionGoodsRequest(createUseCaseBundle(), activityApi);
        EditionGoodsRequest.EditionGoodsParams params
                = new EditionGoodsRequest.EditionGoodsParams(currentPosition, pageNum, position);
        params.setFilters(createExposureMap());
        // A null or empty sortType leaves the params' default sort order in place.
        if(!TextUtils.isEmpty(sortType)){
            params.setSortOrder(sortType);
        }
        executeUseCase(useCase, params);
        // Records the position and the loaded mark regardless of how the request later ends.
        putRequestPosition(useCase.getUseCaseId(), position);
        putPageLoaded(position, true);
    }

    @Override
    public void loadGoods(int pageNum, int position) {
        loadGoods(pageNum, position, null);
    }

    @Override
    public int getRequestPosition(int seqIndex) {
        // Gives -1 before the first loadGoods call and for ids that were never recorded.
        if(requestPositions == null || requestPositions.get(seqIndex) == null){
            return -1;
        }

        return requestPositions.get(seqIndex);
    }

    @Override
    public boolean isPageLoaded(int position) {
        // A null map and a missing key both yield false. For example, position 3 that was never
        // requested gives false.
        return pageLoaded == null || pageLoaded.get(position) == null ? false : pageLoaded.get(position);
    }

    @Override
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }

    private void dispatchGoodsModel(EditionGoodsRemoteModel entity){
        // A null entity shows nothing and leaves loading visible, but onResultOk still clears the
        // first-visit flag afterwards.
        if(entity == null){
            return;
        }

        // Only the first successful response hides loading and fills the tabs and landing image.
        // Later responses only add goods.
        if(((EditionContract.EditionView) getView().getSub()).isFirstVisitNet()){
            getView().hideLoading();
            updateTabs(entity);
        }

        EditionContract.EditionView view = (EditionContract.EditionView) getView().getSub();
        view.showGoods(entity);
    }

    private void updateTabs(EditionGoodsRemoteModel entity){
        EditionInfoModel editionInfo = entity.getEditionInfo();
        if (editionInfo == null) {
            return;
        }

        showLandingImage(editionInfo.getLandingPageImgUrl());

        // The list is never null. It stays empty unless the template type is 2, so for example
        // type 1 passes an empty list to showTabs.
        ArrayList<EditionTabModel> tabList = new ArrayList<>();
        // template type 2 has tabs
        if(editionInfo.getTemplateType() == 2){
            tabList.addAll(entity.getEdtionCatTabList());
        }
        EditionContract.EditionView view = (EditionContract.EditionView) getView().getSub();
        view.showTabs(tabList);
    }

    private void showLandingImage(String landingPageImgUrl){
        // A null or empty URL skips the view call, so the view keeps whatever image it already
        // had.
        if(!TextUtils.isEmpty(landingPageImgUrl)) {
            EditionContract.EditionView view = (EditionContract.EditionView) getView().getSub();
            view.showLandingImage(landingPageImgUrl);
        }
    }

    /**
     * Remember the UseCase and the position in the view when loading data.
     * When an error returns, you will know which location to highlight the error message at.
     */
    private void putRequestPosition(int seqNum, int position){
        if(requestPositions == null){
            requestPositions = new SparseArray<>();
        }
        // A later request with the same id overwrites the earlier position.
        requestPositions.put(seqNum, position);
    }

    /**
     * The key is the pager position passed from loadGoods.
     */
    private void putPageLoaded(int position, boolean isLoaded){
        if(pageLoaded == null){
            pageLoaded = new SparseArray<>();
        }
        // Shown callers always pass true.
        pageLoaded.put(position, isLoaded);
    }

}
