/*
 * Connects a ViewHolder of AdapterTitleTable to its row layout: the constructor looks up the three
 * text views and the row container by id and stores them in the holder's fields, and unbind clears
 * them again. A view that is missing or of another type makes the lookup throw
 * IllegalStateException naming the field.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterTitleTable$ViewHolder_ViewBinding implements Unbinder {
  private AdapterTitleTable.ViewHolder target;

  @UiThread
  public AdapterTitleTable$ViewHolder_ViewBinding(AdapterTitleTable.ViewHolder target, View source) {
    this.target = target;

    target.tvTableTitleMin = Utils.findRequiredViewAsType(source, R.id.tv_table_title_min, "field 'tvTableTitleMin'", TextView.class);
    target.tvMid = Utils.findRequiredViewAsType(source, R.id.tv_mid, "field 'tvMid'", TextView.class);
    target.tvTableTitleMax = Utils.findRequiredViewAsType(source, R.id.tv_table_title_max, "field 'tvTableTitleMax'", TextView.class);
    target.llTable = Utils.findRequiredViewAsType(source, R.id.ll_table, "field 'llTable'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterTitleTable.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTableTitleMin = null;
    target.tvMid = null;
    target.tvTableTitleMax = null;
    target.llTable = null;
  }
}
