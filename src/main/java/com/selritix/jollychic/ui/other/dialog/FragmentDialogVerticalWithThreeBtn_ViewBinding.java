/*
 * Connects the five view fields of FragmentDialogVerticalWithThreeBtn to views in a source tree
 * and clears them in unbind. All fields are filled together in the constructor, and unbind may run
 * only once.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogVerticalWithThreeBtn_ViewBinding implements Unbinder {

  /**
   * Non-null until the first unbind; null marks the bindings as already cleared.
   */
  private FragmentDialogVerticalWithThreeBtn target;

  @UiThread
  public FragmentDialogVerticalWithThreeBtn_ViewBinding(
      FragmentDialogVerticalWithThreeBtn target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or is not a TextView, so source must
    // contain all five views before initViews uses them.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvMessage'", TextView.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegativeBtn'", TextView.class);
    target.tvNeutralButton = Utils.findRequiredViewAsType(source, R.id.tv_dialog_neutral, "field 'tvNeutralButton'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogVerticalWithThreeBtn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a repeated unbind throws IllegalStateException rather than
    // clearing the fields twice.
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
    target.tvNeutralButton = null;
  }
}
