/*
 * Creates the holder for the un-divided image-with-text module. createShowView constructs an
 * ImgUnDivisionWithTextEdtionView from the context and getEdtionModule(), and createEdtionHolder
 * passes each newly built view to an ImageWithTextUnDivisionEdtionHolder, so the module reaches
 * the view at construction rather than through inflation.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImageWithTextUnDivisionEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextUnDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.ImgUnDivisionWithTextEdtionView;

public class ImgUnDivisionEdtionWithTextOperationModel
        extends BaseEdtionOperationModel<ImageWithTextUnDivisionEdtionModule> {

    public ImgUnDivisionEdtionWithTextOperationModel(Context context, ImageWithTextUnDivisionEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new ImageWithTextUnDivisionEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        return new ImgUnDivisionWithTextEdtionView(getContext(), getEdtionModule());
    }
}
