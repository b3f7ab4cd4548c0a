/*
 * Binds the sub-category row's single TextView to its holder and later clears it. The constructor
 * looks up the required view in the inflated row and assigns it to the holder's field. unbind
 * nulls that field and drops the target, so it can succeed only once.
 */
package com.selritix.jollychic.ui.sale.store.homecategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterStoreCategory$ChildViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreCategory.ChildViewHolder target;

  @UiThread
  public AdapterStoreCategory$ChildViewHolder_ViewBinding(AdapterStoreCategory.ChildViewHolder target,
      View source) {
    this.target = target;

    target.tvSubCatName = Utils.findRequiredViewAsType(source, R.id.tv_sub_cat_name, "field 'tvSubCatName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreCategory.ChildViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubCatName = null;
  }
}
