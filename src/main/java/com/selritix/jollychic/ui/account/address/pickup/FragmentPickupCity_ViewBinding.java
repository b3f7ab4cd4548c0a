/*
 * Binds the city screen's list, side bar and progress bar to the fragment's package-private fields
 * by id, and nulls them on unbind. Unbind throws if the bindings were already cleared.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.RegionViewSideBar;

/**
 * desc : FragmentPickupCity的ButterKnife自动生成的类源码
 */
public class FragmentPickupCity_ViewBinding implements Unbinder {
  private FragmentPickupCity target;

  @UiThread
  public FragmentPickupCity_ViewBinding(FragmentPickupCity target, View source) {
    this.target = target;

    // A missing id, or a view of another type, makes the lookup throw, naming the quoted field.
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_pickup_city, "field 'rvCity'", RecyclerView.class);
    target.sbCity = Utils.findRequiredViewAsType(source, R.id.sb_pickup_city, "field 'sbCity'", RegionViewSideBar.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPickupCity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind hits the check above.
    this.target = null;

    target.rvCity = null;
    target.sbCity = null;
    target.pbLoading = null;
  }
}
