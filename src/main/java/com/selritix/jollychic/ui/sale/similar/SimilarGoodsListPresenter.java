/*
 * Loads the goods similar to one item and passes the outcome to the view. parseArguments stores
 * the goods id and trace code from the launch bundle. requestGoods then sends them as a
 * SimilarGoodsRequest through executeUseCase, so parseArguments must run first. Replies arrive in
 * onResultOk or onResultError, which both hide the loading indicator before showing the list, a
 * server message or a network-failure state.
 */
package com.selritix.jollychic.ui.sale.similar;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.ReviewApi;
import com.selritix.jollychic.sale.similar.request.SimilarGoodsRequest;
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsListModel;

public class SimilarGoodsListPresenter extends BasePresenter implements SimilarGoodsContract.Presenter {

    private String goodsId;
    private String traceCode;

    @Override
    public PresenterMarker getSub() {
        return asContract();
    }

    SimilarGoodsListPresenter(BaseView view) {
        super(view);
    }

    public SimilarGoodsContract.Presenter asContract() {
        return this;
    }

    /**
     * Returns true only for the similar goods tag, so results with any other tag stay unconsumed.
     * A reply whose server data is not ok shows its message instead of the list.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultModel) {
        getView().hideProcessLoading();
        boolean isConsume = true;
        switch (resultModel.getUseCaseTag()) {
            // tag of the similar goods request
            case 122:
                SimilarGoodsListModel result = (SimilarGoodsListModel) resultModel.getResult();
                if (result.isServerDataOk()) {
                    ((SimilarGoodsContract.SimilarView) getView().getSub()).showGoodsList(result);
                } else {
                    getView().showErrorMsg(result.getMessage());
                }
                break;
            default:
                isConsume = false;
        }
        return isConsume;
    }

    /**
     * Every error is treated as a network failure and reported as consumed.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultModel) {
        getView().hideProcessLoading();
        ((SimilarGoodsContract.SimilarView) getView().getSub()).showNetFailed();
        return true;
    }

    @Override
    public void parseArguments(Bundle arguments) {
        goodsId = arguments.getString("key_goods_id");
        traceCode = arguments.getString("key_trace_code");
    }

    @Override
    public void requestGoods() {
        // Both values are required. If either is null or empty, nothing is sent and the view is
        // never told, because no result callback will follow.
        if (TextUtils.isEmpty(goodsId) || TextUtils.isEmpty(traceCode)) {
            return;
        }

        ReviewApi api = RepositoryProvider.getReviewApi();
        SimilarGoodsRequest.SimilarGoodsParams params = new SimilarGoodsRequest.SimilarGoodsParams(goodsId, traceCode);
        executeUseCase(new SimilarGoodsRequest(createUseCaseBundle(), api), params);
    }
}
