/*
 * Card payment screen. It shows the order amount, less an active coupon, on the pay button, fills
 * a four-column grid with the cooperating banks, and posts the card from the card view to
 * trade/bankcardPayment with the number, CVV and date encrypted. initData calls findViews,
 * initPayInfo, bindListeners and loadBankList in that order, because each later step uses views or
 * data set by the earlier ones. The host activity must implement ResponseListener; it gets code 3
 * with a CardRequest when the reply holds a redirect URL, and code 0 with the reply otherwise.
 * During a request, showLoading blocks touches and the back key until hideLoading.
 */
package com.velsavik.pay.bankcard;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.adapter.GridAdapter;
import com.velsavik.pay.api.AesEncryptor;
import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.AmountFormatter;
import com.velsavik.pay.api.BankInfoListResponse;
import com.velsavik.pay.api.CardRequest;
import com.velsavik.pay.api.KeyboardVisibilityWatcher;
import com.velsavik.pay.api.MessageDialogs;
import com.velsavik.pay.api.PaymentResult;
import com.velsavik.pay.api.ResponseListener;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.api.StringUtils2;
import com.velsavik.pay.api.TypedResponseHandler;
import com.velsavik.pay.sdk.a.InitParam;
import com.velsavik.pay.sdk.a.JollyPayModel;
import com.velsavik.pay.ui.base.BaseFragment;
import com.velsavik.pay.ui.base.Web;
import com.velsavik.pay.widget.BankCardInfoChick;

import java.util.HashMap;
import java.util.Map;

public class MadaPayFragment extends BaseFragment implements View.OnClickListener {
    private Button payButton;
    private TextView agreeText;
    private RecyclerView bankList;
    private BankCardInfoChick cardInfoView;
    /**
     * Set in onAttach by casting the host; a host that is not a ResponseListener throws
     * ClassCastException there.
     */
    private ResponseListener callback;
    /**
     * Read once in initPayInfo; the coupon checks in submitPayment and the amounts in the failure
     * dialog use it.
     */
    private InitParam initParam;
    /**
     * Sent unchanged as returnUrl in every payment request.
     */
    private final String baseUrl = "http://checkout.example";
    private LinearLayout loadingLayout;
    private TextView redNoteText;
    private LinearLayout preferentialLayout;
    private View preferentialLine;
    private JollyPayModel payModel;
    private View interceptTouchView;
    /**
     * Created with the fragment and reused for every submit, so a name stored by an earlier submit
     * remains when the name field is later left empty.
     */
    private CardRequest bankCardData = new CardRequest();
    private RelativeLayout headLayout;
    private RelativeLayout titleLeftLayout;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (ResponseListener) context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.f_mada;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        findViews();
        initPayInfo();
        bindListeners();
        loadBankList();
    }

    private void findViews() {
        cardInfoView = (BankCardInfoChick) rootView.findViewById(R.id.act_mada_bcnc);
        bankList = (RecyclerView) rootView.findViewById(R.id.recyclerView);
        payButton = (Button) rootView.findViewById(R.id.mada_bank_card_pay_btn);
        preferentialLayout = (LinearLayout) rootView.findViewById(R.id.f_mada_preferential_layout);
        preferentialLine = rootView.findViewById(R.id.f_mada_preferential_line);
        redNoteText = (TextView) rootView.findViewById(R.id.f_mada_red_note);
        agreeText = (TextView) rootView.findViewById(R.id.f_mada_agree);
        interceptTouchView = rootView.findViewById(R.id.f_mada_intercept_touch);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.mada_bank_card_loading_btn);
        headLayout = (RelativeLayout) rootView.findViewById(R.id.f_mada_head);
        titleLeftLayout = (RelativeLayout) headLayout.findViewById(R.id.rlTitleLeft);
    }

    private void initPayInfo() {
        initParam = SdkConfig.getInstance().getPayModel().getInitParam();
        // The card view is told to hide its terms and to work in mada mode before any input.
        cardInfoView.setShowTerms(false);
        cardInfoView.setMadaType(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        bankList.setLayoutManager(gridLayoutManager);
        payModel = SdkConfig.getInstance().getPayModel();
        // amount starts as the full order amount and is replaced below only when a coupon applies.
        String amount = initParam.getOrderAmt();
        // The coupon counts only with status "1" and a context to format with; otherwise the
        // coupon row stays as laid out and the button shows the full amount.
        if (initParam.getCouponInfo() != null && getContext() != null && "1".equals(initParam.getCouponInfo().getStatus())) {
            preferentialLayout.setVisibility(View.VISIBLE);
            preferentialLine.setVisibility(View.VISIBLE);
            payModel = SdkConfig.getInstance().getPayModel();
            String text = "";
            // The first branch matches the coupon's currency and uses amount; the second matches
            // reduceCurrency and uses reduceAmount. When neither equals the order currency, the
            // note gets an empty text and amount stays the full order amount.
            if (initParam.getCouponInfo().getCurrency().equals(initParam.getOrderCurType())) {
                text = "-" + AmountFormatter.formatPayAmount(getContext(), initParam.getLanguage().toLowerCase(), initParam.getCouponInfo().getReduceCurrency(), StringUtils2.nullToEmpty(initParam.getCouponInfo().getAmount()), 1, "Y");
                amount = AmountFormatter.subtractAmounts(initParam.getOrderAmt(), initParam.getCouponInfo().getAmount());
            } else if (initParam.getCouponInfo().getReduceCurrency().equals(initParam.getOrderCurType())) {
                text = "-" + AmountFormatter.formatPayAmount(getContext(), initParam.getLanguage().toLowerCase(), initParam.getCouponInfo().getReduceCurrency(), StringUtils2.nullToEmpty(initParam.getCouponInfo().getReduceAmount()), 1, "Y");
                amount = AmountFormatter.subtractAmounts(initParam.getOrderAmt(), initParam.getCouponInfo().getReduceAmount());
            }

            redNoteText.setText(String.format(getContext().getResources().getString(R.string.jp_red_packet_note), text));
        }
        // Formatted in the order currency; showFailureDialog redoes this with the full order
        // amount when the coupon fails.
        payButton.setText(AmountFormatter.formatPayAmount(getContext(), initParam.getLanguage().toLowerCase(), initParam.getOrderCurType(), StringUtils2.nullToEmpty(amount), 0, "N"));
    }

    private void bindListeners() {
        agreeText.setOnClickListener(this);
        payButton.setOnClickListener(this);
        cardInfoView.setCallBack(new BankCardInfoChick.StatusCallback() {
            @Override
            public void onStatusChanged(int status) {
                // Only status 0 from the card view enables paying; every other status disables it.
                if (status == 0) {
                    payButton.setEnabled(true);
                } else {
                    payButton.setEnabled(false);
                }
            }
        });
        titleLeftLayout.setOnClickListener(this);
        KeyboardVisibilityWatcher.attach(getActivity(), new KeyboardVisibilityWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int height) {
            }

            @Override
            public void onKeyboardHidden(int height) {
                // Closing the keyboard makes the card view run its checks again.
                cardInfoView.revalidate();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == payButton) {
            submitPayment();
        } else if (v == agreeText) {
            Intent intent = new Intent(getContext(), Web.class);
            // A relative page path is passed in the URL extra for the Web activity.
            intent.putExtra("URL", "page/madaActivationGuide");
            getContext().startActivity(intent);
        } else if (v == titleLeftLayout) {
            finishActivity();
        }
    }

    /**
     * Posts an empty request without visible loading. Only a success changes the screen, by
     * filling the grid, so any failure leaves the grid empty.
     */
    private void loadBankList() {
        Map<String, String> map = new HashMap<>();
        TypedResponseHandler<BankInfoListResponse> handler = new TypedResponseHandler<BankInfoListResponse>(getContext()) {
            @Override
            protected void onSuccess(BankInfoListResponse responseData, int logintype) {
                BankInfoListResponse response = responseData;
                bankList.setAdapter(new GridAdapter(getActivity(), response.getBankInfoList()));
            }

            @Override
            protected void onError(ApiResponse response) {
            }

            @Override
            protected void onSystemError(Object response, Object content) {
            }
        };
        handler.postSilently("bank/getCooperationBankList", map, BankInfoListResponse.class);
    }

    /**
     * Every reply path except a session error hides the loading state again; after a session error
     * the screen stays blocked behind the dialog that finishes the activity.
     */
    private void submitPayment() {
        Map<String, Object> map = new HashMap<>();
        // tradeNo comes from SdkConfig's getAppSecret; the same value fills tradeNo in the
        // rewritten success reply below.
        map.put("tradeNo", SdkConfig.getInstance().getAppSecret());
        map.put("bankCode", "MADA");
        map.put("threeDSVerify", "Y");
        map.put("agreeBind", cardInfoView.getTermsStatus() ? "Y" : "N");
        // The card number passes through removeDashes before encryption; the CVV and date are
        // encrypted as read.
        map.put("bankCardNo", AesEncryptor.encrypt(StringUtils2.removeDashes(cardInfoView.getCardNo())));
        map.put("cvv", AesEncryptor.encrypt(cardInfoView.getCvv()));
        map.put("validDate", AesEncryptor.encrypt(cardInfoView.getEffectiveDate()));
        // realName is sent only when entered, and it is the only field of bankCardData set before
        // the reply arrives.
        if (!TextUtils.isEmpty(cardInfoView.getRealName())) {
            map.put("realName", AesEncryptor.encrypt(cardInfoView.getRealName()));
            bankCardData.setName(cardInfoView.getRealName());
        }
        map.put("dbcr", "CC");
        map.put("companyOrPersonal", "C");
        // orderAmt is the full order amount even with a coupon; the discount is sent only as
        // couponId and couponAmount.
        map.put("orderAmt", SdkConfig.getInstance().getPayModel().getInitParam().getOrderAmt());
        map.put("orderCurType", SdkConfig.getInstance().getPayModel().getInitParam().getOrderCurType());
        map.put("returnUrl", baseUrl);
        if (initParam.getCouponInfo() != null && "1".equals(initParam.getCouponInfo().getStatus())) {
            map.put("couponId", initParam.getCouponInfo().getCouponId());
            // couponAmount is always reduceAmount, whichever currency branch initPayInfo used for
            // the display.
            map.put("couponAmount", initParam.getCouponInfo().getReduceAmount());
        }
        // Called before the post, and it hides the button, so the button cannot be pressed a
        // second time.
        showLoading();

        TypedResponseHandler<PaymentResult> handler = new TypedResponseHandler<PaymentResult>(getContext()) {
            @Override
            protected void onSuccess(PaymentResult result, int loginType) {
                hideLoading();
                // Card fields are copied from the view unencrypted and as entered.
                bankCardData.setUrl(result.getRedirectUrl());
                bankCardData.setBankCardNo(cardInfoView.getCardNo());
                bankCardData.setDate(cardInfoView.getEffectiveDate());
                bankCardData.setCvv(cardInfoView.getCvv());
                bankCardData.setBindCard(false);
                // Without a redirect URL, the reply itself goes to the host with code 0.
                if (!TextUtils.isEmpty(result.getRedirectUrl())) {
                    bankCardData.setUrl(result.getRedirectUrl());
                    // 3 = continue with 3DS verification at the redirect URL
                    callback.onResponse(3, bankCardData);
                } else {
                    callback.onResponse(0, result);
                }
            }

            @Override
            protected void onSystemError(Object arg0, Object arg1) {
                // System errors always show the timed-out text, whatever their cause.
                MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_transaction_timed_out));
                hideLoading();
            }

            @Override
            protected void onError(ApiResponse response) {
                // Session codes are handled first; they leave the loading state on, because the
                // dialog shown for them finishes the activity.
                if (!handleSessionError(response.getCode())) {
                    hideLoading();
                    // This error code is reported back to the caller as a successful trade
                    if ("ECA000000046".equals(response.getCode())) {
                        response.setCode("00000000");
                        response.setMsg("Success");
                        response.setTradeStatus("S");
                        response.setTradeNo(SdkConfig.getInstance().getAppSecret());
                        response.setOrderNo(SdkConfig.getInstance().getPayModel().getInitParam().getOrderNo());
                        callback.onResponse(0, response);
                    } else if ("ECA000000396".equals(response.getCode()) || "ECA000100129".equals(response.getCode())) {
                        preferentialLine.setVisibility(View.GONE);
                        showFailureDialog();
                    } else {
                        // Other codes use the mapped text or the server's msg, and otherwise the
                        // general pay error text.
                        if (!MessageDialogs.handleErrorCode(getContext(), response.getCode(), response)) {
                            MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_pay_err));
                        }
                    }
                }

            }
        };
        handler.postWithVersion("2.2", "trade/bankcardPayment", map, PaymentResult.class);
    }

    /**
     * On OK, the coupon row goes, the button falls back to the full order amount and the shared
     * InitParam loses its coupon, so the next submit sends no couponId. The dialog cannot be
     * cancelled, so OK is the only way out. It is shown only while the activity is neither
     * finishing nor destroyed; the destroyed check runs only from API 17, where isDestroyed
     * exists.
     */
    private void showFailureDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.jp_appalertdialog);
        builder.setMessage(getContext().getResources().getString(R.string.jp_failure));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                preferentialLayout.setVisibility(View.GONE);
                payButton.setText(AmountFormatter.formatPayAmount(getContext(), initParam.getLanguage().toLowerCase(), initParam.getOrderCurType(), StringUtils2.nullToEmpty(initParam.getOrderAmt()), 0, "N"));
                SdkConfig.getInstance().getPayModel().getInitParam().setCouponInfo(null);
            }
        });

        if (!getActivity().isFinishing()) {
            if (Build.VERSION.SDK_INT >= 17) {
                if (!getActivity().isDestroyed()) {
                    builder.setCancelable(false);
                    builder.show();
                }
            } else {
                builder.setCancelable(false);
                builder.show();
            }
        }
    }

    private void showLoading() {
        // The root view must be focusable, including in touch mode, for its OnKeyListener to see
        // the back key.
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(keyListener);
        cardInfoView.clearAllFocus();
        loadingLayout.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.GONE);
        interceptTouchView.setVisibility(View.VISIBLE);
    }

    /**
     * keyListener stays attached but passes keys on once interceptTouchView is gone.
     */
    private void hideLoading() {
        loadingLayout.setVisibility(View.GONE);
        payButton.setVisibility(View.VISIBLE);
        interceptTouchView.setVisibility(View.GONE);
    }

    // Swallows the back key while a payment request is in progress
    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the down event of the back key is consumed, and only while the cover view is
            // visible, that is, between showLoading and hideLoading.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK
                    && interceptTouchView.getVisibility() == View.VISIBLE) {
                return true;
            }
            return false;
        }
    };

    /**
     * Returns true for the two session codes even when the dialog is not shown because the
     * activity is finishing or destroyed; the caller then skips its other handling. A null
     * activity, a null code or any other code returns false.
     */
    public boolean handleSessionError(String code) {
        if (getActivity() != null && code != null && ("ECA000000811".equals(code) || "ECA100000001".equals(code))) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.jp_appalertdialog);
            builder.setMessage(getContext().getResources().getString(R.string.jp_token_err));
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // No ResponseListener call is made on this path.
                    getActivity().finish();
                }
            });
            if (!getActivity().isFinishing()) {
                if (Build.VERSION.SDK_INT >= 17) {
                    if (!getActivity().isDestroyed()) {
                        builder.setCancelable(false);
                        builder.show();
                    }
                } else {
                    builder.setCancelable(false);
                    builder.show();
                }
            }
            return true;
        }
        return false;
    }
}
