/*
 * Drives a payment from an app screen: startPay checks the merchant model, copies values from its
 * bizContent JSON into its InitParam, sets up the shared SdkConfig and ApiClient, and sends a
 * checkout request. Every server call goes through sendPaymentRequest. Its handler tells requests
 * apart by an int code. On a checkout reply it either hands the response to the caller's listener
 * or moves on to a pay-code status check or a method-specific page. The pay-code status reply
 * opens the pay-code screen, a set-pay-code popup or an error screen. The activity, model and
 * listener stored by startPay are read by every later step, so startPay must run before payQuick
 * or payBalance.
 */
package com.velsavik.pay.sdk;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import com.velsavik.pay.R;
import com.velsavik.pay.api.ApiClient;
import com.velsavik.pay.api.ApiResponse;
import com.velsavik.pay.api.JsonParser;
import com.velsavik.pay.api.LegacyResponseHandler;
import com.velsavik.pay.api.OkHttpTransport;
import com.velsavik.pay.api.PayCodeStatusResponse;
import com.velsavik.pay.api.PhoneResponse;
import com.velsavik.pay.api.PrePayResponse;
import com.velsavik.pay.api.ResourceIdMapper;
import com.velsavik.pay.api.SdkConfig;
import com.velsavik.pay.api.TypedResponseHandler;
import com.velsavik.pay.api.TypedResultListener;
import com.velsavik.pay.api.FingerprintService;
import com.velsavik.pay.api.DeviceUtils;
import com.velsavik.pay.api.MessageDialogs;
import com.velsavik.pay.api.StringUtils2;
import com.velsavik.pay.ui.checkout.InitStatusActivity;
import com.velsavik.pay.checkout.BankCardActivity;
import com.velsavik.pay.checkout.DokuPaymentActivity;
import com.velsavik.pay.checkout.QuickPayActivity;
import com.velsavik.pay.checkout.SadadPayActivity;
import com.velsavik.pay.password.NewPasswordSetting;
import com.velsavik.pay.password.SetPasswordVerificationCode;
import com.velsavik.pay.sdk.a.InitParam;
import com.velsavik.pay.sdk.a.JollyPayModel;
import com.velsavik.pay.sdk.a.PayCallBack;
import com.velsavik.pay.sdk.a.PayResult;
import com.velsavik.pay.sdk.a.PayType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class JollyPaySDK {

    /**
     * Shared instance, created eagerly and returned by getJpManager; the constructor is public, so
     * other instances can exist, each with its own state.
     */
    private static final JollyPaySDK JpManager = new JollyPaySDK();
    /**
     * These three fields stay null until startPay passes its checks, and every later request,
     * callback and page launch reads them.
     */
    private JollyPayModel payModel;
    private AppCompatActivity activity;
    private TypedResultListener paymentListener;

    public Locale getLocale() {
        return locale;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Defaults to English until setLocale replaces it.
     */
    private Locale locale = Locale.ENGLISH;

    // request codes used to tell the server calls apart
    private int codeCounter = 1;
    /**
     * Field initializers run in order and use a post-increment, so initCode and quickPayCode both
     * get 1 and the counter moves to 2. checkoutCode then gets 2 and balancePayCode gets 3. The
     * handlers compare against these values, so any reply with code 1 takes the quick-pay path.
     */
    private final int initCode = codeCounter;
    private final int quickPayCode = codeCounter++;
    private final int checkoutCode = codeCounter++;
    private final int balancePayCode = codeCounter++;

    public void setPayCallBack(PayCallBack payCallBack) {
        this.payCallBack = payCallBack;
    }

    private PayCallBack payCallBack;

    public static JollyPaySDK getJpManager() {
        return JpManager;
    }

    /**
     * Holds "nofinish" while a popup button is running the dismissal and is empty otherwise; the
     * popup's dismiss listener reads it and then resets it.
     */
    String finishState = "";

    public JollyPaySDK() {
    }

    /**
     * Runs three checks in turn: the model itself, the model's own validity after parsing, then
     * method-specific fields. Each failure shows a dialog and finishes the activity before any
     * shared state or field is touched.
     */
    public void startPay(@NonNull AppCompatActivity activity, @NonNull JollyPayModel jollyPayModel, TypedResultListener listener) {
        if (null == jollyPayModel) {
            MessageDialogs.showDialog(activity, "The must params is need,please checked!");
            activity.finish();
            return;
        }
        // Parsing must come before isInvalid and the pay-method checks, because those read the
        // fields that parseBizContent fills.
        parseBizContent(jollyPayModel);
        if (jollyPayModel.isInvalid()) {
            MessageDialogs.showDialog(activity, "The must params is need,please checked!");
            activity.finish();
            return;
        }
        InitParam initParam = jollyPayModel.getInitParam();

        // QUICK needs bankcardId, bankCardNum and cardType. parseBizContent stores a missing
        // bankcardId as an empty string, so an order that lacks it fails here.
        boolean quickFlag = PayType.QUICK.payType.equals(initParam.getPayMethod());
        boolean bankcardIdFlag = TextUtils.isEmpty(initParam.getBankcardId());
        boolean bankCardNumFlag = TextUtils.isEmpty(initParam.getBankCardNum());
        boolean cardTypeFlag = initParam.getCardType() == null;
        if (quickFlag && (bankcardIdFlag || bankCardNumFlag || cardTypeFlag)) {
            MessageDialogs.showDialog(activity, "The QUICK params need bankcardId,bankCardNum,cardType please checked!");
            activity.finish();
            return;
        }
        // SADAD orders must carry a returnUrl.
        boolean sadadFlag = PayType.SADAD.payType.equals(initParam.getPayMethod());
        boolean sadadReturnUrl = TextUtils.isEmpty(initParam.getReturnUrl());
        if (sadadFlag && sadadReturnUrl) {
            if (null != activity) {
                MessageDialogs.showDialog(activity, "The SADAD params need returnUrl,please checked!");
                activity.finish();
                return;
            }
        }
        // Pairs the errorCode and errorMsg string arrays into a code-to-resource-id map and stores
        // it in SdkConfig for error lookup.
        int[] arrayIds = new int[]{R.array.errorCode, R.array.errorMsg};
        ResourceIdMapper idMapper = new ResourceIdMapper();
        Map<String, Integer> codesAndMessages = idMapper.mapStringArrayToResourceIds(activity, arrayIds);
        SdkConfig.getInstance().setErrorCodes(codesAndMessages);
        SdkConfig.getInstance().setPayModel(jollyPayModel);
        // A new OkHttp transport is installed on every startPay, and the base URL is picked by the
        // model's environment index.
        ApiClient.getInstance().setTransport(new OkHttpTransport());
        ApiClient.getInstance().setBaseUrlIndex(jollyPayModel.getEnvIndex());
        // These assignments must come before requestCheckout, which reads activity for profiling
        // and the device id and passes it to the response handler.
        this.payModel = jollyPayModel;
        this.activity = activity;
        this.paymentListener = listener;
        // Asks checkout to also report the supported pay methods; requestCheckout sends the flag
        // only when it is non-empty.
        jollyPayModel.setQuerySupportPayMethod("Y");
        requestCheckout(jollyPayModel);
    }

    /**
     * Reads bizContent as JSON text into a flat map and copies six keys into the InitParam.
     * orderAmt and payMethod stay null when absent, while the other four become empty strings, so
     * later equals checks against a null payMethod simply fail.
     */
    private void parseBizContent(JollyPayModel jollyPayModel) {
        InitParam initParam = jollyPayModel.getInitParam();
        String bizContent = jollyPayModel.getBizContent().toString();
        Map<String, String> map = JsonParser.toMap(bizContent);
        initParam.setOrderAmt(map.get("orderAmt"));
        initParam.setPayMethod(map.get("payMethod"));
        initParam.setLanguage(StringUtils2.nullToEmpty(map.get("language")));
        initParam.setOrderNo(StringUtils2.nullToEmpty(map.get("orderNo")));
        initParam.setOrderCurType(StringUtils2.nullToEmpty(map.get("orderCurType")));
        initParam.setBankcardId(StringUtils2.nullToEmpty(map.get("bankcardId")));
        jollyPayModel.setInitParam(initParam);
    }

    private void requestCheckout(JollyPayModel model) {
        // Builds the checkout body from the merchant's signed fields.
        Map data = new HashMap();
        data.put("bizContent", model.getBizContent());
        data.put("partnerId", model.getPartnerId());
        data.put("sign", model.getSign());
        data.put("signType", model.getSignType());
        FingerprintService fprintService = new FingerprintService();
        // sessionId comes from a device-profiling session started for this order number.
        String finger = fprintService.startProfiling(activity, model.getInitParam().getOrderNo());
        data.put("sessionId", finger);
        String querySupportPayMethod = model.getQuerySupportPayMethod();
        if (!TextUtils.isEmpty(querySupportPayMethod)) {
            data.put("querySupportPayMethod", querySupportPayMethod);
        }

        // The Android id goes in as deviceId, and the body is sent under checkoutCode.
        data.put("deviceId", DeviceUtils.getAndroidId(activity));
        sendPaymentRequest(checkoutCode, data);
    }

    /**
     * Picks the page for the pay method. Every page opens with request code 1, so its result comes
     * back to the host activity.
     */
    private void launchPayPage(JollyPayModel model) {
        String payMethod = model.getInitParam().getPayMethod();
        if (PayType.SADAD.payType.equals(payMethod)) {
            Intent intent = new Intent(activity, SadadPayActivity.class);
            activity.startActivityForResult(intent, 1);
        } else if (PayType.BANKCARD.payType.equals(payMethod) || PayType.MADA.payType.equals(payMethod)) {
            Intent intent = new Intent(activity, BankCardActivity.class);
            if (PayType.MADA.payType.equals(payMethod)) {
                // The "type" extra selects the card flow: "MADA" for MADA and "BackCard" for
                // BANKCARD.
                intent.putExtra("type", "MADA");
            } else {
                intent.putExtra("type", "BackCard");
            }
            activity.startActivityForResult(intent, 1);
        } else if (PayType.BALANCE.payType.equals(payMethod) || PayType.SADAD.payType.equals(payMethod) || PayType.PAYPAL.equals(payMethod) || PayType.COD.payType.equals(payMethod)) {
            // no page is opened for these methods
        } else if (PayType.DOKU_PL_ATM.payType.equals(payMethod) || PayType.DOKU_WALLET.payType.equals(payMethod) || PayType.DOKU_ALFAMART.payType.equals(payMethod) || PayType.DOKU_INDOMARET.payType.equals(payMethod)) {
            // All four DOKU methods share one page.
            Intent intent = new Intent(activity, DokuPaymentActivity.class);
            activity.startActivityForResult(intent, 1);
        } else {
            // Any method that matches no branch, including a null payMethod, closes the host
            // activity.
            activity.finish();
        }
    }

    /**
     * Runs the pay-code status check for quick pay again with an empty body. The reply goes
     * through the same handler used after checkout, so startPay must already have set the
     * activity.
     */
    public void payQuick() {
        sendPaymentRequest(quickPayCode, new HashMap());
    }

    /**
     * Same as payQuick, but a reply with a set pay code opens the pay-code page with type 1.
     */
    public void payBalance() {
        sendPaymentRequest(balancePayCode, new HashMap());
    }


    /**
     * Looks up the user's phone number to start setting a pay code. payType (0 for quick, 1 for
     * balance) is passed on to whichever page opens.
     */
    private void queryPhoneNumber(final int payType) {
        Map data = new HashMap();
        new TypedResponseHandler<PhoneResponse>(activity) {
            @Override
            protected void onSuccess(PhoneResponse response, int code) {
                // On success, the verification-code page opens with type 2 and the returned phone
                // country and number.
                Intent intent = new Intent(activity, SetPasswordVerificationCode.class);
                intent.putExtra("type", 2);
                intent.putExtra("regionNumber", response.getPhoneCountry());
                intent.putExtra("telNumber", response.getPhoneNo());
                intent.putExtra("payType", payType);
                activity.startActivityForResult(intent, 1);
            }

            @Override
            protected void onError(ApiResponse errorResponse) {
                // Any business error opens the new-password page directly, with no phone number.
                Intent intent = new Intent(activity, NewPasswordSetting.class);
                intent.putExtra("payType", payType);
                activity.startActivityForResult(intent, 1);
            }

            @Override
            protected void onSystemError(Object status, Object desc) {
                // A system error shows the status screen with initStatus "1".
                Intent intent = new Intent(activity, InitStatusActivity.class);
                intent.putExtra("initStatus", "1");
                intent.putExtra("errState", 1);
                activity.startActivity(intent);
            }
        }.post("user/queryPhoneNo", data, PhoneResponse.class);
    }

    /**
     * Creates a new handler on each call. The code argument picks the endpoint in execute, and the
     * callbacks receive it back to choose their branch.
     */
    private void sendPaymentRequest(final int code, final Map data) {


        LegacyResponseHandler handler =
                new LegacyResponseHandler(activity) {

                    @Override
                    public void execute() {
                        super.execute();

                        // Only checkoutCode uses version 2.2 and cashier/initCheckOut. Every other
                        // code asks user/checkUserPaymentCode with version 2.0.
                        String version = "2.0";
                        String trade = "user/checkUserPaymentCode";
                        if (code == checkoutCode) {
                            version = "2.2";
                            trade = "cashier/initCheckOut";
                        }
                        apiClient.postWithVersionAndType(version, code, trade, data, this);
                    }

                    @Override
                    protected void onLegacySuccess(String json, int code) {
                        // Pay-code status reply for quick or balance pay.
                        if (code == quickPayCode || code == balancePayCode) {
                            PayCodeStatusResponse response = JsonParser.fromJson(json, PayCodeStatusResponse.class);
                            String isSetPayCode = response.getPayCodeIsSet();
                            String payCodeIsLock = response.getPayCodeIsLock();
                            String smsCodeIsLock = response.getSmsCodeIsLock();
                            // A lock on either the pay code or the SMS code overrides everything
                            // else and shows the status screen with initStatus "3".
                            if ("Y".equals(payCodeIsLock) || "Y".equals(smsCodeIsLock)) {
                                Intent intent = new Intent(activity, InitStatusActivity.class);
                                intent.putExtra("initStatus", "3");
                                intent.putExtra("errState", 1);
                                activity.startActivity(intent);
                            } else {
                                // If a pay code exists, the pay-code page opens; otherwise the
                                // set-pay-code popup appears. 0 means quick pay and 1 means
                                // balance, so a balance reply with payCodeIsSet "N" calls
                                // showSetPayCodeDialog(1).
                                if ("Y".equals(isSetPayCode)) {
                                    if (code == quickPayCode) {
                                        openPayCodeSetting(0);
                                    } else {
                                        openPayCodeSetting(1);
                                    }
                                } else {
                                    if (code == quickPayCode) {
                                        showSetPayCodeDialog(0);
                                    } else {
                                        showSetPayCodeDialog(1);
                                    }
                                }
                            }
                        } else if (code == checkoutCode) {
                            // The trade number, token and AES password from the reply go into
                            // SdkConfig's app-secret, merchant-id and app-key slots, and the
                            // coupon info goes into the shared model's InitParam.
                            PrePayResponse prePayRes = JsonParser.fromJson(json, PrePayResponse.class);
                            SdkConfig.getInstance().setAppSecret(prePayRes.getTradeNo());
                            SdkConfig.getInstance().setMerchantId(prePayRes.getToken());
                            SdkConfig.getInstance().setAppKey(prePayRes.getAesPassword());
                            SdkConfig.getInstance().getPayModel().getInitParam().setCouponInfo(prePayRes.getCouponInfo());
                            // With a listener, the caller takes over and the SDK opens nothing
                            // more. Without one, the pay method decides the next step.
                            if (paymentListener != null) {
                                paymentListener.onSuccess(0, prePayRes);
                            } else {
                                String payMethod = payModel.getInitParam().getPayMethod();
                                if (PayType.QUICK.payType.equals(payMethod)) {
                                    // Quick pay first records the server's pay amount and
                                    // currency, then chains the quick pay-code check. Balance
                                    // chains its check without them.
                                    SdkConfig.getInstance().getPayModel().getInitParam().setTotalPrice(prePayRes.getPayAmount());
                                    SdkConfig.getInstance().getPayModel().getInitParam().setSwapCurrencies(prePayRes.getPayCurrency());
                                    sendPaymentRequest(quickPayCode, new HashMap());
                                } else if (PayType.BALANCE.payType.equals(payMethod)) {
                                    sendPaymentRequest(balancePayCode, new HashMap());
                                } else {
                                    launchPayPage(payModel);
                                }
                            }
                        }
                    }

                    @Override
                    protected void onLegacySystemError(int code, Object status, Object desc) {
                        // System failures show initStatus "1". errState is added only for pay-code
                        // requests, so a checkout failure carries none.
                        Intent intent = new Intent(activity, InitStatusActivity.class);
                        intent.putExtra("initStatus", "1");
                        if (code == quickPayCode || code == balancePayCode) {
                            intent.putExtra("errState", 1);
                        }
                        activity.startActivity(intent);
                    }

                    @Override
                    protected void onLegacyError(int resultCode, final ApiResponse errorResponse) {
                        // Five codes get a modal dialog whose dismissal ends the activity. Any
                        // other error opens the status screen with initStatus "2".
                        if ("ECA000000535".equals(errorResponse.getCode()) || "ECA000000803".equals(errorResponse.getCode()) || "ECA000100129".equals(errorResponse.getCode()) || "ECA000000396".equals(errorResponse.getCode()) || "ECA000000397".equals(errorResponse.getCode())) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.jp_appalertdialog);
                            if ("ECA000000535".equals(errorResponse.getCode())) {
                                builder.setMessage(activity.getResources().getString(R.string.jp_swap_failure));
                            } else if ("ECA000000803".equals(errorResponse.getCode())) {
                                builder.setMessage(activity.getResources().getString(R.string.jp_channel_err));
                            } else if ("ECA000000396".equals(errorResponse.getCode()) || "ECA000100129".equals(errorResponse.getCode())) {
                                builder.setMessage(activity.getResources().getString(R.string.jp_failure));
                            } else if ("ECA000000397".equals(errorResponse.getCode())) {
                                // jp_no_currency is a format string, filled with the order's
                                // currency type.
                                builder.setMessage(String.format(activity.getResources().getString(R.string.jp_no_currency), SdkConfig.getInstance().getPayModel().getInitParam().getOrderCurType()));
                            }
                            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    // For the two codes shown with jp_failure, the activity ends
                                    // with RESULT_OK and a PayResult of code 3 and an empty
                                    // message. The other three codes finish without setting a
                                    // result here.
                                    if ("ECA000000396".equals(errorResponse.getCode()) || "ECA000100129".equals(errorResponse.getCode())) {
                                        Intent intent = new Intent(activity, getClass());
                                        PayResult payResult = new PayResult();
                                        payResult.setCode(3);
                                        payResult.setMsg("");
                                        intent.putExtra("SEND_DATA", payResult);
                                        activity.setResult(Activity.RESULT_OK, intent);
                                    }
                                    activity.finish();
                                }
                            });
                            // The OK button has no listener of its own; closing the dialog fires
                            // the dismiss listener above.
                            builder.setPositiveButton("OK", null);
                            if (activity instanceof Activity) {
                                // The dialog appears only while the activity is not finishing and,
                                // from API 17 where isDestroyed exists, not destroyed. Otherwise
                                // nothing is shown and the activity is not finished here.
                                if (!activity.isFinishing()) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                        if (!activity.isDestroyed()) {
                                            // Not cancelable, so only OK closes the dialog.
                                            builder.setCancelable(false);
                                            builder.show();
                                        }
                                    } else {
                                        builder.setCancelable(false);
                                        builder.show();
                                    }
                                }
                            } else {
                                builder.show();
                            }
                        } else {
                            Intent intent = new Intent(activity, InitStatusActivity.class);
                            intent.putExtra("initStatus", "2");
                            if (code == quickPayCode || code == balancePayCode) {
                                intent.putExtra("errState", 1);
                            }
                            activity.startActivity(intent);
                        }
                    }
                };
        handler.execute();
    }

    /**
     * Opens the pay-code page with request code 0, unlike the 1 used elsewhere, and slides it in
     * from the bottom.
     */
    private void openPayCodeSetting(int payType) {
        Intent intent = new Intent(activity, QuickPayActivity.class);
        intent.putExtra("type", payType);
        activity.startActivityForResult(intent, 0);
        activity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
    }

    private PopupWindow showPopup(View view, int gravity) {
        // A width and height of -1 mean MATCH_PARENT, and focusable is true, so the popup takes
        // key input.
        PopupWindow popupWindow = new PopupWindow(view, -1, -1, true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(false);
        // showSetPayCodeDialog replaces this no-op listener with its own.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
            }
        });
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAtLocation(view, gravity, 0, 0);
        return popupWindow;
    }

    /**
     * Shows a full-screen popup that offers to set a pay code. The two buttons and the dismiss
     * listener share finishState, which decides whether closing the popup also closes the
     * activity.
     */
    private void showSetPayCodeDialog(final int payType) {
        View view = View.inflate(activity, R.layout.dialog_set_pwd, null);
        final PopupWindow popupWindow = showPopup(view, Gravity.CENTER);
        view.findViewById(R.id.dialog_set_pwd_to_set).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting "nofinish" before dismiss stops the dismiss listener from finishing the
                // activity, so the phone lookup can still open its page.
                finishState = "nofinish";
                queryPhoneNumber(payType);
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.dialog_set_pwd_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishState = "nofinish";
                popupWindow.dismiss();
                // Cancel finishes the activity itself unless SdkConfig's version is "2.0"; the
                // flag stops the dismiss listener from finishing it a second time.
                if (!"2.0".equals(SdkConfig.getInstance().getVersion())) {
                    activity.finish();
                }
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Any dismissal not started by a button finishes the activity under the same
                // version rule. The flag is reset either way, so the next popup starts empty.
                if (!"nofinish".equals(finishState)) {
                    finishState = "";
                    if (!"2.0".equals(SdkConfig.getInstance().getVersion())) {
                        activity.finish();
                    }
                }
                finishState = "";
            }
        });
    }
}
