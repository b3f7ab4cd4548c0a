/*
 * Covers redeeming a reload card from the balance entry on the Account tab. A code shorter than 15
 * characters is stopped by the app itself, while 15-character codes reach the server. A valid card
 * is then checked on both the account page text and the server's wallet balance, and a second use
 * of the same card is refused. The redeem helper types a code, taps Apply, lets the app run and
 * returns the screen text.
 */
package com.selritix.jollychic.ui.account.other;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.manager.currency.PriceManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Account → Redeem Reload Card: a short code refused by the app, an unknown one by the server, a seeded card raises the balance, the same card again is refused as used. */
@RunWith(RobolectricTestRunner.class)
public class ReloadCardTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void cardCodeAppliedOnceToTheBalance() {
        Activity screen = Screens.launch();
        signIn();
        // The starting balance comes from the server, so the test does not depend on the seed's
        // exact amount.
        double before = api("wallet/show", "").getDoubleValue("balance");
        clickText(screen, "Account");
        screen = AppHost.follow(screen, 3000);
        click(screen, "rl_border_my_account_balance");
        screen = AppHost.follow(screen, 2000);

        String shown = redeem(screen, "RELOAD50"); // under 15 characters: the app's own check
        assertTrue(shown, shown.contains("Please enter a valid card code"));
        // At 15 characters this code passes the app's length check, so the refusal comes from the
        // server.
        shown = redeem(screen, "RELOAD00NOSUCH0");
        assertTrue(shown, shown.contains("This card code is not valid"));
        redeem(screen, "RELOAD50ABCD123");
        screen = AppHost.follow(screen, 3000);
        // The expected label is built with the app's own PriceManager, so its currency formatting
        // matches the page exactly.
        String balance = "Balance: " + PriceManager.getInstance().getPriceStrForResString(before + 50); // the account page, as the app writes prices
        shown = waitFor(screen, 3000, balance);
        assertTrue(shown, shown.contains(balance));
        // The balance is compared as a double within 0.001, which allows for floating-point
        // rounding after adding 50.
        assertEquals(before + 50, api("wallet/show", "").getDoubleValue("balance"), 0.001);

        click(screen, "rl_border_my_account_balance");
        screen = AppHost.follow(screen, 2000);
        // The balance page has to be opened again because the successful redeem left it for the
        // account page.
        shown = redeem(screen, "RELOAD50ABCD123");
        assertTrue(shown, shown.contains("This card has already been used"));
        // The refused second use must leave the server's balance exactly where the first use put
        // it.
        assertEquals(before + 50, api("wallet/show", "").getDoubleValue("balance"), 0.001);
    }

    /** Types the code, taps Apply and returns what the screen shows then. */
    private static String redeem(Activity screen, String code) {
        type(screen, "cet_reload_card", code);
        click(screen, "btn_reload_card_apply");
        // The condition never holds, so this simply waits out the span before the screen text is
        // read.
        AppHost.runUntil(() -> false, 1500);
        return dump(screen);
    }
}
