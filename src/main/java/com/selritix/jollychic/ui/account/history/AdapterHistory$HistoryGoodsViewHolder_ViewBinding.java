/*
 * Connects the views of one history goods row to the fields of a HistoryGoodsViewHolder: the
 * constructor looks up each view by id in the source view, checks its type and stores it on the
 * holder, and unbind sets those fields back to null. Binding must run on the UI thread before the
 * holder's fields are read. unbind may run only once, since a second call finds the target already
 * cleared and throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterHistory$HistoryGoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterHistory.HistoryGoodsViewHolder target;

  @UiThread
  public AdapterHistory$HistoryGoodsViewHolder_ViewBinding(
      AdapterHistory.HistoryGoodsViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent from the row layout or its view has another
    // type; the quoted field name appears in that error.
    target.cbDelete = Utils.findRequiredViewAsType(source, R.id.cb_item_list_history, "field 'cbDelete'", AppCompatCheckBox.class);
    target.llItemGoodsContainer = Utils.findRequiredViewAsType(source, R.id.list_item_history_goods_container, "field 'llItemGoodsContainer'", CardView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvPrice'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextView.class);
    target.tvOutStock = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_out_stock, "field 'tvOutStock'", TextView.class);
    target.tvMoreLikeThis = Utils.findRequiredViewAsType(source, R.id.tvMoreLikeThis, "field 'tvMoreLikeThis'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterHistory.HistoryGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDelete = null;
    target.llItemGoodsContainer = null;
    target.ivGoods = null;
    target.tvPrice = null;
    target.tvGoodsName = null;
    target.tvOutStock = null;
    target.tvMoreLikeThis = null;
  }
}
