/*
 * Runs the phone-number branch of password recovery: the user picks a country code, enters a
 * mobile number, and, if the server knows the number, a verification SMS is requested before
 * moving on to set a new password. bindData asks PhonePasswordPresenter for area codes and appeal
 * info, and the presenter answers through the PhoneViewContract callbacks here. A commit click
 * runs a chain: submitPhoneAndCode, then checkPhoneExists, then onPhoneExistChecked, then
 * sendSmsCode, then onSmsCodeSuccess, which opens ActivitySetPhoneNewPassword. The fields
 * allAreaCodes and appealModel are filled by presenter callbacks and read later by the country
 * picker and the recovery tip. The loading indicator stays up across the whole chain until the
 * presenter or onPhoneExistChecked hides it.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.LoginViewHelper;
import com.selritix.jollychic.ui.account.login.area.ActivityAreaCode;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.password.set.ActivitySetPhoneNewPassword;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AccountAppealModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.widget.login.LayoutInputMobile;

import java.util.Collections;
import java.util.List;

public class ActivityForgetPasswordPhone extends BaseActivity implements ForgetPasswordPhoneContract.PhoneViewContract{

    private static final String TAG = "ShopApp:" + ActivityForgetPasswordPhone.class.getSimpleName();

    @BindView(R.id.view_input_mobile)
    LayoutInputMobile layoutInputMobile;
    @BindView(R.id.tv_forget_tip)
    TextView tvForgetTip;
    /**
     * Stays null until showAreaCodes receives a list that has a default code; until then
     * goToAreaCodeSelect does nothing.
     */
    private AllAreaCodeModel allAreaCodes;
    /**
     * Set only when showAppealEntry makes the recovery tip visible; the tip click passes it to
     * LoginUtils.openAccountRecovery.
     */
    private AccountAppealModel appealModel;
    /**
     * Receives events from the phone input widget and turns them into this screen's actions.
     */
    private LayoutInputMobile.InputMobileCallback inputMobileCallback = new LayoutInputMobile.InputMobileCallback() {
        @Override
        public void verifyPhoneNum(String countryCode) {
            //no implement
        }

        @Override
        public void doCommitClick(String mobile, String countryCode) {
            sendCountlyEvent("rpvphone_next_click");
            // Starts the async check chain only after the local empty-field check in
            // submitPhoneAndCode passes.
            submitPhoneAndCode(mobile, countryCode);
            sendCountlyEvent("rpvphone_next_click");
        }

        @Override
        public void goToSelectCountry() {
            goToAreaCodeSelect();
        }
    };

    @Override
    public BaseView.ViewMarker getSub() {
        // Returns this activity typed as PhoneViewContract, so the presenter can cast
        // getView().getSub() and call the view callbacks below.
        return asView();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.activity_forget_password_phone;
    }

    @Override
    public Presenter<ForgetPasswordPhoneContract.PhonePresenterContract, ForgetPasswordPhoneContract.PhoneViewContract> createPresenter() {
        // The presenter keeps this activity as its view and routes every request result back
        // through the contract methods.
        return new PhonePasswordPresenter(this);
    }

    public ForgetPasswordPhoneContract.PhoneViewContract asView() {
        return this;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(getWindow().getDecorView(), this);
        ToolbarHelper.setupCenterTitle(getWindow().getDecorView(), (byte) 2, R.string.forgot_password, null);
    }

    @Override
    public void initView(Bundle savedInstanceSate) {
        // Only styles the tip text; its click is wired in initListener and handled in onViewClick.
        LoginUtils.setHighlightedText(this, R.string.forget_mobile_tip, tvForgetTip);

        layoutInputMobile.setCallBack(inputMobileCallback);
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        ViewUtils.setOnClickListener(this, new View[]{tvForgetTip});
    }

    @Override
    public void bindData(Bundle savedInstanceSate) {
        // The presenter hides this loading state when the area-code result or any error arrives;
        // the appeal-info result leaves it as it is.
        showLoading();
        ((ForgetPasswordPhoneContract.PhonePresenterContract) getPre().getSub()).loadAreaCodes();
        ((ForgetPasswordPhoneContract.PhonePresenterContract) getPre().getSub()).loadAppealInfo();
    }

    @Override
    public String getTagGAScreenName() {
        return "ResetPasswordViaPhone";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 12;
    }

    @Override
    protected void onActivityResultInner(int requestCode, int resultCode, Intent data) {
        // 2040: 从选择区号页面返回
        if (data != null && requestCode == 2040){
            // ActivityAreaCode returns the chosen country under this key. A request code of 2040
            // with null data skips this branch and falls through to the result-code checks.
            AreaCodeModel model = data.getParcelableExtra("key_area_code_model");
            if (model != null){
                layoutInputMobile.refreshAreaCodeUI(model);
                // The length cap must follow the newly chosen country, because each country
                // carries its own list of valid lengths.
                applyPhoneLength(model.getPhoneLength());
            }
        } else if (resultCode == 22) {
            goBackForResult(22, null);
        } else if (resultCode == 2048) {
            finish();
        }
    }

    @Override
    public void onViewClick(View view) {
        switch (view.getId()){
            case R.id.rlTitleLeft:
                // The title-bar back button reports RESULT_OK to the caller rather than a cancel.
                goBackForResult(RESULT_OK, null);
                break;
            case R.id.tv_forget_tip:
                LoginUtils.openAccountRecovery(this, appealModel, 2);
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray eventNamMap) {
        // Maps the back button's view id to its BI event name, so that click is tracked by id.
        eventNamMap.put(R.id.rlTitleLeft, "rpvphone_back_click");
    }

    @Override
    public void showAreaCodes(AllAreaCodeModel areaCodes) {
        // Only the default code is applied. If the server gives none, allAreaCodes is not stored
        // and the country picker stays disabled.
        AreaCodeModel codeModel = areaCodes.getDefaultAreaCodeModel();
        if (codeModel != null) {
            layoutInputMobile.refreshAreaCodeUI(codeModel);
            allAreaCodes = areaCodes;

            applyPhoneLength(codeModel.getPhoneLength());
        }
    }

    @Override
    public void onPhoneExistChecked(PhoneIsExistModel model) {
        // When the number exists, loading stays visible because the SMS request follows; the
        // presenter hides it when result 256 arrives. When it does not exist, no request follows,
        // so loading is hidden here.
        boolean isExist = model.isExists();
        if (isExist){
            ((ForgetPasswordPhoneContract.PhonePresenterContract) getPre().getSub()).sendSmsCode(buildSendSmsParam());
            // Analytics for the SMS request; the same use type 6 is set in buildSendSmsParam.
            LoginUtils.sendSmsClickEvent(this, 1, 6, false);
        } else {
            hideLoading();
            layoutInputMobile.showMobileError(getResources().getString(R.string.forgot_password_mobile_wrong_tip));
        }
    }

    @Override
    public void showMobileError(String msg) {
        layoutInputMobile.showMobileError(msg);
    }

    @Override
    public void onSmsCodeResult(SmsCodeModel model) {
        // Called for every SMS result, after onSmsCodeSuccess when the request succeeds, so the
        // result event is logged whether or not it failed.
        LoginUtils.sendSmsResultEvent(this, 1, 6, model);
    }

    @Override
    public void onSmsCodeSuccess(SmsCodeModel model) {
        // The next screen opens only when the server allows it. Country code and number are read
        // from the widget again at this moment, not taken from the values at submit time.
        if (model.isCanDoNext()) {
            PhoneParamModel phoneParamModel = new PhoneParamModel(getViewTraceModel(), getPageCode());
            phoneParamModel.setCountryNumber(layoutInputMobile.getCountryCode());
            phoneParamModel.setPhoneNum(layoutInputMobile.getPhoneNumber());
            // Started for result, so that codes 22 and 2048 from the next screen reach
            // onActivityResultInner.
            startActivity4Result(ActivitySetPhoneNewPassword.class, phoneParamModel);
        }
    }

    @Override
    public void showAppealEntry(AccountAppealModel appealModel) {
        // The tip shows only when the status is 1 and a phone URL exists. Otherwise it is made
        // INVISIBLE, which keeps its layout space.
        if (appealModel.getShowStatus() == 1 && !TextUtils.isEmpty(appealModel.getPhoneUrl())){
            this.appealModel = appealModel;
            tvForgetTip.setVisibility(View.VISIBLE);
        } else {
            tvForgetTip.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 跳转进入选择区号页面
     */
    private void goToAreaCodeSelect() {
        if (allAreaCodes != null) {
            // Request code 2040 matches the branch in onActivityResultInner that reads the chosen
            // area code.
            startActivity4Result(ActivityAreaCode.class, LoginViewHelper.buildAreaCodeParams(allAreaCodes, getViewTraceModel(), 2040));
        }
    }

    /**
     * 构建向服务端发送获取短信验证码请求的参数信息实体
     *
     * @return 向服务发送短信验证码请求的参数信息实体
     */
    private SendSmsParamModel buildSendSmsParam() {
        SendSmsParamModel paramModel = new SendSmsParamModel();
        paramModel.setContryNumber(layoutInputMobile.getCountryCode());
        paramModel.setPhone(layoutInputMobile.getPhoneNumber());
        // Use type 6 is sent to the server with the country code and number currently in the input
        // widget.
        paramModel.setUseType(6);
        return paramModel;
    }

    /**
     * 应用手机号长度限制
     *
     * @param phoneLengthList 手机号长度列表
     */
    private void applyPhoneLength(List<Integer> phoneLengthList) {
        if (!ListUtils.isEmpty(phoneLengthList)){
            // The largest allowed length becomes the input cap, so every valid length fits; for
            // example, lengths [9, 10] give a limit of 10.
            int phoneLength = Collections.max(phoneLengthList);
            layoutInputMobile.setLimitLength(phoneLength);
        }
    }

    /**
     * 提交手机号和国家代码
     * @param mobile 手机号
     * @param countryCode 国家代码
     */
    private void submitPhoneAndCode(String mobile, String countryCode) {
        // An empty number or country code shows the error and sends no request.
        if (TextUtils.isEmpty(mobile) || TextUtils.isEmpty(countryCode)){
            layoutInputMobile.showMobileError(getResources().getString(R.string.phone_error_tip));
        } else {
            if (!TextUtils.isEmpty(mobile)) {
                // Loading starts here and lasts through the existence check and, when the number
                // exists, through the SMS request.
                showLoading();
                ((ForgetPasswordPhoneContract.PhonePresenterContract) getPre().getSub()).checkPhoneExists(countryCode, mobile);
            } else {
                layoutInputMobile.showMobileError(getResources().getString(R.string.phone_error_tip));
            }
        }
    }
}
