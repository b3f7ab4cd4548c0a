/*
 * Connects each @BindView field of RecommendGoodsEdtionHolder to its view in the card layout and
 * clears them again. The constructor looks up the seven ids in the source view and fails with
 * IllegalStateException for any id that is missing or of the wrong class. unbind nulls the target
 * reference and every field, and a second call throws.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;

public class RecommendGoodsEdtionHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only from construction until the first unbind.
   */
  private RecommendGoodsEdtionHolder target;

  @UiThread
  public RecommendGoodsEdtionHolder_ViewBinding(RecommendGoodsEdtionHolder target, View source) {
    this.target = target;

    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivGoodsImg'", ImageViewForGoodsList.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvLike = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_like, "field 'tvLike'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvName'", TextView.class);
    target.tvStockTip = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_out_stock, "field 'tvStockTip'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_brand, "field 'tvBrand'", TextView.class);
    target.llLabelContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_label_container, "field 'llLabelContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendGoodsEdtionHolder target = this.target;
    // This guard makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the card's views.
    target.ivGoodsImg = null;
    target.tvGoodsPrice = null;
    target.tvLike = null;
    target.tvName = null;
    target.tvStockTip = null;
    target.tvBrand = null;
    target.llLabelContainer = null;
  }
}
