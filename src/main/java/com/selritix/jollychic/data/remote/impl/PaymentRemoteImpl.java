package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.pay.cod.CodSmsSendRequest;
import com.selritix.jollychic.pay.cod.CodSmsVerifyRequest;
import com.selritix.jollychic.pay.cod.PayCodRequest;
import com.selritix.jollychic.domain.interactor.pay.credit.BindCreditCardRequest;
import com.selritix.jollychic.pay.credit.CreditPayInfoRequest;
import com.selritix.jollychic.pay.credit.FingerPrintRequest;
import com.selritix.jollychic.pay.method.OrderPaymentInfoTask;
import com.selritix.jollychic.pay.method.PayStatusTask;
import com.selritix.jollychic.pay.method.PaymentValidateTask;
import com.selritix.jollychic.pay.method.PrepareJPSDKTask;
import com.selritix.jollychic.pay.request.payment.OrderPayStatusTask;
import com.selritix.jollychic.pay.request.payment.SendSms4PayTask;
import com.selritix.jollychic.pay.request.payment.SmsCodeTask;
import com.selritix.jollychic.pay.request.CreditCardPayResultRequest;
import com.selritix.jollychic.pay.request.PasswordCheckRequest;
import com.selritix.jollychic.pay.request.SetPasswordRequest;
import com.selritix.jollychic.domain.interactor.pay.request.SubmitBindCardRequest;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;

/**
 * Adapts ApiAggregate to PaymentService. Every method makes exactly one call to the same-named
 * aggregate method with unchanged arguments and wraps the result with Repo.of. There is no retry,
 * deduplication or validation here, so calling a submit, bind or set method twice makes two calls
 * to the aggregate.
 */
public class PaymentRemoteImpl implements PaymentService {

    private ApiAggregate dataSource;

    /**
     * A null aggregate is stored without a check. The first payment call then throws a
     * NullPointerException.
     */
    public PaymentRemoteImpl(ApiAggregate dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> getPaymentByCode(String param) {
        return Repo.of(dataSource.getPaymentByCode(param));
    }

    @Override
    public Repo<a_2<String>> sendCodSms(CodSmsSendRequest.CodSmsSendParams p) {
        return Repo.of(dataSource.sendCodSms(p));
    }

    @Override
    public Repo<a_2<String>> verifyCodSms(CodSmsVerifyRequest.CodSmsVerifyParams p) {
        return Repo.of(dataSource.verifyCodSms(p));
    }

    @Override
    public Repo<a_2<String>> getPaymentByType(int param) {
        return Repo.of(dataSource.getPaymentByType(param));
    }

    @Override
    public Repo<a_2<String>> fetchOrderPaymentInfo(OrderPaymentInfoTask.OrderPaymentInfoParam p) {
        return Repo.of(dataSource.fetchOrderPaymentInfo(p));
    }

    /**
     * The long id is forwarded unchecked. Zero and negative ids reach the aggregate.
     */
    @Override
    public Repo<a_2<String>> getPaymentById(long param) {
        return Repo.of(dataSource.getPaymentById(param));
    }

    @Override
    public Repo<a_2<String>> getInstallmentsInfo(GetInstallmentsInfoParamModel param) {
        return Repo.of(dataSource.getInstallmentsInfo(param));
    }

    /**
     * The model is passed by reference, not copied. Changes the caller makes after this call may
     * be seen by whatever the aggregate keeps.
     */
    @Override
    public Repo<a_2<String>> submitCreditCardPay(CreditCardPayParamModel param) {
        return Repo.of(dataSource.submitCreditCardPay(param));
    }

    @Override
    public Repo<a_2<String>> deleteCreditCard(String param) {
        return Repo.of(dataSource.deleteCreditCard(param));
    }

    @Override
    public Repo<a_2<String>> getCreditCardById(long param) {
        return Repo.of(dataSource.getCreditCardById(param));
    }

    /**
     * saveCreditCard, submitCreditCardPay and updateCreditCard all take CreditCardPayParamModel.
     * Only the aggregate method chosen differs, so calling the wrong one cannot be caught by the
     * compiler.
     */
    @Override
    public Repo<a_2<String>> saveCreditCard(CreditCardPayParamModel param) {
        return Repo.of(dataSource.saveCreditCard(param));
    }

    @Override
    public Repo<a_2<String>> bindCreditCard(BindCreditCardRequest.BindCreditCardParams p) {
        return Repo.of(dataSource.bindCreditCard(p));
    }

    @Override
    public Repo<a_2<String>> getPaymentList() {
        return Repo.of(dataSource.getPaymentList());
    }

    @Override
    public Repo<a_2<String>> sendSms4Pay(SendSms4PayTask.SendSms4PayParam p) {
        return Repo.of(dataSource.sendSms4Pay(p));
    }

    @Override
    public Repo<a_2<String>> fetchSmsCode(SmsCodeTask.SmsCodeParam p) {
        return Repo.of(dataSource.fetchSmsCode(p));
    }

    @Override
    public Repo<a_2<String>> submitBindCard(SubmitBindCardRequest.SubmitBindCardParams p) {
        return Repo.of(dataSource.submitBindCard(p));
    }

    @Override
    public Repo<a_2<String>> validatePayment(PaymentValidateTask.PaymentValidateParam p) {
        return Repo.of(dataSource.validatePayment(p));
    }

    @Override
    public Repo<a_2<String>> fetchCreditCardPayResult(CreditCardPayResultRequest.CreditCardPayResultParams p) {
        return Repo.of(dataSource.fetchCreditCardPayResult(p));
    }

    @Override
    public Repo<a_2<String>> getCreditCardList() {
        return Repo.of(dataSource.getCreditCardList());
    }

    @Override
    public Repo<a_2<String>> updateCreditCard(CreditCardPayParamModel param) {
        return Repo.of(dataSource.updateCreditCard(param));
    }

    @Override
    public Repo<a_2<String>> fetchFingerPrint(FingerPrintRequest.FingerPrintParams p) {
        return Repo.of(dataSource.fetchFingerPrint(p));
    }

    @Override
    public Repo<a_2<String>> fetchPayCod(PayCodRequest.PayCodParams p) {
        return Repo.of(dataSource.fetchPayCod(p));
    }

    @Override
    public Repo<a_2<String>> fetchCreditPayInfo(CreditPayInfoRequest.CreditPayInfoParams p) {
        return Repo.of(dataSource.fetchCreditPayInfo(p));
    }

    @Override
    public Repo<a_2<String>> fetchOrderPayStatus(OrderPayStatusTask.OrderPayStatusParam p) {
        return Repo.of(dataSource.fetchOrderPayStatus(p));
    }

    @Override
    public Repo<a_2<String>> prepareJollyPaySdk(PrepareJPSDKTask.PrepareJPSDKParam p) {
        return Repo.of(dataSource.prepareJollyPaySdk(p));
    }

    @Override
    public Repo<a_2<String>> fetchPayStatus(PayStatusTask.PayStatusParam p) {
        return Repo.of(dataSource.fetchPayStatus(p));
    }

    /**
     * Password parameters are forwarded without inspection or masking. How they are protected is
     * decided beyond this class.
     */
    @Override
    public Repo<a_2<String>> checkPassword(PasswordCheckRequest.PasswordCheckParams p) {
        return Repo.of(dataSource.checkPassword(p));
    }

    @Override
    public Repo<a_2<String>> verifyPayment(String param) {
        return Repo.of(dataSource.verifyPayment(param));
    }

    @Override
    public Repo<a_2<String>> getDefaultPayment() {
        return Repo.of(dataSource.getDefaultPayment());
    }

    /**
     * cancelPayment and refreshPaymentStatus take no arguments, so which payment they act on is
     * decided by the aggregate.
     */
    @Override
    public Repo<a_2<String>> cancelPayment() {
        return Repo.of(dataSource.cancelPayment());
    }

    @Override
    public Repo<a_2<String>> refreshPaymentStatus() {
        return Repo.of(dataSource.refreshPaymentStatus());
    }

    @Override
    public Repo<a_2<String>> setPassword(SetPasswordRequest.SetPasswordParams p) {
        return Repo.of(dataSource.setPassword(p));
    }

    /**
     * The id is forwarded unchecked. Zero or negative values are not rejected here.
     */
    @Override
    public Repo<a_2<String>> setDefaultPayment(long param) {
        return Repo.of(dataSource.setDefaultPayment(param));
    }
}
