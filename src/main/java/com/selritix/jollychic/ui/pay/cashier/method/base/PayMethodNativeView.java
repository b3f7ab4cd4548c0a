/*
 * Panel-style methods get a full-width vertical LinearLayout added to the section container, and
 * the subclass fills that panel in createView. They are never checkable, so updateSelection
 * returns -1 for them. Picking one makes the cashier rebind its current payment info.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import android.support.annotation.NonNull;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * A pay method shown as a whole panel of the cashier (balance pay, cash on delivery check) rather
 * than as a row: its views take input in place.
 */
public abstract class PayMethodNativeView extends PayMethodHost {

    protected PayMethodNativeView(PayMethodViewParams viewParams, PaymentModel paymentModel) {
        super(viewParams, paymentModel);
    }

    @Override
    protected void createContent(@NonNull ViewGroup container) {
        LinearLayout panel = new LinearLayout(container.getContext());
        panel.setOrientation(LinearLayout.VERTICAL);
        // Width matches the container and height wraps the content, so the panel grows with
        // whatever createView adds to it.
        container.addView(panel, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        createView(panel);
    }

    /**
     * Inflates the panel into the given container.
     */
    public abstract void createView(@NonNull ViewGroup container);

    @Override
    public boolean isCheckable() {
        return false;
    }

    /**
     * A panel is never picked like a row; selecting it again rebuilds the cashier list from the
     * current payment info, so a changed payment (e.g. another validate type) gets its own panel.
     */
    @Override
    public void onSelect() {
        host.bindPaymentInfo(host.getPaymentInfo());
    }
}
