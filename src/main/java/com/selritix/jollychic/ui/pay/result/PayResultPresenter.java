/*
 * Runs the payment result screen. loadPaymentResult starts the order pay request, and the shared
 * onResultOk and onResultError callbacks send each finished request, by its use-case tag, to a
 * handler. A valid pay result does several things in turn: it stores the source order id, may
 * start the COD phone-bind check, requests coupons for the view's order, and shows the result. For
 * a COD order under review it also schedules auditRunnable on the main-thread handler to fetch the
 * audit result after a delay. The audit result is shown with the stored sourceOrderId, so the pay
 * result must arrive first; destroy cancels any pending audit callback.
 */
package com.selritix.jollychic.ui.pay.result;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.selritix.android.libs.common.core.MainThreadHandler;
import com.selritix.jollychic.base.activity.Presenter.PresenterMarker;
import com.selritix.jollychic.base.activity.BasePresenter;
import com.selritix.jollychic.base.activity.BaseView;
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel;
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel;
import com.selritix.jollychic.common.factory.RepositoryProvider;
import com.selritix.jollychic.api.WishlistApi;
import com.selritix.jollychic.api.PaymentService;
import com.selritix.jollychic.network.account.CheckCodBindPhoneRequest;
import com.selritix.jollychic.network.account.PhoneBindCodRequest;
import com.selritix.jollychic.pay.request.result.CodAuditResultTask;
import com.selritix.jollychic.pay.request.result.OrderPayResultTask;
import com.selritix.jollychic.pay.request.result.PayResultCouponTask;
import com.selritix.jollychic.ui.account.address.AddressHelper;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.profile.model.CheckCodBindPhoneModel;
import com.selritix.jollychic.ui.account.profile.model.PhoneBindCodModel;
import com.selritix.jollychic.ui.pay.result.model.CodAuditResultModel;
import com.selritix.jollychic.ui.pay.result.model.OrderPayResultContainerModel;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;

public class PayResultPresenter extends BasePresenter implements PaymentResultContract.PaymentResultPresenter {

    /**
     * Set by handleOrderPayResult before the audit timer can be scheduled, and passed to the view
     * with the audit result; it stays 0 until a pay result passes its server-data check.
     */
    private int sourceOrderId = 0;

    /**
     * Fires after the audit delay, so the view may already be gone or inactive by then; in that
     * case no audit request is sent.
     */
    private Runnable auditRunnable = () -> {
        if (getView() == null || !getView().isActive()) {
            return;
        }
        loadCodAuditResult();
    };

    public PayResultPresenter(BaseView baseView) {
        super(baseView);
    }

    @Override
    public PresenterMarker getSub() {
        return getPresenter();
    }

    public PaymentResultContract.PaymentResultPresenter getPresenter() {
        return this;
    }

    /**
     * Sends each successful request to its handler by tag and returns true for the five tags
     * listed; any other tag returns false. Each cast assumes the result model matches its tag.
     */
    @Override
    public boolean onResultOk(@NonNull ResultOkModel resultOkModel) {
        boolean isHandled = true;

        switch (resultOkModel.getUseCaseTag()) {
            case 180: // order pay result
                // Of the requests handled here, only the pay result is paired with hideLoading;
                // the other tags never touch the main loading indicator.
                getView().hideLoading();
                handleOrderPayResult(resultOkModel);
                break;
            case 181: // coupons
                handleCouponResult(resultOkModel);
                break;
            case 179: // COD audit result
                handleCodAuditResult((CodAuditResultModel) resultOkModel.getResult());
                break;
            case 245: // check COD bind phone
                handleCheckCodBindPhone((CheckCodBindPhoneModel) resultOkModel.getResult());
                break;
            case 248: // phone bind COD
                handlePhoneBindCodResult((PhoneBindCodModel) resultOkModel.getResult());
                break;
            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }

    /**
     * On failure, the loading indicator that belongs to the tag is cleared: hideLoading for 180
     * and hideProcessLoading for 248. Tags 179, 181 and 245 fail silently but still count as
     * handled.
     */
    @Override
    public boolean onResultError(@NonNull ResultErrorModel resultErrorModel) {
        boolean isHandled = true;

        switch (resultErrorModel.getUseCaseTag()) {
            case 180:
                getView().hideLoading();
                break;
            case 179:
            case 181:
            case 245:
                break;
            case 248:
                getView().hideProcessLoading();
                break;
            default:
                isHandled = false;
                break;
        }

        return isHandled;
    }

    @Override
    public void destroy() {
        super.destroy();

        // Removing the pending callback stops a delayed audit request from running after teardown;
        // the null check makes a second destroy call a no-op.
        if (auditRunnable != null) {
            MainThreadHandler.getInstance().remove(auditRunnable);
            auditRunnable = null;
        }
    }

    /**
     * Starts the order pay result request; its outcome comes back through onResultOk or
     * onResultError and is handled by handleOrderPayResult.
     */
    @Override
    public void loadPaymentResult(int orderId) {
        PaymentService pRepository = RepositoryProvider.getMessageRepository();

        OrderPayResultTask payResultUc = new OrderPayResultTask(createUseCaseBundle(), pRepository);
        OrderPayResultTask.OrderPayResultParam payResultParam = new OrderPayResultTask.OrderPayResultParam(orderId);

        executeUseCase(payResultUc, payResultParam);
    }

    /**
     * Joins the address parts with ", ". The district is added only when it is non-null and
     * AddressHelper does not report it as a no-district value, and the post code is skipped when
     * empty. For example, address "12 Main St", city "Riyadh", province "Riyadh Region", no
     * district, empty post and country "Saudi Arabia" give "12 Main St, Riyadh, Riyadh Region,
     * Saudi Arabia".
     */
    @Override
    public String formatAddress(OrderUserInfoModel model) {
        String district = "";
        if (model.getDistrict() != null &&
                !AddressHelper.isNoDistrict(getActivityCtx(), model.getDistrict(), model.getDistrictName())) {
            district = ", " + model.getDistrictName();
        }

        return new StringBuilder()
            .append(model.getAddress())
            .append(district)
            .append(", ").append(model.getCityName())
            .append(", ").append(model.getProvinceName())
            .append(TextUtils.isEmpty(model.getPost()) ? "" : ", " + model.getPost())
            .append(", ").append(model.getCountryName())
            .toString();
    }

    /**
     * Asks whether the user's phone is bound for COD; handleCheckCodBindPhone shows the COD popup
     * when the answer flag is 1.
     */
    public void loadUserInfo() {
        CheckCodBindPhoneRequest useCase = new CheckCodBindPhoneRequest(createUseCaseBundle(),
                RepositoryProvider.getAddressRepository());

        executeUseCase(useCase);
    }

    @Override
    public void submitCodConfirm(boolean isPhoneBind) {
        PhoneBindCodRequest useCase = new PhoneBindCodRequest(createUseCaseBundle(),
                RepositoryProvider.getAddressRepository());
        // The request carries the choice as an int flag: 1 when bound, 0 otherwise.
        int isBind = isPhoneBind ? 1 : 0;
        // The order id is read from the view at call time, not stored in this presenter.
        int orderId = ((PaymentResultContract.PaymentResultView) getView().getSub()).getOrderId();

        executeUseCase(useCase, new PhoneBindCodRequest.PhoneBindCodParam(isBind, orderId));
    }

    private void loadCoupons(int orderId) {
        WishlistApi wishlistApi = RepositoryProvider.getCouponRepository();

        PayResultCouponTask addToWishlistUc = new PayResultCouponTask(createUseCaseBundle(), wishlistApi);
        PayResultCouponTask.PayResultCouponParam param = new PayResultCouponTask.PayResultCouponParam(orderId);

        executeUseCase(addToWishlistUc, param);
    }

    /**
     * Returns before doing anything when the server data check fails: no COD check, no coupons, no
     * view update and no audit timer.
     */
    private void handleOrderPayResult(ResultOkModel resultOkModel) {
        OrderPayResultContainerModel containerModel = (OrderPayResultContainerModel) resultOkModel.getResult();
        if (!containerModel.isServerDataOk()) {
            return;
        }

        // Stored before the audit timer is scheduled, because handleCodAuditResult passes this
        // value to the view later.
        sourceOrderId = containerModel.getSourceOrderId();

        if (((PaymentResultContract.PaymentResultView) getView().getSub()).isCodVerifyNeeded()) {
            loadUserInfo();
        }
        loadCoupons(((PaymentResultContract.PaymentResultView) getView().getSub()).getOrderId());

        ((PaymentResultContract.PaymentResultView) getView().getSub()).showPaymentResult(containerModel);

        if (containerModel.getIsCodOrderInReview() == 1) {
            // The delay comes in seconds as a float and is turned into whole milliseconds by
            // truncation; for example 1.5 gives 1500 ms and 0.0004 gives 0 ms. The timer is set
            // only when the review flag equals 1.
            MainThreadHandler.getInstance().runDelayed(auditRunnable, (int) (containerModel.getDelayTimeForAuditResult() * 1000.0F));
        }
    }

    /**
     * Requests the COD audit result for the current order (tag 179).
     */
    private void loadCodAuditResult() {
        CodAuditResultTask useCase = new CodAuditResultTask(createUseCaseBundle(),
                RepositoryProvider.getCountryRepository());
        // Read when the delayed callback fires, so it reflects the view's order id at that moment.
        int orderId = ((PaymentResultContract.PaymentResultView) getView().getSub()).getOrderId();

        executeUseCase(useCase, new CodAuditResultTask.CodAuditParam(orderId));
    }

    /**
     * The coupon ad is shown only when the server data check passes; otherwise the result is
     * dropped without feedback.
     */
    private void handleCouponResult(ResultOkModel resultOkModel) {
        PayResultCouponContainerModel containerModel = (PayResultCouponContainerModel) resultOkModel.getResult();
        if (containerModel.isServerDataOk()) {
            ((PaymentResultContract.PaymentResultView) getView().getSub()).showCouponAd(containerModel);
        }
    }

    /**
     * Shows the audit result alongside the sourceOrderId saved from the earlier pay result.
     */
    private void handleCodAuditResult(CodAuditResultModel model) {
        if (!model.isServerDataOk()) {
            return;
        }

        ((PaymentResultContract.PaymentResultView) getView().getSub()).showCodAuditResult(model, sourceOrderId);
    }

    /**
     * A failed server check or a flag other than 1 leaves the screen unchanged.
     */
    private void handleCheckCodBindPhone(CheckCodBindPhoneModel model) {
        if (!model.isServerDataOk()) {
            return;
        }

        // is bind phone
        if (model.getIsPhoneBindCod() == 1) {
            ((PaymentResultContract.PaymentResultView) getView().getSub()).showCodPopup();
        }
    }

    /**
     * The process loading is hidden first, so it goes away on every path. A flag other than 1 ends
     * silently, a valid response shows the bound phone number, and otherwise the server's message
     * is shown as an error.
     */
    private void handlePhoneBindCodResult(PhoneBindCodModel model) {
        getView().hideProcessLoading();

        if (model.getIsPhoneBindCod() != 1) {
            return;
        }

        if (model.isServerDataOk()) {
            ((PaymentResultContract.PaymentResultView) getView().getSub()).showBindCardResult(model.getPhoneNum());
            return;
        }

        getView().showErrorMsg(model.getMessage());
    }
}
