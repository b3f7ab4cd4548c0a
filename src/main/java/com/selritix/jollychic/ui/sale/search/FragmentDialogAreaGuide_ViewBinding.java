/*
 * Binds FragmentDialogAreaGuide's image and button fields to their views by id, failing at bind
 * time if either view is missing or has the wrong type. unbind nulls both fields again and can run
 * only once.
 */
package com.selritix.jollychic.ui.sale.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogAreaGuide_ViewBinding implements Unbinder {
  private FragmentDialogAreaGuide target;

  @UiThread
  public FragmentDialogAreaGuide_ViewBinding(FragmentDialogAreaGuide target, View source) {
    this.target = target;

    target.ivLocalArea = Utils.findRequiredViewAsType(source, R.id.iv_local_area, "field 'ivLocalArea'", ImageView.class);
    target.btnGotIt = Utils.findRequiredViewAsType(source, R.id.btn_got_it, "field 'btnGotIt'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogAreaGuide target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLocalArea = null;
    target.btnGotIt = null;
  }
}
