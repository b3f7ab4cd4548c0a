/*
 * Server calls for the user's phone: binding a number with an SMS request, reading the bound
 * number, and fetching the list of country dialing codes. Each method posts to its endpoint
 * through a BaseApiCallback built with the activity and the dialog set on this object. It reports
 * to the listener under its own request code: the typed response, cast to Object, on success, and
 * the BaseResponse on a business error.
 */
package com.velsavik.pay.wallet.api;

import android.app.Activity;

/**
 * Class PhoneBindApi
 * Including bind phone / query phone number / query phone codes
 */
public class PhoneBindApi extends BaseApi {
    /**
     * Must stay above the constants because static initializers run in order; the codes become 48,
     * 49 and 50.
     */
    private static int nextCode = 48;

    //API Code for bind phone
    public static final int CODE_BIND_PHONE = nextCode++;

    //API Code for query phone number
    public static final int CODE_QUERY_PHONE = nextCode++;

    //API Code for query phone codes
    public static final int CODE_QUERY_PHONE_CODES = nextCode++;

    public PhoneBindApi(Activity activity) {
        super(activity);
    }

    /**
     * controller for binding the phone number
     */
    public void bindPhone(SmsRequest request) {
        new BaseApiCallback<BaseResponse>(activity, dialog) {
            @Override
            protected void onSuccess(BaseResponse response, int code) {
                // The Object cast routes to ObjectResponseListener.onResult, while the error
                // branch below reaches the plain ResponseListener method.
                notifyListener(CODE_BIND_PHONE, (Object) response);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_BIND_PHONE, response);
            }
        }.send("wallet/user/bindPhoneNo", request,
            BaseResponse.class);
    }

    /**
     * controller for query phone number
     */
    public void queryPhone() {
        // The request body is an empty BaseModel; the bound number comes back as a
        // PhoneNoResponse.
        new BaseApiCallback<PhoneNoResponse>(activity, dialog) {
            @Override
            protected void onSuccess(PhoneNoResponse response, int code) {
                notifyListener(CODE_QUERY_PHONE, (Object) response);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_QUERY_PHONE, response);
            }
        }.send("wallet/user/queryPhoneNo",
            new BaseModel(), PhoneNoResponse.class);
    }

    /**
     * phone code list query
     */
    public void queryPhoneCodes() {
        new BaseApiCallback<PhoneCodeListResponse>(activity, dialog) {
            @Override
            protected void onSuccess(PhoneCodeListResponse response, int code) {
                // The reply's Country entries are read through getPhoneCodes.
                notifyListener(CODE_QUERY_PHONE_CODES, (Object) response);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_QUERY_PHONE_CODES, response);
            }
        }.send("wallet/user/queryPhoneCodeList",
            new BaseModel(), PhoneCodeListResponse.class);
    }
}
