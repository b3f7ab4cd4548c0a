/*
 * Connects the container's seven view fields to their views in the inflated layout and clears them
 * again. The constructor looks up each id in source with findRequiredViewAsType, which fails when
 * the view is absent or of another type. Call unbind at most once: it clears the stored target
 * first and throws on any later call.
 */
package com.selritix.jollychic.ui.sale.group;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentGroupListContainer_ViewBinding implements Unbinder {
  private FragmentGroupListContainer target;

  @UiThread
  public FragmentGroupListContainer_ViewBinding(FragmentGroupListContainer target, View source) {
    this.target = target;

    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_group_list, "field 'vpContent'", RtlViewPager.class);
    target.flNewGroup = Utils.findRequiredViewAsType(source, R.id.fl_group_list_new_group, "field 'flNewGroup'", FrameLayout.class);
    target.tvNewGroup = Utils.findRequiredViewAsType(source, R.id.tv_group_list_new_group, "field 'tvNewGroup'", TextView.class);
    target.flNormalGroup = Utils.findRequiredViewAsType(source, R.id.fl_group_list_normal_group, "field 'flNormalGroup'", FrameLayout.class);
    target.tvNormalGroup = Utils.findRequiredViewAsType(source, R.id.tv_group_list_normal_group, "field 'tvNormalGroup'", TextView.class);
    target.flMyGroups = Utils.findRequiredViewAsType(source, R.id.fl_group_list_my_groups, "field 'flMyGroups'", FrameLayout.class);
    target.tvMyGroups = Utils.findRequiredViewAsType(source, R.id.tv_group_list_my_groups, "field 'tvMyGroups'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy lets the stored reference be cleared before the fields, so a repeated call
    // fails at the null check without touching the fragment.
    FragmentGroupListContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, so code using them must run only between
    // binding and unbind.
    target.vpContent = null;
    target.flNewGroup = null;
    target.tvNewGroup = null;
    target.flNormalGroup = null;
    target.tvNormalGroup = null;
    target.flMyGroups = null;
    target.tvMyGroups = null;
  }
}
