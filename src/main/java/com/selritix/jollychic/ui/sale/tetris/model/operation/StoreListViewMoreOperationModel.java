/*
 * Supplies the holder for a store-list "view more" module by inflating a fixed layout and passing
 * it, with the context, to a StoreListViewMoreEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.StoreListViewMoreEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListViewMoreEdtionModule;

/**
 * <b>功能描述：</b> 商家列表查看更多模块操作模型
 */

public class StoreListViewMoreOperationModel extends BaseEdtionOperationModel<StoreListViewMoreEdtionModule> {

    public StoreListViewMoreOperationModel(Context context, StoreListViewMoreEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        // A new view is inflated for every holder. The module itself is not passed to the holder
        // here.
        return new StoreListViewMoreEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // The same XML is inflated whatever the module holds, and a null root leaves the view
        // unattached with its root layout_ attributes unapplied.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_store_list_view_more, null);
    }
}
