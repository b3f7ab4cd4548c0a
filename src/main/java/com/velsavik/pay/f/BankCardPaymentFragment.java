/*
 * Collects card details, encrypts the sensitive fields and submits a bank card payment for the
 * order held in the shared InitParam. The outcome reaches the host activity through
 * ResponseListener codes: 0 for a result, 1 for a missing pay code, 3 for a redirect. A submit
 * puts up a locking overlay, and the response leads to a redirect handoff, to onPaySucceeded, to a
 * polling loop on order/paymentStatus, or to an error dialog that clears the overlay. When the
 * user agreed to bind the card, success goes through a pay-code check and then a card-bind
 * request. initData builds every view reference, so it must run before any click or callback.
 */
package com.velsavik.pay.f;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.AesEncryptor;
import com.velsavik.pay.api.AmountFormatter;
import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.CardNumberUtils;
import com.velsavik.pay.api.CardRequest;
import com.velsavik.pay.api.KeyboardVisibilityWatcher;
import com.velsavik.pay.api.MessageDialogs;
import com.velsavik.pay.api.PayCodeStatusResponse;
import com.velsavik.pay.api.PaymentResult;
import com.velsavik.pay.api.ResponseListener;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.api.StringUtils2;
import com.velsavik.pay.api.TradeStatusResponse;
import com.velsavik.pay.api.TypedResponseHandler;
import com.velsavik.pay.ui.base.BaseFragment;
import com.velsavik.pay.sdk.a.InitParam;
import com.velsavik.pay.sdk.a.JollyPayModel;
import com.velsavik.pay.widget.BankCardInfoChick;

import java.util.HashMap;
import java.util.Map;

/**
 * Bank card payment fragment. Displays card input UI, submits the bankcardPayment
 * request, and handles 3DS redirect, direct success, pending, and error outcomes.
 */
public class BankCardPaymentFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bank card payment screen. It collects the card details, submits trade/bankcardPayment and
     * routes the outcome to the host activity through payCallback. The outcome is either a 3DS
     * redirect, a success (with an optional card bind), a pending result polled by status, or an
     * error dialog.
     */
    private BankCardInfoChick bankCardInfoView;
    private Button payButton;
    private TextView moneyText;
    private TextView redNoteText;
    private LinearLayout loadingLayout;
    private LinearLayout preferentialLayout;
    private View preferentialLine;
    private View interceptTouchView;
    private TextView processingText;

    /**
     * Assigned in onAttach. Every outcome is reported through it, and the code tells the host how
     * to read the second argument.
     */
    private ResponseListener payCallback;

    // Head bar
    private RelativeLayout headLayout;
    private RelativeLayout leftTitleLayout;
    private TextView skipText;
    private TextView titleText;

    private JollyPayModel payModel;
    /**
     * Set in fillPayInfo. The submit, the coupon dialog and the amount display all read it, so
     * nothing may run before initData.
     */
    private InitParam initParam;

    /**
     * Number of pollTimer finishes since the last submit. It is reset to 0 on every submit, so
     * each payment attempt gets the full polling budget.
     */
    private int retryCount = 0;
    /**
     * Voucher returned by bankcardPayment. It is the key for the order/paymentStatus polling.
     */
    private String paymentVoucherNo = "";
    /**
     * Last redirect URL from bankcardPayment. It is also copied into cardParams, so the host can
     * open it for code 3.
     */
    private String redirectUrl = "";

    /**
     * Reused across submits and handed to the host for code 3 (redirect) and code 1 (pay code not
     * set). Its fields are overwritten on every submit.
     */
    private CardRequest cardParams = new CardRequest();

    // Baked return URL inserted into the bankcardPayment request body
    private final String baseUrl = "http://checkout.example";

    // ------------------------------------------------------------------
    // Lifecycle
    // ------------------------------------------------------------------

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so the fragment is attached before the host is stored as the
        // callback.
        super.onAttach(context);
        // The host activity must implement ResponseListener, or this cast throws
        // ClassCastException on attach.
        payCallback = (ResponseListener) context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.f_bcf;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Order matters: the views must exist before fillPayInfo writes to them and before
        // listeners are attached.
        bindViews();
        fillPayInfo();
        bindListeners();
    }

    // ------------------------------------------------------------------
    // View setup
    // ------------------------------------------------------------------

    private void bindViews() {
        // Every field assigned here is used later without null checks, so the f_bcf layout must
        // contain each of these ids.
        payButton = (Button) rootView.findViewById(R.id.bank_card_pay_btn);
        moneyText = (TextView) rootView.findViewById(R.id.bcp_money_ds);
        bankCardInfoView = (BankCardInfoChick) rootView.findViewById(R.id.act_bcp_bcnc);
        loadingLayout = (LinearLayout) rootView.findViewById(R.id.bank_card_loading_btn);

        // getTermsStatus later decides whether a pending result is polled, whether success waits
        // for the pay-code check and whether the card is bound.
        bankCardInfoView.setShowTerms(true);

        redNoteText = (TextView) rootView.findViewById(R.id.f_bcf_red_note);
        preferentialLayout = (LinearLayout) rootView.findViewById(R.id.f_bcf_preferential_layout);
        preferentialLine = rootView.findViewById(R.id.f_bcf_preferential_line);
        interceptTouchView = rootView.findViewById(R.id.f_bcp_intercept_touch);

        headLayout = (RelativeLayout) rootView.findViewById(R.id.f_bcf_head);
        leftTitleLayout = (RelativeLayout) headLayout.findViewById(R.id.rlTitleLeft);
        skipText = (TextView) headLayout.findViewById(R.id.head_skip);
        titleText = (TextView) headLayout.findViewById(R.id.head_tvTitleCenter);

        processingText = (TextView) rootView.findViewById(R.id.jp_bcf_p);
    }

    private void fillPayInfo() {
        if (getContext() != null) {
            // The processing label is set only while attached, because the string needs a Context.
            processingText.setText(getContext().getResources().getString(R.string.jp_processing) + "...");
        }

        // From here on, the order amount, currency, language and coupon all come from this
        // InitParam.
        initParam = SdkConfig.getInstance().getPayModel().getInitParam();
        // amount starts as the full order amount and changes only in one of the two coupon
        // currency branches below.
        String amount = initParam.getOrderAmt();

        // The coupon only applies when its status is "1". Without it, the button shows the plain
        // order amount.
        if (initParam.getCouponInfo() != null && getContext() != null && "1".equals(initParam.getCouponInfo().getStatus())) {
            preferentialLayout.setVisibility(View.VISIBLE);
            preferentialLine.setVisibility(View.VISIBLE);

            payModel = SdkConfig.getInstance().getPayModel();
            String couponDisplay = "";

            // The reduction is taken from reduceAmount when reduceCurrency matches the order
            // currency. Otherwise it falls back to amount when the coupon currency matches. If
            // neither matches, amount stays the full order amount and couponDisplay stays empty.
            if (initParam.getCouponInfo().getReduceCurrency().equals(initParam.getOrderCurType())) {
                couponDisplay = "-" + AmountFormatter.formatPayAmount(getContext(),
                        initParam.getLanguage().toLowerCase(),
                        initParam.getCouponInfo().getReduceCurrency(),
                        StringUtils2.nullToEmpty(initParam.getCouponInfo().getReduceAmount()),
                        1, "Y");
                amount = AmountFormatter.subtractAmounts(initParam.getOrderAmt(), initParam.getCouponInfo().getReduceAmount());
            } else if (initParam.getCouponInfo().getCurrency().equals(initParam.getOrderCurType())) {
                couponDisplay = "-" + AmountFormatter.formatPayAmount(getContext(),
                        initParam.getLanguage().toLowerCase(),
                        initParam.getCouponInfo().getReduceCurrency(),
                        StringUtils2.nullToEmpty(initParam.getCouponInfo().getAmount()),
                        1, "Y");
                amount = AmountFormatter.subtractAmounts(initParam.getOrderAmt(), initParam.getCouponInfo().getAmount());
            }

            // The note is filled even when couponDisplay is empty, that is, when no currency
            // matched.
            redNoteText.setText(String.format(getContext().getResources().getString(R.string.jp_red_packet_note), couponDisplay));
        }

        // The button shows the amount after the coupon reduction, while the request still sends
        // the full orderAmt together with couponAmount.
        payButton.setText(AmountFormatter.formatPayAmount(getContext(),
                initParam.getLanguage().toLowerCase(),
                initParam.getOrderCurType(),
                StringUtils2.nullToEmpty(amount),
                0, "N"));
    }

    private void bindListeners() {
        // All three click targets share onClick, which tells them apart by view identity.
        leftTitleLayout.setOnClickListener(this);
        skipText.setOnClickListener(this);
        payButton.setOnClickListener(this);

        // The view reports its validation status here after each change, so the button's enabled
        // state follows the input.
        bankCardInfoView.setCallBack(new BankCardInfoChick.StatusCallback() {
            @Override
            public void onStatusChanged(int status) {
                // The status callback uses 0 to mean the card input is valid. Any other status
                // disables paying.
                if (status == 0) {
                    payButton.setEnabled(true);
                } else {
                    payButton.setEnabled(false);
                }
            }
        });

        // Only the hide event matters here. The shown event needs no action, since validation runs
        // when editing ends.
        KeyboardVisibilityWatcher.attach(getActivity(), new KeyboardVisibilityWatcher.KeyboardListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                // Validation runs again when the keyboard closes, so the button state reflects the
                // last edit.
                bankCardInfoView.revalidate();
            }
        });
    }

    // ------------------------------------------------------------------
    // Click handling
    // ------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        // This guard stops a double tap from sending two payment requests.
        if (isFastDoubleClick()) {
            return;
        }

        // Views are compared by reference with the fields from bindViews. A click from any other
        // view does nothing.
        if (view == payButton) {
            onPayClicked();
        } else if (view == leftTitleLayout) {
            // Back and skip both leave through finishActivity. This fragment sets no result on
            // this path.
            finishActivity();
        } else if (view == skipText) {
            finishActivity();
        }
    }

    private void onPayClicked() {
        // Status 1 gets the card-number error dialog. Other non-zero statuses are ignored here,
        // since the button is already disabled for them.
        if (bankCardInfoView.getReturnStatus() == 0) {
            submitBankCardPayment();
        } else if (bankCardInfoView.getReturnStatus() == 1) {
            MessageDialogs.showDialog(getContext(), R.string.jp_cardno_err);
        }
    }

    // ------------------------------------------------------------------
    // Payment submission
    // ------------------------------------------------------------------

    private void submitBankCardPayment() {
        // The brand is derived from the card number with its dashes removed, and the same
        // derivation is repeated for bankCode.
        String brandCode = CardNumberUtils.getCardBrand(StringUtils2.removeDashes(bankCardInfoView.getCardNo()));
        // Card numbers with no recognised brand are dropped silently, with no request and no
        // dialog.
        if ("UNKNOWN_CARD".equals(brandCode)) {
            return;
        }

        // cardParams keeps the values exactly as the view returns them, unencrypted and with
        // dashes, because the host receives it for codes 1 and 3.
        cardParams.setBankCardNo(bankCardInfoView.getCardNo());
        cardParams.setDate(bankCardInfoView.getEffectiveDate());
        cardParams.setCvv(bankCardInfoView.getCvv());

        Map<String, Object> params = new HashMap<>();
        params.put("tradeNo", SdkConfig.getInstance().getAppSecret());
        params.put("bankCode", CardNumberUtils.getCardBrand(StringUtils2.removeDashes(bankCardInfoView.getCardNo())));
        // threeDSVerify passes InitParam's highRisk value through unchanged.
        params.put("threeDSVerify", initParam.getHighRisk());
        // agreeBind is "Y" only when the terms are accepted at submit time, and the same
        // getTermsStatus is checked again when the response arrives.
        params.put("agreeBind", bankCardInfoView.getTermsStatus() ? "Y" : "N");
        // The card number, CVV, validity date and real name are sent only in AES-encrypted form.
        // The card number has its dashes removed first.
        params.put("bankCardNo", AesEncryptor.encrypt(StringUtils2.removeDashes(bankCardInfoView.getCardNo())));
        params.put("cvv", AesEncryptor.encrypt(bankCardInfoView.getCvv()));
        params.put("validDate", AesEncryptor.encrypt(bankCardInfoView.getEffectiveDate()));

        // realName is optional. It is sent only when it is non-empty.
        if (bankCardInfoView.getRealName() != null && !"".equals(bankCardInfoView.getRealName())) {
            cardParams.setName(bankCardInfoView.getRealName());
            params.put("realName", AesEncryptor.encrypt(bankCardInfoView.getRealName()));
        }

        // These fixed values are also sent by bindNewBankCard, so both requests describe the card
        // the same way.
        params.put("dbcr", "CC");
        params.put("companyOrPersonal", "C");
        params.put("orderAmt", SdkConfig.getInstance().getPayModel().getInitParam().getOrderAmt());
        params.put("orderCurType", SdkConfig.getInstance().getPayModel().getInitParam().getOrderCurType());
        params.put("returnUrl", baseUrl);

        // The coupon fields are sent only while the coupon is still active. showCouponFailDialog
        // clears couponInfo, so a retry after a coupon failure goes without them.
        if (initParam.getCouponInfo() != null && "1".equals(initParam.getCouponInfo().getStatus())) {
            params.put("couponId", initParam.getCouponInfo().getCouponId());
            params.put("couponAmount", initParam.getCouponInfo().getReduceAmount());
        }

        // The loading overlay blocks touches and the back key until resetPayingState runs. Every
        // failure path must call resetPayingState, or the screen stays locked.
        showLoading();
        retryCount = 0;

        // The handler is built with the Context current at submit time, and its callbacks run on
        // it even if the user has moved on.
        new TypedResponseHandler<PaymentResult>(getContext()) {

            @Override
            protected void onSuccess(PaymentResult result, int httpStatus) {
                // The voucher is stored before branching, so any polling started from this
                // response queries this submit's payment.
                paymentVoucherNo = result.getPaymentVoucherNo();
                redirectUrl = result.getRedirectUrl();

                cardParams.setUrl(redirectUrl);
                // The bind flag lets the host repeat the card bind after its own redirect or
                // pay-code flow.
                cardParams.setBindCard(bankCardInfoView.getTermsStatus());

                // A redirect URL takes priority over tradeStatus. The host receives code 3 with
                // cardParams and must complete the 3DS flow itself.
                if (redirectUrl != null && !"".equals(redirectUrl)) {
                    cardParams.setUrl(redirectUrl);
                    // resetPayingState is not called here, so the overlay stays up while the host
                    // handles the 3DS page.
                    payCallback.onResponse(3, cardParams);
                } else if ("S".equals(result.getTradeStatus())) {
                    onPaySucceeded(result);
                } else if ("P".equals(result.getTradeStatus())) {
                    // A pending result is polled only when the user agreed to bind the card.
                    // Otherwise it goes straight to the host as code 0.
                    if (bankCardInfoView.getTermsStatus()) {
                        // Starts the first 10 s wait. onFinish then queries the status, and
                        // queryPaymentStatus restarts the timer while the status stays P.
                        pollTimer.start();
                    } else {
                        // The host receives the raw server result with status P, and the overlay
                        // stays up.
                        payCallback.onResponse(0, result);
                    }
                } else {
                    resetPayingState();
                    MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_pay_err));
                }
            }

            @Override
            protected void onSystemError(Object rawCode, Object rawMsg) {
                // A system-level failure, with no business response, always shows the timeout
                // message and frees the screen.
                resetPayingState();
                MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_transaction_timed_out));
            }

            @Override
            protected void onError(ApiResponse error) {
                // A token error returns before the overlay is cleared, since its dialog ends the
                // activity.
                if (handleTokenError(error.getCode())) {
                    return;
                }

                // The overlay is cleared once, before branching, so every branch below leaves the
                // screen usable, the rewritten success included.
                resetPayingState();
                // This code is treated as a payment that already succeeded. The error is rewritten
                // into a success response with status "S" and sent down the normal success path.
                if ("ECA000000046".equals(error.getCode())) {
                    error.setCode("00000000");
                    error.setMsg("Success");
                    error.setTradeStatus("S");
                    error.setTradeNo(SdkConfig.getInstance().getAppSecret());
                    error.setOrderNo(SdkConfig.getInstance().getPayModel().getInitParam().getOrderNo());
                    onPaySucceeded(error);
                } else if ("ECA000000396".equals(error.getCode()) || "ECA000100129".equals(error.getCode())) {
                    // These two codes lead to the coupon failure dialog. The discount divider
                    // hides at once, and the rest of the coupon UI hides when OK is pressed.
                    preferentialLine.setVisibility(View.GONE);
                    showCouponFailDialog();
                } else if (!MessageDialogs.handleErrorCode(getContext(), error.getCode(), error)) {
                    MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_pay_err));
                }
            }

        }.postWithVersion("2.2", "trade/bankcardPayment", (Map) params, PaymentResult.class);
    }

    // ------------------------------------------------------------------
    // Payment code check
    // ------------------------------------------------------------------

    private void checkPayCodeSet(final ApiResponse payResult) {
        // The request body is empty. The user is identified outside these params.
        Map<String, Object> params = new HashMap<>();

        // Asks whether the user has a pay code before reporting a success that binds the card, so
        // the host can ask for a code first.
        new TypedResponseHandler<PayCodeStatusResponse>(getContext()) {

            @Override
            protected void onSuccess(PayCodeStatusResponse response, int httpStatus) {
                // When a pay code is set, success is reported and the card bind runs. When it is
                // not, the host gets code 1 with cardParams to set one up.
                if ("Y".equals(response.getPayCodeIsSet())) {
                    // Success is reported before the bind request is sent, so the result the host
                    // gets does not depend on the bind.
                    payCallback.onResponse(0, payResult);
                    bindNewBankCard();
                } else {
                    // The overlay is not reset here. The host takes over with cardParams to set a
                    // pay code.
                    payCallback.onResponse(1, cardParams);
                }
            }

            @Override
            protected void onError(ApiResponse error) {
                if (handleTokenError(error.getCode())) {
                    return;
                }
                // Apart from token errors, every failure of this check frees the screen before
                // showing its dialog.
                resetPayingState();
                if (!MessageDialogs.handleErrorCode(getContext(), error.getCode(), error)) {
                    MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_unknow_err));
                }
            }

            @Override
            protected void onSystemError(Object rawCode, Object rawMsg) {
                // The default system-error handling runs first, then the overlay is cleared.
                super.onSystemError(rawCode, rawMsg);
                resetPayingState();
            }

        }.postSilently("user/checkUserPaymentCode", (Map) params, PayCodeStatusResponse.class);
    }

    // ------------------------------------------------------------------
    // Polling
    // ------------------------------------------------------------------

    private CountDownTimer pollTimer = new CountDownTimer(10000, 1000) {
        // The timer lasts 10 s with a 1 s tick, and onTick does nothing. Each start is simply a 10
        // s delay before onFinish.
        @Override
        public void onTick(long remaining) {
        }

        @Override
        public void onFinish() {
            // A detached fragment stops polling here, and retryCount is not advanced.
            if (getContext() != null) {
                // Trace: the first finish sees retryCount 0 and queries, then retryCount becomes
                // 1. If the status is still P, the query restarts the timer, and the second finish
                // sees 1, queries, and makes it 2. If it is P again, the third finish sees 2 and
                // reports pending, so there are at most two queries and about 30 s.
                if (retryCount <= 1) {
                    queryPaymentStatus(paymentVoucherNo);
                } else {
                    // After 2 retries, treat as pending success
                    ApiResponse pendingResult = new ApiResponse();
                    pendingResult.setTradeNo(SdkConfig.getInstance().getAppSecret());
                    pendingResult.setOrderNo(SdkConfig.getInstance().getPayModel().getInitParam().getOrderNo());
                    pendingResult.setCode("00000000");
                    pendingResult.setTradeStatus("P");
                    payCallback.onResponse(0, pendingResult);
                }
                // The counter advances after either branch, so once the pending result is sent,
                // any later finish would also take the else branch.
                retryCount++;
            }
        }
    };

    // ------------------------------------------------------------------
    // Status query
    // ------------------------------------------------------------------

    private void queryPaymentStatus(String voucherNo) {
        // The voucher is the only key. An empty voucher from a response without one is still sent
        // as is.
        Map<String, Object> params = new HashMap<>();
        params.put("paymentVoucherNo", voucherNo);

        new TypedResponseHandler<TradeStatusResponse>(getContext()) {

            @Override
            protected void onSuccess(TradeStatusResponse response, int httpStatus) {
                // A polled success goes through onPaySucceeded, so the pay-code check and the card
                // bind apply to it as well.
                if ("S".equals(response.getStatus())) {
                    onPaySucceeded(response);
                } else if ("F".equals(response.getStatus())) {
                    MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_pay_err));
                    resetPayingState();
                } else if ("P".equals(response.getStatus())) {
                    // Still pending, so the next 10 s wait starts. Termination relies on
                    // retryCount reaching 2 in onFinish.
                    pollTimer.start();
                } else {
                    // Any status other than S, F or P is treated as a failure, with its own
                    // message.
                    MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_payment_failed));
                    resetPayingState();
                }
            }

            @Override
            protected void onError(ApiResponse error) {
                // A token error shows its own dialog and leaves the overlay up, because the dialog
                // then finishes the activity.
                if (handleTokenError(error.getCode())) {
                    return;
                }

                resetPayingState();
                // These codes are handled the same way as in the submit's onError, so a polling
                // error behaves like a submit error.
                if ("ECA000000046".equals(error.getCode())) {
                    error.setCode("00000000");
                    error.setMsg("Success");
                    error.setTradeStatus("S");
                    error.setTradeNo(SdkConfig.getInstance().getAppSecret());
                    error.setOrderNo(SdkConfig.getInstance().getPayModel().getInitParam().getOrderNo());
                    onPaySucceeded(error);
                } else if ("ECA000000396".equals(error.getCode()) || "ECA000100129".equals(error.getCode())) {
                    showCouponFailDialog();
                    preferentialLine.setVisibility(View.GONE);
                } else if (!MessageDialogs.handleErrorCode(getContext(), error.getCode(), error)) {
                    MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_pay_err));
                }
            }

            @Override
            protected void onSystemError(Object rawCode, Object rawMsg) {
                super.onSystemError(rawCode, rawMsg);
                // The default handling runs first, as in checkPayCodeSet, and then polling stops
                // with the screen freed.
                resetPayingState();
            }

        }.postSilently("order/paymentStatus", (Map) params, TradeStatusResponse.class);
    }

    // ------------------------------------------------------------------
    // State helpers
    // ------------------------------------------------------------------

    private void resetPayingState() {
        // Undoes showLoading but leaves keyListener attached, which is harmless because the
        // listener only consumes back while the overlay is visible.
        loadingLayout.setVisibility(View.GONE);
        payButton.setVisibility(View.VISIBLE);
        interceptTouchView.setVisibility(View.GONE);
    }

    /**
     * Focus moves to the root view so that keyListener receives the back key while the overlay is
     * shown.
     */
    private void showLoading() {
        rootView.setFocusable(true);
        rootView.setFocusableInTouchMode(true);
        rootView.setOnKeyListener(keyListener);
        // Card fields give up focus so key events reach rootView and the fields cannot be edited
        // during the request.
        bankCardInfoView.clearAllFocus();

        // The loading view replaces the pay button, which also stops a second submit while one is
        // in flight.
        loadingLayout.setVisibility(View.VISIBLE);
        payButton.setVisibility(View.GONE);
        interceptTouchView.setVisibility(View.VISIBLE);
    }

    /**
     * Stores the success result first. The host then hears about it either directly or, when
     * binding was agreed, only after the pay-code check.
     */
    private void onPaySucceeded(ApiResponse result) {
        setSuccessResult(result);

        if (bankCardInfoView.getTermsStatus()) {
            // When binding was agreed, the host hears only after the pay-code check, and that
            // check also starts the bind.
            checkPayCodeSet(result);
        } else {
            payCallback.onResponse(0, result);
        }
    }

    // ------------------------------------------------------------------
    // Token error
    // ------------------------------------------------------------------

    public boolean handleTokenError(String errorCode) {
        // Returns false when there is no activity or no code, so the caller goes on to its normal
        // error handling.
        if (getActivity() == null || errorCode == null) {
            return false;
        }

        // These two codes end the session. The non-cancelable dialog closes the activity when OK
        // is pressed.
        if ("ECA000000811".equals(errorCode) || "ECA100000001".equals(errorCode)) {
            // The dialog uses the fragment's Context and the SDK's dialog style.
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.jp_appalertdialog);
            builder.setMessage(getContext().getResources().getString(R.string.jp_token_err));
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getActivity().finish();
                }
            });

            // Showing a dialog on a finishing or destroyed activity would fail. isDestroyed exists
            // only from API 17, so older versions check isFinishing alone.
            if (!getActivity().isFinishing()) {
                // The show guard is the same as the one in showCouponFailDialog.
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
            // Returns true for these codes even when no dialog could be shown, so callers still
            // skip their own handling.
            return true;
        }
        // Any other code returns false and is left to the caller's own handling.
        return false;
    }

    // ------------------------------------------------------------------
    // Bind new bank card
    // ------------------------------------------------------------------

    private void bindNewBankCard() {
        // Cards are bound only when the user agreed to the terms.
        if (!bankCardInfoView.getTermsStatus()) {
            return;
        }

        Map<String, Object> params = new HashMap<>();
        // The card number is encrypted without dashes, the same as in the payment request.
        params.put("bankcardNo", AesEncryptor.encrypt(StringUtils2.removeDashes(bankCardInfoView.getCardNo())));

        // The brand is used as both bankCode and bankName.
        String brandCode = CardNumberUtils.getCardBrand(StringUtils2.removeDashes(cardParams.getBankCardNo()));
        // brandCode comes from cardParams, which holds the card number stored at the last submit.
        params.put("bankCode", brandCode);
        params.put("bankName", brandCode);

        // CVV and validity date are encrypted again from the view's current values, not taken from
        // cardParams.
        params.put("cvv", AesEncryptor.encrypt(bankCardInfoView.getCvv()));
        params.put("validDate", AesEncryptor.encrypt(bankCardInfoView.getEffectiveDate()));

        if (bankCardInfoView.getRealName() != null && !"".equals(bankCardInfoView.getRealName())) {
            params.put("realName", AesEncryptor.encrypt(bankCardInfoView.getRealName()));
        }

        params.put("dbcr", "CC");
        params.put("companyOrPersonal", "C");
        // The new card is added without becoming the default card.
        params.put("defaultCardFlag", false);

        // The response is not handled beyond the default behaviour of TypedResponseHandler.
        new TypedResponseHandler<ApiResponse>(getContext()) {
        }.post("bankcard/addBankcard", (Map) params, ApiResponse.class);
    }

    // ------------------------------------------------------------------
    // Coupon fail dialog
    // ------------------------------------------------------------------

    private void showCouponFailDialog() {
        // Non-cancelable, so the user must press OK, which is what removes the coupon.
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.jp_appalertdialog);
        builder.setMessage(getContext().getResources().getString(R.string.jp_failure));
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Pressing OK hides the coupon row and puts the full order amount back on the
                // button.
                preferentialLayout.setVisibility(View.GONE);
                payButton.setText(AmountFormatter.formatPayAmount(getContext(),
                        initParam.getLanguage().toLowerCase(),
                        initParam.getOrderCurType(),
                        StringUtils2.nullToEmpty(initParam.getOrderAmt()),
                        0, "N"));
                // Clears the coupon everywhere the shared InitParam is read, so later requests and
                // displays use the full order amount.
                SdkConfig.getInstance().getPayModel().getInitParam().setCouponInfo(null);
            }
        });

        // The same guard as in handleTokenError, so no dialog is shown on a finishing or destroyed
        // activity.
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

    // ------------------------------------------------------------------
    // Back / cancel
    // ------------------------------------------------------------------

    private View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View view, int keyCode, KeyEvent event) {
            // Only ACTION_DOWN is checked. The matching ACTION_UP of a consumed back press returns
            // false.
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                // While the touch-blocking overlay is visible, the back key is consumed so a
                // payment in progress cannot be left. A value of 0 equals View.VISIBLE.
                return keyCode == KeyEvent.KEYCODE_BACK && interceptTouchView.getVisibility() == 0;
            }
            // Every non-DOWN event passes through to normal handling.
            return false;
        }
    };
}
