/*
 * Native view for balance payment. createView inflates the layout into the parent, fills a
 * recycler with the payment model's amount-detail rows, and binds the pay button through
 * ButterKnife. createPresenter builds the BalancePayHandler and keeps it, and getItem and
 * getBalancePresenter return that same object. Tapping the button follows one of two paths: it
 * pays through payByJollyPay when the payment model carries a non-empty jolly pay code, and
 * otherwise pays by balance for the host's order id. Messages, tips and events go to the host, and
 * onDestroy releases the binding.
 */
package com.selritix.jollychic.ui.pay.cashier.method.balance;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodItem;
import com.selritix.jollychic.ui.pay.cashier.method.base.PayMethodNativeView;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.AdapterPaymentBalanceRecycler;
import com.selritix.jollychic.ui.pay.method.model.OrderAmountDetailModel;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;
import com.selritix.jollychic.ui.widget.FullyLinearLayoutManager;

import java.util.List;

/**
 * <pre>
 *      desc   : 视图 : 余额支付
 * </pre>
 */
public class BalanceView extends PayMethodNativeView {

    /**
     * Assigned only in createView. onDestroy relies on it being non-null.
     */
    private Unbinder unbinder;
    /**
     * Assigned only in createPresenter. Until then getBalancePresenter and getItem return null,
     * despite the NonNull annotation.
     */
    private BalancePayHandler balancePresenter;

    @NonNull
    @Override
    public PayMethodItem getItem() {
        return getBalancePresenter();
    }

    public BalanceView(PayMethodViewParams viewParams, PaymentModel paymentModel) {
        super(viewParams, paymentModel);
    }

    @Override
    public void createView(@NonNull ViewGroup parent) {
        // Inflating with a non-null root attaches the layout to the parent, which is why the
        // recycler can be found on the parent itself.
        LayoutInflater.from(host.getContext()).inflate(R.layout.layout_payment_native_balance, parent);
        RecyclerView rv = (RecyclerView) parent.findViewById(R.id.rv_payment_balance_fee);
        rv.setLayoutManager(new FullyLinearLayoutManager(host.getContext()));
        // If paymentModel is null, the adapter receives a null list.
        rv.setAdapter(new AdapterPaymentBalanceRecycler(host.getContext(), getAmountDetails(paymentModel)));
        // Binding must follow inflation. BalanceView_ViewBinding requires the pay button to exist
        // and throws if it does not.
        unbinder = ButterKnife.bind(this, parent);
    }

    @OnClick(R.id.tv_payment_pay_order_use_balance)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_payment_pay_order_use_balance:
                // TextUtils.isEmpty treats both null and "" as empty, so either value leads to the
                // balance branch.
                boolean isJollyPayRechargeSuccess = !TextUtils.isEmpty(paymentModel.getJollyPayCode());
                if (isJollyPayRechargeSuccess) {
                    //余额充值后支付
                    showLoading(false);
                    // Here the view shows loading itself before calling the handler. On the
                    // balance branch, payByBalance shows loading only after its network check
                    // passes.
                    getBalancePresenter().payByJollyPay();
                } else {
                    //依靠余额下单支付
                    getBalancePresenter().payByBalance(host.getOrderId());
                }
                break;
            default:
                break;
        }
    }

    @NonNull
    public BalancePayHandler getBalancePresenter() {
        return balancePresenter;
    }

    /**
     * The index goes straight to host.openPaymentResult. The second argument is always false, and
     * isInit is not read.
     */
    public void setItemState(int index, boolean isInit) {
        host.openPaymentResult(index, false);
    }

    @Override
    public void showMessage(String message) {
        host.showMessage(message);
    }

    @Override
    public void showTip(String message) {
        // Tips are routed to the host's error display rather than to showMessage.
        host.showError(message);
    }

    @NonNull
    @Override
    public PayMethodItem createPresenter(@NonNull CashierController controller) {
        // Passing this is what lets BalancePayHandler cast its host back to BalanceView.
        balancePresenter = new BalancePayHandler(controller, this, paymentModel, position);
        return balancePresenter;
    }

    @Override
    public void onDestroy() {
        // Throws if onDestroy runs before createView, because unbinder is only set there; a
        // second unbind also throws from the binding.
        unbinder.unbind();
        // Clearing the reference drops the binding object once it has been unbound.
        unbinder = null;
        super.onDestroy();
    }

    @Nullable
    private List<OrderAmountDetailModel> getAmountDetails(PaymentModel paymentModel) {
        // Returns null for a null model, so no NullPointerException is thrown here.
        return paymentModel != null ? paymentModel.getAmountDetailList() : null;
    }

    void trackPayOrderClick() {
        // A fixed event name is sent each time a balance payment request is actually submitted.
        host.sendEvent("payment_balance_paymyorder_click");
    }

}
