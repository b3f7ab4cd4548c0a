package com.selritix.jollychic.ui.pay.onekey.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * Connects the three coins-row fields of ProxyChicCoins.ViewHolder to their views and clears them
 * on unbind. The container, the check link and the amount text are all looked up in the same
 * source view.
 */
public class ProxyChicCoins$ViewHolder_ViewBinding implements Unbinder {
  private ProxyChicCoins.ViewHolder target;

  @UiThread
  public ProxyChicCoins$ViewHolder_ViewBinding(ProxyChicCoins.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, so all three views
    // must exist in item_bind_card_result_chic_coins.
    target.rlChicCoins = Utils.findRequiredViewAsType(source, R.id.rl_bind_card_result_chic_coins, "field 'rlChicCoins'", RelativeLayout.class);
    target.tvCheck = Utils.findRequiredViewAsType(source, R.id.tv_bind_card_result_chic_coins_check, "field 'tvCheck'", TextView.class);
    target.tvChicCoins = Utils.findRequiredViewAsType(source, R.id.tv_tv_bind_card_result_chic_coins, "field 'tvChicCoins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyChicCoins.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind() throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlChicCoins = null;
    target.tvCheck = null;
    target.tvChicCoins = null;
  }
}
