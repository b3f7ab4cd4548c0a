/*
 * Base for objects that tie an edition module to its view. The constructor fixes the context and
 * the first module. A concrete subclass builds the view in createShowView and wraps it in a holder
 * in createEdtionHolder, which the adapter calls.
 */
package com.selritix.jollychic.ui.sale.tetris.model.operation;

import android.content.Context;
import android.view.View;

import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionHolder;
import com.selritix.jollychic.ui.sale.tetris.model.module.BaseNativeEdtionModule;

/**
 * Pairs one edition module with the way it is shown: createShowView builds the module's view and
 * createEdtionHolder wraps that view in the holder the edition adapter binds.
 */
public abstract class BaseEdtionOperationModel<T extends BaseNativeEdtionModule> {

    /**
     * Final, so every view and holder built here uses the context given at construction.
     */
    private final Context context;
    /**
     * Can be replaced with setEdtionModule; only views created after the swap see the new module.
     */
    private T edtionModule;

    public BaseEdtionOperationModel(Context context, T edtionModule) {
        this.context = context;
        this.edtionModule = edtionModule;
    }

    public Context getContext() {
        return context;
    }

    public T getEdtionModule() {
        return edtionModule;
    }

    public void setEdtionModule(T edtionModule) {
        this.edtionModule = edtionModule;
    }

    /** A new holder over a new view of the module. */
    public abstract BaseEdtionHolder createEdtionHolder();

    /** A new view for the module. */
    abstract View createShowView();
}
