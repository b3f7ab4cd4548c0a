/*
 * Binds the group holder's info block, rules text and list to the views with matching ids under
 * the given root, and nulls those fields again in unbind. ButterKnife's findRequiredViewAsType
 * throws when a view with the id is missing or has the wrong type.
 */
package com.selritix.jollychic.ui.goods.detailv2.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterGoodsDetailGroup$GroupViewHolder_ViewBinding implements Unbinder {
  private AdapterGoodsDetailGroup.GroupViewHolder target;

  @UiThread
  public AdapterGoodsDetailGroup$GroupViewHolder_ViewBinding(
      AdapterGoodsDetailGroup.GroupViewHolder target, View source) {
    this.target = target;

    target.clGroupInfo = Utils.findRequiredViewAsType(source, R.id.cl_group_info, "field 'clGroupInfo'", ConstraintLayout.class);
    target.tvGroupRules = Utils.findRequiredViewAsType(source, R.id.tv_group_rules, "field 'tvGroupRules'", TextView.class);
    target.rvGroupList = Utils.findRequiredViewAsType(source, R.id.rv_group_list, "field 'rvGroupList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterGoodsDetailGroup.GroupViewHolder target = this.target;
    // After the first unbind, target is null, so calling unbind again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clGroupInfo = null;
    target.tvGroupRules = null;
    target.rvGroupList = null;
  }
}
