/*
 * Binds the five views of FragmentDialogGroupInvite: each is looked up by id in the given root
 * view, cast to its widget type and stored in the fragment's field. unbind nulls those fields
 * again, and a second call throws.
 */
package com.selritix.jollychic.ui.sale.group.invite;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogGroupInvite_ViewBinding implements Unbinder {
  private FragmentDialogGroupInvite target;

  @UiThread
  public FragmentDialogGroupInvite_ViewBinding(FragmentDialogGroupInvite target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has the wrong type. The quoted
    // field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_group_invite_name, "field 'tvName'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_group_invite_img, "field 'ivGoods'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_group_invite_price, "field 'tvPrice'", TextView.class);
    target.btnCheck = Utils.findRequiredViewAsType(source, R.id.btn_group_invite_check, "field 'btnCheck'", Button.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_group_invite_close, "field 'ivClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogGroupInvite target = this.target;
    // Clearing target below means a second unbind lands here and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views once they are no longer
    // needed.
    target.tvName = null;
    target.ivGoods = null;
    target.tvPrice = null;
    target.btnCheck = null;
    target.ivClose = null;
  }
}
