/*
 * Builds the flash-sale module's holder. createEdtionHolder calls createShowView to inflate
 * layout_native_edtion_flash_sale with no parent, then passes that view and the context to a new
 * FlashSaleEdtionHolder, so every holder owns its own view.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.FlashSaleEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.FlashSaleEdtionModule;

public class FlashSaleOperationModel extends BaseEdtionOperationModel<FlashSaleEdtionModule> {

    public FlashSaleOperationModel(Context context, FlashSaleEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new FlashSaleEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edtion_flash_sale, null);
    }
}
