/*
 * Server calls for the user's payment code: setting a new one, validating an entered one, and
 * reading whether one is set or locked. Codes are encrypted with the AES key held in
 * WalletSession, so the init request must have stored that key first. Each call posts to its
 * endpoint through a BaseApiCallback and reports to the listener under its own request code,
 * passing the typed response on success and the BaseResponse on a business error.
 */
package com.velsavik.pay.wallet.api;

import android.app.Activity;

import com.velsavik.pay.base.utils.AES;

import java.util.HashMap;
import java.util.Map;

/**
 * Class PaymentCodeApi
 * Including set payment code / validate payment code / check payment code
 */
public class PaymentCodeApi extends BaseApi {
    /**
     * Static initializers run in textual order, so this counter must stay above the constants;
     * they receive 64, 65 and 66.
     */
    private static int nextCode = 64;

    //API code for set payment code
    public static final int CODE_SET_PAYMENT_CODE = nextCode++;

    //API code for payment code validation
    public static final int CODE_VALIDATE_PAYMENT_CODE = nextCode++;

    //API code for check payment code
    public static final int CODE_CHECK_PAYMENT_CODE = nextCode++;

    public PaymentCodeApi(Activity activity) {
        super(activity);
    }

    /**
     * controller to set the payment code, sent AES encrypted
     */
    public void setPaymentCode(String code) {
        Map<String, Object> request = new HashMap<>();
        String aesKey = WalletSession.getInstance().getAesKey();
        // Only the encryption of the code under the session key goes into the request map, not the
        // plain code.
        request.put("newCode", AES.Encrypt(code, aesKey));
        new BaseApiCallback<BaseResponse>(activity, dialog) {
            @Override
            protected void onSuccess(BaseResponse response, int code) {
                // The Object cast selects the notifyListener overload that casts the listener to
                // ObjectResponseListener, so callers must implement that interface.
                notifyListener(CODE_SET_PAYMENT_CODE, (Object) response);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                // With no cast this resolves to the BaseResponse overload, which calls the plain
                // ResponseListener method.
                notifyListener(CODE_SET_PAYMENT_CODE, response);
            }
        }.send("wallet/user/setUserPaymentCode", request,
            BaseResponse.class);
    }

    /**
     * controller to validate payment code
     */
    public void validatePaymentCode(String code) {
        Map<String, Object> request = new HashMap<>();
        String aesKey = WalletSession.getInstance().getAesKey();
        request.put("password", AES.Encrypt(code, aesKey));
        new BaseApiCallback<BaseResponse>(activity, dialog) {
            @Override
            protected void onSuccess(BaseResponse response, int code) {
                notifyListener(CODE_VALIDATE_PAYMENT_CODE, (Object) response);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_VALIDATE_PAYMENT_CODE, response);
            }

            @Override
            protected void showNetworkError(Object extra, Object extra2) {
                super.showNetworkError(extra, extra2);
                // A bare null matches the most specific overload, notifyListener(int,
                // BaseResponse), so the listener gets onResult with null data after a network
                // failure.
                notifyListener(CODE_VALIDATE_PAYMENT_CODE, null);
            }
        }.send("wallet/user/validateUserPaymentCode", request,
            BaseResponse.class);
    }

    /**
     * controller to check the payment code status
     */
    public void checkPaymentCode() {
        // Sends an empty BaseModel as the body; the reply is mapped into PaymentCodeStatus, whose
        // flags are set from "Y" and "N" strings.
        new BaseApiCallback<PaymentCodeStatus>(activity, dialog) {
            @Override
            protected void onSuccess(PaymentCodeStatus response, int code) {
                notifyListener(CODE_CHECK_PAYMENT_CODE, (Object) response);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_CHECK_PAYMENT_CODE, response);
            }
        }.send("wallet/user/checkUserPaymentCode", new BaseModel(),
            PaymentCodeStatus.class);
    }

}
