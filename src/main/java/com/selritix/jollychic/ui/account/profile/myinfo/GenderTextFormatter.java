/*
 * Turns an account model's numeric gender code into display text from resources. Code 1 gives the
 * male string and code 2 the female string. A null model or any other code gives an empty string.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.content.res.Resources;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;

public class GenderTextFormatter {

    private final byte maleCode = 1;
    private final byte femaleCode = 2;

    public String getGenderText(UserAccountInfoModel userAccountInfoModel, Resources resources) {
        String textShow = "";

        if (userAccountInfoModel == null) {
            return textShow;
        }

        switch (userAccountInfoModel.getGender()) {

            // The final byte fields with constant initializers count as compile-time constants,
            // which is what lets them serve as case labels here.
            case maleCode:
                textShow = resources.getString(R.string.male);
                break;

            case femaleCode:
                textShow = resources.getString(R.string.female);
                break;

            default:
                textShow = "";
                break;

        }
        return textShow;
    }
}
