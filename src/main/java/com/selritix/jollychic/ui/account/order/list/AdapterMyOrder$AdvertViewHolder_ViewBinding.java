/*
 * Looks up the advert row's container and image by id in the inflated view and stores them in the
 * fields of AdapterMyOrder.AdvertViewHolder. unbind then clears both fields. It drops its own
 * target reference first, so a second unbind reaches the IllegalStateException.
 */
package com.selritix.jollychic.ui.account.order.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterMyOrder$AdvertViewHolder_ViewBinding implements Unbinder {
  private AdapterMyOrder.AdvertViewHolder target;

  @UiThread
  public AdapterMyOrder$AdvertViewHolder_ViewBinding(AdapterMyOrder.AdvertViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is of another
    // class, so the layout, these ids and the holder fields must change together.
    target.llAdvert = Utils.findRequiredViewAsType(source, R.id.ll_orderL_list_ad, "field 'llAdvert'", LinearLayout.class);
    target.ivAdvert = Utils.findRequiredViewAsType(source, R.id.iv_order_list_ad, "field 'ivAdvert'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterMyOrder.AdvertViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdvert = null;
    target.ivAdvert = null;
  }
}
