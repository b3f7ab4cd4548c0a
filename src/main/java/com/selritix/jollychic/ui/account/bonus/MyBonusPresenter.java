/*
 * Runs the bonus screen's two network requests and routes their results back to the view.
 * loadBonusList and redeemCoupon build use cases and run them through executeUseCase. Results come
 * back to onResultOk or onResultError, where the use case tag picks the handler: 226 for the bonus
 * list and 240 for coupon redemption. Returning true marks a result as handled here.
 */
package com.selritix.jollychic.ui.account.bonus;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.api.AccountService;
import com.selritix.jollychic.bonus.request.BonusListRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.CouponRequest;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.account.bonus.model.AllBonusListModel;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.bonus.model.CouponModel;

import java.util.List;

public class MyBonusPresenter extends BasePresenter implements MyBonusContract.BonusPresenter {

    // redeemed codes keyed by use case id
    private SparseArray<String> redeemCodes = new SparseArray<>(3);

    @Override
    public Presenter.PresenterMarker getSub() {
        return asSub();
    }

    public MyBonusPresenter(BaseView view) {
        super(view);
    }

    @Override
    public void loadBonusList() {
        // A new request is built on every call, including refreshes and retries.
        final AccountService addressRepository = RepositoryProvider.getAddressRepository();
        BonusListRequest useCase = new BonusListRequest(createUseCaseBundle(), addressRepository);
        executeUseCase(useCase);
    }

    public MyBonusContract.BonusPresenter asSub() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        ((MyBonusContract.BonusView) getView().getSub()).stopRefreshing();
        boolean isDone = false;
        switch (resultModel.getUseCaseTag()) {
            case 226:
                AllBonusListModel bonusModel = (AllBonusListModel) resultModel.getResult();
                // A server-side failure shows the server message and still counts as handled, and
                // the lists are left unchanged.
                if (bonusModel.isServerDataOk()) {
                    handleBonusList(bonusModel);
                } else {
                    getView().showErrorMsg(bonusModel.getMessage());
                }
                isDone = true;
                break;
            case 240:
                // Loading is hidden here because the fragment showed it when redemption started.
                getView().hideLoading();
                CouponModel model = (CouponModel) resultModel.getResult();
                if (model.isServerDataOk()) {
                    ((MyBonusContract.BonusView) getView().getSub()).onCouponRedeemed(model);
                } else {
                    ((MyBonusContract.BonusView) getView().getSub()).showRedeemError(model.getMessage());
                }
                isDone = true;
                break;
            default:
                break;
        }
        return isDone;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        // Only bonus list failures are handled here. Other tags return false and are left to the
        // caller.
        boolean isDone = false;
        switch (errorModel.getUseCaseTag()) {
            case 226:
                ((MyBonusContract.BonusView) getView().getSub()).showLoadError();
                isDone = true;
                break;
            default:
                break;
        }
        return isDone;
    }


    @Override
    public void redeemCoupon(String code) {
        final CartApi cartRepository = RepositoryProvider.getSettingRepository();
        VolleyUseCase<CouponRequest.CouponParam, CouponModel, CouponModel> couponRequest = new CouponRequest(createUseCaseBundle(), cartRepository);
        // The code is stored under this request's use case id before the request runs.
        redeemCodes.put(couponRequest.getUseCaseId(), code);
        CouponRequest.CouponParam param = new CouponRequest.CouponParam(code, 0);
        executeUseCase(couponRequest, param);
    }

    private void handleBonusList(AllBonusListModel bonusModel) {
        List<BonusModel> list = bonusModel.getUserBonus();
        // An empty bonus list sends the view to the empty state instead of filling the pages.
        if (ListUtils.isNotEmpty(list)) {
            ((MyBonusContract.BonusView) getView().getSub()).showBonusList(list);
        } else {
            ((MyBonusContract.BonusView) getView().getSub()).showEmptyViews();
        }
    }
}
