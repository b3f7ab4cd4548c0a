/*
 * Pairs the store page's view and presenter interfaces. The presenter requests store modules and
 * follow actions, and it reports back through the view's header, disabled, load-error and
 * follow-state callbacks.
 */
package com.selritix.jollychic.ui.sale.store;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.ui.sale.tetris.store.model.BaseEdtionModel;
import com.selritix.jollychic.ui.sale.tetris.store.model.StoreHeaderEdtionModel;

import java.util.List;

class StoreContract {

    interface StoreView extends BaseView.ViewMarker {

        void showDisabled();

        void updateFollowState(boolean isFollow);

        void showLoadError();

        void showHeader2(@NonNull StoreHeaderEdtionModel edtionModel);

        /**
         * Read by the presenter to build the follow request.
         */
        int getStoreId();
    }

    interface StorePresenter extends Presenter.PresenterMarker {

        /**
         * The implementation passes the second argument to the request as its item count.
         */
        void requestModules(int brandId, int from);

        @Nullable
        List<BaseEdtionModel> getModules();

        /**
         * The value is sent with the store id as given.
         */
        void requestStoreAction(int isFollow);

        int getImageShowType();
    }
}
