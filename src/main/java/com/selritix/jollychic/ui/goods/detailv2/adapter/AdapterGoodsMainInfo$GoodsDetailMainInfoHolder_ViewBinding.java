/*
 * Binds the views of the goods main-info row layout into the fields of the holder, and clears them
 * again. The constructor looks up each view in source by its resource id and stores it in the
 * matching holder field, and unbind nulls those same fields. The target field acts as a one-shot
 * flag: once unbind has cleared it, a second unbind throws.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.flexbox.FlexboxLayout;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewForLabel;
import com.selritix.jollychic.ui.widget.TextViewTime;

/**
 * Implements Unbinder so the holder's view fields can be released; the holder's constructor
 * triggers this binding through ButterKnife.bind.
 */
public class AdapterGoodsMainInfo$GoodsDetailMainInfoHolder_ViewBinding implements Unbinder {
    /**
     * Holder being bound; it is non-null from construction until unbind, and unbind checks this to
     * reject repeat calls.
     */
    private AdapterGoodsMainInfo.GoodsDetailMainInfoHolder target;

    /**
     * Must run on the UI thread. Each findRequiredViewAsType looks the id up under source and
     * throws, quoting the description string, if the view is missing or cannot be cast to the
     * given class. A layout lacking any of these ids therefore fails here rather than on first
     * use.
     */
    @UiThread
    public AdapterGoodsMainInfo$GoodsDetailMainInfoHolder_ViewBinding(AdapterGoodsMainInfo.GoodsDetailMainInfoHolder target, View source) {
        this.target = target;

        target.llDetailTop = Utils.findRequiredViewAsType(source, R.id.llDetailTop, "field 'llDetailTop'", CardView.class);
        target.tvDetailFlash = Utils.findRequiredViewAsType(source, R.id.tvDetailFlash, "field 'tvDetailFlash'", TextView.class);
        target.tvFlashRemind = Utils.findRequiredViewAsType(source, R.id.tvFlashRemind, "field 'tvFlashRemind'", TextView.class);
        target.rlTitleBefore = Utils.findRequiredViewAsType(source, R.id.rlTitleBefore, "field 'rlTitleBefore'", RelativeLayout.class);
        target.ivMark = Utils.findRequiredViewAsType(source, R.id.ivMark, "field 'ivMark'", ImageView.class);
        target.tvFlashDes = Utils.findRequiredViewAsType(source, R.id.tvFlashDes, "field 'tvFlashDes'", TextView.class);
        target.tvEndIn = Utils.findRequiredViewAsType(source, R.id.tvEndIn, "field 'tvEndIn'", TextView.class);
        // The custom time view must be declared in the layout as TextViewTime or a subclass, or
        // the typed lookup throws.
        target.tvFlashTime = Utils.findRequiredViewAsType(source, R.id.tvFlashTime, "field 'tvFlashTime'", TextViewTime.class);
        target.ivFlashSaleArrow = Utils.findRequiredViewAsType(source, R.id.iv_flash_sale_arrow, "field 'ivFlashSaleArrow'", ImageView.class);
        target.rlTitleStartOrEnd = Utils.findRequiredViewAsType(source, R.id.rlTitleStartOrEnd, "field 'rlTitleStartOrEnd'", RelativeLayout.class);
        target.tvFlashDayString = Utils.findRequiredViewAsType(source, R.id.tv_flash_time_day_string, "field 'tvFlashDayString'", TextView.class);
        target.tvFlashDayValue = Utils.findRequiredViewAsType(source, R.id.tv_flash_time_day_value, "field 'tvFlashDayValue'", TextView.class);
        target.ivFestivalTag = Utils.findRequiredViewAsType(source, R.id.iv_festival_tag, "field 'ivFestivalTag'", ImageView.class);
        // The promote-price view and the second shop-price line are typed AppCompatTextView to
        // match their holder fields, while the first shop-price line between them is a plain
        // TextView.
        target.tvPromotePriceFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_promotePrice_firstLine, "field 'tvPromotePriceFirstLine'", AppCompatTextView.class);
        target.tvShopPriceFirstLine = Utils.findRequiredViewAsType(source, R.id.tv_shopPrice_firstLine, "field 'tvShopPriceFirstLine'", TextView.class);
        target.tvShopPriceSecondLine = Utils.findRequiredViewAsType(source, R.id.tv_shopPrice_secondLine, "field 'tvShopPriceSecondLine'", AppCompatTextView.class);
        target.tvPromoteInfo = Utils.findRequiredViewAsType(source, R.id.tv_promote_info, "field 'tvPromoteInfo'", TextView.class);
        target.ivExtreme = Utils.findRequiredViewAsType(source, R.id.iv_extreme_icon, "field 'ivExtreme'", ImageView.class);
        target.flLabel = Utils.findRequiredViewAsType(source, R.id.fl_text_label, "field 'flLabel'", FlexboxLayout.class);
        target.llWish = Utils.findRequiredViewAsType(source, R.id.ll_goods_wish, "field 'llWish'", LinearLayout.class);
        target.ivGoodsWish = Utils.findRequiredViewAsType(source, R.id.iv_goods_wish, "field 'ivGoodsWish'", ImageView.class);
        target.tvGoodsWishNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_wish_num, "field 'tvGoodsWishNum'", TextView.class);
        target.tvBrandName = Utils.findRequiredViewAsType(source, R.id.tv_goods_brand, "field 'tvBrandName'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tvGoodsName, "field 'tvGoodsName'", TextViewForLabel.class);
        target.clPresale = Utils.findRequiredViewAsType(source, R.id.cl_presale, "field 'clPresale'", ConstraintLayout.class);
        target.tvPresalePrice = Utils.findRequiredViewAsType(source, R.id.tv_presale_price, "field 'tvPresalePrice'", TextView.class);
        target.llPresaleRemind = Utils.findRequiredViewAsType(source, R.id.ll_presale_mind, "field 'llPresaleRemind'", LinearLayout.class);
        target.ivPresaleRemind = Utils.findRequiredViewAsType(source, R.id.iv_presale_remind, "field 'ivPresaleRemind'", ImageView.class);
        target.tvPresaleRemind = Utils.findRequiredViewAsType(source, R.id.tv_presale_remind, "field 'tvPresaleRemind'", TextView.class);
        target.tvtPresaleTime = Utils.findRequiredViewAsType(source, R.id.tvt_presale_time, "field 'tvtPresaleTime'", TextViewTime.class);
        target.tvPresaleDay = Utils.findRequiredViewAsType(source, R.id.tv_presale_day, "field 'tvPresaleDay'", TextView.class);
        target.tvPresaleValue = Utils.findRequiredViewAsType(source, R.id.tv_presale_day_value, "field 'tvPresaleValue'", TextView.class);
        // Fetched with findRequiredView, which only checks presence, because the holder field is a
        // plain View.
        target.vTopLine = Utils.findRequiredView(source, R.id.v_goods_detail_info_line, "field 'vTopLine'");
    }

    /**
     * Clears the target reference before the view fields, so any second call hits the null check
     * and throws IllegalStateException instead of silently succeeding.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdapterGoodsMainInfo.GoodsDetailMainInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field set in the constructor is nulled here in the same order, so the holder stops
        // referencing the inflated views. A field added to the constructor must be added here too.
        target.llDetailTop = null;
        target.tvDetailFlash = null;
        target.tvFlashRemind = null;
        target.rlTitleBefore = null;
        target.ivMark = null;
        target.tvFlashDes = null;
        target.tvEndIn = null;
        target.tvFlashTime = null;
        target.ivFlashSaleArrow = null;
        target.rlTitleStartOrEnd = null;
        target.tvFlashDayString = null;
        target.tvFlashDayValue = null;
        target.ivFestivalTag = null;
        target.tvPromotePriceFirstLine = null;
        target.tvShopPriceFirstLine = null;
        target.tvShopPriceSecondLine = null;
        target.tvPromoteInfo = null;
        target.ivExtreme = null;
        target.flLabel = null;
        target.llWish = null;
        target.ivGoodsWish = null;
        target.tvGoodsWishNum = null;
        target.tvBrandName = null;
        target.tvGoodsName = null;
        target.clPresale = null;
        target.tvPresalePrice = null;
        target.llPresaleRemind = null;
        target.ivPresaleRemind = null;
        target.tvPresaleRemind = null;
        target.tvtPresaleTime = null;
        target.tvPresaleDay = null;
        target.tvPresaleValue = null;
        target.vTopLine = null;
    }
}
