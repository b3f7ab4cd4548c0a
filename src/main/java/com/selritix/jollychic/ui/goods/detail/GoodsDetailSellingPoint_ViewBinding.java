/*
 * Connects GoodsDetailSellingPoint to its layout in the ButterKnife style. The constructor looks
 * up thirteen views by id: the selling-point and depot containers with their texts and icon, and
 * the store-entrance group with its icon, name, score text and score ProgressBar. Each view is
 * cast to its field type, and a missing id fails with an error naming the field. unbind checks
 * that bindings are still live, clears the target reference and then nulls all thirteen fields, so
 * a second call throws IllegalStateException. Field names here must match the package-private
 * fields of GoodsDetailSellingPoint, because this class assigns them directly.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class GoodsDetailSellingPoint_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind; null afterwards.
   */
  private GoodsDetailSellingPoint target;

  @UiThread
  public GoodsDetailSellingPoint_ViewBinding(GoodsDetailSellingPoint target, View source) {
    this.target = target;

    // Every lookup is required, so the layout must contain all thirteen ids even when some
    // sections stay hidden.
    target.llDetailPoint = Utils.findRequiredViewAsType(source, R.id.ll_goods_detail_point, "field 'llDetailPoint'", LinearLayout.class);
    target.llSalePoint = Utils.findRequiredViewAsType(source, R.id.ll_goods_sale_point, "field 'llSalePoint'", LinearLayout.class);
    target.tvSalePointTitle = Utils.findRequiredViewAsType(source, R.id.tv_sale_point_title, "field 'tvSalePointTitle'", TextView.class);
    target.tvSalePointDetail = Utils.findRequiredViewAsType(source, R.id.tv_sale_point_detail, "field 'tvSalePointDetail'", TextView.class);
    target.tvSalePointMore = Utils.findRequiredViewAsType(source, R.id.tv_sale_point_more, "field 'tvSalePointMore'", TextView.class);
    target.llDepot = Utils.findRequiredViewAsType(source, R.id.ll_depot, "field 'llDepot'", LinearLayout.class);
    target.ivCountryIcon = Utils.findRequiredViewAsType(source, R.id.iv_country_icon, "field 'ivCountryIcon'", ImageView.class);
    target.tvDepotCountry = Utils.findRequiredViewAsType(source, R.id.tv_depot_country, "field 'tvDepotCountry'", TextView.class);
    // The store-entrance views are bound as a ConstraintLayout, an ImageView, two TextViews and a
    // ProgressBar; a type mismatch in the layout fails at this point.
    target.clStoreEntrance = Utils.findRequiredViewAsType(source, R.id.cl_store_entrance, "field 'clStoreEntrance'", ConstraintLayout.class);
    target.ivStoreEntranceIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_entrance_icon, "field 'ivStoreEntranceIcon'", ImageView.class);
    target.tvStoreEntranceName = Utils.findRequiredViewAsType(source, R.id.tv_store_entrance_name, "field 'tvStoreEntranceName'", TextView.class);
    target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
    target.rbStoreScore = Utils.findRequiredViewAsType(source, R.id.rb_store_score, "field 'rbStoreScore'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailSellingPoint target = this.target;
    // Guards against a double unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled only after the target reference is cleared, so the object keeps no
    // reference to the views after unbinding.
    target.llDetailPoint = null;
    target.llSalePoint = null;
    target.tvSalePointTitle = null;
    target.tvSalePointDetail = null;
    target.tvSalePointMore = null;
    target.llDepot = null;
    target.ivCountryIcon = null;
    target.tvDepotCountry = null;
    target.clStoreEntrance = null;
    target.ivStoreEntranceIcon = null;
    target.tvStoreEntranceName = null;
    target.tvStoreScore = null;
    target.rbStoreScore = null;
  }
}
