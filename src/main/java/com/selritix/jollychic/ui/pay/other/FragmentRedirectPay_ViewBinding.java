/*
 * Binds the five views of FragmentRedirectPay. The constructor looks each one up by id in the
 * source view and assigns it to the matching field, failing if a view is missing or of the wrong
 * type. unbind clears those fields and can succeed only once.
 */
package com.selritix.jollychic.ui.pay.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.webview.WebViewWithProgressBar;

public class FragmentRedirectPay_ViewBinding implements Unbinder {
  private FragmentRedirectPay target;

  @UiThread
  public FragmentRedirectPay_ViewBinding(FragmentRedirectPay target, View source) {
    this.target = target;

    target.rlAmountInfo = Utils.findRequiredViewAsType(source, R.id.rl_redirect_pay_amount_info, "field 'rlAmountInfo'", RelativeLayout.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_redirect_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvAmountTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_pal_pay_amount_tip, "field 'tvAmountTip'", TextView.class);
    target.wvRedirectPay = Utils.findRequiredViewAsType(source, R.id.wb_poland, "field 'wvRedirectPay'", WebViewWithProgressBar.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, R.id.tv_redirect_pay_loading, "field 'tvLoading'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRedirectPay target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlAmountInfo = null;
    target.tvPayAmount = null;
    target.tvAmountTip = null;
    target.wvRedirectPay = null;
    target.tvLoading = null;
  }
}
