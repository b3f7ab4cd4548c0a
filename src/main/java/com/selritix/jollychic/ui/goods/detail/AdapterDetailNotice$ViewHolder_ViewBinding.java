/*
 * Attaches a notice row holder to its container, icon and title views by id when constructed, and
 * clears them in unbind. findRequiredViewAsType throws when a view is missing or not of the
 * expected type, naming the field in the message.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterDetailNotice$ViewHolder_ViewBinding implements Unbinder {
  private AdapterDetailNotice.ViewHolder target;

  @UiThread
  public AdapterDetailNotice$ViewHolder_ViewBinding(AdapterDetailNotice.ViewHolder target,
      View source) {
    this.target = target;

    target.rlNotice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rlNotice'", RelativeLayout.class);
    target.ivNoticeIcon = Utils.findRequiredViewAsType(source, R.id.iv_notice_icon, "field 'ivNoticeIcon'", ImageView.class);
    target.tvNoticeTitle = Utils.findRequiredViewAsType(source, R.id.tv_notice_title, "field 'tvNoticeTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterDetailNotice.ViewHolder target = this.target;
    // Because target is nulled on the first call, calling unbind again throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlNotice = null;
    target.ivNoticeIcon = null;
    target.tvNoticeTitle = null;
  }
}
