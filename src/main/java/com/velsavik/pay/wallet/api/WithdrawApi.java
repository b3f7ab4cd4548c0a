/*
 * Server calls for withdrawals: applying for one, reading the withdrawal fee setup, and reading
 * the account balance with or without the dialog. Success results reach the listener through
 * PairResponseListener as a pair of the typed response and the request that was sent. Business
 * errors arrive as a BaseResponse through ResponseListener. applyWithdraw encrypts the code with
 * the AES key in WalletSession, so the init request must have stored that key first.
 */
package com.velsavik.pay.wallet.api;

import android.app.Activity;

import com.velsavik.pay.base.utils.AES;

/**
 * Class WithdrawApi
 * implements the withdraw business
 * Including apply withdraw / query withdraw base info / query account balance
 */
public class WithdrawApi extends BaseApi{
    /**
     * Kept above the constants, so class initialization gives them 32, 33 and 34.
     */
    private static int nextCode = 32;
    //API code for query base information
    public static final int CODE_WITHDRAW_BASE_INFO = nextCode++;

    //API Code for apply withdraw action
    public static final int CODE_APPLY_WITHDRAW = nextCode++;

    //API Code for query account balance
    public static final int CODE_QUERY_BALANCE = nextCode++;

    public WithdrawApi(Activity activity) {
        super(activity);
    }

    /**
     * apply withdraw API implementation
     */
    public void applyWithdraw(final WithdrawRequest2 request) {
        String aesKey = WalletSession.getInstance().getAesKey();
        // The caller's request is changed in place: its mCode is replaced by the encrypted value
        // before sending, and that same object is handed back on success.
        request.setMCode(AES.Encrypt(request.getmCode(), aesKey));
        // Built without the dialog and sent through sendWithoutDialog, unlike the other calls
        // here, which pass the dialog set on this object.
        new BaseApiCallback<BaseResponse>(activity) {

            @Override
            protected void onSuccess(BaseResponse response, int code) {
                // The three-argument overload casts the listener to PairResponseListener.
                notifyListener(CODE_APPLY_WITHDRAW, response, request);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_APPLY_WITHDRAW, response);
            }

            @Override
            protected void showNetworkError(Object extra, Object extra2) {
                super.showNetworkError(extra, extra2);
                // A bare null resolves to notifyListener(int, BaseResponse), so the listener
                // learns of the network failure with null data.
                notifyListener(CODE_APPLY_WITHDRAW, null);
            }
        }.sendWithoutDialog("wallet/withdraw/applyWithdraw",
            request, BaseResponse.class);
    }

    /**
     * query withdraw API implementation
     */
    public void queryWithdrawBaseInfo(final WithdrawRequest request) {
        new BaseApiCallback<WithdrawFeeConfig>(activity, dialog) {
            @Override
            protected void onSuccess(WithdrawFeeConfig response, int code) {
                // The original request is passed back as the second object alongside the fee
                // configuration.
                notifyListener(CODE_WITHDRAW_BASE_INFO, response, request);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_WITHDRAW_BASE_INFO, response);
            }
        }.send("wallet/withdraw/queryWithdrawBaseInfo",
            request, WithdrawFeeConfig.class);
    }

    /**
     * account balance query
     */
    public void queryBalance(final BaseModel request) {
        new BaseApiCallback<BalanceResponse>(activity, dialog) {
            @Override
            protected void onSuccess(BalanceResponse response, int code) {
                // Same pairing: the balance comes with the request that produced it.
                notifyListener(CODE_QUERY_BALANCE, response, request);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_QUERY_BALANCE, response);
            }
        }.send("wallet/user/queryBalance", request,
            BalanceResponse.class);
    }

    /**
     * account balance query without a progress dialog
     */
    public void queryBalanceSilently(final BaseModel request) {
        // Same endpoint and request code as queryBalance but without the dialog, so a listener
        // cannot tell the two replies apart by code.
        new BaseApiCallback<BalanceResponse>(activity) {
            @Override
            protected void onSuccess(BalanceResponse response, int code) {
                notifyListener(CODE_QUERY_BALANCE, response, request);
            }

            @Override
            protected void onBusinessError(BaseResponse response) {
                super.onBusinessError(response);
                notifyListener(CODE_QUERY_BALANCE, response);
            }
        }.sendWithoutDialog("wallet/user/queryBalance", request,
            BalanceResponse.class);
    }
}
