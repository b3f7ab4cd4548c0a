/*
 * Runs the network use cases for the bind-card result screen and turns their results into view
 * calls. Each load or claim builds a request with a fresh use case bundle and executes it. Results
 * come back through onResultOk or onResultError, which route by use case tag to a handler or to
 * the shared error path. Coupon claims record the list position per use case id in
 * pendingPositions so that a successful claim can refresh the right row. View methods are reached
 * by casting getView().getSub() to the contract view.
 */
package com.selritix.jollychic.ui.pay.onekey.result;

import android.support.annotation.NonNull;
import android.util.SparseIntArray;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.pay.request.BindCardCouponContainerRequest;
import com.selritix.jollychic.pay.request.GetCouponByTypeRequest;
import com.selritix.jollychic.ui.goods.coupon.model.GoodsCouponModel;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.pay.onekey.result.model.BindCardCouponContainerModel;
import com.selritix.jollychic.ui.pay.onekey.result.model.GetCouponByTypeModel;

/**
 * @Description:   绑卡结果代理者
 */

public class BindCardResultPresenterImpl extends BasePresenter implements BindCardResultContract.BindCardResultPresenter{

    /**
     * Maps a claim request's use case id to the list position of the coupon being claimed. Entries
     * are added in getCoupon and read only in handleCouponResult, where -1 is the default when no
     * entry matches.
     */
    private SparseIntArray pendingPositions = new SparseIntArray(2);

    public BindCardResultPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    public BindCardResultContract.BindCardResultPresenter asPresenter() {
        return this;
    }

    /**
     * Returns true for the three tags this screen handles and false for any other, without
     * touching the view in that case. Tag 161 is routed to the bind-card coupon handler, 138 to
     * the home ad handler and 159 to the coupon claim handler.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        boolean hasHandled = true;
        switch (result.getUseCaseTag()) {
            case 161:
                handleBindCardResult(result);
                break;
            case 138:
                handleHomeAdResult(result);
                break;
            case 159:
                handleCouponResult(result);
                break;
            default:
                hasHandled = false;
                break;
        }
        return hasHandled;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        // The network error message is shown before the tag is checked, so it appears for every
        // error, including tags this presenter then reports as unhandled.
        BindCardResultContract.BindCardResultView sub = (BindCardResultContract.BindCardResultView) getView().getSub();
        sub.showNetError();

        boolean hasHandled = true;
        switch (result.getUseCaseTag()) {
            // A failed coupon load hides the full-page progress view, a failed ad load (138) needs
            // nothing beyond the message, and a failed claim (159) hides the loading the fragment
            // showed before claiming.
            case 161:
                getView().hideProcessLoading();
                break;
            case 138:
                break;
            case 159:
                getView().hideLoading();
                break;
            default:
                hasHandled = false;
                break;
        }

        return hasHandled;
    }

    @Override
    public void loadBindCardCoupons() {
        BindCardCouponContainerRequest useCase = new BindCardCouponContainerRequest(createUseCaseBundle(), RepositoryProvider.getCouponRepository());
        executeUseCase(useCase);
    }

    @Override
    public void loadHomeAd() {
        HomeAdContainerRequest useCase = new HomeAdContainerRequest(createUseCaseBundle(), RepositoryProvider.getCartRepository());
        executeUseCase(useCase, new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(30)
                .withExtras(createExposureMap())
                .build());
    }

    @Override
    public void getCoupon(GoodsCouponModel item, int position) {
        GetCouponByTypeRequest useCase = new GetCouponByTypeRequest(createUseCaseBundle(), RepositoryProvider.getCouponRepository());
        GetCouponByTypeRequest.GetCouponByTypeParams params = new GetCouponByTypeRequest.GetCouponByTypeParams(item.getPromoteSn(), item.getCouponType());
        // The position is stored under the use case id before execution, so the entry already
        // exists when the result is handled.
        pendingPositions.put(useCase.getUseCaseId(), position);
        executeUseCase(useCase, params);
    }

    private void handleCouponResult(ResultOkModel resultOkModel) {
        Object result = resultOkModel.getResult();
        if (result instanceof GetCouponByTypeModel) {
            GetCouponByTypeModel couponResult = (GetCouponByTypeModel) result;
            // Loading is hidden and the server message is shown whether or not the claim
            // succeeded; only the row refresh depends on success.
            getView().hideLoading();
            getView().showMsg(couponResult.getMessage());
            // The position saved by getCoupon is looked up with the result's request sequence; if
            // nothing matches, -1 comes back and the row is left unchanged even on success.
            int position = pendingPositions.get(couponResult.getRequestSeq(), -1);
            if (couponResult.isServerDataOk() && position != -1) {
                BindCardResultContract.BindCardResultView sub = (BindCardResultContract.BindCardResultView) getView().getSub();
                sub.updateCouponStatus(position, couponResult.getLeftTimes());
            }
        }
    }

    private void handleBindCardResult(ResultOkModel resultOkModel) {
        // The progress view is hidden before the type check, so it goes away even when the result
        // is not the expected model.
        getView().hideProcessLoading();
        Object result = resultOkModel.getResult();
        if (result instanceof BindCardCouponContainerModel) {
            BindCardCouponContainerModel couponResult = (BindCardCouponContainerModel) result;
            if (couponResult.isServerDataOk()) {
                BindCardResultContract.BindCardResultView sub = (BindCardResultContract.BindCardResultView) getView().getSub();
                sub.showBindCardCoupons(couponResult);
            } else {
                getView().showErrorMsg(couponResult.getMessage());
            }
        }
    }

    private void handleHomeAdResult(@NonNull ResultOkModel resultOkModel) {
        Object result = resultOkModel.getResult();
        if (result instanceof HomeAdContainerModel) {
            HomeAdContainerModel advertResult = (HomeAdContainerModel) result;
            // On a server-side failure the server message is shown and no ad rows are added.
            if (advertResult.isServerDataOk()) {
                BindCardResultContract.BindCardResultView sub = (BindCardResultContract.BindCardResultView) getView().getSub();
                sub.showHomeAd(advertResult);
            } else {
                getView().showErrorMsg(advertResult.getMessage());
            }
        }
    }
}
