/*
 * Implements PaymentService by mapping each payment, SMS, credit card and password operation onto
 * a single ApiAggregate call and returning its a_2<String> result wrapped by Repo.of. Parameters
 * pass through untouched, and the class keeps no state beyond the aggregate reference. Several
 * methods share the overloaded aggregate methods fetch and createRequest, so which overload runs
 * depends only on the declared type of the parameter each method passes. Each call stands alone,
 * and any sequencing between payment steps is left to callers.
 */
package com.selritix.jollychic.data.remote.impl;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.data.api.ApiAggregate;
import com.selritix.jollychic.pay.cod.CodSmsSendRequest;
import com.selritix.jollychic.pay.cod.CodSmsVerifyRequest;
import com.selritix.jollychic.pay.cod.PayCodRequest;
import com.selritix.jollychic.pay.credit.BindCreditCardRequest;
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
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;

public class PaymentRemoteImpl implements PaymentService {

    /**
     * Assigned once by the constructor and read by every method; nothing replaces it, so a null
     * here makes each call fail with NullPointerException.
     */
    private ApiAggregate dataSource;

    public PaymentRemoteImpl(ApiAggregate dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public Repo<a_2<String>> getPaymentByCode(String param) {
        return Repo.of(dataSource.setPaymentPassword(param));
    }

    /**
     * sendCodSms and verifyCodSms both call fetch, but the compiler binds different overloads
     * because CodSmsSendParams and CodSmsVerifyParams are distinct types. Changing a parameter's
     * declared type would switch the overload without any change to the call line.
     */
    @Override
    public Repo<a_2<String>> sendCodSms(CodSmsSendRequest.CodSmsSendParams p) {
        return Repo.of(dataSource.fetch(p));
    }

    @Override
    public Repo<a_2<String>> verifyCodSms(CodSmsVerifyRequest.CodSmsVerifyParams p) {
        return Repo.of(dataSource.fetch(p));
    }

    @Override
    public Repo<a_2<String>> getPaymentByType(int param) {
        return Repo.of(dataSource.queryOrderInfo(param));
    }

    /**
     * The OrderPaymentInfoParam type selects this createRequest overload at compile time. The same
     * holds for the other createRequest callers below, where each parameter class picks its own
     * overload.
     */
    @Override
    public Repo<a_2<String>> getOrderPaymentInfo(OrderPaymentInfoTask.OrderPaymentInfoParam p) {
        return Repo.of(dataSource.createRequest(p));
    }

    /**
     * The long id goes to getPayStatusById unchanged; 0 or negative ids are not filtered here.
     */
    @Override
    public Repo<a_2<String>> paymentIdPayment(long param) {
        return Repo.of(dataSource.getPayStatusById(param));
    }

    @Override
    public Repo<a_2<String>> getInstallmentsInfo(GetInstallmentsInfoParamModel param) {
        return Repo.of(dataSource.getInstallmentsInfo(param));
    }

    @Override
    public Repo<a_2<String>> submitCreditCardPay(CreditCardPayParamModel param) {
        return Repo.of(dataSource.submitCreditCardPay(param));
    }

    @Override
    public Repo<a_2<String>> deleteCreditCard(String param) {
        return Repo.of(dataSource.queryTransaction(param));
    }

    @Override
    public Repo<a_2<String>> getCreditCardById(long param) {
        return Repo.of(dataSource.getPayById(param));
    }

    @Override
    public Repo<a_2<String>> saveCreditCard(CreditCardPayParamModel param) {
        return Repo.of(dataSource.getCreditCardPayStatus(param));
    }

    /**
     * The parameter here is the pay.credit BindCreditCardParams and is routed to fetch.
     * bindWalletCreditCard below takes the pay.request class of the same simple name and is routed
     * to createRequest, so the two types must be kept apart.
     */
    @Override
    public Repo<a_2<String>> bindCreditCard(BindCreditCardRequest.BindCreditCardParams p) {
        return Repo.of(dataSource.fetch(p));
    }

    @Override
    public Repo<a_2<String>> getPaymentList() {
        return Repo.of(dataSource.getPayAgreement());
    }

    /**
     * sendSms4Pay and getSmsCode reach two separate aggregate methods, requestSms and
     * requestSmsCode, even though both deal with SMS.
     */
    @Override
    public Repo<a_2<String>> sendSms4Pay(SendSms4PayTask.SendSms4PayParam p) {
        return Repo.of(dataSource.requestSms(p));
    }

    @Override
    public Repo<a_2<String>> getSmsCode(SmsCodeTask.SmsCodeParam p) {
        return Repo.of(dataSource.requestSmsCode(p));
    }

    /**
     * Written fully qualified because pay.credit.BindCreditCardRequest is already imported under
     * the same simple name; only the package tells the two parameter types apart.
     */
    @Override
    public Repo<a_2<String>> bindWalletCreditCard(com.selritix.jollychic.pay.request.BindCreditCardRequest.BindCreditCardParams p) {
        return Repo.of(dataSource.createRequest(p));
    }

    @Override
    public Repo<a_2<String>> validatePayment(PaymentValidateTask.PaymentValidateParam p) {
        return Repo.of(dataSource.createRequest(p));
    }

    @Override
    public Repo<a_2<String>> getCreditCardPayResult(CreditCardPayResultRequest.CreditCardPayResultParams p) {
        return Repo.of(dataSource.createRequest(p));
    }

    @Override
    public Repo<a_2<String>> getCreditCardList() {
        return Repo.of(dataSource.getPayNotice());
    }

    @Override
    public Repo<a_2<String>> updateCreditCard(CreditCardPayParamModel param) {
        return Repo.of(dataSource.cancelCreditCardPay(param));
    }

    @Override
    public Repo<a_2<String>> submitFingerPrint(FingerPrintRequest.FingerPrintParams p) {
        return Repo.of(dataSource.fetch(p));
    }

    @Override
    public Repo<a_2<String>> payCod(PayCodRequest.PayCodParams p) {
        return Repo.of(dataSource.fetch(p));
    }

    @Override
    public Repo<a_2<String>> getCreditPayInfo(CreditPayInfoRequest.CreditPayInfoParams p) {
        return Repo.of(dataSource.fetch(p));
    }

    @Override
    public Repo<a_2<String>> getOrderPayStatus(OrderPayStatusTask.OrderPayStatusParam p) {
        return Repo.of(dataSource.requestStatus(p));
    }

    @Override
    public Repo<a_2<String>> prepareJPSDK(PrepareJPSDKTask.PrepareJPSDKParam p) {
        return Repo.of(dataSource.createRequest(p));
    }

    @Override
    public Repo<a_2<String>> getPayStatus(PayStatusTask.PayStatusParam p) {
        return Repo.of(dataSource.createRequest(p));
    }

    @Override
    public Repo<a_2<String>> checkPayPassword(PasswordCheckRequest.PasswordCheckParams p) {
        return Repo.of(dataSource.createRequest(p));
    }

    /**
     * The raw String goes to verifyPassword with no trimming and no empty check, the same as
     * getPaymentByCode does for setPaymentPassword.
     */
    @Override
    public Repo<a_2<String>> verifyPayment(String param) {
        return Repo.of(dataSource.verifyPassword(param));
    }

    @Override
    public Repo<a_2<String>> getDefaultPayment() {
        return Repo.of(dataSource.getPayMethods());
    }

    @Override
    public Repo<a_2<String>> cancelPayment() {
        return Repo.of(dataSource.getPayConfig());
    }

    @Override
    public Repo<a_2<String>> refreshPaymentStatus() {
        return Repo.of(dataSource.getPayList());
    }

    @Override
    public Repo<a_2<String>> setPayPassword(SetPasswordRequest.SetPasswordParams p) {
        return Repo.of(dataSource.createRequest(p));
    }

    /**
     * The long id reaches cancelPayById unchanged, as with the other long-taking methods in this
     * class.
     */
    @Override
    public Repo<a_2<String>> setDefaultPayment(long param) {
        return Repo.of(dataSource.cancelPayById(param));
    }
}
