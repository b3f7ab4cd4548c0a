/*
 * Every request goes through the controller with this method's position attached, so the cashier
 * can route its result back to this item's handleResultOk or handleResultError. Results tagged 190
 * are the pay SDK preparation and are handled here. All other results go to onOkResult and
 * onErrorResult, which subclasses override and which return false by default. payByJollyPay shows
 * a loading view, and the error paths of the tag 190 result hide it again.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import android.support.annotation.NonNull;

import com.velsavik.pay.sdk.a.InitParam;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.base.usecase.core.UseCase;
import com.selritix.jollychic.base.usecase.core.UseCaseBundle;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.pay.method.PrepareJPSDKTask;
import com.selritix.jollychic.ui.pay.PaymentUtils;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.model.PrepareJPSDKRequestModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.pay.method.model.PrepareJollyPaySdkModel;

/**
 * Sends the requests of one pay method through the cashier presenter and takes their results back.
 * Also runs the pay SDK hand-off: the order is prepared on the server, then the SDK is launched
 * with the signed data.
 */
public class PayMethodPresenter implements PayMethodItem {

    @NonNull
    protected final CashierController controller;

    @NonNull
    private final PayMethodHost host;

    protected final PaymentModel paymentModel;

    /** Index of the method in the cashier list; the cashier routes results back by it. */
    protected final int position;

    public PayMethodPresenter(@NonNull CashierController controller, @NonNull PayMethodHost host,
            PaymentModel paymentModel, int position) {
        this.controller = controller;
        this.host = host;
        this.paymentModel = paymentModel;
        this.position = position;
    }

    @NonNull
    public PayMethodHost getHost() {
        return host;
    }

    /**
     * Use cases built on this bundle report to the cashier presenter.
     */
    @NonNull
    protected UseCaseBundle getUseCaseOwner() {
        // The controller's adapter is the bundle every task of this method is built on.
        return controller.getAdapter();
    }

    protected void executeUseCase(UseCase useCase) {
        // Attaching with the position is what lets the result find this presenter again.
        controller.attachAdapter(useCase, position);
    }

    /**
     * Tag 190 (pay SDK prepared) is taken here; other results go to {@link #onOkResult}.
     */
    @Override
    public boolean handleResultOk(@NonNull ResultOkModel resultOk) {
        if (resultOk.getUseCaseTag() == 190) {
            // A null result still reaches onPaySdkPrepared, which treats it as a failure.
            onPaySdkPrepared((PrepareJollyPaySdkModel) resultOk.getResult());
            return true;
        }
        return onOkResult(resultOk);
    }

    @Override
    public boolean handleResultError(@NonNull ResultErrorModel resultError) {
        if (resultError.getUseCaseTag() == 190) {
            host.hideLoading();
            // Any failure of the preparation request shows the generic card network error rather
            // than a server message.
            host.showError(host.getContext().getString(R.string.credit_card_network_abnormal));
            return true;
        }
        return onErrorResult(resultError);
    }

    public boolean onOkResult(@NonNull ResultOkModel okModel) {
        return false;
    }

    public boolean onErrorResult(@NonNull ResultErrorModel errorModel) {
        return false;
    }

    /**
     * Pays the order through the pay SDK with this method's pay code.
     */
    public void payByJollyPay() {
        PrepareJPSDKRequestModel requestModel = new PrepareJPSDKRequestModel();
        requestModel.setOrderId(controller.getOrderId());
        requestModel.setOrderSource(PrepareJPSDKRequestModel.NORMAL_ORDER);
        // Without a payment model, only the order id and order source are sent.
        if (paymentModel != null) {
            requestModel.setJollyPayCode(paymentModel.getJollyPayCode());
            requestModel.setBankcardId(paymentModel.getAuthCardId());
            requestModel.setPayCurrency(paymentModel.getCurrency());
            requestModel.setCouponId(paymentModel.getCouponId());
        }
        // Not cancelable. It is hidden on both error paths of the tag 190 result.
        host.showLoading(false);
        PrepareJPSDKTask task = new PrepareJPSDKTask(getUseCaseOwner(), RepositoryProvider.getMessageRepository());
        task.setRequest(new PrepareJPSDKTask.PrepareJPSDKParam(requestModel));
        executeUseCase(task);
    }

    /**
     * Lets a method add its own values (a saved card, say) to the SDK start parameters.
     */
    protected void fillInitParam(@NonNull InitParam initParam) {
    }

    private void onPaySdkPrepared(PrepareJollyPaySdkModel model) {
        if (model != null && model.isServerDataOk()) {
            InitParam initParam = new InitParam();
            initParam.setHighRisk(model.getHighRisk());
            // Runs after the high-risk flag is set, so a subclass can read that flag or overwrite
            // it.
            fillInitParam(initParam);
            // The cashier launches the SDK and hides the loading.
            host.launchPaySdk(PaymentUtils.buildJollyPayModel(model, initParam));
        } else {
            host.hideLoading();
            // With a null model the error text passed on is null.
            host.showError(model != null ? model.getMessage() : null);
        }
    }
}
