/*
 * Connects FragmentDialogStoreScore's three view fields to its layout. The constructor looks each
 * view up by id and type, and unbind sets the fields back to null and drops the target.
 */
package com.selritix.jollychic.ui.sale.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogStoreScore_ViewBinding implements Unbinder {
  private FragmentDialogStoreScore target;

  @UiThread
  public FragmentDialogStoreScore_ViewBinding(FragmentDialogStoreScore target, View source) {
    this.target = target;

    // A lookup fails at bind time if the id is missing or the view has another type; the quoted
    // field name identifies the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_close, "field 'ivClose'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogStoreScore target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.tvContent = null;
  }
}
