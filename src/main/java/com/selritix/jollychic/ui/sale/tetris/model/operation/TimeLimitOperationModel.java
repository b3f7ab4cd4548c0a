/*
 * Supplies the holder for a time-limit module by inflating a fixed layout and passing it, with the
 * context, to a TimeLimitEdtionHolder.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.TimeLimitEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.TimeLimitEdtionModule;

/**
 * <b>功能描述：</b> 限时 模块的操作模型
 */
public class TimeLimitOperationModel extends BaseEdtionOperationModel<TimeLimitEdtionModule> {
    public TimeLimitOperationModel(Context context, TimeLimitEdtionModule edtionModule) {
        super(context, edtionModule);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        // createShowView runs on each call, so every holder gets a separate view.
        return new TimeLimitEdtionHolder(getContext(), createShowView());
    }

    @Override
    View createShowView() {
        // The view is created detached, because the root is null. Its XML root layout_ attributes
        // are therefore not turned into params here.
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_time_limit_editon, null);
    }
}
