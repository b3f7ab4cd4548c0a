/*
 * The test adds goods 101 to the bag twice through its SKU dialog, once in size S and once in size
 * M. show writes the dialog's values in order, each marked [sel] when selected and [off] when not
 * available; choose taps a value; buttons reads which drawable each quantity button shows. Each
 * pass first tries Pink, whose only size M is sold out, and expects the refusal snackbar. It then
 * chooses Red and the size, sets the quantity and adds it. At the end the server's cart must hold
 * Red S x1 and Red M x3, and no Pink.
 */
package com.selritix.jollychic.ui.goods;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ShopFlowTest;
import com.selritix.jollychic.ui.widget.SKUPropTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** The SKU row of the goods detail: colour, size and quantity chosen in the SKU dialog and added to the bag, two sizes (the quantity's "-" greyed at 1, "+" at the stock); a sold-out pair is refused with its message. */
@RunWith(RobolectricTestRunner.class)
public class GoodsSkuTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void colourAndSizeChosenFromTheSkuRowAndAdded() {
        Activity screen = Screens.launch();
        signIn();
        screen = Screens.openLink(screen, "markavip://goods/101");
        for (String size : new String[]{"S", "M"}) {
            GoodsScreens.showSection(screen, "rl_gd_promote_title");
            GoodsScreens.tap(screen, "cv_sku_select");
            // AppHost.follow returns the dialog's screen, and the variable is reassigned so later
            // lookups search it.
            screen = AppHost.follow(screen, 2000);
            // The markers are stripped here so only the values and their order are compared,
            // whatever the selection was.
            assertEquals("Red Pink S M ", show(screen).replaceAll("\\[\\w+]", ""));
            choose(screen, "Pink"); // Pink comes in M only, and that is sold out
            // After Pink is chosen, S is marked unavailable and M is selected, since M is Pink's
            // only size.
            assertEquals("Red Pink[sel] S[off] M[sel] ", show(screen));
            click(screen, "tv_sku_add_to_bag");
            AppHost.runUntil(() -> false, 1500);
            assertEquals("Out of stock", ((TextView) find(screen, "snackbar_text")).getText().toString());

            choose(screen, "Red");
            choose(screen, size);
            assertTrue(show(screen), show(screen).contains(" " + size + "[sel]"));
            // The expected string is two drawable names with their common prefix removed. "reduce"
            // without "_enable" means the "-" button is greyed.
            assertEquals("reduce add_enable", buttons(screen)); // at 1: "-" greyed
            // For M the taps go 1 to 2, back to 1, then 2 and 3, which reaches the stock of three;
            // for S no button is tapped.
            for (String button : size.equals("M") ? new String[]{"iv_sku_num_increase", "iv_sku_num_decrease", "iv_sku_num_increase", "iv_sku_num_increase"} : new String[0]) {
                click(screen, button); // all three M in stock: "+", "-", "+", "+"
                AppHost.runUntil(() -> false, 500);
            }
            // The quantity field shows 3 for M and stays at 1 for S.
            assertEquals(size.equals("M") ? "3" : "1", ((TextView) find(screen, "et_sku_num")).getText().toString());
            if (size.equals("M")) {
                assertEquals("reduce_enable add", buttons(screen)); // at the stock: "+" greyed
            }
            // AppHost.follow picks up the screen that is showing after the add.
            click(screen, "tv_sku_add_to_bag");
            screen = AppHost.follow(screen, 3000);
        }
        List<String> lines = new ArrayList<>();
        // The cart answer is nested: pop groups, then provider areas, then goods sets, then goods.
        // Every goods in it becomes one "name sku xN" line.
        for (Object pop : api("cart", "").getJSONArray("popDataList")) {
            for (Object area : ((JSONObject) pop).getJSONArray("providerAreaSet")) {
                for (Object set : ((JSONObject) area).getJSONArray("goodsSet")) {
                    for (Object goods : ((JSONObject) set).getJSONArray("goodsList")) {
                        lines.add(((JSONObject) goods).getString("goodsName") + " " + ((JSONObject) goods).getString("skuValue") + " x" + ((JSONObject) goods).getIntValue("goodsNumber"));
                    }
                }
            }
        }
        // The Pink M refusal has to leave nothing in the cart, so no line may name it.
        assertTrue(lines.toString(), lines.contains("Floral Maxi Dress Red / S x1") && lines.contains("Floral Maxi Dress Red / M x3")
                && lines.stream().noneMatch(line -> line.contains("Pink / M")));
    }

    /** The SKU dialog's values in order, each marked when selected or not to be had. */
    private static String show(Activity screen) {
        StringBuilder shown = new StringBuilder();
        for (SKUPropTextView value : values(screen)) {
            // A value can carry both marks; each is appended on its own after the text.
            shown.append(value.getText()).append(value.isSelected() ? "[sel]" : "").append(value.isUnSelected() ? "[off]" : "").append(' ');
        }
        return shown.toString();
    }

    /** The quantity buttons' pictures, "-" then "+", by drawable name. */
    private static String buttons(Activity screen) {
        return (picture(screen, "iv_sku_num_decrease") + " " + picture(screen, "iv_sku_num_increase")).replace("btn_dialog_size_color_", "");
    }

    private static String picture(Activity screen, String idName) {
        // The drawable records the resource id it was made from, and its entry name tells which
        // state picture is shown.
        return screen.getResources().getResourceEntryName(shadowOf(((ImageView) find(screen, idName)).getDrawable()).getCreatedFromResId());
    }

    private static void choose(Activity screen, String value) {
        for (SKUPropTextView v : values(screen)) {
            // An already selected value is skipped, so that choosing it again cannot toggle it
            // off.
            if (v.getText().toString().equals(value) && !v.isSelected()) {
                v.performClick();
                AppHost.runUntil(() -> false, 500); // taps on the same kind of view closer than 350 ms are taken as one
            }
        }
    }

    private static List<SKUPropTextView> values(Activity screen) {
        // propValues gives the values grouped by property. They are flattened and only the shown
        // ones kept, so values hidden on pages behind the dialog are left out.
        return ShopFlowTest.propValues(screen).stream().flatMap(List::stream).filter(View::isShown).collect(Collectors.toList());
    }
}
