/*
 * Creates the goods-slide module's holder by inflating layout_native_edtion_goods_slide through
 * createShowView and passing the view, with the context, to a new GoodsSlideEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.GoodsSlideEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.GoodsSlideEdtionModule;

public class GoodsSlideOperationModel extends BaseEdtionOperationModel<GoodsSlideEdtionModule> {

    public GoodsSlideOperationModel(Context context, GoodsSlideEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new GoodsSlideEdtionHolder(getContext(), createShowView());
    }

    /**
     * Kept at package access, as the overridden method must allow. The null root means the
     * layout_* attributes on the XML root are discarded.
     */
    @Override
    View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edtion_goods_slide, null);
    }
}
