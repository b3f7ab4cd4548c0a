/*
 * Binds the timeline row's title text view and line container to a HistoryTimeLineViewHolder by
 * id, and clears them in unbind, which throws IllegalStateException once the bindings are already
 * cleared.
 */
package com.selritix.jollychic.ui.account.history;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterHistory$HistoryTimeLineViewHolder_ViewBinding implements Unbinder {
  private AdapterHistory.HistoryTimeLineViewHolder target;

  @UiThread
  public AdapterHistory$HistoryTimeLineViewHolder_ViewBinding(
      AdapterHistory.HistoryTimeLineViewHolder target, View source) {
    this.target = target;

    target.tvHistoryTimeLine = Utils.findRequiredViewAsType(source, R.id.tvHistoryGroupItemName, "field 'tvHistoryTimeLine'", TextView.class);
    target.viewTimeLine = Utils.findRequiredViewAsType(source, R.id.list_item_history_time_line, "field 'viewTimeLine'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing the target first makes any later unbind call fail at once instead of touching views
    // that were already released.
    AdapterHistory.HistoryTimeLineViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHistoryTimeLine = null;
    target.viewTimeLine = null;
  }
}
