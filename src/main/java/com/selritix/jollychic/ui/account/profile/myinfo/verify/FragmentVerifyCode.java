/*
 * Screen where the user enters a code sent to a phone or email, built from a VerifyCodeParamsModel
 * passed in its arguments. initVariable reads the params and hands them to the presenter, which
 * picks the source; initView then shows that source's account text. Button clicks go to the
 * presenter's sendCode and verifyCode, and the presenter calls back through the View2 methods to
 * run the countdown, report SMS results, and either pop back with a result or open the payment
 * password page. The back arrow and the back key both ask for confirmation before leaving.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.pay.onekey.password.PaymentPasswordFragment;
import com.selritix.jollychic.ui.pay.onekey.password.model.PwdViewParams;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentVerifyCode extends BaseFragment implements VerifyCodeContract.View2 {

    public static final String TAG = "Jollychic:" + FragmentVerifyCode.class.getSimpleName();

    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvTip;
    @BindView(R.id.cib_phone_psw_verify_code)
    CustomEditInputBox cibCodeEdit;
    @BindView(R.id.btn_phone_send_sms)
    CountDownButton btnSendSms;
    @BindView(R.id.tv_login_comm_btn)
    Button btnConfirm;

    private VerifyCodeParamsModel params;
    /**
     * Counts send requests for tracking; it is reset to 1 in initVariable and raised before each
     * send-click event, so the first tap reports 2.
     */
    private int requestCode = 1;//1-n次调用短信；编号从1开始

    /**
     * The params are stored as a Parcelable in the arguments and read back in initVariable under
     * the same key.
     */
    public static FragmentVerifyCode newInstance(@NonNull VerifyCodeParamsModel params) {
        FragmentVerifyCode fragment = new FragmentVerifyCode();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_verify_code_params", params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2, R.string.set_phone_password_verify_code_hint, null);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        // Must run before initView: setParams creates the presenter's source, and initView asks it
        // for the account text.
        requestCode = 1;
        params = bundle.getParcelable("key_verify_code_params");
        ((VerifyCodeContract.Presenter) getPre().getSub()).setParams(params);
    }

    @Override
    public void initView(@NonNull Bundle bundle) {
        Resources resources = getActivity().getResources();
        tvTitle.setText(resources.getString(R.string.verify_code_head_tip));
        tvTip.setText(resources.getString(R.string.phone_register_send_verify_cod_tip, "" + ((VerifyCodeContract.Presenter) getPre().getSub()).getAccountText() + ""));
        // The button shows the send SMS text for phone verification and the email send text
        // otherwise.
        btnSendSms.setText(getParams().isVerifyPhone() ? resources.getString(R.string.send_sms) : resources.getString(R.string.forgot_password_send_email));
        btnConfirm.setText(resources.getString(R.string.confirm));
        KeyboardUtils.showKeyboard(getActivity(), cibCodeEdit.getEditText());
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        ViewUtils.setOnClickListener(this, new View[]{btnSendSms, btnConfirm});
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rlTitleLeft:
                showBackConfirm();
                break;

            case R.id.btn_phone_send_sms:
                ((VerifyCodeContract.Presenter) getPre().getSub()).sendCode();
                // Raised after sendCode is called, so the click event and the later result event
                // both use the new number.
                requestCode ++;
                LoginUtils.sendSmsClickEventFromDialog(this, requestCode, 7, true);
                break;
            // The presenter drops an empty code, so tapping confirm with nothing typed does
            // nothing.
            case R.id.tv_login_comm_btn:
                ((VerifyCodeContract.Presenter) getPre().getSub()).verifyCode(cibCodeEdit.getText());
                break;
        }
    }

    @Override
    public void onKeyBack() {
        showBackConfirm();
    }

    private void showBackConfirm(){
        // Choosing yes hides the keyboard, records the back event and leaves without a result; the
        // no button is given no listener.
        new DialogBuilder(this)
                .showCustomHint("", R.string.phone_register_confirm_back, R.string.yes, R.string.no, new SimpleDialogFragment.OnButtonClickListener() {
                    @Override
                    public void onClick(SimpleDialogFragment dialog, int which) {
                        KeyboardUtils.hideKeyboard(getActivity());
                        trackBackClick();
                        popBackForResult();
                    }
                }, null);
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray sparseArray) {
        // Email mode maps both buttons to events; phone mode maps only confirm and leaves the send
        // button out.
        boolean isVerifyPhone = params.isVerifyPhone();
        if (!isVerifyPhone) {
            sparseArray.put(R.id.btn_phone_send_sms, "bindemailv_sendemial_click");
        }
        sparseArray.put(R.id.tv_login_comm_btn, isVerifyPhone ? "bindphonev_confirm_click" : "bindemailv_confirm_click");
    }

    @Override
    public short getPageCode() {
        return 107;
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getVerifyView();
    }

    @Override
    public Presenter<VerifyCodeContract.Presenter, VerifyCodeContract.View2> createPresenter() {
        return new VerifyCodePresenter(this);
    }

    public VerifyCodeContract.View2 getVerifyView() {
        return this;
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_verify_code;
    }

    @Override
    public String getTagGAScreenName() {
        return "VerificationCode";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @NonNull
    public VerifyCodeParamsModel getParams() {
        return params;
    }

    @Override
    public void onVerifyPassed(short useCaseTag, @NonNull Bundle bundle) {
        KeyboardUtils.hideKeyboard(getActivity());
        // Tells the receiver the code passed; the source extras already in the Bundle go along
        // with it.
        bundle.putBoolean("key_verify_sms_code_result", true);
        // With no tag set the screen pops to the one that opened it; with a tag it pops back to
        // the fragment with that tag.
        if (TextUtils.isEmpty(params.getPopBackClassTag())){
            popBackForResult(useCaseTag, bundle);
        }else{
            popBackJumpForResult(useCaseTag, bundle, params.getPopBackClassTag());
        }
    }

    @Override
    public void showPasswordPage(String validCode) {
        // The code the user typed is handed on to the password screen.
        PaymentPasswordFragment pFragment = PaymentPasswordFragment.newInstance(new PwdViewParams.Builder(1).setValidCode(validCode).build());
        addBackFragmentForResult(this, pFragment);
    }

    @Override
    public void startCountDown() {
        // The button is null when views are not bound, such as after unbind, so the countdown is
        // skipped then.
        if (btnSendSms != null) {
            btnSendSms.startCountDown(AppConfigPrefs.getInstance().getLrSmsCountdown());
        }
    }

    @Override
    public void stopCountDown() {
        if (btnSendSms != null) {
            btnSendSms.finishCountDown();
        }
    }

    @Override
    public void showSmsCodeSent(SmsCodeModel smsCodeModel) {
        // Uses 20 for payment binding and 7 otherwise, the same values PhoneVerifySource sends.
        LoginUtils.sendSmsResultEventFromDialog(this
                , requestCode
                , params.isPaymentBind() ? 20 : 7
                , smsCodeModel);
    }

    @Override
    public void showSmsCodeError(SmsCodeModel smsCodeModel) {
        // The presenter calls this for every SMS result; the toast is skipped only when the screen
        // came from H5 and the server reported success, so a successful send outside H5 still
        // shows its message.
        if (this.getParams().isFormH5()) {
            if (smsCodeModel.isServerDataOk()) {
                return;
            }
        }
        CustomToast.showToast(smsCodeModel.getMessage());
    }

    private void trackBackClick(){
        // Phone mode logs through LoginUtils with the same 20 or 7 value; email mode sends a fixed
        // event name.
        if (params.isVerifyPhone()){
            LoginUtils.sendBackClickEventFromDialog(this, params.isPaymentBind() ? "20" : "7");
        }else{
            sendCountlyEvent("bindemailv_back_click");
        }
    }
}
