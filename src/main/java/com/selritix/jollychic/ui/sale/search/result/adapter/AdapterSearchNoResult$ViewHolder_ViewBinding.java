/*
 * Binds the tip and entire-search text views of AdapterSearchNoResult.ViewHolder by resource id
 * and clears them on unbind. The constructor throws if either view is absent or is not a TextView.
 * unbind nulls both fields and throws IllegalStateException on a repeated call, because it clears
 * the target reference first.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSearchNoResult$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchNoResult.ViewHolder target;

  @UiThread
  public AdapterSearchNoResult$ViewHolder_ViewBinding(AdapterSearchNoResult.ViewHolder target, View source) {
    this.target = target;

    target.tvResultTip = Utils.findRequiredViewAsType(source, R.id.tv_no_search_result_tip, "field 'tvResultTip'", TextView.class);
    target.tvEntireSearch = Utils.findRequiredViewAsType(source, R.id.tv_search_result_entire_search, "field 'tvEntireSearch'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchNoResult.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvResultTip = null;
    target.tvEntireSearch = null;
  }
}
