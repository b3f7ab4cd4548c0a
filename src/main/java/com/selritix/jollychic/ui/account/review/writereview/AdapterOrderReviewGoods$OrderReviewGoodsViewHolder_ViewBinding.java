/*
 * Looks up the product image, product name and write-review button of one goods row and assigns
 * them to its view holder. unbind sets them back to null. unbind works once; a second call throws
 * IllegalStateException.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterOrderReviewGoods$OrderReviewGoodsViewHolder_ViewBinding implements Unbinder {
  private AdapterOrderReviewGoods.OrderReviewGoodsViewHolder target;

  @UiThread
  public AdapterOrderReviewGoods$OrderReviewGoodsViewHolder_ViewBinding(AdapterOrderReviewGoods.OrderReviewGoodsViewHolder target,
      View source) {
    this.target = target;

    target.ivReviewGoods = Utils.findRequiredViewAsType(source, R.id.iv_review_goods, "field 'ivReviewGoods'", ImageView.class);
    target.tvReviewGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_review_goods_name, "field 'tvReviewGoodsName'", TextView.class);
    // btn_write_review must be a Button. A view of another type fails here, when the row is
    // created, not later when it is bound.
    target.btnWriteReview = Utils.findRequiredViewAsType(source, R.id.btn_write_review, "field 'btnWriteReview'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterOrderReviewGoods.OrderReviewGoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivReviewGoods = null;
    target.tvReviewGoodsName = null;
    target.btnWriteReview = null;
  }
}
