/*
 * Presenter for the order-detail screen. Its public methods start requests through executeUseCase.
 * Each finished request comes back through onResultOk, which switches on the request's integer
 * tag, casts the result to the matching model and either calls back the view or shows the server's
 * error message. The loaded order detail and shipping notice stay in fields, so later calls such
 * as getOrderGoods and cancelOrder can only work after a successful load.
 */
package com.selritix.jollychic.ui.account.order.detail;

import android.support.annotation.NonNull;

import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.order.request.OrderCancelReasonRequest;
import com.selritix.jollychic.order.request.OrderDetailRequest;
import com.selritix.jollychic.api.CategoryApi;
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagUtils;
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailListModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailModel;
import com.selritix.jollychic.ui.account.order.detail.model.ShippingNoticeModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel;

import java.util.ArrayList;

/**
 * getSub() returns this presenter as the contract type, so shared base code can reach the
 * screen-specific presenter.
 */
public class OrderDetailPresenterImpl extends BasePresenter implements OrderDetailContract.OrderDetailPresenter {

    /**
     * Set only by a successful detail response. It stays null before that, and getOrderGoods
     * checks for that state.
     */
    private OrderDetailModel orderDetail;
    private ShippingNoticeModel shippingNotice;

    public OrderDetailPresenterImpl(BaseView view) {
        super(view);
    }

    @Override
    public PresenterMarker getSub() {
        return getSelf();
    }

    public OrderDetailContract.OrderDetailPresenter getSelf() {
        return this;
    }

    /**
     * Returns true when the tag belongs to this screen. The default branch returns false, so tags
     * it does not know are left unhandled here.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel result) {
        // Hides the loading indicator first, so it also goes away when the server reports an
        // error.
        getView().hideLoading();

        switch (result.getUseCaseTag()) {
            // The result for this tag is cast to OrderCancelReasonListModel. A wrong model type
            // under this tag would throw ClassCastException.
            case 221:
                OrderCancelReasonListModel cancelReasonListModel = (OrderCancelReasonListModel) result.getResult();
                if (cancelReasonListModel.isServerDataOk()) {
                    ((OrderDetailContract.OrderDetailView) getView().getSub()).showCancelReasons(cancelReasonListModel);

                } else {
                    getView().showErrorMsg(cancelReasonListModel.getMessage());
                }
                return true;
            case 216:
                OrderDetailListModel orderDetailListModel = (OrderDetailListModel) result.getResult();

                if (orderDetailListModel.isServerDataOk()) {
                    // Keeps both models so that later calls (getOrderDetail, getOrderGoods,
                    // cancelOrder) can use them without a new request.
                    orderDetail = orderDetailListModel.getOrderDetail();
                    shippingNotice = orderDetailListModel.getShippingNotice();
                    // Stamps the local time, in whole seconds, at which the detail arrived. For
                    // example, 1,700,000,000,500 ms gives 1,700,000,000.
                    orderDetail.setSeverDownRecTimeSec(System.currentTimeMillis() / 1000);

                    ((OrderDetailContract.OrderDetailView) getView().getSub()).showOrderDetail(orderDetail, shippingNotice, orderDetail.getCodInfo());
                } else {
                    getView().showErrorMsg(orderDetailListModel.getMessage());
                }
                return true;
            case 217:
                DefaultRemoteModel defaultRemoteModel = (DefaultRemoteModel) result.getResult();
                if (defaultRemoteModel.isServerDataOk()) {
                    ((OrderDetailContract.OrderDetailView) getView().getSub()).onCancelSucceed();
                } else {
                    getView().showErrorMsg(defaultRemoteModel.getMessage());
                }
                return true;
            case 218:
                // Reuses the local variable declared in the previous case, because switch cases
                // share one scope.
                defaultRemoteModel = (DefaultRemoteModel) result.getResult();
                if (defaultRemoteModel.isServerDataOk()) {
                    ((OrderDetailContract.OrderDetailView) getView().getSub()).onConfirmSucceed();
                } else {
                    getView().showErrorMsg(defaultRemoteModel.getMessage());
                }
                return true;
            case 151:
                LiveChatLinkModel liveChatLinkModel = (LiveChatLinkModel) result.getResult();

                if (liveChatLinkModel.isServerDataOk()) {
                    ((OrderDetailContract.OrderDetailView) getView().getSub()).showLiveChatLink(liveChatLinkModel);
                } else {
                    getView().showErrorMsg(liveChatLinkModel.getMessage());
                }
                return true;
            case 291:
                GroupAddGoodsModel addGroupModel = (GroupAddGoodsModel) result.getResult();
                if (addGroupModel.isServerDataOk()) {
                    // Stores an id keyed by this fragment's simple class name before telling the
                    // view the goods were added.
                    ShoppingBagUtils.cacheGoodsId(getApplicationCtx(), FragmentOrderDetail.class.getSimpleName());
                    ((OrderDetailContract.OrderDetailView) getView().getSub()).onAddedToBag();
                } else {
                    getView().showErrorMsg(addGroupModel.getMessage());
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns false for every error, so no error is handled here.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel result) {
        return false;
    }

    @Override
    public void loadOrderDetail(int orderId) {
        // Every request in this class gets its repository from
        // RepositoryProvider.getCountryRepository().
        CategoryApi rep = RepositoryProvider.getCountryRepository();
        OrderDetailRequest.OrderDetailParams params = new OrderDetailRequest.OrderDetailParams(orderId);
        executeUseCase(new OrderDetailRequest(createUseCaseBundle(), rep), params);
    }

    @Override
    public ArrayList<OrderGoodsModel> getOrderGoods() {
        // Null-safe: returns null instead of throwing when no order has been loaded yet.
        return orderDetail != null ? orderDetail.getOrderGoodsList() : null;
    }

    @Override
    public OrderDetailModel getOrderDetail() {
        return orderDetail;
    }

    @NonNull
    @Override
    public UseCaseBundle getUseCaseBundle() {
        // Delegates to the base class's createUseCaseBundle().
        return createUseCaseBundle();
    }

    @Override
    public void cancelOrder() {
        CategoryApi rep = RepositoryProvider.getCountryRepository();
        // Reads orderDetail without a null check, so calling this before a successful load throws
        // NullPointerException. The request carries the COD flag and the order id.
        OrderCancelReasonRequest.OrderCancelReasonParams cancelParams = new OrderCancelReasonRequest.OrderCancelReasonParams(orderDetail.isCodOrder(), orderDetail.getOrderId());
        executeUseCase(new OrderCancelReasonRequest(createUseCaseBundle(), rep), cancelParams);
    }

}
