/*
 * Binds the preview, done and count labels, the photo grid and the progress overlay of an
 * ActivityImageDisplay to views found by id under a root view, and clears them again in unbind.
 * The constructor does all the lookups at once. unbind may run only once, because the first call
 * drops the target reference.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityImageDisplay_ViewBinding implements Unbinder {
  private ActivityImageDisplay target;

  @UiThread
  public ActivityImageDisplay_ViewBinding(ActivityImageDisplay target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted field name goes into that error message.
    target.tvPreview = Utils.findRequiredViewAsType(source, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    target.tvDone = Utils.findRequiredViewAsType(source, R.id.tv_done, "field 'tvDone'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.gvPhoto = Utils.findRequiredViewAsType(source, R.id.gv_photo, "field 'gvPhoto'", GridView.class);
    target.rlProgressBar = Utils.findRequiredViewAsType(source, R.id.rl_progress_bar, "field 'rlProgressBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityImageDisplay target = this.target;
    // A second unbind fails here instead of writing null into fields of an object this binding no
    // longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPreview = null;
    target.tvDone = null;
    target.tvNum = null;
    target.gvPhoto = null;
    target.rlProgressBar = null;
  }
}
