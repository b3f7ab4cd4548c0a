/*
 * Takes the same ImageWithTextDivisionEdtionModule type as ImgWithTxtFourDivisionOperationModel.
 * The two differ only in the layout inflated and the holder created: here,
 * layout_native_edition_img_txt_two_division and ImgWithTxtTwoDivisionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImgWithTxtTwoDivisionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;

public class ImgWithTwoDivisionOperationModel extends BaseEdtionOperationModel<ImageWithTextDivisionEdtionModule> {

    public ImgWithTwoDivisionOperationModel(Context context, ImageWithTextDivisionEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new ImgWithTxtTwoDivisionHolder(getContext(), createShowView());
    }

    /**
     * Package access; each createEdtionHolder call inflates a new view without a parent.
     */
    @Override
    View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edition_img_txt_two_division, null);
    }
}
