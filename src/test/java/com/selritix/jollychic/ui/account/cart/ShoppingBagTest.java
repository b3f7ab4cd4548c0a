/*
 * Tests the bag tab through the UI against the default seed, after three lines are added through
 * the api helper. It checks the listing and counts, opens a goods page from a row, and edits a
 * line's SKU in the dialog, visiting the gallery on the way. It changes quantities with the
 * buttons and with the quantity dialog, moves one goods to the wishlist and deletes another in
 * edit mode, and follows the free-shipping hint. Screen checks are backed by cart and wishlist api
 * calls. The static helpers row, goodsNames, skus and qty find bag rows by the goods name they
 * show, and SelectOfferTest uses them too.
 */
package com.selritix.jollychic.ui.account.cart;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ShopFlowTest;
import com.selritix.jollychic.ui.goods.bigimage.FragmentPicGallery;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;


/** The bag tab: goods listed, a row opening its goods and its SKU row the SKU dialog (its picture the gallery and back) changing the line's size to that of another line (one line then), a quantity changed (too many refused), one goods deleted and one moved to the wishlist, the free-shipping hint and its goods page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // the whole bag on one screen
public class ShoppingBagTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void bagListsChangesDeletesAndMovesGoodsToWishlist() {
        Activity screen = Screens.launch();
        signIn();
        // besides the seeded sneakers: a dress (5 in stock), two tops in S and one in M
        api("cart/add", "goodsId=101&skuId=10101&goodsNumber=1");
        api("cart/add", "goodsId=103&skuId=10301&goodsNumber=2");
        // The second top line differs only by skuId, 10302 (size M), so the bag lists the top
        // twice.
        api("cart/add", "goodsId=103&skuId=10302&goodsNumber=1");

        clickText(screen, "Cart");
        screen = AppHost.follow(screen, 3000);
        click(screen, "btn_ok"); // the first visit's size guide
        // The condition never holds, so this is a plain 300 wait for the guide to close.
        AppHost.runUntil(() -> false, 300);
        String shown = dump(screen);
        // Rows appear in bag order: the seeded sneakers first, then the lines in the order they
        // were added.
        assertEquals(shown, java.util.Arrays.asList("Leather Sneakers", "Floral Maxi Dress", "Striped Cotton Top", "Striped Cotton Top"), goodsNames(screen));
        // 1 dress + 2 S tops + 1 M top make 4, so with the count at 5 the seeded sneakers count as
        // one.
        assertTrue(shown, shown.contains("Check Out (5)"));
        assertTrue(shown, shown.contains("You have got free shipping"));

        // a tap on a goods row opens its goods page
        clickText(screen, "Striped Cotton Top");
        screen = AppHost.follow(screen, 3000);
        shown = dump(screen);
        // The dump holds id names and quoted texts, so tv_goods_position and the quoted name mark
        // the goods page.
        assertTrue(shown, shown.contains("tv_goods_position") && shown.contains("\"Striped Cotton Top\""));
        Screens.back(screen);
        screen = AppHost.follow(screen, 2000);

        // a tap on its SKU row opens the SKU dialog editing the line (OK, not Submit; its two tops): size M in place of S
        row(screen, "Striped Cotton Top").findViewById(R.id.rl_sku).performClick();
        AppHost.runUntil(() -> false, 1500);
        // The button reads OK and the number field shows 2, the line's quantity, which marks an
        // edit rather than an add.
        assertEquals("OK 2", ((TextView) find(screen, "tv_sku_add_to_bag")).getText() + " " + ((TextView) find(screen, "et_sku_num")).getText());
        // its picture opens the gallery at that picture; Back shows the dialog again, still on the line
        click(screen, "iv_sku_goods_img");
        AppHost.runUntil(() -> false, 500);
        // The gallery opens at index 0, the picture shown in the dialog.
        assertEquals(0, ((android.support.v4.view.ViewPager) find(screen, "vpGoodsGallery")).getCurrentItem());
        // its picture under the server's picture root, loaded (the grey placeholder gone)
        String picture = ((FragmentActivity) screen).getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FragmentPicGallery)
                .findFirst().get().getArguments().getStringArrayList("key_picture_big").get(0);
        assertTrue(picture, picture.startsWith(AppHost.server().baseUrl() + "/img/"));
        View placeholder = find(screen, "iv_default");
        // The placeholder is captured once, and the wait ends when it is GONE, showing the picture
        // loaded within 5000.
        assertTrue(picture, AppHost.runUntil(() -> placeholder.getVisibility() == View.GONE, 5000));
        Screens.back(screen);
        AppHost.runUntil(() -> false, 500);
        // Back closes only the gallery; the dialog still edits the same line, with 2.
        assertEquals("OK 2", ((TextView) find(screen, "tv_sku_add_to_bag")).getText() + " " + ((TextView) find(screen, "et_sku_num")).getText());
        // The second property list holds the sizes; only the value reading M is clicked.
        ShopFlowTest.propValues(screen).get(1).stream().filter(size -> "M".contentEquals(size.getText())).forEach(View::performClick);
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_sku_add_to_bag");
        screen = AppHost.follow(screen, 2000);
        // one line of M holds both: the two edited and the one there
        assertEquals("Blue M 3", skus(screen, "Striped Cotton Top") + " " + qty(screen, "Striped Cotton Top"));
        assertEquals(dump(screen), java.util.Arrays.asList("Leather Sneakers", "Floral Maxi Dress", "Striped Cotton Top"), goodsNames(screen));
        String bag = api("cart", "").toJSONString();
        // The cart JSON names the SKU Blue / M and no longer Blue / S, and the count stays at 5
        // because only sizes changed.
        assertTrue(bag, bag.contains("\"Blue / M\"") && !bag.contains("\"Blue / S\"") && dump(screen).contains("Check Out (5)"));

        // one more dress with the + button
        row(screen, "Floral Maxi Dress").findViewById(R.id.iv_shop_bag_increase).performClick();
        screen = AppHost.follow(screen, 2000);
        assertEquals("2", qty(screen, "Floral Maxi Dress"));
        // Check Out rises from 5 to 6 with the second dress.
        assertTrue(dump(screen), dump(screen).contains("Check Out (6)"));

        // nine typed in the quantity dialog: only 5 are in stock
        row(screen, "Floral Maxi Dress").findViewById(R.id.tv_shop_bag_edit_qty).performClick();
        AppHost.runUntil(() -> false, 300);
        type(screen, "et_qty", "9");
        click(screen, "tv_dialog_positive");
        AppHost.runUntil(() -> false, 500);
        // 9 is more than the dress's stock of 5, so a toast refuses it and the quantity stays at
        // 2.
        assertEquals("Only 5 left", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertEquals("2", qty(screen, "Floral Maxi Dress"));

        // edit mode: the tops are moved to the wishlist, the sneakers deleted
        click(screen, "menu_edit");
        AppHost.runUntil(() -> false, 300);
        // Edit mode shows each row's check box; a row tap then selects the row instead of opening
        // its page.
        assertEquals(View.VISIBLE, row(screen, "Striped Cotton Top").findViewById(R.id.cbShoppingBag).getVisibility());
        row(screen, "Striped Cotton Top").performClick();
        // With a row selected, tvCheckOut offers the actions, here Move to Wishlist.
        click(screen, "tvCheckOut");
        AppHost.runUntil(() -> false, 300);
        clickText(screen, "Move to Wishlist");
        screen = AppHost.follow(screen, 2000);
        assertEquals(dump(screen), java.util.Arrays.asList("Leather Sneakers", "Floral Maxi Dress"), goodsNames(screen));
        // The first page of the wishlist api lists the moved top, so the move reached the server.
        assertTrue(api("wishlist/goods", "pageNum=1").toJSONString().contains("Striped Cotton Top"));

        // Edit mode is entered again only when the checkout button no longer reads Delete after
        // the move.
        if (!isEditing(screen)) {
            click(screen, "menu_edit");
            AppHost.runUntil(() -> false, 300);
        }
        row(screen, "Leather Sneakers").performClick();
        click(screen, "tvCheckOut");
        AppHost.runUntil(() -> false, 300);
        clickText(screen, "Delete");
        screen = AppHost.follow(screen, 2000);
        assertEquals(dump(screen), java.util.Collections.singletonList("Floral Maxi Dress"), goodsNames(screen));
        // Only one goods line is left in the first provider area's first goods set.
        assertEquals(1, api("cart", "").getJSONArray("popDataList").getJSONObject(0).getJSONArray("providerAreaSet").getJSONObject(0)
                .getJSONArray("goodsSet").getJSONObject(0).getJSONArray("goodsList").size());

        // one dress less: under the free-shipping line, the hint asks for more and its page lists goods to add
        click(screen, "menu_edit");
        AppHost.runUntil(() -> false, 300);
        // The minus button takes the dress from 2 to 1.
        row(screen, "Floral Maxi Dress").findViewById(R.id.iv_shop_bag_decrease).performClick();
        screen = AppHost.follow(screen, 2000);
        assertEquals("1", qty(screen, "Floral Maxi Dress"));
        String hint = ((TextView) find(screen, "tv_free_shipping_text")).getText().toString();
        // The hint names the amount still missing, 19.1.
        assertTrue(hint, hint.contains("19.1"));
        // tv_free_shipping_enter opens the page of goods to add; its state text and goods images
        // identify that page.
        click(screen, "tv_free_shipping_enter");
        screen = AppHost.follow(screen, 3000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("tv_free_shipping_state") && shown.contains("iv_goods_img"));
        // its price bands: under $20 (the $19.1 missing falls in it), $20 - $50
        assertTrue(shown, shown.contains("\"Under $20\"") && shown.contains("\"$50\""));
    }

    /** The names of the goods rows of the bag, in order. */
    static java.util.List<String> goodsNames(Activity screen) {
        // Walks the whole window so every goods row present is counted, in layout order.
        java.util.List<String> names = new java.util.ArrayList<>();
        collectNames(screen.getWindow().getDecorView(), names);
        return names;
    }

    private static void collectNames(View view, java.util.List<String> names) {
        // Only the view's own visibility is checked, not its ancestors', so a VISIBLE name inside
        // a hidden container is still counted.
        if (view.getId() == R.id.tvGoodsName && view.getVisibility() == View.VISIBLE) {
            names.add(((TextView) view).getText().toString());
        }
        // Depth-first with children in index order, so the names come in the order the rows are
        // laid out.
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                collectNames(((android.view.ViewGroup) view).getChildAt(i), names);
            }
        }
    }

    private static boolean isEditing(Activity screen) {
        // In edit mode the checkout button reads Delete, and that is how edit mode is recognised.
        return "Delete".contentEquals(((TextView) find(screen, "tvCheckOut")).getText());
    }

    /** The bag row (the list item) that shows this goods name. */
    static View row(Activity screen, String goodsName) {
        View name = withText(screen.getWindow().getDecorView(), new String[]{goodsName});
        // Fails with the window dump when no view shows the name.
        if (name == null) {
            throw new IllegalStateException("no " + goodsName + "\n" + dump(screen));
        }
        View v = name;
        // Climbs until the parent is any RecyclerView, so the view returned is the list item that
        // holds the name.
        while (!(v.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** The SKU values shown in a bag row. */
    static String skus(Activity screen, String goodsName) {
        // llSku holds one TextView per SKU value; a child of any other type would fail the cast
        // below.
        android.view.ViewGroup values = row(screen, goodsName).findViewById(R.id.llSku);
        StringBuilder shown = new StringBuilder();
        for (int i = 0; i < values.getChildCount(); i++) {
            // A space goes before every value but the first, so Blue and M give "Blue M".
            shown.append(i > 0 ? " " : "").append(((TextView) values.getChildAt(i)).getText());
        }
        return shown.toString();
    }

    static String qty(Activity screen, String goodsName) {
        // The text of the row's quantity view, the same view that opens the quantity dialog.
        return ((TextView) row(screen, goodsName).findViewById(R.id.tv_shop_bag_edit_qty)).getText().toString();
    }
}
