/*
 * Supplies the holder for a store-list title module by inflating a fixed header layout and handing
 * it, with the context, to a StoreListTitleHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.StoreListTitleHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.StoreListTitleEdtionModule;

/**
 * <b>功能描述：</b>商家列表标题模块操作模型 <br />
 */
public class StoreListTitleOperationModel extends BaseEdtionOperationModel<StoreListTitleEdtionModule> {
    public StoreListTitleOperationModel(Context context, StoreListTitleEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        // The view comes from createShowView, so each holder owns a freshly inflated layout.
        return new StoreListTitleHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // Inflating without a parent means the root's layout_width and layout_height are ignored.
        // The view only gets params once something adds it to a parent.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_store_list_head_title, null);
    }
}
