/*
 * Runs the cart coupon screen's two requests: loading the coupon list for a set of goods ids, and
 * receiving one coupon. Each request method shows the loading indicator, builds a request with its
 * params and hands it to executeUseCase. The outcome comes back later through onResultOk or
 * onResultError. Both hide the indicator and choose the view callback by use-case tag: 284 is
 * handled as the list result and 200 as the receive result, as the casts show. The view is reached
 * through getView().getSub() cast to the contract's view interface, so the bound view must
 * implement it.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import android.support.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.api.OrderApi;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.Presenter;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.cart.request.CartCouponRequest;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.network.request.ReceiveCouponRequest;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponListModel;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponModel;

import java.util.List;

public class CartCouponPresenterImpl extends BasePresenter
                                implements CartCouponContract.CartCouponPresenter {

    public CartCouponPresenterImpl(BaseView baseView) {
        super(baseView);
    }

    @Override
    public Presenter.PresenterMarker getSub() {
        // Returns this object typed as the contract's presenter interface, which is the type
        // getSub is declared to give back.
        return asPresenter();
    }

    public CartCouponContract.CartCouponPresenter asPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel okModel) {
        // Hiding comes first so that the indicator shown by either request method clears on every
        // tag, including tags that neither case handles.
        getView().hideLoading();

        Object result = okModel.getResult();
        switch (okModel.getUseCaseTag()) {
            case 284:
                CartCouponListModel couponListModel = (CartCouponListModel) result;
                // A reply the server marks as not OK still reaches the view as
                // showCouponList(null), after its message is toasted, so the view gets a list
                // callback on both branches.
                if (couponListModel.isServerDataOk()) {
                    ((CartCouponContract.CartCouponView) getView().getSub())
                            .showCouponList(couponListModel.getCouponList());
                } else {
                    CustomToast.showToast(couponListModel.getMessage());
                    ((CartCouponContract.CartCouponView) getView().getSub()).showCouponList(null);
                }
                break;
            case 200:
                ReceiveCouponModel couponModel = (ReceiveCouponModel) result;
                // On success the view is told which row changed by the index that the result model
                // reports; receiveCoupon puts a row index on its params for this flow.
                if (couponModel.isServerDataOk()) {
                    ((CartCouponContract.CartCouponView) getView().getSub())
                            .onCouponReceived(couponModel.getSelectIndex());
                } else {
                    ((CartCouponContract.CartCouponView) getView().getSub()).onReceiveFailed();
                    CustomToast.showToast(couponModel.getMessage());
                }
                break;
        }
        // Returns true on every path, unknown tags included.
        return true;
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel errorModel) {
        getView().hideLoading();

        switch (errorModel.getUseCaseTag()) {
            // A failed list request clears the list with null and shows the generic network error
            // text.
            case 284:
                ((CartCouponContract.CartCouponView) getView().getSub()).showCouponList(null);
                CustomToast.showToast(R.string.net_error_tip);
                break;
            // A failed receive only calls onReceiveFailed; unlike the server-rejected branch in
            // onResultOk, no toast is shown here.
            case 200:
                ((CartCouponContract.CartCouponView) getView().getSub()).onReceiveFailed();
                break;
        }
        return true;
    }

    @Override
    public void loadCouponList(List<Integer> goodsIds) {
        getView().showLoading();

        CartCouponRequest request = new CartCouponRequest(createUseCaseBundle(),
                RepositoryProvider.getSettingRepository());
        CartCouponRequest.CartCouponParams params = new CartCouponRequest.CartCouponParams(goodsIds);
        executeUseCase(request, params);
    }

    @Override
    public void receiveCoupon(String promoteSn, int selectIndex) {
        getView().showLoading();

        // The receive request runs on the OrderApi taken from the favorite repository, while the
        // list request uses the setting repository.
        OrderApi orderApi = RepositoryProvider.getFavoriteRepository();
        ReceiveCouponRequest.ReceiveCouponParams params = new ReceiveCouponRequest.ReceiveCouponParams(promoteSn);
        // The row index travels on the params alongside promoteSn; the success branch reads an
        // index back from ReceiveCouponModel.
        params.setSelectIndex(selectIndex);
        ReceiveCouponRequest request = new ReceiveCouponRequest(createUseCaseBundle(), orderApi);
        executeUseCase(request, params);
    }

}
