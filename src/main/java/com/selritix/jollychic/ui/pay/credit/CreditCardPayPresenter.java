/*
 * Drives credit card payment by sending use case requests and routing each result, by its use case
 * tag, to a handler that updates the view. The order id and fingerprint params from
 * setParamBundle, the edit-mode flag, and the pay info stored from a successful pay info result
 * decide how payByCard fills the pay id and pay code. The Adyen flag set from the payment code
 * picks the pay task and turns off the fingerprint and status queries. In edit mode, checkPayReady
 * may first fetch server properties, and that result shows the card input only when a public key
 * is present.
 */
package com.selritix.jollychic.ui.pay.credit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.remote.task.ServerPropertiesTask;
import com.selritix.jollychic.pay.credit.CreditCardPayCheckTask;
import com.selritix.jollychic.pay.credit.CreditCardPayResultRequest;
import com.selritix.jollychic.pay.credit.CreditCardPayTask;
import com.selritix.jollychic.pay.credit.CreditPayInfoRequest;
import com.selritix.jollychic.pay.credit.FingerPrintRequest;
import com.selritix.jollychic.pay.credit.InstalmentInfoRequest;
import com.selritix.jollychic.pay.credit.OrderPaymentInfoRequest;
import com.selritix.jollychic.pay.credit.PayStatusRequest;
import com.selritix.jollychic.pay.request.payment.MaSaFingerprintTask;
import com.selritix.jollychic.ui.other.func.model.config.ServerPropertiesModel;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardParamBundleModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditPayInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.credit.model.instalment.InstalmentInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.FingerPrintModel;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

public class CreditCardPayPresenter extends BasePresenter
        implements CreditCardPayContract.CreditCardPresenter {

    /**
     * Set only by setParamBundle and sent with fingerprint status queries and card edit
     * submissions; loadOrderDetail uses its own argument and leaves this field unchanged.
     */
    private long orderId;
    private boolean isEditMode;
    /**
     * False until setPaymentCode runs; while false, queryCardStatus and loadPaymentConfig send
     * their fingerprint tasks and payByCard uses the pay result request.
     */
    private boolean isAdyenCredit;
    /**
     * Written by setParamBundle, by a good fingerprint result and by good pay info; the latest
     * write wins and loadPaymentConfig passes it on.
     */
    private MaSaParamsModel maSaParams;
    /**
     * Non-null only after a pay info result with good server data; a failed or erroring one clears
     * it, which makes hasPayInfo false and blocks checkPayReady and payByCard in edit mode.
     */
    private CreditPayInfoModel payInfoModel;
    private CreditCardHelper inputHelper = new CreditCardHelper();

    public CreditCardPayPresenter(BaseView billingView) {
        super(billingView);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        ((CreditCardPayContract.CreditCardView) getView().getSub()).showPayingDialog();
        // Each known tag goes to one handler and returns true; only tags with no case return
        // false.
        switch (resultModel.getUseCaseTag()) {
            case 155:
                handleServerProperties((ServerPropertiesModel) resultModel.getResult());
                break;

            case 171:
                handleOrderPaymentInfo(resultModel);
                break;

            case 174:
                // Loading is hidden before the pay info is checked, so both outcomes in
                // handleCreditPayInfo run after it is gone.
                getView().hideLoading();
                handleCreditPayInfo(resultModel);
                break;

            case 176:
                handleCardPayResult(resultModel);
                break;

            case 173:
                CreditCardPayResultModel cardCheckResultModel = (CreditCardPayResultModel) resultModel.getResult();
                if (cardCheckResultModel.isServerDataOk()) {
                    ((CreditCardPayContract.CreditCardView) getView().getSub()).showPayResult(cardCheckResultModel);
                } else {
                    // A failed check sends a status query with status 0 before the error is shown;
                    // that query goes out only for non-Adyen payments.
                    queryCardStatus((byte) 0);
                    ((CreditCardPayContract.CreditCardView) getView().getSub()).showErrorMessage(cardCheckResultModel.getMessage());
                }
                break;

            case 175:
                PayStatusModel payStatusModel = (PayStatusModel) resultModel.getResult();
                if (payStatusModel.isServerDataOk()) {
                    ((CreditCardPayContract.CreditCardView) getView().getSub()).showPayStatus(payStatusModel);
                } else {
                    ((CreditCardPayContract.CreditCardView) getView().getSub()).showErrorMessage(payStatusModel.getMessage());
                    ((CreditCardPayContract.CreditCardView) getView().getSub()).resetPayStatus();
                }
                break;

            case 170:
                FingerPrintModel fingerPrint = (FingerPrintModel) resultModel.getResult();
                // Only a good fingerprint result replaces maSaParams; a bad one keeps the previous
                // value and shows nothing.
                if (fingerPrint.isServerDataOk()) {
                    maSaParams = new MaSaParamsModel(fingerPrint.getMasaFingerprintId(),
                            fingerPrint.getMasaOrgId());
                }
                break;

            case 177:
                InstalmentInfoModel instalmentInfo = (InstalmentInfoModel) resultModel.getResult();
                if (instalmentInfo.isServerDataOk()) {
                    ((CreditCardPayContract.CreditCardView) getView().getSub()).showInstalmentInfo(instalmentInfo);
                } else {
                    ((CreditCardPayContract.CreditCardView) getView().getSub()).showInstalmentFailure(instalmentInfo);
                }
                break;

            default:
                return false;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        // Every error returns true; tags without a case still show an error message, with empty
        // text.
        switch (resultModel.getUseCaseTag()) {

            case 155:
                getView().hideProcessLoading();
                ((CreditCardPayContract.CreditCardView) getView().getSub()).showServerError();
                break;

            case 174:
                getView().hideLoading();
                // Clearing pay info here matches the bad-data path in handleCreditPayInfo, so
                // hasPayInfo and checkPayReady report false after either one.
                payInfoModel = null;
                ((CreditCardPayContract.CreditCardView) getView().getSub()).hideCardInfo();
                ((CreditCardPayContract.CreditCardView) getView().getSub()).showPayInfoLoadFailure();
                break;

            case 176:
                ((CreditCardPayContract.CreditCardView) getView().getSub()).showCardError();
                break;

            case 177:
                // An instalment error reaches the view only when its error object is an
                // InstalmentInfoModel; any other error for this tag shows nothing.
                if (resultModel.getError() instanceof InstalmentInfoModel) {
                    InstalmentInfoModel errorModel = (InstalmentInfoModel) resultModel.getError();
                    ((CreditCardPayContract.CreditCardView) getView().getSub()).showInstalmentFailure(errorModel);
                }
                break;

            default:
                ((CreditCardPayContract.CreditCardView) getView().getSub()).showErrorMessage("");
                break;
        }
        return true;
    }

    private void handleCreditPayInfo(ResultOkModel resultModel) {
        // The local variable shadows the field, which is only assigned through this.
        CreditPayInfoModel payInfoModel = (CreditPayInfoModel) resultModel.getResult();
        if (payInfoModel.isServerDataOk()) {
            this.payInfoModel = payInfoModel;
            // The Adyen flag is set from the loaded pay code before any payment, so a code of
            // "AdyenCredit" makes it true and any other code makes it false.
            setPaymentCode(payInfoModel.getPayCode());
            // The fingerprint id and org id from this pay info replace the values from the bundle.
            maSaParams = new MaSaParamsModel(payInfoModel.getMasaFingerprintId(), payInfoModel.getMasaOrgId());
            ((CreditCardPayContract.CreditCardView) getView().getSub()).showCurrency(payInfoModel.getCurrency());
        } else {
            this.payInfoModel = null;
            ((CreditCardPayContract.CreditCardView) getView().getSub()).hideCardInfo();
            ((CreditCardPayContract.CreditCardView) getView().getSub()).showPayInfoError(payInfoModel.getMessage());
        }
    }

    private void handleCardPayResult(ResultOkModel resultModel) {
        boolean dataOk;
        String resultMessage;
        CreditCardPayResultModel cardPayResultModel = (CreditCardPayResultModel) resultModel.getResult();

        dataOk = cardPayResultModel.isServerDataOk();
        resultMessage = cardPayResultModel.getMessage();


        if (dataOk) {
            ((CreditCardPayContract.CreditCardView) getView().getSub()).showPayResult(cardPayResultModel);
        } else {
            // A failed card payment sends a status query with status 1 (skipped for Adyen), where
            // a failed check result uses 0.
            queryCardStatus((byte) 1);
            ((CreditCardPayContract.CreditCardView) getView().getSub()).showErrorMessage(resultMessage);
        }
    }


    private void handleOrderPaymentInfo(ResultOkModel resultModel) {
        OrderPaymentInfoModel orderPayInfo = (OrderPaymentInfoModel) resultModel.getResult();

        if (orderPayInfo.isServerDataOk()) {
            // Server data can be good while the order itself has an error; both error paths show
            // the server message through the base view, and only the order-error path also calls
            // showOrderHasError.
            if (orderPayInfo.isOrderHasError()) {
                getView().showErrorMsg(orderPayInfo.getMessage());
                ((CreditCardPayContract.CreditCardView) getView().getSub()).showOrderHasError();
            } else {
                ((CreditCardPayContract.CreditCardView) getView().getSub()).showOrderPaymentInfo(orderPayInfo);
            }
        } else {
            getView().showErrorMsg(orderPayInfo.getMessage());
        }
    }

    private void handleServerProperties(ServerPropertiesModel resultModel) {
        getView().hideProcessLoading();
        // Loading is hidden first in both cases; card input appears only when the properties are
        // good and an Adyen public key is now available.
        if (resultModel.isServerDataOk() && !TextUtils.isEmpty(PaymentUtils.getAdyenPublicKey())) {
            ((CreditCardPayContract.CreditCardView) getView().getSub()).showCardInput();
        } else {
            ((CreditCardPayContract.CreditCardView) getView().getSub()).showServerError();
        }
    }


    public CreditCardPayContract.CreditCardPresenter getPresenter() {
        return this;
    }


    /**
     * set CreditCardParamBundle
     */
    @Override
    public void setParamBundle(CreditCardParamBundleModel bundleParams) {
        // Both values overwrite earlier ones; call this before queryCardStatus or submitCardEdit,
        // which read orderId.
        maSaParams = bundleParams.getMaSaParamsModel();
        orderId = bundleParams.getOrderId();
    }


    @Override
    public void queryCardStatus(byte status) {
        // Once setPaymentCode has marked the payment as Adyen, this sends nothing.
        if (!isAdyenCredit) {
            FingerPrintRequest fingerPrintRequest = new FingerPrintRequest(createUseCaseBundle(),
                    RepositoryProvider.getMessageRepository());
            executeUseCase(fingerPrintRequest, new FingerPrintRequest.FingerPrintParams(orderId, status));
        }
    }

    /**
     * load instalments detail
     */
    @Override
    public void loadInstalments(GetInstallmentsInfoParamModel getInstallmentsInfoParams) {
        InstalmentInfoRequest instalmentInfoRequest = new InstalmentInfoRequest(createUseCaseBundle(),
                RepositoryProvider.getMessageRepository());
        executeUseCase(instalmentInfoRequest, new InstalmentInfoRequest.InstalmentInfoParams(getInstallmentsInfoParams));
    }

    @Override
    public void payByCard(CreditCardPayParamModel creditCardPayParamModel) {

        // In edit mode the pay id and code come from the stored pay info, and with none stored the
        // call returns without a request or a view update. Otherwise they come from the param
        // model's own payment info, which must then be non-null.
        if (isEditMode) {
            if (payInfoModel == null) return;

            creditCardPayParamModel.setPayId(payInfoModel.getPayId());
            creditCardPayParamModel.setPayCode(payInfoModel.getPayCode());
        } else {

            creditCardPayParamModel.setPayId(creditCardPayParamModel.getPaymentInfo().getPayId());
            creditCardPayParamModel.setPayCode(creditCardPayParamModel.getPaymentInfo().getPayCode());
        }

        // The Adyen flag picks the task: CreditCardPayTask for Adyen, CreditCardPayResultRequest
        // otherwise.
        if (isAdyenCredit) {
            CreditCardPayTask creditCardPayTask = new CreditCardPayTask(createUseCaseBundle(),
                    RepositoryProvider.getMessageRepository());
            executeUseCase(creditCardPayTask, new CreditCardPayTask.CreditCardPayParam(creditCardPayParamModel));
        } else {
            CreditCardPayResultRequest payResultRequest = new CreditCardPayResultRequest(createUseCaseBundle(),
                    RepositoryProvider.getMessageRepository());
            executeUseCase(payResultRequest, new CreditCardPayResultRequest.CreditCardPayParams(creditCardPayParamModel));
        }
    }

    @Override
    public void loadPayResult(String orderSn) {
        PayStatusRequest payStatusRequest = new PayStatusRequest(createUseCaseBundle(), RepositoryProvider.getMessageRepository());
        executeUseCase(payStatusRequest, new PayStatusRequest.PayStatusParams(orderSn));
    }

    /**
     * check order info
     */
    @Override
    public void loadOrderDetail(long orderId) {
        OrderPaymentInfoRequest orderInfoRequest = new OrderPaymentInfoRequest(createUseCaseBundle(),
                RepositoryProvider.getMessageRepository());
        executeUseCase(orderInfoRequest, new OrderPaymentInfoRequest.OrderPaymentInfoParams(orderId));
    }

    @Override
    public void submitPayment(CreditCardPayParamModel creditCardPayParamModel) {
        CreditCardPayCheckTask creditCardPayCheckTask = new CreditCardPayCheckTask(
                createUseCaseBundle(), RepositoryProvider.getMessageRepository());
        executeUseCase(creditCardPayCheckTask,
                new CreditCardPayCheckTask.CreditCardCheckParam(creditCardPayParamModel));
    }

    @Override
    public void loadPaymentConfig(Context appContext) {
        // Only non-Adyen payments run the fingerprint task; it takes the current maSaParams, which
        // is still the bundle value if no pay info has arrived yet.
        if (!isAdyenCredit) {
            executeUseCase(new MaSaFingerprintTask(), new MaSaFingerprintTask.MaSaParam(appContext, maSaParams));
        }
    }

    @Override
    public void setPaymentCode(String paymentCode) {
        // The literal comes first, so a null code gives false instead of throwing; case is
        // ignored.
        isAdyenCredit = "adyencredit".equalsIgnoreCase(paymentCode);
    }

    @Override
    public void submitCardEdit(CreditCardPayEditParamsModel creditCardPayEditParams, int instalmentValue) {
        CreditPayInfoRequest creditPayInfoRequest = new CreditPayInfoRequest(createUseCaseBundle(),
                RepositoryProvider.getMessageRepository());
        // The order id comes from the setParamBundle field, not from a parameter.
        executeUseCase(creditPayInfoRequest,
                new CreditPayInfoRequest.CreditPayInfoParams(creditCardPayEditParams, instalmentValue, orderId));
    }

    @Override
    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
    }

    @Override
    public boolean checkPayReady() {
        // Outside edit mode this is true at once, and in edit mode with no pay info it is false.
        // With pay info, an Adyen payment with an empty public key shows progress, requests server
        // properties and returns false, and handleServerProperties later hides progress. Every
        // other case returns true.
        if (isEditMode) {
            if (payInfoModel != null) {
                // Adyen needs its public key before paying; fetch server properties first
                if (isAdyenCredit && TextUtils.isEmpty(PaymentUtils.getAdyenPublicKey())) {
                    getView().showProcessLoading();
                    loadServerProperties();
                    return false;
                }
                return true;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public boolean hasPayInfo() {
        return payInfoModel != null;
    }

    @Override
    public void setupInputLanguage() {
        inputHelper.setupLanguage(getApplicationCtx());
    }

    @Override
    public void destroy() {
        super.destroy();

        // The language setup runs again after the base teardown, through the same helper as
        // setupInputLanguage.
        setupInputLanguage();
    }

    /**
     * The result is the one that handleServerProperties receives.
     */
    private void loadServerProperties() {
        ServerPropertiesTask serverPropertiesTask = new ServerPropertiesTask(createUseCaseBundle(),
                RepositoryProvider.getLanguageRepository());
        // The request flag is the user preferences singleton's isHandled value at the time of the
        // call.
        executeUseCase(serverPropertiesTask,
                new ServerPropertiesTask.ServerPropertiesParams(UserPreferences.getInstance().isHandled()));
    }
}
