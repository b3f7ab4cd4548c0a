/*
 * Butter Knife binding that finds the check-all box, goods list, next button and loading bar by
 * their ids. It assigns each one to the matching field of FragmentRefundStepOne. unbind clears all
 * four fields and drops the fragment reference, so it can run only once.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentRefundStepOne_ViewBinding implements Unbinder {
  private FragmentRefundStepOne target;

  @UiThread
  public FragmentRefundStepOne_ViewBinding(FragmentRefundStepOne target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has a different type.
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_refund_step1_check_all, "field 'cbCheckAll'", AppCompatCheckBox.class);
    target.rvRefundStep1 = Utils.findRequiredViewAsType(source, R.id.rv_refund_step1, "field 'rvRefundStep1'", RecyclerView.class);
    target.btnRefundNext = Utils.findRequiredViewAsType(source, R.id.btn_refund_step1_next, "field 'btnRefundNext'", Button.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRefundStepOne target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields releases the views, so the fragment must not touch them after unbind.
    target.cbCheckAll = null;
    target.rvRefundStep1 = null;
    target.btnRefundNext = null;
    target.pbLoading = null;
  }
}
