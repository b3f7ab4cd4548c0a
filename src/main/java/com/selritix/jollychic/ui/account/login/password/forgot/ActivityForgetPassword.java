/*
 * Runs the screen for resetting a forgotten password by email. On setup it builds a resend prompt
 * with a grey-coloured tail and asks the presenter to load account appeal info; showAppealInfo
 * then decides whether the account recovery link is shown. Tapping send or resend validates the
 * address and hands it to the presenter, which reports back through onEmailSent or onEmailError.
 * After a successful send, emailSent switches the layout to its sent state and changes the view
 * names and event names used for click tracking.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.EmailUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AccountAppealModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * <br> ClassName:   ActivityForgetPassword
 * <br> Description: email to reset forget password
 */

public class ActivityForgetPassword extends BaseActivity implements ForgetPasswordEmailContract.EmailViewContract {

    private static final String TAG = "Jollychic:" + ActivityForgetPassword.class.getSimpleName();

    /**
     * Starts false and is set to true only in onEmailSent; the three trace methods read it to
     * choose between the first-send and resent names.
     */
    private boolean emailSent;
    @BindView(R.id.ll_forget_password_root)
    LinearLayout llForgetPasswordRoot;
    @BindView(R.id.tv_forgot_psw_tip_title)
    TextView tvTitle;
    @BindView(R.id.tv_forgot_psw_tip)
    TextView tvTip;
    @BindView(R.id.cib_forgot_psw_email)
    CustomEditInputBox etEmail;
    @BindView(R.id.btn_send_email)
    Button btnSubmit;
    @BindView(R.id.tv_resent_tip)
    TextView tvResentTip;
    @BindView(R.id.tv_return_login)
    TextView tvReturnLogin;
    @BindView(R.id.tv_forget_tip)
    TextView tvForgetTip;
    /**
     * Set only when showAppealInfo accepts a model, and passed on when the recovery tip is tapped.
     */
    private AccountAppealModel appealModel;

    /** OVERRIDE */

    @Override
    public BaseView.ViewMarker getSub() {
        // Returns this activity as the contract view, the same object getContractView gives back.
        return getContractView();
    }

    @Override
    public Presenter<ForgetPasswordEmailContract.EmailPresenterContract, ForgetPasswordEmailContract.EmailViewContract> createPresenter() {
        // The presenter gets this activity as its view, so its callbacks arrive in onEmailSent,
        // onEmailError and showAppealInfo.
        return new EmailPasswordPresenter(this);
    }

    public ForgetPasswordEmailContract.EmailViewContract getContractView() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_forget_password;
    }

    @Override
    protected void showTitleBarView(Bundle savedInstanceState) {
        View view = findViewById(R.id.ll_forget_password_root);
        ToolbarHelper.setLeftClickListener(view, this);
        ToolbarHelper.setupCenterTitle(view, (byte) 2, R.string.forgot_password,null);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        String resentText = getResources().getString(R.string.forgot_password_email_resent_tip);
        String resend = getResources().getString(R.string.resend);
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(resentText);
        ssb.append(resend);
        // The span covers only the appended resend word. With a 30-character tip and a 6-character
        // word it runs from index 30 to 36, and because it is exclusive at both ends it does not
        // spread onto text inserted at either edge.
        ssb.setSpan(
                new ForegroundColorSpan(ContextCompat.getColor(this, R.color.grey_font3)),
                resentText.length(),
                resentText.length() + resend.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        );
        tvResentTip.setText(ssb);
        LoginUtils.setHighlightedText(this, R.string.forget_email_tip, tvForgetTip);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // The resend prompt and the send button share one handler path, so both end in
        // submitEmail.
        ViewUtils.setOnClickListener(this, new View[]{btnSubmit, tvResentTip, tvReturnLogin, tvForgetTip});
    }

    @Override
    public void bindData(Bundle savedInstanceState) {
        ((ForgetPasswordEmailContract.EmailPresenterContract) getPre().getSub()).loadAppealInfo();
    }

    @Override
    public short getPageCode() {
        return 3;
    }


    /**
     * onActivityResult
     * @param requestCode 请求码
     * @param resultCode 执行结果码
     * @param data 返回数据
     */
    @Override
    protected void onActivityResultInner(int requestCode, int resultCode, Intent data) {
        // Only a result code of 2048 closes this screen; any other result leaves it open.
        if (resultCode == 2048) {
            finish();
        }
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            // The keyboard is hidden before going back.
            case R.id.rlTitleLeft:
                hideKeyboard();
                goBackForResult(2024, null);
                traceBackClick();
                break;
            case R.id.btn_send_email:
            case R.id.tv_resent_tip:
                submitEmail();
                traceSendClick();
                break;
            case R.id.tv_return_login:
                traceLoginClick();
                goBackForResult(-1, null);
                break;
            // Passes whatever showAppealInfo last accepted; this is null if no model was accepted.
            case R.id.tv_forget_tip:
                LoginUtils.openAccountRecovery(this, appealModel, 1);
                break;
            default:
                break;
        }
    }

    private void traceLoginClick() {
        getViewTraceModel().setViewName(emailSent ? "ResetPasswordViaEmailResent" : "ResetPasswordViaEmail");
        sendCountlyEvent("rpvemailresent_login_click");
    }

    private void traceBackClick() {
        // Both the event name and the view name switch on emailSent, so clicks after a send are
        // recorded under the resent names.
        String countlyParam = emailSent ? "rpvemailresent_back_click" : "rpvemail_back_click";
        getViewTraceModel().setViewName(emailSent ? "ResetPasswordViaEmailResent" : "ResetPasswordViaEmail");
        sendCountlyEvent(countlyParam);
    }

    private void traceSendClick() {
        String countlyParam = emailSent ? "rpvemailresent_resent_click" : "rpvemail_sendemail_click";
        getViewTraceModel().setViewName(emailSent ? "ResetPasswordViaEmailResent" : "ResetPasswordViaEmail");
        sendCountlyEvent(countlyParam);
    }

    @Override
    public String getTagGAScreenName() {
        return "ResetPasswordViaEmail";
    }

    /** ForgetPasswordEmailContract.EmailViewContract */
    @Override
    public void onEmailSent(String content) {
        hideKeyboard();
        // Expects content with at least two newline-separated lines and takes the second as the
        // address. For "line one\nline two" it shows "line two"; content without a newline throws
        // ArrayIndexOutOfBoundsException here.
        String email = content.split("\n")[1];
        tvTitle.setText(getResources().getString(R.string.forgot_password_email_send));
        tvTip.setText(getResources().getString(R.string.forgot_password_email_send_tip, "" + email + ""));

        // Switches to the sent state: the input and send button are removed from the layout, and
        // the resend prompt and return-to-login link appear.
        etEmail.setVisibility(View.GONE);
        tvResentTip.setVisibility(View.VISIBLE);
        tvReturnLogin.setVisibility(View.VISIBLE);
        btnSubmit.setVisibility(View.GONE);
        // From here on, every trace method uses the resent names.
        emailSent = true;
    }


    /** Handling UI based on the returned status */
    @Override
    public void onEmailError(String content) {
        if(etEmail != null){
            etEmail.setError(content);
        }
    }

    @Override
    public void showAppealInfo(AccountAppealModel appealModel) {
        // The tip is shown only when the show status is 1 and an email URL is present. Otherwise
        // it is made invisible while keeping its space, and appealModel keeps its earlier value.
        if (appealModel.getShowStatus() == 1 && !TextUtils.isEmpty(appealModel.getEmailUrl())) {
            this.appealModel = appealModel;
            tvForgetTip.setVisibility(View.VISIBLE);
        } else {
            tvForgetTip.setVisibility(View.INVISIBLE);
        }
    }


    /** PRIVATE METHOD */

    private void submitEmail() {
        // Both the empty check and EmailUtils.isEmail must pass. On failure the error text appears
        // on the input and the presenter is not called.
        if (!TextUtils.isEmpty(etEmail.getText()) && EmailUtils.isEmail(etEmail.getText())) {
            // The loading indicator is turned on before the reset request goes to the presenter.
            showLoading(true);
            ((ForgetPasswordEmailContract.EmailPresenterContract) getPre().getSub()).sendResetEmail(etEmail.getText());
        } else {
            etEmail.setError(getResources().getString(R.string.text_error_email));
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Does nothing when the input method service is missing or inactive, or when no view has
        // focus, because the window token comes from the focused view.
        if (imm != null && imm.isActive()) {
            View view = getCurrentFocus();
            if (view != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
}
