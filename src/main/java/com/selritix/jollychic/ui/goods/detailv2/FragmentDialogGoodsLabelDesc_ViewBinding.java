/*
 * Wires FragmentDialogGoodsLabelDesc's label list and close icon fields to views in the inflated
 * layout, and clears them in unbind. A lookup fails at once, naming the field, when an id is
 * missing or has another view type.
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

public class FragmentDialogGoodsLabelDesc_ViewBinding implements Unbinder {
  private FragmentDialogGoodsLabelDesc target;

  @UiThread
  public FragmentDialogGoodsLabelDesc_ViewBinding(FragmentDialogGoodsLabelDesc target, View source) {
    this.target = target;

    target.rlLabels = Utils.findRequiredViewAsType(source, R.id.rl_labels, "field 'rlLabels'", RecyclerView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogGoodsLabelDesc target = this.target;
    // unbind works only once: target is nulled on the first call, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlLabels = null;
    target.ivClose = null;
  }
}
