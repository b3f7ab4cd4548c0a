/*
 * Shows the cash-on-delivery confirmation screen, where the buyer enters a phone number, asks for
 * a verification code by SMS or voice call, and submits the code to pay the order. The fragment
 * renders state and forwards input to the presenter through getPre().getSub(), and the presenter
 * answers through the View2 methods. Setup runs in this order: initVariable hands the order data
 * to the presenter, then initView, initListener and bindData run, and each of those three skips
 * its work when the presenter reports invalid data. After a code is sent, a Handler countdown
 * locks both send controls and unlocks them at the end, and it may then offer a hotline call whose
 * outcome onResume checks.
 */
package com.selritix.jollychic.ui.pay.cod;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel;
import com.selritix.jollychic.ui.pay.result.model.PaymentResultPageModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.HashMap;
import java.util.Map;

/**
 * COD验证码界面
 */

public class FragmentPayCodConfirm extends BaseFragment<PayCodConfirmContract.Presenter, PayCodConfirmContract.View2>
    implements PayCodConfirmContract.View2 {

    public static final String TAG = "" + FragmentPayCodConfirm.class.getSimpleName();

    @BindView(R.id.cv_pay_cod_confirm_verify)
    Button btnVerify;
    @BindView(R.id.cv_pay_cod_confirm_send)
    Button btnSendSMS;
    @BindView(R.id.eib_pay_cod_confirm_verify_code)
    CustomEditInputBox eibVerifyCode;
    @BindView(R.id.iv_pay_cod_confirm_help)
    ImageView ivHelp;
    @BindView(R.id.tv_pay_cod_confirm_amount)
    TextView tvAmount;
    @BindView(R.id.rl_pay_cod_confirm_amount)
    RelativeLayout rlPayCodConfirmAmount;
    @BindView(R.id.ll_pay_cod_confirm_send_container)
    RelativeLayout rlSendContainer;
    @BindView(R.id.ivClear)
    ImageView ivClear;
    @BindView(R.id.tv_pay_cod_confirm_voice_call)
    TextView tvVoiceCallTip;

    /**
     * The prefix label and phone field sit in the layout that inflateSendContainer adds at
     * runtime, so they are looked up there instead of bound by annotation, and they stay null
     * until that method runs.
     */
    private TextView tvNumberPrefix;
    private EditText etPhoneNumber;
    /**
     * Created in initVariable and used for every enable, disable and emphasis style change, so
     * initVariable must run before any styling callback.
     */
    private CodViewStyler viewState;
    @BindView(R.id.view_et)
    View viewEtSeparate;
    /**
     * Non-null only while a countdown is running; cancelTimer clears it, and startCountdown
     * replaces it.
     */
    private Handler handler;
    /**
     * Built lazily by getOrCreateDialog and shared by the order info, help, voice confirm, error
     * and message dialogs.
     */
    private DialogBuilder dialog;

    /**
     * Set once the buyer chooses to call the hotline; nothing in this class clears it, so every
     * later onResume check passes true and shows the loading indicator.
     */
    private boolean hotlineCalled;

    /**
     * The send type values are passed to the presenter's sendVerifyCode and come back in
     * onCodeSent, where any value other than SEND_TYPE_SMS is handled as voice.
     */
    private final int SEND_TYPE_SMS = 0;
    private final int SEND_TYPE_VOICE = 1;
    private final int SEND_TYPE_NONE = 0;

    public FragmentPayCodConfirm() {
    }

    @Override
    public PayCodConfirmContract.View2 getSub() {
        return asView();
    }

    /**
     * The bundle keys must match those read in initVariable and navigateToResult; the request code
     * is handed on to the payment result page.
     */
    public static FragmentPayCodConfirm newInstance(int orderId, OrderPaymentInfoModel orderPaymentInfoModel, short requestCode) {
        FragmentPayCodConfirm fragment = new FragmentPayCodConfirm();
        Bundle bundle = new Bundle();
        bundle.putInt("key_order_id", orderId);
        bundle.putParcelable("key_order_cod_config_entity", orderPaymentInfoModel);
        bundle.putShort("pre_fragment_request_code", requestCode);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_pay_cod_confirm;
    }

    @Override
    public short getPageCode() {
        return 70;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public String getTagGAScreenName() {
        return "PayCodConfirm";
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.cod, null);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // The order id falls back to 0 when the argument is missing, and the payment info model is
        // passed to the presenter as read, even if it is null.
        viewState = new CodViewStyler();
        OrderPaymentInfoModel orderCodConfigEntity = bundle.getParcelable("key_order_cod_config_entity");
        int orderId = bundle.getInt("key_order_id", 0);
        getPre().getSub().initData(orderId, orderCodConfigEntity);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        // When the data is invalid the phone container is never inflated, so etPhoneNumber stays
        // null; the next two methods repeat this check so they never touch it.
        if (getPre().getSub().isDataValid()) {
            inflateSendContainer();
            showAmount();
        }
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        if (getPre().getSub().isDataValid()) {
            ViewUtils.setOnClickListener(this, new View[]{btnVerify, btnSendSMS, ivHelp, tvVoiceCallTip, rlPayCodConfirmAmount, ivClear});
            etPhoneNumber.setOnFocusChangeListener(focusListener);
            etPhoneNumber.addTextChangedListener(phoneTextWatcher);
            etPhoneNumber.setOnKeyListener(keyListener);
        }
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        if (getPre().getSub().isDataValid()) {
            getPre().getSub().loadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status check runs only while the fragment is visible and the presenter asks for it;
        // after a hotline call the loading shown here stays up until the presenter calls
        // dismissHotlineLoading.
        if (isVisible() && getPre().getSub().needCheckOnResume()) {
            if (hotlineCalled) {
                showLoading(false);
            }
            getPre().getSub().checkPayStatus(hotlineCalled);
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cv_pay_cod_confirm_verify:
                getPre().getSub().verifyCode(eibVerifyCode.getText());
                break;
            case R.id.cv_pay_cod_confirm_send:
                // The phone text is trimmed before sending, and the same trimmed value is logged
                // with the click event.
                getPre().getSub().sendVerifyCode(SEND_TYPE_SMS, StringUtils2.trimToNull(etPhoneNumber.getText().toString()));
                sendCountlyEvent(
                    "payment_cod_sendsms_click",
                    new String[]{""},
                    new String[]{StringUtils2.trimToNull(etPhoneNumber.getText().toString())});
                break;
            case R.id.iv_pay_cod_confirm_help:
                showCodHelpDialog();
                break;
            case R.id.tv_pay_cod_confirm_voice_call:
                // A voice code is requested only after the buyer confirms the dialog; SMS is sent
                // at once.
                showVoiceCallConfirm();
                break;
            case R.id.rl_pay_cod_confirm_amount:
                showOrderInfoDialog();
                break;
            case R.id.rlTitleLeft:
                goBack();
                break;
            case R.id.ivClear:
                etPhoneNumber.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> stringSparseArray) {
        // Maps click targets to analytics event names; putBiEventNameFixParams below gives these
        // same three names their fixed parameters.
        stringSparseArray.put(R.id.iv_pay_cod_confirm_help, "payment_codhelp_click");
        stringSparseArray.put(R.id.rl_pay_cod_confirm_amount, "payment_paymentamountdetail_click");
        stringSparseArray.put(R.id.cv_pay_cod_confirm_verify, "payment_cod_paymyorder_click");
    }

    @Override
    public void putBiEventNameFixParams(@NonNull Map<String, Map<String, String>> eventNameAndKeyValuesMap) {
        // One single-entry map holding the order id as text is shared by all three events.
        Map<String, String> mapNone = new HashMap<>(1);
        mapNone.put("", String.valueOf(getPre().getSub().getOrderId()));
        eventNameAndKeyValuesMap.put("payment_codhelp_click", mapNone);
        eventNameAndKeyValuesMap.put("payment_paymentamountdetail_click", mapNone);
        eventNameAndKeyValuesMap.put("payment_cod_paymyorder_click", mapNone);
    }

    @Override
    public Presenter<PayCodConfirmContract.Presenter, PayCodConfirmContract.View2> createPresenter() {
        return new CodConfirmPresenter(this);
    }

    public PayCodConfirmContract.View2 asView() {
        return this;
    }

    @Override
    public void onDestroy() {
        // The presenter is released and the countdown stopped before the base class tears down, so
        // no pending tick runs against a destroyed fragment.
        getPre().getSub().release();
        cancelTimer();
        super.onDestroy();
    }

    @Override
    public void onKeyBack() {
        goBack();
    }

    /**
     * Back from the toolbar, the hardware key and the error dialogs all pass through here, so the
     * keyboard is hidden and the countdown stopped before leaving.
     */
    public void goBack() {
        KeyboardUtils.hideKeyboard(getActivity());
        cancelTimer();
        processBack();
    }

    public DialogBuilder getOrCreateDialog(){
        if (dialog == null){
            dialog = new DialogBuilder(this);
        }
        return dialog;
    }

    private void showAmount() {
        ViewUtils.setText(tvAmount, getPre().getSub().getPayAmount());
    }

    @Override
    public void showPhoneInfo(String priFix, String phoneNum, int maxNumLength) {
        ViewUtils.setText(tvNumberPrefix, priFix);
        etPhoneNumber.setText(phoneNum.trim());
        etPhoneNumber.setSelection(phoneNum.trim().length());
        ViewUtils.setVisibility(phoneNum.trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
        // A limit of 0 or less keeps the field's current filters instead of setting a length
        // limit.
        if (maxNumLength > 0) {
            etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNumLength)});
        }
        etPhoneNumber.requestFocus();
    }

    @Override
    public void dismissHotlineLoading() {
        if (hotlineCalled) {
            hideLoading();
        }
    }

    @Override
    public void finishWithResult() {
        popBackForResult((short) 2000, null);

    }

    private void showHotlineDialog() {
        // Does nothing when the fragment is not active or is hidden, which can happen because this
        // is reached from a delayed countdown tick.
        if (!isActive() || isHidden()){
            return;
        }
        final CodConfigModel codConfigModel = getPre().getSub().getCodConfig();
        // Uses its own non-cancelable builder instead of the shared one, so the buyer must pick
        // call or cancel.
        DialogBuilder dialog = new DialogBuilder(this);
        dialog.setCancelable(false);
        dialog.showVerticalDialogWithFlag(
            "",
            codConfigModel.getAidMessage(),
            codConfigModel.getAidNumberInfo(),
            R.string.cancel,
            false,
            new SimpleDialogFragment.OnButtonClickListener() {
                @Override
                public void onClick(SimpleDialogFragment simpleDialogFragment, int i) {
                    // Set before dialing, so that when the buyer comes back from the dialer,
                    // onResume shows loading and asks the presenter to check with the hotline
                    // flag.
                    hotlineCalled = true;
                    GoodsHelper.callPhone(getActivity(), codConfigModel.getAidNumber());
                    sendCountlyEvent(
                        "contacthotline_click",
                        new String[]{""},
                        new String[] {getPre().getSub().getOrderId()+""});
                }
                },
            new SimpleDialogFragment.OnButtonClickListener() {
                @Override
                public void onClick(SimpleDialogFragment simpleDialogFragment, int i) {
                    sendCountlyEvent(
                        "contacthotline_cancel_click",
                        new String[]{""},
                        new String[] {getPre().getSub().getOrderId()+""});
                }
            }
        );
        // Sent as soon as the dialog is requested, separate from the two button events.
        sendCountlyEvent(
            "contacthotline_popup_result",
            new String[]{""},
            new String[] {getPre().getSub().getOrderId() + ""});
    }

    @Override
    public void clearVerifyCode() {
        eibVerifyCode.setText("");
        eibVerifyCode.getEditText().requestFocus();
        setPhoneInputEmphasis(false);
    }

    private void showOrderInfoDialog() {
        getOrCreateDialog().showCustomHint(
            R.string.payment_order_info,
            getPre().getSub().getOrderInfo(),
            R.string.ok,
            null,
            null,
            null);
    }

    private void showCodHelpDialog() {
        getOrCreateDialog().createScrollDialog(
            R.string.about_cod,
            R.string.ok,
            null,
            getPre().getSub().getCodHelpContents(),
            null,
            null,
            null,
            false);
    }

    private void showVoiceCallConfirm() {
        getOrCreateDialog().showCustomHint(
            null,
            R.string.payment_cod_confirm_voice_call_tip,
            R.string.ok,
            R.string.cancel,
            new SimpleDialogFragment.OnButtonClickListener() {
                @Override
                public void onClick(SimpleDialogFragment simpleDialogFragment, int i) {
                    getPre().getSub().sendVerifyCode(SEND_TYPE_VOICE, StringUtils2.trimToNull(etPhoneNumber.getText().toString()));
                }
            },
            null);
    }

    @Override
    public void setSendButtonEnabled(boolean enabled) {
        viewState.styleSendButton(getContext(), btnSendSMS, enabled);
    }

    @Override
    public void setVoiceButtonEnabled(boolean enabled) {
        viewState.styleVoiceCallView(getContext(), tvVoiceCallTip, enabled);
    }

    @Override
    public void setVerifyButtonEnabled(boolean enabled) {
        // Only the enabled state changes; the text colour stays white in both states.
        btnVerify.setEnabled(enabled);
        btnVerify.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    @Override
    public void showDataError() {
        // Dismissing this dialog, or the reject dialog below, leaves the page through goBack.
        getOrCreateDialog().showCustomHintFull(
            "",
            R.string.data_error,
            R.string.ok,
            null,
            null,
            null,
            null,
            new SimpleDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss(SimpleDialogFragment simpleDialogFragment) {
                    goBack();
                }
            });
    }

    @Override
    public void showRejectDialog(String message) {
        getOrCreateDialog().showCustomHintFull(
            R.string.cod_reject_title,
            message,
            R.string.ok,
            null,
            null,
            null,
            null,
            new SimpleDialogFragment.OnDismissListener() {
                @Override
                public void onDismiss(SimpleDialogFragment simpleDialogFragment) {
                    goBack();
                }
            });
    }

    @Override
    public void showMessageDialog(String message) {
        getOrCreateDialog().showHintWithListener("", message, R.string.ok, null);
    }

    @Override
    public void onCodeSent(long timer, final int type) {
        if (type == SEND_TYPE_SMS) {
            viewState.styleDisabledTextView(getContext(), btnSendSMS);
            setVoiceButtonEnabled(false);
        } else {
            viewState.styleDisabledTextView(getContext(), tvVoiceCallTip);
            setSendButtonEnabled(false);
        }
        startCountdown(timer, type);
    }

    /**
     * Safe to call repeatedly: pending ticks are removed and the field is nulled, so a second call
     * returns at once.
     */
    @Override
    public void cancelTimer() {
        if (handler == null) {
            return;
        }

        handler.removeMessages(0);
        handler = null;
    }

    @Override
    public void handleVerifyResult(boolean success, String message) {
        cancelTimer();
        setSendButtonEnabled(success);
        setVoiceButtonEnabled(success);
        if (success) {
            CustomToast.showToast(message);
        } else {
            showMessageDialog(message);
        }
    }

    @Override
    public void onPaymentSuccess(OrderPayModel orderPayModel, String entrance) {
        cancelTimer();
        KeyboardUtils.hideKeyboard(getActivity());
        showMsg(entrance);
        navigateToResult(orderPayModel);
    }

    @Override
    public void showVoiceCallTip() {
        tvVoiceCallTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void showCodeLengthError() {
        showErrorMsg(getString(R.string.payment_cod_confirm_code_length_error));
    }

    @Override
    public void showCodeTipError() {
        showErrorMsg(getString(R.string.payment_cod_confirm_tip2));
    }

    private void inflateSendContainer() {
        // The RTL layout is chosen for right-to-left languages; either layout must contain the
        // prefix and phone views looked up below.
        int layoutResId = BusinessLanguage.isLanguageNeedRTL() ?
            R.layout.layout_pay_native_cod_tel_lang_arabic :
            R.layout.layout_pay_native_cod_tel_lang_normal;
        LayoutInflater.from(getActivity()).inflate(layoutResId, rlSendContainer);
        RelativeLayout.LayoutParams sendContainerParams = (RelativeLayout.LayoutParams) rlSendContainer.getLayoutParams();
        rlSendContainer.setLayoutParams(sendContainerParams);
        tvNumberPrefix = (TextView) mFragmentView.findViewById(R.id.tv_pay_cod_confirm_number_prefix);
        etPhoneNumber = (EditText) mFragmentView.findViewById(R.id.et_pay_cod_confirm_phone_number);
    }

    /**
     * timer is in seconds, one tick per 1000 ms. With timer 3 the label shows 3, 2, 1 and 0 at 0
     * s, 1 s, 2 s and 3 s; at 4 s the value is -1, so the controls are re-enabled.
     */
    private void startCountdown(long timer, final int type) {
        // Drops the ticks of any running countdown so that two countdowns never update the labels
        // at once.
        if (handler != null) {
            handler.removeMessages(0);
        }
        handler = new Handler(
            new Handler.Callback() {

                // Per-countdown state kept inside the callback, so a restart begins again from the
                // new timer value.
                long resendTime = timer;

                @Override
                public boolean handleMessage(Message msg) {
                    if (msg.what == 0) {
                        // At the end, resend is re-enabled and the hotline is offered only while
                        // the fragment is still active.
                        if (resendTime < 0) {
                            handler.removeMessages(0);
                            if (isActive()) {
                                enableResend();
                                if (getPre().getSub().shouldShowHotline()) {
                                    showHotlineDialog();
                                }
                            }
                        } else {
                            if (type == SEND_TYPE_SMS) {
                                ViewUtils.setText(btnSendSMS, getResources().getString(R.string.payment_cod_confirm_resend_sms,
                                    resendTime + ""));
                            } else {
                                ViewUtils.setText(tvVoiceCallTip, getResources().getString(R.string.payment_cod_confirm_resend_call,
                                    resendTime + ""));
                            }
                            // Decrement and reschedule only while the value is zero or more; the
                            // last tick posts nothing, which ends the loop.
                            resendTime -= 1;
                            handler.sendEmptyMessageDelayed(0, 1000);
                        }
                    }
                    return true;
                }
            });
        handler.sendEmptyMessage(0);
    }

    private void enableResend() {
        // The voice tip is marked as shown before it is displayed, so the presenter can stop
        // repeating it.
        if (getPre().getSub().shouldShowVoiceCallTip()) {
            getPre().getSub().markVoiceCallTipShown();
            showVoiceCallTip();
        }
        setSendButtonEnabled(true);
        setVoiceButtonEnabled(true);
    }

    private void navigateToResult(@NonNull OrderPayModel orderPayModel) {
        PaymentUtils.notifyProfileUpdate(mainActivity, true);
        // The result page gets the request code from newInstance (0 if missing) and this page's
        // code, and is marked as a cash-on-delivery result.
        PaymentUtils.openPaymentResult(this,
            new PaymentResultPageModel.Builder(
                    orderPayModel,
                    getBundle().getShort("pre_fragment_request_code", (short) 0),
                    getPageCode())
                .setCodPayResult(true)
                .build()
        );
    }

    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The clear icon is visible only while the phone field has text, matching the rule in
            // showPhoneInfo.
            ViewUtils.setVisibility(s != null && !TextUtils.isEmpty(s.toString()) ? View.VISIBLE : View.GONE, ivClear);
        }
    };

    private View.OnFocusChangeListener focusListener
        = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            setPhoneInputEmphasis(hasFocus);
        }
    };

    View.OnKeyListener keyListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the Enter key-down is consumed, to hide the keyboard; other keys return false
            // so the field handles them normally.
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN
                && getActivity() != null) {
                KeyboardUtils.hideKeyboard(getActivity());
                return true;
            }
            return false;
        }
    };

    /**
     * The separator under the phone field is emphasized while that field has focus.
     */
    private void setPhoneInputEmphasis(boolean isFocus) {
        viewState.setViewEmphasis(viewEtSeparate, isFocus);
    }
}
