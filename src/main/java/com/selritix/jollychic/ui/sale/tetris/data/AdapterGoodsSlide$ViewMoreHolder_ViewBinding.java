/*
 * Assigns the "view more" text view of a goods slide row to its holder at construction and clears
 * it on unbind; it looks up the same view id as the flash sale view-more binding.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsSlide$ViewMoreHolder_ViewBinding implements Unbinder {
  private AdapterGoodsSlide.ViewMoreHolder target;

  @UiThread
  public AdapterGoodsSlide$ViewMoreHolder_ViewBinding(AdapterGoodsSlide.ViewMoreHolder target,
      View source) {
    this.target = target;

    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_item_flash_sale_more, "field 'tvViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsSlide.ViewMoreHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewMore = null;
  }
}
