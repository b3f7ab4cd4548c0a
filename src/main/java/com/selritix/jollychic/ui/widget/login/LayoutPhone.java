/*
 * Inflates a phone-number form for login or register into this RelativeLayout and forwards user
 * actions to a LoginPageView callback. A styleable integer attribute decides the mode: the value 2
 * means login, and any other value means register; the mode sets the texts and which views show.
 * setLoginCallback must run before any listener fires, because every handler calls mCallBack.
 * setAreaCodeUI supplies the country, and without it a submit goes no further than its first
 * callback. Input errors appear in tvMobileError and through the thickness and colour of the
 * vMobileLine underline.
 */
package com.selritix.jollychic.ui.widget.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.login.AgreementClickableSpan;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.account.login.LoginPageView;
import com.selritix.jollychic.ui.account.login.LoginUtils;
import com.selritix.jollychic.ui.account.login.LoginViewHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;

/**
 * desc:login by phone number
 */
public class LayoutPhone extends RelativeLayout {

    /**
     * Read from the first attribute of the LayoutPhone styleable; isLogin compares it with 2, and
     * it is also set as the tag of the clickable views.
     */
    private int mTag;
    private LoginPageView mCallBack;
    /**
     * Created lazily by getVHelper and then reused for every validation.
     */
    private LoginInputValidator mVHelper;
    /**
     * Null until setAreaCodeUI gives a model; while it is null, getCountryCode returns null and a
     * submit is skipped.
     */
    private AreaCodeModel mAreaCodeModel;//country model

    @BindView(R.id.tv_page_title)
    TextView tvTitle;
    @BindView(R.id.tv_content_dip)
    TextView tvContentTip;
    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_country_number)
    TextView tvCountryNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;

    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_phone_register)
    TextView tvPhoneRegister;
    @BindView(R.id.iv_jc_login)
    ImageView ivJCLogin;
    @BindView(R.id.iv_google_login)
    ImageView ivGoogleLogin;
    @BindView(R.id.iv_face_book_login)
    ImageView ivFaceBookLogin;
    @BindView(R.id.iv_twitter_login)
    ImageView ivTwitterLogin;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_mobile_error)
    TextView tvMobileError;
    @BindView(R.id.v_mobile_line)
    View vMobileLine;

    public LayoutPhone(Context context) {
        super(context);
    }

    public LayoutPhone(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(attrs);
    }

    private void initViews(AttributeSet attrs) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_login_phone, this);
        // Must run before any field below is used, because the bound views are null until this
        // call.
        ButterKnife.bind(this, rootView);
        LoginUtils.setAgreementText(getContext(), tvAgreement, mSpanClickCall);
        BusinessLanguage.changeGravity4RTL(etPhoneNumber);

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LayoutPhone);
        // Index 0 is the first attribute of the styleable, and the default of 0 means register
        // mode when the attribute is absent; for example, an attribute value of 2 makes isLogin
        // true.
        mTag = typedArray.getInteger(0, 0);
        // These are the same views that initListener later gives the page's click listener.
        ToolViewExt.setViewsTag(mTag,
                rlCountry, tvLoginRegister, tvPhoneRegister,
                ivJCLogin, ivGoogleLogin, ivFaceBookLogin, ivTwitterLogin);

        etPhoneNumber.setOnFocusChangeListener(mOnFocusChangeListener);
        etPhoneNumber.setOnEditorActionListener(mEditorActionListener);
        etPhoneNumber.addTextChangedListener(mTextChangeListener);

        // Needs mTag, so it must come after the attribute read above.
        updateView4Tag();
        // Recycled only after the last read, because a TypedArray must not be used after recycle.
        typedArray.recycle();
    }

    /**
     * With mTag 2, this shows the log-in title and the default tip, hides ivJCLogin and the
     * agreement, and labels the buttons "next" and "login via email". In any other mode it shows
     * the register title, the register bonus text from AppConfigPrefs and the agreement.
     */
    private void updateView4Tag() {
        String strLogin = getContext().getString(R.string.log_in);
        String strRegister = getContext().getString(R.string.register);

        tvTitle.setText(isLogin() ?  strLogin: strRegister );
        ivJCLogin.setVisibility(isLogin() ? View.GONE : View.VISIBLE);
        tvContentTip.setText(isLogin() ? getContext().getString(R.string.login_default_tip) :
                AppConfigPrefs.getInstance().getRegisterBonusInfo());
        tvLoginRegister.setText(isLogin() ? getContext().getString(R.string.next) : strRegister );
        tvPhoneRegister.setText(isLogin() ? getContext().getString(R.string.login_via_email) :
                getContext().getString(R.string.email_register) );
        tvAgreement.setVisibility(isLogin() ? View.GONE : View.VISIBLE);
    }

    /**
     * Stores the callback and wires all clickable views to it, so it must be called before the
     * user interacts with the view.
     */
    public void setLoginCallback(LoginPageView loginCallback) {
        mCallBack = loginCallback;
        initListener();
    }

    private void initListener() {
        ViewUtils.setOnClickListener(mCallBack.getClickListener(),
                new View[]{rlCountry, tvLoginRegister, tvPhoneRegister, ivJCLogin, ivGoogleLogin, ivFaceBookLogin, ivTwitterLogin});
    }

    private boolean isLogin() {
        return (mTag == 2);
    }

    private LoginInputValidator getVHelper() {
        if (mVHelper == null) {
            mVHelper = new LoginInputValidator();
        }
        return mVHelper;
    }

    public String getCountryCode() {
        // Gives the bare phone code without the "+" prefix that tvCountryNumber shows; a code of
        // 966, for example, becomes "966".
        return mAreaCodeModel == null ? null : String.valueOf(mAreaCodeModel.getCountryPhoneCode());
    }

    public String getPhoneNumber() {
        // Trimmed, unlike the raw text that processClickLoginOrRegister reads.
        return etPhoneNumber.getText().toString().trim();
    }

    //==============================================================================================
    //事件
    //==============================================================================================

    private AgreementClickableSpan.ClickJumpListener mSpanClickCall = new AgreementClickableSpan.ClickJumpListener() {
        // Each agreement-span click is forwarded to mCallBack, so the callback must already be set
        // when the agreement text is clicked.
        @Override
        public void jumpToConditions() {
            mCallBack.clearInputs();
        }

        @Override
        public void jumpToPrivacy() {
            mCallBack.hideKeyboard();
        }

        @Override
        public void jumpToJollyPay() {
            mCallBack.showForgotPassword();
        }
    };

    View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Losing focus validates the field, and gaining focus reports a click event to the
            // callback.
            if (!hasFocus) {
                switch (view.getId()) {
                    case R.id.et_phone_number://phone
                        // The validator's boolean result decides which underline style is applied.
                        if (getVHelper().validatePhoneInput(getContext(), tvMobileError, etPhoneNumber)) {
                            setDefaultLine();
                        } else {
                            setErrorLine();
                        }
                        break;
                }
            } else {
                mCallBack.showPhoneInfo("loginreg_phonenumber_phonecolumn_click", null);
            }
        }
    };

    private TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The error is cleared only while the field has focus, so a setPhone call on an
            // unfocused field keeps any error shown.
            if (etPhoneNumber.hasFocus()) {
                clearError();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * The keyboard's Go action submits the form; returning true consumes that action, and every
     * other action returns false and keeps its default handling.
     */
    TextView.OnEditorActionListener mEditorActionListener = (v, actionId, event) -> {
        boolean result = false;
        if (actionId == EditorInfo.IME_ACTION_GO) {
            processClickLoginOrRegister(v);
            result = true;
        }
        return result;
    };

    /**
     * Dispatches by view id; an id not listed here is ignored.
     */
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.rl_country://select country
                // Passes the current mode and the phone code, or an empty string if no country has
                // been set yet.
                mCallBack.showResultMessage(isLogin(), mAreaCodeModel == null ?
                        "" : String.valueOf(mAreaCodeModel.getCountryPhoneCode()));//country code
                break;
            case R.id.iv_jc_login:
                closeKeyboard();
                mCallBack.showError("login_jc_click");
                mCallBack.setLoading(false);
                break;
            case R.id.iv_google_login://google login
                mCallBack.goBack();
                break;
            case R.id.iv_face_book_login://face book
                mCallBack.showVerifyPage();
                break;
            case R.id.iv_twitter_login://twitter
                mCallBack.finishPage();
                break;
            case R.id.tv_login_register://login or register
                processClickLoginOrRegister(view);
                break;
            case R.id.tv_phone_register://switch to email
                closeKeyboard();
                processClickPhoneEmail();
                break;
        }
    }

    /**
     * login by email and login by number
     */
    private void processClickPhoneEmail() {
        if (isLogin()) {
            mCallBack.setSubmitEnabled(true);
        } else {
            mCallBack.setLoginMode(true);
        }
    }

    /**
     * click submit button
     */
    private void processClickLoginOrRegister(View view) {
        // Reported before the country check, so it fires even when the submit goes no further.
        mCallBack.showPhoneInfo("loginreg_phonenumber_next_click", null);

        if (mAreaCodeModel != null) {
            String countryCode = String.valueOf(mAreaCodeModel.getCountryPhoneCode());
            // Raw, untrimmed text; TextUtils.isEmpty rejects only null or zero-length input.
            String phone = etPhoneNumber.getText().toString();
            if (!TextUtils.isEmpty(phone)) {
                mCallBack.showVerifyInfo(countryCode, phone, isLogin());
            } else {
                // Shows the message and switches the underline to the red error style.
                setError(getResources().getString(R.string.phone_error_tip));
            }
        }
    }

    //==============================================================================================
    //控制类
    //==============================================================================================

    public void setAreaCodeUI(AreaCodeModel acm) {
        // Stored even when null, which stops later submits, while the country views keep their
        // previous text.
        mAreaCodeModel = acm;
        if (acm != null) {
            tvCountry.setText(acm.getCountryName());
            // Prefixes the code with "+"; for example, 966 is shown as "+966".
            tvCountryNumber.setText("+" + acm.getCountryPhoneCode());
            // Limits the input length to the phone length of the chosen country.
            LoginViewHelper.setMaxLength(etPhoneNumber, acm.getPhoneLength());
        }
    }

    public void setPhone(String phone) {
        // This triggers the TextWatcher, but the error is cleared only if the field has focus.
        etPhoneNumber.setText(phone);
    }


    //==============================================================================================
    //辅助类
    //==============================================================================================
    public void clearError() {
        // Also resets the underline, so the text and the line never disagree after a clear.
        tvMobileError.setText("");
        tvMobileError.setVisibility(View.GONE);
        setDefaultLine();
    }

    public void setError(String str) {
        tvMobileError.setText(str);
        tvMobileError.setVisibility(View.VISIBLE);
        setErrorLine();
    }

    private void setErrorLine() {
        // The error line is 2dp high and red, and the default line is 1dp high and grey; each new
        // LayoutParams carries only ALIGN_PARENT_BOTTOM and replaces the line's earlier params.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(getContext(), 2.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vMobileLine.setLayoutParams(params);
        vMobileLine.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_edit_rect_red));
    }

    private void setDefaultLine() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtils.dpToPx(getContext(), 1.0F));
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vMobileLine.setLayoutParams(params);
        vMobileLine.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.div_edit_rect_grey_default));
    }

    public void closeKeyboard() {
        // Hides the soft keyboard through the phone field.
        KeyboardUtils.hideKeyboard(etPhoneNumber);
    }
}
