/*
 * Binds each @BindView field of FragmentRefundStepTwo to its view in the inflated layout, and
 * unbind clears them again. The constructor looks up every id in source and fails if a view is
 * missing or has the wrong type; the quoted field name goes into that error. unbind first drops
 * the target reference and then nulls every view field, so afterwards the fragment holds none of
 * these views.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentRefundStepTwo_ViewBinding implements Unbinder {
  private FragmentRefundStepTwo target;

  @UiThread
  public FragmentRefundStepTwo_ViewBinding(FragmentRefundStepTwo target, View source) {
    this.target = target;

    target.llRefundBottom = Utils.findRequiredViewAsType(source, R.id.ll_refund_bottom, "field 'llRefundBottom'", LinearLayout.class);
    target.cdlRefundContainer = Utils.findRequiredViewAsType(source, R.id.cdl_refund_container, "field 'cdlRefundContainer'", CoordinatorLayout.class);
    target.rvRefundStepTwo = Utils.findRequiredViewAsType(source, R.id.rv_refund_step_two, "field 'rvRefundStepTwo'", RecyclerView.class);
    target.tvReturnPolicy = Utils.findRequiredViewAsType(source, R.id.tv_refund_return_policy, "field 'tvReturnPolicy'", TextView.class);
    target.llRefundDesc = Utils.findRequiredViewAsType(source, R.id.ll_refund_desc, "field 'llRefundDesc'", LinearLayout.class);
    target.tvRefundDesc = Utils.findRequiredViewAsType(source, R.id.tv_refund_desc, "field 'tvRefundDesc'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_refund_agree, "field 'cbAgree'", AppCompatCheckBox.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRefundStepTwo target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRefundBottom = null;
    target.cdlRefundContainer = null;
    target.rvRefundStepTwo = null;
    target.tvReturnPolicy = null;
    target.llRefundDesc = null;
    target.tvRefundDesc = null;
    target.btnSubmit = null;
    target.cbAgree = null;
    target.pbLoading = null;
  }
}
