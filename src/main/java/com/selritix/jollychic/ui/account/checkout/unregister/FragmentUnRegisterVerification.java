/*
 * Verifies the phone number of a user who is not registered, as part of saving an address. It
 * shows the number from the address, sends an SMS code and checks the code that was typed in. The
 * arguments supply an AddressModel and a PhoneRuleModel. All network work goes through
 * CheckoutUnregisterPresenter, which reports back through the AddressContractView methods.
 * Submitting first asks whether the phone exists: if it does, the flow logs in; otherwise it loads
 * checkout data with the code. Once the address is saved, the result is popped back to
 * FragmentAddressAddAndEdit.
 */
package com.selritix.jollychic.ui.account.checkout.unregister;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.api.account.UserProfileRequest;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.activity.BaseView.ViewMarker;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.tool.ToolMathExt;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.address.add.FragmentAddressAddAndEdit;
import com.selritix.jollychic.ui.account.address.add.model.AddOrEditAddressModel;
import com.selritix.jollychic.ui.account.checkout.contract.AddressContract.AddressContractPresenter;
import com.selritix.jollychic.ui.account.checkout.contract.AddressContract.AddressContractView;
import com.selritix.jollychic.ui.account.checkout.model.AddressModel;
import com.selritix.jollychic.ui.account.checkout.model.PhoneRuleModel;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.LoginViewHelper;
import com.selritix.jollychic.ui.account.login.area.ActivityAreaCode;
import com.selritix.jollychic.ui.account.login.model.AreaCodeParamsModel;
import com.selritix.jollychic.ui.account.login.model.PhoneIsExistModel;
import com.selritix.jollychic.ui.account.login.model.RequestLoginParamsModel;
import com.selritix.jollychic.ui.account.profile.model.SendSmsParamModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

/**
 * 保存地址时，未注册流程中验证手机号
 */
@SuppressWarnings("Convert2Lambda")
public class FragmentUnRegisterVerification extends BaseFragment implements AddressContractView {
    private static final String TAG = "Jollychic:" + FragmentUnRegisterVerification.class.getSimpleName();

    @BindView(R.id.tb_title_container) Toolbar tbTitleContainer;
    @BindView(R.id.rlTitleLeft) RelativeLayout rlTitleLeft;
    @BindView(R.id.tvTitleCenter) TextView tvTitleCenter;
    @BindView(R.id.tvTitleLeft) TextView tvTitleLeft;
    @BindView(R.id.rl_login_region) RelativeLayout rlCountryCode;
    @BindView(R.id.tv_login_region_name) TextView tvCountryName;
    @BindView(R.id.tv_login_country_code) TextView tvCountryCode;
    @BindView(R.id.cib_phone_number) CustomEditInputBox etPhoneNumber;
    @BindView(R.id.btn_phone_send_sms) CountDownButton btnSendSms;
    @BindView(R.id.cib_phone_psw_verify_code) CustomEditInputBox etVerifyCode;
    @BindView(R.id.btn_unused_register_verify_code_verify) Button btnVerify;
    @BindView(R.id.tv_login_title_tip) TextView tvTip;
    @BindView(R.id.tv_login_title) TextView tvTitle;

    /**
     * Counts taps on the SMS button for this screen. It is reset in initVariable and sent with
     * each send event and each result event.
     */
    private int smsSendCount;
    private AddressModel addressModel;
    private PhoneRuleModel phoneRule;

    /**
     * These two bundle keys must match the ones read in initVariable and initView. Otherwise both
     * models come back null and initView stops early.
     */
    public static FragmentUnRegisterVerification newInstance(AddressModel addressModel, PhoneRuleModel phoneRuleModel) {
        FragmentUnRegisterVerification fragment = new FragmentUnRegisterVerification();
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_unregister_verify_address_bundle", addressModel);
        bundle.putParcelable("key_unregister_verify_phone_bundle", phoneRuleModel);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle bundle) {
        ToolbarHelper.setLeftClickListener(mFragmentView, this);
        ToolbarHelper.setupCenterTitle(
                mFragmentView,
                (byte) 2,
                R.string.set_phone_password_verify_code_hint,
                this);
    }

    @Override
    public void initVariable(@NonNull Bundle bundle) {
        smsSendCount = 0;
        addressModel = bundle.getParcelable("key_unregister_verify_address_bundle");
        // Replaces the token held in UserPreferences with an empty string each time the screen
        // sets up its variables.
        UserPreferences.getInstance().setToken("");
    }

    @Override
    public void initListener(@NonNull Bundle bundle) {
        ViewUtils.setOnClickListener(this, btnSendSms, btnVerify, rlCountryCode, rlTitleLeft);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void initView(@NonNull Bundle bundle) {
        tvTitle.setText(getResources().getString(R.string.verify_code_head_tip));
        tvTip.setText(getResources().getString(R.string.unused_register_login_tip));
        // phoneRule is read here rather than in initVariable, and until this runs
        // getCountryCallingCode returns an empty string.
        phoneRule = bundle.getParcelable("key_unregister_verify_phone_bundle");

        // If either model is missing, the country views and the phone box are left unfilled.
        if (addressModel == null || phoneRule == null) {
            return;
        }

        // Shows the phone rule's ISO code after a plus sign; for example, "+44" when
        // getPrettyNumber returns "44".
        tvCountryCode.setText("+" + ToolMathExt.getPrettyNumber(phoneRule.getIsoCode()));
        tvCountryName.setText(phoneRule.getCountryName());

        String pairSecond = AddressHelper.getPairSecond(addressModel.getMobile());
        etPhoneNumber.setText(pairSecond);
        // Caps the input length using the phone rule. onActivityResult later replaces this cap
        // with the picked area's length.
        LoginViewHelper.setMaxLength(etPhoneNumber, phoneRule.getPhoneLengths());
    }

    @Override
    public void bindData(@NonNull Bundle bundle) {
        // Requests a verification code as soon as data is bound, showing the loading view first.
        showLoading();
        ((AddressContractPresenter) getPre().getSub()).requestVerifyCode();
    }

    @Override
    public Presenter<AddressContractPresenter, AddressContractView> createPresenter() {
        return new CheckoutUnregisterPresenter(this);
    }

    @Override
    public ViewMarker getSub() {
        return getViewContract();
    }

    public AddressContractView getViewContract() {
        return this;
    }

    @Override
    public void onDestroy() {
        // unbind sets btnSendSms to null, so this check avoids a NullPointerException if unbind
        // has already run. The countdown is ended before super.onDestroy.
        if (btnSendSms != null) {
            btnSendSms.finishCountDown();
        }

        super.onDestroy();
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_unused_register_verification;
    }

    @Override
    public String getTagGAScreenName() {
        return "PhoneVerificationCode";
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 113;
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_phone_send_sms:
                // The count is raised after the request starts, so the first tap reports 1. The
                // value 12 matches the use type set in sendSmsCode.
                sendSmsCode();

                smsSendCount++;
                LoginUtils.sendSmsClickEventFromDialog(this, smsSendCount, 12, true);
                break;
            case R.id.btn_unused_register_verify_code_verify:
                KeyboardUtils.hideKeyboard(getActivity());
                submitVerification();
                break;
            case R.id.rl_login_region:
                openAreaCodePicker();
                break;
            case R.id.rlTitleLeft:
                // Logs the back click with the string "12", the same value the SMS events get as
                // an int, before leaving the screen.
                LoginUtils.sendBackClickEventFromDialog(this, "12");
                processBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray array) {
        // Links only the verify button's id to an analytics event name; the other clickable views
        // get no entry here.
        array.put(R.id.btn_unused_register_verify_code_verify, "phoneverificationcode_confirm_click");
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 2040 is the request code given to buildAreaCodeParams in openAreaCodePicker. A result
        // with no data or no area model changes nothing.
        if (requestCode == 2040 && data != null) {
            AreaCodeModel selectedArea = data.getParcelableExtra("key_area_code_model");
            if (selectedArea != null) {
                // Shows the picked area on the country views and sets the phone box's maximum
                // length from that area.
                LoginViewHelper.showSelectedArea(btnVerify, tvCountryName, tvCountryCode, selectedArea);
                LoginViewHelper.setMaxLength(etPhoneNumber, selectedArea.getPhoneLength());
            }
        }
    }

    @Override
    public void onAreaCodesLoaded(AllAreaCodeModel allAreaCodeModel) {

    }

    @Override
    public void onPhoneExistsChecked(PhoneIsExistModel phoneIsExistModel) {
        // An existing phone takes the login path. A new phone goes on to load checkout data with
        // the entered code.
        if (phoneIsExistModel.isExists()) {
            ((AddressContractPresenter) getPre().getSub()).requestLogin();

        } else {
            // The params get the calling code as account, the typed number as token, the previous
            // view name as email, region type 2, and the SMS code as captcha.
            UserProfileRequest.UserProfileParams param = new UserProfileRequest.UserProfileParams();
            param.setAccount(getCountryCallingCode());
            param.setToken(etPhoneNumber.getText());
            param.setEmail(getViewTraceModel().getPreviousViewName());
            param.setRegionType(2);

            param.setCaptchaCode(etVerifyCode.getText());
            ((AddressContractPresenter) getPre().getSub()).loadCheckoutData(param);
        }
    }

    @Override
    public void finishCountDown() {
        btnSendSms.finishCountDown();
    }

    @Override
    public void showPhoneError(String msg) {
        etPhoneNumber.setError(msg);
    }

    @Override
    public void onSmsCodeResult(SmsCodeModel smsCodeModel) {
        // Sends the current smsSendCount, so the result event carries the same tap count as the
        // latest send.
        LoginUtils.sendSmsResultEventFromDialog(this, smsSendCount, 12, smsCodeModel);
    }

    @Override
    public RequestLoginParamsModel buildLoginParams() {
        // The calling code and the number are joined with no separator; for example, "44" and
        // "7700900123" give "447700900123".
        String phoneNumber = getCountryCallingCode() + etPhoneNumber.getText();

        RequestLoginParamsModel paramsModel = new RequestLoginParamsModel(phoneNumber, 3);
        paramsModel.setValidCode(etVerifyCode.getText());
        return paramsModel;
    }

    @Override
    public AddressModel getAddress() {
        // Returns the AddressModel from the arguments, which is null if the bundle did not hold
        // one.
        return addressModel;
    }

    @Override
    public void onAddressSaved(AddOrEditAddressModel addOrEditAddressModel) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("key_unregister_save_address_back_bundle", addOrEditAddressModel);
        // Hands the saved address back to the fragment tagged FragmentAddressAddAndEdit.TAG, under
        // the key above, with code 2039.
        popBackJumpForResult((short) 2039, bundle, FragmentAddressAddAndEdit.TAG);
    }

    /**
     * Send SMS
     */
    private void sendSmsCode() {
        // The countdown starts before the request is sent, and its length comes from
        // AppConfigPrefs. The presenter can end it early through finishCountDown.
        btnSendSms.startCountDown(AppConfigPrefs.getInstance().getLrSmsCountdown());

        SendSmsParamModel param = new SendSmsParamModel();
        param.setContryNumber(getCountryCallingCode());
        param.setPhone(etPhoneNumber.getText());
        // Use type 12 is the same value passed to the SMS analytics events.
        param.setUseType(12);

        showLoading();
        ((AddressContractPresenter) getPre().getSub()).sendSmsCode(param);
    }

    /**
     * Open area list page
     */
    private void openAreaCodePicker() {
        AllAreaCodeModel areaCodeModel = ((AddressContractPresenter) getPre().getSub()).getAreaCodeModel();
        // Does nothing until the presenter holds an AllAreaCodeModel, so taps made before the area
        // codes load are ignored.
        if (areaCodeModel != null) {
            AreaCodeParamsModel intent = LoginViewHelper.buildAreaCodeParams(
                    areaCodeModel,
                    getViewTraceModel(),
                    2040);

            startActivity4Result(ActivityAreaCode.class, intent);
        }
    }

    /**
     * Submit without register flow
     */
    private void submitVerification() {
        // The checks run in order: the phone and country code first, then the code. Each failure
        // marks one field and returns, so only the first error shows.
        if (TextUtils.isEmpty(etPhoneNumber.getText()) || TextUtils.isEmpty(tvCountryCode.getText().toString())) {
            etPhoneNumber.setError(getActivity().getResources().getString(R.string.phone_error_tip));
            return;
        }

        if (TextUtils.isEmpty(etVerifyCode.getText())) {
            etVerifyCode.setError(getActivity().getResources().getString(R.string.verify_code_error));
            return;
        }

        // Only input that passed both checks reaches the presenter, and the answer arrives in
        // onPhoneExistsChecked.
        showLoading();
        ((AddressContractPresenter) getPre().getSub()).checkPhoneExists(getCountryCallingCode(), etPhoneNumber.getText());
    }

    private String getCountryCallingCode() {
        // Falls back to an empty string when phoneRule is null. In that case buildLoginParams
        // yields just the typed number, and the SMS params get an empty country number.
        return phoneRule != null ? ToolMathExt.getPrettyNumber(phoneRule.getIsoCode()) : "";
    }
}
