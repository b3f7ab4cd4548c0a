/*
 * Binds the single "more" text view of an AdapterSearchFilterViewMore row by id, and clears it on
 * unbind.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSearchFilterViewMore$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterViewMore.ViewHolder target;

  @UiThread
  public AdapterSearchFilterViewMore$ViewHolder_ViewBinding(
      AdapterSearchFilterViewMore.ViewHolder target, View source) {
    this.target = target;

    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterViewMore.ViewHolder target = this.target;
    // unbind may run only once; a second call throws, because target is null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMore = null;
  }
}
