/*
 * Binds the wish-list container's tab strip and non-scrolling pager from an inflated view into the
 * fragment's fields, and clears them again on unbind. The constructor runs on the UI thread before
 * those fields are read. Unbind works once: a second call throws, because the stored target is
 * already null.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ViewpagerNotScroll;

public class FragmentWishContainer_ViewBinding implements Unbinder {
  private FragmentWishContainer target;

  @UiThread
  public FragmentWishContainer_ViewBinding(FragmentWishContainer target, View source) {
    this.target = target;

    target.tlWishList = Utils.findRequiredViewAsType(source, R.id.tl_wish_list, "field 'tlWishList'", TabLayout.class);
    target.vpWishList = Utils.findRequiredViewAsType(source, R.id.vp_wish_list, "field 'vpWishList'", ViewpagerNotScroll.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWishContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlWishList = null;
    target.vpWishList = null;
  }
}
