/*
 * Base of every cashier pay method. The constructor takes the page callback, its context and the
 * list index from the view params. renderInto then creates the presenter before building the
 * views. Picking goes through updateSelection, which runs onSelect and reports whether this method
 * stays checked. The UI helpers forward to the cashier page, and release closes dialogs before
 * onDestroy drops the presenter.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.velsavik.pay.sdk.a.JollyPayModel;
import com.selritix.jollychic.base.widget.CustomToast;
import com.selritix.jollychic.ui.pay.cashier.CashierController;
import com.selritix.jollychic.ui.pay.cashier.CashierHost;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * One pay method of the cashier list: it renders itself into a section container, reacts when the
 * user picks it, and owns the {@link PayMethodItem} that sends and receives its requests.
 */
public abstract class PayMethodHost {

    protected final PayMethodViewParams viewParams;

    /** The cashier page this method lives on. */
    protected final CashierHost host;

    protected final Context context;

    protected PaymentModel paymentModel;

    /** Index of this method in the cashier list; results of its requests are routed back by it. */
    protected final int position;

    /** Created when the method is rendered, see {@link #createPresenter(CashierController)}. */
    protected PayMethodItem payMethodItem;

    /**
     * viewParams must carry a page callback, because host and context are both read from it here.
     */
    protected PayMethodHost(PayMethodViewParams viewParams, PaymentModel paymentModel) {
        this.viewParams = viewParams;
        this.host = viewParams.getVCallback();
        this.context = host.getContext();
        this.paymentModel = paymentModel;
        this.position = viewParams.getIndex();
    }

    @NonNull
    public abstract PayMethodItem createPresenter(@NonNull CashierController controller);

    @Nullable
    public PayMethodItem getItem() {
        return payMethodItem;
    }

    /**
     * Creates the presenter first, so the views built next can already reach it.
     */
    public void renderInto(@NonNull ViewGroup container) {
        // pCallback is the cashier controller the presenter sends its requests through.
        payMethodItem = createPresenter(viewParams.getPCallback());
        createContent(container);
    }

    protected abstract void createContent(@NonNull ViewGroup container);

    /**
     * Called when the user picks this method: runs its action and returns the new selected index,
     * its own position when it stays checked, -1 when nothing is checked.
     */
    public int updateSelection(int selectedIndex) {
        onSelect();
        // Example: a row at position 3 returns 3. A panel method, whose isCheckable is false,
        // returns -1 after its onSelect has run.
        return isCheckable() ? position : -1;
    }

    public boolean isCheckable() {
        return true;
    }

    public void onSelect() {
    }

    public void select() {
    }

    public void unselect() {
    }

    public void onResume() {
    }

    public void dismissDialogs() {
    }

    public void onDestroy() {
        // Overrides must call super, as PayMethod does, so the presenter reference is dropped as
        // well.
        payMethodItem = null;
    }

    /**
     * The cashier page goes away: dialogs are closed and the views and presenter dropped.
     */
    public void release() {
        // Dialogs are closed first, while the subclass state that onDestroy clears is still
        // present.
        dismissDialogs();
        onDestroy();
    }

    /**
     * For methods that take the cashier's fragment results: true when the method already reported
     * the back press itself.
     */
    public boolean isHandled() {
        return false;
    }

    public Context getContext() {
        return context;
    }

    @Nullable
    public Activity getActivity() {
        // Null when the method was built with a context that is not an Activity.
        return context instanceof Activity ? (Activity) context : null;
    }

    public void showLoading(boolean cancelable) {
        host.showLoading(cancelable);
    }

    public void hideLoading() {
        host.hideLoading();
    }

    public void showMessage(String message) {
        host.showMessage(message);
    }

    public void showTip(String message) {
        // Does the same as showMessage: both forward to the page's showMessage.
        host.showMessage(message);
    }

    public void showError(String message) {
        host.showError(message);
    }

    public void showToast(String message) {
        CustomToast.showToast(message);
    }

    /**
     * The order was paid (or, for cash on delivery, confirmed): the cashier opens the result page.
     */
    public void onValidateResult(int payResult, boolean notVerified) {
        host.openPaymentResult(payResult, notVerified);
    }

    public void onPayStatusChanged(int payStatus) {
        // The pay status is passed on as the result code, with the not-verified flag always false.
        host.openPaymentResult(payStatus, false);
    }

    /**
     * Hands the signed pay data to the cashier, which starts the pay SDK.
     */
    public void launchPaySdk(@NonNull JollyPayModel jollyPayModel) {
        host.handlePayModel(jollyPayModel);
    }
}
