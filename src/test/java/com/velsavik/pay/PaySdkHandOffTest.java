package com.velsavik.pay;

import static com.selritix.jollychic.Screens.api;
import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.dump;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.velsavik.pay.p.Init;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stub.server.ShopServer;

/**
 * The cashier's hand-off to the pay SDK: an order the demo user's balance covers, paid later from its detail,
 * opens the cashier's balance panel; its pay button hands the order (pay/prepare-sdk: order number, pay method
 * and the shop's sign) to the SDK, which takes it and opens its checkout instead of closing at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PaySdkHandOffTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    @Test
    public void balancePanelHandsTheOrderToTheSdkCheckout() {
        Activity screen = Screens.launch();
        Screens.signIn();
        JSONObject order = api("order/submit", "cartIds=1"); // the bag's sneakers ($49), which the balance ($60) covers
        screen = Screens.openLink(screen, "markavip://order/" + order.getIntValue("orderId"));
        click(screen, "tvBtnPay");
        screen = AppHost.follow(screen, 4000);
        click(screen, "tv_payment_pay_order_use_balance");
        Activity sdk = AppHost.follow(screen, 5000);
        assertTrue(sdk.getClass().getName() + "\n" + dump(screen), sdk instanceof Init);
        assertFalse("the SDK did not refuse the start data", sdk.isFinishing());
        List<JSONObject> sent = server.received("pay");
        assertEquals("/api/client/cashier/initCheckOut", sent.get(0).getString("path"));
        assertTrue(sent.get(0).getString("params"), sent.get(0).getString("params").contains(order.getString("orderSn")));
        // checkout accepted: a balance payment goes on to the payment password check
        assertEquals("/api/client/user/checkUserPaymentCode", sent.get(sent.size() - 1).getString("path"));
    }
}
