/*
 * Wires the anchor, frame, image and delete views of an AdapterRefundPhoto.ViewHolder to the views
 * with matching ids under a source view, and nulls them in unbind. unbind may run only once per
 * binding.
 */
package com.selritix.jollychic.ui.account.order.refund.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterRefundPhoto$ViewHolder_ViewBinding implements Unbinder {
  private AdapterRefundPhoto.ViewHolder target;

  @UiThread
  public AdapterRefundPhoto$ViewHolder_ViewBinding(AdapterRefundPhoto.ViewHolder target, View source) {
    this.target = target;

    // The anchor is looked up as a plain View with no type check, so any view type works under
    // this id.
    target.viewAnchor = Utils.findRequiredView(source, R.id.view_item_refund_photo_anchor, "field 'viewAnchor'");
    target.rlImg = Utils.findRequiredViewAsType(source, R.id.rl_item_refund_photo, "field 'rlImg'", RelativeLayout.class);
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_feed_back_item_img, "field 'ivImg'", ImageView.class);
    // The tvDelete field is bound as an ImageView, so the view under this id must be an ImageView.
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_refund_img_del, "field 'tvDelete'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterRefundPhoto.ViewHolder target = this.target;
    // A second unbind call throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewAnchor = null;
    target.rlImg = null;
    target.ivImg = null;
    target.tvDelete = null;
  }
}
