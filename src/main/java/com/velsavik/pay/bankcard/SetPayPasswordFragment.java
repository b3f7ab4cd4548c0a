/*
 * Collects a new payment password twice, saves it with the server, then binds the card carried in
 * the fragment arguments and reports back to the hosting activity. initData finds the views, reads
 * the CardRequest and wires the two PIN inputs. The first input keeps its latest text in
 * firstPassword and, once complete, rejects a simple pattern before passing focus to the second
 * input. The second input compares its text with firstPassword and posts user/setUserPaymentCode;
 * only on success does bindBankCard post bankcard/addBankcard. Skip, bind success and the OK of a
 * bind-error dialog all end in returnSuccessResult, which calls the ResponseListener taken in
 * onAttach.
 */
package com.velsavik.pay.bankcard;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsavik.pay.R;
import com.velsavik.pay.api.AesEncryptor;
import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.CardNumberUtils;
import com.velsavik.pay.api.CardRequest;
import com.velsavik.pay.api.KeyboardUtils;
import com.velsavik.pay.api.MessageDialogs;
import com.velsavik.pay.api.ResponseListener;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.api.StringUtils2;
import com.velsavik.pay.api.TypedResponseHandler;
import com.velsavik.pay.ui.base.BaseFragment;
import com.velsavik.pay.widget.edit.PayPsdInputView;

import java.util.HashMap;
import java.util.Map;

public class SetPayPasswordFragment extends BaseFragment implements View.OnClickListener {
    private PayPsdInputView setPwdInput, resetPwdInput;
    /**
     * Null when the fragment has no arguments or no "bankCardData" entry; in that case
     * bindBankCard posts nothing after the password is saved.
     */
    private CardRequest bankCardData;
    /**
     * Set by casting the context in onAttach, so a host that does not implement ResponseListener
     * fails with a ClassCastException when the fragment attaches.
     */
    private ResponseListener callback;
    /**
     * Starts as an empty string rather than null, so the equals check in the confirmation listener
     * can always run, even before the first box has reported anything.
     */
    private String firstPassword = "";
    private RelativeLayout headLayout;
    private RelativeLayout titleLeftLayout;
    private TextView skipText;
    private TextView titleText;

    @Override
    protected int getLayoutId() {
        return R.layout.f_bcp_sp;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // findViews must run before bindListeners, because the listeners are set on the views it
        // looks up.
        findViews();
        loadArguments();
        bindListeners();
    }

    private void findViews() {
        setPwdInput = (PayPsdInputView) rootView.findViewById(R.id.f_bcp_sp_setpwd);
        resetPwdInput = (PayPsdInputView) rootView.findViewById(R.id.f_bcp_sp_resetpwd);
        headLayout = (RelativeLayout) rootView.findViewById(R.id.f_bcp_sp_head);
        // The title views are looked up inside the head layout, so their ids only need to be
        // unique within that header.
        titleLeftLayout = (RelativeLayout) headLayout.findViewById(R.id.rlTitleLeft);
        skipText = (TextView) headLayout.findViewById(R.id.head_skip);
        titleText= (TextView) headLayout.findViewById(R.id.head_tvTitleCenter);
        KeyboardUtils.showKeyboard(setPwdInput, getContext());
    }

    private void loadArguments() {
        if (getArguments() != null) {
            bankCardData = (CardRequest) getArguments().getSerializable("bankCardData");
        }
    }


    private void bindListeners() {
        titleLeftLayout.setOnClickListener(this);
        setPwdInput.setComparePassword(new PayPsdInputView.PasswordCompareListener() {
            @Override
            public void onPasswordInput(String str) {
                // Each keystroke overwrites the stored value, so when the confirmation box
                // completes, this holds whatever the first box last reported.
                firstPassword = str;
            }

            @Override
            public void onPasswordComplete(String str) {
                // A PIN that isSimplePattern accepts is refused: the weak-password dialog is shown
                // and the first box is cleared so the user starts over there; any other PIN moves
                // focus on to the confirmation box.
                if (StringUtils2.isSimplePattern(str) == true) {
                    showWeakPwdDialog(getContext(), getResources().getString(R.string.jp_password_is_too_weak_please_reenter));
                    setPwdInput.clearPassword();
                } else {
                    setPwdInput.clearFocus();
                    resetPwdInput.requestFocus();
                }
            }
        });
        resetPwdInput.setComparePassword(new PayPsdInputView.PasswordCompareListener() {
            @Override
            public void onPasswordInput(String str) {
            }

            @Override
            public void onPasswordComplete(String str) {
                // The keyboard is hidden before either branch runs; on a mismatch, the OK button
                // of showWeakPwdDialog reopens it on the first input.
                KeyboardUtils.hideKeyboard(resetPwdInput, getContext());
                // For example, if the first box held 482913 and the second 482914, both boxes are
                // cleared and focus returns to the first, so the whole PIN must be entered twice
                // again.
                if (!firstPassword.equals(str)) {
                    showWeakPwdDialog(getActivity(), getResources().getString(R.string.jp_two_passwords_you_entered_did_not_match));
                    resetPwdInput.clearPassword();
                    setPwdInput.clearPassword();
                    resetPwdInput.clearFocus();
                    setPwdInput.requestFocus();
                } else {
                    setPaymentPassword(str);
                }
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start: the back area is hidden and skip is shown. Skip's listener is set
        // here, so a tap calls returnSuccessResult without any password having been saved.
        titleLeftLayout.setVisibility(View.GONE);
        skipText.setVisibility(View.VISIBLE);
        // Guards against a fragment that is no longer attached, where getContext returns null.
        if (getContext() != null) {
            titleText.setText(getContext().getResources().getString(R.string.jp_pwd_set));
        }
        skipText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnSuccessResult();
            }
        });
    }

    private void setPaymentPassword(String str) {
        Map<String, String> map = new HashMap<>();
        // The PIN leaves the device only as the output of AesEncryptor.encrypt, under the key
        // "newCode".
        map.put("newCode", AesEncryptor.encrypt(str));
        TypedResponseHandler<ApiResponse> handler = new TypedResponseHandler<ApiResponse>(getContext()) {
            @Override
            protected void onSuccess(ApiResponse re, int logintype) {
                // Binding is chained here, so a card is never bound until the server has accepted
                // the password.
                bindBankCard();
            }

            @Override
            protected void onError(ApiResponse response) {
                // The two session codes are left to handleSessionError, which finishes the
                // activity. Any other error shows a dialog and resets both inputs for a fresh
                // attempt.
                if (!handleSessionError(response.getCode())) {
                    // When handleErrorCode does not handle the code, it returns false, and the
                    // generic unknown-error dialog is shown instead.
                    if (!MessageDialogs.handleErrorCode(getContext(), response.getCode(), response)) {
                        MessageDialogs.showDialog(getContext(), getResources().getString(R.string.jp_unknow_err));
                    }
                    resetPwdInput.clearPassword();
                    setPwdInput.clearPassword();
                    resetPwdInput.clearFocus();
                    setPwdInput.requestFocus();
                }
            }
        };
        handler.post("user/setUserPaymentCode", map, ApiResponse.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = (ResponseListener) context;
    }

    private void bindBankCard() {
        // With no card data this handler does nothing: no request is sent and no callback runs, so
        // the screen stays open.
        if (bankCardData != null) {
            Map<String, Object> map = new HashMap<>();
            // Dashes are stripped before encrypting, e.g. "1234-5678-9012-3456" becomes
            // "1234567890123456"; the brand below is computed from the same stripped digits.
            map.put("bankcardNo", AesEncryptor.encrypt(StringUtils2.removeDashes(bankCardData.getBankCardNo())));
            String bankCode = CardNumberUtils.getCardBrand(StringUtils2.removeDashes(bankCardData.getBankCardNo()));
            // The brand from CardNumberUtils is sent unencrypted and fills both bankCode and
            // bankName.
            map.put("bankCode", bankCode);
            map.put("bankName", bankCode);
            map.put("cvv", AesEncryptor.encrypt(bankCardData.getCvv()));
            map.put("validDate", AesEncryptor.encrypt(bankCardData.getDate()));
            // realName is sent only when the name is neither null nor empty; every other card
            // field is always sent.
            if (bankCardData.getName() != null && !"".equals(bankCardData.getName())) {
                map.put("realName", AesEncryptor.encrypt(bankCardData.getName()));
            }
            map.put("dbcr", "CC");
            map.put("companyOrPersonal", "C");
            map.put("defaultCardFlag", false);

            TypedResponseHandler<ApiResponse> handler = new TypedResponseHandler<ApiResponse>(getContext()) {
                @Override
                protected void onSuccess(ApiResponse response, int loginType) {
                    // Unlike the password handler, this handler calls the base onSuccess before
                    // reporting success.
                    super.onSuccess(response, loginType);
                    returnSuccessResult();
                }

                @Override
                protected void onError(ApiResponse response) {
                    String bindError;
                    // Each listed code selects its own message resource, and any other code falls
                    // back to jp_bind_card_err. Whatever the message, the dialog's OK then calls
                    // returnSuccessResult.
                    if ("ECA000000616".equals(response.getCode())) {
                        bindError = getContext().getResources().getString(R.string.jp_band_card_count_err);
                    } else if ("ECA000000811".equals(response.getCode()) || "ECA100000001".equals(response.getCode())) {
                        bindError = getContext().getResources().getString(R.string.jp_session_err);
                    } else if ("ECA000000611".equals(response.getCode())) {
                        bindError = getContext().getResources().getString(R.string.jp_repeat_binding);
                    } else {
                        bindError = getContext().getResources().getString(R.string.jp_bind_card_err);
                    }
                    showErrorAndFinish(getContext(), bindError);
                }

                @Override
                protected void onSystemError(Object response, Object content) {
                    // Responses that count as system errors get the generic bind-failure message.
                    showErrorAndFinish(getContext(),getResources().getString(R.string.jp_bind_card_err));
                }
            };
            handler.post("bankcard/addBankcard", map, ApiResponse.class);
        }
    }


    @Override
    public void onClick(View v) {
        // Clicks that isFastDoubleClick flags are dropped, so a quick second tap cannot finish the
        // activity twice.
        if (!isFastDoubleClick()) {
            if (v == titleLeftLayout) {
                finishActivity();
            } else if (v == skipText) {
                finishActivity();
            }
        }
    }

    /**
     * Returns true only when the code is one of the two session codes and the activity was
     * finished here, e.g. "ECA000000811" with a live activity. It returns false for a null context
     * or code, for any other code, and for an activity that is already finishing or destroyed, so
     * the caller shows its own dialog.
     */
    public boolean handleSessionError(String code) {
        if (getContext() != null && code != null && ("ECA000000811".equals(code) || "ECA100000001".equals(code))) {
            if (getActivity().isFinishing()) {
                return false;
            }
            // Activity.isDestroyed exists only from API 17, so older systems skip that check and
            // finish directly.
            if (Build.VERSION.SDK_INT >= 17) {
                if (getActivity().isDestroyed()) {
                    return false;
                } else {
                    finishActivity();
                    return true;
                }
            } else {
                finishActivity();
                return true;
            }
        }
        return false;
    }

    private void returnSuccessResult() {
        // Builds a fresh response with trade status "S" and code "00000000", tradeNo from
        // getAppSecret and orderNo from the init parameters. Flag 0 is the value BankCardActivity
        // treats as finished, and it then returns RESULT_OK.
        ApiResponse response = new ApiResponse();
        response.setTradeNo(SdkConfig.getInstance().getAppSecret());
        response.setOrderNo(SdkConfig.getInstance().getPayModel().getInitParam().getOrderNo());
        response.setTradeStatus("S");
        response.setCode("00000000");
        callback.onResponse(0, response);
    }
    
    /**
     * Over a live activity, the dialog cannot be cancelled, so only OK closes it, and OK reopens
     * the keyboard on the first input. With a context that is not an activity, the dialog keeps
     * the builder's default cancel behavior.
     */
    private void showWeakPwdDialog(Context context,String msg) {
        if(null!=context&&null!=msg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.jp_appalertdialog);
            builder.setMessage(StringUtils2.nullToEmpty(msg));
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    KeyboardUtils.showKeyboard(setPwdInput, getContext());
                }
            });
            if(context instanceof Activity){
                // An activity that is finishing gets no dialog at all; the dialog is shown only
                // while the activity is still alive.
                if (((Activity) context).isFinishing()) {
                }else {
                    if (Build.VERSION.SDK_INT >= 17) {
                        if (!((Activity) context).isDestroyed()) {
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        builder.setCancelable(false);
                        builder.show();
                    }
                }
            }else {
                builder.show();
            }
        }
    }
    /**
     * Uses the same guards as showWeakPwdDialog, but the dialog is never cancelable here, so its
     * OK is the only exit, and OK ends the flow through returnSuccessResult.
     */
    public void showErrorAndFinish(Context context, String msg) {
        if (null != context && null != msg) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.jp_appalertdialog);
            builder.setMessage(msg);
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    returnSuccessResult();
                }
            });
            if (context instanceof Activity) {
                if (((Activity) context).isFinishing()) {
                } else {
                    if (Build.VERSION.SDK_INT >= 17) {
                        if (!((Activity) context).isDestroyed()) {
                            builder.setCancelable(false);
                            builder.show();
                        }
                    } else {
                        builder.setCancelable(false);
                        builder.show();
                    }
                }
            } else {
                builder.setCancelable(false);
                builder.show();
            }
        }
    }
}
