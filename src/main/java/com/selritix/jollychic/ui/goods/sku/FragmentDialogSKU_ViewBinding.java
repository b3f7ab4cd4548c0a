/*
 * Binds each FragmentDialogSKU view field to the view with the matching id inside the source view,
 * and clears them again on unbind. The constructor must run on the UI thread after the layout is
 * inflated. A missing id or a view of the wrong class fails at that point rather than at first
 * use. unbind works only once: it clears the stored target first, so a second call throws
 * IllegalStateException. It then drops every view reference so the views can be released after the
 * fragment's view is gone.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogSKU_ViewBinding implements Unbinder {
  private FragmentDialogSKU target;

  @UiThread
  public FragmentDialogSKU_ViewBinding(FragmentDialogSKU target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.tvShowPrices = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_prices, "field 'tvShowPrices'", TextView.class);
    target.tvOff = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_prices_off, "field 'tvOff'", TextView.class);
    target.tvShopPrices = Utils.findRequiredViewAsType(source, R.id.tv_sku_goods_shop_prices, "field 'tvShopPrices'", TextView.class);
    target.tvSelectTip = Utils.findRequiredViewAsType(source, R.id.tv_sku_select_tip, "field 'tvSelectTip'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_sku_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.pbImgLoading = Utils.findRequiredViewAsType(source, R.id.pb_sku_img_loading, "field 'pbImgLoading'", ProgressBar.class);
    target.tvAddToBag = Utils.findRequiredViewAsType(source, R.id.tv_sku_add_to_bag, "", TextView.class);
    target.llPropContent = Utils.findRequiredViewAsType(source, R.id.ll_sku_prop_content, "field 'llPropContent'", LinearLayout.class);
    target.tvStockTip = Utils.findRequiredViewAsType(source, R.id.tv_sku_stock_tip, "field 'tvStockTip'", TextView.class);
    target.ivNumIncrease = Utils.findRequiredViewAsType(source, R.id.iv_sku_num_increase, "field 'ivNumIncrease'", ImageView.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_sku_num, "field 'etNum'", EditText.class);
    target.ivNumDecrease = Utils.findRequiredViewAsType(source, R.id.iv_sku_num_decrease, "field 'ivNumDecrease'", ImageView.class);
    target.cbLocalHouse = Utils.findRequiredViewAsType(source, R.id.cb_sku_local_house, "field 'cbLocalHouse'", AppCompatCheckBox.class);
    // vLocalLine and vQtyLine need only the plain View type, so no class check is made for them.
    target.vLocalLine = Utils.findRequiredView(source, R.id.v_sku_local_house_line, "field 'vLocalLine'");
    target.llSku = Utils.findRequiredViewAsType(source, R.id.ll_sku, "", LinearLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.llSkuNumContainer = Utils.findRequiredViewAsType(source, R.id.ll_sku_num_container, "field 'llSkuNumContainer'", LinearLayout.class);
    target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_sku_qty, "field 'tvQty'", TextView.class);
    target.tvMaxCountTip = Utils.findRequiredViewAsType(source, R.id.tv_sku_max_count_tip, "field 'tvMaxCountTip'", TextView.class);
    target.vQtyLine = Utils.findRequiredView(source, R.id.v_sku_qty_line, "field 'vQtyLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local before the field is cleared, so its fields can still be
    // nulled below.
    FragmentDialogSKU target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each reference lets the fragment object outlive its views without holding on to
    // them.
    target.tvShowPrices = null;
    target.tvOff = null;
    target.tvShopPrices = null;
    target.tvSelectTip = null;
    target.ivGoodsImg = null;
    target.pbImgLoading = null;
    target.tvAddToBag = null;
    target.llPropContent = null;
    target.tvStockTip = null;
    target.ivNumIncrease = null;
    target.etNum = null;
    target.ivNumDecrease = null;
    target.cbLocalHouse = null;
    target.vLocalLine = null;
    target.llSku = null;
    target.pbLoading = null;
    target.llSkuNumContainer = null;
    target.tvQty = null;
    target.tvMaxCountTip = null;
    target.vQtyLine = null;
  }
}
