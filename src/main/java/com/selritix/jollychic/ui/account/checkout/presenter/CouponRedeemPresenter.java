/*
 * Runs a two-step coupon redemption. redeemCode sends a CouponRequest, and on success onCodeRedeem
 * at once sends a VerifyBonusRequest for the returned coupon. onVerifyBonus then reports the
 * outcome to the BonusPresenter obtained from getView().getSub(). Results come back through
 * onResultOk and onResultError, which route use-case tag 240 to the redeem step and tag 238 to the
 * verify step. bonusModelsBySeq links each verify request to the coupon it checks, so the result
 * can be matched back to it.
 */
package com.selritix.jollychic.ui.account.checkout.presenter;

import android.support.annotation.NonNull;
import android.util.SparseArray;

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.domain.interactor.remote.checkout.CouponRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.CouponRequest.CouponParam;
import com.selritix.jollychic.domain.interactor.remote.checkout.VerifyBonusRequest;
import com.selritix.jollychic.domain.interactor.remote.checkout.VerifyBonusRequest.VerifyBonusParam;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.bonus.model.CouponModel;
import com.selritix.jollychic.ui.account.checkout.contract.BonusContract.BonusPresenter;
import com.selritix.jollychic.ui.account.checkout.contract.BonusContract.BonusView;
import com.selritix.jollychic.ui.account.checkout.model.VerifyBonusResultModel;

/**
 *
 * 功能描述：优惠券赎换
 */
public class CouponRedeemPresenter extends BasePresenter implements BonusView {

    /**
     * Keyed by the verify use case's id. onVerifyBonus looks it up by the result's request
     * sequence, and a missing key gives a null coupon.
     */
    private SparseArray<BonusModel> bonusModelsBySeq = new SparseArray<>(3);

    public CouponRedeemPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public PresenterMarker getSub() {
        // The presenter is its own view contract, so getSub returns this.
        return asViewContract();
    }

    public BonusView asViewContract() {
        return this;
    }

    //region 验证优惠券可用
    public void verifyBonus(BonusModel bonusModel, VerifyBonusParam params) {
        // A new use case is made for each verify. The coupon is stored under its id before
        // execution, so the entry exists when the result arrives.
        CartApi mSettingRepository = RepositoryProvider.getSettingRepository();
        VolleyUseCase<VerifyBonusParam, DefaultRemoteBean, VerifyBonusResultModel> verifyUseCase
                = new VerifyBonusRequest(createUseCaseBundle(), mSettingRepository);
        bonusModelsBySeq.put(verifyUseCase.getUseCaseId(), bonusModel);
        executeUseCase(verifyUseCase, params);
    }

    /**
     * 验证优惠券
     * @param resultModel       结果
     */
    private void onVerifyBonus(VerifyBonusResultModel resultModel) {
        // The loading indicator is hidden first, whatever the outcome.
        getView().hideLoading();
        BonusModel bonusModel = bonusModelsBySeq.get(resultModel.getRequestSeq());
        if (resultModel.isServerDataOk()) {//验证成功
            CustomToast.showToast(resultModel.getMessage());
            // A coupon result of 1 selects the coupon, and any other value deselects it. The event
            // value is the inverse, so a result of 1 sends onRedeemSuccess(coupon, true) and an
            // event value of 0.
            boolean couponResult = (resultModel.getCouponResult() == 1);

            //勾选/取消可用优惠券
            ((BonusPresenter)getView().getSub()).onRedeemSuccess(bonusModel, couponResult);
            //统计使用情况
            boolean offSet = !couponResult;
            ((BonusPresenter)getView().getSub()).sendCouponEvent("checkout_reedeemcode_use_result", offSet ? 1 : 0);
        }else {//验证失败
            ((BonusPresenter)getView().getSub()).onRedeemResult(bonusModel, resultModel.getMessage());
        }
    }
    //endregion

    //region 赎換优惠券
    @Override
    public void redeemCode(String errorCode, int errorLocation) {
        // errorCode and errorLocation are passed unchanged into CouponParam.
        CartApi mSettingRepository = RepositoryProvider.getSettingRepository();
        CouponParam param = new CouponParam(errorCode, errorLocation);

        executeUseCase(new CouponRequest(createUseCaseBundle(), mSettingRepository), param);
    }

    /**
     * code赎换优惠券后处理
     * @param resultModel           赎换结果
     */
    private void onCodeRedeem(final CouponModel resultModel) {
        // A null result counts as a failure. The loading indicator is hidden, but no callback or
        // event is sent.
        boolean isResultOk = (resultModel != null) && (resultModel.isServerDataOk());
        if (isResultOk) {//赎换成功
            // The loading indicator stays visible through the verify request and is hidden in
            // onVerifyBonus or on a tag 238 error.
            verifyBonus(resultModel.getCoupon(), buildVerifyParams(resultModel.getCoupon()));
            //赎换code优惠券验证结果
            ((BonusPresenter)getView().getSub()).sendCouponEvent("checkout_code_redeem_result", 0);
        }else {//赎换失败
            getView().hideLoading();
            if (resultModel != null) {
                ((BonusPresenter)getView().getSub()).onRedeemResult(null, resultModel.getMessage());
                //赎换code优惠券验证结果
                ((BonusPresenter)getView().getSub()).sendCouponEvent("checkout_code_redeem_result", 1);
            }
        }
    }
    //endregion

    //region Use Case callback
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Returns false for tags this presenter does not handle.
        boolean isTagOk = true;
        switch (resultOkModel.getUseCaseTag()) {
            case 238:
                onVerifyBonus((VerifyBonusResultModel) resultOkModel.getResult());
                break;
            case 240:
                onCodeRedeem(((CouponModel) resultOkModel.getResult()));
                break;
            default:
                isTagOk = false;
                break;
        }
        return isTagOk;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // A verify error only hides the loading indicator. A redeem error also sends the redeem
        // result event with value 1, the same value as a failed redeem.
        boolean isTagOk = true;
        switch (resultErrorModel.getUseCaseTag()) {
            case 238:
                getView().hideLoading();
                break;
            case 240:
                getView().hideLoading();
                ((BonusPresenter)getView().getSub()).sendCouponEvent("checkout_code_redeem_result", 1);
                break;
            default:
                isTagOk = false;
                break;
        }
        return isTagOk;
    }
    //endregion

    //region Utility methods

    /**
     * @param bonus  当前操作的优惠券
     * @return  构造验证可用请求参数
     */
    private VerifyBonusParam buildVerifyParams(BonusModel bonus) {
        // Reads the BonusPresenter's current ids and checkout value at call time, alongside the
        // coupon's own id.
        return new VerifyBonusParam()
                .setChannel(bonus.getBonusId())///当前操作的优惠券id
                .setGoodsIds(((BonusPresenter)getView().getSub()).getBonusIds())
                .setCouponIds(((BonusPresenter)getView().getSub()).getSelectedBonusIds())
                .setBonusType(((BonusPresenter)getView().getSub()).getCheckoutValue());
    }
    //endregion
}
