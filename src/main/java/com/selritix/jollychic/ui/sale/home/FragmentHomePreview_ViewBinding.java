/*
 * Connects FragmentHomePreview's view fields to views in a given root view and later releases
 * them, using Butter Knife's Unbinder contract. The constructor looks up each id in source and
 * assigns the match to the target's field; a required lookup fails if the view is missing or, for
 * typed lookups, of the wrong class. unbind nulls every field and drops the target, so a second
 * call throws.
 */
package com.selritix.jollychic.ui.sale.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentHomePreview_ViewBinding implements Unbinder {
  private FragmentHomePreview target;

  @UiThread
  public FragmentHomePreview_ViewBinding(FragmentHomePreview target, View source) {
    this.target = target;

    target.rvEdtion = Utils.findRequiredViewAsType(source, R.id.rv_home_edtion, "field 'rvEdtion'", RecyclerViewLoadMore.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_home_edtion, "field 'srlRefresh'", SwipeRefreshLayoutForJollyChic.class);
    // vStatusBar is declared as a plain View, so this lookup has no class check.
    target.vStatusBar = Utils.findRequiredView(source, R.id.v_home_status_bar, "field 'vStatusBar'");
    target.rlSearchMessage = Utils.findRequiredViewAsType(source, R.id.rl_home_search_message, "field 'rlSearchMessage'", RelativeLayout.class);
    target.ivMessage = Utils.findRequiredViewAsType(source, R.id.iv_home_message, "field 'ivMessage'", ImageView.class);
    target.rlSearch = Utils.findRequiredViewAsType(source, R.id.ll_home_search_container, "field 'rlSearch'", LinearLayout.class);
    target.llSearchMessage = Utils.findRequiredViewAsType(source, R.id.ll_home_search_message, "field 'llSearchMessage'", LinearLayout.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_home_top_shadow, "field 'ivShadow'", ImageView.class);
    target.rlMsgContainer = Utils.findRequiredViewAsType(source, R.id.rl_home_message_container, "field 'rlMsgContainer'", RelativeLayout.class);
    target.tvHotSearch = Utils.findRequiredViewAsType(source, R.id.tv_home_search_text, "field 'tvHotSearch'", TextView.class);
    target.ivMsgTip = Utils.findRequiredViewAsType(source, R.id.iv_home_message_tip, "field 'ivMsgTip'", ImageView.class);
  }

  /**
   * Subclasses overriding unbind must call super so these fields are released.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentHomePreview target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields are nulled means any repeat call fails at the check above
    // instead of running twice.
    this.target = null;

    target.rvEdtion = null;
    target.srlRefresh = null;
    target.vStatusBar = null;
    target.rlSearchMessage = null;
    target.ivMessage = null;
    target.rlSearch = null;
    target.llSearchMessage = null;
    target.ivShadow = null;
    target.rlMsgContainer = null;
    target.tvHotSearch = null;
    target.ivMsgTip = null;
  }
}
