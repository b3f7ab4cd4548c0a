/*
 * Connects a PushSubViewHolder to its row views. The constructor finds the switch and the name
 * label by id in the sub row and stores them in the holder, and unbind clears them. Required-view
 * lookup fails at construction on a missing id or a view of another type.
 */
package com.selritix.jollychic.ui.account.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSetNotification$PushSubViewHolder_ViewBinding implements Unbinder {
  private AdapterSetNotification.PushSubViewHolder target;

  @UiThread
  public AdapterSetNotification$PushSubViewHolder_ViewBinding(
      AdapterSetNotification.PushSubViewHolder target, View source) {
    this.target = target;

    target.scNotification = Utils.findRequiredViewAsType(source, R.id.sc_item_notification, "field 'scNotification'", SwitchCompat.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_notification_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSetNotification.PushSubViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so unbinding twice throws instead of silently passing.
    this.target = null;

    target.scNotification = null;
    target.tvName = null;
  }
}
