/*
 * Binds the views that FragmentWishlist marks with @BindView and clears them again, through
 * ButterKnife's Unbinder interface. The constructor looks up each view by id in the given root and
 * sets the matching field; unbind sets all of them back to null.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentWishlist_ViewBinding implements Unbinder {
  private FragmentWishlist target;

  @UiThread
  public FragmentWishlist_ViewBinding(FragmentWishlist target, View source) {
    this.target = target;

    target.rlItems = Utils.findRequiredViewAsType(source, R.id.rlOptMenu, "field 'rlItems'", RelativeLayout.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_wish_list_check_all, "field 'cbCheckAll'", AppCompatCheckBox.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.btn_wish_list_delete, "field 'tvDelete'", Button.class);
    target.llBottomOpt = Utils.findRequiredViewAsType(source, R.id.llBottomOpt, "field 'llBottomOpt'", CardView.class);
    target.tvItems = Utils.findRequiredViewAsType(source, R.id.tvItems, "field 'tvItems'", TextView.class);
    target.srLayoutWishList = Utils.findRequiredViewAsType(source, R.id.srLayout_wish_list, "field 'srLayoutWishList'", SwipeRefreshLayoutForJollyChic.class);
    target.rvWishList = Utils.findRequiredViewAsType(source, R.id.rv_wish_list, "field 'rvWishList'", RecyclerViewLoadMore.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second call finds target already null and throws, so unbind can run only once for each
    // binding.
    FragmentWishlist target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from keeping a destroyed view tree in memory.
    target.rlItems = null;
    target.pbLoading = null;
    target.cbCheckAll = null;
    target.tvDelete = null;
    target.llBottomOpt = null;
    target.tvItems = null;
    target.srLayoutWishList = null;
    target.rvWishList = null;
  }
}
