/*
 * A holder whose bindModule ignores every module, so its item view stays exactly as it was
 * constructed.
 */
package com.selritix.jollychic.ui.sale.tetris.holder;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;

public class EmptyEdtionHolder extends BaseEdtionHolder {

    public EmptyEdtionHolder(Context context, View itemView) {
        super(context, itemView);
    }

    @Override
    public void bindModule(BaseNativeEdtionModule baseModule) {
        //do nothing
    }
}
