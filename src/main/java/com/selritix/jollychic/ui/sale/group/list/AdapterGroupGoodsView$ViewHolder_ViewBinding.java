/*
 * Wires the goods-row holder's fields to views in its inflated layout by id, and clears them again
 * on unbind. Each lookup is required, so a layout missing one of these ids, or holding a view of
 * another type, fails at bind time with the field name in the message.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Created by ButterKnife.bind when the holder is constructed. It keeps the holder only so unbind
 * can clear it.
 */
public class AdapterGroupGoodsView$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGroupGoodsView.ViewHolder target;

  @UiThread
  public AdapterGroupGoodsView$ViewHolder_ViewBinding(AdapterGroupGoodsView.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts it. The quoted field name only
    // appears in the error raised when the view is absent or of the wrong type.
    target.cvGoodsContainer = Utils.findRequiredViewAsType(source, R.id.cv_goods_container, "field 'cvGoodsContainer'", CardView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvPeopleGroup = Utils.findRequiredViewAsType(source, R.id.tv_people_group, "field 'tvPeopleGroup'", TextView.class);
    target.tvGroupPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_price, "field 'tvGroupPrice'", AppCompatTextView.class);
    target.tvShopPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvShopPrice'", TextView.class);
    target.btnCreateGroup = Utils.findRequiredViewAsType(source, R.id.btn_create_group, "field 'btnCreateGroup'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGroupGoodsView.ViewHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference before nulling the fields stops this binding from keeping the holder
    // reachable.
    this.target = null;

    target.cvGoodsContainer = null;
    target.ivGoods = null;
    target.tvGoodsName = null;
    target.tvPeopleGroup = null;
    target.tvGroupPrice = null;
    target.tvShopPrice = null;
    target.btnCreateGroup = null;
  }
}
