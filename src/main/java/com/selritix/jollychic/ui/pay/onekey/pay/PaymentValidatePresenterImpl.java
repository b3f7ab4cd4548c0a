/*
 * Validates one payment for an order. validatePayment runs a validation task against the payment
 * service, and the result that comes back under tag 192 goes to the view. The view gets
 * onValidateSuccess only for ok data, and onValidateResult every time, after any error message.
 */
package com.selritix.jollychic.ui.pay.onekey.pay;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.method.PaymentValidateTask;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentValidateModel;

public class PaymentValidatePresenterImpl extends BasePresenter implements PaymentValidateContract.PaymentValidatePresenter {
    @Override
    public Presenter.PresenterMarker getSub() {
        return getSubPresenter();
    }

    public PaymentValidatePresenterImpl(BaseView view) {
        super(view);
    }

    public PaymentValidateContract.PaymentValidatePresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        // True marks tag 192 as handled; any other tag returns false.
        boolean resultDeal = true;

        switch (resultOk.getUseCaseTag()) {
            case 192:
                // Loading is hidden before either outcome is reported.
                getView().hideLoading();
                PaymentValidateModel validateModel = (PaymentValidateModel) resultOk.getResult();
                if (validateModel.isServerDataOk()) {
                    ((PaymentValidateContract.PaymentValidateView) getView().getSub()).onValidateSuccess(validateModel);
                } else {
                    getView().showErrorMsg(validateModel.getMessage());
                }
                ((PaymentValidateContract.PaymentValidateView) getView().getSub()).onValidateResult(validateModel);
                break;
            default:
                resultDeal = false;
                break;
        }

        return resultDeal;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        // Errors only hide loading and return false, whereas OneKeyPayPresenterImpl returns true
        // for errors.
        getView().hideLoading();
        return false;
    }

    @Override
    public void validatePayment(long orderId, long paymentId) {
        // Each call makes a new task and parameter object, passing orderId and paymentId in that
        // order.
        PaymentService paymentService = RepositoryProvider.getMessageRepository();
        PaymentValidateTask validateTask = new PaymentValidateTask(createUseCaseBundle(), paymentService);
        PaymentValidateTask.PaymentValidateParam param
            = new PaymentValidateTask.PaymentValidateParam(orderId, paymentId);

        executeUseCase(validateTask, param);
    }
}
