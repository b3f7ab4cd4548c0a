/*
 * Looks up the notice dialog's content text and close icon in its root view and assigns them to
 * the fragment, then nulls them on unbind.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogNotice_ViewBinding implements Unbinder {
  private FragmentDialogNotice target;

  @UiThread
  public FragmentDialogNotice_ViewBinding(FragmentDialogNotice target, View source) {
    this.target = target;

    target.tvNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_notice_content, "field 'tvNoticeContent'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogNotice target = this.target;
    // Because the target is cleared before the fields, calling unbind twice throws here instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoticeContent = null;
    target.ivClose = null;
  }
}
