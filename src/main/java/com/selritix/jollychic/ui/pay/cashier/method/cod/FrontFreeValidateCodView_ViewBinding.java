/*
 * Connects three views of a FrontFreeValidateCodView to its onViewClicked handler and removes
 * those connections on unbind. The amount text, the verify control and the help icon all route to
 * the same method, which receives the clicked view and so can tell them apart.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FrontFreeValidateCodView_ViewBinding implements Unbinder {
  private FrontFreeValidateCodView target;

  private View viewAmount;

  private View viewVerify;

  private View viewHelp;

  @UiThread
  public FrontFreeValidateCodView_ViewBinding(final FrontFreeValidateCodView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not found in source; the method description is used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.tv_front_cod_free_validate_amount, "method 'onViewClicked'");
    viewAmount = view;
    // The debouncing listener ignores a repeat click that comes in before the main thread has
    // finished handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_front_cod_free_validate_verify, "method 'onViewClicked'");
    viewVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_cod_confirm_help, "method 'onViewClicked'");
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops the views from keeping the target reachable.
    viewAmount.setOnClickListener(null);
    viewAmount = null;
    viewVerify.setOnClickListener(null);
    viewVerify = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
  }
}
