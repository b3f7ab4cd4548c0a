/*
 * Binds the depot tips dialog's close icon, shipping list, description text and divider line from
 * its root view to the fragment's fields, and unbind nulls all four. A second unbind throws
 * because the target is cleared first.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogDepotTips_ViewBinding implements Unbinder {
  private FragmentDialogDepotTips target;

  @UiThread
  public FragmentDialogDepotTips_ViewBinding(FragmentDialogDepotTips target, View source) {
    this.target = target;

    target.ivDepotClose = Utils.findRequiredViewAsType(source, R.id.iv_depot_close, "field 'ivDepotClose'", ImageView.class);
    target.rvShipTips = Utils.findRequiredViewAsType(source, R.id.rv_ship_tips, "field 'rvShipTips'", RecyclerView.class);
    target.tvDepotDescription = Utils.findRequiredViewAsType(source, R.id.tv_depot_description, "field 'tvDepotDescription'", TextView.class);
    // The divider is looked up as a plain View, so only the presence of the id is checked, not its
    // type.
    target.vLine = Utils.findRequiredView(source, R.id.v_depot_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogDepotTips target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDepotClose = null;
    target.rvShipTips = null;
    target.tvDepotDescription = null;
    target.vLine = null;
  }
}
