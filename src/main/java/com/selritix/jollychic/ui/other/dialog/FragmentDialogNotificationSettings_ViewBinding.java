/*
 * Binds the settings prompt's title, message and two action views by id into the fragment and
 * clears them on unbind. Each view is required and cast to TextView, so a missing id or another
 * view type fails during binding with the field named in the message. After unbind the fragment's
 * fields are null, so any later code that touches them must expect that.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogNotificationSettings_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null here and throws.
   */
  private FragmentDialogNotificationSettings target;

  @UiThread
  public FragmentDialogNotificationSettings_ViewBinding(FragmentDialogNotificationSettings target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_dialog_message, "field 'tvMessage'", TextView.class);
    target.tvGoToSetting = Utils.findRequiredViewAsType(source, R.id.tv_go_to_setting, "field 'tvGoToSetting'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogNotificationSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMessage = null;
    target.tvGoToSetting = null;
    target.tvCancel = null;
  }
}
