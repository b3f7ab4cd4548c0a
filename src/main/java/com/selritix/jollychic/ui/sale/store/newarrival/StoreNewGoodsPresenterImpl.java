/*
 * Loads a store's new goods and routes the answer back to the view. requestGoods takes the store
 * id from the view's getCatId and runs the request use case. Results carrying use case tag 130 go
 * through onResultOk, which hides the progress bar and then hands the payload to
 * handleGoodsResult, or through onResultError, which hides the progress bar and shows the failure
 * layout. Results with any other tag return false.
 */
package com.selritix.jollychic.ui.sale.store.newarrival;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.GoodsService;
import com.selritix.jollychic.sale.store.request.StoreNewGoodsRequest;
import com.selritix.jollychic.ui.sale.store.newarrival.model.StoreNewGoodsRemoteModel;

/** 
 * 类描述：StoreNewGoodsPresenterImpl
 */
public class StoreNewGoodsPresenterImpl extends BasePresenter implements StoreNewGoodsContract.StoreNewGoodsPresenter {

    public StoreNewGoodsPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        // Returns itself as the contract type, which the fragment casts in order to call
        // requestGoods.
        return asPresenter();
    }

    public StoreNewGoodsContract.StoreNewGoodsPresenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        // Stays false for any tag other than 130, so those results are reported as not handled
        // here.
        boolean onResultOk = false;
        switch (resultOkModel.getUseCaseTag()) {
            case 130:
                getView().hideProcessLoading();
                // The cast relies on tag 130 results carrying a StoreNewGoodsRemoteModel.
                handleGoodsResult((StoreNewGoodsRemoteModel) resultOkModel.getResult());
                onResultOk = true;
                break;
        }
        return onResultOk;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean onResultError = false;
        switch (resultErrorModel.getUseCaseTag()) {
            case 130:
                // The progress bar is hidden first, and then the view's getStoreId2 shows the
                // failure layout with its retry button.
                getView().hideProcessLoading();
                ((StoreNewGoodsContract.StoreNewGoodsView) getView().getSub()).getStoreId2();
                onResultError = true;
                break;
        }
        return onResultError;
    }

    @Override
    public void requestGoods() {
        GoodsService goodsService = RepositoryProvider.getSessionRepository();
        // The store id comes from the fragment's getCatId and is 0 when the fragment got no
        // params.
        StoreNewGoodsRequest.StoreNewGoodsParams params = new StoreNewGoodsRequest.StoreNewGoodsParams(
                ((StoreNewGoodsContract.StoreNewGoodsView) getView().getSub()).getCatId());
        executeUseCase(new StoreNewGoodsRequest(createUseCaseBundle(), goodsService), params);
    }

    private void handleGoodsResult(StoreNewGoodsRemoteModel remoteModel) {
        // A response that arrives but is not server-ok shows its message through showErrorMsg and
        // does not show the failure layout or the empty view.
        if (remoteModel.isServerDataOk()) {
            ((StoreNewGoodsContract.StoreNewGoodsView) getView().getSub()).showGoods(remoteModel);
        } else {
            getView().showErrorMsg(remoteModel.getMessage());
        }
    }

}
