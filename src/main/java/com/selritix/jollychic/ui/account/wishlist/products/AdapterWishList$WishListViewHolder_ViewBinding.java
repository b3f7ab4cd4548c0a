/*
 * Fills the eight view fields of a wishlist row holder from its inflated item view and clears them
 * again later. The constructor looks up each view by id and assigns it into the holder's fields.
 * It keeps the holder as target so that unbind can null the same fields. Construct once per
 * holder; unbind may run only once.
 */
package com.selritix.jollychic.ui.account.wishlist.products;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.TextViewForLeftBitmap;

public class AdapterWishList$WishListViewHolder_ViewBinding implements Unbinder {
  private AdapterWishList.WishListViewHolder target;

  @UiThread
  public AdapterWishList$WishListViewHolder_ViewBinding(AdapterWishList.WishListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type, so the row
    // layout must contain all eight ids with these view classes.
    target.cbDelCheck = Utils.findRequiredViewAsType(source, R.id.cb_wish_list_check_item, "field 'cbDelCheck'", AppCompatCheckBox.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.ivGoods, "field 'ivGoods'", ImageView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tvGoodsPrice, "field 'tvGoodsPrice'", TextView.class);
    target.ivAddToBag = Utils.findRequiredViewAsType(source, R.id.iv_wish_add_to_bag, "", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextViewForLeftBitmap.class);
    target.tvWarnStock = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_warn_stock, "field 'tvWarnStock'", TextView.class);
    target.tvSimilar = Utils.findRequiredViewAsType(source, R.id.tv_wish_more_like_this, "field 'tvSimilar'", TextView.class);
    target.tvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_wish_list_discount, "field 'tvDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterWishList.WishListViewHolder target = this.target;
    // A second unbind throws here, because the next line nulls target on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbDelCheck = null;
    target.ivGoods = null;
    target.tvGoodsPrice = null;
    target.ivAddToBag = null;
    target.tvTitle = null;
    target.tvWarnStock = null;
    target.tvSimilar = null;
    target.tvDiscount = null;
  }
}
