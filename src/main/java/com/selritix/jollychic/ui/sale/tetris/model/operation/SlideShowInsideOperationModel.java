/*
 * Builds the slide show shown without an outer background. Each createEdtionHolder call creates a
 * new SlideShowInsideEdtionView for the current module and wraps it in a SlideShowEdtionHolder, so
 * holders never share a view.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.SlideShowEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.SlideShowInsideEdtionView;

/**
 * Slide show module shown without an outer background view ("slideShow_1").
 */
public class SlideShowInsideOperationModel extends BaseEdtionOperationModel<SlideShowEdtionModule> {

    public SlideShowInsideOperationModel(Context context, SlideShowEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        // createShowView runs on every call, so repeated calls give separate views and holders.
        return new SlideShowEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // The module is read at creation time; a later setEdtionModule does not reach a view that
        // already exists.
        return new SlideShowInsideEdtionView(getContext(), getEdtionModule());
    }
}
