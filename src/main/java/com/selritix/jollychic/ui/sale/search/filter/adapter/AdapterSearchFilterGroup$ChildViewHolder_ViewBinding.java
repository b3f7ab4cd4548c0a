/*
 * Binds the two views of a child row holder in AdapterSearchFilterGroup, the name text and the
 * selection icon, by looking each one up by id under the row's root view, and clears them again on
 * unbind.
 */
package com.selritix.jollychic.ui.sale.search.filter.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterSearchFilterGroup$ChildViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterGroup.ChildViewHolder target;

  @UiThread
  public AdapterSearchFilterGroup$ChildViewHolder_ViewBinding(
      AdapterSearchFilterGroup.ChildViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has the wrong type; the
    // quoted field name appears in that failure message.
    target.tvChildName = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_child_name, "field 'tvChildName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_search_filter_select, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterGroup.ChildViewHolder target = this.target;
    // unbind works only once; a second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are nulled, so a repeated call hits the
    // check above.
    this.target = null;

    target.tvChildName = null;
    target.ivSelect = null;
  }
}
