/*
 * Builds a phone-number form with a country selector, a number field, an error label with an
 * underline, and a commit button whose text, title and tip come from styled attributes. The area
 * code stored by refreshAreaCodeUI is combined with the trimmed number when the button is tapped
 * or Done is pressed, both going to InputMobileCallback.doCommitClick. Losing focus asks the
 * callback to verify the number, and typing in the focused field clears the error.
 */
package com.selritix.jollychic.ui.widget.login;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;

/**
 * Function:输入手机号View
 */
public class LayoutInputMobile extends LinearLayout {

    @BindView(R.id.rl_country)
    RelativeLayout rlCountry;
    @BindView(R.id.tv_country)
    TextView tvCountry;
    @BindView(R.id.tv_country_number)
    TextView tvCountryNumber;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.btn_login_comm_btn)
    TextView btn;
    @BindView(R.id.tv_login_title_tip)
    TextView tvTip;
    @BindView(R.id.tv_login_title)
    TextView tvTitle;
    @BindView(R.id.tv_mobile_error)
    TextView tvMobileError;
    @BindView(R.id.v_mobile_line)
    View vMobileLine;


    /**
     * Last non-null model given to refreshAreaCodeUI; while null, getCountryCode returns an empty
     * string.
     */
    private AreaCodeModel mAreaCodeModel;
    /**
     * Clicks, the Done action and focus loss all call this, so setCallBack must run before the
     * user interacts.
     */
    private InputMobileCallback mCallback;

    /**
     * Neither inflates nor attaches listeners; only the attribute constructor builds the form.
     */
    public LayoutInputMobile(Context context) {
        super(context);
    }

    public LayoutInputMobile(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
        initListener();
    }

    public void setCallBack(InputMobileCallback callBack) {
        this.mCallback = callBack;
    }

    /**
     * A null model is ignored, keeping the previous country; a phone code of 44 is shown as +44.
     */
    public void refreshAreaCodeUI(AreaCodeModel areaCodeModel) {
        if (areaCodeModel != null) {
            this.mAreaCodeModel = areaCodeModel;
            tvCountry.setText(areaCodeModel.getCountryName());
            tvCountryNumber.setText("+" + areaCodeModel.getCountryPhoneCode());
        }
    }

    /**
     * 设置输入限制长度
     */
    public void setLimitLength(int limitLength) {
        // Replaces any filters on the field with one length filter; with a limit of 9, a tenth
        // character is rejected.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(limitLength);
        etPhoneNumber.setFilters(filters);
    }

    public void showMobileError(String mLoginError) {
        tvMobileError.setText(mLoginError);
        tvMobileError.setVisibility(VISIBLE);
        setErrorLine();
    }

    /**
     * Swaps in a 2dp red underline still aligned to the parent's bottom; setDefaultLine restores
     * the 1dp grey one the same way. Both build RelativeLayout params for vMobileLine.
     */
    @SuppressWarnings("deprecation")
    private void setErrorLine() {
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 2.0F));
        layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vMobileLine.setLayoutParams(layout);
        vMobileLine.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_edit_rect_red));
    }

    @SuppressWarnings("deprecation")
    private void setDefaultLine() {
        RelativeLayout.LayoutParams layout = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getContext(), 1.0F));
        layout.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        vMobileLine.setLayoutParams(layout);
        vMobileLine.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.div_edit_rect_grey_default));
    }

    /**
     * 暴露接口
     */
    public String getCountryCode() {
        // The code without the plus sign shown in the UI.
        return mAreaCodeModel != null ? String.valueOf(mAreaCodeModel.getCountryPhoneCode()) : "";
    }

    public String getPhoneNumber() {
        return etPhoneNumber.getText().toString().trim();
    }


    private void initView(@Nullable AttributeSet attrs) {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_input_mobile, null);
        ButterKnife.bind(this, mView);

        btn = (TextView) mView.findViewById(R.id.btn_login_comm_btn);
        // Index 0 is the button text, 1 the tip, 2 the title.
        TypedArray t = getContext().obtainStyledAttributes(attrs, R.styleable.InputMobileView);
        setTipTitle(t);
        btn.setText(t.getString(0));
        addView(mView);
    }


    public void clearError() {
        tvMobileError.setText("");
        tvMobileError.setVisibility(GONE);
        setDefaultLine();
    }

    /**
     * An empty or absent attribute hides the matching view; otherwise it is shown with that text.
     */
    private void setTipTitle(TypedArray t) {
        String title = t.getString(2);
        if (TextUtils.isEmpty(title)) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
            tvTitle.setText(title);
        }
        String describe = t.getString(1);
        if (TextUtils.isEmpty(describe)) {
            tvTip.setVisibility(GONE);
        } else {
            tvTip.setVisibility(VISIBLE);
            tvTip.setText(describe);
        }
    }

    private void initListener() {
        ViewUtils.setOnClickListener(mOnViewClickListener, rlCountry, btn);
        etPhoneNumber.setOnFocusChangeListener(mOnFocusChangeListener);
        etPhoneNumber.setOnEditorActionListener(mOnEditorActionListener);
        etPhoneNumber.addTextChangedListener(mTextChangeListener);
    }

    View.OnClickListener mOnViewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {

                /********************************************************         country/next step        **************************************************************/
                case R.id.rl_country:
                    mCallback.goToSelectCountry();
                    break;

                case R.id.btn_login_comm_btn:
                    mCallback.doCommitClick(getPhoneNumber(), getCountryCode());
                    break;
            }
        }
    };

    private TextWatcher mTextChangeListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only edits while focused clear the error, so text set from code into the unfocused
            // field keeps it.
            if (etPhoneNumber.hasFocus()) {
                clearError();
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 输入完成的地方。
     */
    TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            boolean isHandled = false;
            // Done commits exactly as the button does and is consumed; other actions return false.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                mCallback.doCommitClick(getPhoneNumber(), getCountryCode());
                isHandled = true;
            }
            return isHandled;
        }
    };

    /**
     * 输入焦点改变的地方。
     */
    View.OnFocusChangeListener mOnFocusChangeListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Verification runs only on focus loss and gets the untrimmed text, unlike the commit
            // path.
            if (!hasFocus&& (etPhoneNumber!=null)) {
                mCallback.verifyPhoneNum(etPhoneNumber.getText().toString());
            }
        }
    };

    public interface InputMobileCallback {
        void goToSelectCountry();

        void doCommitClick(String phone, String countryCode);
        
        void verifyPhoneNum(String phone);
    }

}
