/*
 * Fills a TagsViewHolder's heading text view and nested tag RecyclerView from its item view, and
 * releases both on unbind. The holder is kept only until unbind, which clears the reference before
 * nulling the fields, so a repeated call throws IllegalStateException.
 */
package com.selritix.jollychic.ui.account.review;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterReviewOptionScore$TagsViewHolder_ViewBinding implements Unbinder {

  private AdapterReviewOptionScore.TagsViewHolder target;

  @UiThread
  public AdapterReviewOptionScore$TagsViewHolder_ViewBinding(AdapterReviewOptionScore.TagsViewHolder target,
      View source) {
    this.target = target;

    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tv_tag_name, "field 'tvTagName'", TextView.class);
    // When the row is bound, this nested list gets a flexbox layout manager and a TagsAdapter.
    target.rvReviewOptionTag = Utils.findRequiredViewAsType(source, R.id.rv_review_option_tag, "field 'rvReviewOptionTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterReviewOptionScore.TagsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTagName = null;
    target.rvReviewOptionTag = null;
  }
}
