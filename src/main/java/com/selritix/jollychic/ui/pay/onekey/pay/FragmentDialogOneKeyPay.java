/*
 * Collects a six-character payment password in a bottom dialog and drives one payment attempt
 * through OneKeyPayPresenterImpl. Finishing the password, either through the input's completion
 * callback or the keyboard's Done action, starts a 20-second countdown and submits the payment.
 * The view callbacks onCreditCardPaySuccess, showPayResult and showPayError handle the answers,
 * and while the status is still paying, pollHandler re-queries once a second with the stored
 * transNumber. The go-to-pay-result flag in cardRecordModel marks that a result was delivered;
 * after that, further status answers and cleanup calls are ignored. The dialog closes with codes
 * the caller reads: 20 with the pay status, 10 for the password-retrieval paths and 101 for back.
 */
package com.selritix.jollychic.ui.pay.onekey.pay;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardPayResultModel;
import com.selritix.jollychic.ui.pay.credit.model.CreditCardRecordModel;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;
import com.selritix.jollychic.ui.pay.onekey.pay.model.OneKeyPayBundleModel;
import com.selritix.jollychic.ui.widget.PayPwdInputView;

/**
 * Dialog of one key pay's pay page.
 * <br>--------------------------------------------------------------
 * <br>dialog of one-key pay's pay page
 */

public class FragmentDialogOneKeyPay extends BaseDialogFragment implements OneKeyPayContract.OneKeyPayView {

    public static final String TAG = "ShopApp:" + FragmentDialogOneKeyPay.class.getSimpleName();

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_payment_password)
    PayPwdInputView etPayPassword;
    @BindView(R.id.tv_forget_password)
    TextView tvForgetPassword;

    /**
     * Both follow-up dialogs are kept so that onDismiss can close them together with this one.
     */
    private SimpleDialogFragment incorrectPasswordDialog;
    private SimpleDialogFragment cardLockedDialog;
    /**
     * Status code that gotoPayResult puts in the result intent. It stays -1 until a pay result or
     * a status model supplies one, so a countdown timeout before any answer returns -1.
     */
    private int payStatus = -1;
    /**
     * Only its go-to-pay-result flag is used here. The model is created in onReadArguments, so the
     * flag starts unset for each instance.
     */
    private CreditCardRecordModel cardRecordModel;
    /**
     * Transaction number of the current attempt, which the pollHandler re-query reads.
     */
    private String transNumber;
    /**
     * Non-null only while a countdown runs. releaseCountdownHandler nulls it, and that also stops
     * the countdown callback from posting its next tick.
     */
    private Handler countdownHandler;

    /**
     * Done is reported as handled even when the password is too short, so the IME action is always
     * consumed. Payment starts only when the password has exactly six characters.
     */
    TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean result = false;
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                result = true;
                String password = etPayPassword.getPasswordString();
                if (!TextUtils.isEmpty(password) && password.length() == 6) {
                    startPay(password);
                }
            }
            return result;
        }
    };

    /**
     * Reads the password back from the input view rather than using the callback argument, and
     * applies the same six-character check as the Done action.
     */
    PayPwdInputView.onPasswordListener passwordCompleteListener = new PayPwdInputView.onPasswordListener() {
        @Override
        public void onPwdComplete(String financialData) {
            String password = etPayPassword.getPasswordString();
            if (!TextUtils.isEmpty(password) && password.length() == 6) {
                startPay(password);
            }
        }
    };

    /**
     * Message what 1 means one delayed status re-query: showPayResult posts it and
     * cancelPollStatus removes it.
     */
    private Handler pollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                queryPayStatus(transNumber);
            }
        }
    };

    @Override
    public ViewMarker getSub() {
        return getContractView();
    }

    /**
     * Parameters travel in the arguments bundle under the base class's params key, and fragment
     * arguments survive recreation.
     */
    public static FragmentDialogOneKeyPay newInstance(OneKeyPayBundleModel dialogParams) {
        FragmentDialogOneKeyPay oneKeyPayDialog = new FragmentDialogOneKeyPay();

        Bundle bundle = new Bundle();
        bundle.putParcelable(oneKeyPayDialog.getParamsKey(), dialogParams);
        oneKeyPayDialog.setArguments(bundle);
        return oneKeyPayDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives a frameless dialog theme; window size, dim and gravity are set separately in
        // setDialogWindow and setDialogGravity.
        setStyle(DialogFragment.STYLE_NO_FRAME, android.R.style.Theme_Dialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are applied here because the dialog window exists by onStart, and they
        // are applied again on each later start.
        setDialogWindow();
    }
    
    @Override
    public void onReadArguments(@NonNull Bundle arguments) {
        cardRecordModel = new CreditCardRecordModel();
    }

    @Override
    public void onInitView(@NonNull Bundle savedInstanceState) {
        setDialogGravity();
    }

    @Override
    public void onBindData(@NonNull Bundle savedInstanceState) {
        // Clicks on both views arrive in onViewClick.
        ViewUtils.setOnClickListener(this, new View[]{tvForgetPassword, ivBack});
        etPayPassword.setOnPwdCompleteListener(passwordCompleteListener);
        etPayPassword.setOnEditorActionListener(editorActionListener);
        if (getDialog() != null) {
            // Opens the soft keyboard on the password field as soon as the dialog is showing.
            getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialog) {
                    KeyboardUtils.showKeyboard(getActivityCtx(), etPayPassword);
                }
            });
        }
    }

    /**
     * Lets the presenter restore its own state from the saved bundle.
     */
    @Override
    public void onLoadData(@NonNull Bundle savedInstanceState) {
        ((OneKeyPayContract.OneKeyPayPresenter) getPresenter().getSub()).restoreParams(savedInstanceState);
    }

    @Override
    public Presenter<OneKeyPayContract.OneKeyPayPresenter, OneKeyPayContract.OneKeyPayView> createPresenter() {
        return new OneKeyPayPresenterImpl(this);
    }

    public OneKeyPayContract.OneKeyPayView getContractView() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_dialog_one_key_pay;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        // Both cases close the dialog without data, 10 for forgot password and 101 for back; the
        // owner tells them apart only by code.
        switch (v.getId()) {
            case R.id.tv_forget_password:
                dismissWithResult(10, null);
                break;
            case R.id.iv_back:
                dismissWithResult(101, null);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        //Stop querying pay status
        cancelPollStatus();
        //Stop countdown
        releaseCountdownHandler();
    }

    /**
     * The countdown starts before the request, so an attempt that never gets an answer still ends
     * in gotoPayResult after about 20 seconds. The fingerprint check and the payment submission
     * both go to the presenter, and the currency passes through PaymentUtils.currencyOrDefault.
     */
    private void startPay(String password) {
        startCountdown();
        showLoading(false);
        ((OneKeyPayContract.OneKeyPayPresenter) getPresenter().getSub()).checkFingerprint(getContext());
        String currency = PaymentUtils.currencyOrDefault(((OneKeyPayBundleModel) getParamsModel()).getPaymentModel().getCurrency());
        ((OneKeyPayContract.OneKeyPayPresenter) getPresenter().getSub()).submitPayment(((OneKeyPayBundleModel) getParamsModel()).getOrderId(),
                password, currency, ((OneKeyPayBundleModel) getParamsModel()).getPaymentModel());
    }


    /**
     * Makes the window full width and 440 dp high, dims what lies behind it to 0.8 and gives it a
     * transparent background.
     */
    private void setDialogWindow() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.getAttributes().windowAnimations = R.style.dialog_open_and_exit;  //Set dialog show and remove animation
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.dimAmount = 0.8f;
            window.setAttributes(lp);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 440f));
            window.setBackgroundDrawableResource(R.color.transparent);
        }
    }

    private void setDialogGravity() {
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        }
    }

    @Override
    public void onCreditCardPaySuccess(CreditCardPayResultModel creditCardPayResult) {
        // A result that is neither a success nor still paying ends the attempt. The entered
        // password is cleared so it can be typed again, and then the failure is shown.
        if(!creditCardPayResult.isSuccess() && !creditCardPayResult.isPaying()){
            etPayPassword.clear();
            handleCardPayFailure(creditCardPayResult);
            return;
        }
        //Query real pay status
        transNumber = creditCardPayResult.getTransNumber();
        // With no transaction number there is nothing to poll, so only the status is stored. The
        // dialog stays open, and a later countdown timeout returns this stored status.
        if (TextUtils.isEmpty(transNumber)) {
            payStatus = creditCardPayResult.getPayStatus();
        } else {
            queryPayStatus(transNumber);
        }
    }

    /**
     * Handles a failed card payment: incorrect password or locked card get a dialog, other errors a toast.
     * */
    private void handleCardPayFailure(CreditCardPayResultModel creditCardPayResult) {
        finishPayAttempt();
        // Only a failed result with message code 2411 gets a dialog: authCardStatus 0 picks the
        // incorrect-password dialog and any other value picks the card-locked dialog. Every other
        // failure shows its message as a toast, after finishPayAttempt has stopped loading and the
        // countdown.
        if (creditCardPayResult.isPayFailed() &&
                NumberUtils.toInt((Object) creditCardPayResult.getMessageCode()) == 2411) {
            boolean incorrectPassword = creditCardPayResult.getAuthCardStatus() == 0;

            if (incorrectPassword) {
                showIncorrectPasswordDialog(creditCardPayResult.getMessage());
            } else {
                showCardLockedDialog(creditCardPayResult.getMessage());
            }
        } else {
            CustomToast.showToast(creditCardPayResult.getMessage());
        }
    }

    private void queryPayStatus(String transNumber) {
        // Skipped once the dialog is gone, so a delayed poll that fires after dismissal sends no
        // request.
        if (getDialog() != null) {
            ((OneKeyPayContract.OneKeyPayPresenter) getPresenter().getSub()).queryBankInfo(transNumber);
        }
    }

    @Override
    public void showPayResult(PayStatusModel model) {
        // Once a result has been delivered, late status answers are dropped so the dialog is not
        // dismissed a second time.
        if (cardRecordModel.isGotoPayResult()) {
            return;
        }
        if (model.isSuccess()) {
            payStatus = model.getPayStatus();
            gotoPayResult();
        } else if (model.isPaying()) {
            // Still paying, so this checks again in one second with the same transNumber. It
            // repeats until another state arrives, the countdown ends (which cancels polling) or
            // the fragment is destroyed.
            pollHandler.sendEmptyMessageDelayed(1, 1_000);
        } else {
            showPayError(model.getMessage());
        }
    }

    @Override
    public void showPayError(String message) {
        finishPayAttempt();
        CustomToast.showToast(message);
    }

    @Override
    public void onPayStatusReceived(PayStatusModel model) {
        // Reports the status answer together with the order id and whether the server data was ok.
        sendCountlyEvent("payment_card_paymentpassword_result", new String[]{"", "res"},
                new String[]{String.valueOf(((OneKeyPayBundleModel) getParamsModel()).getOrderId()), String.valueOf(model.isServerDataOk())});
    }

    /**
     * Reports a dialog event tagged with the order id.
     */
    private void sendEvent(String event) {
        sendCountlyEvent(event, new String[]{""}, new String[]{String.valueOf(((OneKeyPayBundleModel) getParamsModel()).getOrderId())});
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Closing this dialog also closes any follow-up dialog that is still showing; allowing
        // state loss keeps that close from failing after state has been saved.
        super.onDismiss(dialog);
        if (incorrectPasswordDialog != null) {
            incorrectPasswordDialog.dismissAllowingStateLoss();
        }
        if (cardLockedDialog != null) {
            cardLockedDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Not cancelable, so a button must be picked. Try again only reports an event and leaves the
     * password dialog open for new input, while retrieve closes this dialog with result 10. The
     * popup event is sent once the dialog is built.
     */
    private void showCardLockedDialog(String desc) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setCancelable(false);
        cardLockedDialog = dialogBuilder.showVerticalDialogWithFlag(R.string.payment_quick_pay_bank_card_locked,
                desc,
                R.string.try_again,
                R.string.payment_quick_pay_retrieve_payment_password,
                true,
                (dialog, which) -> sendEvent("payment_cardlocked_tryagain_click"),
                (dialog, which) -> {
                    dismissWithResult(10, null);
                    sendEvent("payment_cardlocked_retrievepaymentpassword_click");
                });
        sendEvent("payment_cardlocked_popup_result");
    }


    /**
     * Same layout and behaviour as the card-locked dialog, but with forgot password as the button
     * that closes this dialog with result 10.
     */
    private void showIncorrectPasswordDialog(String desc) {
        DialogBuilder dialogBuilder = new DialogBuilder(getActivity());
        dialogBuilder.setCancelable(false);
        incorrectPasswordDialog = dialogBuilder.showVerticalDialogWithFlag(R.string.payment_quick_pay_incorrect_payment_password,
                desc,
                R.string.try_again,
                R.string.forgot_payment_password,
                true,
                (dialog, which) -> sendEvent("payment_passwordincorrect_tryagain_click"),
                (dialog, which) -> {
                    dismissWithResult(10, null);
                    sendEvent("payment_passwordincorrect_forgotpaymentpassword_click");
                });
        sendEvent("payment_passwordincorrect_popup_result");
    }

    private void finishPayAttempt() {
        // After the result has been delivered, nothing is stopped or queried again.
        if (cardRecordModel.isGotoPayResult()) {
            return;
        }
        // Stops loading and the countdown, then calls the presenter's queryPayStatus, which takes
        // no argument.
        hideLoading();
        stopCountdown();
        ((OneKeyPayContract.OneKeyPayPresenter) getPresenter().getSub()).queryPayStatus();
    }

    /**
     * Sets the delivered flag before dismissing, so that finishPayAttempt and showPayResult ignore
     * anything that arrives afterwards.
     */
    private void gotoPayResult() {
        KeyboardUtils.hideKeyboard(getActivity());
        hideLoading();
        stopCountdown();
        cardRecordModel.setGotoPayResult(true);
        dismissWithResult(20, buildResultIntent(payStatus));
    }

    /**
     * The caller reads the status under key_pay_status.
     */
    public Intent buildResultIntent(int payStatus) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("key_pay_status", payStatus);
        return resultIntent;
    }

    /**
     * Start countdown.
     */
    private void startCountdown() {
        // The countdown state lives in the callback, with countdownSeconds starting at 20 and the
        // first tick running at once. Trace: the ticks at 0 s through 19 s show 19 down to 0, and
        // the tick at 20 s finds 0, cancels polling and delivers the result.
        Handler.Callback countdownCallback = new Handler.Callback() {

            int countdownSeconds = 20;

            @Override
            public boolean handleMessage(Message msg) {
                // A tick while isActive() is false does nothing and posts no follow-up, so the
                // countdown stops there.
                if (isActive()) {
                    if (countdownSeconds > 0) {
                        countdownSeconds--;
                        showCountdownTick(countdownSeconds);
                    } else {
                        cancelPollStatus();
                        onCountdownFinished();
                    }
                    // After a timeout, gotoPayResult has already nulled the handler, so this check
                    // is what ends the loop.
                    if (countdownHandler != null) {
                        countdownHandler.sendEmptyMessageDelayed(0, 1_000);
                    }
                }
                return true;
            }
        };

        countdownHandler = new Handler(countdownCallback);
        countdownHandler.sendEmptyMessage(0);
    }

    /**
     * Stop countdown
     */
    private void stopCountdown() {
        releaseCountdownHandler();
    }

    private void onCountdownFinished() {
        gotoPayResult();
    }

    private void showCountdownTick(int countdownSeconds) {
        // Shows each second's remaining count as a toast.
        CustomToast.showToast(String.valueOf(countdownSeconds));
    }

    private void cancelPollStatus(){
        if(pollHandler.hasMessages(1)){
            pollHandler.removeMessages(1);
        }
    }

    /**
     * Recycle countdown handler
     */
    private void releaseCountdownHandler() {
        if (countdownHandler != null) {
            // Drops any queued tick. Nulling the field makes a tick that is already being handled
            // skip its re-post.
            countdownHandler.removeMessages(0);
            countdownHandler = null;
        }
    }
}
