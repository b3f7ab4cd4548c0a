/*
 * Binds FragmentBrandGoods view fields to the views with the matching ids in a given layout, and
 * clears them again on unbind. Each lookup is required, so a missing or mistyped view fails at
 * bind time instead of leaving a null field. The constructor is marked for the UI thread, and
 * unbind works once; a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.sale.brand;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.RelativeLayoutForSlide;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

public class FragmentBrandGoods_ViewBinding implements Unbinder {

  /**
   * Fragment whose fields are bound; set to null by unbind, which marks the binding as cleared.
   */
  private FragmentBrandGoods target;

  @UiThread
  public FragmentBrandGoods_ViewBinding(FragmentBrandGoods target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws if the id is absent or the view has another
    // type; the quoted field description is used in that error message.
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rvCategoryList, "field 'rvCategoryList'", RecyclerViewLoadMore.class);
    target.srlCategory = Utils.findRequiredViewAsType(source, R.id.srlCategory, "field 'srlCategory'", SwipeRefreshLayoutForJollyChic.class);
    target.tvFilterReset = Utils.findRequiredViewAsType(source, R.id.tv_filter_reset, "field 'tvFilterReset'", TextView.class);
    target.tvFilterApply = Utils.findRequiredViewAsType(source, R.id.tv_filter_apply, "field 'tvFilterApply'", TextView.class);
    // Field and id names differ in several bindings, such as pbCategoriesGoods from pbLoading and
    // tvEmptyView from tv_category_empty, so look up the id, not the field name, when changing the
    // layout.
    target.pbCategoriesGoods = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbCategoriesGoods'", ProgressBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.layoutRightFilter = Utils.findRequiredViewAsType(source, R.id.layoutRightFilter, "field 'layoutRightFilter'", RelativeLayoutForSlide.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.elvFilter = Utils.findRequiredViewAsType(source, R.id.elv_filter, "field 'elvFilter'", ExpandableListView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_category_empty, "field 'tvEmptyView'", TextView.class);
    target.rlSuggestFilter = Utils.findRequiredViewAsType(source, R.id.rlv_suggest_filter, "field 'rlSuggestFilter'", RecyclerView.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.etMax, "field 'etMax'", EditText.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.etMin, "field 'etMin'", EditText.class);
    // Bound as a plain View with findRequiredView, so no type check or cast is done.
    target.vSortSeparator = Utils.findRequiredView(source, R.id.sort_filter_separator, "field 'vSortSeparator'");
    target.mAppBarBrandGoods = Utils.findRequiredViewAsType(source, R.id.appbar_category_goods, "field 'mAppBarBrandGoods'", AppBarLayout.class);
    target.mLayoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.category_goods_history_and_back_to_top, "field 'mLayoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBrandGoods target = this.target;
    // Guards against a second unbind, which would otherwise clear fields on a fragment that has
    // already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so any later unbind call hits the guard above.
    this.target = null;

    // Nulling each field drops the fragment's references to the views of the old layout.
    target.rvCategoryList = null;
    target.srlCategory = null;
    target.tvFilterReset = null;
    target.tvFilterApply = null;
    target.pbCategoriesGoods = null;
    target.ivBack = null;
    target.layoutRightFilter = null;
    target.tvSort = null;
    target.tvFilter = null;
    target.elvFilter = null;
    target.tvEmptyView = null;
    target.rlSuggestFilter = null;
    target.etMax = null;
    target.etMin = null;
    target.vSortSeparator = null;
    target.mAppBarBrandGoods = null;
    // The last field cleared, matching the last one bound in the constructor; both lists must
    // change together.
    target.mLayoutGo2TopAndHistory = null;
  }
}
