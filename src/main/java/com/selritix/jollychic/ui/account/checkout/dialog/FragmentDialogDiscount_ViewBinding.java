/*
 * ButterKnife view binding for FragmentDialogDiscount. The constructor looks up the close icon,
 * the submit text, the RtlViewPager and the TabLayout by id in the inflated view and assigns them
 * into the dialog's package-private fields; a view that is missing or has the wrong type fails at
 * that lookup. unbind releases all four references and works once per binding.
 */
package com.selritix.jollychic.ui.account.checkout.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentDialogDiscount_ViewBinding implements Unbinder {
    private FragmentDialogDiscount target;

    @UiThread
    public FragmentDialogDiscount_ViewBinding(FragmentDialogDiscount target, View source) {
        this.target = target;

        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.tvSubmit = Utils.findRequiredViewAsType(source, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.vp_checkout_coupon, "field 'viewPager'", RtlViewPager.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_checkout_coupon, "field 'tabLayout'", TabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentDialogDiscount target = this.target;
        // Calling unbind again on the same binding throws, because the target reference was
        // already cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.tvSubmit = null;
        target.viewPager = null;
        target.tabLayout = null;
    }
}
