/*
 * Binds the view fields of an AdapterAddressManage.AddressViewHolder to views found by id under a
 * source view, and later clears them. The constructor fills every field at once, and unbind
 * releases them. Each instance can be unbound only once: a second call finds target already null
 * and throws.
 */
package com.selritix.jollychic.ui.account.address.book;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterAddressManage$AddressViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled; unbind sets it to null, and that null is how a repeated unbind
   * is detected.
   */
  private AdapterAddressManage.AddressViewHolder target;

  @UiThread
  public AdapterAddressManage$AddressViewHolder_ViewBinding(
      AdapterAddressManage.AddressViewHolder target, View source) {
    this.target = target;

    // Each lookup searches source for the id and requires a view of the given class; the quoted
    // field name identifies the field in the error raised when that view is missing.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_name, "field 'tvName'", TextView.class);
    target.ivSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_address_manage_select, "field 'ivSelect'", ImageView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_address, "field 'tvAddress'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_item_address_manage_phone, "field 'tvPhone'", TextView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.iv_item_address_edit, "field 'ivEdit'", ImageView.class);
    target.ivDelete = Utils.findRequiredViewAsType(source, R.id.iv_item_address_delete, "field 'ivDelete'", ImageView.class);
    target.clBottomOpt = Utils.findRequiredViewAsType(source, R.id.cl_item_address_bottom_opt, "field 'clBottomOpt'", ConstraintLayout.class);
    target.tvStoreErrorTip = Utils.findRequiredViewAsType(source, R.id.tv_item_address_store_error_tip, "field 'tvStoreErrorTip'", TextView.class);
    target.tvSetDefault = Utils.findRequiredViewAsType(source, R.id.tv_item_address_set_default, "field 'tvSetDefault'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterAddressManage.AddressViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes every later unbind call hit the check above.
    this.target = null;

    // Nulling each field releases the holder's references to the bound views.
    target.tvName = null;
    target.ivSelect = null;
    target.tvDefault = null;
    target.tvAddress = null;
    target.tvPhone = null;
    target.ivEdit = null;
    target.ivDelete = null;
    target.clBottomOpt = null;
    target.tvStoreErrorTip = null;
    target.tvSetDefault = null;
  }
}
