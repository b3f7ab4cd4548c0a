/*
 * ButterKnife view binding for FragmentDialogMessage. The constructor finds the back icon and the
 * title and content TextViews by id in the inflated view and assigns them into the dialog's
 * package-private fields; a view that is missing or has the wrong type fails at that lookup.
 * unbind releases all three references and works once per binding.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogMessage_ViewBinding implements Unbinder {
    private FragmentDialogMessage target;

    @UiThread
    public FragmentDialogMessage_ViewBinding(FragmentDialogMessage target, View source) {
        this.target = target;

        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvTitle'", TextView.class);
        target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessage'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogMessage target = this.target;
        // A repeated unbind throws, because the first call already dropped the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.tvTitle = null;
        target.tvMessage = null;
    }
}
