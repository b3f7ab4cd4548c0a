/*
 * Connects FragmentPicGallery's three view fields to views found by ID in the inflated layout, and
 * clears them on unbind.
 */
package com.selritix.jollychic.ui.goods.bigimage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentPicGallery_ViewBinding implements Unbinder {
  private FragmentPicGallery target;

  @UiThread
  public FragmentPicGallery_ViewBinding(FragmentPicGallery target, View source) {
    this.target = target;

    // Each lookup throws if the ID is absent or the view is not of the expected type, so the
    // layout must contain all three views.
    target.llGallery = Utils.findRequiredViewAsType(source, R.id.ll_gallery, "field 'llGallery'", LinearLayout.class);
    target.vpGoodsGallery = Utils.findRequiredViewAsType(source, R.id.vpGoodsGallery, "field 'vpGoodsGallery'", RtlViewPager.class);
    target.llGalleryNum = Utils.findRequiredViewAsType(source, R.id.llGalleryNum, "field 'llGalleryNum'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentPicGallery target = this.target;
    // A second unbind call is rejected because the first one already cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llGallery = null;
    target.vpGoodsGallery = null;
    target.llGalleryNum = null;
  }
}
