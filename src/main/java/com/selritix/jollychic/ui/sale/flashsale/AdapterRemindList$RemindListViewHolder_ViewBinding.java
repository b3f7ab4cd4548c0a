/*
 * Connects each view field of a reminder-list goods holder to its view in an inflated row, and
 * later disconnects them. The constructor looks up fifteen views by resource id in the source view
 * and assigns them to the holder. unbind drops the holder reference and nulls those same fields.
 * ButterKnife.bind, called from the holder's constructor, finds this class by the holder's binary
 * name (outer class, dollar sign, inner class) and runs its constructor.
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

public class AdapterRemindList$RemindListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, and that null also marks the bindings as
   * already cleared.
   */
  private AdapterRemindList.RemindListViewHolder target;

  @UiThread
  public AdapterRemindList$RemindListViewHolder_ViewBinding(
      AdapterRemindList.RemindListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if source has no view with that id
    // or the view is not of the given class. The row layout must therefore contain every id below
    // with a matching view type. Some field names differ from their ids (ivGoods reads nivGoods,
    // btnRemind reads cvFlashRemind), so renaming either side means updating this mapping.
    target.tvStatusTag = Utils.findRequiredViewAsType(source, R.id.tv_flash_remind_list_tag, "field 'tvStatusTag'", TextView.class);
    target.llLayout = Utils.findRequiredViewAsType(source, R.id.llLayout, "field 'llLayout'", LinearLayout.class);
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
    AdapterRemindList.RemindListViewHolder target = this.target;
    // Because target is cleared on the first call, a second unbind throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field leaves the holder with no references to the row's views.
    target.tvStatusTag = null;
    target.llLayout = null;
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
