/*
 * Connects ActivityAreaCode's two view fields to the views in its layout and clears them again on
 * unbind.
 */
package com.selritix.jollychic.ui.account.login.area;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.WordsNavigation;

/**
 * 类：ActivityAreaCode_ViewBinding
 * <p>
 */
public class ActivityAreaCode_ViewBinding implements Unbinder {

    private ActivityAreaCode target;

    @UiThread
    public ActivityAreaCode_ViewBinding(ActivityAreaCode target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, so the
        // layout must contain both views.
        target.rlRegion = Utils.findRequiredViewAsType(source, R.id.rl_region, "field 'rlRegion'", RecyclerView.class);
        target.sbRegion = Utils.findRequiredViewAsType(source, R.id.sb_region, "field 'sbRegion'", WordsNavigation.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityAreaCode target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the target first makes a second unbind call throw instead of running twice.
        this.target = null;

        target.rlRegion = null;
        target.sbRegion = null;
    }

}
