/*
 * Looks up the three views of a selling-point row by id in the given item view, checks each
 * against its expected type and stores it on the holder. unbind nulls those fields again and also
 * clears the stored holder, so a second unbind fails instead of running twice.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsSellingPointItem$SellingPointItemHolder_ViewBinding implements Unbinder {
  private AdapterGoodsSellingPointItem.SellingPointItemHolder target;

  @UiThread
  public AdapterGoodsSellingPointItem$SellingPointItemHolder_ViewBinding(
      AdapterGoodsSellingPointItem.SellingPointItemHolder target, View source) {
    this.target = target;

    target.llSellingTag = Utils.findRequiredViewAsType(source, R.id.ll_selling_tag, "field 'llSellingTag'", LinearLayout.class);
    target.ivSellingPointIcon = Utils.findRequiredViewAsType(source, R.id.iv_selling_point_icon, "field 'ivSellingPointIcon'", ImageView.class);
    target.tvSellingPoint = Utils.findRequiredViewAsType(source, R.id.tv_selling_point, "field 'tvSellingPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsSellingPointItem.SellingPointItemHolder target = this.target;
    // The target is nulled right after this check, so only the first unbind gets past it and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSellingTag = null;
    target.ivSellingPointIcon = null;
    target.tvSellingPoint = null;
  }
}
