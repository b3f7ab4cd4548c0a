/*
 * Connects the fragment's four view fields to views found by id in the given root view, and clears
 * them again in unbind. The constructor runs on the UI thread. unbind works once: a second call
 * throws because target is already null.
 */
package com.selritix.jollychic.ui.account.profile.displayname;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentChangeDisplayName_ViewBinding implements Unbinder {
  private FragmentChangeDisplayName target;

  @UiThread
  public FragmentChangeDisplayName_ViewBinding(FragmentChangeDisplayName target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that message.
    target.etDisplayName = Utils.findRequiredViewAsType(source, R.id.et_display_name, "field 'etDisplayName'", EditText.class);
    target.tilDisplayName = Utils.findRequiredViewAsType(source, R.id.til_change_display_name, "field 'tilDisplayName'", TextInputLayout.class);
    target.ivClear = Utils.findRequiredViewAsType(source, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentChangeDisplayName target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind hit the check above.
    this.target = null;

    // Nulling the fields releases the views while the fragment object lives on.
    target.etDisplayName = null;
    target.tilDisplayName = null;
    target.ivClear = null;
    target.tvSave = null;
  }
}
