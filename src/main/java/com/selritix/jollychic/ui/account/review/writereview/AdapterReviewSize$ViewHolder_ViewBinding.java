/*
 * Connects the size name, size value, clear icon and clear area of one size row to its view
 * holder, and sets them back to null in unbind. The clear area's field is llClear, while its id is
 * ll_size_clear. A second unbind throws because the first call already dropped the target.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterReviewSize$ViewHolder_ViewBinding implements Unbinder {
  private AdapterReviewSize.ViewHolder target;

  @UiThread
  public AdapterReviewSize$ViewHolder_ViewBinding(AdapterReviewSize.ViewHolder target, View source) {
    this.target = target;

    target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_size_name, "field 'tvSizeName'", TextView.class);
    target.tvSizeValue = Utils.findRequiredViewAsType(source, R.id.tv_size_value, "field 'tvSizeValue'", TextView.class);
    target.ivSizeClear = Utils.findRequiredViewAsType(source, R.id.iv_size_clear, "field 'ivSizeClear'", ImageView.class);
    // The clear area must be a LinearLayout, or this lookup throws when the row is created.
    target.llClear = Utils.findRequiredViewAsType(source, R.id.ll_size_clear, "field 'llClear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReviewSize.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields is what makes a repeated unbind detectable by the check
    // above.
    this.target = null;

    target.tvSizeName = null;
    target.tvSizeValue = null;
    target.ivSizeClear = null;
    target.llClear = null;
  }
}
