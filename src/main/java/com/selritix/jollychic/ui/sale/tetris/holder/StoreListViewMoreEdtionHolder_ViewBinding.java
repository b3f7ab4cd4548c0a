/*
 * Assigns the view-more label and the loading spinner from the holder's item view to its fields,
 * and clears both on unbind. If either id is absent or holds a view of the wrong type, binding
 * fails and the quoted field description appears in the error.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class StoreListViewMoreEdtionHolder_ViewBinding implements Unbinder {
  private StoreListViewMoreEdtionHolder target;

  @UiThread
  public StoreListViewMoreEdtionHolder_ViewBinding(StoreListViewMoreEdtionHolder target,
      View source) {
    this.target = target;

    target.tvViewMore = Utils.findRequiredViewAsType(source, R.id.tv_recommend_store_more, "field 'tvViewMore'", TextView.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pb_recommend_store, "field 'pbLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListViewMoreEdtionHolder target = this.target;
    // target becomes null after the first unbind, which is how a repeat call is detected and
    // rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvViewMore = null;
    target.pbLoading = null;
  }
}
