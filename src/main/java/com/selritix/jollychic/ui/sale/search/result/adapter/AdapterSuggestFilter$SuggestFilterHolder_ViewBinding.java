/*
 * Looks up the text view with id tv_suggest_filter_item in a suggestion-filter row and stores it
 * in the holder's tvSuggestFilter field. unbind clears that field again and may run only once per
 * binding, since the first call nulls target.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSuggestFilter$SuggestFilterHolder_ViewBinding implements Unbinder {
  private AdapterSuggestFilter.SuggestFilterHolder target;

  @UiThread
  public AdapterSuggestFilter$SuggestFilterHolder_ViewBinding(AdapterSuggestFilter.SuggestFilterHolder target,
      View source) {
    this.target = target;

    target.tvSuggestFilter = Utils.findRequiredViewAsType(source, R.id.tv_suggest_filter_item, "field 'tvSuggestFilter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSuggestFilter.SuggestFilterHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSuggestFilter = null;
  }
}
