/*
 * Draws a plain divider. The item view's height is set from the module height in dp and its
 * background from the module's colour string. Modules that are not a SplitNativeEdtionModule leave
 * the view unchanged.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.base.tool.ToolViewExt;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;
import com.selritix.jollychic.ui.sale.tetris.model.module.SplitNativeEdtionModule;

/**
 * 分割线
 *
 */
public class SplitHolder extends BaseEdtionHolder {

    private View splitView;

    public SplitHolder(Context context, View itemView) {
        super(context, itemView);
        splitView = itemView;
    }

    @Override
    public void bindModule(BaseNativeEdtionModule moduleModel) {
        if (!(moduleModel instanceof SplitNativeEdtionModule)) {
            return;
        }

        SplitNativeEdtionModule model = (SplitNativeEdtionModule)moduleModel;

        // The height is given in dp and converted to pixels before it goes into the layout params.
        int height = DensityUtils.dpToPx(getContext(), model.getHeight());
        setItemLayoutParams(splitView, height);
        splitView.setBackgroundColor(ToolViewExt.parseColor(model.getBgColor()));
    }
}
