/*
 * Supplies the holder for a store-list module by inflating a fixed XML layout and wrapping the
 * result in a StoreListEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.StoreListEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListEdtionModule;

/**
 * <b>功能描述：</b>商家列表模块操作模型 <br />
 */
public class StoreListOperationModel extends BaseEdtionOperationModel<StoreListEdtionModule> {
    public StoreListOperationModel(Context context, StoreListEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        // Each call inflates a new view. Only the context and that view reach the holder, not the
        // module.
        return new StoreListEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // With a null root the inflated view is detached, and the layout_ attributes on the XML
        // root element are not turned into LayoutParams.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_explore_store, null);
    }
}
