/*
 * Binds FragmentDialogSkuGuide's three view fields from the source view, and clears them on
 * unbind, rejecting a second unbind.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogSkuGuide_ViewBinding implements Unbinder {
  private FragmentDialogSkuGuide target;

  @UiThread
  public FragmentDialogSkuGuide_ViewBinding(FragmentDialogSkuGuide target, View source) {
    this.target = target;

    // rl_sku is looked up without a type check because its field is a plain View.
    target.layoutSku = Utils.findRequiredView(source, R.id.rl_sku, "field 'layoutSku'");
    target.llSku = Utils.findRequiredViewAsType(source, R.id.llSku, "", LinearLayout.class);
    target.btnOk = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSkuGuide target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The fragment reference is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.layoutSku = null;
    target.llSku = null;
    target.btnOk = null;
  }
}
