/*
 * Binds the nested selling-point RecyclerView of the tag row to its holder by id and type, and
 * clears it on unbind. The target is nulled on the first unbind, so a second call throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsTag$SellingPointHolder_ViewBinding implements Unbinder {
  private AdapterGoodsTag.SellingPointHolder target;

  @UiThread
  public AdapterGoodsTag$SellingPointHolder_ViewBinding(AdapterGoodsTag.SellingPointHolder target,
      View source) {
    this.target = target;

    target.rvSellingPoint = Utils.findRequiredViewAsType(source, R.id.rv_goods_selling_point, "field 'rvSellingPoint'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsTag.SellingPointHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSellingPoint = null;
  }
}
