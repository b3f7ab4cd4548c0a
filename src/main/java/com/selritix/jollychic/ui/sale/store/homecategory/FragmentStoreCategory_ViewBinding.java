/*
 * Wires the category fragment's list and progress bar to their layout views and clears them again.
 * The constructor resolves each required view by id and type, throwing if one is missing. unbind
 * nulls both fields and drops the target, so a second call throws.
 */
package com.selritix.jollychic.ui.sale.store.homecategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentStoreCategory_ViewBinding implements Unbinder {
  private FragmentStoreCategory target;

  @UiThread
  public FragmentStoreCategory_ViewBinding(FragmentStoreCategory target, View source) {
    this.target = target;

    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rv_store_category, "field 'rvCategory'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStoreCategory target = this.target;
    // A null target means the bindings were already cleared once, so this call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCategory = null;
    target.pbLoading = null;
  }
}
