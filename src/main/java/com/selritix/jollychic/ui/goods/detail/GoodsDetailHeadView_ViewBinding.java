/*
 * Fills the six @BindView fields of GoodsDetailHeadView from a root view and clears them again in
 * unbind. Each lookup uses findRequiredViewAsType, which throws when the id is missing or the view
 * has another type, and the error message names the field.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewForLabel;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class GoodsDetailHeadView_ViewBinding implements Unbinder {
    private GoodsDetailHeadView target;

    /**
     * Runs on the UI thread; source is the view searched for every id, which for the head view is
     * the head view itself, holding the inflated layout.
     */
    @UiThread
    public GoodsDetailHeadView_ViewBinding(GoodsDetailHeadView target, View source) {
        this.target = target;

        target.vpGoodsGallery = Utils.findRequiredViewAsType(source, R.id.vpGoodsGallery, "field 'vpGoodsGallery'", RtlViewPager.class);
        target.llGalleryNum = Utils.findRequiredViewAsType(source, R.id.llGalleryNum, "field 'llGalleryNum'", LinearLayout.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextViewForLabel.class);
        target.ivWish = Utils.findRequiredViewAsType(source, R.id.ivWish, "field 'ivWish'", ImageView.class);
        target.tvWishNum = Utils.findRequiredViewAsType(source, R.id.tvWishNum, "field 'tvWishNum'", TextView.class);
        target.tvGoodsBrand = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvGoodsBrand'", TextView.class);
    }


    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailHeadView target = this.target;
        // A second unbind call throws, since target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the view references; any later use of them in
        // GoodsDetailHeadView would throw NullPointerException.
        target.vpGoodsGallery = null;
        target.llGalleryNum = null;
        target.tvGoodsName = null;
        target.ivWish = null;
        target.tvWishNum = null;
        target.tvGoodsBrand = null;
    }
}
