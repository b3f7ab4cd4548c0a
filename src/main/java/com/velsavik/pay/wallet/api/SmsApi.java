/*
 * Server calls to send an SMS code and to validate one the user typed. Both post an SmsRequest
 * through BaseApiCallback and read the reply as RetryLockConfig. They report it to the listener
 * cast to Object on success and as a BaseResponse on a business error.
 */
package com.velsavik.pay.wallet.api;

import android.app.Activity;

/**
 * Class SmsApi
 * Including send & validate SMS code.
 */
public class SmsApi extends BaseApi {
    /**
     * Declared before the constants, so class initialization gives them 64 and 65.
     */
    private static int nextCode = 64;

    //API code for send sms
    public static final int CODE_SEND_SMS = nextCode++;

    //API code for validate sms
    public static final int CODE_VALIDATE_SMS = nextCode++;

    public SmsApi(Activity activity) {
        super(activity);
    }

    /**
     * send sms code controller
     */
    public void sendSms(SmsRequest request) {
        new BaseApiCallback<RetryLockConfig>(activity, dialog) {
            @Override
            protected void onSuccess(RetryLockConfig retryLockConfig, int code) {
                // The Object cast picks the overload that requires an ObjectResponseListener.
                notifyListener(CODE_SEND_SMS, (Object) retryLockConfig);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_SEND_SMS, response);
            }
        }.send("wallet/user/sendSms", request,
            RetryLockConfig.class);
    }

    /**
     * validate sms code controller
     */
    public void validateSmsCode(SmsRequest request) {
        new BaseApiCallback<RetryLockConfig>(activity, dialog) {
            @Override
            protected void onSuccess(RetryLockConfig retryLockConfig, int code) {
                // Same routing as sendSms, under the validation code.
                notifyListener(CODE_VALIDATE_SMS, (Object) retryLockConfig);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_VALIDATE_SMS, response);
            }
        }.send("wallet/user/validateSmsCode", request,
            RetryLockConfig.class);
    }
}
