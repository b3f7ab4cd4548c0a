/*
 * Connects FragmentAboutJollyChic to its layout: the constructor finds rv_help under the given
 * root and stores it in rvList. unbind clears the field, and a second call throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.other.setting.about;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentAboutJollyChic_ViewBinding implements Unbinder {
  private FragmentAboutJollyChic target;

  @UiThread
  public FragmentAboutJollyChic_ViewBinding(FragmentAboutJollyChic target, View source) {
    this.target = target;

    // Butter Knife fails here if rv_help is absent or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAboutJollyChic target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so any later unbind call hits the check above.
    this.target = null;

    target.rvList = null;
  }
}
