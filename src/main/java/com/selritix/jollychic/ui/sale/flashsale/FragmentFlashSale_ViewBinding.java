/*
 * Links each bound view field of FragmentFlashSale to the view with the matching id in the
 * fragment's layout, and clears those fields again on unbind. The constructor must run on the UI
 * thread with the inflated root view as source. Each lookup names its field so that a missing
 * view, or one of the wrong type, fails with a clear message.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentFlashSale_ViewBinding implements Unbinder {
  private FragmentFlashSale target;

  @UiThread
  public FragmentFlashSale_ViewBinding(FragmentFlashSale target, View source) {
    this.target = target;

    target.rgTabItem = Utils.findRequiredViewAsType(source, R.id.rgTabLabel, "field 'rgTabItem'", RadioGroup.class);
    target.hlTimeZone = Utils.findRequiredViewAsType(source, R.id.hlFlashTab, "field 'hlTimeZone'", HorizontalScrollView.class);
    target.rlTopContent = Utils.findRequiredViewAsType(source, R.id.layoutTopContent, "field 'rlTopContent'", RelativeLayout.class);
    target.vpFlashGoods = Utils.findRequiredViewAsType(source, R.id.vpFlashSale, "field 'vpFlashGoods'", RtlViewPager.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.rlEmptyView = Utils.findRequiredViewAsType(source, R.id.rl_flash_sale_empty_view, "field 'rlEmptyView'", RelativeLayout.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_banner, "field 'ivBanner'", ImageView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_flash_sale_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFlashSale target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so any later unbind call fails at the
    // check above.
    this.target = null;

    // Nulling every field stops the fragment from holding on to views after its layout is gone.
    target.rgTabItem = null;
    target.hlTimeZone = null;
    target.rlTopContent = null;
    target.vpFlashGoods = null;
    target.pbLoading = null;
    target.rlEmptyView = null;
    target.ivBanner = null;
    target.tvEmpty = null;
  }
}
