/*
 * Shows the account's phone, email and password row and opens the page that matches each click.
 * bindAccountInfo fills the labels and keeps the model. The kept model later decides whether the
 * password row opens a set-password page or the change-password page. Phone and email open their
 * change pages through showFragmentOrLogin with a numeric code.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.settinglist.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.account.login.password.set.FragmentSetPhonePassword;
import com.selritix.jollychic.ui.account.profile.AccountCountHelper;
import com.selritix.jollychic.ui.account.profile.myinfo.FragmentChangeEmail;
import com.selritix.jollychic.ui.account.profile.myinfo.FragmentChangeMobile;
import com.selritix.jollychic.ui.account.profile.myinfo.model.UserAccountInfoModel;
import com.selritix.jollychic.ui.account.profile.password.FragmentChangePassword;
import com.selritix.jollychic.ui.other.setting.settinglist.settinglist.SettingActionListener;

public class SettingUserContactItem {

    @BindView(R.id.tv_change_password) TextView tvChangePassword;
    @BindView(R.id.tv_phone_number) TextView tvPhoneNumber;
    @BindView(R.id.tv_email_text) TextView tvEmailText;
    @BindView(R.id.rl_phone) RelativeLayout rlPhone;
    @BindView(R.id.rl_email) RelativeLayout rlEmail;

    private SettingActionListener listener;
    /**
     * Null until bindAccountInfo runs; setPhoneNumber and setEmail change only the labels, never
     * this model.
     */
    private UserAccountInfoModel accountInfo;

    public SettingUserContactItem(View parent, SettingActionListener listener) {
        this.listener = listener;
        ButterKnife.bind(this, parent);
    }

    public void refresh(int fontSize) {
        ToolViewExt.setViewsTag(fontSize, tvChangePassword, rlPhone, rlEmail);
        ViewUtils.setOnClickListener(listener.getClickListener(), new View[]{tvChangePassword, rlPhone, rlEmail});
    }

    /**
     * model must be non-null because it is read without a check. A null or empty phone or email is
     * shown as empty text.
     */
    public void bindAccountInfo(UserAccountInfoModel model) {
        String mobile = model.getWholeMobilePhone();
        String email = model.getEmail();
        tvPhoneNumber.setText(TextUtils.isEmpty(mobile) ? "" : mobile);
        tvEmailText.setText(TextUtils.isEmpty(email) ? "" : email);

        // The same isShowSetPassword flag chooses this label and the page openPasswordPage opens.
        tvChangePassword.setText(model.isShowSetPassword() ?
                R.string.phone_register_set_password_title :
                R.string.change_password);

        accountInfo = model;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                openPasswordPage();
                break;
            case R.id.rl_phone:
                listener.showFragmentOrLogin(FragmentChangeMobile.newInstance(),
                        2035);
                break;
            case R.id.rl_email:
                listener.showFragmentOrLogin(FragmentChangeEmail.newInstance(),
                        2036);
                break;
        }
    }

    private void openPasswordPage() {
        // With no bound model, the change-password path is taken. In set-password mode the page
        // opens only when both the country number and the phone are non-empty; otherwise the click
        // does nothing.
        if (accountInfo != null && accountInfo.isShowSetPassword()) {
            if (accountInfo != null && accountInfo.isShowSetPassword() &&
                    !TextUtils.isEmpty(accountInfo.getCountryNumber()) &&
                    !TextUtils.isEmpty(accountInfo.getPhone())) {
                listener.showFragment(FragmentSetPhonePassword.newInstance(
                        AccountCountHelper.createSetPasswordModel(accountInfo)));
            }
        } else {
            listener.showFragmentOrLogin(FragmentChangePassword.newInstance(),
                    2032);
        }
    }

    /**
     * Updates only the label, so accountInfo still holds the older number.
     */
    public void setPhoneNumber(String phoneNumber) {
        this.tvPhoneNumber.setText(phoneNumber);
    }

    public void setEmail(String email) {
        this.tvEmailText.setText(email);
    }
}
