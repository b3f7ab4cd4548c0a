/*
 * Builds the on-screen parts for a carousel module. createShowView wraps the module in a
 * SlideShowOutsideEdtionView, and createEdtionHolder puts a newly built view inside a
 * SlideShowHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.SlideShowHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.SlideShowOutsideEdtionView;

/**
 * <b>功能描述：</b>轮播类型模块需要外面套一层背景视图 <br />
 */
public class SlideShowOutSideOperationModel extends BaseEdtionOperationModel<SlideShowEdtionModule> {
    public SlideShowOutSideOperationModel(Context context, SlideShowEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        // Calls createShowView on every call, so each holder gets its own new view instance.
        return new SlideShowHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // The module given to this model's constructor goes straight into the view's constructor.
        return new SlideShowOutsideEdtionView(getContext(), getEdtionModule());
    }
}
