/*
 * Connects FragmentNotificationSettings to its layout views. The constructor finds the progress
 * bar, settings list, message area, retry button, failure panel and about row by id and stores
 * each in the matching fragment field. unbind clears them all. Each lookup is a required-view
 * lookup, so a missing id or a view of the wrong type fails during construction, before the
 * fragment uses any field.
 */
package com.selritix.jollychic.ui.account.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentNotificationSettings_ViewBinding implements Unbinder {
  private FragmentNotificationSettings target;

  @UiThread
  public FragmentNotificationSettings_ViewBinding(FragmentNotificationSettings target,
      View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.rvNotification = Utils.findRequiredViewAsType(source, R.id.rv_notification, "field 'rvNotification'", RecyclerView.class);
    target.rvMessage = Utils.findRequiredViewAsType(source, R.id.rv_message, "field 'rvMessage'", RelativeLayout.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    target.rvFailed = Utils.findRequiredViewAsType(source, R.id.rv_failed, "field 'rvFailed'", RelativeLayout.class);
    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNotificationSettings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call throws at the check above.
    this.target = null;

    target.pbLoading = null;
    target.rvNotification = null;
    target.rvMessage = null;
    target.btnRetry = null;
    target.rvFailed = null;
    target.rvAbout = null;
  }
}
