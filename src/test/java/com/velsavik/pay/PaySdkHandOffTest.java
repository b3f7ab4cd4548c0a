/*
 * Plays one long session: sign in, set the SDK payment password from My Wallet, submit an order
 * through the shop API, open its cashier and pay with the balance through the SDK's quick-pay page
 * twice. Each step reassigns screen to what AppHost.follow returns before acting on it. Server
 * state carries across steps. The recorded pay requests check the hand-off, and the paid switch
 * decides each session's outcome and is reset after the test. The order detail fetched through the
 * API confirms the unpaid state.
 */
package com.velsavik.pay;

import static com.selritix.jollychic.Screens.api;
import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.clickText;
import static com.selritix.jollychic.Screens.dump;
import static com.selritix.jollychic.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.manager.currency.PriceManager;
import com.velsavik.pay.checkout.QuickPayActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stub.server.ShopServer;

/**
 * The cashier's hand-off to the pay SDK: an order the demo user's balance covers, paid later from its detail,
 * opens the cashier's balance panel; its pay button hands the order (pay/prepare-sdk: order number, pay method
 * and the shop's sign) to the SDK, which takes it and opens its checkout instead of closing at once. An unpaid attempt
 * there leaves the order unpaid on the cashier; a second SDK session from it, paid with the SDK's payment password,
 * goes on to the paid result and the account page shows the balance lowered once.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySdkHandOffTest {

    /**
     * Records the requests the app sends, which the test searches for the checkout call.
     */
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
    public void balancePanelHandsTheOrderToTheSdkCheckout() {
        Activity screen = Screens.launch();
        Screens.signIn();
        clickText(screen, "Account");
        screen = Screens.openLink(AppHost.follow(screen, 3000), "markavip://mywallet"); // My Wallet over the account page
        click(screen, "ctl_my_wallet_payment_setting"); // the SDK's wallet: a payment password for the balance payment
        screen = AppHost.follow(screen, 4000);
        screen.findViewById(R.id.jpw_set_paycode).performClick();
        screen = AppHost.follow(screen, 1000);
        // The same six digits go in both fields. They are typed again at the quick-pay page later.
        key(screen.findViewById(R.id.jpw_pwd_first), "135790");
        key(screen.findViewById(R.id.jpw_pwd_confirm), "135790");
        screen = AppHost.follow(screen, 3000);
        // Closing the password screen returns to My Wallet before the order is placed.
        screen.finish();
        screen = AppHost.follow(screen, 2000);
        // The returned order supplies orderId for the link, orderSn for the checkout check and
        // orderAmount for the final balance.
        JSONObject order = api("order/submit", "cartIds=1"); // the bag's sneakers ($49), which the balance ($60) covers
        screen = Screens.openLink(screen, "markavip://order/" + order.getIntValue("orderId"));
        click(screen, "tvBtnPay");
        screen = AppHost.follow(screen, 4000);
        click(screen, "tv_payment_pay_order_use_balance");
        Activity sdk = AppHost.follow(screen, 5000);
        // On failure, the message names the activity reached and dumps the cashier.
        assertTrue(sdk.getClass().getName() + "\n" + dump(screen), sdk instanceof QuickPayActivity); // the SDK's payment password page
        assertFalse("the SDK did not refuse the start data", sdk.isFinishing());
        List<JSONObject> sent = server.received("pay");
        // get throws if no initCheckOut request was recorded, which fails the test there.
        JSONObject checkout = sent.stream().filter(x -> x.getString("path").endsWith("/initCheckOut")).findFirst().get();
        assertTrue(checkout.getString("params"), checkout.getString("params").contains(order.getString("orderSn")));
        // checkout accepted: a balance payment goes on to the payment password check
        assertEquals("/api/client/user/checkUserPaymentCode", sent.get(sent.size() - 1).getString("path"));

        key(sdk.findViewById(R.id.jp_quick_pwd), "135790"); // unpaid: back on the cashier, the order still unpaid
        screen = AppHost.follow(sdk, 6000);
        // payStatus 0 in the order detail means the failed attempt did not mark the order paid.
        assertEquals(0, api("order/detail", "orderId=" + order.getIntValue("orderId")).getJSONObject("orderDetail").getIntValue("payStatus"));
        assertEquals("The payment was not completed", ShadowToast.getTextOfLatestToast());
        ShopServer.setPaymentsPaid(true); // a second SDK session in the same run, from the same cashier
        click(screen, "tv_payment_pay_order_use_balance");
        sdk = AppHost.follow(screen, 5000);
        key(sdk.findViewById(R.id.jp_quick_pwd), "135790");
        screen = AppHost.follow(sdk, 6000); // pay/status by the order number: the paid result
        assertTrue(dump(screen), dump(screen).contains("Payment successful"));
        // Each back press is followed by AppHost.follow so that screen tracks the activity now on
        // top.
        for (int i = 0; i < 3; i++) { // the result, the order and My Wallet: back on the account page
            Screens.back(screen);
            screen = AppHost.follow(screen, 2000);
        }
        // The expected text is 60 less the order amount, formatted by the app's own PriceManager.
        // For example, a $49 order leaves 11 in the shop's price format.
        String balance = "Balance: " + PriceManager.getInstance().getPriceStrForResString(60 - order.getDoubleValue("orderAmount"));
        assertTrue(balance, waitFor(screen, 3000, balance).contains(balance));
    }

    /**
     * Appends without clearing first, unlike CardPayTest's fill, so it is only used on empty
     * fields.
     */
    private static void key(EditText field, String text) {
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
    }
}
