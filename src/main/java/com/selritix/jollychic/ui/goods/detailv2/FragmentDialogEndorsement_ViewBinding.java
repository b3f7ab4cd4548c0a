/*
 * Connects the three view fields of FragmentDialogEndorsement to views in the inflated layout and
 * clears them again. The constructor finds each id in the source view and casts it to the field's
 * type. unbind nulls the same fields, so the fragment holds no views after its layout is gone.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class FragmentDialogEndorsement_ViewBinding implements Unbinder {
  private FragmentDialogEndorsement target;

  @UiThread
  public FragmentDialogEndorsement_ViewBinding(FragmentDialogEndorsement target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_endorsement_dialog, "field 'tvTitle'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_endorsement_dialog, "field 'ivClose'", ImageView.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.rv_endorsement_dialog, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDialogEndorsement target = this.target;
    // target is set to null on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivClose = null;
    target.recycleView = null;
  }
}
