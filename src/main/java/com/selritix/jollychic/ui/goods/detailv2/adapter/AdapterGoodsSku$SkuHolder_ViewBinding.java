/*
 * Attaches the five views of the SKU card to its holder by looking each id up in the item view and
 * checking its type, and clears them all in unbind. After the first unbind the stored target is
 * null, so a repeated unbind throws IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.jollychic.R;

public class AdapterGoodsSku$SkuHolder_ViewBinding implements Unbinder {
  private AdapterGoodsSku.SkuHolder target;

  @UiThread
  public AdapterGoodsSku$SkuHolder_ViewBinding(AdapterGoodsSku.SkuHolder target, View source) {
    this.target = target;

    target.cvSku = Utils.findRequiredViewAsType(source, R.id.cv_sku_select, "", CardView.class);
    target.tvGoodsSku = Utils.findRequiredViewAsType(source, R.id.tv_goods_sku, "field 'tvGoodsSku'", TextView.class);
    target.clSkuColor = Utils.findRequiredViewAsType(source, R.id.cl_sku_color, "field 'clSkuColor'", LinearLayout.class);
    target.flColor = Utils.findRequiredViewAsType(source, R.id.fl_color_image, "field 'flColor'", FlexboxLayout.class);
    target.tvColor = Utils.findRequiredViewAsType(source, R.id.tv_color_tips, "field 'tvColor'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsSku.SkuHolder target = this.target;
    // The target is dropped before the fields are cleared, so this check is what stops a second
    // unbind from running.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvSku = null;
    target.tvGoodsSku = null;
    target.clSkuColor = null;
    target.flColor = null;
    target.tvColor = null;
  }
}
