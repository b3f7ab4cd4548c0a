/*
 * Binds a CheckboxHolder's checkbox and name label from an inflated row view, and clears both
 * fields again on unbind.
 */
package com.selritix.jollychic.ui.sale.category.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterNewCategoryFilter$CheckboxHolder_ViewBinding implements Unbinder {
  private AdapterNewCategoryFilter.CheckboxHolder target;

  @UiThread
  public AdapterNewCategoryFilter$CheckboxHolder_ViewBinding(
      AdapterNewCategoryFilter.CheckboxHolder target, View source) {
    // The holder is kept so that unbind can reach it. A null target later marks the binding as
    // already released.
    this.target = target;

    // findRequiredViewAsType throws if source lacks the id or the view has another type. The
    // quoted field name appears in that error.
    target.cbCheckbox = Utils.findRequiredViewAsType(source, R.id.cb_checkbox, "field 'cbCheckbox'", AppCompatCheckBox.class);
    target.tvCheckboxName = Utils.findRequiredViewAsType(source, R.id.tv_checkbox_name, "field 'tvCheckboxName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterNewCategoryFilter.CheckboxHolder target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheckbox = null;
    target.tvCheckboxName = null;
  }
}
