/*
 * Wires the image holder to its layout by finding the image view by id and checking its type, and
 * unbind clears that field once.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterImgDivEdtion$ImgDivViewHolder_ViewBinding implements Unbinder {
  private AdapterImgDivEdtion.ImgDivViewHolder target;

  @UiThread
  public AdapterImgDivEdtion$ImgDivViewHolder_ViewBinding(AdapterImgDivEdtion.ImgDivViewHolder target,
      View source) {
    this.target = target;

    target.ivContent = Utils.findRequiredViewAsType(source, R.id.iv_edtion_img_div, "field 'ivContent'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterImgDivEdtion.ImgDivViewHolder target = this.target;
    // Calling unbind twice fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContent = null;
  }
}
