/*
 * Binds the five views of FragmentVerifyCode from its inflated layout and clears them again. The
 * constructor looks up each view by id and type, failing if it is missing, and writes it into the
 * fragment's package-visible fields; unbind nulls those fields, which is why the fragment's
 * countdown methods check the send button for null.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CountDownButton;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentVerifyCode_ViewBinding implements Unbinder{

    private FragmentVerifyCode target;

    @UiThread
    public FragmentVerifyCode_ViewBinding(FragmentVerifyCode fragment, View source) {
        this.target = fragment;
        fragment.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
        fragment.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "", TextView.class);
        fragment.cibCodeEdit = Utils.findRequiredViewAsType(source, R.id.cib_phone_psw_verify_code, "field 'cibCodeEdit'", CustomEditInputBox.class);
        fragment.btnSendSms = Utils.findRequiredViewAsType(source, R.id.btn_phone_send_sms, "field 'btnSendSms'", CountDownButton.class);
        fragment.btnConfirm = Utils.findRequiredViewAsType(source, R.id.tv_login_comm_btn, "field 'btnConfirm'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentVerifyCode fragment = target;
        // A second unbind throws, since target is cleared on the first call.
        if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        fragment.tvTitle = null;
        fragment.tvTip = null;
        fragment.cibCodeEdit = null;
        fragment.btnSendSms = null;
        fragment.btnConfirm = null;
    }
}
