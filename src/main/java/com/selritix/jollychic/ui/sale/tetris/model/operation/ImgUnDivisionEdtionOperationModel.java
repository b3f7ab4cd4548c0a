/*
 * Creates the un-divided image holder from a view built in code. createShowView hands the context
 * and getEdtionModule() to a new ImgUnDivisionEdtionView, and createEdtionHolder wraps each new
 * view in an ImageUnDivisionEdtionHolder, so the view gets the module at construction.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImageUnDivisionEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageUnDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.ImgUnDivisionEdtionView;

public class ImgUnDivisionEdtionOperationModel extends BaseEdtionOperationModel<ImageUnDivisionEdtionModule> {

    public ImgUnDivisionEdtionOperationModel(Context context, ImageUnDivisionEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new ImageUnDivisionEdtionHolder(getContext(), createShowView());
    }


    @Override
    public View createShowView() {
        return new ImgUnDivisionEdtionView(getContext(), getEdtionModule());
    }
}
