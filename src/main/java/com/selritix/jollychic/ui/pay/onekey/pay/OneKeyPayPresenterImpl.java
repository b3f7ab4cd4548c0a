/*
 * Drives a one-key card payment. It builds request use cases against the payment service, runs
 * them through the base presenter, and routes their results back to the view by use-case tag. Two
 * fields carry state between calls. restoreParams fills orderId and the fingerprint parameters
 * from the dialog bundle, and a successful tag 170 result sets the parameters again.
 * checkFingerprint and queryPayStatus read those fields, so restoreParams should run first;
 * otherwise orderId is 0 and the parameters are null. A failed payment result starts a follow-up
 * query on its own.
 */
package com.selritix.jollychic.ui.pay.onekey.pay;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.credit.FingerPrintRequest;
import com.selritix.jollychic.pay.credit.PayStatusRequest;
import com.selritix.jollychic.pay.request.payment.MaSaFingerprintTask;
import com.selritix.jollychic.pay.request.CreditCardPayResultRequest;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.ui.pay.credit.CreditCardHelper;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.FingerPrintModel;
import com.selritix.jollychic.ui.pay.onekey.pay.model.OneKeyPayBundleModel;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

public class OneKeyPayPresenterImpl extends BasePresenter implements OneKeyPayContract.OneKeyPayPresenter {
    /**
     * Null until restoreParams finds a bundle model or a successful tag 170 result sets it.
     * checkFingerprint passes it on as it is.
     */
    private MaSaParamsModel maSaParams;
    /**
     * Taken only from the bundle. submitPayment takes its own order id and does not change this
     * field.
     */
    private long orderId;

    @Override
    public Presenter.PresenterMarker getSub() {
        return getSubPresenter();
    }

    public OneKeyPayPresenterImpl(BaseView view) {
        super(view);
    }

    public OneKeyPayContract.OneKeyPayPresenter getSubPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        // Stays true for each tag handled below; any other tag makes the method return false.
        boolean resultDeal = true;

        switch (resultOk.getUseCaseTag()) {
            case 170:
                FingerPrintModel fingerPrintModel = (FingerPrintModel) resultOk.getResult();
                // If the server data is not ok, the earlier fingerprint parameters are kept.
                if (fingerPrintModel.isServerDataOk()) {
                    maSaParams = new MaSaParamsModel(fingerPrintModel.getMasaFingerprintId(),
                            fingerPrintModel.getMasaOrgId());
                }
                break;
            case 166:
                CreditCardPayResultModel cardPayResultModel = (CreditCardPayResultModel) resultOk.getResult();
                // On success the loading indicator is not hidden here; only the view callback gets
                // the model.
                if (cardPayResultModel.isServerDataOk()) {
                    ((OneKeyPayContract.OneKeyPayView) getView().getSub()).onCreditCardPaySuccess(cardPayResultModel);
                } else {
                    // A failed payment starts a follow-up query with the stored orderId. After
                    // that, loading is hidden and the server message is shown.
                    queryPayStatus();
                    getView().hideLoading();
                    getView().showErrorMsg(cardPayResultModel.getMessage());
                }
                break;
            case 175:
                PayStatusModel payStatusModel = (PayStatusModel) resultOk.getResult();
                // Whichever branch runs, onPayStatusReceived is then called with the same model,
                // whether the data was ok or not.
                if (payStatusModel.isServerDataOk()) {
                    ((OneKeyPayContract.OneKeyPayView) getView().getSub()).showPayResult(payStatusModel);
                } else {
                    ((OneKeyPayContract.OneKeyPayView) getView().getSub()).showPayError(payStatusModel.getMessage());
                }
                ((OneKeyPayContract.OneKeyPayView) getView().getSub()).onPayStatusReceived(payStatusModel);
                break;
            default:
                resultDeal = false;
                break;
        }

        return resultDeal;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        // Every error only hides loading. The returned true matches what onResultOk returns for a
        // tag it handled.
        getView().hideLoading();
        return true;
    }

    @Override
    public void restoreParams(Bundle bundle) {
        // When no model is stored under this key, both fields keep their previous values: null and
        // 0 on a fresh presenter.
        OneKeyPayBundleModel paramsModel = bundle.getParcelable("key_dialog_fragment_params");
        if (paramsModel != null) {
            maSaParams = paramsModel.getPaymentModel().getMaSaParamsModel();
            orderId = paramsModel.getOrderId();
        }
    }

    @Override
    public void submitPayment(long orderId, String transactionId, String deviceId, PaymentModel paymentModel) {
        // Each call builds a new request and a new params object; nothing is reused between
        // submissions.
        PaymentService paymentService = RepositoryProvider.getMessageRepository();
        CreditCardPayResultRequest creditPay = new CreditCardPayResultRequest(createUseCaseBundle(), paymentService);
        CreditCardPayResultRequest.CreditCardPayResultParams params
            = new CreditCardPayResultRequest.CreditCardPayResultParams(orderId, transactionId, deviceId,
                paymentModel);

        executeUseCase(creditPay, params);
    }

    @Override
    public void queryBankInfo(String orderSn) {
        PaymentService paymentService = RepositoryProvider.getMessageRepository();
        PayStatusRequest bankInfo = new PayStatusRequest(createUseCaseBundle(), paymentService);
        // The order serial passed in is the only parameter of this status request.
        PayStatusRequest.PayStatusParams params = new PayStatusRequest.PayStatusParams(orderSn);

        executeUseCase(bankInfo, params);
    }

    @Override
    public void checkFingerprint(Context ctx) {
        MaSaFingerprintTask masa = new MaSaFingerprintTask();
        // Pairs ctx with the current fingerprint parameters, which are still null if neither the
        // bundle nor a tag 170 result supplied them.
        MaSaFingerprintTask.MaSaParam param = new MaSaFingerprintTask.MaSaParam(ctx, maSaParams);

        executeUseCase(masa, param);
    }

    @Override
    public void queryPayStatus() {
        PaymentService paymentService = RepositoryProvider.getMessageRepository();
        // Runs a FingerPrintRequest for the stored orderId, with 0 as its second parameter.
        // Without a restored bundle the order id sent is 0.
        FingerPrintRequest creditCardFingerprint = new FingerPrintRequest(createUseCaseBundle(), paymentService);
        FingerPrintRequest.FingerPrintParams params
            = new FingerPrintRequest.FingerPrintParams(orderId, 0);

        executeUseCase(creditCardFingerprint, params);
    }

    @Override
    public void destroy() {
        super.destroy();
        // Runs only after the base teardown has finished, and uses the application context.
        new CreditCardHelper().setupLanguage(getApplicationCtx());
    }
}
