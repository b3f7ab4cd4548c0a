/*
 * Finds each view that SelectOfferHolder uses in its row layout and stores it in the holder's
 * matching field. It covers the check box, image, name, SKU card and container, price, quantity,
 * stock hint, separator, step name and expand arrow. The holder's ButterKnife.bind call uses this
 * class, and unbind() clears every field set here.
 */
package com.selritix.jollychic.ui.account.cart.SelectOffer.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selritix.jollychic.R;

public class SelectOfferHolder_ViewBinding implements Unbinder {
    private SelectOfferHolder target;

    @UiThread
    public SelectOfferHolder_ViewBinding(SelectOfferHolder target, View source) {
        // The target is kept so unbind() can clear the same fields, and its null value marks
        // bindings as cleared.
        this.target = target;

        // Each lookup throws if the id is missing from the row or the view has another type, so
        // the layout must contain all of these ids.
        target.checkBox = Utils.findRequiredViewAsType(source, R.id.cb_offer, "field 'checkBox'", AppCompatCheckBox.class);
        target.ivGood = Utils.findRequiredViewAsType(source, R.id.iv_offer_good, "field 'ivGood'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tv_offer_good_name, "field 'tvGoodName'", TextView.class);
        target.cdSku = Utils.findRequiredViewAsType(source, R.id.cv_select_offer_sku, "", CardView.class);
        target.llSku = Utils.findRequiredViewAsType(source, R.id.llSku, "", LinearLayout.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_offer_price, "field 'tvPrice'", TextView.class);
        target.tvQty = Utils.findRequiredViewAsType(source, R.id.tv_offer_num, "field 'tvQty'", TextView.class);
        target.tvStockTip = Utils.findRequiredViewAsType(source, R.id.tv_offer_stock_num, "field 'tvStockTip'", TextView.class);
        target.llSeparator = Utils.findRequiredViewAsType(source, R.id.ll_select_offer_Separator, "field 'llSeparator'", LinearLayout.class);
        target.tvStepName = Utils.findRequiredViewAsType(source, R.id.tv_step_name, "field 'tvStepName'", TextView.class);
        target.ivSkuRow = Utils.findRequiredViewAsType(source, R.id.iv_sku_row, "field 'ivSkuRow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectOfferHolder target = this.target;
        // A second unbind() fails here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first so later calls hit the check above.
        this.target = null;

        // Each field set in the constructor is nulled, releasing the row's views from the holder.
        target.checkBox = null;
        target.ivGood = null;
        target.tvGoodName = null;
        target.cdSku = null;
        target.llSku = null;
        target.tvPrice = null;
        target.tvQty = null;
        target.tvStockTip = null;
        target.llSeparator = null;
        target.tvStepName = null;
        target.ivSkuRow = null;
    }
}
