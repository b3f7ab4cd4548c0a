/*
 * Binds three views from an inflated layout into a group-order list fragment's fields: the tab
 * strip, the RTL-aware pager and the login view stub. unbind clears those fields again. The
 * constructor must run after the layout exists, and each binding can be unbound once.
 */
package com.selritix.jollychic.ui.sale.group.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentGroupOrderList_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; null afterwards marks the binding as cleared.
     */
    private FragmentGroupOrderList target;

    @UiThread
    public FragmentGroupOrderList_ViewBinding(FragmentGroupOrderList target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has
        // another type, so layout mismatches show up at bind time.
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_group_list_order, "field 'tlTab'", TabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_group_list_order, "field 'vpContent'", RtlViewPager.class);
        target.vsLoginView = Utils.findRequiredViewAsType(source, R.id.vs_group_list_order_login, "field 'vsLoginView'", ViewStub.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentGroupOrderList target = this.target;
        // A second unbind call fails here rather than nulling the fields of a fragment that was
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTab = null;
        target.vpContent = null;
        target.vsLoginView = null;
    }
}
