/*
 * Binds the title and container fields of FragmentDialogSingleChoice to views in a source tree,
 * and clears them again in unbind.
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

public class FragmentDialogSingleChoice_ViewBinding implements Unbinder {

  private FragmentDialogSingleChoice target;

  @UiThread
  public FragmentDialogSingleChoice_ViewBinding(FragmentDialogSingleChoice target, View source) {
    this.target = target;

    // Throws if either id is absent or has the wrong type, failing before initViews reads the
    // fields.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_single_choice_title, "field 'tvTitle'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_dialog_single_choice_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSingleChoice target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.llContainer = null;
  }
}
