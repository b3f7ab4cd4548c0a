/*
 * Binds FragmentDialogEditQty's five view fields to views found under the source view, and clears
 * them again on unbind.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentDialogEditQty_ViewBinding implements Unbinder {
  private FragmentDialogEditQty target;

  @UiThread
  public FragmentDialogEditQty_ViewBinding(FragmentDialogEditQty target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type makes Butter Knife throw,
    // and the description string names the field in the error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    target.etQty = Utils.findRequiredViewAsType(source, R.id.et_qty, "field 'etQty'", CustomEditInputBox.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_negative, "field 'tvNegativeBtn'", TextView.class);
    target.rlDialogBtnContainer = Utils.findRequiredViewAsType(source, R.id.rl_dialog_btn_container, "field 'rlDialogBtnContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogEditQty target = this.target;
    // A second unbind call fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // fragment.
    this.target = null;

    target.tvTitle = null;
    target.etQty = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
    target.rlDialogBtnContainer = null;
  }
}
