/*
 * Binds the four views of a category group row to its holder, then clears them again. The
 * constructor resolves each view id in the inflated row and stores it on the holder. unbind nulls
 * the same four fields. It also drops the target, so a repeated unbind throws rather than passing
 * unnoticed.
 */
package com.selritix.jollychic.ui.sale.store.homecategory;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterStoreCategory$GroupViewHolder_ViewBinding implements Unbinder {
  private AdapterStoreCategory.GroupViewHolder target;

  @UiThread
  public AdapterStoreCategory$GroupViewHolder_ViewBinding(AdapterStoreCategory.GroupViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, with the quoted field name in its message, if the id is missing
    // from the row. The typed lookups also throw if the view has a different class. vLine uses the
    // untyped lookup, so it only needs to exist.
    target.cvCategory = Utils.findRequiredViewAsType(source, R.id.cv_store_category, "field 'cvCategory'", CardView.class);
    target.tvCatName = Utils.findRequiredViewAsType(source, R.id.tv_cat_name, "field 'tvCatName'", TextView.class);
    target.ivRow = Utils.findRequiredViewAsType(source, R.id.iv_row, "field 'ivRow'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterStoreCategory.GroupViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the instance counts as unbound even if a later
    // assignment fails.
    this.target = null;

    target.cvCategory = null;
    target.tvCatName = null;
    target.ivRow = null;
    target.vLine = null;
  }
}
