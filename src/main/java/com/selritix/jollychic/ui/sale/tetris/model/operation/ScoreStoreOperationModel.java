/*
 * Builds the holder for a ScoreStoreEdtionModule (view type 16). createEdtionHolder inflates
 * layout_home_score_store with no parent via createShowView and wraps it in a new
 * ScoreStoreEdtionHolder, so each call yields an independent view.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.holder.ScoreStoreEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.ScoreStoreEdtionModule;

public class ScoreStoreOperationModel extends BaseEdtionOperationModel<ScoreStoreEdtionModule> {

    public ScoreStoreOperationModel(Context context, ScoreStoreEdtionModule edtionModel) {
        super(context, edtionModel);
    }

    @Override
    public BaseEdtionHolder createEdtionHolder() {
        return new ScoreStoreEdtionHolder(getContext(), createShowView());
    }

    @Override
    public View createShowView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.layout_home_score_store, null);
    }
}
