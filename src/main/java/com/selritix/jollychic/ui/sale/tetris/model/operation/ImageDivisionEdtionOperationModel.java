/*
 * Builds the image-division holder from a view created in code rather than inflated.
 * createShowView passes the context and getEdtionModule() to the ImageDivisionEdtionView
 * constructor, so the view receives the module when it is created. Each createEdtionHolder call
 * builds a new view for a new ImageDivisionEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImageDivisionEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.ImageDivisionEdtionView;

public class ImageDivisionEdtionOperationModel extends BaseEdtionOperationModel<ImageDivisionEdtionModule> {

    public ImageDivisionEdtionOperationModel(Context context, ImageDivisionEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new ImageDivisionEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        return new ImageDivisionEdtionView(getContext(), getEdtionModule());
    }

}
