/*
 * Drives the card-binding screen. Each public method builds one request and hands it to
 * executeUseCase. The answer comes back through onResultOk or onResultError, where the use-case
 * tag and the result type choose a View2 callback. One piece of state carries over between calls:
 * a FingerPrintModel stored from a tag 163 result, which verifyMasaFingerprint needs, so that
 * method does nothing until such a result has arrived. A bind that the server rejects also
 * triggers queryBindCardStatus.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.credit.BindCreditCardRequest;
import com.selritix.jollychic.pay.credit.PayAgreementRequest;
import com.selritix.jollychic.pay.request.FingerPrintRequest;
import com.selritix.jollychic.pay.request.payment.MaSaFingerprintTask;
import com.selritix.jollychic.request.misc.HomeAdContainerRequest;
import com.selritix.jollychic.ui.other.func.model.HomeAdContainerModel;
import com.selritix.jollychic.ui.pay.credit.model.BindCreditCardModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.PayAgreementModel;
import com.selritix.jollychic.ui.pay.onekey.bindcard.model.FingerPrintModel;
import com.selritix.jollychic.ui.pay.other.model.MaSaParamsModel;

public class BindCardPresenter extends BasePresenter implements BindCardContract.Presenter {

    /**
     * Stays null until a tag 163 result carrying a FingerPrintModel arrives, and each later one
     * replaces it.
     */
    private FingerPrintModel fingerprint;

    public BindCardPresenter(BaseView activityView) {
        super(activityView);
    }

    @Override
    public PresenterMarker getSub() {
        return asContract();
    }

    public BindCardContract.Presenter asContract(){
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel){
        Object resultObj = resultOkModel.getResult();
        // Results are matched first by tag and then by instanceof, so a result of an unexpected
        // type is ignored without error. True is returned for every tag, including unknown ones.
        switch (resultOkModel.getUseCaseTag()) {
            case 163:
                if(resultObj instanceof FingerPrintModel){
                    fingerprint = (FingerPrintModel) resultObj;
                }
                break;
            case 178:
                if(resultObj instanceof BindCreditCardModel){
                    onBindCardResult((BindCreditCardModel) resultObj);
                }
                break;
            case 172:
                if(resultObj instanceof PayAgreementModel){
                    // A null or empty URL makes the flag false, but the URL itself is still passed
                    // on.
                    String agreementUrl = ((PayAgreementModel)resultObj).getUserAgreementUrl();
                    ((BindCardContract.View2) getView().getSub()).showUserAgreement(!TextUtils.isEmpty(agreementUrl), agreementUrl);
                }
                break;
            case 138:
                if(resultObj instanceof HomeAdContainerModel){
                    onAdResult((HomeAdContainerModel) resultObj);
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel){
        // Process loading is hidden for every error before the tag is checked. False is returned
        // in every case, even for the tags handled here.
        getView().hideProcessLoading();
        switch (resultErrorModel.getUseCaseTag()) {
            case 178:
                ((BindCardContract.View2) getView().getSub()).onBindCardFailed();
                break;
            case 172:
                ((BindCardContract.View2) getView().getSub()).showUserAgreement(false, null);
                break;
            case 138:
                ((BindCardContract.View2) getView().getSub()).hideAdOnFailure();
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public void loadFingerprint() {
        // Sends a home-ad container request, not a fingerprint request, built with builder
        // argument 19 and the exposure extras. If the answer is a HomeAdContainerModel, onResultOk
        // treats it as an ad.
        ReviewApi commonApi = RepositoryProvider.getCartRepository();
        executeUseCase(new HomeAdContainerRequest(createUseCaseBundle(), commonApi),
                new HomeAdContainerRequest.HomeAdContainerParams.HomeAdContainerParamsBuilder(19)
                        .withExtras(createExposureMap())
                        .build());
    }

    @Override
    public void loadUserAgreement() {
        PaymentService paymentService = RepositoryProvider.getMessageRepository();
        executeUseCase(new PayAgreementRequest(createUseCaseBundle(), paymentService));
    }

    @Override
    public void bindCard(CreditCardPayEditParamsModel cardP, String paymentType) {
        // Wraps the card details and the payment type in one params object. The answer is expected
        // back as a BindCreditCardModel under tag 178 and goes to onBindCardResult.
        BindCreditCardRequest.BindCreditCardParams bindCreditCardParams = new BindCreditCardRequest.BindCreditCardParams(cardP, paymentType);
        PaymentService paymentService = RepositoryProvider.getMessageRepository();
        executeUseCase(new BindCreditCardRequest(createUseCaseBundle(), paymentService), bindCreditCardParams);
    }

    @Override
    public void queryBindCardStatus() {
        PaymentService paymentService = RepositoryProvider.getMessageRepository();
        // Sends a FingerPrintRequest. A FingerPrintModel arriving under tag 163 is what fills the
        // fingerprint field that verifyMasaFingerprint reads.
        executeUseCase(new FingerPrintRequest(createUseCaseBundle(), paymentService));
    }

    /**
     * A non-OK server answer re-queries the bind status before showing the server's message. An OK
     * answer goes straight to onBindCardSuccess.
     */
    private void onBindCardResult(BindCreditCardModel bindCreditCardModel){
        getView().hideProcessLoading();
        if(bindCreditCardModel.isServerDataOk()){
            ((BindCardContract.View2) getView().getSub()).onBindCardSuccess(bindCreditCardModel);
        } else {
            queryBindCardStatus();
            ((BindCardContract.View2) getView().getSub()).showMessage(bindCreditCardModel.getMessage());
        }
    }

    private void onAdResult(HomeAdContainerModel adContainer) {
        // A non-OK answer shows the server message and then hides the ad area. An OK one passes
        // the whole container to the view.
        if(adContainer.isServerDataOk()){
            ((BindCardContract.View2) getView().getSub()).showAd(adContainer);
        } else {
            ((BindCardContract.View2) getView().getSub()).showMessage(adContainer.getMessage());
            ((BindCardContract.View2) getView().getSub()).hideAdOnFailure();
        }
    }

    @Override
    public void verifyMasaFingerprint() {
        // Skipped silently when no FingerPrintModel has been stored yet. Otherwise the stored ids
        // and the activity context feed a MaSaFingerprintTask.
        if(fingerprint != null){
            MaSaParamsModel maSaParamsModel = new MaSaParamsModel(fingerprint.getMasaFingerprintId(), fingerprint.getMasaOrgId());
            executeUseCase(new MaSaFingerprintTask(), new MaSaFingerprintTask.MaSaParam(getActivityCtx(), maSaParamsModel));
        }
    }
}
