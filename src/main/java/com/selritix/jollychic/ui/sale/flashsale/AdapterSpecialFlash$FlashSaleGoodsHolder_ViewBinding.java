/*
 * Connects the view fields of a flash-sale goods holder to the views in an inflated row, and later
 * disconnects them. The constructor looks up fourteen views by resource id in the source view and
 * assigns them to the holder. unbind clears the holder reference and nulls the same fields.
 * ButterKnife.bind in the holder's constructor finds this class by the holder's binary name and
 * runs the constructor.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSpecialFlash$FlashSaleGoodsHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind nulls it, which also marks the bindings as cleared.
   */
  private AdapterSpecialFlash.FlashSaleGoodsHolder target;

  @UiThread
  public AdapterSpecialFlash$FlashSaleGoodsHolder_ViewBinding(
      AdapterSpecialFlash.FlashSaleGoodsHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the id is missing from source or
    // the view has another type. Several fields map to ids with different names: llContainer reads
    // llLayout, ivGoods reads nivGoods, btnRemind reads cvFlashRemind and btnAddToBag reads
    // cvAddToBag.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llContainer'", LinearLayout.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.nivGoods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPriceOff = Utils.findRequiredViewAsType(source, R.id.tvGoodsPriceOff, "field 'tvGoodsPriceOff'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tvOff, "field 'tvOff'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.llRemindContainer = Utils.findRequiredViewAsType(source, R.id.ll_remind_container, "field 'llRemindContainer'", LinearLayout.class);
    target.btnRemind = Utils.findRequiredViewAsType(source, R.id.cvFlashRemind, "field 'btnRemind'", TextView.class);
    target.tvFollowing = Utils.findRequiredViewAsType(source, R.id.tvFlashFollowing, "field 'tvFollowing'", TextView.class);
    target.llAddToBagContainer = Utils.findRequiredViewAsType(source, R.id.ll_add_to_bag_container, "field 'llAddToBagContainer'", LinearLayout.class);
    target.btnAddToBag = Utils.findRequiredViewAsType(source, R.id.cvAddToBag, "field 'btnAddToBag'", TextView.class);
    target.tvSoldNum = Utils.findRequiredViewAsType(source, R.id.tvFlashGoodsSoldNum, "field 'tvSoldNum'", TextView.class);
    target.pbFlash = Utils.findRequiredViewAsType(source, R.id.pbFlash, "field 'pbFlash'", ProgressBar.class);
    target.tvPromote = Utils.findRequiredViewAsType(source, R.id.tv_promote_flash_goods, "field 'tvPromote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSpecialFlash.FlashSaleGoodsHolder target = this.target;
    // A repeated unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder keeps no references to the row's views.
    target.llContainer = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvGoodsPriceOff = null;
    target.tvOff = null;
    target.tvGoodsPrice = null;
    target.llRemindContainer = null;
    target.btnRemind = null;
    target.tvFollowing = null;
    target.llAddToBagContainer = null;
    target.btnAddToBag = null;
    target.tvSoldNum = null;
    target.pbFlash = null;
    target.tvPromote = null;
  }
}
