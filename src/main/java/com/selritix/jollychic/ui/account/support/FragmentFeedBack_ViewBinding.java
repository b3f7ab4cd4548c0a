/*
 * Connects FragmentFeedBack's two row fields to views in the inflated layout and clears them on
 * unbind. Utils.findRequiredViewAsType throws if a view is missing or has another type.
 */
package com.selritix.jollychic.ui.account.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentFeedBack_ViewBinding implements Unbinder {
  private FragmentFeedBack target;

  @UiThread
  public FragmentFeedBack_ViewBinding(FragmentFeedBack target, View source) {
    this.target = target;

    target.rlFeedbackGeneral = Utils.findRequiredViewAsType(source, R.id.rl_feedback_general, "field 'rlFeedbackGeneral'", RelativeLayout.class);
    target.rlFeedbackOrder = Utils.findRequiredViewAsType(source, R.id.rl_feedback_order, "field 'rlFeedbackOrder'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFeedBack target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw instead of silently doing nothing.
    this.target = null;

    target.rlFeedbackGeneral = null;
    target.rlFeedbackOrder = null;
  }
}
