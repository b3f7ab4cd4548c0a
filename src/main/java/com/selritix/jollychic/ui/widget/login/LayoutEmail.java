/*
 * Builds one email-and-password form used for both login and register, picking its texts and
 * visible controls from an integer attribute read once at inflation (1 = login, 3 = register).
 * Focus, text and editor listeners on the two fields drive validation, error labels and clear
 * buttons. Taps and completed input go to a LoginPageView callback, which must be set through
 * setLoginCallback before the user touches the form, because focusing a field calls it without a
 * null check.
 */
package com.selritix.jollychic.ui.widget.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.KeyboardUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.login.AgreementClickableSpan.ClickJumpListener;
import com.selritix.jollychic.ui.account.login.LoginInputValidator;
import com.selritix.jollychic.ui.account.login.LoginPageView;
import com.selritix.jollychic.ui.account.login.LoginUtils;

/**
 * Function:邮箱登录、注册通用View
 */
public class LayoutEmail extends RelativeLayout {

    @BindView(R.id.et_email)
    EditText etEmail;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_clear_password)
    ImageView ivClearPassword;
    @BindView(R.id.tv_phone_register)
    TextView tvPhoneRegister;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.tv_forget)
    TextView tvForget;
    @BindView(R.id.tv_content_dip)
    TextView tvContentTip;
    @BindView(R.id.tv_login_via_phone)
    TextView tvLoginViaPhone;
    @BindView(R.id.tv_agreement)
    TextView tvAgreement;
    @BindView(R.id.tv_hide_show)
    TextView tvHideShow;
    @BindView(R.id.iv_clear_email)
    ImageView ivClearEmail;
    @BindView(R.id.tv_page_title)
    TextView tvTitle;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_password)
    TextView tvPassword;

    @BindView(R.id.iv_jc_login)
    ImageView ivJCLogin;
    @BindView(R.id.iv_google_login)
    ImageView ivGoogleLogin;
    @BindView(R.id.iv_face_book_login)
    ImageView ivFaceBookLogin;
    @BindView(R.id.iv_twitter_login)
    ImageView ivTwitterLogin;

    /**
     * Mode read from index 0 of the LayoutEmail styleable, defaulting to 0. Any value other than 1
     * gets the register styling in updateView4Tag, but processClickLoginOrRegister does nothing
     * unless it is 1 or 3.
     */
    private int mTag;
    private LoginInputValidator mVHelper;

    /**
     * Holds the next toggle action, not the current look: true means the next tap on the hide/show
     * label masks the password.
     */
    private boolean mIsLogPsdShow = true;
    private LoginPageView mCallBack;

    /**
     * Given to LoginUtils.setAgreementText; every link callback forwards straight to mCallBack, so
     * a link tapped before setLoginCallback has nothing to call.
     */
    private ClickJumpListener mSpanClickCall = new ClickJumpListener() {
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

    /**
     * Shared by both fields: the clear and hide/show buttons are refreshed for both on any focus
     * change, then the handler for the field's id runs.
     */
    private View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            LoginUtils.updateClearButtons(etEmail, etPassword, ivClearEmail, ivClearPassword, tvHideShow);
            switch (v.getId()) {
                case R.id.et_email:
                    onFocus4Email(hasFocus);
                    break;

                case R.id.et_password:
                    onFocus4Password(hasFocus);
                    break;
            }
        }
    };

    /**
     * Acts only on whichever field holds focus, so text set from code into an unfocused field
     * keeps its error.
     */
    private TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LoginUtils.updateClearButtons(etEmail, etPassword, ivClearEmail, ivClearPassword, tvHideShow);
            // Typing in the focused field undoes setError or a failed validation: its label is
            // hidden and emptied, and its bottom drawable returns to the grey default.
            if (etEmail.hasFocus()) {
                tvEmail.setVisibility(GONE);
                tvEmail.setText("");
                etEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getContext(), R.drawable.div_edit_rect_grey_default));

            } else if (etPassword.hasFocus()) {
                tvPassword.setVisibility(GONE);
                tvPassword.setText("");
                etPassword.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getContext(), R.drawable.div_edit_rect_grey_default));
            }
            LoginUtils.removeSpacesIfFocused(isRegister(), etPassword);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Attached only to the password field. The Go action hides the keyboard and submits as the
     * login/register button does, and returning true consumes it; any other action returns false.
     */
    TextView.OnEditorActionListener mEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean isHandled = false;
            if (actionId == EditorInfo.IME_ACTION_GO) {
                KeyboardUtils.hideKeyboard(etEmail);
                processClickLoginOrRegister(v);
                isHandled = true;
            }
            return isHandled;
        }
    };

    /**
     * Only the attribute constructor inflates and binds; built through this one, every bound field
     * stays null and mTag stays 0.
     */
    public LayoutEmail(Context context) {
        super(context);

    }

    public LayoutEmail(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    /**
     * Inflates into this layout and binds before any view is touched, then reads the mode,
     * registers listeners and applies the styling; the TypedArray is recycled last, once mTag has
     * been copied out.
     */
    private void initView(@Nullable AttributeSet attrs) {
        View view = LayoutInflater.from(this.getContext()).inflate(R.layout.layout_login_email, this);
        ButterKnife.bind(this, view);

        LoginUtils.setAgreementText(getContext(), tvAgreement, mSpanClickCall);
        BusinessLanguage.changeGravity4RTL(etEmail, etPassword);//change the layout gravity in RTL
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.LayoutEmail);
        mTag = t.getInteger(0, 0);

        //set tag
        ToolViewExt.setViewsTag(mTag, ivClearEmail, tvHideShow, ivClearPassword, tvLoginRegister, tvPhoneRegister, tvLoginViaPhone, tvForget, ivJCLogin, ivGoogleLogin, ivFaceBookLogin, ivTwitterLogin);

        etEmail.setOnFocusChangeListener(mOnFocusChangeListener);
        etPassword.setOnFocusChangeListener(mOnFocusChangeListener);
        etEmail.addTextChangedListener(mTextChangeListener);
        etPassword.addTextChangedListener(mTextChangeListener);
        etPassword.setOnEditorActionListener(mEditorActionListener);

        //update view style
        updateView4Tag();

        t.recycle();
    }

    /**
     * Mode 1 shows the login title, forgot-password and login-via-phone links and the default tip;
     * any other mode shows the register title, agreement, phone register link, iv_jc_login icon
     * and the register bonus text from AppConfigPrefs.
     */
    private void updateView4Tag() {
        String titleRegister = getContext().getString(R.string.register);
        String titleLogin = getContext().getString(R.string.log_in);
        tvTitle.setText(isLogin() ? titleLogin : titleRegister);
        tvLoginRegister.setText(!isLogin() ? titleRegister : titleLogin);

        tvAgreement.setVisibility(isLogin() ? GONE : VISIBLE);
        tvPhoneRegister.setVisibility(isLogin() ? GONE : VISIBLE);
        tvLoginViaPhone.setVisibility(isLogin() ? VISIBLE : GONE);
        tvForget.setVisibility(isLogin() ? VISIBLE : GONE);
        ivJCLogin.setVisibility(!isLogin() ? VISIBLE : GONE);
        tvContentTip.setText(isLogin() ? getContext().getString(R.string.login_default_tip) : AppConfigPrefs.getInstance().getRegisterBonusInfo());
    }

    /**
     * Routes a click by view id. The views get mCallBack.getClickListener() in initListener, so
     * this runs only when called from outside. Ids not listed are ignored.
     */
    public void viewClick(View v) {
        switch (v.getId()) {
            /*************email tool***************/
            case R.id.iv_clear_email:
                etEmail.setText("");
                break;

            /*************password or register button***************/
            case R.id.iv_clear_password:
                etPassword.setText("");
                break;

            case R.id.tv_hide_show:
                showOrHideLogPsd();
                break;

            case R.id.tv_login_register:
                processClickLoginOrRegister(v);
                break;

            case R.id.tv_phone_register:
                closeKeyboard();
                mCallBack.setLoginMode(false);
                break;

            case R.id.tv_login_via_phone:
                closeKeyboard();
                mCallBack.setSubmitEnabled(false);
                break;

            case R.id.tv_forget:
                mCallBack.showRegisterPage();
                break;

            /*************login via other accounts***************/
            case R.id.iv_jc_login:
                closeKeyboard();
                mCallBack.showError("login_jc_click");
                mCallBack.setLoading(true);
                break;

            case R.id.iv_google_login:
                mCallBack.goBack();
                break;

            case R.id.iv_face_book_login:
                mCallBack.showVerifyPage();
                break;

            case R.id.iv_twitter_login:
                mCallBack.finishPage();
                break;
        }
    }

    /**
     * Example: with mIsLogPsdShow true, the first tap masks the password, flips the flag to false
     * and shows the show string; the second tap applies HideReturnsTransformationMethod to reveal
     * it, flips back to true and shows the hide string.
     */
    private void showOrHideLogPsd() {
        etPassword.setTransformationMethod(mIsLogPsdShow ? PasswordTransformationMethod.getInstance() : HideReturnsTransformationMethod.getInstance());
        etPassword.setSelection(etPassword.getText().length());
        this.mIsLogPsdShow = !mIsLogPsdShow;
        tvHideShow.setText(mIsLogPsdShow ? getResources().getString(R.string.hide) : getResources().getString(R.string.show));
    }

    /**
     * Login mode hands both fields and both error labels to setClearButtonState, register mode to
     * updateClearButtonsOnFocus.
     */
    private void processClickLoginOrRegister(View v) {
        if (isLogin()) {
            mCallBack.setClearButtonState(etEmail, etPassword, tvEmail, tvPassword);
        } else if (isRegister()) {
            mCallBack.updateClearButtonsOnFocus(etEmail, etPassword, tvEmail, tvPassword);
        }
    }

    public void closeKeyboard() {
        KeyboardUtils.hideKeyboard(etEmail);
    }

    private boolean isRegister() {
        return mTag == 3;
    }

    private boolean isLogin() {
        return mTag == 1;
    }

    /**
     * Stores the callback, then attaches its click listener to the eleven tappable views, so no
     * tap is handled before this call.
     */
    public void setLoginCallback(LoginPageView callBack) {
        this.mCallBack = callBack;
        initListener();
    }

    /**
     * Resets both error texts and underlines to grey but leaves the labels' visibility as it was,
     * unlike the text watcher, which also hides them.
     */
    public void clearError() {
        tvEmail.setText("");
        etEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getContext(), R.drawable.div_edit_rect_grey_default));
        tvPassword.setText("");
        etPassword.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getContext(), R.drawable.div_edit_rect_grey_default));
    }

    private void initListener() {
        ViewUtils.setOnClickListener(mCallBack.getClickListener(), ivClearEmail, ivClearPassword, tvHideShow, tvLoginRegister, tvPhoneRegister, tvLoginViaPhone, tvForget, ivJCLogin, ivGoogleLogin, ivFaceBookLogin, ivTwitterLogin);

    }

    /**
     * Creates the validator on first use and reuses it after that.
     */
    private LoginInputValidator getVHelper() {
        if (mVHelper == null) {
            mVHelper = new LoginInputValidator();
        }
        return mVHelper;
    }

    /**
     * Marks only the email field: its label becomes visible with the message and the underline
     * turns red.
     */
    public void setError(String errMsg) {
        tvEmail.setVisibility(VISIBLE);
        tvEmail.setText(errMsg);
        etEmail.setCompoundDrawablesWithIntrinsicBounds(null, null, null, ContextCompat.getDrawable(getContext(), R.drawable.bg_edit_rect_red));
    }

    /**
     * Trimmed, whereas onFocus4Email passes the raw text on.
     */
    public String getEmail() {
        return etEmail.getText().toString().trim();
    }

    public void setEmail(String email) {
        etEmail.setText(email);
    }

    /**
     * Gaining focus only reports the event to the callback; losing it hides the clear and
     * hide/show buttons, then has the validator check etPassword against tvPassword.
     */
    private void onFocus4Password(boolean hasFocus) {
        if (hasFocus) {
            mCallBack.showPhoneInfo("loginreg_email_passwordcolumn_click", null);
        } else {
            ivClearPassword.setVisibility(GONE);
            tvHideShow.setVisibility(GONE);
            getVHelper().validateInputField(getContext(), tvPassword, etPassword);
        }
    }

    /**
     * On focus loss the email is validated first; only a valid address is passed on, untrimmed,
     * with the login flag.
     */
    private void onFocus4Email(boolean hasFocus) {
        if (hasFocus) {
            mCallBack.showPhoneInfo("loginreg_email_emailcolumn_click", null);
        } else {
            ivClearEmail.setVisibility(GONE);
            boolean isValidEmail = getVHelper().validateEmailInput(getContext(), tvEmail, etEmail);
            if (isValidEmail) {
                mCallBack.showPasswordState(etEmail.getText().toString(), isLogin());
            }
        }
    }
}
