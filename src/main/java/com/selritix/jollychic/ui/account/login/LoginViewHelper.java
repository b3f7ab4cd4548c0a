/*
 * Helpers that fill in and constrain the phone-number parts of the login forms. They show a chosen
 * area code and enable the submit button, pack the area code list into picker parameters, show the
 * "code sent" tip while starting the resend countdown, normalize an area code string, and cap the
 * phone input length from the allowed lengths of an area code. All methods are static and keep no
 * state.
 */
package com.selritix.jollychic.ui.account.login;

import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.config.AppConfigPrefs;
import com.selritix.jollychic.ui.account.login.model.AreaCodeParamsModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AreaCodeModel;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import java.util.Collections;
import java.util.List;

import ly.count.android.sdk.model.ViewTraceModel;

public class LoginViewHelper {

    /**
     * show user selected area code
     */
    public static void showSelectedArea(Button btnSubmit, TextView tvArea, TextView tvAreaCode, AreaCodeModel areaCodeModel) {
        // Choosing an area code is enough to enable the submit button here; no other input is
        // checked.
        btnSubmit.setEnabled(true);
        tvArea.setText(areaCodeModel.getCountryName());
        // The country phone code is shown with a leading "+", so a code of 966 is displayed as
        // "+966".
        tvAreaCode.setText("+" + areaCodeModel.getCountryPhoneCode());
    }

    /**
     * build AreaCodeParamsModel data
     */
    public static AreaCodeParamsModel buildAreaCodeParams(AllAreaCodeModel allAreaCodeModel, ViewTraceModel viewTraceModel, int activityCode) {
        AreaCodeParamsModel areaCodeParams = new AreaCodeParamsModel(viewTraceModel, activityCode);

        // A null source model produces params whose area code list and first-letter list are both
        // null, not empty lists.
        areaCodeParams.setAreaCodeModelList(allAreaCodeModel == null ? null : allAreaCodeModel.getAreaCodeList());
        areaCodeParams.setFirstLetterList(allAreaCodeModel != null ? allAreaCodeModel.getFirstLetterList() : null);

        return areaCodeParams;
    }

    /**
     * show verify code tip
     */
    public static void showVerifyCodeTip(Context context, TextView tvVerifyCodeTip, CountDownButton countDownButton, String phoneCode, String phoneNum) {
        // wrap the number in left-to-right override marks so it renders correctly in RTL layouts
        String phoneStr = "\u202d" + phoneCode + phoneNum + "\u202c";
        tvVerifyCodeTip.setText(context.getResources().getString(R.string.phone_register_send_verify_cod_tip, phoneStr));

        // The countdown length comes from the stored app config value, not from a constant.
        int countDownSeconds = AppConfigPrefs.getInstance().getLrSmsCountdown();
        countDownButton.startCountDown(countDownSeconds);
    }

    /**
     * 格式化areaCode
     *
     * @param phoneCode 区号
     * @return 格式化后的区号
     */
    public static String formatPhoneCode(String phoneCode) {
        String phoneCodeTemp = NumberUtils.normalize(phoneCode);
        // The first character of the normalized value is dropped only when the raw input starts
        // with "+" and the normalized value is longer than one character. If normalization keeps
        // "+966", the result is "966"; a lone "+" is returned unchanged.
        if (!TextUtils.isEmpty(phoneCodeTemp) && phoneCodeTemp.length() > 1) {
            if (phoneCode.startsWith("+")) {
                phoneCodeTemp = phoneCodeTemp.substring(1, phoneCodeTemp.length());
            }
        }

        return phoneCodeTemp;
    }

    /**
     * 根据areaCode设置输入框最大长度
     *
     * @param jollyEditBox jollyEditBox对象
     * @param lengthList   areaCode对应的长度列表
     */
    public static void setMaxLength(CustomEditInputBox jollyEditBox, List<Integer> lengthList) {
        // A null or empty length list leaves the field's current filters untouched.
        if (ListUtils.isEmpty(lengthList)) {
            return;
        }

        // The largest allowed length is used, so with lengths 9 and 10 the field accepts up to 10
        // characters.
        int maxLength = Collections.max(lengthList);
        if (maxLength > 0) {
            // setFilters replaces any filters already on the field, so this length filter becomes
            // the only one; a maximum of zero or less leaves the filters as they were.
            jollyEditBox.getEditText().setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

    /**
     * 根据areaCode设置输入框最大长度
     *
     * @param editText   输入框
     * @param lengthList areaCode对应的长度列表
     */
    public static void setMaxLength(EditText editText, List<Integer> lengthList) {
        if (ListUtils.isEmpty(lengthList)) {
            return;
        }

        // Same rule as the CustomEditInputBox version, applied directly to a plain EditText.
        int maxLength = Collections.max(lengthList);
        if (maxLength > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
    }

}
