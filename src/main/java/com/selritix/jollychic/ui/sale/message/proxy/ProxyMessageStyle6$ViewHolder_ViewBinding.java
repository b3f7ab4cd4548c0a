/*
 * Connects a ProxyMessageStyle6.ViewHolder to the image view and four text views of its row layout
 * and assigns each one directly into the holder's fields. unbind clears them again, and it works
 * only once: a second call finds target null and throws.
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

/**
 * 代理，消息，
 *
 */
public class ProxyMessageStyle6$ViewHolder_ViewBinding implements Unbinder {
  private ProxyMessageStyle6.ViewHolder target;

  @UiThread
  public ProxyMessageStyle6$ViewHolder_ViewBinding(ProxyMessageStyle6.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has a different type, so a
    // changed row layout fails when the holder is built.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvOrderText = Utils.findRequiredViewAsType(source, R.id.tv_order_text, "field 'tvOrderText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyMessageStyle6.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.tvMessageTime = null;
    target.tvMessageTitle = null;
    target.tvGoodsName = null;
    target.tvOrderText = null;
  }
}
