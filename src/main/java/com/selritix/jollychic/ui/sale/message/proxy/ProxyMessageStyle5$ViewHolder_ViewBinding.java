/*
 * Connects a ProxyMessageStyle5.ViewHolder to the three text views in its row layout and later
 * detaches them. The constructor looks up each view by id and stores it straight into the holder's
 * fields. unbind may run only once and then nulls those fields.
 */
package com.selritix.jollychic.ui.sale.message.proxy;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

/**
 * 代理，消息，
 *
 *
 */
public class ProxyMessageStyle5$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, and that is how a second unbind call is detected.
   */
  private ProxyMessageStyle5.ViewHolder target;

  @UiThread
  public ProxyMessageStyle5$ViewHolder_ViewBinding(ProxyMessageStyle5.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a TextView, and names
    // the field in the message.
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
    target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyMessageStyle5.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessageTime = null;
    target.tvMessageTitle = null;
    target.tvMessageContent = null;
  }
}
