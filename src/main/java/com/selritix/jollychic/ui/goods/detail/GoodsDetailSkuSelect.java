/*
 * Shows or hides the SKU selection row of a goods detail page. The constructor binds vSku and
 * tvGoodsSku from the given view with ButterKnife and keeps the context for string lookup.
 * bindSkuInfo shows the row with a formatted label when the model has SKU info, and hides it
 * otherwise.
 */
package com.selritix.jollychic.ui.goods.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailModel;
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailSkuModel;

public class GoodsDetailSkuSelect {
    @BindView(R.id.view_sku_select)
    View vSku;
    @BindView(R.id.tv_goods_sku)
    TextView tvGoodsSku;

    private Context context;

    public GoodsDetailSkuSelect(View view, Context context) {
        ButterKnife.bind(this, view);
        this.context = context;
    }

    public void setClickListener(View.OnClickListener listener) {
        ViewUtils.setOnClickListener(listener, new View[]{vSku});
    }

    public void bindSkuInfo(GoodsDetailModel goodsDetailModel) {
        GoodsDetailSkuModel sku = goodsDetailModel.getSkuInfo();
        if (sku != null) {
            vSku.setVisibility(View.VISIBLE);
            // The SKU value is put into the goodsDetail_sku_select format string using the context
            // stored by the constructor.
            String skuName = context.getString(R.string.goodsDetail_sku_select, sku.getSkuValue());
            tvGoodsSku.setText(skuName);
        } else {
            // With no SKU info the whole row is removed from layout, not just left blank.
            vSku.setVisibility(View.GONE);
        }
    }
}
