/*
 * Connects FragmentStoreFront's header, tab, pager, title bar and placeholder views to its layout.
 * The constructor looks up fourteen views by id and expected type and writes each into the
 * matching fragment field. unbind nulls the same fourteen fields and drops the target, so any
 * binding added above needs its matching null assignment below.
 */
package com.selritix.jollychic.ui.sale.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentStoreFront_ViewBinding implements Unbinder {
  private FragmentStoreFront target;

  @UiThread
  public FragmentStoreFront_ViewBinding(FragmentStoreFront target, View source) {
    this.target = target;

    // A missing id or wrong view type makes the lookup fail here, while the layout is bound,
    // rather than later when the field is used. The quoted name identifies the field in that
    // error.
    target.ctlHeader = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.ctl_store, "field 'ctlHeader'", CollapsingToolbarLayout.class);
    // Expects the RtlViewPager widget class, not a plain ViewPager, so the layout must declare
    // that class or a subclass of it.
    target.vpContent = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.vp_store, "field 'vpContent'", RtlViewPager.class);
    target.tlLabel = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.tl_store, "field 'tlLabel'", TabLayout.class);
    target.ablHeader = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.abl_store_container, "field 'ablHeader'", AppBarLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.ivHeaderBg = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.iv_store_head_img, "field 'ivHeaderBg'", ImageView.class);
    target.ivHeaderLogo = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.iv_store_icon_img, "field 'ivHeaderLogo'", ImageView.class);
    target.tvFollow = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.tv_store_follow, "field 'tvFollow'", TextView.class);
    target.tbTitle = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.tb_title_container, "field 'tbTitle'", Toolbar.class);
    target.rlTitleLeft = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.rlTitleLeft, "field 'rlTitleLeft'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitleCenter, "field 'tvTitle'", TextView.class);
    // The ViewStub itself is bound, not what it inflates. Once inflated, the stub leaves the
    // layout, so this field does not lead to the inflated content.
    target.vsStoreClosed = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.vs_store_closed, "field 'vsStoreClosed'", ViewStub.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, com.selritix.jollychic.R.id.frame_head, "field 'frameLayout'", FrameLayout.class);
    target.tvTitleLeft = Utils.findRequiredViewAsType(source, R.id.tvTitleLeft, "field 'tvTitleLeft'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentStoreFront target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlHeader = null;
    target.vpContent = null;
    target.tlLabel = null;
    target.ablHeader = null;
    target.pbLoading = null;
    target.ivHeaderBg = null;
    target.ivHeaderLogo = null;
    target.tvFollow = null;
    target.tbTitle = null;
    target.rlTitleLeft = null;
    target.tvTitle = null;
    target.vsStoreClosed = null;
    target.frameLayout = null;
    target.tvTitleLeft = null;
  }
}
