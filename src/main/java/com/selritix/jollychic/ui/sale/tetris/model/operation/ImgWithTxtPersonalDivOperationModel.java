/*
 * Creates the holder for the personal image-with-text division module. createShowView builds an
 * ImgWithTxtDivisionEdtionView in code from the context and getEdtionModule(), and
 * createEdtionHolder wraps that new view in an ImgWithTxtDivisionEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImgWithTxtDivisionEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImgWithTxtPersonalDivisionEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.ImgWithTxtDivisionEdtionView;

public class ImgWithTxtPersonalDivOperationModel extends BaseEdtionOperationModel<ImgWithTxtPersonalDivisionEdtionModule> {

    public ImgWithTxtPersonalDivOperationModel(Context context, ImgWithTxtPersonalDivisionEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new ImgWithTxtDivisionEdtionHolder(getContext(), createShowView());
    }

    /**
     * Package access; the view gets the module at construction instead of being inflated from XML.
     */
    @Override
    View createShowView() {
        return new ImgWithTxtDivisionEdtionView(getContext(), getEdtionModule());
    }
}
