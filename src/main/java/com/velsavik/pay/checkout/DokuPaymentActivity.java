/*
 * Runs SadadPayActivity's flow unchanged except for the server path the payment is posted to.
 */
package com.velsavik.pay.checkout;

/**
 * DOKU methods (wallet, ATM, Alfamart, Indomaret) pay at DOKU's page the same way as SADAD.
 */
public class DokuPaymentActivity extends SadadPayActivity {

    @Override
    protected String paymentPath() {
        return "trade/dokuPayment";
    }
}
