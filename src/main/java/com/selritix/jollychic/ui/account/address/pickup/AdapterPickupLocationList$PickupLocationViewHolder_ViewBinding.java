/*
 * Wires the five views of one pickup-location row into the holder's fields, and clears them again
 * on unbind. The constructor looks up each view by id in the row view and assigns it straight to
 * the package-private holder field. Call unbind at most once: a second call finds the target
 * already null and throws.
 */
package com.selritix.jollychic.ui.account.address.pickup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * desc : AdapterPickupLocationList的ViewHolder的ButterKnife自动生成的类源码
 */
public class AdapterPickupLocationList$PickupLocationViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private AdapterPickupLocationList.PickupLocationViewHolder target;

  @UiThread
  public AdapterPickupLocationList$PickupLocationViewHolder_ViewBinding(AdapterPickupLocationList.PickupLocationViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is absent from the row or the view
    // has another type.
    target.tvLocationName = Utils.findRequiredViewAsType(source, R.id.tv_item_pickup_location_name, "field 'tvLocationName'", TextView.class);
    target.tvLocationAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_pickup_location_address, "field 'tvLocationAddress'", TextView.class);
    target.tvLocationOther = Utils.findRequiredViewAsType(source, R.id.tv_item_pickup_location_other, "field 'tvLocationOther'", TextView.class);
    target.tvDistance = Utils.findRequiredViewAsType(source, R.id.tv_pickup_location_item_distance, "field 'tvDistance'", TextView.class);
    target.ivChoose = Utils.findRequiredViewAsType(source, R.id.iv_pickup_location_item_choose, "field 'ivChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPickupLocationList.PickupLocationViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLocationName = null;
    target.tvLocationAddress = null;
    target.tvLocationOther = null;
    target.tvDistance = null;
    target.ivChoose = null;
  }
}
