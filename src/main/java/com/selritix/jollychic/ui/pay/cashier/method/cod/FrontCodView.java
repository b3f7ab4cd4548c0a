/*
 * Shows the cash-on-delivery confirmation step inside the cashier, where the user enters a phone
 * number, requests a code by SMS or voice call, types the code and verifies it. FrontCodPresenter
 * does the work and calls back into the package-private methods here to restyle buttons, show
 * dialogs and start countdowns. A single Handler drives a once-per-second resend countdown. When
 * it ends, both send controls are re-enabled and a hotline dialog may be offered. Each dialog is
 * kept in a field so dismissDialogs can close it, and onDestroy stops the countdown before saving
 * page state through the presenter.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.date.GoodsHelper;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.CashierFragment;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodNativeView;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.cod.CodViewStyler;
import com.selritix.jollychic.ui.pay.cod.model.CodConfigModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FrontCodView extends PayMethodNativeView implements CashierFragment.FragmentResultHandler {

    @BindView(R.id.tv_pay_cod_confirm_voice_call)  TextView                 tvVoiceCallTip;
    @BindView(R.id.tv_method_tip)                  TextView                 tvMethodTip;
    @BindView(R.id.cv_pay_cod_confirm_send)        Button                   btnSendSMS;
    @BindView(R.id.cv_pay_cod_confirm_verify)      Button                   btnVerify;
    @BindView(R.id.eib_pay_cod_confirm_verify_code)CustomEditInputBox       eibVerifyCode;
    @BindView(R.id.iv_pay_cod_confirm_help)        ImageView                ivHelp;
    @BindView(R.id.ivClear)                        ImageView                ivClear;
    @BindView(R.id.ll_pay_cod_confirm_send_container)RelativeLayout           rlSendContainer;
    @BindView(R.id.rl_pay_cod_confirm_amount)      RelativeLayout           rlPayCodConfirmAmount;
    @BindView(R.id.view_et)                        View                     viewEtSeparate;
    @BindView(R.id.tv_pay_cod_confirm_amount)        TextView                 tvAmount;
    /**
     * Looked up inside initPhoneInput rather than bound, because they live in a layout inflated at
     * run time into rlSendContainer; they stay null when the payment is disabled.
     */
    private TextView                                                        tvNumberPrefix;
    private EditText                                                        etPhone;
    /**
     * Drives the resend countdown; null before the first countdown and again after
     * cancelCountdown.
     */
    private Handler                                                         resendHandler;

    /**
     * Each dialog field holds the last instance shown so dismissDialogs can close it; null means
     * that dialog was never opened.
     */
    private SimpleDialogFragment                                            rejectDialog;
    private SimpleDialogFragment                                            aidDialog;
    private SimpleDialogFragment                                            orderInfoDialog;
    private SimpleDialogFragment                                            voiceCallDialog;
    private SimpleDialogFragment                                            aboutCodDialog;
    private SimpleDialogFragment                                            dataErrorDialog;
    private SimpleDialogFragment                                               hintDialog;
    private CodViewStyler                                                   codViewStyler;
    /**
     * Code channel values passed to the presenter and onCodeSent; defaultType doubles as the
     * Handler message code for countdown ticks, and being compile-time constants lets it serve as
     * a switch case label.
     */
    private final int                                                       smsType         = 0;
    private final int                                                       voiceType       = 1;
    private final int                                                       defaultType     = smsType;

    @NonNull
    @Override
    public PayMethodItem getItem() {
        return getPresenter();
    }

    public FrontCodView(PayMethodViewParams viewParams, PaymentModel paymentItemModel) {
        super(viewParams, paymentItemModel);
    }

    @Override
    public void createView(@NonNull ViewGroup llPaymentItemMoreContainer) {
        codViewStyler = new CodViewStyler();
        getPresenter().bindPaymentInfo(host.getOrderId(), host.getPaymentInfo());

        LayoutInflater.from(getContext()).inflate(R.layout.layout_payment_native_front_cod,
                llPaymentItemMoreContainer, true);
        // Binding must come before initPhoneInput, which inflates into the bound rlSendContainer,
        // and before any bound view is used below.
        ButterKnife.bind(this, llPaymentItemMoreContainer);
        // Only an enabled payment gets the phone input, amount, fee tip and listeners; when
        // getEnabled() is 0, etPhone and tvNumberPrefix stay null.
        if (paymentModel.getEnabled() != 0) {
            initPhoneInput();

            bindAmount();

            PaymentUtils.showAdditionalFeeWithMode(host.getContext(), tvMethodTip, paymentModel, false);

            etPhone.setOnFocusChangeListener(focusListener);
            etPhone.addTextChangedListener(phoneWatcher);
            etPhone.setOnKeyListener(keyListener);

            // Counterpart of saveConfirmPageInfo in onDestroy; it is only reached for an enabled
            // payment.
            getPresenter().restoreConfirmPageInfo();
        }
        // Registered whether or not the payment is enabled, so the host routes fragment results
        // here either way.
        host.setFragmentResultHandler(this);
    }

    /**
     * Highlights the separator under the input while the phone field has focus.
     */
    private View.OnFocusChangeListener focusListener = (v, hasFocus) -> setSeparatorEmphasis(hasFocus);

    private TextWatcher phoneWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Shows the clear icon only while the phone field holds text; a null or empty Editable
            // hides it.
            ViewUtils.setVisibility(s == null
                    || TextUtils.isEmpty(s.toString())
                    ? View.GONE : View.VISIBLE, ivClear);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Pay status is re-queried on return only when the presenter says a code may be sent; if
        // the hotline was dialled from the aid dialog, loading is shown until resumeAfterHotline
        // hides it.
        if(getPresenter().canSendCode()) {
            if(callHotlineClicked) {
                showLoading(false);
            }
            getPresenter().requestPayStatus();
        }
    }

    /**
     * 回车时收起键盘
     */
    private View.OnKeyListener keyListener = (v, keyCode, event) -> {
        // Only the key-down half of Enter is consumed, and only with a context available; every
        // other key, and Enter's key-up, returns false so the field handles it normally.
        if (keyCode == KeyEvent.KEYCODE_ENTER
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (getContext() != null) {
                KeyboardUtils.hideSoftInput(getContext());
                return true;
            }
        }
        return false;
    };

    @Override
    public boolean onFragmentResultHandled(@NonNull FragmentResultParamsModel paramsModel) {
        // Returns false, so this view takes no fragment results itself.
        return false;
    }

    @Override
    public boolean isHandled() {
        // Logs the back click and reports the event as handled.
        host.sendEvent("payment_codcheck_back_click");
        return true;
    }

    @NonNull
    @Override
    public PayMethodItem createPresenter(@NonNull CashierController cashierController) {
        return new FrontCodPresenter(cashierController, this, paymentModel, position);
    }

    @NonNull
    public FrontCodPresenter getPresenter() {
        // Uses super.getItem() because this class's getItem() delegates here, so calling getItem()
        // would recurse; the cast relies on the stored item being the FrontCodPresenter built by
        // createPresenter.
        return (FrontCodPresenter) super.getItem();
    }

    private void initPhoneInput() {
        // Right-to-left languages get a separate phone-input layout; both layouts must contain the
        // prefix and phone-number IDs looked up below.
        int layoutId = BusinessLanguage.isLanguageNeedRTL()
                ? R.layout.layout_pay_native_cod_tel_lang_arabic : R.layout.layout_pay_native_cod_tel_lang_normal;
        // Two-argument inflate attaches to rlSendContainer and returns that container, so the
        // lookups below search the whole container.
        View inflate = LayoutInflater.from(getContext()).inflate(layoutId, rlSendContainer);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rlSendContainer.getLayoutParams();
        rlSendContainer.setLayoutParams(layoutParams);
        tvNumberPrefix = inflate.findViewById(R.id.tv_pay_cod_confirm_number_prefix);
        etPhone = inflate.findViewById(R.id.et_pay_cod_confirm_phone_number);
    }

    /**
     * 综合金额处理
     */
    private void bindAmount() {
        ViewUtils.setText(tvAmount, getPresenter().getPaymentAmountText());
    }

    /**
     * Trims defaultTel before showing it and puts the caret at its end, so " 0551 " shows as 0551
     * with the cursor after the last digit. A positive telLength such as 9 replaces the field's
     * input filters with a 9-character cap, while zero or less leaves existing filters alone. A
     * null defaultTel would throw on trim.
     */
    void showPhoneNumber(String prefix, String defaultTel, int telLength) {
        ViewUtils.setText(tvNumberPrefix, prefix);
        etPhone.setText(defaultTel.trim());
        etPhone.setSelection(defaultTel.trim().length());
        ViewUtils.setVisibility(defaultTel.trim().length() > 0 ? View.VISIBLE : View.GONE, ivClear);
        if(telLength > 0) {
            //设置号码长度
            etPhone.setFilters(new InputFilter[] {new InputFilter.LengthFilter(telLength)});
        }
        etPhone.requestFocus();
    }

    @OnClick({R.id.iv_pay_cod_confirm_help, R.id.rl_pay_cod_confirm_amount, R.id.cv_pay_cod_confirm_send,
            R.id.cv_pay_cod_confirm_verify, R.id.tv_pay_cod_confirm_voice_call, R.id.ivClear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_pay_cod_confirm_help:
                showAboutCodDialog();
                break;
            case R.id.rl_pay_cod_confirm_amount:
                showOrderInfoDialog();
                break;
            case R.id.cv_pay_cod_confirm_send:
                // Phone text is normalized before reaching the presenter and the analytics event,
                // which also carries the order ID.
                getPresenter().sendCode(smsType,
                        StringUtils2.normalize(etPhone.getText().toString()));
                host.sendEventWithParams("payment_codcheck_sendsms_click", new String[]{"", ""},
                        new String[]{StringUtils2.normalize(etPhone.getText().toString()), "" + host.getOrderId()});
                break;
            case R.id.cv_pay_cod_confirm_verify:
                // The code is passed as typed; any checking of it is left to the presenter.
                getPresenter().verifyCode(eibVerifyCode.getText());
                host.sendEvent("payment_codcheck_verify_click");
                break;
            case R.id.tv_pay_cod_confirm_voice_call:
                showVoiceCallDialog();
                break;
            case R.id.ivClear:
                // Clearing the text also hides the clear icon through phoneWatcher.
                etPhone.setText("");
                break;
        }
    }

    private void showAidDialog() {
        // Returns before reading the config or logging when the host reports fragments should be
        // skipped, so no popup event is recorded either.
        if(host.shouldSkipFragment()) {return;}
        final CodConfigModel codConfigModel = paymentModel.getCodConfig();
        DialogBuilder builder = host.createDialog();
        // Built non-cancelable, leaving the call and cancel buttons as the way out.
        builder.setCancelable(false);
        this.aidDialog = builder.showVerticalDialogWithFlag("", codConfigModel.getAidMessage(),
                codConfigModel.getAidNumberInfo(), R.string.cancel, false,
                (dialog, which) -> {
                    // Marks the hotline as dialled so onResume shows loading and
                    // resumeAfterHotline hides it when the user comes back.
                    callHotlineClicked = true;
                    //拨打 aid 电话
                    GoodsHelper.callPhone(getContext(), codConfigModel.getAidNumber());
                    host.sendEventWithParams("contacthotline_click",
                            new String[]{""}, new String[]{"" + host.getOrderId()});
                },
                (dialog, which) -> host.sendEventWithParams("contacthotline_cancel_click",
                        new String[]{""}, new String[]{"" + host.getOrderId()}));
        // The popup event is sent when the dialog is shown, separately from the click events in
        // its two buttons.
        host.sendEventWithParams("contacthotline_popup_result",
                new String[]{""}, new String[]{"" + host.getOrderId()});
    }

    /**
     * Set only by the aid dialog's call button and never cleared here, so once true it stays true
     * for this view.
     */
    private boolean callHotlineClicked;

    void resetVerifyInput() {
        /*
          重置验证输入框
         */
        eibVerifyCode.setText("");
        // Focus moves to the code field, so the phone field's separator highlight is turned off
        // explicitly.
        eibVerifyCode.getEditText().requestFocus();
        setSeparatorEmphasis(false);
    }

    private void showOrderInfoDialog() {
        DialogBuilder builder = host.createDialog();
        orderInfoDialog = builder.showCustomHint(R.string.payment_order_info, getPresenter().getFormattedAmount(),
                R.string.ok, null, null, null);
    }

    private void showAboutCodDialog() {
        DialogBuilder builder = host.createDialog();
        aboutCodDialog = builder.createScrollDialog(R.string.about_cod, R.string.ok,
                null, getPresenter().getCodTexts(), null, null, null, false);
    }

    private void showVoiceCallDialog() {
        DialogBuilder builder = host.createDialog();
        voiceCallDialog = builder.showCustomHint(null, R.string.payment_cod_confirm_voice_call_tip,
                R.string.ok, R.string.cancel, (dialog, which) -> {
                    // Confirming sends a voice-call code to the normalized phone number; the
                    // cancel button has no listener.
                    getPresenter().sendCode(voiceType, StringUtils2.normalize(etPhone.getText().toString()));
                }, null);
    }

    /**
     * 更新“重新发送短信”按钮样式
     */
    void updateSendStyle(boolean enable) {
        codViewStyler.styleSendButton(getContext(), btnSendSMS, enable);
    }

    /**
     * 更新”语言验证码“样式
     * @param enable true true:颜色要变亮，false:颜色要变暗
     */
    void updateVoiceCallStyle(boolean enable) {
        codViewStyler.styleVoiceCallView(getContext(), tvVoiceCallTip, enable);
    }

    /**
     * CheckOut按钮置灰
     */
    void disableVerifyButton() {
        btnVerify.setEnabled(false);
        // Besides disabling, only the text colour is changed here.
        btnVerify.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    /**
     * 数据错误
     */
    void showDataErrorDialog() {
        DialogBuilder builder = host.createDialog();
        // Both the data-error and the reject dialogs pass a final callback that closes the whole
        // cashier.
        dataErrorDialog = builder.showCustomHintFull("", R.string.data_error, R.string.ok,
                null, null, null, null, dialog -> host.closeCashier());
    }

    /**
     * 拒收提示
     */
    void showRejectDialog(String message) {
        DialogBuilder builder = host.createDialog();
        rejectDialog = builder.showCustomHintFull(R.string.cod_reject_title, message, R.string.ok,
                null, null, null, null, dialog -> host.closeCashier());
    }

    /**
     * 显示提示
     */
    void showHint(String hint) {
        DialogBuilder builder = host.createDialog();
        hintDialog = builder.showHintWithListener("", hint, R.string.ok, null);
    }

    public void onCodeSent(long countTime, int type) {
        // The channel just used is shown as disabled and the other is dimmed, so neither can send
        // until the countdown ends. For example, after an SMS code the send button is disabled and
        // the voice-call text is dimmed.
        if(type == smsType) {
            //重置发送事件按钮
            codViewStyler.styleDisabledButton(getContext(), btnSendSMS);
            //禁用语音验证码按钮
            updateVoiceCallStyle(false);
        }else {
            //重置语音验证码按钮
            codViewStyler.styleDisabledTextView(getContext(), tvVoiceCallTip);
            //禁用发送短信按钮
            updateSendStyle(false);
        }
        // The countdown text is written on the control of the channel just used.
        startResendCountdown(countTime, type);
    }

    /**
     * 移除倒计时
     */
    void cancelCountdown() {
        if (resendHandler != null) {
            // Removing defaultType messages drops the pending tick, and nulling the field lets the
            // next start create a fresh Handler; calling it again with no countdown does nothing.
            resendHandler.removeMessages(defaultType);
            resendHandler = null;
        }
    }

    /**
     * 重新发送验证的结果显示
     */
    void showResendResult(boolean success, String message) {
        // Any running countdown stops first. Both channels are then enabled on success and dimmed
        // on failure, and the message goes to a toast on success or to a hint dialog on failure.
        cancelCountdown();
        //更新发送短信和语音验证码样式
        updateSendStyle(success);
        updateVoiceCallStyle(success);
        //失败弹窗显示
        if (success) {
            CustomToast.showToast(message);
        } else {
            showHint(message);
        }
    }

    /**
     * 验证结果显示
     */
    void showVerifyError(String message) {
        // Stops the countdown, hides the keyboard and shows the error before opening the payment
        // result page.
        cancelCountdown();
        //收起输入键盘
        KeyboardUtils.hideSoftInput(getContext());
        showError(message);
        host.openPaymentResult(1, true);
    }

    /**
     * 显示语音验证码
     */
    void showVoiceCallTip() {
        tvVoiceCallTip.setVisibility(View.VISIBLE);
    }

    /**
     * 校验码错误提示
     */
    void showCodLengthError() {
        showTip(getContext().getString(R.string.payment_cod_confirm_code_length_error));
    }

    /**
     * 显示验证码提示
     */
    void showTip2() {
        showTip(getContext().getString(R.string.payment_cod_confirm_tip2));
    }

    /**
     * 电话拨打后恢复
     */
    void resumeAfterHotline() {
        // Loading is hidden only if the hotline was dialled, matching the showLoading in onResume.
        if(callHotlineClicked) {
            hideLoading();
        }
    }

    /**
     * 确定后
     */
    void onDataErrorConfirmed() {
        host.closeCashier();
    }

    /**
     * 倒计时
     *
     * @param type      0: 重新发送短信  1:重新发送语音验证码
     */
    private void startResendCountdown(long countTime, int type) {
        //再次倒计之前，先移除上次倒计时
        if (resendHandler != null) {
            // Without this, ticks from an earlier countdown would keep firing alongside the new
            // one and both would write to the same views.
            resendHandler.removeMessages(defaultType);
        }
        //初始化倒计时回调
        Handler.Callback callback = new Handler.Callback() {

            // Per-countdown copy of the remaining seconds, decremented on each tick.
            long temp = countTime;

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case defaultType:
                        // defaultType is 0, so this branch runs once temp drops below zero. With
                        // countTime 3 the control shows 3, 2, 1, 0 at one-second steps, and the
                        // next tick, about 4 seconds after the start, ends the countdown.
                        if (temp < defaultType) {
                            resendHandler.removeMessages(defaultType);//条件满足移除消息
                            // End-of-countdown UI work is skipped when the host reports fragments
                            // should be skipped; the message removal above still happens.
                            if (!host.shouldSkipFragment()) {
                                //倒计时结束
                                onCountdownEnded();
                                // The aid dialog is offered only after a countdown ends and only
                                // when the presenter allows it.
                                if (getPresenter().shouldShowAid()) {
                                    showAidDialog();
                                }
                            }
                        } else {
                            if (type == smsType) {
                                //显示倒计秒数
                                ViewUtils.setText(btnSendSMS,
                                        getContext().getString(R.string.payment_cod_confirm_resend_sms, temp + ""));
                            } else {
                                ViewUtils.setText(tvVoiceCallTip,
                                        getContext().getString(R.string.payment_cod_confirm_resend_call, temp + ""));
                            }
                            temp--;
                            // Schedules the next tick one second later on the same Handler.
                            resendHandler.sendEmptyMessageDelayed(defaultType, 1000);
                        }
                        break;
                }
                return true;
            }
        };
        //开启倒计时
        resendHandler = new Handler(callback);
        // The first tick is sent with no delay, so the starting number shows at once.
        resendHandler.sendEmptyMessage(defaultType);
    }

    /**
     * 倒计时结束(恢复状态)
     */
    private void onCountdownEnded() {
        // The voice-call entry is revealed only when the presenter enables it; both send styles
        // are restored either way.
        if (getPresenter().isVoiceCallEnabled()) {
            //展示语音验证码
            getPresenter().showVoiceCallEntry();
            showVoiceCallTip();
        }
        updateSendStyle(true);//短信验证码
        updateVoiceCallStyle(true);//语音验证码
    }

    @Override
    public void onDestroy() {
        // The countdown is stopped before saving page state and before the base teardown, so no
        // pending tick runs afterwards.
        cancelCountdown();
        getPresenter().saveConfirmPageInfo();
        super.onDestroy();
    }

    private void setSeparatorEmphasis(boolean hasFocus) {
        codViewStyler.setViewEmphasis(viewEtSeparate, hasFocus);
    }

    @Override
    public void dismissDialogs() {
        // Base dialogs are closed first, then each dialog this view opened; a null field was never
        // shown and is skipped.
        super.dismissDialogs();
        if(aidDialog != null) {
            aidDialog.dismissAllowingStateLoss();
        }
        if(orderInfoDialog != null) {
            orderInfoDialog.dismissAllowingStateLoss();
        }
        if(voiceCallDialog != null) {
            voiceCallDialog.dismissAllowingStateLoss();
        }
        if(dataErrorDialog != null) {
            dataErrorDialog.dismissAllowingStateLoss();
        }
        if(rejectDialog != null) {
            rejectDialog.dismissAllowingStateLoss();
        }
        if(hintDialog != null) {
            hintDialog.dismissAllowingStateLoss();
        }
        if(aboutCodDialog != null) {
            aboutCodDialog.dismissAllowingStateLoss();
        }
    }
}
