/*
 * Binds the guide overlay's button, check-in image and arrow by id into the fragment's fields and
 * nulls them on unbind. Each lookup is required, so a layout missing one of the three ids fails at
 * bind time with a message naming the field.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogIntegralGuide_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a repeat call throws IllegalStateException.
   */
  private FragmentDialogIntegralGuide target;

  @UiThread
  public FragmentDialogIntegralGuide_ViewBinding(FragmentDialogIntegralGuide target, View source) {
    this.target = target;

    target.btnGuide = Utils.findRequiredViewAsType(source, R.id.btn_integral_guide, "field 'btnGuide'", Button.class);
    target.ivCheckIn = Utils.findRequiredViewAsType(source, R.id.iv_integral_guide_check_in, "field 'ivCheckIn'", ImageView.class);
    target.ivArrow = Utils.findRequiredViewAsType(source, R.id.ivArrow, "field 'ivArrow'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogIntegralGuide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGuide = null;
    target.ivCheckIn = null;
    target.ivArrow = null;
  }
}
