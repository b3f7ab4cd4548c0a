/*
 * Base for row-style methods. createContent runs from PayMethodHost.renderInto once the presenter
 * exists. It inflates the shared row layout, shows the pay name, adds the row to the container,
 * tags it with this method and gives it the cashier's click listener, then lets the subclass bind
 * its own views. Selection is shown through the row's selected state. onDestroy detaches the row
 * so it no longer points back to this method.
 */
package com.selritix.jollychic.ui.pay.cashier.method.base;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams;
import com.selritix.jollychic.ui.pay.method.model.PaymentModel;

/**
 * A pay method shown as one row of the cashier list; picking the row runs the method's action.
 */
public abstract class PayMethod extends PayMethodHost {

    /**
     * Null before createContent and after onDestroy; select and unselect check for this.
     */
    private View itemView;

    protected PayMethod(PayMethodViewParams viewParams, PaymentModel paymentModel) {
        super(viewParams, paymentModel);
    }

    @Override
    protected void createContent(@NonNull ViewGroup container) {
        itemView = LayoutInflater.from(container.getContext())
                .inflate(R.layout.layout_payment_cashier_method_item, container, false);
        TextView tvName = itemView.findViewById(R.id.tv_payment_method_name);
        // With no payment model the name is set to null, which a TextView shows as empty text.
        tvName.setText(paymentModel != null ? paymentModel.getPayName() : null);
        container.addView(itemView);
        // bindView runs after the tag and listener are set, so a subclass may replace them.
        bindClickListener(itemView);
        bindView(itemView);
    }

    /**
     * The row carries this method as its tag, so the cashier's click listener can find it.
     */
    protected void bindClickListener(View itemView) {
        itemView.setTag(this);
        itemView.setOnClickListener(host.getClickListener());
    }

    protected abstract void bindView(View itemView);

    protected boolean isEnabled() {
        return true;
    }

    protected boolean isRedirectMethod() {
        return false;
    }

    /**
     * Opens the page of a method that pays on another site; see {@link #isRedirectMethod()}.
     */
    public void launchRedirectPay() {
    }

    @Override
    public void onSelect() {
        // A row that is not a redirect method does nothing extra when picked. updateSelection
        // still reports it as checked.
        if (isRedirectMethod()) {
            launchRedirectPay();
        }
    }

    @Override
    public void select() {
        if (itemView != null) {
            itemView.setSelected(true);
        }
    }

    @Override
    public void unselect() {
        if (itemView != null) {
            itemView.setSelected(false);
        }
    }

    @Override
    public void onDestroy() {
        if (itemView != null) {
            // The listener and tag are cleared before the field is dropped, so the view, if it is
            // still attached, holds no reference to this method.
            itemView.setOnClickListener(null);
            itemView.setTag(null);
        }
        itemView = null;
        super.onDestroy();
    }
}
