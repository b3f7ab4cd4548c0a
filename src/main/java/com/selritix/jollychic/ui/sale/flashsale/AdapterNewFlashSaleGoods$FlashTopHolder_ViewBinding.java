/*
 * Binds the seven views of the flash-sale header row into the top holder, including the custom
 * TextViewTime countdown, and nulls them in unbind. The adapter's countdown item reads tvFlashTime
 * from the holder each time its getView is called. After unbind that call would return null.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewTime;

public class AdapterNewFlashSaleGoods$FlashTopHolder_ViewBinding implements Unbinder {

    private AdapterNewFlashSaleGoods.FlashTopHolder target;

    @UiThread
    public AdapterNewFlashSaleGoods$FlashTopHolder_ViewBinding(AdapterNewFlashSaleGoods.FlashTopHolder target, View source) {
        this.target = target;

        target.tvFlashTip1 = Utils.findRequiredViewAsType(source, R.id.tvFlashTip1, "field 'tvFlashTip1'", TextView.class);
        // This id must resolve to a TextViewTime, because the adapter calls refreshTime on it
        // directly.
        target.tvFlashTime = Utils.findRequiredViewAsType(source, R.id.tvFlashTime, "field 'tvFlashTime'", TextViewTime.class);
        target.tvFlashTip2 = Utils.findRequiredViewAsType(source, R.id.tvFlashTip2, "field 'tvFlashTip2'", TextView.class);
        target.ivBanner = Utils.findRequiredViewAsType(source, R.id.ivBanner, "field 'ivBanner'", ImageView.class);
        target.rlTopLayout = Utils.findRequiredViewAsType(source, R.id.layoutTopContent, "field 'rlTopLayout'", RelativeLayout.class);
        target.tvDayValue = Utils.findRequiredViewAsType(source, R.id.tv_flash_time_day_value, "field 'tvDayValue'", TextView.class);
        target.tvDayString = Utils.findRequiredViewAsType(source, R.id.tv_flash_time_day_string, "field 'tvDayString'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterNewFlashSaleGoods.FlashTopHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // unbind can run only once: after the first call the target is null, and a second call
        // throws above.
        this.target = null;

        target.tvFlashTip1 = null;
        target.tvFlashTime = null;
        target.tvFlashTip2 = null;
        target.ivBanner = null;
        target.rlTopLayout = null;
        target.tvDayValue = null;
        target.tvDayString = null;
    }
}
