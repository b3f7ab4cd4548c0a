/*
 * Sends ad and special offer list requests through executeUseCase and passes their results back to
 * the view. onResultOk chooses a handler by the result's use case tag, casting tag 138 to an ad
 * container and tag 196 to an offer list, and onResultError handles only tag 196. To find which
 * tab a failed list request belonged to, requestSpecialOfferList stores each request's use case id
 * under its type. onResultError then looks up the failing response's sequence number among those
 * stored ids.
 */
package com.selritix.jollychic.ui.sale.special;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyEntity;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.request.list.SpecialOfferListRequest;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.ui.account.order.list.OrderListDialogs;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.sale.special.model.SpecialOfferListModel;

public class SpecialOfferPresenter extends BasePresenter implements SpecialOfferContract.Presenter {

    // use case id of the last list request per tab type, to map a failed request back to its tab
    private SparseArray<Integer> pageRequestIds;

    SpecialOfferPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public SpecialOfferContract.Presenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        // Loading is hidden before the tag is checked, so results with unhandled tags clear it
        // too.
        getView().hideLoading();
        switch (result.getUseCaseTag()) {
            case 138:
                HomeAdContainerModel model = (HomeAdContainerModel) result.getResult();
                if (model.isServerDataOk()) {
                    ((SpecialOfferContract.View2)
                            getView().getSub()).showHomeAd(model);
                } else {
                    // An ad response that is not ok shows the server message as a toast and does
                    // not call the view.
                    CustomToast.showToast(model.getMessage());
                }
                return true;
            case 196:
                SpecialOfferListModel offerListModel = (SpecialOfferListModel) result.getResult();
                // An offer list response that is not ok is dropped without any view call.
                if (offerListModel.isServerDataOk()) {
                    ((SpecialOfferContract.View2)
                            getView().getSub()).showSpecialOffers(offerListModel);
                }
                return true;
            default:
                // false reports that this presenter did not handle the tag.
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        getView().hideLoading();
        switch (result.getUseCaseTag()) {
            case 196:
                ResponseVolleyEntity resp = (ResponseVolleyEntity) result.getError();
                // Maps the response's sequence number back to a tab: if requestSpecialOfferList(1,
                // 3) stored id 42 under key 1, an error with seqNum 42 gives 1, and
                // showNetworkError(1) is called.
                int seqNumEqual = OrderListDialogs.findKeyByValue(pageRequestIds, resp.getSeqNum());
                // -1 is taken to mean no stored id matched, for example an older request whose id
                // was replaced by a newer one for the same type; the error is dropped.
                if (seqNumEqual == -1) {
                    return true;
                }
                ((SpecialOfferContract.View2)
                        getView().getSub()).showNetworkError(seqNumEqual);
                return true;
            default:
                return false;
        }
    }

    @Override
    public void requestHomeAds() {
        ReviewApi reviewCartRepo = RepositoryProvider.getCartRepository();
        HomeAdContainerRequest.HomeAdContainerParams params =
                new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(6)
                        .withExtras(createExposureMap())
                        .build();
        executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(), reviewCartRepo), params);
    }

    @Override
    public void requestSpecialOfferList(int type, int pageNum) {
        ReviewApi repository = RepositoryProvider.getCartRepository();
        SpecialOfferListRequest.SpecialOfferListParams params =
                new SpecialOfferListRequest.SpecialOfferListParams(type, pageNum, 12);
        SpecialOfferListRequest useCase = new SpecialOfferListRequest(createUseCaseBundle(), repository);
        executeUseCase(useCase, params);
        // Stored after dispatch and keyed by type, so each new request for a tab replaces the
        // previous id, and only the latest request's errors can be mapped.
        getPageRequestIds().put(type, useCase.getUseCaseId());
    }

    private SparseArray<Integer> getPageRequestIds() {
        // Created on the first request, so onResultError can only receive 196 errors after this
        // map exists.
        if (pageRequestIds == null) {
            pageRequestIds = new SparseArray<>();
        }
        return pageRequestIds;
    }

}
