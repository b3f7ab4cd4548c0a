/*
 * Fetches ads and paged goods for the list view and decides when to show them. Each request is a
 * use case whose result returns through onResultOk or onResultError, routed by its tag: 111 for
 * goods, 138 for ads. A first-page result is held until both the ad and goods flags are set, so
 * the banner is shown before the goods, while later pages go straight to the view. pageIndex
 * counts pages from 1 and is shared by refresh, load-more and the error rollback.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.request.group.GroupGoodsListRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.group.list.model.GroupGoodsListModel;

public class GroupGoodsListPresenter extends BasePresenter implements GroupGoodsListContract.Presenter {

    private String gaScreenName;

    private int pageIndex;
    private int groupType;

    /**
     * Each flag is cleared when its request starts and set when it returns, whether with data or
     * with an error.
     */
    private boolean adDone;
    private boolean goodsDone;

    /**
     * Hold the latest results; a failed ad request leaves adContainer null, so no banner is shown.
     */
    private HomeAdContainerModel adContainer;
    private GroupGoodsListModel goodsListModel;

    @Override
    public Presenter.PresenterMarker getSub() {
        return getContract();
    }

    public GroupGoodsListPresenter(BaseView view) {
        super(view);
    }

    public GroupGoodsListContract.Presenter getContract() {
        return this;
    }

    /**
     * The loading indicator is hidden for every result; an unknown tag returns false.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {

        boolean isSuccess = true;
        getView().hideProcessLoading();

        switch (result.getUseCaseTag()) {

            case 111:
                handleGoodsResult(result);
                break;

            case 138:
                handleAdResult(result);
                break;

            default:
                isSuccess = false;
                break;
        }

        return isSuccess;
    }

    /**
     * Errors still set their done flag: an ad failure lets a waiting first page of goods show
     * without a banner, while a goods failure goes to handleGoodsError instead.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {

        boolean isSuccess = true;
        getView().hideProcessLoading();

        switch (result.getUseCaseTag()) {

            case 111:
                goodsDone = true;
                handleGoodsError();
                break;

            case 138:
                adDone = true;
                tryShowContent();
                break;

            default:
                isSuccess = false;
                break;
        }

        return isSuccess;
    }

    /**
     * Only group type 1 maps to the label "1"; every other type, including a missing key read as
     * 0, maps to "0".
     */
    @Override
    public void initArguments(Bundle arguments) {

        this.groupType = arguments.getInt("key_group_type");
        this.gaScreenName = toGaScreenName(groupType);
    }

    @Override
    public void loadHeadAds() {

        // Clearing the flag and container first keeps the previous banner out of the next
        // tryShowContent.
        adDone = false;
        adContainer = null;

        HomeAdContainerRequest adContainerRequest = new HomeAdContainerRequest(createUseCaseBundle(),
                RepositoryProvider.getCartRepository());
        HomeAdContainerRequest.HomeAdContainerParams requestValues =
                new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(33)
                .build();
        executeUseCase(adContainerRequest, requestValues);
    }

    /**
     * Restarts at page 1 without touching the ad state; if ads were not reloaded, adDone keeps its
     * earlier value and the stored container is shown again with the new first page.
     */
    @Override
    public void refreshGoods() {

        pageIndex = 1;

        requestGoods();
    }

    /**
     * Advances before requesting, so the request asks for the next page; handleGoodsError undoes
     * the step on failure.
     */
    @Override
    public void loadMoreGoods() {

        pageIndex++;

        requestGoods();
    }

    @Override
    public String getGaScreenName() {
        return gaScreenName;
    }

    private void requestGoods() {

        goodsDone = false;
        goodsListModel = null;

        GroupGoodsListRequest request = new GroupGoodsListRequest(createUseCaseBundle(),
                RepositoryProvider.getSearchRepository());
        GroupGoodsListRequest.GroupGoodsListParams requestParams =
                new GroupGoodsListRequest.GroupGoodsListParams(groupType, pageIndex);

        executeUseCase(request, requestParams);
    }

    private void handleAdResult(ResultOkModel result) {

        adContainer = (HomeAdContainerModel) result.getResult();
        adDone = true;

        tryShowContent();
    }

    /**
     * seq 1 waits for ads through tryShowContent; any other seq is shown at once.
     */
    private void handleGoodsResult(ResultOkModel result) {

        goodsListModel = (GroupGoodsListModel) result.getResult();
        goodsDone = true;

        if (goodsListModel.getSeq() == 1) {
            tryShowContent();
        } else {
            showGoodsContent();
        }
    }

    /**
     * Whichever of the two results arrives first returns here without effect; the second shows ads
     * first, so the view's banner adapter exists before the countdown row picks its position.
     */
    private synchronized void tryShowContent() {

        if (adDone && goodsDone) {

            showHeadAds();

            showGoodsContent();
        }
    }

    /**
     * A page the server marks as not ok shows its message instead of the list.
     */
    private void showGoodsContent() {

        if (goodsListModel != null) {

            if (goodsListModel.isServerDataOk()) {
                ((GroupGoodsListContract.View2) getView().getSub()).showGoodsList(goodsListModel);
            } else {
                getView().showErrorMsg(goodsListModel.getMessage());
            }
        }
    }

    private void showHeadAds() {

        if (adContainer != null && adContainer.isServerDataOk()) {
            ((GroupGoodsListContract.View2) getView().getSub()).showHeadAds(adContainer.getHomeAdList());
        }
    }

    /**
     * A failed first page reports a refresh failure; a failed later page steps pageIndex back so a
     * retry asks for the same page: failing on page 3 leaves it at 2, and the next load-more
     * requests 3 again.
     */
    private void handleGoodsError() {

        if (pageIndex == 1) {
            ((GroupGoodsListContract.View2) getView().getSub()).onRefreshFailed();
        } else {

            pageIndex--;

            ((GroupGoodsListContract.View2) getView().getSub()).onLoadMoreFailed();
        }
    }

    private String toGaScreenName(int groupType) {
        return groupType == 1 ? "1" : "0";
    }
}
