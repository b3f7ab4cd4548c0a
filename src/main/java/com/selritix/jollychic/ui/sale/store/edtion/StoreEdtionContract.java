/*
 * Declares the two sides of the store edtion page: the presenter loads one edtion of a store, and
 * the view shows the modules that come back. Both interfaces are package-private, so only classes
 * in this package can implement them.
 */
package com.selritix.jollychic.ui.sale.store.edtion;

import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel;

import java.util.List;

public class StoreEdtionContract {

    interface Presenter extends PresenterMarker {

        void loadEdtion(int storeId, int edtionId);

    }

    interface View2 extends BaseView.ViewMarker {

        //show edtion data
        void showModules(@Nullable List<BaseEdtionModel> modules);

    }

}
