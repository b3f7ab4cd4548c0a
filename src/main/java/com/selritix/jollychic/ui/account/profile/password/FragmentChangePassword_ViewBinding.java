/*
 * ButterKnife binding for FragmentChangePassword. The constructor finds the four required views in
 * the inflated source by id and type and assigns them to the fragment's package-private fields,
 * and unbind sets those fields to null. The first unbind also clears target, so a second call
 * throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.profile.password;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentChangePassword_ViewBinding implements Unbinder {
  private FragmentChangePassword target;

  @UiThread
  public FragmentChangePassword_ViewBinding(FragmentChangePassword target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // error message names the field given here.
    target.etOriginalPass = Utils.findRequiredViewAsType(source, R.id.eib_change_psw_original, "field 'etOriginalPass'", CustomEditInputBox.class);
    target.etNewPass = Utils.findRequiredViewAsType(source, R.id.eib_change_psw_new, "field 'etNewPass'", CustomEditInputBox.class);
    target.etConfirmPass = Utils.findRequiredViewAsType(source, R.id.eib_change_psw_confirm, "field 'etConfirmPass'", CustomEditInputBox.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChangePassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOriginalPass = null;
    target.etNewPass = null;
    target.etConfirmPass = null;
    target.btnSubmit = null;
  }
}
