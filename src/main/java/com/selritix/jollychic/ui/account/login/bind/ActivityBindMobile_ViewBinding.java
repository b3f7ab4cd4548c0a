/*
 * Binds ActivityBindMobile's inputMobileView from the layout on construction and clears it on
 * unbind. ButterKnife's findRequiredViewAsType fails if that view is missing.
 */
package com.selritix.jollychic.ui.account.login.bind;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.login.LayoutInputMobile;

public class ActivityBindMobile_ViewBinding implements Unbinder {
  private ActivityBindMobile target;

  @UiThread
  public ActivityBindMobile_ViewBinding(ActivityBindMobile target, View source) {
    this.target = target;

    target.inputMobileView = Utils.findRequiredViewAsType(source, R.id.view_input_mobile, "field 'inputMobileView'", LayoutInputMobile.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBindMobile target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputMobileView = null;
  }
}
