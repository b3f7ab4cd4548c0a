/*
 * Looks up the eight views of a recommendation cell holder by id and stores them in its fields,
 * then nulls those fields on unbind.
 */
package com.selritix.jollychic.ui.goods.detailv2.goodsrecommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.widget.ImageViewForGoodsList;

public class GoodsDetailBottomRecommendViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled on unbind, so null means already unbound.
     */
    private GoodsDetailBottomRecommendViewHolder target;

    @UiThread
    public GoodsDetailBottomRecommendViewHolder_ViewBinding(GoodsDetailBottomRecommendViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the message
        // names the field.
        target.llGoodsItem = Utils.findRequiredViewAsType(source, R.id.ll_goods_item, "field 'llGoodsItem'", LinearLayout.class);
        // The goods image must be an ImageViewForGoodsList, not just any ImageView.
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_img, "field 'ivGoods'", ImageViewForGoodsList.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_name, "field 'tvGoodsName'", TextView.class);
        target.ivGoodsLike = Utils.findRequiredViewAsType(source, R.id.iv_item_goods_like, "field 'ivGoodsLike'", ImageView.class);
        target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_brand, "field 'tvBrand'", TextView.class);
        target.tvOutStock = Utils.findRequiredViewAsType(source, R.id.tv_item_goods_out_stock, "field 'tvOutStock'", TextView.class);
        target.llLabelContainer = Utils.findRequiredViewAsType(source, R.id.ll_item_goods_label_container, "field 'llLabelContainer'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsDetailBottomRecommendViewHolder target = this.target;
        // Target is nulled on the first unbind, so a second call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the holder's references to its item views.
        target.llGoodsItem = null;
        target.ivGoods = null;
        target.tvGoodsPrice = null;
        target.tvGoodsName = null;
        target.ivGoodsLike = null;
        target.tvBrand = null;
        target.tvOutStock = null;
        target.llLabelContainer = null;
    }
}
