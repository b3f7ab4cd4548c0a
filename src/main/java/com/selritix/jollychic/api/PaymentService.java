/*
 * Declares payment calls for listing and choosing payment methods, cash on delivery with SMS
 * verification, credit card binding, storage and payment, pay passwords, and order pay status.
 * Every method returns the same Repo of String result, so all payment calls are consumed the same
 * way. Parameters are params classes nested in request or task types, UI credit-card models, or
 * plain ids, codes and strings.
 */
package com.selritix.jollychic.api;

import com.selritix.jollychic.base.repo.Repo;
import com.selritix.jollychic.pay.method.OrderPaymentInfoTask;
import com.selritix.jollychic.pay.method.PayStatusTask;
import com.selritix.jollychic.pay.method.PaymentValidateTask;
import com.selritix.jollychic.pay.method.PrepareJPSDKTask;
import com.selritix.jollychic.pay.cod.CodSmsSendRequest;
import com.selritix.jollychic.pay.cod.CodSmsVerifyRequest;
import com.selritix.jollychic.pay.cod.PayCodRequest;
import com.selritix.jollychic.pay.credit.BindCreditCardRequest;
import com.selritix.jollychic.pay.credit.CreditPayInfoRequest;
import com.selritix.jollychic.pay.credit.FingerPrintRequest;
import com.selritix.jollychic.pay.request.payment.OrderPayStatusTask;
import com.selritix.jollychic.pay.request.payment.SendSms4PayTask;
import com.selritix.jollychic.pay.request.payment.SmsCodeTask;
import com.selritix.jollychic.pay.request.CreditCardPayResultRequest;
import com.selritix.jollychic.pay.request.PasswordCheckRequest;
import com.selritix.jollychic.pay.request.SetPasswordRequest;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;

public interface PaymentService {
    Repo<com.android.volley.d.a.a_2<String>> getPaymentList();

    /**
     * Looks up a payment by int type, while getPaymentByCode below selects by String code and
     * paymentIdPayment by long id.
     */
    Repo<com.android.volley.d.a.a_2<String>> getPaymentByType(int type);

    Repo<com.android.volley.d.a.a_2<String>> paymentIdPayment(long id);

    Repo<com.android.volley.d.a.a_2<String>> payCod(PayCodRequest.PayCodParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> sendCodSms(CodSmsSendRequest.CodSmsSendParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> verifyCodSms(CodSmsVerifyRequest.CodSmsVerifyParams paramsModel);

    /**
     * Uses the BindCreditCardRequest imported from the credit package; bindWalletCreditCard below
     * uses a type with the same simple name from the request package.
     */
    Repo<com.android.volley.d.a.a_2<String>> bindCreditCard(BindCreditCardRequest.BindCreditCardParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getCreditPayInfo(CreditPayInfoRequest.CreditPayInfoParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> submitFingerPrint(FingerPrintRequest.FingerPrintParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getPayStatus(PayStatusTask.PayStatusParam paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getOrderPaymentInfo(OrderPaymentInfoTask.OrderPaymentInfoParam paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> prepareJPSDK(PrepareJPSDKTask.PrepareJPSDKParam paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> validatePayment(PaymentValidateTask.PaymentValidateParam paramsModel);

    /**
     * This type is written fully qualified because the simple name BindCreditCardRequest is
     * already imported from the credit package, and two types with one simple name cannot both be
     * imported.
     */
    Repo<com.android.volley.d.a.a_2<String>> bindWalletCreditCard(com.selritix.jollychic.pay.request.BindCreditCardRequest.BindCreditCardParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getCreditCardPayResult(CreditCardPayResultRequest.CreditCardPayResultParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> setPayPassword(SetPasswordRequest.SetPasswordParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> checkPayPassword(PasswordCheckRequest.PasswordCheckParams paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getOrderPayStatus(OrderPayStatusTask.OrderPayStatusParam paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> sendSms4Pay(SendSms4PayTask.SendSms4PayParam paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getSmsCode(SmsCodeTask.SmsCodeParam paramsModel);

    /**
     * The same CreditCardPayParamModel type is passed to submitCreditCardPay, saveCreditCard and
     * updateCreditCard.
     */
    Repo<com.android.volley.d.a.a_2<String>> submitCreditCardPay(CreditCardPayParamModel paramModel);

    Repo<com.android.volley.d.a.a_2<String>> getInstallmentsInfo(GetInstallmentsInfoParamModel paramsModel);

    Repo<com.android.volley.d.a.a_2<String>> getPaymentByCode(String code);

    Repo<com.android.volley.d.a.a_2<String>> getCreditCardList();

    Repo<com.android.volley.d.a.a_2<String>> saveCreditCard(CreditCardPayParamModel paramModel);

    /**
     * Takes the card id as a String, while getCreditCardById takes a long, so callers convert
     * between the two forms.
     */
    Repo<com.android.volley.d.a.a_2<String>> deleteCreditCard(String creditCardId);

    Repo<com.android.volley.d.a.a_2<String>> getCreditCardById(long id);

    Repo<com.android.volley.d.a.a_2<String>> getDefaultPayment();

    Repo<com.android.volley.d.a.a_2<String>> updateCreditCard(CreditCardPayParamModel paramModel);

    /**
     * Receives the order codes in one String rather than as a collection.
     */
    Repo<com.android.volley.d.a.a_2<String>> verifyPayment(String orderCodeListStr);

    /**
     * Selects the default payment by long id, the same id type that paymentIdPayment takes.
     */
    Repo<com.android.volley.d.a.a_2<String>> setDefaultPayment(long paymentId);

    /**
     * Neither cancelPayment nor refreshPaymentStatus takes arguments, so any order or payment they
     * act on is not passed in through these calls.
     */
    Repo<com.android.volley.d.a.a_2<String>> cancelPayment();

    Repo<com.android.volley.d.a.a_2<String>> refreshPaymentStatus();
}
