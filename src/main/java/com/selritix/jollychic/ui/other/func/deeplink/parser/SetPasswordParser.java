/*
 * Opens the set-password screen for a phone account. It requires all three query values optType,
 * countryPhoneCode and phonenum, and packs them into a PhoneParamModel for
 * FragmentSetPhonePassword. Page code 123, login required.
 */
package com.selritix.jollychic.ui.other.func.deeplink.parser;

import android.net.Uri;
import android.text.TextUtils;

import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.login.password.set.FragmentSetPhonePassword;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;

public class SetPasswordParser extends BaseDeepLinkParser {

    private SetPasswordParser() {
    }

    public static SetPasswordParser getInstance() {
        return new SetPasswordParser();
    }

    @Override
    public BaseFragment getTargetFragment(Uri uri) {
        String optType = uri.getQueryParameter("optType");
        String countryPhoneCode = uri.getQueryParameter("countryPhoneCode");
        String phoneNum = uri.getQueryParameter("phonenum");
        // If any of the three values is missing or empty, getTargetFragment returns null instead
        // of a fragment. For example, a link carrying only phonenum and countryPhoneCode yields
        // null.
        if (TextUtils.isEmpty(optType)
                || TextUtils.isEmpty(countryPhoneCode)
                || TextUtils.isEmpty(phoneNum)) {
            return null;
        }
        return FragmentSetPhonePassword.newInstance(getParamsModel(optType, countryPhoneCode, phoneNum));
    }

    @Override
    public int getTargetFragmentPageCode() {
        return 123;
    }

    @Override
    public boolean isNeedCheckLoginStatus() {
        return true;
    }

    /**
     * Fills the model from the already-checked strings. useType is the only field converted to an
     * int, so an optType of 2 becomes useType 2, while the phone number and country code are
     * stored as given.
     */
    private PhoneParamModel getParamsModel(String useType, String countryCode, String phoneNum) {
        PhoneParamModel phoneParamModel = new PhoneParamModel();
        phoneParamModel.setPhoneNum(phoneNum);
        phoneParamModel.setCountryNumber(countryCode);
        phoneParamModel.setUseType(NumberUtils.toInt((Object) useType));
        return phoneParamModel;
    }
}
