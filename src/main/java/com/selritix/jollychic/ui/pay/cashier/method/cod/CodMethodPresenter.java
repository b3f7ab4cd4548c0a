/*
 * Runs the server check for cash on delivery behind CodPaymentMethod. The view calls
 * requestValidate, which sends a PayCodRequest for the controller's order, and results tagged 187
 * come back through handleResultOk or handleResultError. The shared verifyMode flag, set by each
 * request, decides how a reply is used. With type 1, status 1 leads to the confirm dialog and
 * anything else to the confirm page. With type 2, sent after the user confirms, status 1 reports
 * success to the view and anything else shows the server message.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod;

import android.support.annotation.NonNull;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.pay.cod.PayCodRequest;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodHost;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodPresenter;
import com.selritix.jollychic.ui.pay.cod.model.PayCodModel;
import com.selritix.jollychic.ui.pay.method.model.OrderPaymentInfoModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class CodMethodPresenter extends PayMethodPresenter {
    //验证模式还是确认模式
    private boolean verifyMode;

    CodMethodPresenter(@NonNull CashierController controller, @NonNull CodPaymentMethod payMethod, PaymentModel paymentModel, int paymentSource) {
        super(controller, payMethod, paymentModel, paymentSource);
    }

    @NonNull
    public CodPaymentMethod getCodMethod() {
        // The constructor only takes a CodPaymentMethod as host, so this cast holds while the base
        // class returns that host.
        return (CodPaymentMethod) super.getHost();
    }

    @NonNull
    @Override
    public PayMethodHost getHost() {
        return getCodMethod();
    }

    @Override
    public boolean handleResultOk(@NonNull ResultOkModel resultInfo) {
        boolean handled = true;
        switch (resultInfo.getUseCaseTag()) {
            case 187:
                getCodMethod().hideLoading();
                handleValidateResult(resultInfo);
                break;

            default:
                // Other tags return false, so the caller sees them as not handled.
                handled = false;
                break;
        }

        return handled;
    }

    @Override
    public boolean handleResultError(@NonNull ResultErrorModel resultInfo) {
        boolean handled = true;
        switch (resultInfo.getUseCaseTag()) {
            case 187:
                getCodMethod().hideLoading();
                // In verify mode a failure only shows a network toast, and only while an activity
                // is attached; in the first step it opens the confirm page, the same as an
                // unsuccessful status in handleValidateResult.
                if (verifyMode) {
                    if (getCodMethod().getActivity() != null) {
                        getCodMethod().showToast(getCodMethod().getActivity().getString(R.string.net_error_tip));
                    }
                } else {
                    getCodMethod().openConfirmPage();
                }
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * 发请求(验证或确认信息)
     * @param validateType 验证类型
     */
    void requestValidate(int validateType, PaymentModel params) {
        // Only type 2 turns verify mode on: requestValidate(1, ...) from handleSelect leaves it
        // false, and requestValidate(2, ...) from the confirm dialog sets it true.
        verifyMode = validateType == 2;

        PaymentService messageRepository = RepositoryProvider.getMessageRepository();
        PayCodRequest request = new PayCodRequest(getUseCaseOwner(), messageRepository);
        request.setRequest(new PayCodRequest.PayCodParams(controller.getOrderId(), params.getUseBalance(), validateType));
        executeUseCase(request);
    }

    /**
     * 处理cod信息确认结果
     */
    private void handleValidateResult(ResultOkModel resultInfo) {
        PayCodModel mode = (PayCodModel) resultInfo.getResult();
        // Success needs both ok server data and status 1; if either fails, the else branch runs.
        if (mode.isServerDataOk() && mode.getStatus() == 1) {
            if (verifyMode) {
                getCodMethod().onValidateResult(1, true);
            } else {
                getCodMethod().showConfirmDialog();
            }
        } else {
            if (verifyMode) {
                getCodMethod().showError(mode.getMessage());
            } else {
                getCodMethod().openConfirmPage();
            }
        }
    }

    /**
     * 获取提示信息
     */
    public String getValidateTip(){
        OrderPaymentInfoModel paymentData = controller.getOrderInfo();
        // With no order info yet this returns an empty string, so the confirm dialog gets an empty
        // message.
        return paymentData != null ? paymentData.getCodValidateTip() : "";
    }
}
