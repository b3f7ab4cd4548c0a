/*
 * Binds FragmentSupport's list field to the rv_help view, throwing if it is missing or not a
 * RecyclerView, and clears it on unbind.
 */
package com.selritix.jollychic.ui.account.support;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentSupport_ViewBinding implements Unbinder {
  private FragmentSupport target;

  @UiThread
  public FragmentSupport_ViewBinding(FragmentSupport target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_help, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSupport target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target here first makes a second unbind throw.
    this.target = null;

    target.rvList = null;
  }
}
