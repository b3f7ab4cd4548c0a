/*
 * Pays with a new card from the cashier, then waits for the stub server to record a request of its
 * "device" kind. It checks the last such request: its path, and the org_id and session_id of its
 * form. The server instance kept by startServer is the one whose received() list is read.
 */
package com.selritix.jollychic.ui.pay.onekey;

import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.clickText;
import static com.selritix.jollychic.ui.pay.CashierTest.cashier;
import static com.selritix.jollychic.ui.pay.CashierTest.key;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.ShopServer;

/** The device profile SDK in the running app: paying by card starts a profiling run of the session the card's pay info names. */
@RunWith(RobolectricTestRunner.class)
public class DeviceProfileTest {

    /**
     * Kept from startServer so the test can read what the server received.
     */
    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    @Test
    public void payingByCardPostsTheDeviceProfileOfTheCardsSession() {
        Activity screen = cashier();
        clickText(screen, "Credit/Debit Card");
        screen = AppHost.follow(screen, 3000);
        key(screen, "cib_credit_pay_cardNumber", "4111111111111111");
        key(screen, "cib_credit_pay_data", "1230"); // leaving the number field loads the card's pay info
        key(screen, "cib_credit_pay_cvv", "123");
        click(screen, "ll_credit_card_pay_btn");
        // Polls for up to 15000 ms until at least one device request is recorded; if none comes,
        // the assertion fails.
        assertTrue("a profile was posted", AppHost.runUntil(() -> !server.received("device").isEmpty(), 15000));

        List<JSONObject> device = server.received("device");
        // The last recorded request is taken, as more than one may have been posted.
        JSONObject profile = device.get(device.size() - 1);
        assertEquals("/fp/profile", profile.getString("path"));
        JSONObject form = profile.getJSONObject("params");
        assertEquals("shop-device-profile", form.getString("org_id"));
        // Only the prefix of session_id is checked; the message shows the whole id.
        assertTrue(form.getString("session_id"), form.getString("session_id").startsWith("fp-")); // the session from the server's pay info
    }
}
