/*
 * Binds FragmentReceived's review button and releases it again. The constructor looks up the
 * required view in the source layout and assigns it to the fragment's field. unbind clears that
 * field and the stored target, so it can run only once; a second call throws because the target is
 * already null.
 */
package com.selritix.jollychic.ui.account.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * 已收货页 绑定器
 */
public class FragmentReceived_ViewBinding implements Unbinder {

    private FragmentReceived target;

    @UiThread
    public FragmentReceived_ViewBinding(FragmentReceived target, View source) {
        this.target = target;

        // Throws if the source layout has no btn_write_review or if that view is not a Button.
        target.btnWriteReview = Utils.findRequiredViewAsType(source, R.id.btn_write_review, "field 'btnWriteReview'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentReceived target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnWriteReview = null;
    }
}
