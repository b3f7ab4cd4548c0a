/*
 * Binds and releases ActivityCommentBigPic's photo pager: the constructor finds the required
 * RtlViewPager vp_pic_gallery in the source view and assigns it to vpPicGallery, and unbind sets
 * it back to null.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ActivityCommentBigPic_ViewBinding implements Unbinder {
  private ActivityCommentBigPic activity;

  @UiThread
  public ActivityCommentBigPic_ViewBinding(ActivityCommentBigPic activity, View source) {
    this.activity = activity;

    activity.vpPicGallery = Utils.findRequiredViewAsType(source, R.id.vp_pic_gallery, "field 'vpPicGallery'", RtlViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ActivityCommentBigPic activity = this.activity;
    // Throws on a second unbind, because the first one cleared the activity reference.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.vpPicGallery = null;
  }
}
