/*
 * Looks up the single tag text view of a TagsItemViewHolder by id and stores it in the holder,
 * then nulls that field on unbind. Unbind may run only once, because the cleared target makes a
 * second call throw.
 */
package com.selritix.jollychic.ui.account.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterReviewOptionScore$TagsItemViewHolder_ViewBinding implements Unbinder {

  private AdapterReviewOptionScore.TagsItemViewHolder target;

  @UiThread
  public AdapterReviewOptionScore$TagsItemViewHolder_ViewBinding(AdapterReviewOptionScore.TagsItemViewHolder target,
      View source) {
    this.target = target;

    target.tvReviewTagItem = Utils.findRequiredViewAsType(source, R.id.tv_review_tag_item, "field 'tvReviewTagItem'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReviewOptionScore.TagsItemViewHolder target = this.target;
    // A null target means unbind already ran for this holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviewTagItem = null;
  }
}
