/*
 * Binds the fragment's view fields by looking each one up by ID in the given root view and casting
 * it to the field's type, and releases them again in unbind.
 */
package com.selritix.jollychic.ui.sale.edition;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.layout.LayoutGo2TopAndHistory;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class FragmentOriginalAd_ViewBinding implements Unbinder {
  private FragmentOriginalAd target;

  @UiThread
  public FragmentOriginalAd_ViewBinding(FragmentOriginalAd target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the ID is absent from the layout
    // or has another view type.
    target.ivLandingImg = Utils.findRequiredViewAsType(source, R.id.iv_edition_img, "field 'ivLandingImg'", ImageView.class);
    target.tlAdTab = Utils.findRequiredViewAsType(source, R.id.tl_ad_tab, "field 'tlAdTab'", TabLayout.class);
    target.cvAdCardView = Utils.findRequiredViewAsType(source, R.id.cv_ad_card_view, "field 'cvAdCardView'", CardView.class);
    target.vpGoodsGallery = Utils.findRequiredViewAsType(source, R.id.vpGoodsGallery, "field 'vpGoodsGallery'", RtlViewPager.class);
    target.pbFirstLoading = Utils.findRequiredViewAsType(source, R.id.pbFirstLoading, "field 'pbFirstLoading'", ProgressBar.class);
    target.ablTitleContainer = Utils.findRequiredViewAsType(source, R.id.abl_title_container, "field 'ablTitleContainer'", AppBarLayout.class);
    target.mLayoutGo2TopAndHistory = Utils.findRequiredViewAsType(source, R.id.original_ad_arrival_history_and_back_to_top, "field 'mLayoutGo2TopAndHistory'", LayoutGo2TopAndHistory.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentOriginalAd target = this.target;
    // unbind may run only once: the target is cleared first, so a second call throws instead of
    // touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field lets the fragment drop its view references once its view is gone.
    target.ivLandingImg = null;
    target.tlAdTab = null;
    target.cvAdCardView = null;
    target.vpGoodsGallery = null;
    target.pbFirstLoading = null;
    target.ablTitleContainer = null;
    target.mLayoutGo2TopAndHistory = null;
  }
}
