/*
 * Looks up each view that GoodsDetailFlashSale binds, by id in the source view, and stores it in
 * the matching field; unbind nulls those fields again.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class GoodsDetailFlashSale_ViewBinding implements Unbinder {
  private GoodsDetailFlashSale target;

  @UiThread
  public GoodsDetailFlashSale_ViewBinding(GoodsDetailFlashSale target, View source) {
    this.target = target;

    // Each lookup is required and typed: a missing id or a view of another class throws during
    // construction, so the layout must hold all ten views with these classes.
    target.llDetailTop = Utils.findRequiredViewAsType(source, R.id.llDetailTop, "field 'llDetailTop'", CardView.class);
    target.rlTitleBefore = Utils.findRequiredViewAsType(source, R.id.rlTitleBefore, "field 'rlTitleBefore'", RelativeLayout.class);
    // The field tvFlashDetail is filled from the id tvDetailFlash, matching its @BindView rather
    // than its own name.
    target.tvFlashDetail = Utils.findRequiredViewAsType(source, R.id.tvDetailFlash, "field 'tvFlashDetail'", TextView.class);
    target.tvFlashRemind = Utils.findRequiredViewAsType(source, R.id.tvFlashRemind, "field 'tvFlashRemind'", TextView.class);
    target.rlTitleStartOrEnd = Utils.findRequiredViewAsType(source, R.id.rlTitleStartOrEnd, "field 'rlTitleStartOrEnd'", RelativeLayout.class);
    target.ivMark = Utils.findRequiredViewAsType(source, R.id.ivMark, "field 'ivMark'", ImageView.class);
    target.tvFlashDes = Utils.findRequiredViewAsType(source, R.id.tvFlashDes, "field 'tvFlashDes'", TextView.class);
    // tvFlashTime must be the custom TextViewTime, because the countdown and refreshTime work on
    // that type.
    target.tvFlashTime = Utils.findRequiredViewAsType(source, R.id.tvFlashTime, "field 'tvFlashTime'", TextViewTime.class);
    target.tvEndIn = Utils.findRequiredViewAsType(source, R.id.tvEndIn, "field 'tvEndIn'", TextView.class);
    target.ivFestivalTag = Utils.findRequiredViewAsType(source, R.id.iv_festival_tag, "field 'ivFestivalTag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsDetailFlashSale target = this.target;
    // Calling unbind twice throws, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llDetailTop = null;
    target.rlTitleBefore = null;
    target.tvFlashDetail = null;
    target.tvFlashRemind = null;
    target.rlTitleStartOrEnd = null;
    target.ivMark = null;
    target.tvFlashDes = null;
    target.tvFlashTime = null;
    target.tvEndIn = null;
    target.ivFestivalTag = null;
  }
}
