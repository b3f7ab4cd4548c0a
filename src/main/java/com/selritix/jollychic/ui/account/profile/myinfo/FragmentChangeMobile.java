/*
 * Lets the user bind a mobile number: pick a country area code, type the number and press next,
 * and a PhoneBindPresenter created here requests an SMS code. bindData shows loading and asks the
 * presenter for the area code list, which openAreaCodePicker needs before it opens
 * ActivityAreaCode. The chosen code comes back through onActivityResult, where it is stored in the
 * presenter and displayed. The number is validated when its field loses focus, and its error is
 * cleared as the user types. A FragmentVerifyCode result goes to the parent page only in
 * bind-phone mode.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.common.titlebar.ToolbarHelper;
import com.selritix.jollychic.ui.account.login.model.AreaCodeParamsModel;
import com.selritix.jollychic.ui.account.login.LoginViewHelper;
import com.selritix.jollychic.ui.account.login.area.ActivityAreaCode;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.VerifyCodeParamsModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.FragmentVerifyCode;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.model.normal.base.FragmentResultParamsModel;

public class FragmentChangeMobile extends BaseFragment<PhoneVerifyContract.PhoneVerifyPresenter, PhoneVerifyContract.PhoneVerifyView> implements PhoneVerifyContract.PhoneVerifyView {

    public static final String logTag = "Jollychic:" + FragmentChangeMobile.class.getSimpleName();

    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_title_tip)
    TextView tvTip;
    @BindView(R.id.tv_country)
    TextView tvCountryName;
    @BindView(R.id.tv_country_number)
    TextView tvCountryCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.tv_login_comm_btn)
    Button btnSubmit;
    @BindView(R.id.tv_mobile_error)
    TextView tvMobileError;
    @BindView(R.id.v_mobile_line)
    View vMobileLine;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountryCode;
    /**
     * Validates only when the field loses focus, not on every keystroke. The null check covers a
     * focus callback that arrives after the binding has cleared etPhoneNumber.
     */
    private View.OnFocusChangeListener focusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus && etPhoneNumber != null) {
                ((PhoneVerifyContract.PhoneVerifyPresenter) getPre().getSub())
                        .validatePhoneInput(etPhoneNumber.getText().toString());
            }
        }
    };
    /**
     * Clears a shown error as soon as the user edits the number, but only while the field has
     * focus. Text set while the field is unfocused leaves the error in place.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (etPhoneNumber.hasFocus()) {
                clearPhoneError();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public PhoneVerifyContract.PhoneVerifyView getSub() {
        return asView();
    }

    /**
     * Plain change-number mode: bind-phone, jump-to-next and payment flags are all false.
     */
    public static FragmentChangeMobile newInstance() {
        return newInstance(false, false);
    }

    /**
     * 创建实例
     */
    public static FragmentChangeMobile newInstance(boolean isBindPhone, boolean
            needJumpToNextPage) {
        return newInstance(isBindPhone, needJumpToNextPage, false);
    }

    /**
     * 创建实例
     *
     * @param isPaymentBindPhone 是否是支付时的绑定手机
     */
    public static FragmentChangeMobile newInstance(boolean isBindPhone, boolean needJumpToNextPage,
                                                   boolean isPaymentBindPhone) {
        // The three flags go into the fragment arguments rather than fields, so Android keeps them
        // when it recreates the fragment.
        FragmentChangeMobile fragment = new FragmentChangeMobile();
        Bundle bundle = new Bundle();
        bundle.putBoolean("key_bind_phone", isBindPhone);
        bundle.putBoolean("key_jump_to_next", needJumpToNextPage);
        bundle.putBoolean("key_payment_bind_phone", isPaymentBindPhone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void showTitleBarView(@NonNull Bundle savedInstanceState) {
        ToolbarHelper.setLeftClickListener(mFragmentView, FragmentChangeMobile.this);
        ToolbarHelper.setupCenterTitle(mFragmentView, (byte) 2,
                R.string.bind_mobile, null);
    }

    /**
     * Gives the presenter the saved state and the request code from the view trace model.
     */
    @Override
    public void initVariable(@NonNull Bundle savedInstanceState) {
        ((PhoneVerifyContract.PhoneVerifyPresenter) getPre().getSub())
                .initArguments(savedInstanceState, getViewTraceModel().getRequestCode());
    }

    @Override
    public void initView(@NonNull Bundle savedInstanceState) {
        tvTitle.setText(getActivity().getResources().getString(R.string.bind_mobile_title));
        // The tip depends on the presenter's payment flag. In payment bind mode it shows
        // quick_pay_bind_phone_tip; otherwise it shows bind_mobile_title_tip.
        boolean isPaymentBindPhone = ((PhoneVerifyContract.PhoneVerifyPresenter) getPre().getSub())
                .isPaymentBindPhone();
        tvTip.setText(getActivity().getResources().getString(isPaymentBindPhone
                ? R.string.quick_pay_bind_phone_tip : R.string.bind_mobile_title_tip));
        btnSubmit.setText(getActivity().getResources().getString(R.string.next));
    }

    @Override
    public int getContainerViewResId() {
        return R.layout.fragment_change_mobile;
    }

    @Override
    public String getTagGAScreenName() {
        return "BindPhoneSocialLogin";
    }

    @Override
    public String getTagClassName() {
        return logTag;
    }

    @Override
    public short getPageCode() {
        return 105;
    }

    @Override
    public void initListener(@NonNull Bundle savedInstanceState) {
        // Only the country row and the submit button are click-routed here. The back area is wired
        // in showTitleBarView.
        ViewUtils.setOnClickListener(FragmentChangeMobile.this, new View[]{rlCountryCode, btnSubmit});
        etPhoneNumber.setOnFocusChangeListener(focusChangeListener);
        etPhoneNumber.addTextChangedListener(phoneTextWatcher);
    }

    @Override
    public Presenter<PhoneVerifyContract.PhoneVerifyPresenter, PhoneVerifyContract.PhoneVerifyView>
                                createPresenter() {
        return new PhoneBindPresenter(FragmentChangeMobile.this);
    }

    public PhoneVerifyContract.PhoneVerifyView asView() {
        return this;
    }

    @Override
    public void bindData(@NonNull Bundle savedInstanceState) {
        // Until loadAreaCodes has supplied the list, getAllAreaCodeModel can be null and tapping
        // the country row does nothing.
        showLoading();

        ((PhoneVerifyContract.PhoneVerifyPresenter) getPre().getSub()).loadAreaCodes();
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.rl_country:
                openAreaCodePicker();
                break;
            // Only the typed digits are sent. The area code is not passed here; the presenter
            // received it earlier through setAreaCodeModel.
            case R.id.tv_login_comm_btn:
                ((PhoneVerifyContract.PhoneVerifyPresenter) getPre().getSub())
                        .requestSmsCode(etPhoneNumber.getText().toString());
                break;
            case R.id.rlTitleLeft:
                KeyboardUtils.hideKeyboard(getActivity());
                processBack();
                break;
        }
    }

    @Override
    public void putBiEventNames(@NonNull SparseArray<String> eventNames) {
        // The country row has no analytics name, unlike the submit and back clicks.
        eventNames.put(R.id.tv_login_comm_btn, "bindphone_confirm_click");
        eventNames.put(R.id.rlTitleLeft, "bindphone_back_click");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without data are ignored. Request code 2040 matches the
        // one openAreaCodePicker passes to buildAreaCodeParams. The picked model is stored in the
        // presenter before it is shown, and a missing key_area_code_model extra leaves the current
        // selection unchanged.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == 2040) {
                AreaCodeModel areaCodeModel = data.getParcelableExtra("key_area_code_model");
                if (areaCodeModel != null) {
                    ((PhoneVerifyContract.PhoneVerifyPresenter) getPre().getSub()).setAreaCodeModel(areaCodeModel);
                    showAreaCode(areaCodeModel);
                }
            }
        }
    }

    /**
     * Forwards the verify result only in bind-phone mode. If the result bundle is null, it still
     * pops back with code 2000, but without key_verify_sms_code_result. Outside that mode the
     * result is dropped and this screen stays.
     */
    @Override
    protected void onFragmentResult(@NonNull FragmentResultParamsModel fragmentResultParamsModel) {
        //将验证结果回传给父页面
        if (((PhoneVerifyContract.PhoneVerifyPresenter) getPre().getSub()).isBindPhone()) {
            Bundle bundle = new Bundle();
            Bundle resultBundle = fragmentResultParamsModel.getResult();
            if (resultBundle != null) {
                bundle.putBoolean("key_verify_sms_code_result",
                        resultBundle.getBoolean("key_verify_sms_code_result"));
            }
            popBackForResult((short) 2000, bundle);
        }
    }

    /**
     * 发送手机验证码后的回调
     */
    @Override
    public void onSmsCodeSent(SmsCodeModel smsCodeModel) {

    }

    /**
     * 显示所选区号
     */
    @Override
    public void showAreaCode(AreaCodeModel areaCodeModel) {
        ViewUtils.setText(tvCountryName, areaCodeModel.getCountryName());
        // Prefixing an empty string turns the value from getCountryPhoneCode into text for
        // setText.
        ViewUtils.setText(tvCountryCode, "" + areaCodeModel.getCountryPhoneCode());
    }

    /**
     * 显示区位码选择界面
     */
    private void openAreaCodePicker() {
        // A null list means the area codes have not arrived, so no picker opens. 2040 is the
        // request code that onActivityResult checks for.
        AllAreaCodeModel allAreaCodeModel =
                ((PhoneVerifyContract.PhoneVerifyPresenter) getPre().getSub()).getAllAreaCodeModel();
        if (allAreaCodeModel == null) {
            return;
        }

        AreaCodeParamsModel bundle = LoginViewHelper.buildAreaCodeParams(allAreaCodeModel, getViewTraceModel(), 2040);
        startActivity4Result(ActivityAreaCode.class, bundle);
    }


    /**
     * 手机号无效的提示
     */
    @Override
    public void showInvalidPhoneError() {
        showPhoneError(getContext().getResources().getString(R.string.phone_error_tip));
    }

    @Override
    public void openVerifyCode(@NonNull VerifyCodeParamsModel paramsModel) {
        // Hides the keyboard, then pushes the verify screen and names this fragment as its result
        // receiver, so the outcome comes back through onFragmentResult.
        KeyboardUtils.hideKeyboard(getActivity());

        addBackFragmentForResult(FragmentChangeMobile.this, FragmentVerifyCode.newInstance(paramsModel));
    }

    @Override
    public BaseFragment asBaseView() {
        return this;
    }

    @Override
    public void setPhoneLengthLimit(int maxLength) {
        // setFilters replaces any filters already on the field with one length filter. For
        // example, a maxLength of 9 stops input at the ninth character, including pasted text.
        etPhoneNumber.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }

    /**
     * 隐藏手机输入框的错误提示
     */
    public void clearPhoneError() {
        // Reverses showPhoneError: it empties and hides the message and returns the underline to
        // its thin grey form.
        tvMobileError.setText("");
        tvMobileError.setVisibility(View.GONE);
        showNormalLine();
    }

    /**
     * 显示手机输入框的错误提示
     */
    public void showPhoneError(String err) {
        tvMobileError.setText(err);
        tvMobileError.setVisibility(View.VISIBLE);
        showErrorLine();
    }

    private void showErrorLine() {
        // Each call builds new layout params, so the bottom-alignment rule must be added again
        // every time. In error the underline is 2dp high and red; showNormalLine sets it back to
        // 1dp grey.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(getContext(), 2));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vMobileLine.setLayoutParams(layoutParams);
        vMobileLine.setBackground(ContextCompat.getDrawable(getContext(),
                R.drawable.bg_edit_rect_red));
    }

    private void showNormalLine() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams
                (RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dipToPx(getContext(), 1));
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vMobileLine.setLayoutParams(layoutParams);
        vMobileLine.setBackground(ContextCompat.getDrawable(getContext(),
                R.drawable.div_edit_rect_grey_default));
    }

}
