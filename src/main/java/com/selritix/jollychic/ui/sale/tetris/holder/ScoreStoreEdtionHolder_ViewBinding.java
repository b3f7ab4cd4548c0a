/*
 * Finds the pager and the dot container in the holder's item view, stores them in the holder's
 * fields, and clears them again on unbind. If either id is missing or holds a view of another
 * type, the lookup fails and the quoted field description appears in the error.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.viewpager.RtlViewPager;

public class ScoreStoreEdtionHolder_ViewBinding implements Unbinder {
  private ScoreStoreEdtionHolder target;

  @UiThread
  public ScoreStoreEdtionHolder_ViewBinding(ScoreStoreEdtionHolder target, View source) {
    this.target = target;

    target.vpStore = Utils.findRequiredViewAsType(source, R.id.vp_score_store, "field 'vpStore'", RtlViewPager.class);
    target.llStorePoint = Utils.findRequiredViewAsType(source, R.id.ll_store_point, "field 'llStorePoint'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScoreStoreEdtionHolder target = this.target;
    // The first unbind sets target to null, so a second call is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpStore = null;
    target.llStorePoint = null;
  }
}
