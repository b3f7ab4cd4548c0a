/*
 * Wires a FragmentSearchResult's view fields to the views in its inflated layout and releases them
 * again. The constructor looks up each view by resource id under the given root view and assigns
 * it to the matching field on the target, throwing if a view is missing or has the wrong class.
 * unbind later sets the same fields to null, so the fragment stops holding views after its layout
 * is gone. The constructor must run before the fragment touches those fields, and unbind may run
 * only once per binding.
 */
package com.selritix.jollychic.ui.sale.search.result;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;

public class FragmentSearchResult_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind clears it to null, and that null is how a second unbind call
   * is detected.
   */
  private FragmentSearchResult target;

  /**
   * Runs on the UI thread with the root of the fragment's layout as source; each lookup throws if
   * its id is absent or the view is not of the requested class, and the quoted field name is used
   * in that message.
   */
  @UiThread
  public FragmentSearchResult_ViewBinding(FragmentSearchResult target, View source) {
    this.target = target;

    target.llSearchContainer = Utils.findRequiredViewAsType(source, R.id.ll_search_result_title_container, "field 'llSearchContainer'", LinearLayout.class);
    target.flSearchContainer = Utils.findRequiredViewAsType(source, R.id.fl_search_result_title_container, "field 'flSearchContainer'", FrameLayout.class);
    target.clTitleContainer = Utils.findRequiredViewAsType(source, R.id.cl_search_result_title_container, "field 'clTitleContainer'", ConstraintLayout.class);
    target.ivExit = Utils.findRequiredViewAsType(source, R.id.btnCancel, "field 'ivExit'", ImageView.class);
    target.tvSort = Utils.findRequiredViewAsType(source, R.id.tv_sort, "field 'tvSort'", TextView.class);
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.llSortFilter = Utils.findRequiredViewAsType(source, R.id.ll_root_sort_filter, "field 'llSortFilter'", LinearLayout.class);
    target.rlvSuggestFilter = Utils.findRequiredViewAsType(source, R.id.rlv_suggest_filter, "field 'rlvSuggestFilter'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.searchRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayoutForJollyChic.class);
    target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.goodRecyclerView, "field 'goodRecyclerView'", RecyclerViewLoadMore.class);
    target.pbFirstLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbFirstLoading'", ProgressBar.class);
    // These two fields are looked up as plain View, so no class check is done on them.
    target.layoutSearchResultTitle = Utils.findRequiredView(source, R.id.layout_search_result_title_view, "field 'layoutSearchResultTitle'");
    target.sortFilterSeparator = Utils.findRequiredView(source, R.id.sort_filter_separator, "field 'sortFilterSeparator'");
    target.mAppBarSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result_title, "field 'mAppBarSearchResult'", AppBarLayout.class);
    target.mLayoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.search_result_history_and_back_to_top, "field 'mLayoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
    target.ivSearchAd = Utils.findRequiredViewAsType(source, R.id.iv_search_ad, "field 'ivSearchAd'", ImageView.class);
  }

  /**
   * Reads and clears the target first, so a repeated call fails fast with IllegalStateException;
   * it then drops every view reference the constructor set.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentSearchResult target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llSearchContainer = null;
    target.flSearchContainer = null;
    target.clTitleContainer = null;
    target.ivExit = null;
    target.tvSort = null;
    target.tvFilter = null;
    target.llSortFilter = null;
    target.rlvSuggestFilter = null;
    target.swipeRefreshLayout = null;
    target.goodRecyclerView = null;
    target.pbFirstLoading = null;
    target.layoutSearchResultTitle = null;
    target.sortFilterSeparator = null;
    target.mAppBarSearchResult = null;
    target.mLayoutGo2TopAndHistory = null;
    target.ivSearchAd = null;
  }
}
