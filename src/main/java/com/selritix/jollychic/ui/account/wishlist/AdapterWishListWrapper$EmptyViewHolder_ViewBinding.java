/*
 * Connects the empty-message TextView of an EmptyViewHolder to its layout and releases it again.
 */
package com.selritix.jollychic.ui.account.wishlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterWishListWrapper$EmptyViewHolder_ViewBinding implements Unbinder {
  private AdapterWishListWrapper.EmptyViewHolder holder;

  @UiThread
  public AdapterWishListWrapper$EmptyViewHolder_ViewBinding(AdapterWishListWrapper.EmptyViewHolder holder,
      View source) {
    this.holder = holder;

    // Throws if the source view has no view with this id, so the layout must contain it.
    holder.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_wishlist_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterWishListWrapper.EmptyViewHolder holder = this.holder;
    // A second unbind throws, because the holder reference is cleared on the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tvEmpty = null;
  }
}
