/*
 * Wires eighteen views of the category goods screen from its root view into fields of
 * FragmentCategoryGoods, and sets every one of them back to null on unbind. The views cover the
 * goods list with its refresh layout and progress bar, the sort and filter bar, the filter panel
 * with its expandable list, suggestion list and min and max inputs, the empty message, the
 * top-and-history layout and the app bar. The constructor must run before the fragment uses these
 * fields, and unbind must run only once.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.RelativeLayoutForSlide;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

public class FragmentCategoryGoods_ViewBinding implements Unbinder {
  private FragmentCategoryGoods target;

  @UiThread
  public FragmentCategoryGoods_ViewBinding(FragmentCategoryGoods target, View source) {
    // The fragment is kept so that unbind clears exactly the fields set here.
    this.target = target;

    // Each lookup throws if source lacks the id or the view is of another class, and the message
    // names the field.
    target.rvCategoryList = Utils.findRequiredViewAsType(source, R.id.rvCategoryList, "field 'rvCategoryList'", RecyclerViewLoadMore.class);
    target.srlCategory = Utils.findRequiredViewAsType(source, R.id.srlCategory, "field 'srlCategory'", SwipeRefreshLayoutForJollyChic.class);
    target.tvFilterReset = Utils.findRequiredViewAsType(source, R.id.tv_filter_reset, "field 'tvFilterReset'", TextView.class);
    target.tvFilterApply = Utils.findRequiredViewAsType(source, R.id.tv_filter_apply, "field 'tvFilterApply'", TextView.class);
    // Several fields are found under ids with other names; for example, pbCategoriesGoods comes
    // from pbLoading and llFilterTitle from ll_filter_top. Renaming a field does not change which
    // view it receives.
    target.pbCategoriesGoods = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbCategoriesGoods'", ProgressBar.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llFilterTitle = Utils.findRequiredViewAsType(source, R.id.ll_filter_top, "field 'llFilterTitle'", LinearLayout.class);
    // The filter views from here on are looked up in the same source as the goods list, so this
    // one root must contain all of them.
    target.layoutRightFilter = Utils.findRequiredViewAsType(source, R.id.layoutRightFilter, "field 'layoutRightFilter'", RelativeLayoutForSlide.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.elvFilter = Utils.findRequiredViewAsType(source, R.id.elv_filter, "field 'elvFilter'", ExpandableListView.class);
    target.tvEmptyView = Utils.findRequiredViewAsType(source, R.id.tv_category_empty, "field 'tvEmptyView'", TextView.class);
    target.rlSuggestFilter = Utils.findRequiredViewAsType(source, R.id.rlv_suggest_filter, "field 'rlSuggestFilter'", RecyclerView.class);
    target.etMax = Utils.findRequiredViewAsType(source, R.id.etMax, "field 'etMax'", EditText.class);
    target.etMin = Utils.findRequiredViewAsType(source, R.id.etMin, "field 'etMin'", EditText.class);
    // vSortSeparator is found as a plain View, so no class check applies to it.
    target.vSortSeparator = Utils.findRequiredView(source, R.id.sort_filter_separator, "field 'vSortSeparator'");
    target.mLayoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.category_goods_history_and_back_to_top, "field 'mLayoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
    target.mAppBarCategoryGoods = Utils.findRequiredViewAsType(source, R.id.appbar_category_goods, "field 'mAppBarCategoryGoods'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCategoryGoods target = this.target;
    // A second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every view field is null, so any fragment code that touches them after
    // unbind gets a NullPointerException.
    target.rvCategoryList = null;
    target.srlCategory = null;
    target.tvFilterReset = null;
    target.tvFilterApply = null;
    target.pbCategoriesGoods = null;
    target.ivBack = null;
    target.llFilterTitle = null;
    target.layoutRightFilter = null;
    target.tvSort = null;
    target.tvFilter = null;
    target.elvFilter = null;
    target.tvEmptyView = null;
    target.rlSuggestFilter = null;
    target.etMax = null;
    target.etMin = null;
    target.vSortSeparator = null;
    target.mLayoutGo2TopAndHistory = null;
    target.mAppBarCategoryGoods = null;
  }
}
