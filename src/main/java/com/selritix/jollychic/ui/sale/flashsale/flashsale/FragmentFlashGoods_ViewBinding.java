/*
 * Binds FragmentFlashGoods' five view fields by id from the inflated root and checks each view's
 * type. unbind later clears them. ButterKnife's findRequiredViewAsType throws if a view is missing
 * from the layout or has a different type, so the layout must contain all five ids.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentFlashGoods_ViewBinding implements Unbinder {
  private FragmentFlashGoods fragment;

  @UiThread
  public FragmentFlashGoods_ViewBinding(FragmentFlashGoods fragment, View source) {
    this.fragment = fragment;
    fragment.rvFlashSaleGoodsList = Utils.findRequiredViewAsType(source, R.id.rvFlashSaleGoodsList, "field 'rvFlashSaleGoodsList'", RecyclerViewLoadMore.class);
    fragment.srlFlashGoods = Utils.findRequiredViewAsType(source, R.id.srlFlashGoods, "field 'srlFlashGoods'", SwipeRefreshLayoutForJollyChic.class);
    fragment.pbFlashGoods = Utils.findRequiredViewAsType(source, R.id.pbFlashSaleGoods, "field 'pbFlashGoods'", ProgressBar.class);
    fragment.vEmptyFlash = Utils.findRequiredViewAsType(source, R.id.v_empty_flash, "field 'vEmptyFlash'", RelativeLayout.class);
    fragment.ivEmptyBanner = Utils.findRequiredViewAsType(source, R.id.iv_empty_banner, "field 'ivEmptyBanner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFlashGoods fragment = this.fragment;
    // A second unbind fails fast, because the fragment reference is cleared on the first one.
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Clearing the fields stops the fragment from keeping the views after they are gone.
    fragment.rvFlashSaleGoodsList = null;
    fragment.srlFlashGoods = null;
    fragment.pbFlashGoods = null;
    fragment.vEmptyFlash = null;
    fragment.ivEmptyBanner = null;
  }
}
