/*
 * Groups PresenterBridge and ViewBridge, empty subtypes of the EdtionContract presenter and view
 * interfaces.
 */
package com.selritix.jollychic.ui.sale.tetris;

import com.selritix.jollychic.ui.sale.tetris.base.EdtionContract;

public interface EdtionContractHolder {
    interface PresenterBridge extends EdtionContract.EdtionPresenter {}

    interface ViewBridge extends EdtionContract.EdtionView {}
}
