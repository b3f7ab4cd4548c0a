/*
 * Connects FragmentAbout to its layout: the constructor finds the update text and the version
 * message by id and stores them in their fields. unbind clears both, and calling it again throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.other.setting.about.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentAbout_ViewBinding implements Unbinder {
  private FragmentAbout target;

  @UiThread
  public FragmentAbout_ViewBinding(FragmentAbout target, View source) {
    this.target = target;

    // Each lookup fails if the id is absent from the layout or its view is not a TextView.
    target.tvAboutUpdate = Utils.findRequiredViewAsType(source, R.id.tv_about_update, "field 'tvAboutUpdate'", TextView.class);
    target.tvAboutVersionMsg = Utils.findRequiredViewAsType(source, R.id.tv_about_version_msg, "field 'tvAboutVersionMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAbout target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a repeated unbind reaches the IllegalStateException check.
    this.target = null;

    target.tvAboutUpdate = null;
    target.tvAboutVersionMsg = null;
  }
}
