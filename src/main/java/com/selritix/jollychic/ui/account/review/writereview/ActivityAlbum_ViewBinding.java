/*
 * Binds and releases ActivityAlbum's album grid: the constructor finds the required RecyclerView
 * rv_album in the source view and assigns it to rvAlbum, and unbind clears it.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityAlbum_ViewBinding implements Unbinder {
  private ActivityAlbum activity;

  @UiThread
  public ActivityAlbum_ViewBinding(ActivityAlbum activity, View source) {
    this.activity = activity;

    activity.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityAlbum activity = this.activity;
    // A second unbind throws, because the first one nulls the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.rvAlbum = null;
  }
}
