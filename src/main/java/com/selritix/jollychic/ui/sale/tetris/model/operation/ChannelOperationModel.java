/*
 * Pairs a ChannelEditionModule with its holder. createEdtionHolder inflates layout_channel_editon
 * through createShowView and wraps the view in a new ChannelEdtionHolder, so each call produces a
 * fresh view.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ChannelEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ChannelEditionModule;

public class ChannelOperationModel extends BaseEdtionOperationModel<ChannelEditionModule> {

    public ChannelOperationModel(Context context, ChannelEditionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new ChannelEdtionHolder(getContext(), createShowView());
    }

    /**
     * Package access; inflating with a null root drops the layout_* attributes on the XML root.
     */
    @Override
    View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_channel_editon, null);
    }
}
