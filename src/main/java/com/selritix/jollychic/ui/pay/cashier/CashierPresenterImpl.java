/*
 * Drives the cashier screen by running use cases for order payment info and pay status and routing
 * their results either to the view or to a pay method item. Results tagged 193 (pay status) and
 * 191 (order payment info) are handled here. Any other result is matched to a pay method through
 * requestTags, which executeTrackedUseCase fills and takePayMethod drains. Pay method items start
 * their own requests through the CashierController returned by getBridge, which also exposes the
 * cached orderPaymentInfo. That cached model is set only when a 191 result arrives, so getters
 * that read it depend on that order.
 */
package com.selritix.jollychic.ui.pay.cashier;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;

import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyEntity;
import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.base.usecase3.VolleyUseCase;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolException;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.pay.method.OrderPaymentInfoTask;
import com.selritix.jollychic.pay.method.PayStatusTask;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.credit.model.PayStatusModel;

public class CashierPresenterImpl extends BasePresenter implements CashierContract.CashierPresenter{

    /**
     * Maps a tracked request's use case id to the pay method type that started it; every access is
     * made under synchronized(this).
     */
    private SparseIntArray requestTags;
    /**
     * Last order payment info received; null until the first 191 result is handled.
     */
    private OrderPaymentInfoModel orderPaymentInfo;

    CashierPresenterImpl(BaseView view) {
        super(view);
        requestTags = new SparseIntArray(3);
    }

    @Override
    public PresenterMarker getSub() {
        return getCashierPresenter();
    }

    public CashierContract.CashierPresenter getCashierPresenter() {
        return this;
    }

    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOk) {
        PayMethodItem payMethod;
        boolean isHandle = false;
        // The tag picks the handler: 193 and 191 are claimed here, and anything else is offered to
        // the pay method that started the request, with false returned when none claims it.
        switch (resultOk.getUseCaseTag()){
            // pay status result
            case 193:
                getView().hideLoading();
                handlePayStatus((PayStatusModel) resultOk.getResult());
                isHandle = true;
                break;
            // order payment info result
            case 191:
                getView().hideLoading();
                handleOrderPaymentInfo((OrderPaymentInfoModel) resultOk.getResult());
                isHandle = true;
                break;
            default:
                // The default branch assumes the result is a BaseRemoteModel whose request
                // sequence number is the requestTags key.
                payMethod = takePayMethod(((BaseRemoteModel) resultOk.getResult()).getRequestSeq());
                if (payMethod != null){
                    isHandle = payMethod.handleResultOk(resultOk);
                }
        }
        return isHandle;
    }

    private void handlePayStatus(PayStatusModel model){
        int payStatus = model.getPayStatus();
        // Only statuses 1 and 3 with server data OK reach the view; for example, status 2, or
        // status 1 with a server failure, shows the model's message instead.
        if (model.isServerDataOk() && (payStatus == 1 || (payStatus == 3))) {
            ((CashierContract.CashierView) getView().getSub()).onPayStatusChanged(payStatus);
        } else {
            getView().showErrorMsg(model.getMessage());
        }
    }

    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultError) {
        getView().hideLoading();
        PayMethodItem payMethod;
        // Defaults to true so that 193 and 191 errors count as handled; a 191 error gets no
        // message beyond the hideLoading above.
        boolean isHandle = true;
        switch (resultError.getUseCaseTag()){
            case 193:
                getView().hideLoading();
                getView().showErrorMsg(getActivityCtx().getString(R.string.credit_card_network_abnormal));
                break;
            case 191:
                break;
            default:
                payMethod = takePayMethod(((ResponseVolleyEntity) resultError.getError()).getSeqNum());
                // An error with no recorded pay method is reported as not handled.
                isHandle = payMethod != null && payMethod.handleResultError(resultError);
        }
        return isHandle;
    }

    @Nullable
    private PayMethodItem takePayMethod(int requestSeq){
        int methodType;
        // Lookup and removal happen together, so each recorded mapping is consumed by one result
        // only; an unknown sequence yields -1, which is still passed to findPayMethod.
        synchronized (this){
            methodType = requestTags.get(requestSeq, -1);
            if (methodType != -1){
                requestTags.delete(requestSeq);
            }
        }
        return ((CashierContract.CashierView) getView().getSub()).findPayMethod(methodType);
    }

    @Override
    public void queryPayStatus(long orderId, int paytype) {
        PaymentService service = RepositoryProvider.getMessageRepository();
        OrderPaymentInfoTask.OrderPaymentInfoParam param = new OrderPaymentInfoTask.OrderPaymentInfoParam(orderId);
        // Pay types 1 and 2 keep their value; any other type, such as 0 or 5, sends 0.
        if (1 == paytype){
            param.setPayStatus(1);
        } else if (2 == paytype){
            param.setPayStatus(2);
        } else {
            param.setPayStatus(0);
        }
        executeUseCase(new OrderPaymentInfoTask(createUseCaseBundle(), service), param);
    }

    private void executeTrackedUseCase(UseCase useCase, int payMethodType){
        // With no network the request is dropped after a message and nothing is recorded, so no
        // mapping is left behind; the check is skipped when there is no activity context.
        if (getActivityCtx() != null && !NetworkUtils.isConnected(getActivityCtx())){
            getView().showMsg(getActivityCtx().getString(R.string.net_error_tip));
            return;
        }
        // Only VolleyUseCase requests are recorded, so results of other use cases cannot be routed
        // back to a pay method.
        if (useCase instanceof VolleyUseCase) {
            synchronized (this) {
                requestTags.put(((VolleyUseCase)useCase).getUseCaseId(), payMethodType);
            }
        }
        executeUseCase(useCase);
    }

    @Override
    public OrderPaymentInfoModel getOrderPaymentInfo() {
        return orderPaymentInfo;
    }

    private void handleOrderPaymentInfo(OrderPaymentInfoModel result){
        orderPaymentInfo = result;
        if (orderPaymentInfo == null){
            // If this helper returns instead of throwing, an empty model replaces null so the
            // checks below do not dereference null.
            ToolException.throwIllegalStateExceptionError(CashierPresenterImpl.class.getSimpleName(), "order pay model为空");
            orderPaymentInfo = new OrderPaymentInfoModel();
        }
        // A server-OK order can still carry an order error; in that case the message is shown and
        // the view is told through onOrderHasError instead of rendering the order info.
        if (orderPaymentInfo.isServerDataOk()){
            if (orderPaymentInfo.isOrderHasError()){
                getView().showErrorMsg(orderPaymentInfo.getMessage());
                ((CashierContract.CashierView) getView().getSub()).onOrderHasError();
            } else {
                ((CashierContract.CashierView) getView().getSub()).showOrderInfo(orderPaymentInfo);
            }
        } else {
            getView().showErrorMsg(orderPaymentInfo.getMessage());
        }
    }

    @Override
    public void resetLayoutDirection() {
        if (BusinessLanguage.isLanguageNeedRTL()){
            // 1 << 22 is ApplicationInfo.FLAG_SUPPORTS_RTL
            getApplicationCtx().getApplicationInfo().flags = 1 << 22;
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Called after super.destroy so that the RTL flag is set again on the application when
        // this screen is torn down.
        resetLayoutDirection();
    }

    @Override
    public CashierController getBridge() {
        // Each call builds a new CashierController, which pay method items use to create use case
        // bundles and to start tracked requests tagged with their method type.
        return new CashierController() {
            @NonNull
            @Override
            public UseCaseBundle getAdapter() {
                return CashierPresenterImpl.this.createUseCaseBundle();
            }

            @Override
            public void attachAdapter(UseCase useCase, int payMethodType) {
                executeTrackedUseCase(useCase, payMethodType);
            }

            @Override
            public OrderPaymentInfoModel getOrderInfo() {
                return orderPaymentInfo;
            }

            @Override
            public int getOrderId() {
                return ((CashierContract.CashierView) getView().getSub()).getPayMethodIndex();
            }

            @Override
            public int getPayMethodId() {
                return ((CashierContract.CashierView) getView().getSub()).getSelectedIndex();
            }
        };
    }

    @Override
    public long getQueryWaitMillis() {
        // Converts the server's wait seconds to milliseconds, so 5 becomes 5000; order payment
        // info must have arrived first.
        return orderPaymentInfo.getPayStatusQueryWaitSeconds() * 1000;
    }

    @Override
    public void requestPayVerify(String orderId) {
        // Runs through executeUseCase without tracking, so requestTags gets no entry for this
        // request.
        PayStatusTask task = new PayStatusTask(createUseCaseBundle(), RepositoryProvider.getMessageRepository());
        task.setRequest(new PayStatusTask.PayStatusParam(orderId));
        executeUseCase(task);
    }

}
