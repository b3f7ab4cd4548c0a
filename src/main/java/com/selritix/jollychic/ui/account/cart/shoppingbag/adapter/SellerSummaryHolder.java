/*
 * Shows a seller's order summary rows in one LinearLayout, hiding the whole block while the shared
 * record model is in edit mode. bindData first sets visibility from the record model, then
 * rebuilds the rows through a lazily created CartViewStyler only if the block is visible; items
 * that are not a SellerSummaryModel leave the view untouched.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.cart.CartViewStyler;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.BaseSellerModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerRecordModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.SellerSummaryModel;
import com.selritix.jollychic.ui.base.adapter.BaseSellerViewHolder;

public class SellerSummaryHolder extends BaseSellerViewHolder {
    private CartViewStyler cartHelper;
    @BindView(R.id.ll_cart_order_summary)
    LinearLayout llOrderSummary;

    public SellerSummaryHolder(Context context, View itemView) {
        super(context, itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int position, BaseSellerModel itemData) {
        if (itemData instanceof SellerSummaryModel) {
            SellerSummaryModel model = (SellerSummaryModel) itemData;
            // Visibility must be set first: bindSummary checks it to decide whether to rebuild, so
            // in edit mode the list is hidden and not refilled.
            updateVisibility(getRecordModel());

            bindSummary(model);
        }
    }

    private void updateVisibility(SellerRecordModel recordModel) {
        llOrderSummary.setVisibility(recordModel.isEdit() ? View.GONE : View.VISIBLE);
    }

    private void bindSummary(SellerSummaryModel model) {
        if (llOrderSummary.getVisibility() == View.GONE) return;

        // Cleared first so rows from an earlier bind of this recycled holder do not stay next to
        // the new ones.
        llOrderSummary.removeAllViews();
        getCartHelper().bindOrderSummary(getContext(), model.getOrderSummaryList(), llOrderSummary);
    }

    private CartViewStyler getCartHelper() {
        if (cartHelper == null) {
            cartHelper = new CartViewStyler();
        }
        return cartHelper;
    }
}
