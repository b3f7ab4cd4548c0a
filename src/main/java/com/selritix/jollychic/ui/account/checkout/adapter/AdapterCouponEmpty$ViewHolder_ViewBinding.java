/*
 * Binds the single tip TextView of an AdapterCouponEmpty.ViewHolder from the tvEmptyBonus id, and
 * clears it in unbind. A missing or wrongly typed view throws during binding.
 */
package com.selritix.jollychic.ui.account.checkout.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCouponEmpty$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCouponEmpty.ViewHolder target;

  @UiThread
  public AdapterCouponEmpty$ViewHolder_ViewBinding(AdapterCouponEmpty.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tvEmptyBonus, "field 'tvTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCouponEmpty.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTip = null;
  }
}
