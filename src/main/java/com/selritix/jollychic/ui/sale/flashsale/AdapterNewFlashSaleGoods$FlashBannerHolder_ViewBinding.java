/*
 * Looks up the four views of the flash-sale banner row holder under the source view and stores
 * them in the holder's fields, then clears those fields again in unbind. ButterKnife.bind in the
 * adapter's BaseFlashHolder constructor creates this object for a FlashBannerHolder, so the fields
 * are filled while the holder is still being constructed.
 */
package com.selritix.jollychic.ui.sale.flashsale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterNewFlashSaleGoods$FlashBannerHolder_ViewBinding implements Unbinder {

    private AdapterNewFlashSaleGoods.FlashBannerHolder target;

    @UiThread
    public AdapterNewFlashSaleGoods$FlashBannerHolder_ViewBinding(AdapterNewFlashSaleGoods.FlashBannerHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has a different type; the quoted
        // text names the field in that error message.
        target.rvFlashGoods = Utils.findRequiredViewAsType(source, R.id.rv_flash_goods, "field 'rvFlashGoods'", RecyclerView.class);
        target.llFlashBanner = Utils.findRequiredViewAsType(source, R.id.ll_flash_banner, "field 'llFlashBanner'", LinearLayout.class);
        target.tvBannerName = Utils.findRequiredViewAsType(source, R.id.tv_banner_name, "field 'tvBannerName'", TextView.class);
        target.ivBannerBackground = Utils.findRequiredViewAsType(source, R.id.iv_banner_background, "field 'ivBannerBackground'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AdapterNewFlashSaleGoods.FlashBannerHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first means a second unbind hits the exception above instead of
        // nulling the fields twice.
        this.target = null;

        target.rvFlashGoods = null;
        target.llFlashBanner = null;
        target.tvBannerName = null;
        target.ivBannerBackground = null;
    }
}
