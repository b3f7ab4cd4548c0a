/*
 * ButterKnife binder that fills AccountAdItem's two bound view fields from a source view, and
 * clears them again on unbind.
 */
package com.selritix.jollychic.ui.account.profile.accountitem;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.FrameLayoutForImageBg;

public class AccountAdItem_ViewBinding implements Unbinder {
    private AccountAdItem target;

    @UiThread
    public AccountAdItem_ViewBinding(AccountAdItem target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has the wrong type.
        target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_my_account_ad_model_container, "field 'flContainer'", FrameLayoutForImageBg.class);
        target.llAdContainer = Utils.findRequiredViewAsType(source, R.id.ll_my_account_ad_container, "field 'llAdContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AccountAdItem target = this.target;
        // A second unbind call throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.flContainer = null;
        target.llAdContainer = null;
    }
}
