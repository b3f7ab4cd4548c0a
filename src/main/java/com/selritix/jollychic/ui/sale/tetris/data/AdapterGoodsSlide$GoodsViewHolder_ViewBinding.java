/*
 * Resolves the three views of a goods slide row (the row container, the goods image and the price
 * text) by id and writes them into the holder's fields; unbind drops all three references and
 * forgets the holder. Each lookup throws if its view is missing or has a different type, so the
 * row layout must contain all three ids.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsSlide$GoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsSlide.GoodsViewHolder target;

  @UiThread
  public AdapterGoodsSlide$GoodsViewHolder_ViewBinding(
      AdapterGoodsSlide.GoodsViewHolder target, View source) {
    this.target = target;

    target.llEditGoods = Utils.findRequiredViewAsType(source, R.id.ll_edtion_goods_slide, "field 'llEditGoods'", LinearLayout.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvGoodsPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsSlide.GoodsViewHolder target = this.target;
    // The target is nulled before the fields, so a repeated unbind always stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llEditGoods = null;
    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
  }
}
