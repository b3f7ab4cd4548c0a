/*
 * Finds the ten views the store row holder uses inside its item view and assigns them to the
 * holder's fields; unbind sets every one back to null. Each lookup is required. A layout that
 * lacks one of these ids, or holds a view of another type under it, makes binding fail, and the
 * quoted field description appears in the error.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class StoreListEdtionHolder_ViewBinding implements Unbinder {
  private StoreListEdtionHolder target;

  @UiThread
  public StoreListEdtionHolder_ViewBinding(StoreListEdtionHolder target, View source) {
    this.target = target;

    target.clExplore = Utils.findRequiredViewAsType(source, R.id.cl_explore_store, "field 'clExplore'", ConstraintLayout.class);
    target.ivStoreIcon = Utils.findRequiredViewAsType(source, R.id.iv_store_icon, "field 'ivStoreIcon'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rbStore = Utils.findRequiredViewAsType(source, R.id.rb_store, "field 'rbStore'", ProgressBar.class);
    target.tvStoreScore = Utils.findRequiredViewAsType(source, R.id.tv_store_score, "field 'tvStoreScore'", TextView.class);
    // The divider is taken as a plain View, so no type check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.tvStoreFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_store_follow_num, "field 'tvStoreFollowNum'", TextView.class);
    target.tvUnFollow = Utils.findRequiredViewAsType(source, R.id.tv_un_follow, "field 'tvUnFollow'", TextView.class);
    target.tvFollowing = Utils.findRequiredViewAsType(source, R.id.tv_following, "field 'tvFollowing'", TextView.class);
    target.rvStoreGoods = Utils.findRequiredViewAsType(source, R.id.rl_store_goods, "field 'rvStoreGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreListEdtionHolder target = this.target;
    // The first unbind sets target to null, so a repeat call throws. After unbind the holder's
    // view fields are null, and bindStore would fail on them.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clExplore = null;
    target.ivStoreIcon = null;
    target.tvStoreName = null;
    target.rbStore = null;
    target.tvStoreScore = null;
    target.vLine = null;
    target.tvStoreFollowNum = null;
    target.tvUnFollow = null;
    target.tvFollowing = null;
    target.rvStoreGoods = null;
  }
}
