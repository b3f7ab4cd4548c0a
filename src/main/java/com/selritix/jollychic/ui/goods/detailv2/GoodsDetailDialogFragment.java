/*
 * Base for goods-detail dialog fragments that can keep their dialog hidden when the fragment
 * resumes, adding a flag and an onResume hook to BaseDialogFragment.
 */
package com.selritix.jollychic.ui.goods.detailv2;

import com.selritix.jollychic.base.base.entity.model.params.BaseDialogParamsModel;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.base.dialog.BaseDialogFragment;

public abstract class GoodsDetailDialogFragment<T extends BaseDialogParamsModel,
        TSubPresenter extends Presenter.PresenterMarker,
        TSubView extends BaseView.ViewMarker>
        extends BaseDialogFragment<T, TSubPresenter, TSubView> {

    /**
     * Set by subclasses; while true, each resume hides the dialog.
     */
    protected boolean hideOnResume;

    @Override
    public void onResume() {
        super.onResume();
        // Hides the dialog only after super.onResume(), and only when one exists; the fragment
        // itself stays added.
        if (hideOnResume && getDialog() != null) {
            getDialog().hide();
        }
    }
}
