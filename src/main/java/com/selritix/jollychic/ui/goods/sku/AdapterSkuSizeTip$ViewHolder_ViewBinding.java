/*
 * Looks up the key text, value text and divider views by id inside a size-tip row and stores them
 * on the ViewHolder, and unbind nulls them again. Each lookup throws when its id is absent from
 * the row, and a second unbind throws IllegalStateException because the stored target is cleared
 * on the first call.
 */
package com.selritix.jollychic.ui.goods.sku;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSkuSizeTip$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSkuSizeTip.ViewHolder target;

  @UiThread
  public AdapterSkuSizeTip$ViewHolder_ViewBinding(AdapterSkuSizeTip.ViewHolder target, View source) {
    this.target = target;

    target.tvKey = Utils.findRequiredViewAsType(source, R.id.tv_item_sku_size_tip_key, "field 'tvKey'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_item_sku_size_tip_value, "field 'tvValue'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_item_sku_size_tip_line2, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSkuSizeTip.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKey = null;
    target.tvValue = null;
    target.vLine = null;
  }
}
