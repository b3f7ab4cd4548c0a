/*
 * Looks up the five view fields of FragmentNewArrival by id in a given root view and sets them,
 * then clears them again on unbind.
 */
package com.selritix.jollychic.ui.sale.category.newarrival;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentNewArrival_ViewBinding implements Unbinder {

  private FragmentNewArrival target;

  @UiThread
  public FragmentNewArrival_ViewBinding(FragmentNewArrival target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type; the field name is
    // given in the message.
    target.tlNewArrival = Utils.findRequiredViewAsType(source, R.id.tl_new_arrival, "field 'tlNewArrival'", TabLayout.class);
    target.vpNewArrival = Utils.findRequiredViewAsType(source, R.id.vp_new_arrival, "field 'vpNewArrival'", RtlViewPager.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.mAppBarNewIn = Utils.findRequiredViewAsType(source, R.id.appbar_new_in, "field 'mAppBarNewIn'", AppBarLayout.class);
    target.mLayoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.new_arrival_history_and_back_to_top, "field 'mLayoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentNewArrival target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The views are set to null so the fragment keeps no references to them after unbind.
    target.tlNewArrival = null;
    target.vpNewArrival = null;
    target.pbLoading = null;
    target.mAppBarNewIn = null;
    target.mLayoutGo2TopAndHistory = null;
  }
}
