/*
 * Looks up the four views of ProxyMessageStyle2.ViewHolder, including the goods image row under id
 * ll_goods_img_list, and writes them into the holder's package-private fields. unbind nulls them
 * again.
 */
package com.selritix.jollychic.ui.sale.message.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ProxyMessageStyle2$ViewHolder_ViewBinding implements Unbinder {
    private ProxyMessageStyle2.ViewHolder target;

    @UiThread
    public ProxyMessageStyle2$ViewHolder_ViewBinding(ProxyMessageStyle2.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view type makes the lookup throw with the quoted field name, so
        // the inflated item layout must hold all four ids.
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
        target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goods_img_list, "field 'llGoodsList'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProxyMessageStyle2.ViewHolder target = this.target;
        // Unbinding twice throws rather than passing silently, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMessageTime = null;
        target.tvMessageTitle = null;
        target.tvMessageContent = null;
        target.llGoodsList = null;
    }
}
