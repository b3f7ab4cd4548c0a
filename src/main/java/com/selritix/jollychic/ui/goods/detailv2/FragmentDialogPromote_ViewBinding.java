/*
 * Binds the promote dialog's close icon and RecyclerView from the inflated layout into the
 * fragment's fields, and clears them again. The constructor looks each view up by id with a
 * checked type. unbind nulls both fields and drops the target.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogPromote_ViewBinding implements Unbinder {
  private FragmentDialogPromote target;

  @UiThread
  public FragmentDialogPromote_ViewBinding(FragmentDialogPromote target, View source) {
    this.target = target;

    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.rlvPromote = Utils.findRequiredViewAsType(source, R.id.rl_dialog_promote, "field 'rlvPromote'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogPromote target = this.target;
    // The target is cleared after the first unbind, so a second unbind throws
    // IllegalStateException instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.rlvPromote = null;
  }
}
