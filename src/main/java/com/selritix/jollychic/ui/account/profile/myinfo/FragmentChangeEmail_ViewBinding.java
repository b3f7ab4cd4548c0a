/*
 * Looks up the four view fields of FragmentChangeEmail by id in an inflated layout and casts each
 * to its declared type. unbind then clears them all.
 */
package com.selritix.jollychic.ui.account.profile.myinfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentChangeEmail_ViewBinding implements Unbinder {
  private FragmentChangeEmail target;

  @UiThread
  public FragmentChangeEmail_ViewBinding(FragmentChangeEmail target, View source) {
    this.target = target;

    // The quoted field name is used only in the error thrown when the id is absent or the view has
    // a different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_login_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_login_title_tip, "", TextView.class);
    target.cibEmailEdit = Utils.findRequiredViewAsType(source, R.id.cib_change_email, "field 'cibEmailEdit'", CustomEditInputBox.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_change_email_confirm, "field 'btnConfirm'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChangeEmail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind call fails the null check above and throws.
    this.target = null;

    target.tvTitle = null;
    target.tvTip = null;
    target.cibEmailEdit = null;
    target.btnConfirm = null;
  }
}
