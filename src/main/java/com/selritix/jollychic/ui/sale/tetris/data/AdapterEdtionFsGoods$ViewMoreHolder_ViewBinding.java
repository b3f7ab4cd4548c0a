/*
 * Finds the "view more" text view of a flash sale goods row by id, assigns it to the holder, and
 * nulls it on unbind so the holder no longer references the view; a missing or wrongly typed view
 * makes the constructor throw.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterEdtionFsGoods$ViewMoreHolder_ViewBinding implements Unbinder {
  private AdapterEdtionFsGoods.ViewMoreHolder target;

  @UiThread
  public AdapterEdtionFsGoods$ViewMoreHolder_ViewBinding(
      AdapterEdtionFsGoods.ViewMoreHolder target, View source) {
    this.target = target;

    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_item_flash_sale_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterEdtionFsGoods.ViewMoreHolder target = this.target;
    // Unbinding twice throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewMore = null;
  }
}
