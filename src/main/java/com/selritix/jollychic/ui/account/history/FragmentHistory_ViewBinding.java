/*
 * Looks up ten views in a fragment's inflated layout by resource id and stores each, cast to its
 * expected widget type, in the matching field of a FragmentHistory. unbind later sets those same
 * fields to null so the fragment stops holding the views. The constructor has to run on the
 * inflated view tree before the fragment reads any of these fields, and unbind may be called only
 * once per binder.
 */
package com.selritix.jollychic.ui.account.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentHistory_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; null afterwards marks the binding as cleared, which is what makes a
   * second unbind throw.
   */
  private FragmentHistory target;

  @UiThread
  public FragmentHistory_ViewBinding(FragmentHistory target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the quoted field if the id is absent from the
    // layout or the view is of another type, so layout and field types must stay in step.
    target.llBottomOpt = Utils.findRequiredViewAsType(source, R.id.llBottomOpt, "field 'llBottomOpt'", CardView.class);
    // Field names and layout ids differ on several lines, so a rename on either side has to be
    // matched here.
    target.llHasHistory = Utils.findRequiredViewAsType(source, R.id.llHistoryHasData, "field 'llHasHistory'", RelativeLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_history_check_all, "field 'cbCheckAll'", AppCompatCheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tvDelete, "field 'tvDelete'", Button.class);
    target.llNoHistory = Utils.findRequiredViewAsType(source, R.id.llHistoryNoData, "field 'llNoHistory'", LinearLayout.class);
    target.rvRecommendGoods = Utils.findRequiredViewAsType(source, R.id.rv_history_no_history, "field 'rvRecommendGoods'", RecyclerViewLoadMore.class);
    target.srLayoutRecommend = Utils.findRequiredViewAsType(source, R.id.srLayout_history_no_history, "field 'srLayoutRecommend'", SwipeRefreshLayoutForJollyChic.class);
    target.srLayoutHasHistory = Utils.findRequiredViewAsType(source, R.id.srLayout_history_goods, "field 'srLayoutHasHistory'", SwipeRefreshLayoutForJollyChic.class);
    target.rvHasHistory = Utils.findRequiredViewAsType(source, R.id.rv_history_goods, "field 'rvHasHistory'", RecyclerViewLoadMore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the member cleared before the views are released, so any
    // later call hits the null check.
    FragmentHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field bound in the constructor needs a matching null here, or the fragment keeps a
    // reference into the old view tree.
    target.llBottomOpt = null;
    target.llHasHistory = null;
    target.pbLoading = null;
    target.cbCheckAll = null;
    target.tvDelete = null;
    target.llNoHistory = null;
    target.rvRecommendGoods = null;
    target.srLayoutRecommend = null;
    target.srLayoutHasHistory = null;
    target.rvHasHistory = null;
  }
}
