/*
 * Connects the region row holder to its row layout. The constructor finds the name text and the
 * divider line by id and stores them in the holder's fields, and unbind clears them. unbind works
 * once: a second call finds target already null and throws.
 */
package com.selritix.jollychic.ui.account.address.region;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAddressRegion$CustomViewHolder_ViewBinding implements Unbinder {
  private AdapterAddressRegion.CustomViewHolder target;

  @UiThread
  public AdapterAddressRegion$CustomViewHolder_ViewBinding(AdapterAddressRegion.CustomViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not a
    // TextView, naming the field in the message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_region_name, "field 'tvName'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_item_region_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAddressRegion.CustomViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vLine = null;
  }
}
