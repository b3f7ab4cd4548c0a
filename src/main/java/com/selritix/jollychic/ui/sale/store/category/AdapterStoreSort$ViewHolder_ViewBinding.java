/*
 * Finds the sort label and sort icon views inside one sort row and stores them in the row holder's
 * fields. Calling unbind clears those fields again.
 */
package com.selritix.jollychic.ui.sale.store.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterStoreSort$ViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreSort.ViewHolder target;

  @UiThread
  public AdapterStoreSort$ViewHolder_ViewBinding(AdapterStoreSort.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is missing from the row
    // layout or the view is of another type.
    target.tvSortType = Utils.findRequiredViewAsType(source, R.id.tv_sort_type, "field 'tvSortType'", TextView.class);
    target.ivSortIcon = Utils.findRequiredViewAsType(source, R.id.iv_sort_icon, "field 'ivSortIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreSort.ViewHolder target = this.target;
    // A second unbind throws, so each binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSortType = null;
    target.ivSortIcon = null;
  }
}
