/*
 * Shares ImageWithTextDivisionEdtionModule with ImgWithTwoDivisionOperationModel but inflates
 * layout_native_edtion_img_txt_four_division and wraps it in an ImgWithTxtFourDivisionHolder.
 * Choosing this class rather than the two-division one therefore only changes the layout and
 * holder used.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ImgWithTxtFourDivisionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ImageWithTextDivisionEdtionModule;

public class ImgWithTxtFourDivisionOperationModel extends BaseEdtionOperationModel<ImageWithTextDivisionEdtionModule> {

    public ImgWithTxtFourDivisionOperationModel(Context context, ImageWithTextDivisionEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    /**
     * Calls createShowView each time, so no view is shared between holders.
     */
    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new ImgWithTxtFourDivisionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_native_edtion_img_txt_four_division, null);
    }
}
