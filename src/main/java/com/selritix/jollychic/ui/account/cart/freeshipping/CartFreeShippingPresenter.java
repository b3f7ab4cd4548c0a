/*
 * Presenter for the cart's free-shipping screen. Each public action builds a request use case over
 * the cart API obtained from RepositoryProvider and runs it through executeUseCase. Replies come
 * back by use-case tag to onResultOk or onResultError, which pass OK models to the cart view and
 * show the server message otherwise. selectGoods and moveItem both send collect-goods requests,
 * and these share two pieces of state: a page counter that moveItem advances and a failed request
 * rolls back, and a map from request id to the list position that the reply is shown against.
 */
package com.selritix.jollychic.ui.account.cart.freeshipping;

import android.support.annotation.NonNull;
import android.util.SparseIntArray;

import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.CartApi;
import com.selritix.jollychic.cart.request.CartFreeShippingRequest;
import com.selritix.jollychic.cart.request.CollectGoodsRequest;
import com.selritix.jollychic.cart.request.FreeShippingPriceRequest;
import com.selritix.jollychic.ui.account.cart.contract.CartContract;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartFreeShippingModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CollectGoodsModel;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.FreeShippingPriceModel;

public class CartFreeShippingPresenter extends BasePresenter
        implements CartContract.CartPresenter {

    /**
     * Page counter for collect-goods requests. loadCart and selectGoods reset it to 1, and
     * moveItem raises it before sending. A failed collect-goods reply lowers it again if it is
     * above 1. The current value goes to showCollectGoods with each successful reply.
     */
    private int pageNum;
    /**
     * Maps each collect-goods use-case id to the item position supplied with the request, so a
     * reply can be matched to its row by its request sequence. Entries are only added, never
     * removed.
     */
    private SparseIntArray positionBySeq = new SparseIntArray();

    public CartFreeShippingPresenter(BaseView view) {
        super(view);
    }

    /**
     * Returns this same object typed as the cart contract presenter, which getSub hands out.
     */
    public CartContract.CartPresenter asPresenter() {
        return this;
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        return asPresenter();
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel response) {
        Object obj = response.getResult();
        switch (response.getUseCaseTag()) {
            case 283: // free shipping price
                if (obj instanceof FreeShippingPriceModel) {
                    FreeShippingPriceModel result = (FreeShippingPriceModel) obj;
                    // When the server marks the data as not OK, the loading indicator is hidden
                    // and the server message is shown instead of the price.
                    if (result.isServerDataOk()) {
                        ((CartContract.CartView)getView().getSub()).showFreeShippingPrice(result);
                    } else {
                        getView().hideLoading();
                        getView().showErrorMsg(result.getMessage());
                    }

                }
                return true;
            case 286: // cart free shipping
                if (obj instanceof CartFreeShippingModel) {
                    CartFreeShippingModel result = (CartFreeShippingModel) obj;
                    // A not-OK reply here only shows the message; unlike tag 283, it does not hide
                    // the loading indicator.
                    if (result.isServerDataOk()) {
                        ((CartContract.CartView)getView().getSub()).showFreeShipping(result);
                    } else {
                        getView().showErrorMsg(result.getMessage());
                    }

                }
                return true;
            // The secondary loading indicator is hidden before the type check, so it is cleared
            // even if the payload is not a CollectGoodsModel.
            case 289: // collect goods
                ((CartContract.CartView)getView().getSub()).hideLoading2();
                if (obj instanceof CollectGoodsModel) {
                    CollectGoodsModel result = (CollectGoodsModel) obj;
                    // The position is looked up by the reply's request sequence.
                    // SparseIntArray.get returns 0 for a key that was never stored, so an
                    // unmatched reply is shown against position 0.
                    if (result.isServerDataOk()) {
                        ((CartContract.CartView)getView().getSub())
                                .showCollectGoods(result, positionBySeq.get(result.getRequestSeq()), pageNum);
                    } else {
                        getView().showErrorMsg(result.getMessage());
                    }
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        switch (errorModel.getUseCaseTag()) {
            case 283:
                getView().hideLoading();
                return true;
            // Errors of this request are consumed without any feedback to the view.
            case 286:
                return true;
            case 289:
                ((CartContract.CartView)getView().getSub()).hideLoading2();
                // A failed collect-goods request past page 1 undoes moveItem's increment and
                // offers a retry, while a failure on page 1 closes the dialog. Example:
                // selectGoods sets the page to 1, moveItem raises it to 2, that request fails, the
                // counter drops back to 1 and showRetry is called.
                if (pageNum > 1) {
                    pageNum--;
                    ((CartContract.CartView)getView().getSub()).showRetry();
                } else {
                    ((CartContract.CartView)getView().getSub()).dismissDialog();
                }
                return true;
            default:
        }
        return false;
    }

    @Override
    public void loadCart() {
        // Only resets the page counter; no request is issued here.
        pageNum = 1;
    }


    @Override
    public void updateQuantity(int goodsId, int qty) {
        // The repository from getSettingRepository serves as the CartApi for every request this
        // presenter builds.
        CartApi serviceApi = RepositoryProvider.getSettingRepository();
        CartFreeShippingRequest useCase = new CartFreeShippingRequest(createUseCaseBundle(), serviceApi);
        // The params take qty first and goodsId second, the reverse of this method's own argument
        // order.
        executeUseCase(useCase, new CartFreeShippingRequest.FreeShippingParams(qty, goodsId));
    }

    @Override
    public void selectGoods(CollectGoodsRequest.CollectGoodsParams p, int pos) {
        // A new selection restarts paging at the first page.
        pageNum = 1;
        CartApi serviceApi = RepositoryProvider.getSettingRepository();
        CollectGoodsRequest useCase = new CollectGoodsRequest(createUseCaseBundle(), serviceApi);
        // Sets the params' second value to 1 before sending, overriding whatever the caller put
        // there.
        p.setSecond(1);
        executeUseCase(useCase, p);
        // The request id is recorded with pos so the collect-goods reply can be shown at that row.
        positionBySeq.put(useCase.getUseCaseId(), pos);
    }

    @Override
    public void deleteItem(int goodsId) {
        CartApi serviceApi = RepositoryProvider.getSettingRepository();
        FreeShippingPriceRequest useCase = new FreeShippingPriceRequest(createUseCaseBundle(), serviceApi);
        // Sends a free-shipping price request for goodsId. Its FreeShippingPriceModel reply is
        // handled in onResultOk under tag 283.
        executeUseCase(useCase, new FreeShippingPriceRequest.FreeShippingPriceParams(goodsId));
    }

    @Override
    public void moveItem(int selectedGoodsId, int currentGoodsId, int currentQty, int currentItemPos) {
        // The counter is advanced before the request so the new page number goes into the params.
        // onResultError rolls it back if this request fails.
        pageNum++;
        CartApi serviceApi = RepositoryProvider.getSettingRepository();
        CollectGoodsRequest useCase = new CollectGoodsRequest(createUseCaseBundle(), serviceApi);
        executeUseCase(useCase, new CollectGoodsRequest.CollectGoodsParams(selectedGoodsId, currentGoodsId, currentQty, pageNum));
        // Same position bookkeeping as selectGoods, keyed by this request's id.
        positionBySeq.put(useCase.getUseCaseId(), currentItemPos);
    }
}
