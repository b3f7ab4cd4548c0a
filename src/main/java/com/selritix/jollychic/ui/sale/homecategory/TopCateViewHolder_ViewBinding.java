/*
 * Assigns the row holder's views by id from the item layout and sets them to null again on unbind.
 * Lookups require each view to exist, and typed fields also require the matching class; a second
 * unbind throws because the target reference is cleared first.
 */
package com.selritix.jollychic.ui.sale.homecategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class TopCateViewHolder_ViewBinding implements Unbinder {
  private TopCateViewHolder target;

  @UiThread
  public TopCateViewHolder_ViewBinding(TopCateViewHolder target, View source) {
    this.target = target;

    target.tvTopCateName = Utils.findRequiredViewAsType(source, R.id.tvCategoriesFirstList, "field 'tvTopCateName'", TextView.class);
    target.ctlItem = Utils.findRequiredViewAsType(source, R.id.ctl_home_category_left_item, "field 'ctlItem'", ConstraintLayout.class);
    target.ivHot = Utils.findRequiredViewAsType(source, R.id.iv_hot, "field 'ivHot'", ImageView.class);
    // This field is a plain View, so only its presence is checked, not its class.
    target.view = Utils.findRequiredView(source, R.id.view_home_category_select_cursor_bottom, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TopCateViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopCateName = null;
    target.ctlItem = null;
    target.ivHot = null;
    target.view = null;
  }
}
