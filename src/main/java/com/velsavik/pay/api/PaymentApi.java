/*
 * Sends payment requests through TypedResponseHandler and passes the parsed responses on through
 * BaseApi's notify methods. queryBankcardList posts the caller's map and, on success, calls
 * notifyResult with codeBankcards. exchangeCurrency builds its own request map and uses the
 * caller's flag as the request code for each outcome.
 */
package com.velsavik.pay.api;

import android.content.Context;

import com.velsavik.pay.sdk.a.PayType;

import java.util.HashMap;
import java.util.Map;

public class PaymentApi extends BaseApi {

    private int codeInit = 0;
    private int codeBankcards = 1;
    private int codeError = 2;
    
    public PaymentApi(Context context) {
        super(context);
    }
    
    public void queryBankcardList(Map map) {
        new TypedResponseHandler<BankcardListResponse>(context) {
            
            @Override
            protected void onSuccess(BankcardListResponse response, int rc) {
                // Listeners get request code 1 with the whole BankcardListResponse, and
                // getBankcardList on it gives the cards.
                notifyResult(codeBankcards, response);
            }

            // An API error response here reaches no listener.
            @Override
            protected void onError(ApiResponse response) {
            }
        }.post("bankcard/queryBankcardList", map, BankcardListResponse.class);
    }

    public void exchangeCurrency(String amount, String currency, PayType payType
            , String bankCode, String id, final int flag) {
        Map map = new HashMap();
        map.put("amount", amount);
        map.put("currency", currency);
        // A null payType throws NullPointerException here, before any request is sent.
        map.put("payMethod", payType.payType);
        map.put("bankCode", bankCode);
        // dbcr and companyOrPersonal are fixed at "CC" and "C" for every call, and the other
        // values come from the arguments.
        map.put("dbcr", "CC");
        map.put("companyOrPersonal", "C");
        map.put("bankcardId", id);

        new TypedResponseHandler<ExchangeRateResponse>(context) {

            @Override
            protected void onSuccess(ExchangeRateResponse exchangeRateResponse, int rc) {
                notifyResult(flag, exchangeRateResponse);
            }

            @Override
            protected void onError(ApiResponse errorResponse) {
                // An API error goes to notifySuccess, so a typed listener's onSuccess may receive
                // an ApiResponse error rather than an ExchangeRateResponse, and it must check the
                // type.
                notifySuccess(flag,errorResponse);
            }

            @Override
            protected void onSystemError(Object errorCode, Object msg) {
                // A system error reaches onFailure with only the message, and the error code is
                // not passed on.
                notifyFailure(flag,msg);
            }
        }.post("exchangeRate/exchangeCurrency", map, ExchangeRateResponse.class);
    }
}
