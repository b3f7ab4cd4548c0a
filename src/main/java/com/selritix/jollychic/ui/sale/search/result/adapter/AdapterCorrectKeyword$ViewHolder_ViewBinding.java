/*
 * Binds the two text views of AdapterCorrectKeyword.ViewHolder by resource id and clears them on
 * unbind. The constructor throws if either view is missing or is not a TextView. unbind nulls both
 * fields and throws IllegalStateException on a second call, because it clears the target reference
 * first.
 */
package com.selritix.jollychic.ui.sale.search.result.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterCorrectKeyword$ViewHolder_ViewBinding implements Unbinder {
  private AdapterCorrectKeyword.ViewHolder target;

  @UiThread
  public AdapterCorrectKeyword$ViewHolder_ViewBinding(AdapterCorrectKeyword.ViewHolder target, View source) {
    this.target = target;

    target.tvCorrectWord = Utils.findRequiredViewAsType(source, R.id.tv_search_result_correct_word_tips, "field 'tvCorrectWord'", TextView.class);
    target.tvOriginWord = Utils.findRequiredViewAsType(source, R.id.tv_search_result_origin_word, "field 'tvOriginWord'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterCorrectKeyword.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCorrectWord = null;
    target.tvOriginWord = null;
  }
}
