/*
 * Connects the four view fields of FragmentDialogSingleChoiceWithBtn to views found in a source
 * view tree, and later clears them. The constructor fills every field at once. unbind nulls the
 * fields and works only once per binding.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogSingleChoiceWithBtn_ViewBinding implements Unbinder {

  /**
   * Non-null from construction until the first unbind, which uses null to detect a repeated call.
   */
  private FragmentDialogSingleChoiceWithBtn target;

  @UiThread
  public FragmentDialogSingleChoiceWithBtn_ViewBinding(FragmentDialogSingleChoiceWithBtn target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given type, so source must contain all four views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_single_choice_with_btn_title, "field 'tvTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_dialog_single_choice_with_btn_content, "field 'llContainer'", LinearLayout.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_single_choice_with_btn_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_single_choice_with_btn_negative, "field 'tvNegativeBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSingleChoiceWithBtn target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws instead of nulling the fields again.
    this.target = null;

    target.tvTitle = null;
    target.llContainer = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
  }
}
