/*
 * Turns BaseDialogFragment's setup callbacks into initData and initListener, which subclasses
 * override instead. Both bridge methods are final, so these two hooks are the only setup entry
 * points, and the result goes back through sendResult, which also closes the dialog.
 */
package com.selritix.jollychic.ui.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;

/**
 * Dialog fragment base for simple dialogs: the content is set up in {@link #initData(Bundle)} and
 * {@link #initListener(Bundle)}, and the outcome goes back to the opener with
 * {@link #sendResult(int, Intent)}.
 *
 * @param <T> params model read from the arguments
 * @param <P> presenter type of the dialog (unused by dialogs without one)
 * @param <V> sub view type
 */
public abstract class BaseMvpDialogFragment<T extends BaseDialogParamsModel, P, V extends BaseView.ViewMarker>
        extends BaseDialogFragment<T, Presenter.PresenterMarker, V> {

    @Override
    public final void onBindData(@NonNull Bundle bundle) {
        // Final, so subclasses set up through initData; the Bundle is passed on unchanged.
        initData(bundle);
    }

    @Override
    public final void onInitListener(@NonNull Bundle bundle) {
        // Runs the listener hook the same way; initListener has an empty default.
        initListener(bundle);
    }

    /**
     * Fills the views from the params model; runs once the views are bound.
     */
    public void initData(@NonNull Bundle savedInstanceState) {
    }

    public void initListener(@NonNull Bundle savedInstanceState) {
    }

    /**
     * Closes the dialog and hands the result to the page that opened it.
     */
    public int sendResult(int resultCode, Intent data) {
        // Returns whatever dismissWithResult returns.
        return dismissWithResult(resultCode, data);
    }
}
