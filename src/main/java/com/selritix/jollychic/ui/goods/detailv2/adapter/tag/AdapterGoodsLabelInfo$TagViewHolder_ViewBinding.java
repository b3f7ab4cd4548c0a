/*
 * Fills a TagViewHolder's two text views from its inflated row and clears them again on unbind.
 * The constructor looks up each view by id and type, and fails at once if one is missing from the
 * layout.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter.tag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsLabelInfo$TagViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsLabelInfo.TagViewHolder target;

  @UiThread
  public AdapterGoodsLabelInfo$TagViewHolder_ViewBinding(AdapterGoodsLabelInfo.TagViewHolder target,
      View source) {
    this.target = target;

    target.tvTextLabel = Utils.findRequiredViewAsType(source, R.id.tv_text_label, "field 'tvTextLabel'", TextView.class);
    target.tvLabelDesc = Utils.findRequiredViewAsType(source, R.id.tv_label_desc, "field 'tvLabelDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsLabelInfo.TagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes a second unbind hit the check above instead of
    // clearing twice.
    this.target = null;

    target.tvTextLabel = null;
    target.tvLabelDesc = null;
  }
}
