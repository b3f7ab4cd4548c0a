/*
 * Binds the big-image holder's container, pager and position label to the views with matching ids
 * under the given root, and clears those fields again in unbind. ButterKnife's
 * findRequiredViewAsType throws if a view with that id is missing or has another type.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class AdapterGoodsBigImg$ViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsBigImg.ViewHolder target;

  @UiThread
  public AdapterGoodsBigImg$ViewHolder_ViewBinding(AdapterGoodsBigImg.ViewHolder target,
      View source) {
    this.target = target;

    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.vpGoods = Utils.findRequiredViewAsType(source, R.id.vp_goods_gallery, "field 'vpGoods'", RtlViewPager.class);
    target.tvGoodsPosition = Utils.findRequiredViewAsType(source, R.id.tv_goods_position, "field 'tvGoodsPosition'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsBigImg.ViewHolder target = this.target;
    // Because unbind sets target to null, a second call finds nothing to clear and throws, so each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlContainer = null;
    target.vpGoods = null;
    target.tvGoodsPosition = null;
  }
}
