/*
 * Binds the five view fields of the store entrance holder to views in its inflated item layout,
 * and clears them again on unbind.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsDetailStoreEntrance$StoreEntranceViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; set to null by unbind, which makes a repeated unbind detectable.
   */
  private AdapterGoodsDetailStoreEntrance.StoreEntranceViewHolder target;

  @UiThread
  public AdapterGoodsDetailStoreEntrance$StoreEntranceViewHolder_ViewBinding(
      AdapterGoodsDetailStoreEntrance.StoreEntranceViewHolder target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the layout or the view has another type, so
    // the layout must hold all five views.
    target.clStoreEntrance = Utils.findRequiredViewAsType(source, R.id.cl_store_entrance, "field 'clStoreEntrance'", ConstraintLayout.class);
    target.ivStoreEntranceIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_entrance_icon, "field 'ivStoreEntranceIcon'", ImageView.class);
    target.tvStoreEntranceName = Utils.findRequiredViewAsType(source, R.id.tv_store_entrance_name, "field 'tvStoreEntranceName'", TextView.class);
    target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
    // The score bar field is looked up as a ProgressBar, so the layout view must be a ProgressBar
    // or a subclass of it.
    target.rbStoreScore = Utils.findRequiredViewAsType(source, R.id.rb_store_score, "field 'rbStoreScore'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailStoreEntrance.StoreEntranceViewHolder target = this.target;
    // A second unbind fails here, before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's references to the item views.
    target.clStoreEntrance = null;
    target.ivStoreEntranceIcon = null;
    target.tvStoreEntranceName = null;
    target.tvStoreScore = null;
    target.rbStoreScore = null;
  }
}
