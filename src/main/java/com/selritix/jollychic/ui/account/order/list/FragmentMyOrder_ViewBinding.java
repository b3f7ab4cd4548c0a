/*
 * Looks up FragmentMyOrder's tab layout and view pager in the inflated view and stores them in its
 * fields; unbind clears both fields.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentMyOrder_ViewBinding implements Unbinder {

    private FragmentMyOrder target;

    @UiThread
    public FragmentMyOrder_ViewBinding(FragmentMyOrder target, View source) {
        this.target = target;

        // A missing view or one of the wrong type makes the lookup throw instead of leaving the
        // field null.
        target.tlMyOrder = Utils.findRequiredViewAsType(source, R.id.tl_my_order, "field 'tlMyOrder'", TabLayout.class);
        target.vpMyOrder = Utils.findRequiredViewAsType(source, R.id.vp_my_order, "field 'vpMyOrder'", RtlViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentMyOrder target = this.target;
        // target is set to null below, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tlMyOrder = null;
        target.vpMyOrder = null;
    }
}
