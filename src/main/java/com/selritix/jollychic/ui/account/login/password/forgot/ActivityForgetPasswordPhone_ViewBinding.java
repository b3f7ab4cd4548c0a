/*
 * Binds the two views that ActivityForgetPasswordPhone uses: the constructor looks each one up by
 * id in the source view and assigns it to the activity's fields, and unbind clears them along with
 * the target reference.
 */
package com.selritix.jollychic.ui.account.login.password.forgot;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.login.LayoutInputMobile;

/**
 * ActivityForgetPasswordPhone view 绑定辅助类
 */

public class ActivityForgetPasswordPhone_ViewBinding implements Unbinder {

    private ActivityForgetPasswordPhone target;

    @UiThread
    public ActivityForgetPasswordPhone_ViewBinding(ActivityForgetPasswordPhone target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is missing or the view has a different type, so
        // the layout must contain both views.
        target.layoutInputMobile = Utils.findRequiredViewAsType(source, R.id.view_input_mobile, "field 'layoutInputMobile'", LayoutInputMobile.class);
        target.tvForgetTip = Utils.findRequiredViewAsType(source, R.id.tv_forget_tip, "field 'tvForgetTip'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityForgetPasswordPhone target = this.target;
        // A second unbind call throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.layoutInputMobile = null;
        target.tvForgetTip = null;
    }
}
