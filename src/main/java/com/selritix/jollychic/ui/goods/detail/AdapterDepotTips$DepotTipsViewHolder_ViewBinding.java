/*
 * Attaches a depot-tips row holder to its name, tip and COD text views by id when constructed, and
 * clears all three in unbind. The lookups use findRequiredViewAsType, which throws when a view is
 * missing or has another type.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterDepotTips$DepotTipsViewHolder_ViewBinding implements Unbinder {
  private AdapterDepotTips.DepotTipsViewHolder target;

  @UiThread
  public AdapterDepotTips$DepotTipsViewHolder_ViewBinding(
      AdapterDepotTips.DepotTipsViewHolder target, View source) {
    this.target = target;

    target.tvDepotName = Utils.findRequiredViewAsType(source, R.id.tv_depot_name, "field 'tvDepotName'", TextView.class);
    target.tvDepotTip = Utils.findRequiredViewAsType(source, R.id.tv_depot_tip, "field 'tvDepotTip'", TextView.class);
    target.tvDepotCod = Utils.findRequiredViewAsType(source, R.id.tv_depot_cod, "field 'tvDepotCod'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDepotTips.DepotTipsViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws here rather than repeating the
    // clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDepotName = null;
    target.tvDepotTip = null;
    target.tvDepotCod = null;
  }
}
