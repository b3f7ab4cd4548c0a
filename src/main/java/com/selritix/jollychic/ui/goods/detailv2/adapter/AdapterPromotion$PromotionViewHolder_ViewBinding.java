/*
 * Attaches the promotion row's title bar, promotion tag list, divider line and extra tag list to
 * the holder by id. The divider is taken as a plain View with no type check, while the other three
 * are checked against their declared types. unbind clears all four and nulls the target, so
 * calling it twice throws IllegalStateException.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterPromotion$PromotionViewHolder_ViewBinding implements Unbinder {
  private AdapterPromotion.PromotionViewHolder target;

  @UiThread
  public AdapterPromotion$PromotionViewHolder_ViewBinding(
      AdapterPromotion.PromotionViewHolder target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_gd_promote_title, "field 'rlTitle'", RelativeLayout.class);
    target.llPromote = Utils.findRequiredViewAsType(source, R.id.ll_gd_promote_tag_list, "field 'llPromote'", LinearLayout.class);
    target.line = Utils.findRequiredView(source, R.id.view_promote_line, "field 'line'");
    target.llOtherExt = Utils.findRequiredViewAsType(source, R.id.ll_gd_promote_tag_ext_list, "field 'llOtherExt'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterPromotion.PromotionViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.llPromote = null;
    target.line = null;
    target.llOtherExt = null;
  }
}
