/*
 * Assigns the countdown text view of the time row's holder from its layout by id, and clears it on
 * unbind. A missing id or wrong type fails with the field name in the error.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class AdapterGroupTimeView$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGroupTimeView.ViewHolder target;

  @UiThread
  public AdapterGroupTimeView$ViewHolder_ViewBinding(AdapterGroupTimeView.ViewHolder target,
      View source) {
    this.target = target;

    target.tvtTime = Utils.findRequiredViewAsType(source, R.id.tvt_time, "field 'tvtTime'", TextViewTime.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGroupTimeView.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvtTime = null;
  }
}
