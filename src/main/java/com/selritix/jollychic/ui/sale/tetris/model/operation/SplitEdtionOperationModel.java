/*
 * Builds the parts for a split-line module. createShowView makes a SplitEdtionView from the
 * module, and createEdtionHolder wraps a new one in a SplitHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.SplitHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.SplitNativeEdtionModule;
import com.selritix.jollychic.ui.widget.edtion.SplitEdtionView;

/**
 * <b>功能描述：</b>native 版分割线模块的创建 <br />
 */
public class SplitEdtionOperationModel extends BaseEdtionOperationModel<SplitNativeEdtionModule> {
    public SplitEdtionOperationModel(Context context, SplitNativeEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        // A new view is built for each call, so no view is shared between holders.
        return new SplitHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        // The view receives the module when it is constructed, unlike the layout-inflated modules
        // in this package.
        return new SplitEdtionView(getContext(), getEdtionModule());
    }
}
