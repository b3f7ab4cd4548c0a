/*
 * Drives the app's screens from a product page through the SKU dialog, the bag, checkout, the
 * cashier and the cash-on-delivery confirmation, then checks the order the server recorded. Each
 * step acts on the current activity with the Screens helpers (click, find, dump, api, signIn) and
 * then reassigns screen from AppHost.follow, because a tap may open a new activity that the next
 * step must act on. Values read on one screen (the checkout total, the COD amount) are carried
 * forward and compared with later screens and with the order's detail. propValues and collect walk
 * the view tree to find the SKU dialog's options grouped by property, and orders reads the
 * server's order list before and after.
 */
package com.selritix.jollychic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.selritix.jollychic.Screens.*;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.ui.widget.SKUPropTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Goods detail → Add to Bag → SKU dialog (refused without a size, then added) → bag → checkout → cashier → cash on delivery:
 * the order's total with the COD fee once, as the checkout showed it; a wrong SMS code refused, the right one confirms the order.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopFlowTest {

    /**
     * Runs once before any test in the class, so the server is up before the app or the api helper
     * sends requests.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void goodsAddedToBagAndOrderedWithCashOnDelivery() {
        Activity screen = Screens.launch();
        signIn();
        // Counted after sign-in and before anything is ordered, so the later "before + 1" check
        // counts only the order placed here.
        int ordersBefore = orders().size();
        // the address to deliver to, saved as the app's form sends it: the mobile with its dialling code in front
        api("address/save", "firstName=Sara&lastName=Ali&address=7+Beach+Road&countryId=1&provinceId=11&cityId=111&districtId=1111&zipcode=00000&mobile=971543216789&isDefault=1");

        screen = Screens.openLink(screen, "markavip://goods/101");
        click(screen, "tvAddToBag");
        // screen is reassigned because the add-to-bag tap is expected to bring up the SKU dialog;
        // 2000 is the time AppHost.follow is given.
        screen = AppHost.follow(screen, 2000);

        // the SKU dialog: props in order (colour, size); choose the colour only, then add
        List<List<SKUPropTextView>> props = propValues(screen);
        // Indices 0 and 1 are used below, so fewer than two property groups would fail here, with
        // the screen dump as the message.
        assertTrue(dump(screen), props.size() >= 2);
        // Taps the first colour only when none is already chosen, because tapping a chosen value
        // would take the choice back.
        if (props.get(0).stream().noneMatch(SKUPropTextView::isSelected)) {
            props.get(0).get(0).performClick();
        }
        // Clears any size that came pre-chosen, so the following add has a colour but no size and
        // must be refused.
        for (SKUPropTextView size : props.get(1)) {
            if (size.isSelected()) {
                size.performClick(); // a second tap takes the choice back
            }
        }
        // The condition is never true, so this just runs the app for the full 300 ms to let the
        // taps take effect.
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_sku_add_to_bag");
        AppHost.runUntil(() -> false, 500);
        // String.valueOf turns a missing toast (null) into "null", so the check fails with a
        // message rather than a NullPointerException.
        String refused = String.valueOf(ShadowToast.getTextOfLatestToast());
        assertTrue(refused + "\n" + dump(screen), refused.startsWith("Please select"));

        // The values are read again from the current screen before the first size is tapped,
        // instead of reusing the earlier list.
        propValues(screen).get(1).get(0).performClick();
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_sku_add_to_bag");
        screen = AppHost.follow(screen, 3000);

        click(screen, "ll_bag");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tvCheckOut");
        screen = AppHost.follow(screen, 3000);
        // Drops the Unicode bidirectional embedding and override marks U+202A to U+202E, so the
        // text compares character for character with the COD amount.
        String checkoutTotal = ((TextView) find(screen, "tv_order_pay_amount")).getText().toString().replaceAll("[\u202a-\u202e]", "");
        click(screen, "tv_submit");
        screen = AppHost.follow(screen, 4000);
        // cashier: choose cash on delivery and pay
        clickText(screen, "COD");
        screen = AppHost.follow(screen, 2000);
        // the COD confirmation: a code by SMS, entered and verified
        String codAmount = ((TextView) find(screen, "tv_pay_cod_confirm_amount")).getText().toString();
        // the address's phone: its dialling code before the number, not again within it
        assertTrue(dump(screen), dump(screen).contains("number_prefix AppCompatTextView \"+971 \"\n") && dump(screen).contains("phone_number AppCompatEditText \"543216789\""));
        // The checkout total must be the COD amount followed by " (incl. COD fee", so both screens
        // show the same figure and the fee is included exactly once.
        assertTrue(checkoutTotal + " / " + codAmount, checkoutTotal.startsWith(codAmount + " (incl. COD fee"));
        click(screen, "cv_pay_cod_confirm_send");
        screen = AppHost.follow(screen, 2000);
        // A wrong code is tried first, so a refusal is proven before the right code is accepted on
        // the same screen.
        type(screen, "eib_pay_cod_confirm_verify_code", "9999");
        click(screen, "cv_pay_cod_confirm_verify");
        // A refused code is expected to leave the same screen in place, so the test only waits
        // instead of following to a new one.
        AppHost.runUntil(() -> false, 1500);
        assertEquals("Incorrect verification code", String.valueOf(ShadowToast.getTextOfLatestToast()));
        type(screen, "eib_pay_cod_confirm_verify_code", "1234");
        click(screen, "cv_pay_cod_confirm_verify");
        screen = AppHost.follow(screen, 3000);
        String shown = dump(screen);
        // The confirmation must show the same total as the COD screen and the number without its
        // dialling code.
        assertTrue(shown, shown.contains("Order placed") && shown.contains("Total: " + codAmount) && shown.contains("\"543216789\""));
        assertTrue(shown, shown.contains("\"7 Beach Road, Marina, Dubai City, ")); // the address's district, as the checkout showed it

        JSONArray after = orders();
        assertEquals(ordersBefore + 1, after.size());
        // The first entry is taken as the new order, relying on the list being newest first.
        JSONObject order = api("order/detail", "orderId=" + after.getJSONObject(0).getIntValue("orderId")).getJSONObject("orderDetail");
        assertEquals("cod", order.getString("payCode"));
        assertEquals("Processing", order.getString("orderState"));
        // The server's total is turned into text with "$" and Java's double formatting (12.5
        // becomes "$12.5"), so it matches only if the COD screen prints the amount in that same
        // form.
        assertEquals(codAmount, "$" + order.getDoubleValue("totalPrice"));
        assertTrue(order.toString(), order.getJSONArray("orderFeeList").toString().contains("Cash on delivery fee"));
    }

    /** The signed-in user's orders as the server lists them, newest first. */
    private static JSONArray orders() {
        // Returns null when the answer has no orderList key, and size() on it would then throw.
        return api("order/list", "orderType=6").getJSONArray("orderList");
    }

    /** The SKU dialog's property values, grouped by property in the order shown. */
    public static List<List<SKUPropTextView>> propValues(Activity activity) {
        // A LinkedHashMap keeps the groups in the order their first value is found, which is the
        // depth-first order of the views.
        Map<Object, List<SKUPropTextView>> byProp = new LinkedHashMap<>();
        // Every root that roots gives is searched in turn, and groups found under different roots
        // are kept in the same map.
        for (View root : roots(activity)) {
            collect(root, byProp);
        }
        // Copies the groups into a new list; the list is empty when no SKUPropTextView is found.
        return new ArrayList<>(byProp.values());
    }

    /**
     * Depth-first walk in which a value's parent view is its grouping key, so values that share a
     * parent form one property; a SKUPropTextView's own children are not searched.
     */
    private static void collect(View view, Map<Object, List<SKUPropTextView>> byProp) {
        if (view instanceof SKUPropTextView) {
            byProp.computeIfAbsent(view.getParent(), k -> new ArrayList<>()).add((SKUPropTextView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), byProp);
            }
        }
    }
}
