/*
 * Binds the three views of ActivityGuideAdvertisement by their ids from a given root view in the
 * ButterKnife manner, and clears them again on unbind.
 */
package com.selritix.jollychic.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class ActivityGuideAdvertisement_ViewBinding implements Unbinder {
  private ActivityGuideAdvertisement target;

  @UiThread
  public ActivityGuideAdvertisement_ViewBinding(ActivityGuideAdvertisement target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or if the view found has another type.
    target.ivGuideAdvertise = Utils.findRequiredViewAsType(source, R.id.iv_guide_advertise, "field 'ivGuideAdvertise'", ImageView.class);
    target.tvSkipTime = Utils.findRequiredViewAsType(source, R.id.tv_guide_advertise_time, "field 'tvSkipTime'", TextView.class);
    target.rlSkip = Utils.findRequiredViewAsType(source, R.id.rl_guide_advertise_skip, "field 'rlSkip'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityGuideAdvertisement target = this.target;
    // A second unbind throws, because the first one sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuideAdvertise = null;
    target.tvSkipTime = null;
    target.rlSkip = null;
  }
}
