/*
 * Sends the final COD confirmation for a FrontFreeValidateCodView without a code check and acts on
 * the reply. requestFreeValidate always posts a PayCodRequest with validate type 2 for the
 * controller's order. If a reply tagged 187 has ok server data and status 1, the view is told of
 * success. Any other reply switches the payment model to validate type 11 and runs the view's
 * selection again, while a network error for that tag only shows a toast.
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
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

public class FrontFreeValidatePresenter extends PayMethodPresenter {

    public FrontFreeValidatePresenter(@NonNull CashierController controller, @NonNull PayMethodHost payMethod, PaymentModel paymentModel, int paymentSource) {
        super(controller, payMethod, paymentModel, paymentSource);
    }

    @NonNull
    public FrontFreeValidateCodView getFreeValidateView() {
        return (FrontFreeValidateCodView) super.getHost();
    }

    @NonNull
    @Override
    public PayMethodHost getHost() {
        return getFreeValidateView();
    }

    @Override
    public boolean handleResultOk(@NonNull ResultOkModel resultInfo) {
        boolean handled = true;
        switch (resultInfo.getUseCaseTag()) {
            case 187:
                getFreeValidateView().hideLoading();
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
                getFreeValidateView().hideLoading();
                // Loading is hidden in every case; the toast is skipped when no activity is
                // attached, and the request is not retried.
                if (getFreeValidateView().getActivity() != null) {
                    getFreeValidateView().showToast(getFreeValidateView().getActivity().getString(R.string.net_error_tip));
                }
                break;

            default:
                handled = false;
                break;
        }
        return handled;
    }

    /**
     * 发请求(确认信息)
     *
     * @param params 支付方式
     */
    void requestFreeValidate(PaymentModel params) {
        PaymentService messageRepository = RepositoryProvider.getMessageRepository();
        PayCodRequest request = new PayCodRequest(getUseCaseOwner(), messageRepository);
        // Type 2 is fixed here, while in CodMethodPresenter the caller chooses the type.
        request.setRequest(new PayCodRequest.PayCodParams(controller.getOrderId(), params.getUseBalance(), 2));

        executeUseCase(request);
    }

    /**
     * 处理cod信息确认结果
     */
    private void handleValidateResult(ResultOkModel resultInfo) {
        PayCodModel mode = (PayCodModel) resultInfo.getResult();
        if (mode.isServerDataOk() && mode.getStatus() == 1) {
            getFreeValidateView().onValidateResult(1, true);
        } else {
            // The type is changed before onSelect runs, so the repeated selection sees 11 instead
            // of the earlier value; the change stays on the presenter's payment model.
            paymentModel.setValidateType(11);
            getFreeValidateView().onSelect();
        }
    }
}
