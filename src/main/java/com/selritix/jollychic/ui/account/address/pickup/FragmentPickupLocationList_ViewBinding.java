/*
 * Binds the location list's RecyclerView to the fragment's package-private field by id, and nulls
 * it on unbind. A second unbind throws because the target is already cleared.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * desc : FragmentPickupLocationList的ButterKnife自动生成的类源码
 */
public class FragmentPickupLocationList_ViewBinding implements Unbinder {
  private FragmentPickupLocationList target;

  @UiThread
  public FragmentPickupLocationList_ViewBinding(FragmentPickupLocationList target,
      View source) {
    this.target = target;

    // Throws, naming the quoted field, if the id is absent or the view is not a RecyclerView.
    target.rvLocationList = Utils.findRequiredViewAsType(source, R.id.rl_location_list, "field 'rvLocationList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPickupLocationList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvLocationList = null;
  }
}
