/*
 * Declares the payment requests, each returning an a_2<String>. They cover cash-on-delivery
 * payment and SMS verification, credit-card binding, pay info, fingerprint, submission, status and
 * cancellation, installment info, payment-password setup and checks, and order and transaction
 * lookups. ApiRegistry backs the interface with PaymentApi over the shared RequestBuilder, and
 * ApiAggregate merges it with the other request interfaces. The fetch and createRequest overloads
 * are told apart only by their parameter classes.
 */
package com.selritix.jollychic.data.api;

import com.android.volley.d.a.a_2;
import com.selritix.jollychic.pay.cod.PayCodRequest.PayCodParams;
import com.selritix.jollychic.pay.cod.CodSmsSendRequest.CodSmsSendParams;
import com.selritix.jollychic.pay.cod.CodSmsVerifyRequest.CodSmsVerifyParams;
import com.selritix.jollychic.pay.credit.BindCreditCardRequest.BindCreditCardParams;
import com.selritix.jollychic.pay.credit.FingerPrintRequest.FingerPrintParams;
import com.selritix.jollychic.pay.credit.CreditPayInfoRequest.CreditPayInfoParams;
import com.selritix.jollychic.pay.request.payment.OrderPayStatusTask.OrderPayStatusParam;
import com.selritix.jollychic.pay.request.payment.SendSms4PayTask.SendSms4PayParam;
import com.selritix.jollychic.pay.request.payment.SmsCodeTask.SmsCodeParam;
import com.selritix.jollychic.pay.method.OrderPaymentInfoTask.OrderPaymentInfoParam;
import com.selritix.jollychic.pay.method.PrepareJPSDKTask.PrepareJPSDKParam;
import com.selritix.jollychic.pay.method.PayStatusTask.PayStatusParam;
import com.selritix.jollychic.pay.method.PaymentValidateTask.PaymentValidateParam;
import com.selritix.jollychic.pay.request.PasswordCheckRequest.PasswordCheckParams;
import com.selritix.jollychic.pay.request.CreditCardPayResultRequest.CreditCardPayResultParams;
import com.selritix.jollychic.pay.request.SetPasswordRequest.SetPasswordParams;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;

public interface PayRequestApi {

    //支付相关

    a_2<String> getPayById(long orderId);

    a_2<String> fetch(PayCodParams params);

    a_2<String> fetch(CodSmsSendParams params);

    a_2<String> fetch(CodSmsVerifyParams params);

    /**
     * Takes the BindCreditCardParams nested in pay.credit.BindCreditCardRequest. The createRequest
     * overload below takes a different class with the same simple name from pay.request, so the
     * class a caller imports decides which method it reaches.
     */
    a_2<String> fetch(BindCreditCardParams param);

    a_2<String> fetch(CreditPayInfoParams param);

    a_2<String> fetch(FingerPrintParams param);

    a_2<String> createRequest(PayStatusParam param);

    a_2<String> createRequest(OrderPaymentInfoParam param);

    a_2<String> createRequest(PrepareJPSDKParam param);

    a_2<String> createRequest(PaymentValidateParam param);


    /**
     * Written fully qualified because the simple name BindCreditCardParams is already imported
     * from pay.credit for fetch.
     */
    a_2<String> createRequest(com.selritix.jollychic.pay.request.BindCreditCardRequest.BindCreditCardParams param);

    a_2<String> createRequest(CreditCardPayResultParams param);

    a_2<String> createRequest(SetPasswordParams param);

    a_2<String> createRequest(PasswordCheckParams param);

    a_2<String> requestStatus(OrderPayStatusParam param);

    a_2<String> requestSms(SendSms4PayParam param);

    /**
     * SmsCodeParam here is the pay.request.payment.SmsCodeTask type, not the account SmsCodeParam
     * that AccountRequestApi.fetchSmsCode takes.
     */
    a_2<String> requestSmsCode(SmsCodeParam param);

    /** 提交信用卡支付 */
    a_2<String> submitCreditCardPay(CreditCardPayParamModel params);

    /** 获取分期付款信息 */
    a_2<String> getInstallmentsInfo(GetInstallmentsInfoParamModel params);

    a_2<String> getPayStatusById(long orderId);

    a_2<String> getCreditCardPayStatus(CreditCardPayParamModel params);

    a_2<String> cancelPayById(long orderId);

    a_2<String> cancelCreditCardPay(CreditCardPayParamModel params);

    a_2<String> verifyPassword(String pwd);

    a_2<String> queryTransaction(String orderId);

    a_2<String> setPaymentPassword(String pwd);

    /**
     * The order id is an int here, while getPayById, getPayStatusById and cancelPayById take a
     * long and queryTransaction takes a String. A caller holding a long id needs an explicit cast
     * for this call.
     */
    a_2<String> queryOrderInfo(int orderId);

    a_2<String> getPayList();

    a_2<String> getPayMethods();

    a_2<String> getPayConfig();

    a_2<String> getPayAgreement();

    a_2<String> getPayNotice();
}
