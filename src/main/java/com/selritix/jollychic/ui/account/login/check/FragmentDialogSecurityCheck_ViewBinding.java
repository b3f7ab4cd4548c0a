/*
 * Finds each view the dialog declares with @BindView by its id in the inflated layout and assigns
 * it to the matching field. unbind clears those fields again, and it may run only once per
 * binding. Field names in the messages are used in the exceptions raised for missing views.
 */
package com.selritix.jollychic.ui.account.login.check;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentDialogSecurityCheck_ViewBinding implements Unbinder {
  private FragmentDialogSecurityCheck target;

  @UiThread
  public FragmentDialogSecurityCheck_ViewBinding(FragmentDialogSecurityCheck target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent from the
    // layout or the view has the wrong type.
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh_security, "field 'ivRefresh'", ImageView.class);
    target.etSecurity = Utils.findRequiredViewAsType(source, R.id.eib_security, "field 'etSecurity'", CustomEditInputBox.class);
    target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvSecurityCode = Utils.findRequiredViewAsType(source, R.id.tv_security_code, "field 'tvSecurityCode'", TextView.class);
    // pbLoading is a plain View, so no type check is needed.
    target.pbLoading = Utils.findRequiredView(source, R.id.progress_bar, "field 'pbLoading'");
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogSecurityCheck target = this.target;
    // target is nulled by the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding holds no link to the
    // dialog afterwards.
    this.target = null;

    target.ivRefresh = null;
    target.etSecurity = null;
    target.tvConfirm = null;
    target.tvCancel = null;
    target.tvSecurityCode = null;
    target.pbLoading = null;
  }
}
