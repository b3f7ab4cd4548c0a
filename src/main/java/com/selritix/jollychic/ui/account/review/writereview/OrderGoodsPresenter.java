/*
 * Loads the goods of one order and hands them to the view. initArguments must run before
 * loadGoods, because loadGoods sends whatever orderId holds, which is 0 when no Bundle was given.
 * The request runs as a use case, and its outcome comes back through onResultOk or onResultError
 * keyed by a use case tag. A good result is unpacked by handleGoodsResult, and the list goes to
 * the view's sub cast to OrderGoodsContract.View2.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.review.OrderReviewGoodsTask;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsListModel;
import com.selritix.jollychic.ui.account.review.model.OrderReviewGoodsModel;

import java.util.List;

public class OrderGoodsPresenter extends BasePresenter implements OrderGoodsContract.Presenter {

    /**
     * Set only by initArguments and read by loadGoods and getOrderId.
     */
    private int orderId;

    public OrderGoodsPresenter(BaseView view) {
        super(view);
    }

    /**
     * Returns this presenter typed as the contract's Presenter, so code that holds only a
     * PresenterMarker can reach the contract methods.
     */
    @Override
    public PresenterMarker getSub() {
        return getPresenter();
    }

    public OrderGoodsContract.Presenter getPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean isHandleResult = true;
        // Only tag 267 is consumed here; any other tag returns false so the result is reported as
        // not handled.
        switch (resultOkModel.getUseCaseTag()) {
            case 267: {
                handleGoodsResult(resultOkModel);
                break;
            }
            default:
                isHandleResult = false;
                break;
        }
        return isHandleResult;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        // Loading indicators are hidden for every error tag, including ones this presenter does
        // not handle, before the tag is even checked.
        getView().hideLoading();
        getView().hideProcessLoading();
        boolean isHandleResult = true;
        switch (resultErrorModel.getUseCaseTag()) {
            // Tags 251 and 267 both show the same generic network error text from resources rather
            // than any message carried by the error model.
            case 251:
            case 267: {
                getView().showErrorMsg(getApplicationCtx().getString(R.string.net_error_tip));
                break;
            }
            default:
                isHandleResult = false;
                break;
        }
        return isHandleResult;
    }

    @Override
    public void loadGoods() {
        // A new task is built on each call, so calling loadGoods twice sends two separate
        // requests.
        CategoryApi repository = RepositoryProvider.getCountryRepository();
        OrderReviewGoodsTask useCase = new OrderReviewGoodsTask(createUseCaseBundle(), repository);

        OrderReviewGoodsTask.OrderReviewGoodsParams params = new OrderReviewGoodsTask.OrderReviewGoodsParams(orderId);
        executeUseCase(useCase, params);
    }

    @Override
    public void initArguments(Bundle savedInstanceState) {
        // With a null Bundle the method returns early and orderId keeps its previous value, which
        // is 0 on a fresh presenter.
        if (savedInstanceState == null) {
            return;
        }
        // A Bundle without "key_order_id" also yields 0.
        orderId = savedInstanceState.getInt("key_order_id", 0);
    }

    @Override
    public int getOrderId() {
        return orderId;
    }

    private void handleGoodsResult(ResultOkModel resultOkModel) {
        // Indicators are hidden first so they go away whether the server accepted the request or
        // not.
        getView().hideLoading();
        getView().hideProcessLoading();

        // The cast assumes a result tagged 267 always carries an OrderReviewGoodsListModel.
        OrderReviewGoodsListModel model = (OrderReviewGoodsListModel) resultOkModel.getResult();
        if (model.isServerDataOk()) {
            List<OrderReviewGoodsModel> goodsList = model.getOrderGoodsList();
            // Only a list with at least one item reaches showGoods; an empty list leaves the view
            // with nothing shown and no message.
            if (ListUtils.size(goodsList) > 0) {
                ((OrderGoodsContract.View2) getView().getSub()).showGoods(goodsList);
            }
        } else {
            // When the server flags a failure, its own message is shown instead of the generic
            // network text.
            getView().showErrorMsg(model.getMessage());
        }
    }
}
