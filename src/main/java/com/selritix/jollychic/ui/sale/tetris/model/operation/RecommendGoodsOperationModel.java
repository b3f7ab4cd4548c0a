/*
 * Pairs a RecommendGoodsEdtionModule, which reports view type 10, with its holder.
 * createEdtionHolder inflates layout_edtion_recommend_goods through createShowView and passes the
 * view and the context to a new RecommendGoodsEdtionHolder, so each holder gets its own view.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.RecommendGoodsEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.RecommendGoodsEdtionModule;

public class RecommendGoodsOperationModel extends BaseEdtionOperationModel<RecommendGoodsEdtionModule> {

    public RecommendGoodsOperationModel(Context context, RecommendGoodsEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new RecommendGoodsEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // A null root means the layout_* attributes on the XML root are not applied.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_edtion_recommend_goods, null);
    }
}
