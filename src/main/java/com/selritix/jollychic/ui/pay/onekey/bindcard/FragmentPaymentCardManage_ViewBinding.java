/*
 * Connects FragmentPaymentCardManage's five view fields to views found by id under the given root
 * view, and clears them again on unbind.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

public class FragmentPaymentCardManage_ViewBinding implements Unbinder {

    private FragmentPaymentCardManage target;

    @UiThread
    public FragmentPaymentCardManage_ViewBinding(FragmentPaymentCardManage target, View view) {
        this.target = target;

        // Each lookup requires the view to exist and to have the stated type. The quoted field
        // name labels the failure when it does not.
        target.rvCreditCards = Utils.findRequiredViewAsType(view, R.id.rv_payment_card_manage, "field 'rvCreditCards'", RecyclerView.class);
        target.pbLoading = Utils.findRequiredViewAsType(view, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
        target.flAd = Utils.findRequiredViewAsType(view, R.id.fl_payment_card_ad, "field 'flAd'", FrameLayout.class);
        target.vpAd = Utils.findRequiredViewAsType(view, R.id.vp_payment_ad, "field 'vpAd'", AutoScrollViewPager.class);
        target.llAdNum = Utils.findRequiredViewAsType(view, R.id.ll_payment_ad_num, "field 'llAdNum'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FragmentPaymentCardManage target = this.target;
        // A second unbind throws, because the first call clears target before nulling the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the old view hierarchy.
        target.rvCreditCards = null;
        target.pbLoading = null;
        target.flAd = null;
        target.vpAd = null;
        target.llAdNum = null;
    }
}
