/*
 * Looks up the six views a ProxyMessageStyle1.ViewHolder needs inside its item view and stores
 * them in the holder's package-private fields. unbind clears them again. ButterKnife.bind in the
 * holder's constructor finds this class by the holder's binary name plus "_ViewBinding", so
 * renaming either class breaks binding at run time.
 */
package com.selritix.jollychic.ui.sale.message.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ProxyMessageStyle1$ViewHolder_ViewBinding implements Unbinder {
    private ProxyMessageStyle1.ViewHolder target;

    @UiThread
    public ProxyMessageStyle1$ViewHolder_ViewBinding(ProxyMessageStyle1.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the quoted field if source lacks the id or the
        // view has another type, so the item layout must contain all six ids.
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout.class);
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
        target.ivBannerImg = Utils.findRequiredViewAsType(source, R.id.iv_banner_img, "field 'ivBannerImg'", ImageView.class);
        target.tvAdEnd = Utils.findRequiredViewAsType(source, R.id.tv_ad_end, "field 'tvAdEnd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProxyMessageStyle1.ViewHolder target = this.target;
        // target doubles as the bound flag, so a second unbind call throws here instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlBanner = null;
        target.tvMessageTime = null;
        target.tvMessageTitle = null;
        target.tvMessageContent = null;
        target.ivBannerImg = null;
        target.tvAdEnd = null;
    }
}
