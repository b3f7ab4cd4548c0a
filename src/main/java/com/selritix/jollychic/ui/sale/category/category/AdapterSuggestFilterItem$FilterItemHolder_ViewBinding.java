/*
 * Connects a suggestion row's name text and selected mark to a FilterItemHolder, and releases both
 * references on unbind.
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

public class AdapterSuggestFilterItem$FilterItemHolder_ViewBinding implements Unbinder {
  private AdapterSuggestFilterItem.FilterItemHolder target;

  @UiThread
  public AdapterSuggestFilterItem$FilterItemHolder_ViewBinding(
      AdapterSuggestFilterItem.FilterItemHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here with the field name in the message, so a layout
    // mismatch shows up as soon as a holder is created.
    target.tvItem = Utils.findRequiredViewAsType(source, R.id.tv_suggest_item, "field 'tvItem'", TextView.class);
    target.ivSelected = Utils.findRequiredViewAsType(source, R.id.iv_selected, "field 'ivSelected'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterSuggestFilterItem.FilterItemHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItem = null;
    target.ivSelected = null;
  }
}
