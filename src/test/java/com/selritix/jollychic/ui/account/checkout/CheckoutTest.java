package com.selritix.jollychic.ui.account.checkout;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.text.InputType;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.manager.CookieManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import stub.server.ShopStore;

/**
 * Checkout from the bag tab: first as a guest (the page asks to verify a phone), then signed in with the guest's goods
 * and the seeded ones: address (or the add-address row), shipping and totals shown, an expired coupon not offered, a wrong coupon code refused, a coupon chosen, express delivery chosen, the order placed.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // the whole page on one screen
public class CheckoutTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void guestThenSignedInCheckoutWithCouponPlacesOrder() throws ReflectiveOperationException {
        Activity screen = Screens.launch();
        call("cart/add", "goodsId=101&skuId=10101&goodsNumber=1&cookieId=" + CookieManager.getInstance().getCookieId());
        clickText(screen, "Cart");
        screen = AppHost.follow(screen, 3000);
        click(screen, "btn_ok"); // the first visit's size guide
        AppHost.runUntil(() -> false, 300);

        // a guest: checkout opens (the bag allows orders without an account) and asks for a verified phone
        click(screen, "tvCheckOut");
        screen = AppHost.follow(screen, 3000);
        String shown = dump(screen);
        assertTrue(shown, shown.contains("Verify your phone number to place the order") && shown.contains("Floral Maxi Dress"));
        assertTrue(shown, shown.contains("tv_shipping_delivery_coast AppCompatTextView \"$4\"")); // under the free-shipping line
        // no address yet: the add-address row in its place
        assertTrue(shown, shown.contains("tv_address_add AppCompatTextView \"Add New Address\"") && !shown.contains("ll_address "));

        // signed in, the guest's dress joins the seeded sneakers
        signIn();
        // the receiver's ID number asked for (an address outside Saudi Arabia): typed on a text keyboard;
        // the dress a special offer: the order's goods page says so
        requireIdNumber(1);
        goods(101).put("goodsType", 7);
        click(screen, "rlTitleLeft");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tvCheckOut");
        screen = AppHost.follow(screen, 3000);
        assertEquals(dump(screen), InputType.TYPE_CLASS_TEXT, ((EditText) find(screen, "et_id_num")).getInputType() & InputType.TYPE_MASK_CLASS);
        click(screen, "iv_shipment_goods_enter");
        screen = AppHost.follow(screen, 2000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("tv_extra AppCompatTextView \"Special offer price\""));
        back(screen);
        screen = AppHost.follow(screen, 2000);
        requireIdNumber(0);
        goods(101).remove("goodsType");
        // a coupon the user holds that has run out (its end time passed): not offered (one coupon available below)
        api("coupon/receive", "promoteSn=SHIPFREE");
        expire(3);
        click(screen, "rlTitleLeft");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tvCheckOut");
        screen = AppHost.follow(screen, 3000);
        shown = dump(screen);
        // two goods (shown as pictures): the sneakers ($79, $49 on sale) and the dress ($39.9, $29.9); the summary: product total at
        // shop prices - sales and events - the user's 120 coins = subtotal
        assertTrue(shown, shown.contains("Demo User") && shown.contains("12 Palm Street") && shown.split("iv_goods ").length == 3 && !shown.contains("tv_address_add"));
        assertEquals(shown, "\"Product Total\" \"$118.9\" \"Sales and Events\" \"-$40\" \"Chic Discount\" \"-$12\" \"Subtotal\" \"$66.9\"", summary(shown));
        assertTrue(shown, shown.contains("tv_shipping_delivery_coast AppCompatTextView \"Free\"") && shown.contains("1 coupons available"));

        // a wrong coupon code is refused; the user's $5 coupon is chosen
        click(screen, "rl_checkout_discount");
        screen = AppHost.follow(screen, 2000);
        type(screen, "et_discount_dialog_coupon", "BADCODE");
        click(screen, "btn_discount_dialog_coupon_verify");
        screen = AppHost.follow(screen, 2000);
        assertEquals("This coupon code is not valid", String.valueOf(ShadowToast.getTextOfLatestToast()));
        click(screen, "rl_bonus_item");
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_submit"); // Confirm
        screen = AppHost.follow(screen, 3000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("1 selected") && shown.contains("\"-$5\""));
        assertEquals(shown, "\"Product Total\" \"$118.9\" \"Sales and Events\" \"-$40\" \"Coupon\" \"-$5\" \"Subtotal\" \"$73.9\"", summary(shown));
        // 49 + 29.9 - 5, with the COD fee of $2 on top
        assertTrue(shown, shown.contains("$75.9\u202c (incl. COD fee"));

        // express delivery chosen in place of the free standard one: $9 more
        click(screen, "rl_shipping_delivery_tip");
        screen = AppHost.follow(screen, 2000);
        clickText(screen, "Express");
        screen = AppHost.follow(screen, 2000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("tv_shipping_delivery_coast AppCompatTextView \"$9\"") && shown.contains("$84.9\u202c (incl. COD fee"));

        int ordersBefore = orders().size();
        click(screen, "tv_submit"); // Place Order
        screen = AppHost.follow(screen, 4000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("Payment") && shown.contains("COD"));
        JSONArray after = orders();
        assertEquals(ordersBefore + 1, after.size());
        JSONObject order = after.getJSONObject(0);
        assertEquals(2, order.getIntValue("totalNum"));
        assertEquals(5.0, order.getJSONObject("orderDiscountInfo").getDoubleValue("bonus"), 0.001);
        assertEquals(9.0, order.getJSONObject("orderFeeInfo").getDoubleValue("shippingFee"), 0.001);
    }

    /** Moves the end time of the signed-in demo user's coupon into the past (the stand-in server's state). */
    public static void expire(int bonusId) throws ReflectiveOperationException {
        Method coupon = ShopStore.class.getDeclaredMethod("userCoupon", int.class, int.class);
        coupon.setAccessible(true);
        ((JSONObject) coupon.invoke(AppHost.server().store(), 1001, bonusId)).put("endTime", 0L);
    }

    /** Whether checkout asks for the receiver's ID number (the stand-in server's seed). */
    private static void requireIdNumber(int required) throws ReflectiveOperationException {
        Field seed = ShopStore.class.getDeclaredField("seed");
        seed.setAccessible(true);
        ((JSONObject) seed.get(AppHost.server().store())).put("requireIdNumber", required);
    }

    /** The seeded goods of this id (the stand-in server's state). */
    private static JSONObject goods(long goodsId) throws ReflectiveOperationException {
        Method goods = ShopStore.class.getDeclaredMethod("goods", long.class);
        goods.setAccessible(true);
        return (JSONObject) goods.invoke(AppHost.server().store(), goodsId);
    }

    /** The rows of the order summary as shown, in order. */
    private static String summary(String shown) {
        String rows = shown.replaceAll("\n\\s+- TextView ", " ");
        int at = rows.indexOf("ll_order_summary LinearLayout ") + "ll_order_summary LinearLayout ".length();
        return rows.substring(at, rows.indexOf('\n', at));
    }

    /** The signed-in user's orders as the server lists them, newest first. */
    private static JSONArray orders() {
        return api("order/list", "orderType=6").getJSONArray("orderList");
    }
}
