/*
 * Connects a TwoDivisionViewHolder's three view fields to the views with matching ids inside
 * source, and detaches them again. The constructor looks each view up and fails with the quoted
 * field name when an id is missing; the two typed lookups also check the view's class. unbind
 * clears target first, so a second call finds it null and throws instead of clearing twice.
 */
package com.selritix.jollychic.ui.sale.homecategory.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterTwoDivision$TwoDivisionViewHolder_ViewBinding implements Unbinder {
  private AdapterTwoDivision.TwoDivisionViewHolder target;

  @UiThread
  public AdapterTwoDivision$TwoDivisionViewHolder_ViewBinding(AdapterTwoDivision.TwoDivisionViewHolder target,
      View source) {
    this.target = target;

    target.flRecommend = Utils.findRequiredView(source, R.id.fl_item_home_category_two_division, "field 'flRecommend'");
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_item_home_category_two_division, "field 'ivRecommend'", ImageView.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_item_home_category_two_division, "field 'tvRecommend'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTwoDivision.TwoDivisionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flRecommend = null;
    target.ivRecommend = null;
    target.tvRecommend = null;
  }
}
