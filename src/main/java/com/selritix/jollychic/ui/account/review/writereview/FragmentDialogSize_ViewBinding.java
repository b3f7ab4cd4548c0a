/*
 * Assigns the done and cancel labels and the size wheel of a FragmentDialogSize from views found
 * by id in its layout, and sets them to null in unbind. A second unbind throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.brith.WheelView;

public class FragmentDialogSize_ViewBinding implements Unbinder {
  private FragmentDialogSize target;

  @UiThread
  public FragmentDialogSize_ViewBinding(FragmentDialogSize target, View source) {
    this.target = target;

    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    // wv_size must be the app's WheelView. Any other view type makes this lookup throw when the
    // binding is created.
    target.wvSize = Utils.findRequiredViewAsType(source, R.id.wv_size, "field 'wvSize'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSize target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDone = null;
    target.tvCancel = null;
    target.wvSize = null;
  }
}
