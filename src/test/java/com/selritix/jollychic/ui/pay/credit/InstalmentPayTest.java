/*
 * Seeds the stub server with an instalment payment setting and checks the card form that the
 * setting gives the cashier. Before any number is typed, the option shows the full amount over one
 * month. A number whose first six digits the seed's cardFamilies does not list brings a toast
 * saying there are no instalments. A number starting with a listed prefix lets the option list
 * open with the amount split over the seed's months. The expected amounts follow the $66.9 order
 * total that the cashier flow produces.
 */
package com.selritix.jollychic.ui.pay.credit;

import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.clickText;
import static com.selritix.jollychic.Screens.dump;
import static com.selritix.jollychic.Screens.find;
import static com.selritix.jollychic.ui.pay.CashierTest.cashier;
import static com.selritix.jollychic.ui.pay.CashierTest.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A seed that names an instalment payment: the cashier's card pays in instalments; a known card's family gets options from the amount, an unknown card none. */
@RunWith(RobolectricTestRunner.class)
public class InstalmentPayTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // AppHost.server gets a seed name and an edit of that seed: months 3 and 6, and one
        // six-digit prefix mapped to the World family.
        AppHost.server("instalment", seed -> seed.put("installmentPayment", JSON.parseObject("{\"months\":[3,6],\"cardFamilies\":{\"454360\":\"World\"}}")));
    }

    @Test
    public void cardFamilyGetsInstalmentsOfTheAmountUnknownCardNone() {
        Activity screen = cashier();
        clickText(screen, "Credit/Debit Card");
        screen = AppHost.follow(screen, 3000);
        assertEquals("Instalment amount", ((TextView) find(screen, "tv_payment_title")).getText().toString()); // the instalment form
        TextView option = (TextView) find(screen, "tv_credit_card_installment_option");
        // No card is known yet, so the whole 66.9 is due in 1 month.
        assertEquals("$66.9 x 1 months (total $66.9)", option.getText().toString());

        // a card the seed knows no family of: no instalments
        key(screen, "cib_credit_pay_cardNumber", "4111111111111111");
        // Gives the app time to look up the card and show its toast.
        AppHost.runUntil(() -> false, 1000);
        assertEquals("Instalments are not available for this card", String.valueOf(ShadowToast.getTextOfLatestToast()));

        // a World card: the amount in 3 or 6 months
        Screens.editIn(find(screen, "cib_credit_pay_cardNumber")).getText().clear();
        // Starts with 454360, the prefix the seed maps to World.
        key(screen, "cib_credit_pay_cardNumber", "4543600000000003");
        AppHost.runUntil(() -> false, 1000);
        click(screen, "rl_credit_card_installment_option");
        String shown = Screens.waitFor(screen, 1000, "Instalment options");
        // 66.9 / 3 = 22.3 and 66.9 / 6 = 11.15, both with the same total of 66.9.
        assertTrue(shown, shown.contains("\"$22.3 x 3 months (total $66.9)\"") && shown.contains("\"$11.15 x 6 months (total $66.9)\""));
        clickText(screen, "$22.3 x 3 months (total $66.9)");
        AppHost.runUntil(() -> false, 500);
        // The option view read earlier now shows the row picked from the list.
        assertEquals("$22.3 x 3 months (total $66.9)", option.getText().toString());
    }
}
