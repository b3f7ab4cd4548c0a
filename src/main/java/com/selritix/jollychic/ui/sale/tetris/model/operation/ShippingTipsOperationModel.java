/*
 * Builds the holder for ShippingTipsOperationModule, the free-shipping tip data with view type 8.
 * createEdtionHolder inflates layout_shipping_tips_edtion through createShowView and hands the
 * view to a new ShippingTipsHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ShippingTipsHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ShippingTipsOperationModule;

public class ShippingTipsOperationModel extends BaseEdtionOperationModel<ShippingTipsOperationModule> {

    public ShippingTipsOperationModel(Context context, ShippingTipsOperationModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new ShippingTipsHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // Inflated without a parent, so the root's layout_* attributes in the XML are dropped.
        return LayoutInflater.from(getContext())
                .inflate(R.layout.layout_shipping_tips_edtion, null);
    }
}
