/*
 * Connects the image field of ProxyBindCardAd.ViewHolder to its view when the holder is bound, and
 * clears that field again through ButterKnife's Unbinder contract.
 */
package com.selritix.jollychic.ui.pay.onekey.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ProxyBindCardAd$ViewHolder_ViewBinding implements Unbinder {
  private ProxyBindCardAd.ViewHolder target;

  @UiThread
  public ProxyBindCardAd$ViewHolder_ViewBinding(ProxyBindCardAd.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id or the view is not an ImageView, so a renamed
    // id fails as soon as the holder is created.
    target.ivAd = Utils.findRequiredViewAsType(source, R.id.iv_item_bind_card_result, "field 'ivAd'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyBindCardAd.ViewHolder target = this.target;
    // Because target is cleared just below, a binding can be unbound only once; a second call
    // fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAd = null;
  }
}
