/*
 * Builds the network requests for the payment endpoints listed in UrlConstants: each method turns
 * one caller-supplied parameter object or value into a parameter map and returns the request built
 * from it. Most methods call toParamsMap and then buildFormRequest with the same URL constant,
 * while endpoints without parameters go through buildSimpleRequest. The class keeps no fields, so
 * calls do not depend on each other or on any order. A few methods add optional keys after the
 * base map is built, attach Countly device and advertising IDs, or pass a longer
 * DefaultRetryPolicy to the request. cancelCreditCardPay also encrypts the card with the Adyen
 * public key before any parameters are assembled.
 */
package com.selritix.jollychic.data.api.request;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.android.volley.d.a.a_2;
import com.selritix.android.libs.common.util.EncodingUtils;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.ga.ToolsGA;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.adyencse.pojo.Card;
import com.selritix.jollychic.data.config.UrlConstants;
import com.selritix.jollychic.data.api.client.RequestBuilder;
import com.selritix.jollychic.data.api.client.request.base.BaseApiRequest;
import com.selritix.jollychic.data.api.PayRequestApi;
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
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.model.PrepareJPSDKRequestModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayEditParamsModel;
import com.selritix.jollychic.ui.pay.credit.model.params.CreditCardPayParamModel;
import com.selritix.jollychic.ui.pay.credit.model.params.GetInstallmentsInfoParamModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import ly.count.android.sdk.CountlyDeviceTracker;

import java.util.Date;
import java.util.HashMap;

/**
 * Implements PayRequestApi, so the pay tasks and request classes get their requests through these
 * overrides; the helpers used below come from BaseApiRequest.
 */
public class PaymentApi extends BaseApiRequest implements PayRequestApi {

    /**
     * Holds no state of its own; the builder goes straight to BaseApiRequest, whose helpers every
     * method below relies on.
     */
    public PaymentApi(@NonNull RequestBuilder builder) {
        super(builder);
    }

    @Override
    public a_2<String> verifyPassword(String password) {
        // The same URL constant goes to both toParamsMap and buildFormRequest, so an endpoint
        // change has to touch both calls.
        HashMap<String, Object> map = toParamsMap(UrlConstants.VERIFY_PASSWORD,
                toStringArray("password"),
                toObjectArray(password)
        );

        return buildFormRequest(UrlConstants.VERIFY_PASSWORD, map);
    }

    @Override
    public a_2<String> fetch(CodSmsSendRequest.CodSmsSendParams params) {
        // The key list and the value list are written in matching order and must stay the same
        // length; adding a field means adding to both.
        HashMap<String, Object> map = toParamsMap(UrlConstants.COD_SMS_SEND,
                toStringArray("orderId", "telNum", "validType", "useBalance"),
                toObjectArray(params.getSceneType(), params.getPhone(), params.getRetryCount(), params.getTicket())
        );

        return buildFormRequest(UrlConstants.COD_SMS_SEND, map);
    }

    @Override
    public a_2<String> fetch(CodSmsVerifyRequest.CodSmsVerifyParams params) {
        // Six keys are filled from six getters on the verify params, in the order written here.
        HashMap<String, Object> map = toParamsMap(UrlConstants.COD_SMS_VERIFY,
                toStringArray("orderId", "verifyCode", "useBalance", "telNum", "telNumPrefix", "countryCode"),
                toObjectArray(params.getSceneType(), params.getPhone(), params.getRetryCount(),
                        params.getCode(), params.getTicket(), params.getToken())
        );

        // The map is handed to GoodsHelper.addAnalyticsIds after the base keys are set and before
        // the request is built, so any entries it puts in the map go out with this request.
        GoodsHelper.addAnalyticsIds(map);
        return buildFormRequest(UrlConstants.COD_SMS_VERIFY, map);
    }

    @Override
    public a_2<String> queryOrderInfo(int orderId) {
        HashMap<String, Object> map = toParamsMap(UrlConstants.QUERY_ORDER_INFO,
                toStringArray("orderId"),
                toObjectArray(orderId)
        );

        return buildFormRequest(UrlConstants.QUERY_ORDER_INFO, map);
    }

    @Override
    public a_2<String> createRequest(OrderPaymentInfoTask.OrderPaymentInfoParam param) {
        // Device and advertising IDs are read from the Countly tracker on every call rather than
        // cached, using the application context from ToolApp.
        String deviceId = CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false);
        String adId = CountlyDeviceTracker.getInstance().getAdvertisingId(ToolApp.getAppContext());

        // The two Countly values go out as advertisingId and deviceId next to the order fields.
        HashMap<String, Object> map = toParamsMap(UrlConstants.ORDER_PAYMENT_INFO,
                toStringArray("orderId", "cashDeskType", "advertisingId", "deviceId"),
                toObjectArray(param.getOrderId(), param.getPayStatus(), adId, deviceId)
        );

        return buildFormRequest(UrlConstants.ORDER_PAYMENT_INFO, map);
    }

    @Override
    public a_2<String> getPayById(long orderId) {
        // Builds the map inline; the long orderId is the only parameter.
        return buildFormRequest(UrlConstants.GET_PAY_BY_ID, toParamsMap(UrlConstants.GET_PAY_BY_ID,
                toStringArray("orderId"),
                toObjectArray(orderId))
        );
    }

    @Override
    public a_2<String> getInstallmentsInfo(GetInstallmentsInfoParamModel params) {
        // Sends the order id together with the card number that the installment options are
        // requested for.
        HashMap<String, Object> map = toParamsMap(UrlConstants.GET_INSTALLMENTS_INFO,
                toStringArray("orderId", "cardNumber"),
                toObjectArray(params.getOrderId(), params.getCardNumber())
        );

        return buildFormRequest(UrlConstants.GET_INSTALLMENTS_INFO, map);
    }

    @Override
    public a_2<String> submitCreditCardPay(CreditCardPayParamModel payParamModel) {
        // Card fields are read from the edit model and payment fields from the payment info model;
        // both getters are chained without null checks, so both models must be set. When no
        // installment option model is selected the installment value is the string "1".
        HashMap<String, Object> map = toParamsMap(UrlConstants.SUBMIT_CREDIT_CARD_PAY,
                toStringArray("cardNumber", "cardExpirationMonth", "cardExpirationYear", "cvv2", "name",
                        "payId", "payCode", "orderId", "fromInstallment", "useBalance", "installment", "payCurrency"),
                toObjectArray(payParamModel.getEditParams().getCardNumber(), payParamModel.getEditParams().getCardValidMouth(),
                        payParamModel.getEditParams().getCardValidYear(), payParamModel.getEditParams().getCvv2(),
                        payParamModel.getEditParams().getCardHolderName(), payParamModel.getPaymentInfo().getPayId(),
                        payParamModel.getPaymentInfo().getPayCode(), payParamModel.getOrderId(),
                        payParamModel.getPaymentInfo().getIsTRYInstallment(), payParamModel.getPaymentInfo().getUseBalance(),
                        payParamModel.getInstalmentOptionModel() == null ? "1" : payParamModel.getInstalmentOptionModel().getInstallmentNumber(),
                        payParamModel.getPayCurrency())
        );

        return buildFormRequest(UrlConstants.SUBMIT_CREDIT_CARD_PAY, map);
    }

    @Override
    public a_2<String> queryTransaction(String transactionNo) {
        // Only one parameter, sent under the key transNumber.
        HashMap<String, Object> map = toParamsMap(UrlConstants.QUERY_TRANSACTION,
                toStringArray("transNumber"),
                toObjectArray(transactionNo)
        );

        return buildFormRequest(UrlConstants.QUERY_TRANSACTION, map);
    }

    @Override
    public a_2<String> getPayStatusById(long orderId) {
        // Same single-key form as getPayById but sent to PAY_STATUS_BY_ID.
        HashMap<String, Object> map = toParamsMap(UrlConstants.PAY_STATUS_BY_ID,
                toStringArray("orderId"),
                toObjectArray(orderId)
        );
        return buildFormRequest(UrlConstants.PAY_STATUS_BY_ID, map);
    }

    @Override
    public a_2<String> getCreditCardPayStatus(CreditCardPayParamModel payParamModel) {
        // Sends the same card and payment fields as submitCreditCardPay, in the same order, except
        // that useBalance and installment are left out; payCurrency is still included.
        HashMap<String, Object> map = toParamsMap(UrlConstants.CREDIT_CARD_PAY_STATUS,
                toStringArray("cardNumber", "cardExpirationMonth", "cardExpirationYear", "cvv2", "name",
                        "payId", "payCode", "orderId", "fromInstallment", "payCurrency"),
                toObjectArray(payParamModel.getEditParams().getCardNumber(), payParamModel.getEditParams().getCardValidMouth(),
                        payParamModel.getEditParams().getCardValidYear(), payParamModel.getEditParams().getCvv2(),
                        payParamModel.getEditParams().getCardHolderName(), payParamModel.getPaymentInfo().getPayId(),
                        payParamModel.getPaymentInfo().getPayCode(), payParamModel.getOrderId(),
                        payParamModel.getPaymentInfo().getIsTRYInstallment(),
                        payParamModel.getPayCurrency())
        );
        return buildFormRequest(UrlConstants.CREDIT_CARD_PAY_STATUS, map);
    }

    @Override
    public a_2<String> fetch(BindCreditCardRequest.BindCreditCardParams params) {
        // The edit model supplies all four card fields, so it must be non-null.
        CreditCardPayEditParamsModel paramsModel = params.getEditParams();
        HashMap<String, Object> map = toParamsMap(UrlConstants.CONFIRM_AUTH_CARD,
                toStringArray("cardNumber", "cardExpirationMonth", "cardExpirationYear", "cvv2"),
                toObjectArray(paramsModel.getCardNumber(), paramsModel.getCardValidMouth(),
                        paramsModel.getCardValidYear(), paramsModel.getCvv2())
        );

        // The password key is added only when the pay token has text, so an empty or null token
        // leaves it out of the map altogether.
        if(!TextUtils.isEmpty(params.getPayToken())) {
            map.put("password", params.getPayToken());
        }

        // The optional password has to be in the map before buildFormRequest is called, which is
        // why the request is built only after the check above.
        a_2<String> request = buildFormRequest(UrlConstants.CONFIRM_AUTH_CARD, map);
        // DefaultRetryPolicy is built with an initial timeout of 20 * 1000 = 20000 ms, one retry
        // and a backoff multiplier of 1, and is passed to the request before it is returned.
        request.a(new com.android.volley.e.DefaultRetryPolicy(20 * 1000, 1, 1));
        return request;
    }

    @Override
    public a_2<String> getPayList() {
        // The pay list endpoint takes no parameters, so only the URL is needed.
        return buildSimpleRequest(UrlConstants.PAY_LIST);
    }

    @Override
    public a_2<String> createRequest(SetPasswordRequest.SetPasswordParams params) {
        // The password key is always sent; the keys that follow depend on whether a confirm
        // password was given.
        HashMap<String, Object> map = toParamsMap(UrlConstants.CHANGE_PASSWORD,
                toStringArray("password"),
                toObjectArray(params.getPassword())
        );

        // With no confirm password the call takes the verification-code path and sends validCode
        // and useType from the token and mode.
        if(TextUtils.isEmpty(params.getConfirmPassword())) {
            map.put("validCode", params.getToken());
            map.put("useType", params.getMode());

        } else {
            // When a confirm password is present it is sent as oldPassword, and validCode and
            // useType are left out.
            map.put("oldPassword", params.getConfirmPassword());
        }

        return buildFormRequest(UrlConstants.CHANGE_PASSWORD, map);
    }

    @Override
    public a_2<String> setPaymentPassword(String password) {
        // Sends the new payment password as its only parameter.
        HashMap<String, Object> map = toParamsMap(UrlConstants.SET_PAYMENT_PASSWORD,
                toStringArray("password"),
                toObjectArray(password)
        );

        return buildFormRequest(UrlConstants.SET_PAYMENT_PASSWORD, map);
    }

    @Override
    public a_2<String> getPayMethods() {
        // Parameterless request, like getPayList and getPayConfig.
        return buildSimpleRequest(UrlConstants.PAY_METHODS);
    }

    @Override
    public a_2<String> cancelPayById(long orderId) {
        // The long argument is the only value sent to CANCEL_PAY_BY_ID.
        HashMap<String, Object> map = toParamsMap(UrlConstants.CANCEL_PAY_BY_ID,
                toStringArray("authCardId"),
                toObjectArray(orderId)
        );

        return buildFormRequest(UrlConstants.CANCEL_PAY_BY_ID, map);
    }

    @Override
    public a_2<String> requestSms(SendSms4PayTask.SendSms4PayParam params) {
        // The value from getSmsCount is sent under the key useType.
        HashMap<String, Object> map = toParamsMap(UrlConstants.SEND_SMS_4_PAY,
                toStringArray("useType"),
                toObjectArray(params.getSmsCount())
        );

        return buildFormRequest(UrlConstants.SEND_SMS_4_PAY, map);
    }

    @Override
    public a_2<String> requestSmsCode(SmsCodeTask.SmsCodeParam param) {
        // Two keys sent in the order validCode then useType.
        HashMap<String, Object> map = toParamsMap(UrlConstants.SMS_CODE,
                toStringArray("validCode", "useType"),
                toObjectArray(param.getPhone(), param.getType())
        );

        return buildFormRequest(UrlConstants.SMS_CODE, map);
    }

    @Override
    public a_2<String> createRequest(com.selritix.jollychic.pay.request.BindCreditCardRequest.BindCreditCardParams params) {
        // Builds the card-binding request from the pay.request variant of BindCreditCardParams,
        // which is separate from the pay.credit one handled by the fetch overload above.
        HashMap<String, Object> map = toParamsMap(UrlConstants.BIND_CREDIT_CARD,
                toStringArray("orderId", "validCode", "authCardId"),
                toObjectArray(params.getCardId(), params.getVerifyCode(), params.getTimestamp())
        );

        return buildFormRequest(UrlConstants.BIND_CREDIT_CARD, map);
    }

    @Override
    public a_2<String> createRequest(PaymentValidateTask.PaymentValidateParam param) {
        // Two values taken straight from the validate task's param.
        HashMap<String, Object> map = toParamsMap(UrlConstants.PAYMENT_VALIDATE,
                toStringArray("orderId", "authCardId"),
                toObjectArray(param.getOrderId(), param.getPayId())
        );

        return buildFormRequest(UrlConstants.PAYMENT_VALIDATE, map);
    }

    @Override
    public a_2<String> createRequest(CreditCardPayResultRequest.CreditCardPayResultParams params) {
        // The payment model supplies three of the six values, so it must be non-null; the other
        // three come from the params object.
        HashMap<String, Object> map = toParamsMap(UrlConstants.CREDIT_CARD_PAY_RESULT,
                toStringArray("authCardId", "password", "useBalance", "payCurrency", "payId", "orderId"),
                toObjectArray(params.getPaymentModel().getAuthCardId(), params.getPaymentToken(),
                        params.getPaymentModel().getUseBalance(), params.getCardNo(),
                        params.getPaymentModel().getPayId(), params.getOrderId())
        );

        return buildFormRequest(UrlConstants.CREDIT_CARD_PAY_RESULT, map);
    }

    @Override
    public a_2<String> getPayConfig() {
        return buildSimpleRequest(UrlConstants.PAY_CONFIG);
    }

    @Override
    public a_2<String> cancelCreditCardPay(CreditCardPayParamModel payParamModel) {
        Card card;
        // The key is read once and used both for encryption and for the label on the failure
        // event.
        String adyenPublicKey = PaymentUtils.getAdyenPublicKey();
        String encryptedCard;
        // on encryption failure an empty card value is sent and the failure is reported
        try {
            // An empty holder name is replaced by "not provided". The expiry year gets "20" in
            // front, so the edit model is expected to hold a two-digit year that becomes a
            // four-digit one. The generation time is the moment of this call.
            card = new Card.Builder()
                    .setHolderName(TextUtils.isEmpty(payParamModel.getEditParams().getCardHolderName()) ? "not provided" : payParamModel.getEditParams().getCardHolderName())
                    .setCvc(payParamModel.getEditParams().getCvv2())
                    .setExpiryMonth(payParamModel.getEditParams().getCardValidMouth())
                    .setExpiryYear("20" + payParamModel.getEditParams().getCardValidYear())
                    .setGenerationTime(new Date())
                    .setNumber(payParamModel.getEditParams().getCardNumber()).build();

            // serialize encrypts the built card with the Adyen public key; any exception from
            // building or serializing lands in the catch below.
            encryptedCard = card.serialize(adyenPublicKey);
        } catch (Exception e) {
            encryptedCard = "";
            // The event label is "0" when the public key is empty and "1" otherwise, which tells a
            // missing key apart from other encryption failures. The current user id is attached.
            ToolsGA.sendEvent("Test", "adyen_encrypt_failed_result", "userId:" + UserSecurityManager.getInstance().getUserId() + ", " + "label:" + (TextUtils.isEmpty(adyenPublicKey) ? "0" : "1"));
        }

        // Both the encrypted value and the empty fallback pass through EncodingUtils.urlEncode
        // before they go into the map.
        encryptedCard = EncodingUtils.urlEncode(encryptedCard);

        PaymentModel paymentModel = payParamModel.getPaymentInfo();
        CreditCardPayEditParamsModel creditCardPayEditParamsModel = payParamModel.getEditParams();
        // Only the encrypted blob, the first six and last four digits, and payment fields are sent
        // here; the full number and CVV are not sent as their own keys. The accept header is a
        // fixed string, and the user agent comes from the param model.
        HashMap<String, Object> map = toParamsMap(UrlConstants.CANCEL_CREDIT_CARD_PAY,
                toStringArray("payId", "payCode", "orderId", "useBalance",
                        "payCurrency", "encryptedCard", "userAgent", "acceptHeader", "cardBin", "cardTail"),
                toObjectArray(payParamModel.getPayId(), payParamModel.getPayCode(), payParamModel.getOrderId(),
                        paymentModel.getUseBalance(), payParamModel.getPayCurrency(), encryptedCard,
                        payParamModel.getUserAgent(), "text/html,application/xhtml+xml,application/xml;q=0.9,image/webp,*/*;q=0.8",
                        creditCardPayEditParamsModel.getCardFront6Content(), creditCardPayEditParamsModel.getCardLast4Content())
        );

        a_2<String> request = buildFormRequest(UrlConstants.CANCEL_CREDIT_CARD_PAY, map);
        // Same 20000 ms, one-retry policy as the card-binding request.
        request.a(new com.android.volley.e.DefaultRetryPolicy(20 * 1000, 1, 1));
        return request;
    }

    @Override
    public a_2<String> fetch(FingerPrintRequest.FingerPrintParams params) {
        // Sends the bind type under the key orderType.
        HashMap<String, Object> map = toParamsMap(UrlConstants.FINGER_PRINT,
                toStringArray("orderId", "orderType"),
                toObjectArray(params.getOrderId(), params.getBindType())
        );

        return buildFormRequest(UrlConstants.FINGER_PRINT, map);
    }

    @Override
    public a_2<String> fetch(PayCodRequest.PayCodParams params) {
        // Reads fresh Countly IDs the same way as the order payment info request.
        String deviceId = CountlyDeviceTracker.getInstance().getDeviceId(ToolApp.getAppContext(), false);
        String adId = CountlyDeviceTracker.getInstance().getAdvertisingId(ToolApp.getAppContext());

        HashMap<String, Object> map = toParamsMap(UrlConstants.PAY_COD,
                toStringArray("opType", "orderId", "useBalance", "advertisingId", "deviceId"),
                toObjectArray(params.getStatus(), params.getOrderId(), params.getType(), adId, deviceId)
        );

        return buildFormRequest(UrlConstants.PAY_COD, map);
    }

    @Override
    public a_2<String> fetch(CreditPayInfoRequest.CreditPayInfoParams params) {
        String cardNumber = params.getEditParams().getCardNumber();
        // The card number must be non-null and at least six characters long, or substring throws.
        // For a 16-digit number the bin is characters 0 to 5.
        String cardBin = cardNumber.substring(0, 6);
        // The tail is the last four characters; for a 16-digit number that is indices 12 to 15.
        String cardTail = cardNumber.substring(cardNumber.length() - 4, cardNumber.length());
        HashMap<String, Object> map = toParamsMap(UrlConstants.CREDIT_PAY_INFO,
                toStringArray("cardBin", "cardTail", "payId", "orderId"),
                toObjectArray(cardBin, cardTail, params.getPayType(), params.getOrderId())
        );

        return buildFormRequest(UrlConstants.CREDIT_PAY_INFO, map);
    }

    @Override
    public a_2<String> requestStatus(OrderPayStatusTask.OrderPayStatusParam param) {
        // Single-key status request for the order.
        HashMap<String, Object> map = toParamsMap(UrlConstants.ORDER_PAY_STATUS,
                toStringArray("orderId"),
                toObjectArray(param.getOrderId())
        );

        return buildFormRequest(UrlConstants.ORDER_PAY_STATUS, map);
    }

    @Override
    public a_2<String> createRequest(PrepareJPSDKTask.PrepareJPSDKParam params) {
        // The request model supplies every value, so it must be non-null.
        PrepareJPSDKRequestModel model = params.getRequest();
        HashMap<String, Object> map = toParamsMap(UrlConstants.PREPARE_JPSDK,
                toStringArray("orderId", "jollyPayCode", "orderSource", "couponId"),
                toObjectArray(model.getOrderId(), model.getJollyPayCode(), model.getOrderSource(), model.getCouponId())
        );

        // A bankcard id of 0 means none was chosen, and the key is left out. Any other value is
        // sent as a string, so 123 becomes "123".
        if (model.getBankcardId() != 0) {
            map.put("bankcardId", model.getBankcardId() + "");
        }
        // When the model has no pay currency, the current currency from ExchangeRateManager is
        // used, so the key is always present.
        map.put("payCurrency", TextUtils.isEmpty(model.getPayCurrency()) ?
                ExchangeRateManager.getInstance().getCurrentCurrency() : model.getPayCurrency());

        return buildFormRequest(UrlConstants.PREPARE_JPSDK, map);
    }

    @Override
    public a_2<String> createRequest(PayStatusTask.PayStatusParam params) {
        // The order id from the params is sent under the key orderNo.
        HashMap<String, Object> map = toParamsMap(UrlConstants.PAY_STATUS,
                toStringArray("orderNo"),
                toObjectArray(params.getOrderId())
        );

        return buildFormRequest(UrlConstants.PAY_STATUS, map);
    }

    @Override
    public a_2<String> createRequest(PasswordCheckRequest.PasswordCheckParams params) {
        // Two values sent under password and passwordType.
        HashMap<String, Object> map = toParamsMap(UrlConstants.PASSWORD_CHECK,
                toStringArray("password", "passwordType"),
                toObjectArray(params.getCardNo(), params.getType())
        );

        return buildFormRequest(UrlConstants.PASSWORD_CHECK, map);
    }

    @Override
    public a_2<String> getPayAgreement() {
        // Parameterless request for the payment agreement.
        return buildSimpleRequest(UrlConstants.PAY_AGREEMENT);
    }

    @Override
    public a_2<String> getPayNotice() {
        // Parameterless request for the payment notice.
        return buildSimpleRequest(UrlConstants.PAY_NOTICE);
    }
}
