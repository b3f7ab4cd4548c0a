/*
 * Wallet requests for withdrawal bank cards: adding one and listing them. Each call builds a
 * BaseApiCallback that posts to a wallet/bankCard endpoint. Both success and business errors are
 * reported through notifyListener under the call's fixed request code, so a listener tells them
 * apart by the object it receives.
 */
package com.velsavik.pay.wallet.api;

import android.app.Activity;

import com.velsavik.pay.base.utils.AES;

public class BankCardPresenter extends BaseApi {

    /**
     * Static fields initialize in textual order, so bankCardListRequestCode is 80 and
     * addBankCardRequestCode is 81.
     */
    private static int requestCodeSeed = 80;
    public static final int bankCardListRequestCode = requestCodeSeed++;
    public static final int addBankCardRequestCode = requestCodeSeed++;

    public BankCardPresenter(Activity activity) {
        super(activity);
    }

    /**
     * Encrypts holder name, IBAN and SWIFT code in place on the caller's bean with the session AES
     * key before sending, so the bean afterwards holds ciphertext and sending it again would
     * encrypt it twice.
     */
    public void addBankCard(BankAccountInfo bean) {
        String key = WalletSession.getInstance().getAesKey();

        bean.setHolderName(AES.Encrypt(bean.getHolderName(), key));
        bean.setIbanNumber(AES.Encrypt(bean.getIbanNumber(), key));
        bean.setSwiftCode(AES.Encrypt(bean.getSwiftCode(), key));

        BaseApiCallback apiCallback = new BaseApiCallback(activity, dialog) {
            @Override
            protected void onSuccess(BaseResponse baseResponse, int statusCode) {
                notifyListener(addBankCardRequestCode, (Object) baseResponse);

            }

            @Override
            protected void onBusinessError(BaseResponse bs) {
                super.onBusinessError(bs);
                notifyListener(addBankCardRequestCode, bs);
            }
        };
        apiCallback.send("wallet/bankCard/addWithdrawBankcard", bean, BaseResponse.class);

    }

    public void queryBankCards() {
        BaseApiCallback<BankCardListResponse> apiCallback = new BaseApiCallback<BankCardListResponse>(activity, dialog) {
            @Override
            protected void onSuccess(BankCardListResponse baseResponse, int statusCode) {
                notifyListener(bankCardListRequestCode, (Object) baseResponse);

            }

            @Override
            protected void onBusinessError(BaseResponse bs) {
                super.onBusinessError(bs);
                notifyListener(bankCardListRequestCode, bs);
            }
        };
        apiCallback.send("wallet/bankCard/queryWithdrawBankcardList", new BaseModel(), BankCardListResponse.class);

    }


}
