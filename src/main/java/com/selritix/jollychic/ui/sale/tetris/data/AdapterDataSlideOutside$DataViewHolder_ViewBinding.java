/*
 * Looks up the single image view of a slide-outside row by id, stores it on the holder, and clears
 * that field again on unbind; findRequiredViewAsType throws if the id is absent or the view has
 * another type.
 */
package com.selritix.jollychic.ui.sale.tetris.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterDataSlideOutside$DataViewHolder_ViewBinding implements Unbinder {
  private AdapterDataSlideOutside.DataViewHolder target;

  @UiThread
  public AdapterDataSlideOutside$DataViewHolder_ViewBinding(
      AdapterDataSlideOutside.DataViewHolder target, View source) {
    this.target = target;

    target.ivData = Utils.findRequiredViewAsType(source, R.id.iv_outside_data_Img, "field 'ivData'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDataSlideOutside.DataViewHolder target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivData = null;
  }
}
