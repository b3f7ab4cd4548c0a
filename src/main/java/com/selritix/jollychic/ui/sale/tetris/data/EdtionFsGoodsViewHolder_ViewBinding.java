/*
 * Wires the image, original price and flash price views of a flash sale goods row into
 * EdtionFsGoodsViewHolder, throwing if the layout lacks any of them, and sets all three back to
 * null on unbind.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class EdtionFsGoodsViewHolder_ViewBinding implements Unbinder {
  private EdtionFsGoodsViewHolder target;

  @UiThread
  public EdtionFsGoodsViewHolder_ViewBinding(EdtionFsGoodsViewHolder target, View source) {
    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_flash_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_flash_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvFlashPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_flash_goods_flash_price, "field 'tvFlashPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EdtionFsGoodsViewHolder target = this.target;
    // Clearing target first means the holder can be unbound once; later calls throw instead of
    // nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
    target.tvFlashPrice = null;
  }
}
