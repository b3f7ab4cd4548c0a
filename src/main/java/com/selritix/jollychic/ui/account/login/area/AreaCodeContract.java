/*
 * Pairs the presenter-side request to load area codes with the view-side callback that receives
 * all codes and first letters.
 */
package com.selritix.jollychic.ui.account.login.area;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.account.profile.myinfo.model.AllAreaCodeModel;

/**
 * 类：AreaCodeContract
 * <p>
 */
public class AreaCodeContract {

    /**
     * Interface: AreaCodeView
     */
    interface AreaCodeView extends Presenter.PresenterMarker {
        void onAreaCodeLoad();
    }

    /**
     * Interface: AreaCodeListView
     */
    interface AreaCodeListView extends BaseView.ViewMarker {
        /**
         * Implemented by ActivityAreaCode, which rebuilds its list from the model.
         */
        void onAreaCodesLoaded(AllAreaCodeModel allAreaCodeModel);
    }
}
