/*
 * Binds the card row holder's two TextView fields, the card number and the delete control, to
 * their views by id inside the given item view, and nulls both again on unbind. Each binding
 * object serves one holder, and its unbind may run only once.
 */
package com.selritix.jollychic.ui.pay.onekey.bindcard.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPaymentCards$ViewHolder_ViewBinding implements Unbinder {

  private AdapterPaymentCards.ViewHolder target;

  @UiThread
  public AdapterPaymentCards$ViewHolder_ViewBinding(AdapterPaymentCards.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the layout lacks the id or the view has another
    // type, so layout changes must keep these ids and widget types.
    target.tvPaymentCardNum = Utils.findRequiredViewAsType(source, R.id.tv_payment_card_num, "field 'tvPaymentCardNum'", TextView.class);
    target.tvDeletePaymentCard = Utils.findRequiredViewAsType(source, R.id.tv_delete_payment_card, "field 'tvDeletePaymentCard'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPaymentCards.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymentCardNum = null;
    target.tvDeletePaymentCard = null;
  }
}
