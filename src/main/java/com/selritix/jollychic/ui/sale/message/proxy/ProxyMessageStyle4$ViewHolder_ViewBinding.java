/*
 * Looks up the six views of ProxyMessageStyle4.ViewHolder (time, title, product image, goods name,
 * price and discount text) and stores them in the holder's package-private fields. unbind clears
 * all of them.
 */
package com.selritix.jollychic.ui.sale.message.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ProxyMessageStyle4$ViewHolder_ViewBinding implements Unbinder {
    private ProxyMessageStyle4.ViewHolder target;

    @UiThread
    public ProxyMessageStyle4$ViewHolder_ViewBinding(ProxyMessageStyle4.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws with the quoted field name when its id is missing or the view has
        // another type, so the inflated style-4 layout must provide all six ids.
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvOffText = Utils.findRequiredViewAsType(source, R.id.tv_off_text, "field 'tvOffText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProxyMessageStyle4.ViewHolder target = this.target;
        // A repeated unbind throws here, since target was set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageTime = null;
        target.tvMessageTitle = null;
        target.ivImg = null;
        target.tvGoodsName = null;
        target.tvPrice = null;
        target.tvOffText = null;
    }
}
