/*
 * Binds the coin guide's layout, tip text and tip container into its fields with ButterKnife, and
 * clears them on unbind.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogCoinGuide_ViewBinding implements Unbinder {
    private FragmentDialogCoinGuide target;

    @UiThread
    public FragmentDialogCoinGuide_ViewBinding(FragmentDialogCoinGuide target, View source) {
        this.target = target;

        target.rlGuide = Utils.findRequiredViewAsType(source, R.id.rl_coin_guide, "field 'rlGuide'", RelativeLayout.class);
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "", TextView.class);
        target.clTip = Utils.findRequiredViewAsType(source, R.id.cl_tip, "", ConstraintLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Unbinding is one-shot. After the target is nulled, a second call throws
        // IllegalStateException.
        FragmentDialogCoinGuide target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlGuide = null;
        target.tvTip = null;
        target.clTip = null;
    }
}
