/*
 * Looks up six views of the wish-shop fragment's layout by id and writes them into the fragment's
 * fields, then clears those fields again on unbind. The constructor runs on the UI thread once the
 * layout exists, and unbind is the matching teardown that may be called only once.
 */
package com.selritix.jollychic.ui.account.wishlist.stores;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic;

public class FragmentWishShop_ViewBinding implements Unbinder {
  private FragmentWishShop target;

  @UiThread
  public FragmentWishShop_ViewBinding(FragmentWishShop target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in source with the named view type, and ButterKnife fails
    // with an error naming the field otherwise.
    target.srlWishStoreLayout = Utils.findRequiredViewAsType(source, R.id.srl_wish_shop, "field 'srlWishStoreLayout'", SwipeRefreshLayoutForJollyChic.class);
    target.rvWishStore = Utils.findRequiredViewAsType(source, R.id.rv_wish_shop_list, "field 'rvWishStore'", RecyclerViewLoadMore.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.llBottomOpt = Utils.findRequiredViewAsType(source, R.id.llBottomOpt, "field 'llBottomOpt'", CardView.class);
    target.cbCheckAll = Utils.findRequiredViewAsType(source, R.id.cb_wish_list_check_all, "field 'cbCheckAll'", AppCompatCheckBox.class);
    target.btDelete = Utils.findRequiredViewAsType(source, R.id.btn_wish_list_delete, "field 'btDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentWishShop target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the torn-down view tree.
    target.srlWishStoreLayout = null;
    target.rvWishStore = null;
    target.pbLoading = null;
    target.llBottomOpt = null;
    target.cbCheckAll = null;
    target.btDelete = null;
  }
}
