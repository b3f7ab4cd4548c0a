/*
 * Stateless helpers shared by the login and registration screens. They validate password and email
 * input and return a localized error text, or an empty string when the input passes. They strip
 * spaces from focused inputs and toggle clear buttons. They build coloured or clickable spans for
 * hint, login-method and agreement texts. They also send Countly analytics events, persist the
 * last login identity as JSON in user preferences, log out of Facebook when the stored flags
 * require it, and open the account recovery web page.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.login.LoginManager;
import com.selritix.android.libs.common.util.EmailUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.base.tool.ToolTextExt;
import com.selritix.jollychic.base.usecase.UseCaseExecutor;
import com.selritix.jollychic.data.config.ServerConfig;
import com.selritix.jollychic.startup.task.WishlistTask;
import com.selritix.jollychic.ui.account.login.model.UserLoginActionModel;
import com.selritix.jollychic.ui.account.profile.model.SmsCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AccountAppealModel;
import com.selritix.jollychic.ui.base.activity.BaseActivity;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.other.func.countly.CountlyTraceSender;
import com.selritix.jollychic.ui.other.func.countly.TraceModelHelper;
import com.selritix.jollychic.ui.other.func.webview.ActivityWebViewDefault;
import com.selritix.jollychic.ui.other.func.webview.model.WebViewParams4ActivityModel;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.Map;
import java.util.regex.Pattern;

import ly.count.android.sdk.model.EventTraceModel;
import ly.count.android.sdk.model.ViewTraceModel;

public class LoginUtils {

    /**
     *  check string valid
     */
    public static boolean isValidCharsOnly(String inputStr) {
        // An empty string never enters the loop, so it counts as valid; a null string throws on
        // toCharArray.
        boolean isValidChar = true;
        char[] validChars = inputStr.toCharArray();
        for (char validChar : validChars) {
            String validCharRegex = "[a-zA-Z]";
            Pattern letters = Pattern.compile(validCharRegex);

            String specialCharRegex = "[~!@#$%^&*()+=_|{}'-:;,\\[\\].<>/?€£¥·\"\\\\]";
            Pattern special = Pattern.compile(specialCharRegex);

            String numRegex = "\\d";
            Pattern num = Pattern.compile(numRegex);

            // Each character is checked on its own against three one-character patterns: letters,
            // the listed punctuation set, or a digit. The first character matching none of them
            // makes the whole string invalid and ends the loop; "ab1!" passes, while any string
            // containing a character outside all three classes fails.
            if (letters.matcher(String.valueOf(validChar)).find()
                    || special.matcher(String.valueOf(validChar)).find()
                    || num.matcher(String.valueOf(validChar)).find()) {
                isValidChar = true;
            } else {
                isValidChar = false;
                break;
            }
        }
        return isValidChar;
    }

    /**
     * update clear icon's visiblity in login dialog (Enter Password)
     */
    public static void updateClearButtons(EditText editLogin, EditText etPasswordNew,
                                          ImageView ivClearAccount, ImageView ivClearPassword, TextView tvVerifyConParTip) {
        // Only the focused field's clear icon is updated; the other field's icon keeps whatever
        // visibility it had. Length is measured after trim, so a field holding only spaces hides
        // its icon.
        if (editLogin.hasFocus()) {
            int editTextLength = editLogin.getText().toString().trim().length();
            ivClearAccount.setVisibility(editTextLength > 0 ? View.VISIBLE : View.GONE);
        } else if (etPasswordNew.hasFocus()) {
            int passwordLength = etPasswordNew.getText().toString().trim().length();
            ivClearPassword.setVisibility(passwordLength > 0 ? View.VISIBLE : View.GONE);
            // The verify tip under the password box follows the same visibility as the password
            // clear icon.
            tvVerifyConParTip.setVisibility(passwordLength > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     *  remove blank space in editText
     */
    public static void removeSpacesIfFocused(boolean isVerifyVc, EditText et) {
        // Does nothing unless isVerifyVc is true and the field has focus.
        if (isVerifyVc && et.hasFocus()) {
            String trim = et.getText().toString();
            if (trim.contains(" ")) {
                // Every space is removed, not only leading or trailing ones; setText moves the
                // cursor, so it is put back at the end so typing continues after the last
                // character.
                et.setText(trim.replaceAll(" ", ""));
                et.setSelection(et.getText().toString().length());
            }
        }
    }

    /**
     *  remove blank space in editText
     */
    public static void removeSpaces(EditText et) {
        // Same as removeSpacesIfFocused without the extra flag: only a focused field is changed.
        if (et.hasFocus()) {
            String trim = et.getText().toString();
            if (trim.contains(" ")) {
                et.setText(trim.replaceAll(" ", ""));
                et.setSelection(et.getText().toString().length());
            }
        }
    }

    /**
     *  remove blank space in jollyEdit
     */
    public static void removeSpacesFromBoxes(CustomEditInputBox... params) {
        for (CustomEditInputBox param : params) {
            String trim = param.getEditText().getText().toString();
            // Each box is handled independently, and only a focused box containing a space is
            // rewritten; with no boxes passed the loop does nothing.
            if (param.hasFocus() && trim.contains(" ")) {
                param.setText(trim.replaceAll(" ", ""));
                param.getEditText().setSelection(param.getText().length());
            }
        }
    }

    public static void sendTraceEvent(String eventKey, String label, String res,
                                      ViewTraceModel viewTraceModel, String uid) {

        // The two arrays are zipped in order into the segment map: res, lbl, ref, uid and srcpage.
        // ref falls back to "Unknown" when no view trace model is given; srcpage is filled from
        // the user preferences token.
        Map<String, String> segment = TraceModelHelper.zipToMap(new String[]{"res", "lbl", "ref", "uid", "srcpage"},
            new String[]{res, label, viewTraceModel != null ? viewTraceModel.getPreviousViewName() : "Unknown", uid, UserPreferences.getInstance().getToken()});

        EventTraceModel eventTraceModel = TraceModelHelper.createEventTraceModel2(eventKey, segment, viewTraceModel);
        CountlyTraceSender.getInstance().sendEvent(eventTraceModel);
    }

    /**
     *  parse gender string
     */
    public static int parseGender(String gender) {
        // Matching is exact and case sensitive: "female" gives 2, "male" gives 1, anything else
        // including "Male" gives 0. A null gender throws here.
        if (gender.equals("female")) {
            return 2;
        } else if (gender.equals("male")) {
            return 1;
        }
        return 0;
    }

    /**
     * 获取密码的错误提示.
     */
    public static String getPasswordError(Context context, String password) {
        String tip = "";
        // Checks run in order and only the first failing rule produces a tip. Empty input gets the
        // empty-password text; a length outside 6 to 20 (for example 5 characters) gets the length
        // text; otherwise a character outside isValidCharsOnly's classes gets the format text. An
        // empty result means the password passed.
        if (TextUtils.isEmpty(password)) {
            tip = context.getResources().getString(R.string.text_tip_error_empty_pwd_new);
        } else if (password.length() < 6 || password.length() > 20) {
            tip = context.getResources().getString(R.string.psd_length_error_tip_new);
        } else if (!isValidCharsOnly(password)) {
            tip = context.getResources().getString(R.string.text_tip_error_register_psw);
        }
        return tip;
    }

    /**
     * 获取邮箱的错误提示.
     */
    public static String getEmailError(Context context, String accout) {
        String tip = "";
        // Same pattern as the password check: empty, then a length outside 6 to 50, then
        // EmailUtils format validation. An empty return value means no error.
        if (TextUtils.isEmpty(accout)) {
            tip = context.getResources().getString(R.string.email_empty_tip);
        } else if (accout.length() < 6 || accout.length() > 50) {
            tip = context.getResources().getString(R.string.text_tip_error_length_email);
        } else if (!EmailUtils.isEmail(accout)) {
            tip = context.getResources().getString(R.string.text_error_email);
        }
        return tip;
    }

    /**
     * 显示直接Email注册.
     */
    public static void setTroubleTryLink(Context context, TextView textView) {
        String firStr = context.getResources().getString(R.string.having_trouble_try);
        String space = " ";
        String secStr = context.getResources().getString(R.string.Email_Registration);

        // The space is appended to the first part before measuring it, so the colour span starts
        // exactly at the second text. For example "A" and "B" give "A B" with the span covering
        // index 2 to 3.
        firStr += space;

        String str = firStr + secStr;
        int color = ContextCompat.getColor(context, R.color.grey_font3);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        SpannableStringBuilder strSpannable = new SpannableStringBuilder(str);
        strSpannable.setSpan(colorSpan, firStr.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(strSpannable);

    }

    /**
     * 设置 HighLighted Text.
     */
    public static void setHighlightedText(Context context, int strId, TextView textView) {
        String secStr = context.getResources().getString(R.string.here);

        // The "here" text is inserted as the format argument of the given string resource, and
        // then its position is looked up inside the formatted result.
        String str = context.getResources().getString(strId, secStr);
        int color = ContextCompat.getColor(context, R.color.grey_font3);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        SpannableStringBuilder strSpannable = new SpannableStringBuilder(str);
        int[] indexArr = ToolTextExt.getStartAndEndIndex(str, secStr);
        // The span is applied only when the index lookup returns exactly two values; otherwise the
        // text is shown uncoloured.
        if (indexArr.length == 2) {
            strSpannable.setSpan(colorSpan, indexArr[0], indexArr[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(strSpannable);
    }

    public static void setLoginViaText(Context context, int loginType, TextView textView) {

        String firStr = context.getResources().getString(R.string.login_via);
        String space = " ";
        // Unknown login types yield an empty name, leaving only the "login via" prefix plus a
        // trailing space in the text.
        String secStr = getLoginTypeName(context, loginType);

        firStr += space;

        String str = firStr + secStr;
        int color = ContextCompat.getColor(context, R.color.grey_font3);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        SpannableStringBuilder strSpannable = new SpannableStringBuilder(str);
        // The colour covers only the login type name that follows the prefix and space.
        strSpannable.setSpan(colorSpan, firStr.length(), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(strSpannable);

    }

    private static String getLoginTypeName(Context context, int loginType) {
        String typeName = "";
        // Maps 1 to email, 2 to phone, 3 to password and 4 to SMS; any other value falls through
        // to the empty string.
        switch (loginType) {
            case 1:
                typeName = context.getResources().getString(R.string.email);
                break;
            case 2:
                typeName = context.getResources().getString(R.string.phone);
                break;
            case 3:
                typeName = context.getResources().getString(R.string.password);
                break;
            case 4:
                typeName = context.getResources().getString(R.string.sms);
                break;
            default:
                break;
        }
        return typeName;
    }

    /***
     *  post onCollectPost data to server
     */
    public static void postEvent(WishlistTask.WishlistValues onCollectPost) {

        WishlistTask task = new WishlistTask();
        task.setRequest(onCollectPost);
        // The task is handed to the shared use case executor; this method returns without waiting
        // for the request.
        UseCaseExecutor.getInstance().execute2(task);

    }

    /**
     * 记录 UserLoginAction
     */
    public static void saveUserLoginAction(String email, String areaCode, String phoneNumber) {
        UserLoginActionModel userLoginActionModel = new UserLoginActionModel();
        userLoginActionModel.setEmail(email);
        userLoginActionModel.setCountryCode(areaCode);
        userLoginActionModel.setPhoneNumber(phoneNumber);
        // The email, country code and phone number are serialized together as one JSON string, so
        // getUserLoginAction can read them back as a single model.
        String userLogin = JSON.toJSONString(userLoginActionModel);
        try {
            UserPreferences.getInstance().setUserLoginInfo(userLogin).commit();
        } catch (Exception e) {
            // If storing fails, the preference is reset to an empty string, so later reads find
            // nothing instead of partial data.
            UserPreferences.getInstance().setUserLoginInfo("").commit();
            ToolException.printStackTrace(LoginUtils.class, "saveUserLoginAction : " + userLogin, e);
        }
    }

    public static UserLoginActionModel getUserLoginAction() {
        String userLoginInfo = UserPreferences.getInstance().getUserLoginInfo();
        try {
            // Returns null when nothing is stored. A stored value that cannot be parsed is cleared
            // and also yields null, so callers must handle null.
            if (!TextUtils.isEmpty(userLoginInfo)) {
                return JSON.parseObject(userLoginInfo, UserLoginActionModel.class);
            }
        } catch (Exception e) {
            UserPreferences.getInstance().setUserLoginInfo("").commit();
            ToolException.printStackTrace(LoginUtils.class, "getUserLoginAction : ", e);
        }
        return null;
    }

    //验证码跳转按钮点击事件统计 loginreg_verification_sendsms_click
    public static void sendSmsClickEvent(BaseActivity activity, int type, int isPickerPage, boolean isPhoneValid){
        // The values line up with the keys by position: lbl gets type, pos gets 1 or 0 from
        // isPhoneValid, and type gets isPickerPage.
        activity.sendCountlyEvent("loginreg_verification_sendsms_click",
            new String[]{"lbl", "pos", "type"}, new String[]{type + "", isPhoneValid ? "1"  : "0",  isPickerPage + ""});
    }

    /**
     * Same event and value layout as sendSmsClickEvent, sent through a fragment instead of an
     * activity.
     */
    public static void sendSmsClickEventFromDialog(BaseFragment activity, int type, int isPickerPage, boolean isPhoneValid){
        activity.sendCountlyEvent("loginreg_verification_sendsms_click",
            new String[]{"lbl", "pos", "type"}, new String[]{type + "", isPhoneValid ? "1"  : "0",  isPickerPage + ""});
    }


    //验证码跳转结果统计 loginreg_verification_sendsms_result
    public static void sendSmsResultEvent(BaseActivity activity, int type,  int isPickerPage, SmsCodeModel smsCodeModel){
        //res: 0 = success, 1 = failure
        activity.sendCountlyEvent("loginreg_verification_sendsms_result",
                new String[]{"res", "lbl", "msg", "type"}, new String[]{smsCodeModel.isServerDataOk()? "0" : "1", type + "", smsCodeModel.getMessageCode(), isPickerPage + ""});
    }

    //验证码跳转结果统计 loginreg_verification_sendsms_result
    public static void sendSmsResultEventFromDialog(BaseFragment activity, int type, int isPickerPage, SmsCodeModel smsCodeModel){
        // res is "0" when the server data is ok and "1" otherwise; msg carries the model's message
        // code, and lbl and type follow the same positional order as the click event.
        activity.sendCountlyEvent("loginreg_verification_sendsms_result",
                new String[]{"res", "lbl", "msg", "type"}, new String[]{smsCodeModel.isServerDataOk() ? "0" : "1", type + "", smsCodeModel.getMessageCode(), isPickerPage + ""});
    }

    //返回按钮点击统计 loginreg_verification_back_click
    public static void sendBackClickEventFromDialog(BaseFragment fragment, String type){
        // Sends only the type segment under the back-click event key.
        fragment.sendCountlyEvent("loginreg_verification_back_click",
                new String[]{"type"}, new String[]{type});
    }

    //返回按钮点击统计 loginreg_verification_back_click
    public static void sendBackClickEvent(BaseActivity fragment, String type){
        // Activity counterpart of sendBackClickEventFromDialog with the same key and segment.
        fragment.sendCountlyEvent("loginreg_verification_back_click",
                new String[]{"type"}, new String[]{type});
    }

    public static void logOutFacebookIfNeeded() {
        // Both stored flags must match: login type 2 and Facebook login state 1. Only then is the
        // Facebook session logged out and the state reset to 0, so a second call does nothing.
        if (AppConfigPrefs.getInstance().getLoginType() == 2
                && UserPreferences.getInstance().getUserFacebookLoginState()
                == 1) {
            LoginManager.getInstance().logOut();
            UserPreferences.getInstance().setUserFacebookLoginState
                    (0).commit();
        }
    }

    public static void openAccountRecovery(BaseActivity activity,AccountAppealModel accountAppealModel,int loginType){
            // loginType 2 selects the phone event name and phone URL; every other value uses the
            // email ones.
            activity.sendCountlyEvent(loginType == 2 ? "rpvphone_accountrecovery_click" :
                    "rpvemail_accountrecovery_click");
            // The recovery path from the appeal model is appended directly to the server base URL.
            String url = ServerConfig.BASE_URL +
                    (loginType==2? accountAppealModel.getPhoneUrl() : accountAppealModel.getEmailUrl());
            WebViewParams4ActivityModel params = new WebViewParams4ActivityModel.Builder(
                    url, activity.getViewTraceModel(), activity.getPageCode()).build();
            // The web page is opened for a result, with the activity's trace model and page code
            // passed in the params.
            activity.startActivity4Result(ActivityWebViewDefault.class, params);
    }


    public static void setAgreementText(Context context, TextView textView, final AgreementClickableSpan.ClickJumpListener clickJumpListener) {
        // LinkMovementMethod is required for the clickable spans below to receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        String termsStr = context.getResources().getString(R.string.conditions_of_use);
        String privacyNotice = context.getString(R.string.privacy_notice);
        String jollypay = context.getString(R.string.register_jollypay_service_agreement);

        // The intro text ends with a newline, so the three links start on the next line, separated
        // by two spaces each.
        String agreeMentBegin = context.getString(R.string.register_agreement_content_mv) + "\n";
        String space = "  ";
        String str = agreeMentBegin + termsStr + space + privacyNotice + space  + jollypay;
        SpannableStringBuilder strSpannable = new SpannableStringBuilder(str);
        AgreementClickableSpan termsSpan = new AgreementClickableSpan(clickJumpListener, 1);
        // Offsets are running sums of the part lengths. For an intro of length 10, terms 5 and
        // privacy 6: terms spans 10 to 15, privacy 17 to 23, and the third link runs from 25 to
        // the end. The ids 1, 2 and 3 passed to each span tell the shared listener which link was
        // tapped.
        strSpannable.setSpan(termsSpan, agreeMentBegin.length(), agreeMentBegin.length() + termsStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AgreementClickableSpan pirvacySpan = new AgreementClickableSpan(clickJumpListener, 2);
        strSpannable.setSpan(pirvacySpan, agreeMentBegin.length() + termsStr.length() + space.length(),
                agreeMentBegin.length() + termsStr.length() + space.length() + privacyNotice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AgreementClickableSpan jollypaySpan = new AgreementClickableSpan(clickJumpListener, 3);
        strSpannable.setSpan(jollypaySpan, agreeMentBegin.length() + termsStr.length() + space.length() + privacyNotice.length() + space.length(),
                str.length(),
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(strSpannable);
    }
}
