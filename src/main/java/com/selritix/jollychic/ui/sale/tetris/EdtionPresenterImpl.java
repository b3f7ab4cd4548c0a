/*
 * Concrete edition presenter that adds nothing to BaseEdtionPresenter. Its getSub returns the
 * presenter itself through getBridge, and the fragment casts that result to EdtionPresenter for
 * every request.
 */
package com.selritix.jollychic.ui.sale.tetris;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.tetris.base.BaseEdtionPresenter;

public class EdtionPresenterImpl extends BaseEdtionPresenter implements EdtionContractHolder.PresenterBridge {

    public EdtionPresenterImpl(BaseView view, int edtionId, int tabPosition) {
        super(view, edtionId, tabPosition);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return getBridge();
    }

    public EdtionContractHolder.PresenterBridge getBridge() {
        return this;
    }
}
