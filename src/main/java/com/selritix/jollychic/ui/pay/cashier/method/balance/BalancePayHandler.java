/*
 * Runs balance payment for one order and reacts to its result. payByBalance checks connectivity,
 * shows loading, sends a DefaultRemoteTask with the order id through executeUseCase, then logs a
 * click event. The reply returns through onOkResult and onErrorResult, which claim only use-case
 * tag 194. The host is the BalanceView that created this handler, and getBalanceView casts it back
 * to that type.
 */
package com.selritix.jollychic.ui.pay.cashier.method.balance;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.util.NetworkUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.method.DefaultRemoteTask;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodPresenter;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * <pre>
 *      desc   : 处理器 : 余额支付
 * </pre>
 */
public class BalancePayHandler extends PayMethodPresenter {

    @NonNull
    @Override
    public PayMethodHost getHost() {
        // getHost and getBalanceView return the same object, so both work only while the host
        // passed in really is a BalanceView.
        return getBalanceView();
    }

    BalancePayHandler(@NonNull CashierController controller, @NonNull PayMethodHost view, PaymentModel paymentModel, int position) {
        super(controller, view, paymentModel, position);
    }

    @NonNull
    public BalanceView getBalanceView() {
        return (BalanceView) super.getHost();
    }

    //---网络请求结果

    @Override
    public boolean onOkResult(@NonNull ResultOkModel okModel) {
        // Any other tag returns false, which tells the caller this handler did not consume the
        // result.
        boolean isHandled = true;

        switch (okModel.getUseCaseTag()) {
            case 194:
                //余额支付
                getBalanceView().hideLoading();
                // Loading is hidden before the result is read, so the spinner is gone on both the
                // success and the message branch.
                handleBalanceResult(okModel);
                break;
            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }

    @Override
    public boolean onErrorResult(@NonNull ResultErrorModel errorModel) {
        boolean isHandled = true;

        // Tag 194 is reported as handled with no further action.
        switch (errorModel.getUseCaseTag()) {
            case 194:
                //余额支付
                break;
            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }

    //---api方法

    private void handleBalanceResult(ResultOkModel okModel) {
        // This assumes the tag-194 result is a DefaultRemoteModel. Any other type throws
        // ClassCastException.
        DefaultRemoteModel defaultRemoteModel = (DefaultRemoteModel) okModel.getResult();
        // Success needs two things: the server data is OK and the controller has order info. If
        // the server is OK but the order info is null, the server's message is shown instead.
        if (defaultRemoteModel.isServerDataOk() && controller.getOrderInfo() != null) {
            // BalanceView.setItemState forwards index 1 to host.openPaymentResult and ignores the
            // boolean.
            getBalanceView().setItemState(1, false);
        } else {
            getBalanceView().showMessage(defaultRemoteModel.getMessage());
        }
    }

    private void submitPayRequest(long orderId) {
        // The PaymentService comes from getMessageRepository, and the task runs as this handler's
        // use-case owner.
        PaymentService service = RepositoryProvider.getMessageRepository();
        DefaultRemoteTask defaultRemoteTask = new DefaultRemoteTask(getUseCaseOwner(), service);
        defaultRemoteTask.setRequest(new DefaultRemoteTask.DefaultRemoteParam(orderId));
        executeUseCase(defaultRemoteTask);
    }

    //---通用方法

    /**
     * 余额支付
     */
    void payByBalance(long orderId) {
        // The connectivity check runs before any loading is shown. Offline taps therefore only
        // show the network tip and send no request.
        if (!NetworkUtils.isConnected(getBalanceView().getContext())) {
            getBalanceView().showTip(getBalanceView().getContext().getString(R.string.net_error_tip));
        } else {
            getBalanceView().showLoading(false);
            submitPayRequest(orderId);
            // The click is tracked only on the connected path, after the request has been
            // submitted.
            getBalanceView().trackPayOrderClick();
        }
    }

}
