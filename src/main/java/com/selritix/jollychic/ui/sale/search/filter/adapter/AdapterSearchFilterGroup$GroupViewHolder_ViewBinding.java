/*
 * Binds the four views of a group row holder in AdapterSearchFilterGroup (name, expand arrow,
 * clear icon and selected-items text) by id under the row's root view, and sets them all back to
 * null on unbind.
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

public class AdapterSearchFilterGroup$GroupViewHolder_ViewBinding implements Unbinder {
  private AdapterSearchFilterGroup.GroupViewHolder target;

  @UiThread
  public AdapterSearchFilterGroup$GroupViewHolder_ViewBinding(
      AdapterSearchFilterGroup.GroupViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the inflated group layout or the view has the
    // wrong class, so the layout and these fields must change together.
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_group_name, "field 'tvGroupName'", TextView.class);
    target.ivExpandIcon = Utils.findRequiredViewAsType(source, R.id.iv_search_filter_expand_down, "field 'ivExpandIcon'", ImageView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_search_filter_clear, "field 'ivClear'", ImageView.class);
    target.tvSelectContent = Utils.findRequiredViewAsType(source, R.id.tv_search_filter_select_content, "field 'tvSelectContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSearchFilterGroup.GroupViewHolder target = this.target;
    // Throws on a second unbind, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGroupName = null;
    target.ivExpandIcon = null;
    target.ivClear = null;
    target.tvSelectContent = null;
  }
}
