/*
 * Finds an ExpandChildHolder's text view and selection image in a child row view, and nulls both
 * fields on unbind so the holder drops its references to the row.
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

public class AdapterNewCategoryFilter$ExpandChildHolder_ViewBinding implements Unbinder {
  private AdapterNewCategoryFilter.ExpandChildHolder target;

  @UiThread
  public AdapterNewCategoryFilter$ExpandChildHolder_ViewBinding(
      AdapterNewCategoryFilter.ExpandChildHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the row layout lacks the id or holds another view
    // type.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tvContent, "field 'tvContent'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.ivSelect, "field 'ivSelect'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewCategoryFilter.ExpandChildHolder target = this.target;
    // Only one unbind per binding is allowed, since the cleared target makes a repeat call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.ivSelect = null;
  }
}
