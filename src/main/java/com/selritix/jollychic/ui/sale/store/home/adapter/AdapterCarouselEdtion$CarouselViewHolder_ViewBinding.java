/*
 * Wires a carousel view holder to its layout. The constructor finds the pager and the indicator
 * container by id, checks their types and stores them in the holder's fields, and unbind clears
 * them again; the stored target also records whether the binding is still live.
 */
package com.selritix.jollychic.ui.sale.store.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

public class AdapterCarouselEdtion$CarouselViewHolder_ViewBinding implements Unbinder {
  private AdapterCarouselEdtion.CarouselViewHolder target;

  @UiThread
  public AdapterCarouselEdtion$CarouselViewHolder_ViewBinding(
      AdapterCarouselEdtion.CarouselViewHolder target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_edtion_carousel, "field 'vpContent'", AutoScrollViewPager.class);
    target.llCircleContainer = Utils.findRequiredViewAsType(source, R.id.ll_edtion_carousel_hint, "field 'llCircleContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCarouselEdtion.CarouselViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of quietly clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.llCircleContainer = null;
  }
}
