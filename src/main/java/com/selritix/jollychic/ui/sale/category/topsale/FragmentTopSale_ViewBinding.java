/*
 * Binds FragmentTopSale's five annotated view fields to views in the inflated layout, and clears
 * them again. The constructor looks each view up by ID in source with ButterKnife's required-view
 * helpers, which fail when a view is absent. unbind drops the target and then sets each field to
 * null.
 */
package com.selritix.jollychic.ui.sale.category.topsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

public class FragmentTopSale_ViewBinding implements Unbinder {
  private FragmentTopSale target;

  @UiThread
  public FragmentTopSale_ViewBinding(FragmentTopSale target, View source) {
    this.target = target;

    target.slGoodsList = Utils.findRequiredViewAsType(source, R.id.sl_top_list, "field 'slGoodsList'", SwipeRefreshLayoutForJollyChic.class);
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_top_list, "field 'rvGoodsList'", RecyclerViewLoadMore.class);
    // The field type is plain View, so this lookup checks no type.
    target.pbCategoriesGoods = Utils.findRequiredView(source, R.id.pbLoading, "field 'pbCategoriesGoods'");
    target.mLayoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.top_sale_arrival_history_and_back_to_top, "field 'mLayoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
    target.mAppBarTopSale = Utils.findRequiredViewAsType(source, R.id.appbar_top_sale, "field 'mAppBarTopSale'", AppBarLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    FragmentTopSale target = this.target;
    // this.target is cleared before the fields are, so a second unbind throws instead of touching
    // the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slGoodsList = null;
    target.rvGoodsList = null;
    target.pbCategoriesGoods = null;
    target.mLayoutGo2TopAndHistory = null;
    target.mAppBarTopSale = null;
  }
}
