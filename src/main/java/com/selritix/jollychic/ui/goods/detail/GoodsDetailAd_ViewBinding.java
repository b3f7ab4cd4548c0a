/*
 * Butter Knife binding that finds the ad block's container, its AutoScrollViewPager and its
 * indicator LinearLayout by id, assigns them to GoodsDetailAd and nulls them on unbind. A second
 * unbind throws IllegalStateException because target has already been cleared. The view at vp_ad
 * must be an AutoScrollViewPager, or the type check fails when the binding is created.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;

public class GoodsDetailAd_ViewBinding implements Unbinder {

    private GoodsDetailAd target;

    @UiThread
    public GoodsDetailAd_ViewBinding(GoodsDetailAd target, View source) {
        this.target = target;

        target.llGoodsAd = Utils.findRequiredViewAsType(source, R.id.ll_goods_ad, "field 'llGoodsAd'", LinearLayout.class);
        target.vpAd = Utils.findRequiredViewAsType(source, R.id.vp_ad, "field 'vpAd'", AutoScrollViewPager.class);
        target.llAdNum = Utils.findRequiredViewAsType(source, R.id.ll_ad_num, "field 'llAdNum'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodsDetailAd target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.llGoodsAd = null;
        target.vpAd = null;
        target.llAdNum = null;

        this.target = null;
    }
}
