/*
 * Binds FragmentBoutique's list, refresh layout and progress bar under ButterKnife's Unbinder
 * contract. The constructor assigns each view found by id in the source view, and unbind releases
 * them.
 */
package com.selritix.jollychic.ui.sale.boutique;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentBoutique_ViewBinding implements Unbinder {
  private FragmentBoutique target;

  @UiThread
  public FragmentBoutique_ViewBinding(FragmentBoutique target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is of another type; the quoted field name
    // appears only in that error.
    target.rvEdtion = Utils.findRequiredViewAsType(source, R.id.rv_native_edtion, "field 'rvEdtion'", RecyclerViewLoadMore.class);
    target.srlEdtion = Utils.findRequiredViewAsType(source, R.id.srl_native_edtion, "field 'srlEdtion'", SwipeRefreshLayoutForJollyChic.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBoutique target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any further unbind call hits the exception above
    // instead of running twice.
    this.target = null;

    target.rvEdtion = null;
    target.srlEdtion = null;
    target.pbLoading = null;
  }
}
