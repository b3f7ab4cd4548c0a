package com.selritix.jollychic.ui.pay.onekey;

import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.clickText;
import static com.selritix.jollychic.Screens.dump;
import static com.selritix.jollychic.Screens.editIn;
import static com.selritix.jollychic.Screens.find;
import static com.selritix.jollychic.Screens.roots;
import static com.selritix.jollychic.ui.pay.CashierTest.cashier;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.ShopServer;

/** One-key pay with the demo user's saved card: the payment password is set (forgot password, SMS code), a wrong one is refused, five in a row lock the card, the right one goes on (unpaid: the server's message). */
@RunWith(RobolectricTestRunner.class)
public class OneKeyPayTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    @After
    public void unpaid() {
        ShopServer.setPaymentsPaid(false);
    }

    @Test
    public void setPasswordThenWrongOneRefusedAndRightOneGoesOn() {
        Activity screen = cashier();
        clickText(screen, "411111******1111"); // the saved card's row
        AppHost.runUntil(() -> false, 1000);
        click(screen, "rl_payment_amount"); // in its amount dialog, the first tap on the amount opens its details, the next closes them
        AppHost.runUntil(() -> false, 500);
        assertEquals(dump(screen), View.VISIBLE, find(screen, "ll_payment_detail").getVisibility());
        click(screen, "rl_payment_amount");
        AppHost.runUntil(() -> false, 500);
        assertEquals(dump(screen), View.GONE, find(screen, "ll_payment_detail").getVisibility());
        click(screen, "btn_pay");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tv_forget_password"); // no payment password yet: set one
        screen = AppHost.follow(screen, 3000);
        EditText code = editIn(find(screen, "eib_sms_verify_code"));
        code.setText("9999"); // a wrong code is refused with the server's message
        click(screen, "btn_sms_verify");
        AppHost.runUntil(() -> false, 1500);
        assertEquals("Incorrect verification code", String.valueOf(ShadowToast.getTextOfLatestToast()));
        code.setText("1234");
        click(screen, "btn_sms_verify");
        screen = AppHost.follow(screen, 3000);
        password(screen, "246810");
        screen = AppHost.follow(screen, 3000);
        password(screen, "246810"); // confirm
        screen = AppHost.follow(screen, 4000);

        password(screen, "111111");
        screen = AppHost.follow(screen, 3000);
        String shown = dump(screen);
        assertTrue(shown, shown.contains("The payment password is incorrect, please try again"));
        clickText(screen, "Try again");
        for (int i = 0; i < 4; i++) {
            Screens.api("wallet/password/check", "password=000000"); // more wrong ones in a row (in the wallet): the card locks
        }
        password(screen, "111111");
        screen = AppHost.follow(screen, 3000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("Card locked") && !shown.contains("Incorrect payment password"));
        clickText(screen, "Try again");
        Screens.api("account/password/change", "useType=9&validCode=1234&password=246810"); // retrieved by SMS code: unlocked
        AppHost.runUntil(() -> false, 500);
        password(screen, "246810"); // the right one while the card is not charged: the server's message
        screen = AppHost.follow(screen, 3000);
        assertEquals("The payment was not completed", String.valueOf(ShadowToast.getTextOfLatestToast()));

        ShopServer.setPaymentsPaid(true); // the card is charged: the right password takes the payment through to the result page
        password(screen, "246810");
        screen = AppHost.follow(screen, 5000);
        shown = dump(screen);
        assertFalse(shown, shown.contains("The payment password is incorrect"));
        assertTrue(shown, shown.contains("Payment received"));
    }

    /** Types the six digits into the payment password field in front (the last page or dialog opened), key by key. */
    private static void password(Activity screen, String digits) {
        EditText field = null;
        List<View> roots = roots(screen);
        int id = screen.getResources().getIdentifier("et_payment_password", "id", screen.getPackageName());
        for (int i = roots.size() - 1; i >= 0 && field == null; i--) {
            field = (EditText) last(roots.get(i), id);
        }
        assertNotNull(dump(screen), field);
        field.requestFocus();
        field.getText().clear();
        for (char c : digits.toCharArray()) {
            field.getText().append(c);
        }
        AppHost.runUntil(() -> false, 1000);
    }

    private static View last(View view, int id) {
        View found = view.getId() == id && view.isShown() ? view : null;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View inChild = last(((ViewGroup) view).getChildAt(i), id);
                found = inChild != null ? inChild : found;
            }
        }
        return found;
    }
}
