/*
 * Fills an ExpandGroupHolder's title text, detail image, filter-content text and clear image from
 * a group row view, then sets all four back to null on unbind.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterNewCategoryFilter$ExpandGroupHolder_ViewBinding implements Unbinder {
  private AdapterNewCategoryFilter.ExpandGroupHolder target;

  @UiThread
  public AdapterNewCategoryFilter$ExpandGroupHolder_ViewBinding(
      AdapterNewCategoryFilter.ExpandGroupHolder target, View source) {
    this.target = target;

    // All four ids must exist in the group layout. A missing or wrongly typed view throws here,
    // when the holder is created, rather than later when the adapter first uses the field.
    target.tvContentDesc = Utils.findRequiredViewAsType(source, R.id.tvContentDesc, "field 'tvContentDesc'", TextView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    target.tvFilterContent = Utils.findRequiredViewAsType(source, R.id.tvFilterContent, "field 'tvFilterContent'", TextView.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.ivClear, "field 'ivClear'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewCategoryFilter.ExpandGroupHolder target = this.target;
    // Calling unbind twice throws, because the first call already dropped target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentDesc = null;
    target.ivDetail = null;
    target.tvFilterContent = null;
    target.ivClear = null;
  }
}
