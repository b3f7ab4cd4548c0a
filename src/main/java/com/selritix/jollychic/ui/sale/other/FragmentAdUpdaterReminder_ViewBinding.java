/*
 * Attaches the install button from the reminder layout to FragmentAdUpdaterReminder.btnInstall and
 * detaches it on unbind, which may be called only once.
 */
package com.selritix.jollychic.ui.sale.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * 广告，更新借口
 *
 */
public class FragmentAdUpdaterReminder_ViewBinding implements Unbinder {
  private FragmentAdUpdaterReminder target;

  @UiThread
  public FragmentAdUpdaterReminder_ViewBinding(FragmentAdUpdaterReminder target, View source) {
    this.target = target;

    // Throws if the layout lacks btn_ad_update_install or if that view is not a Button.
    target.btnInstall = Utils.findRequiredViewAsType(source, R.id.btn_ad_update_install, "field 'btnInstall'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAdUpdaterReminder target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInstall = null;
  }
}
