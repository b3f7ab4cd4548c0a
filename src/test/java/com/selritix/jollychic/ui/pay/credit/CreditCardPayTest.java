/*
 * Pays for a new order with a new card from the cashier: first a number the form refuses, then a
 * corrected number whose payment the stub server leaves unpaid, then a second attempt from the
 * order's detail page after the server is told to mark payments paid. The test uses cashier() and
 * key() from CashierTest, ShopServer's static paid flag, and the order/list answer to find the
 * order it has just made. The @After method resets the flag, so a test that fails halfway never
 * leaves later tests with payments that succeed.
 */
package com.selritix.jollychic.ui.pay.credit;

import static com.selritix.jollychic.Screens.api;
import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.clickText;
import static com.selritix.jollychic.Screens.dump;
import static com.selritix.jollychic.Screens.find;
import static com.selritix.jollychic.Screens.openLink;
import static com.selritix.jollychic.ui.pay.CashierTest.cashier;
import static com.selritix.jollychic.ui.pay.CashierTest.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.ui.widget.CustomEditInputBox;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.server.ShopServer;

/**
 * A new card from the cashier: a bad number is refused; an unpaid answer is shown and the order waits under Unpaid;
 * paid later from its detail, once the server takes card payments, the result page opens.
 */
@RunWith(RobolectricTestRunner.class)
public class CreditCardPayTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @After
    public void unpaid() {
        ShopServer.setPaymentsPaid(false);
    }

    @Test
    public void badNumberRefusedUnpaidOrderListedThenPaidLaterFromItsDetail() {
        Activity screen = cashier();
        clickText(screen, "Credit/Debit Card");
        screen = AppHost.follow(screen, 3000);
        // The last digit, 2, makes this number fail the Luhn check; with a final 1 it passes, so
        // below only that one digit is swapped.
        key(screen, "cib_credit_pay_cardNumber", "4111111111111112");
        key(screen, "cib_credit_pay_data", "1230");
        key(screen, "cib_credit_pay_cvv", "123");
        click(screen, "ll_credit_card_pay_btn");
        // Gives the form time to check the fields after the pay tap, before the error state is
        // read.
        AppHost.runUntil(() -> false, 500);
        CustomEditInputBox number = (CustomEditInputBox) find(screen, "cib_credit_pay_cardNumber");
        assertTrue("a number failing the Luhn check is refused", number.isErrorViewSHowing());

        EditText edit = number.getEditText();
        edit.requestFocus();
        // Deletes the last character and appends '1', turning the number into 4111111111111111
        // without retyping it; the field and its watchers see only that one change.
        edit.getText().delete(edit.length() - 1, edit.length());
        edit.getText().append('1');
        find(screen, "cib_credit_pay_cvv").requestFocus(); // leaving the field checks the number
        screen = AppHost.follow(screen, 2000);
        assertFalse(number.isErrorViewSHowing());
        click(screen, "ll_credit_card_pay_btn");
        // A longer wait, for the payment request and its answer.
        screen = AppHost.follow(screen, 4000);
        String shown = dump(screen);
        assertTrue(shown, shown.contains("The payment was not completed"));
        // The button still reads Pay: the unpaid answer leaves the form ready for another try.
        assertEquals("Pay", ((TextView) find(screen, "tv_credit_card_pay")).getText().toString());

        // Dismisses the dialog that reported the unpaid payment.
        click(screen, "tv_dialog_positive");

        // left unpaid: listed under Unpaid (the app's orderType 0), with Pay; paid later from its detail
        JSONObject order = api("order/list", "orderType=0").getJSONArray("orderList").getJSONObject(0);
        screen = openLink(screen, "markavip://orderlist?index=1");
        shown = dump(screen);
        // The dump must show an Unpaid status and a Pay button on the list.
        assertTrue(shown, shown.contains("tvOrderStatus AppCompatTextView \"Unpaid\"") && shown.contains("tvBtnPay"));
        screen = openLink(screen, "markavip://order/" + order.getIntValue("orderId"));
        assertTrue(dump(screen), dump(screen).contains("Order No.: " + order.getString("orderSn")));
        click(screen, "tvBtnPay");
        screen = AppHost.follow(screen, 4000);
        clickText(screen, "Credit/Debit Card");
        screen = AppHost.follow(screen, 3000);
        key(screen, "cib_credit_pay_cardNumber", "4111111111111111");
        key(screen, "cib_credit_pay_data", "1230");
        key(screen, "cib_credit_pay_cvv", "123");
        // Set only now, so the first attempt stays unpaid and this one is paid; the @After method
        // clears the flag again.
        ShopServer.setPaymentsPaid(true);
        click(screen, "ll_credit_card_pay_btn");
        // The longest wait in the test, for the paid answer and the result page.
        screen = AppHost.follow(screen, 5000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("Payment received"));
        // The detail is opened again by its link, so it reflects the order's state after payment.
        shown = dump(openLink(screen, "markavip://order/" + order.getIntValue("orderId")));
        assertTrue(shown, shown.contains("Payment time:")); // paid: its detail has the payment time
    }
}
