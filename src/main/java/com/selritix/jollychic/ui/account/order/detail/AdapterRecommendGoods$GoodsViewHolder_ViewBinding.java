/*
 * Binds the image, price and wish views of a recommended-goods item to
 * AdapterRecommendGoods.GoodsViewHolder and releases them again. The constructor fails at once if
 * the item layout lacks one of the three ids or if a view has the wrong type. unbind clears the
 * three fields and the target, and throws if it is called a second time.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class AdapterRecommendGoods$GoodsViewHolder_ViewBinding implements Unbinder {

    private AdapterRecommendGoods.GoodsViewHolder target;

    @UiThread
    public AdapterRecommendGoods$GoodsViewHolder_ViewBinding(AdapterRecommendGoods.GoodsViewHolder target, View source) {
        this.target = target;

        target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_account_item, "field 'ivRecommend'", ImageView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tvAccountGVItemValue, "field 'tvValue'", TextView.class);
        // Looked up once, when the holder is built; the adapter later replaces this view's id with
        // click_id_item_goods_like, so a lookup by tvWish after that would not find it.
        target.tvWish = Utils.findRequiredViewAsType(source, R.id.tvWish, "field 'tvWish'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AdapterRecommendGoods.GoodsViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivRecommend = null;
        target.tvValue = null;
        target.tvWish = null;
    }
}
