/*
 * Runs a guest checkout end to end. The dress goes into the cookie-keyed bag, checkout opens, and
 * an address is filled in and saved. The phone on that address is then verified with an SMS code.
 * Verifying signs the guest in, so the page shows the saved address and Place Order leads to the
 * payment page. The server's order list for the now signed-in account must then hold exactly this
 * one order of one item.
 */
package com.selritix.jollychic.ui.account.checkout;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSONArray;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A guest's checkout: an address kept under the device's cookie id, the phone verified by SMS code (a new account),
 * the order placed. A class of its own: the app's singletons (sign-in, first-visit guide) outlive a test in one JVM.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // the whole form on one screen
public class GuestCheckoutTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void guestVerifiesPhoneWithSmsCodeAndPlacesOrder() {
        Activity screen = Screens.launch();
        call("cart/add", "goodsId=101&skuId=10101&goodsNumber=1&cookieId=" + CookieManager.getInstance().getCookieId());
        clickText(screen, "Cart");
        screen = AppHost.follow(screen, 3000);
        click(screen, "btn_ok"); // the first visit's size guide
        AppHost.runUntil(() -> false, 300);
        click(screen, "tvCheckOut");
        screen = AppHost.follow(screen, 3000);

        // the guest's address, kept by the server under the device's cookie id
        click(screen, "tv_address_add");
        screen = AppHost.follow(screen, 3000);
        // State, city and district are picked in that order, each on its own list page, and the
        // test follows the app back to the form after every choice.
        click(screen, "ll_adr_add_edit_state");
        screen = AppHost.follow(screen, 3000);
        clickText(screen, "Dubai");
        screen = AppHost.follow(screen, 3000);
        click(screen, "ll_adr_add_edit_city");
        screen = AppHost.follow(screen, 3000);
        clickText(screen, "Dubai City");
        screen = AppHost.follow(screen, 3000);
        click(screen, "ll_adr_add_edit_district");
        screen = AppHost.follow(screen, 3000);
        clickText(screen, "Marina");
        screen = AppHost.follow(screen, 3000);
        type(screen, "ll_adr_add_edit_first_name", "Lina");
        type(screen, "ll_adr_add_edit_last_name", "Guest");
        type(screen, "ll_adr_add_edit_line1", "5 Creek Lane");
        type(screen, "ll_adr_add_edit_zip", "00000");
        type(screen, "ll_adr_add_edit_phone", "507654321");
        click(screen, "menu_save");
        screen = AppHost.follow(screen, 3000);
        // waitFor is given up to 3000 ms for both texts; the saved phone number must appear next
        // to the verify message.
        String shown = waitFor(screen, 3000, "Verify your phone number to place the order", "507654321");

        // the code of the SMS the page sends
        click(screen, "btn_phone_send_sms");
        AppHost.runUntil(() -> false, 500);
        // 1234 is the code every SMS step in these tests types.
        type(screen, "cib_phone_psw_verify_code", "1234");
        click(screen, "btn_unused_register_verify_code_verify");
        screen = AppHost.follow(screen, 4000);
        shown = waitFor(screen, 4000, "Lina Guest", "5 Creek Lane");
        // isLogin being true shows that verifying the phone turned the guest into a signed-in
        // account.
        assertTrue(shown, UserSecurityManager.getInstance().isLogin() && shown.contains("Floral Maxi Dress") && shown.contains("tv_address_consignee AppCompatTextView \"Lina Guest\""));

        click(screen, "tv_submit"); // Place Order
        screen = AppHost.follow(screen, 4000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("Payment") && shown.contains("COD"));
        // the new account's orders, all tabs (orderType 6)
        JSONArray placed = api("order/list", "orderType=6").getJSONArray("orderList");
        // Exactly one order, since the new account has no other.
        assertEquals(1, placed.size());
        assertEquals(1, placed.getJSONObject(0).getIntValue("totalNum"));
    }
}
