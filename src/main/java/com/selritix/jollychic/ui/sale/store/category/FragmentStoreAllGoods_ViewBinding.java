/*
 * Finds the fragment's goods list, sort bar, loading spinner, empty view, empty tip text and
 * failure layout by id in the root view and stores them in its fields. Calling unbind sets all six
 * fields to null and drops the fragment reference.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;

public class FragmentStoreAllGoods_ViewBinding implements Unbinder {
  private FragmentStoreAllGoods target;

  @UiThread
  public FragmentStoreAllGoods_ViewBinding(FragmentStoreAllGoods target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, when the id is missing from the layout or the
    // view is of another type.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_store_goods, "field 'rvGoodsList'", RecyclerViewLoadMore.class);
    target.rvSort = Utils.findRequiredViewAsType(source, R.id.rl_store_sort, "field 'rvSort'", RecyclerView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.clEmpty = Utils.findRequiredViewAsType(source, R.id.cl_empty_view, "field 'clEmpty'", ConstraintLayout.class);
    target.tvEmptyTip = Utils.findRequiredViewAsType(source, R.id.tv_empty_tip, "field 'tvEmptyTip'", TextView.class);
    target.rlFailure = Utils.findRequiredViewAsType(source, R.id.rv_failed, "field 'rlFailure'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStoreAllGoods target = this.target;
    // Unbinding twice throws. After the first call, the fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGoodsList = null;
    target.rvSort = null;
    target.pbLoading = null;
    target.clEmpty = null;
    target.tvEmptyTip = null;
    target.rlFailure = null;
  }
}
