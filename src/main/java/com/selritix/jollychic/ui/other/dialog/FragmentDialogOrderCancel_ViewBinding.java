/*
 * Binds the cancel-order dialog's nine views by id into the fragment and clears them on unbind.
 * Each view is required: any missing id, or a view that fails the cast to its field's type, stops
 * binding with the field named in the message.
 */
package com.selritix.jollychic.ui.other.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

public class FragmentDialogOrderCancel_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, so a second unbind throws IllegalStateException.
   */
  private FragmentDialogOrderCancel target;

  @UiThread
  public FragmentDialogOrderCancel_ViewBinding(FragmentDialogOrderCancel target, View source) {
    this.target = target;

    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_content_title, "field 'tvContentTitle'", TextView.class);
    // The two divider lines use findRequiredView without a cast because their fields are declared
    // as plain View.
    target.vTitleLine = Utils.findRequiredView(source, R.id.v_dialog_scroll_title_line, "field 'vTitleLine'");
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes, "field 'tvNotes'", TextView.class);
    target.tvPositiveBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_positive, "field 'tvPositiveBtn'", TextView.class);
    target.tvNegativeBtn = Utils.findRequiredViewAsType(source, R.id.tv_dialog_scroll_negative, "field 'tvNegativeBtn'", TextView.class);
    target.vBottomLine = Utils.findRequiredView(source, R.id.v_dialog_scroll_bottom_line, "field 'vBottomLine'");
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_dialog_scroll_content, "field 'llContent'", LinearLayout.class);
    target.etOrderCancel = Utils.findRequiredViewAsType(source, R.id.cet_order_cancel, "field 'etOrderCancel'", CustomEditInputBox.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sv_dialog_scroll_content, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogOrderCancel target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContentTitle = null;
    target.vTitleLine = null;
    target.tvNotes = null;
    target.tvPositiveBtn = null;
    target.tvNegativeBtn = null;
    target.vBottomLine = null;
    target.llContent = null;
    target.etOrderCancel = null;
    // scrollView becomes null here, which the delayed scroll in the fragment's text watcher guards
    // against.
    target.scrollView = null;
  }
}
