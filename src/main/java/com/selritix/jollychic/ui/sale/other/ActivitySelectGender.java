/*
 * Screen that asks the user to pick a gender or skip. A tap on the men or women image or label, or
 * on skip, stores a gender code in UserPreferences. It then sends a Countly event for the choice
 * and calls goBackForResult with 1007 and an empty Intent.
 */
package com.selritix.jollychic.ui.sale.other;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.ui.base.activity.BaseActivity;

/**
 * 界面，选择性别
 *
 */
public class ActivitySelectGender extends BaseActivity {

    private static final String TAG = "ShopApp:" + ActivitySelectGender.class.getSimpleName();

    @Override
    public int getContainerViewResId() {
        return R.layout.activity_select_gender;
    }

    @Override
    public String getTagClassName() {
        return TAG;
    }

    @Override
    public short getPageCode() {
        return 23;
    }

    @Override
    public String getTagGAScreenName() {
        return "genderselect";
    }

    @Override
    public void initListener(Bundle savedInstanceState) {
        // All five views share this activity as their listener, and onViewClick tells them apart
        // by id.
        ViewUtils.setOnClickListener(this, new View[]{findViewById(R.id.iv_select_gender_men), findViewById(R.id.tv_select_gender_men), findViewById(R.id.iv_select_gender_women), findViewById(R.id.tv_select_gender_women), findViewById(R.id.tv_select_gender_skip)});
    }

    @Override
    public void onViewClick(View view) {
        // The image and label of each option map to the same code: men 1, women 2, skip 0.
        switch (view.getId()) {
            case R.id.iv_select_gender_men:
            case R.id.tv_select_gender_men:
                selectGender(1);
                sendCountlyEvent("genderchosen_man_click");
                break;
            case R.id.iv_select_gender_women:
            case R.id.tv_select_gender_women:
                selectGender(2);
                sendCountlyEvent("genderchosen_woman_click");
                break;
            case R.id.tv_select_gender_skip:
                selectGender(0);
                sendCountlyEvent("genderchosen_skip_click");
                break;
        }
    }

    private void selectGender(int gender) {
        // The gender is committed before goBackForResult is called, so the return to the caller
        // follows the write.
        UserPreferences.getInstance().setUserGenderType(gender).commit();
        goBackForResult(1007, new Intent());
    }
}
