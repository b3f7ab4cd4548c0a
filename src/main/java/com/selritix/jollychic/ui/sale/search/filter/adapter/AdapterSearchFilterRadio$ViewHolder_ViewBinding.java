/*
 * Binds the name text and the checkbox of an AdapterSearchFilterRadio row by id under the row's
 * root view, and releases them on unbind.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSearchFilterRadio$ViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterRadio.ViewHolder target;

  @UiThread
  public AdapterSearchFilterRadio$ViewHolder_ViewBinding(AdapterSearchFilterRadio.ViewHolder target,
      View source) {
    this.target = target;

    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_group_name, "field 'tvGroupName'", TextView.class);
    // The lookup fails unless R.id.cb_search_filter in the row layout is an AppCompatCheckBox.
    target.cbDeportActivity = Utils.findRequiredViewAsType(source, R.id.cb_search_filter, "field 'cbDeportActivity'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterRadio.ViewHolder target = this.target;
    // A second unbind throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.cbDeportActivity = null;
  }
}
