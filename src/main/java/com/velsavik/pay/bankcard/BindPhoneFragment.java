/*
 * Verifies a phone number by SMS code, either for a number already on the account or for a new
 * number being bound. At start, loadBoundPhone asks the server for the stored number. If it gets
 * one, the field is masked, the fragment stays in mode 0 and a code is sent at once. If a
 * non-token error comes back, the fragment switches to mode 1, where the user picks a country and
 * types a number. The mode field decides which number and "scene" the send-code button uses, and
 * whether submit binds the number or validates the code. A successful submit goes to the host's
 * ResponseListener with code 2. A 60-second countdown locks the send button, the country picker
 * and, in mode 1, the number field while a code is pending.
 */
package com.velsavik.pay.bankcard;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.KeyboardUtils;
import com.velsavik.pay.api.MessageDialogs;
import com.velsavik.pay.api.PhoneCodeListResponse;
import com.velsavik.pay.api.PhoneResponse;
import com.velsavik.pay.api.PhoneValidator;
import com.velsavik.pay.api.ResponseListener;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.api.StringUtils2;
import com.velsavik.pay.api.TypedResponseHandler;
import com.velsavik.pay.ui.base.BaseFragment;
import com.velsavik.pay.widget.dialog.SelectCountryDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>
 * Fragment to support Sending a SMS code to the phone number
 * and how to enter the code on the app afterward
 */
public class BindPhoneFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Shows the ISO code chosen in the country dialog. It is hidden once a bound phone is loaded.
     */
    private TextView selectCountryView;
    /**
     * Holds the dialing code with a leading "+". Every request strips the "+" before sending it.
     */
    private TextView countryCodeView;
    private EditText phoneView;
    private Button sendCodeButton;
    private EditText verCodeView;
    private ImageView cleanView;
    private Button submitButton;
    private TextView skipView, titleView;
    private RelativeLayout headLayout, leftBackLayout;
    /**
     * The host activity; it must implement ResponseListener.
     */
    private ResponseListener callback;
    /**
     * Full bound number and its country code from user/queryPhoneNo. The masked text in phoneView
     * is never sent; mode 0 requests use these fields.
     */
    private String phoneNo, phoneCountry;
    private boolean sendBlocked = false;
    /**
     * True while the resend countdown is ticking. It blocks the country picker so the country
     * can't change under a pending code.
     */
    private boolean counting = false;
    /**
     * 1: no bound phone yet, a new number is being bound;
     * 0: the already bound number is being verified
     */
    private int mode = 0;
    private String pendingText = "";

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (ResponseListener) context;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_bp;
    }

    @Override
    protected void initData(Bundle bundle) {

        bindViews();
        bindListeners();
        // Runs after the views and listeners are bound, because its success callback writes to
        // those views and may send an SMS at once.
        loadBoundPhone();
    }


    private void bindViews() {

        selectCountryView = rootView.findViewById(R.id.act_bp_select_country);
        countryCodeView = rootView.findViewById(R.id.act_bp_countryCode);
        phoneView = rootView.findViewById(R.id.act_bp_phone_num);
        sendCodeButton = rootView.findViewById(R.id.act_bp_send_code);
        verCodeView = rootView.findViewById(R.id.act_bp_vercode);
        cleanView = rootView.findViewById(R.id.act_bp_clean);
        submitButton = rootView.findViewById(R.id.bank_card_pay_btn);

        headLayout = rootView.findViewById(R.id.act_bp_head);
        leftBackLayout = headLayout.findViewById(R.id.rlTitleLeft);
        skipView = headLayout.findViewById(R.id.head_skip);
        titleView = headLayout.findViewById(R.id.head_tvTitleCenter);
    }

    private void bindListeners() {

        leftBackLayout.setOnClickListener(this);
        skipView.setOnClickListener(this);
        cleanView.setOnClickListener(this);
        selectCountryView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The picker does nothing during a countdown, outside mode 1, or when the fragment
                // is detached.
                if (counting || mode != 1 || getContext() == null) {
                } else {
                    showCountrySelector();
                }

            }
        });

        sendCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mode == 1) {
                    // In mode 1 the typed number is checked together with the displayed country
                    // code, and nothing is sent if the check fails. Mode 0 uses the stored number
                    // and rebuilds the "+" prefix from phoneCountry.
                    if (PhoneValidator.isValidPhoneNumber(getContext(),
                            StringUtils2.nullToEmpty(countryCodeView.getText().toString()),
                            StringUtils2.nullToEmpty(phoneView.getText().toString()))) {
                        sendSmsCode(StringUtils2.nullToEmpty(phoneView.getText().toString()),
                                StringUtils2.nullToEmpty(countryCodeView.getText().toString()),
                                mode);
                    }
                } else {
                    sendSmsCode(StringUtils2.nullToEmpty(phoneNo),
                            "+" + StringUtils2.nullToEmpty(phoneCountry),
                            mode);
                }


            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mode == 1) {
                    bindPhoneNo();
                } else {
                    validateSmsCode();
                }
            }
        });

        verCodeView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // A code of 4 or more characters enables submit and closes the keyboard. Deleting
                // down to 3 characters disables submit again.
                if (s.toString().length() >= 4) {
                    submitButton.setEnabled(true);
                    KeyboardUtils.hideKeyboard(verCodeView, getContext());

                } else {
                    submitButton.setEnabled(false);
                }

            }
        });

        phoneView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable editable) {

                // The clear icon appears only in mode 1, where the number can be edited. An empty
                // field hides it in every mode, which also covers clearing through the icon.
                if (editable.toString().length() > 0) {
                    if (mode == 1) {
                        cleanView.setVisibility(View.VISIBLE);
                    }
                } else {
                    cleanView.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Obtain all country within this SDK
     */
    private void showCountrySelector() {

        // Uses the phone code list cached on the init parameters when it has at least one entry.
        // Otherwise the list is fetched.
        PhoneCodeListResponse phoneCodeListResponse =
                SdkConfig.getInstance().getPayModel().getInitParam().getPhoneCodeData();

        if (null == phoneCodeListResponse || null == phoneCodeListResponse.getPhoneCodes()
                || phoneCodeListResponse.getPhoneCodes().size() <= 0) {

            // No cachedCountryList , directly loads from Server
            Map params = new HashMap();
            TypedResponseHandler handler = new TypedResponseHandler<PhoneCodeListResponse>(getContext()) {
                @Override
                protected void onSuccess(PhoneCodeListResponse originalResponse, int httpStatusCode) {
                    // Caches the fetched list, so later opens of the picker skip the request.
                    SdkConfig.getInstance().getPayModel().getInitParam().setPhoneCodeData(originalResponse);
                    SelectCountryDialog selectCountryDialog = SelectCountryDialog.newInstance(originalResponse);
                    selectCountryDialog.showDialog(getActivity().getSupportFragmentManager());
                    selectCountryDialog.setListener(new SelectCountryDialog.CountrySelectListener() {
                        @Override
                        public void onPhoneCountrySelected(String country) {
                            // The dialog returns the code without "+", so it is added here to keep
                            // countryCodeView's format.
                            countryCodeView.setText("+" + StringUtils2.nullToEmpty(country));
                        }

                        @Override
                        public void onIsoCodeSelected(String isoCode) {
                            selectCountryView.setText(StringUtils2.nullToEmpty(isoCode));
                        }
                    });
                }

                @Override
                protected void onError(ApiResponse originalResponse) {
                    // A token error already shows its own closing dialog, so the generic failure
                    // dialog is shown only for other codes.
                    if (!handleTokenError(originalResponse.getCode())) {
                        MessageDialogs.showOrderFailedDialog(getContext(), originalResponse.getCode());
                    }
                }
            };

            handler.post("user/queryPhoneCodeList", params, PhoneCodeListResponse.class);
        } else {
            SelectCountryDialog selectCountryDialog = SelectCountryDialog.newInstance(phoneCodeListResponse);
            selectCountryDialog.showDialog(getActivity().getSupportFragmentManager());
            selectCountryDialog.setListener(new SelectCountryDialog.CountrySelectListener() {
                @Override
                public void onPhoneCountrySelected(String country) {
                    countryCodeView.setText("+" + StringUtils2.nullToEmpty(country));
                }

                @Override
                public void onIsoCodeSelected(String isoCode) {
                    selectCountryView.setText(StringUtils2.nullToEmpty(isoCode));
                }
            });
        }
    }

    private void sendSmsCode(String phone, String countryCode, final int mode) {

        // Callers pass values through nullToEmpty, so an empty string is the case that matters
        // here. It shows a prompt and sends nothing.
        if (null != phone && phone.length() == 0) {
            MessageDialogs.showDialog(getContext(),
                    getResources().getString(R.string.jp_please_enter_valid_mobile_number));
        } else {
            Map<String, String> params = new HashMap<>();
            // Removes every "+", so "+44" is sent as "44".
            params.put("phoneCountry", StringUtils2.nullToEmpty(countryCode).replace("+", ""));
            params.put("phoneNo", StringUtils2.nullToEmpty(phone));
            if (mode == 1) {
                params.put("scene", "SENDSMS_BINDPHONE");
                // In mode 1 the number field is unlocked while the request is in flight. It is
                // locked on success and unlocked again on any failure.
                cleanView.setEnabled(true);
                phoneView.setEnabled(true);
            } else {
                params.put("scene", "SETPAYCODE");
            }
            TypedResponseHandler typedResponseHandler = new TypedResponseHandler<ApiResponse>(getContext()) {
                @Override
                protected void onSuccess(ApiResponse originalResponse, int httpStatusCode) {

                    // Locking the number after a successful send keeps the code tied to the number
                    // it was sent to, until the countdown ends.
                    if (mode == 1) {
                        cleanView.setEnabled(false);
                        phoneView.setEnabled(false);
                    }
                    startResendTimer();
                    verCodeView.findFocus();
                    verCodeView.requestFocus();
                    MessageDialogs.showToast(getContext(), R.string.jp_sms_code_has_been_send_to_your_mobile_phone);
                }

                @Override
                protected void onError(ApiResponse originalResponse) {

                    if (!handleTokenError(originalResponse.getCode())) {

                        if (!MessageDialogs.handleErrorCode(getContext(), originalResponse.getCode(), originalResponse)) {
                            MessageDialogs.showDialog(getContext(), R.string.jp_sms_send_err);
                        }

                        // These three codes set sendBlocked. All other codes leave it unchanged.
                        if ("ECA000000387".equals(originalResponse.getCode())) {
                            sendBlocked = true;
                        } else if ("ECA000000385".equals(originalResponse.getCode())) {
                            sendBlocked = true;
                        } else if ("ECA000001109".equals(originalResponse.getCode())) {
                            sendBlocked = true;
                        }

                        if (mode == 1) {
                            phoneView.setEnabled(true);
                            cleanView.setEnabled(true);
                        }

                        KeyboardUtils.hideKeyboard(verCodeView, getContext());
                    }
                }

                @Override
                protected void onSystemError(Object response, Object error) {

                    super.onSystemError(response, error);

                    // A transport failure unlocks the mode 1 field just as an error response does,
                    // so the user can retry.
                    if (mode == 1) {
                        cleanView.setEnabled(true);
                        phoneView.setEnabled(true);
                    }
                }
            };

            typedResponseHandler.postSilently("user/sendSms", params, ApiResponse.class);

        }
    }

    /**
     * Runs 60 seconds with a tick each second. It is started only when a send succeeds.
     */
    private CountDownTimer resendTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            if (getContext() != null) {

                counting = true;

                // Whole seconds left, rounded down: 59990 ms shows "59".
                String second = String.valueOf((int) (millisUntilFinished / 1000));

                if (getContext() != null) {
                    sendCodeButton.setText(getResources().getString(R.string.jp_resend_after)
                            + "\n" + second + getResources().getString(R.string.jp_second));
                    sendCodeButton.setTextColor(getResources().getColor(R.color.colorWhite));
                }

                // The smaller text size fits the two-line label. onFinish restores 14sp.
                sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
                sendCodeButton.setEnabled(false);
            }
        }

        @Override
        public void onFinish() {

            counting = false;

            if (getContext() != null) {
                sendCodeButton.setText(getResources().getString(R.string.jp_send_sms));
                sendCodeButton.setTextColor(getResources().getColor(R.color.colorWhite));
                sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                sendCodeButton.setEnabled(true);

                // Unlocks the number field only in mode 1. In mode 0 the bound number stays
                // locked.
                if (mode == 1) {
                    cleanView.setEnabled(true);
                    phoneView.setEnabled(true);
                }
            }
        }
    };

    private void startResendTimer() {
        resendTimer.start();
    }

    private void bindPhoneNo() {

        Map<String, String> params = new HashMap<>();
        // Sends the typed number and the code the user entered. Success passes the server response
        // on with code 2.
        params.put("phoneNo", phoneView.getText().toString());
        params.put("phoneCountry", countryCodeView.getText().toString().replace("+", ""));
        params.put("smsCode", verCodeView.getText().toString());

        TypedResponseHandler typedResponseHandler = new TypedResponseHandler<ApiResponse>(getContext()) {
            @Override
            protected void onSuccess(ApiResponse originalResponse, int httpStatusCode) {

                callback.onResponse(2, originalResponse);
            }

            @Override
            protected void onError(ApiResponse originalResponse) {

                if (!handleTokenError(originalResponse.getCode())) {

                    if (!MessageDialogs.handleErrorCode(getContext(), originalResponse.getCode(), originalResponse)) {
                        MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_please_enter_the_code));
                    }
                }
            }
        };

        typedResponseHandler.post("user/bindPhoneNo", params, ApiResponse.class);
    }

    private void validateSmsCode() {

        Map<String, String> params = new HashMap<>();
        // Sends the stored full number, not the masked text, under the SETPAYCODE scene used when
        // the code was sent.
        params.put("phoneNo", phoneNo);
        params.put("phoneCountry", countryCodeView.getText().toString().replace("+", ""));
        params.put("smsCode", verCodeView.getText().toString());
        params.put("scene", "SETPAYCODE");

        TypedResponseHandler typedResponseHandler = new TypedResponseHandler<ApiResponse>(getContext()) {
            @Override
            protected void onSuccess(ApiResponse originalResponse, int httpStatusCode) {
                callback.onResponse(2, originalResponse);
            }

            @Override
            protected void onError(ApiResponse originalResponse) {

                if (!handleTokenError(originalResponse.getCode())) {
                    if (!MessageDialogs.handleErrorCode(getContext(), originalResponse.getCode(), originalResponse)) {
                        MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_please_enter_the_code));
                    }
                }
            }
        };

        typedResponseHandler.post("user/validateSmsCode", params, ApiResponse.class);
    }

    private void loadBoundPhone() {

        HashMap params = new HashMap();
        TypedResponseHandler handler = new TypedResponseHandler<PhoneResponse>(getContext()) {
            @Override
            protected void onSuccess(PhoneResponse originalResponse, int httpStatusCode) {

                phoneNo = originalResponse.getPhoneNo();
                phoneCountry = originalResponse.getPhoneCountry();

                countryCodeView.setText("+" + phoneCountry);
                // Only the last four digits are shown: "5551234" becomes "**** 1234". Shorter
                // numbers are shown whole after the mask.
                if (phoneNo.length() >= 4) {
                    phoneView.setText("**** " + StringUtils2.nullToEmpty(phoneNo.substring(phoneNo.length() - 4, phoneNo.length())));

                } else {
                    phoneView.setText("**** " + StringUtils2.nullToEmpty(phoneNo));
                }
                phoneView.setEnabled(false);
                if (getContext() != null) {
                    phoneView.setTextColor(getResources().getColor(R.color.colorGrayTv));
                }

                selectCountryView.setVisibility(View.GONE);

                // Sets mode before sending, so the request carries the SETPAYCODE scene and the
                // countdown keeps the field locked.
                mode = 0;
                sendSmsCode(StringUtils2.nullToEmpty(phoneNo),
                        "+" + StringUtils2.nullToEmpty(phoneCountry),
                        mode);
            }

            @Override
            protected void onError(ApiResponse originalResponse) {

                if (!handleTokenError(originalResponse.getCode())) {
                    // Any non-token failure is treated as having no bound phone, which turns on
                    // the new-number flow.
                    mode = 1;
                }
            }
        };

        handler.post("user/queryPhoneNo", params, PhoneResponse.class);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start. It hides back and shows skip, and both of them just finish the
        // activity.
        leftBackLayout.setVisibility(View.GONE);
        skipView.setVisibility(View.VISIBLE);
        titleView.setText(getContext().getResources().getString(R.string.jp_pwd_set));
    }

    @Override
    public void onClick(View v) {

        // isFastDoubleClick drops rapid repeat clicks on the header buttons and the clear icon.
        if (!isFastDoubleClick()) {

            if (v == leftBackLayout) {
                finishActivity();
            } else if (v == skipView) {
                finishActivity();
            } else if (v == cleanView) {
                phoneView.setText("");
            }
        }
    }


    /**
     * Returns true for either of the two token codes, even when the activity is finishing and no
     * dialog is shown. It returns false for a null code or a detached fragment, so callers then
     * fall back to their usual error handling.
     */
    public boolean handleTokenError(String errorCode) {

        boolean isTokenError = false;

        if (getActivity() != null && errorCode != null) {
            if ("ECA000000811".equals(errorCode) || "ECA100000001".equals(errorCode)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.jp_appalertdialog);
                builder.setMessage(getContext().getResources().getString(R.string.jp_token_err));
                // The dialog can't be cancelled, so OK, which finishes the activity, is the only
                // way out.
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        getActivity().finish();
                    }
                });

                if (!getActivity().isFinishing()) {

                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!getActivity().isDestroyed()) {
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        builder.setCancelable(false);
                        builder.show();
                    }
                }

                isTokenError = true;
            }
        }

        return isTokenError;
    }
}
