/*
 * Stores nothing but the module. One constructor sets it at creation, the other leaves it null
 * until setEdtionModule, and subclasses read it back through getEdtionModule.
 */
package com.selritix.jollychic.ui.widget.edtion.base;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;

/**
 * Base view of the native edition modules (image divisions, slides, splits): a FrameLayout that
 * keeps the module it was built from.
 *
 * @param <T> the module model the view shows
 */
public abstract class BaseEdtionModuleView<T> extends FrameLayout {

    private T mEdtionModule;

    public BaseEdtionModuleView(@NonNull Context context) {
        super(context);
    }

    public BaseEdtionModuleView(@NonNull Context context, T edtionModule) {
        super(context);
        mEdtionModule = edtionModule;
    }

    public T getEdtionModule() {
        return mEdtionModule;
    }

    public void setEdtionModule(T edtionModule) {
        mEdtionModule = edtionModule;
    }
}
