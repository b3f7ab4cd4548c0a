/*
 * Fills the three views of a currency row holder from its item view and clears them again. The
 * constructor looks up each view by id and expected type. unbind drops the holder reference first
 * and then nulls the fields, so each binding can be unbound only once.
 */
package com.selritix.jollychic.ui.other.currency;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCurrency$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCurrency.ViewHolder target;

  @UiThread
  public AdapterCurrency$ViewHolder_ViewBinding(AdapterCurrency.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row layout or the view has another
    // type, the quoted field name is what the error reports.
    target.tvCurrencyCheck = Utils.findRequiredViewAsType(source, R.id.tv_currency_check, "field 'tvCurrencyCheck'", TextView.class);
    target.ivCurrencyIcon = Utils.findRequiredViewAsType(source, R.id.iv_currency_icon, "field 'ivCurrencyIcon'", ImageView.class);
    target.tvCurrency = Utils.findRequiredViewAsType(source, R.id.tv_currency, "field 'tvCurrency'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCurrency.ViewHolder target = this.target;
    // A second unbind call throws here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCurrencyCheck = null;
    target.ivCurrencyIcon = null;
    target.tvCurrency = null;
  }
}
