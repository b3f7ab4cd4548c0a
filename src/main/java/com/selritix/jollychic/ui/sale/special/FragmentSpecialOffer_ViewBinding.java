/*
 * Assigns the fragment's tab layout and view pager from the inflated view by id, and sets both
 * fields back to null on unbind.
 */
package com.selritix.jollychic.ui.sale.special;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentSpecialOffer_ViewBinding implements Unbinder {
  private FragmentSpecialOffer target;

  @UiThread
  public FragmentSpecialOffer_ViewBinding(FragmentSpecialOffer target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view with this id is missing from source.
    target.tlSpecialOffer = Utils.findRequiredViewAsType(source, R.id.tl_special_offer, "field 'tlSpecialOffer'", TabLayout.class);
    target.vpSpecialOffer = Utils.findRequiredViewAsType(source, R.id.vp_special_offer, "field 'vpSpecialOffer'", RtlViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentSpecialOffer target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlSpecialOffer = null;
    target.vpSpecialOffer = null;
  }
}
