/*
 * Binds the "add card" holder's LinearLayout field to the view with id ll_add_payment_cards inside
 * the given item view, and nulls that field again on unbind.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPaymentCards$AddViewHolder_ViewBinding implements Unbinder {

  private AdapterPaymentCards.AddViewHolder target;

  @UiThread
  public AdapterPaymentCards$AddViewHolder_ViewBinding(AdapterPaymentCards.AddViewHolder target,
      View source) {
    this.target = target;

    target.llAddPaymentCards = Utils.findRequiredViewAsType(source, R.id.ll_add_payment_cards, "field 'llAddPaymentCards'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPaymentCards.AddViewHolder target = this.target;
    // Unbind works once per binding: the first call nulls the target, so a second call finds
    // nothing and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAddPaymentCards = null;
  }
}
