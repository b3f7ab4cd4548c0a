/*
 * Connects the dialog fragment's ten view fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id in the source view and casts it to the field's
 * type; ButterKnife's findRequiredViewAsType throws when a view is missing or of another type, so
 * a layout that drops one of these ids fails at bind time. unbind clears its own target reference
 * first and then every field.
 */
package com.selritix.jollychic.ui.sale.search.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogSearchFilter_ViewBinding implements Unbinder {
  private FragmentDialogSearchFilter target;

  @UiThread
  public FragmentDialogSearchFilter_ViewBinding(FragmentDialogSearchFilter target, View source) {
    this.target = target;

    target.rvSearchResultFilter = Utils.findRequiredViewAsType(source, R.id.rv_search_result_filter, "field 'rvSearchResultFilter'", RecyclerView.class);
    target.tvApply = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_apply, "field 'tvApply'", TextView.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_reset, "field 'tvReset'", TextView.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, R.id.rlTitleLeft, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitleCenter = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitleCenter'", TextView.class);
    target.rlSearchFilterBottom = Utils.findRequiredViewAsType(source, R.id.rl_search_filter_bottom, "field 'rlSearchFilterBottom'", RelativeLayout.class);
    target.etMinPrice = Utils.findRequiredViewAsType(source, R.id.et_min_price, "field 'etMinPrice'", EditText.class);
    target.etMaxPrice = Utils.findRequiredViewAsType(source, R.id.et_max_price, "field 'etMaxPrice'", EditText.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_total_num, "field 'tvTotal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSearchFilter target = this.target;
    // A second unbind throws, since the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which the null checks in clearPriceFocus
    // allow for.
    target.rvSearchResultFilter = null;
    target.tvApply = null;
    target.tvReset = null;
    target.tvTitleLeft = null;
    target.rlTitleLeft = null;
    target.tvTitleCenter = null;
    target.rlSearchFilterBottom = null;
    target.etMinPrice = null;
    target.etMaxPrice = null;
    target.tvTotal = null;
  }
}
