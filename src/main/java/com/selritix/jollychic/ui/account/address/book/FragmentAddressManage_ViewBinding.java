/*
 * Connects FragmentAddressManage's four @BindView fields to views in the inflated layout, and
 * disconnects them on unbind. The constructor looks up each id in source and casts it to the
 * field's type. Butter Knife's findRequiredViewAsType throws when a view is missing or has the
 * wrong type. unbind sets the fields and the stored target to null, so a second call throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.account.address.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentAddressManage_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear the same fragment's fields. A null value marks the bindings as
   * already cleared.
   */
  private FragmentAddressManage target;

  @UiThread
  public FragmentAddressManage_ViewBinding(FragmentAddressManage target, View source) {
    this.target = target;

    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.rvAddressList = Utils.findRequiredViewAsType(source, R.id.rv_address_manage, "field 'rvAddressList'", RecyclerViewLoadMore.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_address_manage, "field 'srlRefresh'", SwipeRefreshLayoutForJollyChic.class);
    target.fabAdd = Utils.findRequiredViewAsType(source, R.id.fab_address_manage_add, "field 'fabAdd'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAddressManage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.pbLoading = null;
    target.rvAddressList = null;
    target.srlRefresh = null;
    target.fabAdd = null;

    this.target = null;
  }
}
