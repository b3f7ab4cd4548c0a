/*
 * Butter Knife binding that finds the pager view by its id and assigns it to the fragment's vpImg
 * field. unbind clears the field and drops the fragment reference.
 */
package com.selritix.jollychic.ui.account.order.refund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentRefundExampleImg_ViewBinding implements Unbinder {
  private FragmentRefundExampleImg target;

  @UiThread
  public FragmentRefundExampleImg_ViewBinding(FragmentRefundExampleImg target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // ViewPager.
    target.vpImg = Utils.findRequiredViewAsType(source, R.id.vp_refund_example_img, "field 'vpImg'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentRefundExampleImg target = this.target;
    // Bindings can be cleared only once; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImg = null;
  }
}
