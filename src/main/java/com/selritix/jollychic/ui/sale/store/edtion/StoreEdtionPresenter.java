/*
 * Fetches a store edtion's module container and hands its modules to the view. loadEdtion builds
 * an EdtionContainerRequest from the edtion id, a fixed 1 and the store id, then runs it through
 * executeUseCase. The answer returns through onResultOk or onResultError. Both callbacks hide the
 * progress loader first and return true for every tag.
 */
package com.selritix.jollychic.ui.sale.store.edtion;

import android.support.annotation.NonNull;

import com.selritix.jollychic.sale.store.request.EdtionContainerRequest;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.ui.sale.tetris.store.model.EdtionContainerModel;

/**
 * <br> Description: store edtion page presenter
 */

public class StoreEdtionPresenter extends BasePresenter
        implements StoreEdtionContract.Presenter {

    @Override
    public Presenter.PresenterMarker getSub() {
        return self();
    }

    /**
     * Package-private constructor. FragmentStoreEdtion creates the presenter in createPresenter
     * and passes itself as the view.
     */
    StoreEdtionPresenter(BaseView view) {
        super(view);
    }

    public StoreEdtionContract.Presenter self() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        // The loader is hidden before the tag is checked, so it goes away for every successful
        // result, whatever the tag.
        getView().hideProcessLoading();

        switch (resultModel.getUseCaseTag()) {
            case 135:
                EdtionContainerModel containerModel = (EdtionContainerModel) resultModel.getResult();
                // When the server marks the container as not OK, the view is not called and keeps
                // its current content.
                if (containerModel.isServerDataOk()) {
                    ((StoreEdtionContract.View2) getView().getSub()).showModules(containerModel.getModules());
                }
        }

        // Returns true even for tags other than 135.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        // Errors only hide the loader; the view is given no message and no retry state.
        getView().hideProcessLoading();

        return true;
    }

    @Override
    public void loadEdtion(int storeId, int edtionId) {
        EdtionContainerRequest.EdtionContainerParams params =
                new EdtionContainerRequest.EdtionContainerParams(edtionId, 1, storeId);
        GoodsService service = RepositoryProvider.getSessionRepository();
        executeUseCase(new EdtionContainerRequest(createUseCaseBundle(), service), params);
    }

}
