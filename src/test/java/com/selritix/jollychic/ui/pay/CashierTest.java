package com.selritix.jollychic.ui.pay;

import static com.selritix.jollychic.Screens.click;
import static com.selritix.jollychic.Screens.clickText;
import static com.selritix.jollychic.Screens.dump;
import static com.selritix.jollychic.Screens.editIn;
import static com.selritix.jollychic.Screens.find;
import static com.selritix.jollychic.Screens.launch;
import static com.selritix.jollychic.Screens.openLink;
import static com.selritix.jollychic.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.ShopFlowTest;
import com.selritix.jollychic.ui.widget.SKUPropTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The cashier of a new order (goods → bag → checkout → cashier): its pay methods; the COD phone field's clear button; the order's detail. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {

    @BeforeClass
    public static void startServer() throws IOException {
        AppHost.server("cashier", seed -> seed.getJSONArray("addresses").getJSONObject(0).fluentPut("tariffType", "CPF").fluentPut("tariff", "12345678909")); // the demo address's tax id
    }

    /** From the launcher: sign in, order goods 101 as ShopFlowTest does, and reach the cashier. */
    public static Activity cashier() {
        Activity screen = launch();
        signIn();
        screen = openLink(screen, "markavip://goods/101");
        click(screen, "tvAddToBag");
        screen = AppHost.follow(screen, 2000);
        chooseEachProp(screen);
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_sku_add_to_bag");
        screen = AppHost.follow(screen, 3000);
        click(screen, "ll_bag");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tvCheckOut");
        screen = AppHost.follow(screen, 3000);
        click(screen, "tv_submit");
        screen = AppHost.follow(screen, 4000);
        // the app is the task on top, as the system reports it while a person uses it
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(screen, screen.getClass());
        shadowOf((ActivityManager) screen.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(top));
        return screen;
    }

    /** In the SKU dialog: the first value of each property (colour, size) that has none chosen, in the order shown. */
    private static void chooseEachProp(Activity screen) {
        for (int tap = 0; tap < 4; tap++) { // a tap on a value the dialog still held takes it back: then it is tapped again
            List<SKUPropTextView> open = ShopFlowTest.propValues(screen).stream().filter(g -> g.stream().noneMatch(SKUPropTextView::isSelected)).findFirst().orElse(null);
            if (open == null) {
                return;
            }
            open.get(0).performClick();
            AppHost.runUntil(() -> false, 300);
        }
    }

    /** A person's typing, one key at a time, so the form's own formatting runs. */
    public static void key(Activity screen, String idName, String text) {
        EditText field = editIn(find(screen, idName));
        field.requestFocus();
        for (char c : text.toCharArray()) {
            field.getText().append(c);
        }
        AppHost.runUntil(() -> false, 200);
    }

    public static List<String> texts(View view, String idName, List<String> out) {
        if (view.getVisibility() == View.VISIBLE && view.getId() > 0 && view instanceof TextView
                && idName.equals(view.getResources().getResourceEntryName(view.getId()))) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), idName, out);
            }
        }
        return out;
    }

    @Test
    public void cashierListsThePayMethodsOfTheOrder() {
        Activity screen = cashier();
        View methods = find(screen, "ll_cashier_pay_methods");
        assertEquals(dump(screen), List.of("Visa", "Credit/Debit Card", "COD"), texts(methods, "tv_payment_method_name", new ArrayList<>()));
        assertTrue(dump(screen), dump(screen).contains("COD service fee"));

        // cash on delivery: the address's phone filled in shows the field's clear button, which empties the field; typing shows it again
        clickText(screen, "COD");
        screen = AppHost.follow(screen, 2000);
        assertEquals(dump(screen), "501234567", editIn(find(screen, "ll_pay_cod_confirm_send_container")).getText().toString().replace(" ", ""));
        assertEquals(View.VISIBLE, find(screen, "ivClear").getVisibility());
        click(screen, "ivClear");
        AppHost.runUntil(() -> false, 300);
        assertEquals("", editIn(find(screen, "ll_pay_cod_confirm_send_container")).getText().toString());
        assertEquals(View.GONE, find(screen, "ivClear").getVisibility());
        key(screen, "ll_pay_cod_confirm_send_container", "507654321");
        assertEquals(View.VISIBLE, find(screen, "ivClear").getVisibility());

        // the order's detail, opened, shows the address's tax id
        click(screen, "rl_order_detail_switch");
        AppHost.runUntil(() -> false, 300);
        String detail = ((TextView) find(screen, "tv_order_detail")).getText().toString();
        assertTrue(detail, detail.contains("CPF: 12345678909"));
    }
}
