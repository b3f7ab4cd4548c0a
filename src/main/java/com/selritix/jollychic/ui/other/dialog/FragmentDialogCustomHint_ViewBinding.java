/*
 * Fills the hint dialog's ButterKnife-bound view fields from its inflated layout and clears them
 * on unbind. The constructor looks up each id under source and casts it to the field's type; a
 * missing view or a wrong type fails with a message naming the field.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogCustomHint_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value marks the bindings as already cleared,
   * so a second unbind throws.
   */
  private FragmentDialogCustomHint target;

  @UiThread
  public FragmentDialogCustomHint_ViewBinding(FragmentDialogCustomHint target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvMessage'", TextView.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegativeBtn'", TextView.class);
    target.rlBtnContainer = Utils.findRequiredViewAsType(source, R.id.rl_dialog_btn_container, "field 'rlBtnContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogCustomHint target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
    target.rlBtnContainer = null;
  }
}
