/*
 * Screen for SMS verification in the one-key pay flow. It asks its presenter to send a code when
 * data is bound, lets the user resend or submit the typed code, and reacts to the presenter's
 * callbacks by toggling buttons, countdowns, dialogs and loading views. Mode 1 covers a forgotten
 * payment password. Mode 2 verifies before paying with a card and ends in a card bind instead of
 * the password page. Leaving by back key, toolbar or the presenter's exitPage goes through
 * exitWithResult, which hands the caller request code 2000 and whether the mode was 2.
 */
package com.selritix.jollychic.ui.pay.onekey.sms;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.pay.onekey.password.PaymentPasswordFragment;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;
import com.selritix.jollychic.ui.pay.onekey.sms.SmsVerificationContract.SmsVerificationPresenter;
import com.selritix.jollychic.ui.pay.onekey.sms.SmsVerificationContract.SmsVerificationView;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * Describe: view，短信验证
 */

public class FragmentSmsVerification extends BaseFragment
                                     implements SmsVerificationView {

    public  static final  String TAG = "ShopApp:" + FragmentSmsVerification.class.getSimpleName();

    @BindView(R.id.ll_sms_verification_container)   LinearLayout llContainer;
    @BindView(R.id.tv_sms_verification_send_tip)    TextView tvTip;
    @BindView(R.id.btn_sms_verification_send)       CountDownButton btnSendSMS;
    @BindView(R.id.eib_sms_verify_code)             CustomEditInputBox eibVerifyCode;
    @BindView(R.id.btn_sms_verify)                  Button btnVerify;
    @BindView(R.id.pbLoading)                       ProgressBar pbLoading;

    private DialogBuilder alertDialog;

    // 1: forgot payment password, 2: verification before paying with a card
    private int verifyMode;

    @Override
    public BaseView.ViewMarker getSub() {
        return asSmsView();
    }

    /**
     * Builds the fragment with only the mode argument; no order or card ids are stored.
     */
    public static FragmentSmsVerification createWithMode(int mode){
        FragmentSmsVerification fragment = new FragmentSmsVerification() ;
        Bundle bundle = new Bundle();
        bundle.putInt("key_verify_sms_mode", mode);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Always uses mode 2 and stores orderId and decryptId, which reach the presenter through
     * setParams and go out with the bind-card request.
     */
    public static FragmentSmsVerification createForOrder(long orderId, long decryptId){
        FragmentSmsVerification fragment = new FragmentSmsVerification() ;
        Bundle bundle = new Bundle();
        bundle.putInt("key_verify_sms_mode", 2);
        bundle.putLong("key_id", decryptId);
        bundle.putLong("key_order_id", orderId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        // Reads the ids under the keys createForOrder writes. The verifyMode passed below is
        // whatever getTagGAScreenName has already loaded, since only that method assigns it.
        long orderId = savedInstanceState.getLong("key_order_id");
        long id = savedInstanceState.getLong("key_id");
        ((SmsVerificationPresenter) getPre().getSub()).setParams(verifyMode, orderId, id);
    }

    @Override
    public Presenter<SmsVerificationPresenter, SmsVerificationView> createPresenter() {
        return new SmsVerificationPresenterImpl(this);
    }

    public SmsVerificationView asSmsView() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        //设置中间显示
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,  getTitleResId(), null);
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{btnSendSMS, btnVerify});
    }

    /**
     * Sends the first code as soon as the page binds data. No countdown starts here; the
     * presenter's first successful send result starts it.
     */
    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        ((SmsVerificationPresenter) getPre().getSub()).sendSmsCode();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_sms_verification;
    }

    @Override
    public String getTagGAScreenName() {
        // Loads verifyMode from the arguments. The title, BI names, exit result and password
        // branch all read this field, so they see mode 0 until this runs.
        if (getArguments() != null){
            verifyMode = getArguments().getInt("key_verify_sms_mode");
        }
        // Any mode other than 1 reports the phone-verification screen name.
        return verifyMode == 1 ? "Forgot Payment Password" : "Mobile Phone Verification";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 104;
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.rlTitleLeft:
                exitWithResult();
                break;
            case R.id.btn_sms_verification_send:
                // Starts the countdown before the request so the button locks at once; a failed
                // send later stops it through onSendError or enableSendButton.
                btnSendSMS.startCountDown(AppConfigPrefs.getInstance().getSmsCountdown());
                ((SmsVerificationPresenter) getPre().getSub()).sendSmsCode();
                break;
            case R.id.btn_sms_verify:
                ((SmsVerificationPresenter) getPre().getSub()).submitVerifyCode(eibVerifyCode.getText());
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray biEventNames) {
        // BI click names are registered only in mode 1.
        if (verifyMode == 1) {
            biEventNames.put(R.id.btn_sms_verify, "forgotpaymentpassword_verify_click");
            biEventNames.put(R.id.btn_sms_verification_send, "forgotpaymentpassword_resend_click");
        }
    }

    @Override
    public void onDestroyView() {
        // Stops the countdown before the base class releases the views.
        btnSendSMS.finishCountDown();
        super.onDestroyView();
    }

    @Override
    public void onKeyBack() {
        exitWithResult();
    }

    public void exitWithResult(){
        KeyboardUtils.hideKeyboard(getActivity());

        // True only in mode 2, the card-payment check; the caller receives it with request code
        // 2000.
        boolean isCheckAddress = verifyMode == 2;
        Bundle data = new Bundle();
        data.putBoolean("key_is_check_address", isCheckAddress);
        popBackForResult((short) 2000, data);
    }

    /**
     * The presenter calls this when a send result arrives, swapping the page spinner for the form.
     */
    @Override
    public void hideLoading() {
        pbLoading.setVisibility(View.GONE);
        llContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void showProcessLoading() {
        showLoading();
    }

    @Override
    public void hideProcessLoading() {
        getCustomProgressDialog().dismissLoading();
    }

    @Override
    public void showVerifyCodeError() {
        showErrorMsg(getString(R.string.verify_code_error));
    }

    @Override
    public void onVerifyError(String msg) {
        // The presenter calls this when a refused code allows no retry, so the verify button stays
        // disabled while the dialog shows.
        setButtonState(btnVerify, false);
        showMessageDialog(msg);
    }

    @Override
    public void onSendError(String msg) {
        // Sending failed with no retry allowed: the countdown stops and the send button is left
        // disabled.
        btnSendSMS.finishCountDown();
        setButtonState(btnSendSMS, false);
        showMessageDialog(msg);
    }

    @Override
    public void enableSendButton() {
        // Stops any running countdown so the user can resend right away.
        btnSendSMS.finishCountDown();
        setButtonState(btnSendSMS, true);
    }

    @Override
    public void enableVerifyButton() {
        setButtonState(btnVerify, true);
    }

    @Override
    public void startSendCountDown() {
        btnSendSMS.startCountDown(AppConfigPrefs.getInstance().getSmsCountdown());
    }

    @Override
    public void showSendTip(String phone) {
        // Clears the first-visit flag. The presenter checks this flag before calling here to
        // decide whether to report a resend result.
        setFirstVisitNet(false);
        tvTip.setText(getString(R.string.mobile_verification_tip, phone));
    }

    @Override
    public void goToPasswordPage() {
        // Mode 2 binds the card with the verified code instead of opening the password page; a
        // successful bind then ends in exitPage.
        if (verifyMode == 2) {
            ((SmsVerificationPresenter) getPre().getSub()).bindCard();
        } else {
            // The builder gets 0 for mode 0 and 2 for any other mode reaching here, such as mode
            // 1. The code the presenter kept from the last submit goes along as the valid code.
            addBackFragmentForResult(this, PaymentPasswordFragment.newInstance(
                    new PwdViewParams.Builder(verifyMode == 0
                            ? 0
                            : 2)
                            .setValidCode(((SmsVerificationPresenter) getPre().getSub()).getVerifyCode())
                            .build()));
        }
    }

    @Override
    public void exitPage() {
        exitWithResult();
    }

    @Override
    public void reportVerifyResult(boolean success) {
        // Sends res "1" or "0"; the presenter calls this only in mode 1.
        sendCountlyEvent("forgotpaymentpassword_verify_result", new String[]{"res"},
                new String[]{success ? "1" : "0"});
    }

    @Override
    public void reportResendResult(boolean success) {
        sendCountlyEvent("forgotpaymentpassword_resend_result", new String[]{"res"},
                new String[]{success ? "1" : "0"});
    }

    @Override
    public void showNetError() {
        showErrorMsg(getString(R.string.net_error_tip));
    }

    private void showMessageDialog(String msg){
        getAlertDialog().showHintWithListener("", msg, R.string.ok, null);
    }

    private DialogBuilder getAlertDialog() {
        // Built once on first use and reused for later messages.
        if (alertDialog == null) {
            alertDialog = new DialogBuilder(this);
        }
        return alertDialog;
    }

    private void setButtonState(Button button, boolean enable){
        // Sets the enabled state. Size 14 and white text are applied in both cases, so the text
        // looks the same whether the button is enabled or not.
        button.setEnabled(enable);
        button.setTextSize(14);
        button.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
    }

    private int getTitleResId(){
        // Same mode check as the screen name: mode 1 shows the forgot-password title, and every
        // other mode shows the phone-verification title.
        return verifyMode == 1 ? R.string.forgot_payment_password : R.string.mobile_phone_verification;
    }
}
