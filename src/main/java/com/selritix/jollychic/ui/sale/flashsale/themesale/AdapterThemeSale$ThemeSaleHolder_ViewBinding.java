/*
 * Binds the nine view fields of a theme-sale row holder to views found by id under the row's root
 * view, and clears them again on unbind. The constructor looks up each view and casts it, and
 * fails if an id is absent or a view has the wrong type. Unbind may run only once, because it
 * nulls its stored target and throws on any later call.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class AdapterThemeSale$ThemeSaleHolder_ViewBinding implements Unbinder {
    private AdapterThemeSale.ThemeSaleHolder target;

    @UiThread
    public AdapterThemeSale$ThemeSaleHolder_ViewBinding(AdapterThemeSale.ThemeSaleHolder target, View source) {
        this.target = target;

        // Each lookup goes by layout id, and the quoted field name only labels the error raised
        // when a view is missing. Note that rvFlashGoods is bound to the rv_special_goods id.
        target.ivThemeTop = Utils.findRequiredViewAsType(source, R.id.iv_theme_top, "field 'ivThemeTop'", ImageView.class);
        target.tvEnd = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tvEnd'", TextView.class);
        target.tvFlashTime = Utils.findRequiredViewAsType(source, R.id.tvFlashTime, "field 'tvFlashTime'", TextViewTime.class);
        target.rlThemeTitle = Utils.findRequiredViewAsType(source, R.id.rl_theme_title, "field 'rlThemeTitle'", RelativeLayout.class);
        target.rvFlashGoods = Utils.findRequiredViewAsType(source, R.id.rv_special_goods, "field 'rvFlashGoods'", RecyclerView.class);
        target.flSpecialGoods = Utils.findRequiredViewAsType(source, R.id.fl_special_goods, "field 'flSpecialGoods'", FrameLayout.class);
        target.ivGoodsBack = Utils.findRequiredViewAsType(source, R.id.iv_goods_back, "field 'ivGoodsBack'", ImageView.class);
        target.tvDayString = Utils.findRequiredViewAsType(source, R.id.tv_flash_time_day_string, "field 'tvDayString'", TextView.class);
        target.tvDayValue = Utils.findRequiredViewAsType(source, R.id.tv_flash_theme_day_value, "field 'tvDayValue'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterThemeSale.ThemeSaleHolder target = this.target;
        // A second unbind fails here because the first call already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the holder's references to its row views.
        target.ivThemeTop = null;
        target.tvEnd = null;
        target.tvFlashTime = null;
        target.rlThemeTitle = null;
        target.rvFlashGoods = null;
        target.flSpecialGoods = null;
        target.ivGoodsBack = null;
        target.tvDayString = null;
        target.tvDayValue = null;
    }
}
