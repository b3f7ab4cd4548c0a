/*
 * Binds a StarViewHolder's option name text view and rating bar from its item view by id, and
 * clears them again on unbind. The constructor must run before unbind. Unbind works only once: it
 * nulls the stored target first, so a second call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ratingBar.CBRatingBar;

public class AdapterReviewOptionScore$StarViewHolder_ViewBinding implements Unbinder {

  private AdapterReviewOptionScore.StarViewHolder target;

  @UiThread
  public AdapterReviewOptionScore$StarViewHolder_ViewBinding(AdapterReviewOptionScore.StarViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field name when the id is missing or the view
    // has a different type.
    target.tvOptionName = Utils.findRequiredViewAsType(source, R.id.tv_option_name, "field 'tvOptionName'", TextView.class);
    target.rbOptionStar = Utils.findRequiredViewAsType(source, R.id.rb_option_star, "field 'rbOptionStar'", CBRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReviewOptionScore.StarViewHolder target = this.target;
    // The target is cleared before the holder's fields, so a repeated unbind fails fast instead of
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOptionName = null;
    target.rbOptionStar = null;
  }
}
