/*
 * Screen where the user enters the SMS code sent to a phone number. The same screen serves several
 * flows chosen by useType, which sets the title, the button texts, the tips and where each link
 * leads. Actions go to a SendSmsContract.Presenter reached by casting getPre().getSub(). The
 * presenter answers through the View2 callbacks, which drive the resend countdown, the error text
 * and the exits. Every exit leaves through goBackForResult with a result code the caller reads.
 * initVariable must run before showTitleBarView and initView, because they read useType and the
 * loaded params.
 */
package com.selritix.jollychic.ui.account.login.sms;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.StringUtils2;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginSuccessHandler;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.model.LoginViaPswParamModel;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.model.UserLoginInfoModel;
import com.selritix.jollychic.ui.account.login.password.login.ActivityLoginViaPsw;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.base.dialog.SimpleDialogFragment;
import com.selritix.jollychic.ui.other.func.dialog.DialogBuilder;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.model.ViewTraceModel;

/**
 * <pre>
 *     desc   : 输入手机验证码
 * </pre>
 */
public class ActivitySendSms extends BaseActivity implements SendSmsContract.View2 {
    /**
     * Tag string returned by getTagClassName. It is built from the simple class name, so renaming
     * the class changes it.
     */
    public static final String TAG = "ShopApp:" + ActivitySendSms.class.getSimpleName();

    @BindView(R.id.rlTitleLeft)
    RelativeLayout rlTitleLeft;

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
    @BindView(R.id.tv_under_btn_tip)
    TextView tvUnderBtnTip;
    @BindView(R.id.rl_bottom_tip)
    RelativeLayout rlBottomTip;
    @BindView(R.id.tv_login_bottom_tip)
    TextView tvBottomTip;

    /**
     * Copy of PhoneParamModel.getUseType taken in initVariable. The is*Type checks and the title
     * read this copy. getConfirmButtonText, onLoginSuccess and requestVerifyCode read
     * getPhoneParams().getUseType() again instead.
     */
    private int useType;
    /**
     * Number of code sends on this screen, passed to LoginUtils' click and result events. It
     * starts at 1 and grows by one on each resend tap.
     */
    private int sendCount;

    /**
     * 获取View契约
     */
    public SendSmsContract.View2 getViewContract(){
        return this;
    }

    /**
     * 获取页面code，sub可以重载该方法
     */
    @Override
    public short getPageCode(){
        // This value also goes into LoginViaPswParamModel in buildLoginViaPswParam, so the
        // password screen receives it.
        return 21;
    }

    /**
     * 创建Presenter，泛型限定
     */
    @Override
    public Presenter<SendSmsContract.Presenter, SendSmsContract.View2> createPresenter() {
        // The presenter gets this activity as its view. Its callbacks arrive through the View2
        // methods below.
        return new SmsLoginPresenter(this);
    }

    @Override
    public BaseView.ViewMarker getSub() {
        return getViewContract();
    }

    /**
     * 获取View参数模型
     */
    @Override
    public PhoneParamModel getPhoneParams(){
        // The cast throws ClassCastException if the activity was started with a params model that
        // is not a PhoneParamModel.
        return (PhoneParamModel) super.getViewParamsModel();
    }

    /**
     * 获取对应类名Tag
     */
    @Override
    public String getTagClassName(){
        return TAG;
    }

    /**
     * 获取谷歌统计名
     */
    @Override
    public String getTagGAScreenName() {
        return "SendSms";
    }

    /**
     * 返回布局文件资源id
     */
    @Override
    public int getContainerViewResId() {
        return R.layout.activity_send_sms;
    }

    /**
     * 初始化变量
     */
    @Override
    public void initVariable(Bundle savedInstanceState) {
        //更新参数
        ((SendSmsContract.Presenter) getPre().getSub()).loadPhoneParams((PhoneParamModel) getViewParamsModel());
        // The presenter receives the params before useType is copied. Later lifecycle steps rely
        // on both being set here.
        useType = ((PhoneParamModel) getViewParamsModel()).getUseType();

        // For the social-bind flow (useType 18), the trace view name is replaced, so later
        // tracking reports under that name.
        if(isSocialBindFlow()){
            getViewTraceModel().setViewName("BindPhoneSocialLoginVerification");
        }

        // The first send counts as 1 even when bindData only starts the countdown without
        // requesting a code. The first resend tap then reports 2.
        sendCount = 1;
    }

    /**
     * 显示标题栏内容
     */
    @Override
    protected void showTitleBarView(Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(getWindow().getDecorView(), this);
        // The title comes from getTitleByUseType, so useType must already be set by initVariable.
        ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2, getTitleByUseType(useType),
                null);
    }

    /**
     * 初始化视图，规定<view>如何显示
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        tvTitle.setText(getResources().getString(R.string.verify_code_head_tip));
        // The phone is shown as country number, a space, then the number. For example, 44 and
        // 7700900 give "44 7700900" inside the tip string.
        tvTip.setText(getResources().getString(R.string.phone_register_send_verify_cod_tip,
                ("" + getPhoneParams().getCountryNumber() + " " + getPhoneParams().getPhoneNum()) + ""));

        btnConfirm.setText(getConfirmButtonText());
        updateUnderBtnTip();
        updateBottomTip();
        // Sets the confirm button's layout height to WRAP_CONTENT.
        adjustConfirmButtonHeight();
    }

    /**
     * 初始化<view>监听器
     */
    @Override
    public void initListener(Bundle savedInstanceState) {
        // The five views share this activity as click listener, and onViewClick tells them apart
        // by id.
        ViewUtils.setOnClickListener(this, new View[]{rlTitleLeft, btnSendSms, tvBottomTip, tvUnderBtnTip, btnConfirm});
    }

    /**
     * 绑定数据到视图上
     */
    @Override
    public void bindData(Bundle savedInstanceState) {
        // For a reset request (request code 22), a code is requested at once, which also shows
        // loading and starts the countdown. Otherwise only the countdown starts.
        if(isResetRequest()){
            requestVerifyCode();
        } else {
            startCountDown2();
        }

        // The last argument is false here and true in onResendClicked, which separates the first
        // send from resends in the event.
        LoginUtils.sendSmsClickEvent(this, sendCount, useType, false);
    }

    /**
     * 监听点击事件
     */
    @Override
    public void onViewClick(View v) {
        switch (v.getId()){
            case R.id.rlTitleLeft :
                showExitDialog();
                break;

            case R.id.btn_phone_send_sms :
                onResendClicked();
                break;

            case R.id.tv_login_bottom_tip :
                // The bottom tip is visible only for the register type, and taps for other types
                // do nothing.
                if(isRegisterType()){
                    goBackForResult(2045, null);
                }
                break;

            case R.id.tv_under_btn_tip :
                onUnderBtnClicked();
                break;

            case R.id.tv_login_comm_btn :
                // The code is submitted with the cached useType only when the input is non-empty.
                // An empty input shows an error instead.
                if (validateCodeInput()) {
                    ((SendSmsContract.Presenter) getPre().getSub()).submitVerifyCode(getCodeText(), useType);
                }
                break;

            default:
                break;
        }
    }

    /**
     * 为gaMap提供BI事件名，若要上报BI事件，该方法为必须重载方法
     *
     * @param sparseArray BI事件名集合
     */
    @Override
    public void putBiEventNames(@NonNull SparseArray sparseArray) {
        // Event names are registered only for the register and SMS-login types. Other flows report
        // no BI event for these two views.
        if(isRegisterType()){
            sparseArray.put(R.id.tv_under_btn_tip, "loginreg_verification_useemail_click");
            sparseArray.put(R.id.tv_login_comm_btn, "loginreg_verification_register_click");

        } else if(isLoginViaPhoneType()){
            sparseArray.put(R.id.tv_under_btn_tip, "loginreg_logviaphone_viapassword_click");
            sparseArray.put(R.id.tv_login_comm_btn, "loginreg_logviaphone_login_click");
        }
    }

    /**
     * 为gaMap提供BI事件名对应瞬时需要存储的参数
     *
     * @param instantParams 瞬时参数集合
     */
    @Override
    public void putBiEventNameInstantParams(@NonNull Map instantParams) {
        Map<String, String> extraParams = new HashMap<>();
        extraParams.put("", String.valueOf(1));

        // The extra parameters are stored under the SMS-login click event name, whatever the
        // current useType.
        instantParams.put("loginreg_logviaphone_login_click", extraParams);
    }

    /**
     * Activity  Result
     */
    @Override
    protected void onActivityResultInner(int requestCode, int resultCode, Intent data) {
        super.onActivityResultInner(requestCode, resultCode, data);
        // Only in SMS-login mode, result 2043 from the password screen closes this screen with
        // RESULT_OK. Result 2042 is passed on together with its data. Other results are ignored
        // here.
        if(isLoginViaPhoneType() && (resultCode == 2043)){
            goBackForResult(Activity.RESULT_OK, null);

        } else if(isLoginViaPhoneType() && (resultCode == 2042)){
            goBackForResult(2042, data);
        }
    }

    /**
     * 停止时隐藏键盘
     */
    @Override
    protected void onStop() {
        // The keyboard is hidden before the base onStop runs.
        KeyboardUtils.hideKeyboard(this);
        super.onStop();
    }

    /**
     * 结束倒计时并允许重发验证码
     */
    @Override
    public void startCountDown() {
        // Despite its name, this ends the countdown and re-enables the send button, so the user
        // can resend at once.
        finishCountDown();
        setSendEnabled(true);
    }

    /**
     * 显示错误信息
     */
    @Override
    public void showCodeError(String errorMsg) {
        // Unlike startCountDown, this ends the countdown but leaves the send button disabled, then
        // puts the message on the code input.
        finishCountDown();
        setSendEnabled(false);
        showCodeError2(errorMsg);
    }

    /**
     * 显示登录成功结果
     */
    @Override
    public void showLoginSuccess(UserLoginInfoModel userLoginInfoModel) {
        ViewTraceModel viewTraceModel = getViewTraceModel();
        LoginSuccessHandler loginSuccessHandler = new LoginSuccessHandler();
        // The success handler runs first. The presenter is then told with method type 4.
        loginSuccessHandler.onRegisterSuccess(getActivityCtx(), userLoginInfoModel,
                "mobilesms", viewTraceModel);

        ((SendSmsContract.Presenter) getPre().getSub()).onLoginSucceeded(4);
    }

    /**
     * 显示登录结果
     */
    @Override
    public void showLoginResult(UserLoginInfoModel userLoginInfoModel) {
        onLoginSuccess(userLoginInfoModel);
    }

    /**
     * 显示验证码输入错误
     */
    @Override
    public void showCodeInputError() {
        // Shows a fixed error text. Unlike showCodeError, it does not touch the countdown or the
        // send button.
        cibCodeEdit.setError(getResources().getString(R.string.verify_code_error));
    }

    /**
     * 完成，返回结果
     */
    @Override
    public void finishWithSuccess() {
        goBackForResult(1006, null);
    }

    /**
     * 显示验证码，给出提示
     */
    @Override
    public void showSmsCode(SmsCodeModel smsCodeModel){
        // Only reports the result event, using the current sendCount and useType. The code model
        // is not shown on screen.
        LoginUtils.sendSmsResultEvent(this, sendCount, useType, smsCodeModel);
    }

    /**
     * 调整确认按钮高度
     */
    private void adjustConfirmButtonHeight() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btnConfirm.getLayoutParams();
        layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
    }

    /**
     * 验证验证码输入
     */
    private boolean validateCodeInput() {
        // Sets the empty-code error when the text is empty, then returns whether it is non-empty.
        // The text is read twice.
        if(!StringUtils2.isNotEmpty(cibCodeEdit.getText())){
            cibCodeEdit.setError(getResources().getString(R.string.verification_code_empty_tip));
        }
        return StringUtils2.isNotEmpty(cibCodeEdit.getText());
    }

    /**
     * 底部按钮点击
     */
    private void onUnderBtnClicked() {
        // Register type leaves with result 2044. SMS-login type either returns RESULT_OK on a
        // reset request or opens the password login screen for a result. Other types do nothing.
        if(isRegisterType()){//是注册类型，点击 试试邮箱注册
            goBackForResult(2044, null);

        } else if(isLoginViaPhoneType()){//是短信登录，点击 验证失败?试试密码
            // When this screen was opened as a reset request, it goes back instead of stacking
            // another password login screen.
            if(isResetRequest()){
                goBackForResult(Activity.RESULT_OK, null);
            } else {
                startActivity4Result(ActivityLoginViaPsw.class, buildLoginViaPswParam());
            }
        }
    }

    /**
     * 获取Code
     */
    private String getCodeText() {
        return cibCodeEdit.getText();
    }

    /**
     * 重新发送
     */
    private void onResendClicked() {
        // The counter is raised before the request and the event, so both see the new count.
        sendCount = sendCount + 1;
        requestVerifyCode();
        LoginUtils.sendSmsClickEvent(this, sendCount, useType, true);
    }

    /**
     * 更新底部提示
     */
    private void updateBottomTip() {
        // For non-register types the row is hidden and the text is cleared to an empty string.
        rlBottomTip.setVisibility(isRegisterType() ? View.VISIBLE : View.GONE);
        tvBottomTip.setText(isRegisterType() ? getResources().getString(R.string.phone_register_change_to_login) : "");
    }

    /**
     * 更新底部按钮提示
     */
    private void updateUnderBtnTip(){
        // The tip is visible for the register and SMS-login types. The else branch still sets the
        // login-via text when the tip is hidden.
        tvUnderBtnTip.setVisibility(isRegisterType() || isLoginViaPhoneType() ? View.VISIBLE : View.GONE);
        //注册类型
        if(isRegisterType()){
            LoginUtils.setTroubleTryLink(this, tvUnderBtnTip);
        //其他类型
        } else {
            LoginUtils.setLoginViaText(this, 3, tvUnderBtnTip);
        }
    }

    /**
     * 显示错误提示内容
     */
    private void showCodeError2(String errorMsg) {
        cibCodeEdit.setError(errorMsg);
    }

    /**
     * 登录成功
     */
    private void onLoginSuccess(final UserLoginInfoModel model){
        // For useType 5 the result is held until the non-cancelable success dialog is dismissed.
        // Other types return the result at once.
        if(getPhoneParams().getUseType() == 5){//注册
            DialogBuilder dialogBuilder = new DialogBuilder(this);
            dialogBuilder.setCancelable(false);
            dialogBuilder.showHintWithDismissListener(Integer.valueOf(R.string.registration_success),
                    Integer.valueOf(R.string.register_success_tip),
                    Integer.valueOf(R.string.ok), null, new SimpleDialogFragment.OnDismissListener() {
                        @Override
                        public void onDismiss(SimpleDialogFragment dialog) {
                            // The login result goes back first, then the OK-click event is sent.
                            returnLoginResult(model);
                            sendCountlyEvent("loginreg_regsuccess_ok_click");
                        }
                    });

        } else {//登录
            returnLoginResult(model);
        }
    }

    /**
     * 返回登陆结果
     */
    private void returnLoginResult(UserLoginInfoModel model){
        Intent intent = new Intent();
        // The caller reads the login info from this extra key, with result code 26.
        intent.putExtra("key_user_login_info", model);

        goBackForResult(26, intent);
    }

    /**
     * 开启发送手机验证码倒计时
     */
    public void startCountDown2(){
        // The countdown length comes from app config each time, so a config change affects the
        // next start.
        btnSendSms.startCountDown(AppConfigPrefs.getInstance().getLrSmsCountdown());
    }

    /**
     * 结束发送手机验证码倒计时
     */
    public void finishCountDown(){
        btnSendSms.finishCountDown();
    }

    /**
     * 设置发送按钮状态
     */
    private void setSendEnabled(boolean enabled){
        btnSendSms.setEnabled(enabled);
    }

    /**
     * 请求验证码
     */
    private void requestVerifyCode(){
        // Loading is shown and the countdown started before the presenter call. The presenter can
        // then end the countdown through startCountDown or showCodeError.
        showLoading();
        startCountDown2();
        ((SendSmsContract.Presenter) getPre().getSub()).requestVerifyCode(getPhoneParams().getUseType());
    }

    /**
     * 显示退出对话框
     */
    private void showExitDialog(){
        // An event is logged with the useType as a string before the confirm dialog opens.
        LoginUtils.getPasswordError(this, "" + useType);
        new DialogBuilder(this).showCustomHint("", Integer.valueOf(R.string.phone_register_confirm_back),
                Integer.valueOf(R.string.no), Integer.valueOf(R.string.yes), (dialog, which) -> {
                    dialog.dismissSafely();
                    sendCountlyEvent("loginreg_verification_backpopup_no_click");
                }, (dialog, which) -> {
                    sendCountlyEvent("loginreg_verification_backpopup_yes_click");
                    // Only the "yes" choice leaves, with result 2046. "No" just dismisses the
                    // dialog.
                    goBackForResult(2046, null);
                });
    }

    /**
     * 创建登录参数
     */
    public LoginViaPswParamModel buildLoginViaPswParam(){
        // The password screen gets the current trace model, the page code, and the same area code
        // and phone number shown in the tip.
        LoginViaPswParamModel loginViaPswParamModel =
                new LoginViaPswParamModel(getViewTraceModel(), getPageCode());
        loginViaPswParamModel.setAreaCode(getPhoneParams().getCountryNumber());
        loginViaPswParamModel.setPhoneNum(getPhoneParams().getPhoneNum());

        return loginViaPswParamModel;
    }

    /**
     * 根据类型获取标题
     */
    private String getTitleByUseType(int useType){
        // For example, useType 5 gives the register title, 11 the login-via-phone title, and any
        // other value, such as 18, the verify-code hint.
        switch (useType){
            case 5:
                return getResources().getString(R.string.register);

            case 11:
                return getResources().getString(R.string.login_via_phone);

            default:
                return getResources().getString(R.string.set_phone_password_verify_code_hint);
        }
    }

    /**
     * 获取确认按钮内容
     */
    private String getConfirmButtonText(){
        // Only useType 11 gets the log-in text. All other types show confirm.
        switch(getPhoneParams().getUseType()){
            case 11:
                return getResources().getString(R.string.log_in);

            default:
                return getResources().getString(R.string.confirm);
        }
    }

    /**
     * 是否是注册类型
     */
    private boolean isRegisterType(){
        return this.useType == 5;
    }

    /**
     * 是否是短信登录类型
     */
    private boolean isLoginViaPhoneType(){
        return this.useType == 11;
    }

    /**
     * 是否是三方登录绑定手机
     */
    private boolean isSocialBindFlow(){
        return this.useType == 18;
    }

    /**
     * 是否是重置请求
     */
    private boolean isResetRequest(){
        // Reads the request code from the params each time, not from a cached field.
        return getPhoneParams().getRequestCode() == 22;
    }
}
