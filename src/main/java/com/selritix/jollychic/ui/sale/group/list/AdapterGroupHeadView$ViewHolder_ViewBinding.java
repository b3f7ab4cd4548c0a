/*
 * Assigns the header holder's ad pager and indicator container from its layout by id, and clears
 * them on unbind. A missing id or wrong view type fails with the field name in the error.
 */
package com.selritix.jollychic.ui.sale.group.list;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

public class AdapterGroupHeadView$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGroupHeadView.ViewHolder target;

  @UiThread
  public AdapterGroupHeadView$ViewHolder_ViewBinding(AdapterGroupHeadView.ViewHolder target,
      View source) {
    this.target = target;

    target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", AutoScrollViewPager.class);
    target.llAdNum = Utils.findRequiredViewAsType(source, R.id.ll_ad_num, "field 'llAdNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGroupHeadView.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpAd = null;
    target.llAdNum = null;
  }
}
