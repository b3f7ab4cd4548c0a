/*
 * Binds and clears the two views FragmentStoreEdtion uses. The constructor finds the progress bar
 * and the RecyclerView in the inflated layout and assigns them to the fragment's fields, and
 * unbind sets those fields back to null. Butter Knife's findRequiredViewAsType throws if an id is
 * missing from the layout or the view has the wrong type.
 */
package com.selritix.jollychic.ui.sale.store.edtion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentStoreEdtion_ViewBinding implements Unbinder {
  private FragmentStoreEdtion target;

  @UiThread
  public FragmentStoreEdtion_ViewBinding(FragmentStoreEdtion target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.rvContent = Utils.findRequiredViewAsType(source, R.id.rv_store_edtion, "field 'rvContent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStoreEdtion target = this.target;
    // The target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pbLoading = null;
    target.rvContent = null;
  }
}
