/*
 * Opens the store front and store category screens from deep links in a Robolectric-hosted app and
 * checks what they render by searching a text dump of the view tree. All tests share the server
 * seed started once for the class. Before each test the frame pace is set. Each test waits for
 * dumped text before asserting. It then reads adapters and view holders directly where counts,
 * order or icon colours matter. The expected goods total for paging is counted from the seed file
 * named by the shop.data system property.
 */
package com.selritix.jollychic.ui.sale;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.IntSupplier;

/** The store front from the app's start: a store's header and its goods, paging; a store category's goods and their sort; the front of a store the shop doesn't have. */
@RunWith(RobolectricTestRunner.class)
public class StoreFrontTest {

    @BeforeClass
    public static void startServer() throws Exception {
        SaleTest.startServer(); // the seed with more of store 1's goods than a page holds
    }

    @Before
    public void framesAsOnADevice() {
        AppHost.framesAtDevicePace(); // the store front lays itself out again on every frame
    }

    /** Store 1's front: its name in the header, its tabs and its goods (not another store's), and the goods list pages to its end. */
    @Test
    public void storeFrontShowsTheStoreAndItsGoodsPage() throws Exception {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://storefront?storeid=1");
        // The returned dump is each assertion's message, so a failure prints what was on screen.
        String front = waitFor(screen, 5000, "tv_store_name", "tv_item_goods_name");
        assertTrue(front, front.contains("tv_store_name AppCompatTextView \"Lumen Official\"") && front.contains("\"All\"") && front.contains("\"New\""));
        // the goods list asks for 20 a page; at its end, the next page and the end-of-list footer
        RecyclerView goods = (RecyclerView) find(screen, "rv_store_goods");
        // This is counted before any scroll, so only the first page has loaded: 20 goods plus the
        // footer row gives 21.
        assertEquals("a page and the footer", 21, goods.getAdapter().getItemCount());
        SaleTest.assertPictureLoaded(goods.findViewById(R.id.iv_item_goods_img));
        // Scrolling to the end makes the list load its later pages until the footer is the last
        // row.
        SaleTest.scrollToEnd(screen, goods);
        // Counts the goods with storeId 1 in the seed JSON, so the expected total follows the
        // data. For example, 27 such goods would expect 28 rows with the footer.
        long storeGoods = JSON.parseObject(new String(Files.readAllBytes(Paths.get(System.getProperty("shop.data"))), StandardCharsets.UTF_8))
                .getJSONArray("goods").stream().filter(g -> ((JSONObject) g).getIntValue("storeId") == 1).count();
        assertEquals("all of store 1's goods and the footer", storeGoods + 1, goods.getAdapter().getItemCount());
        String rows = SaleTest.rowTexts(goods);
        // One of store 1's goods must be listed and a good from elsewhere must not, which shows
        // the list is filtered by store.
        assertTrue(rows, rows.contains("Black Midi Dress") && !rows.contains("Oxford Shirt"));
        String end = dump(screen);
        assertTrue(end, end.contains("No more items"));
        // Follow, in the header beside the store's name, signed in
        signIn();
        click(screen, "tv_store_follow");
        // Waits for the label to read Following, then checks the header's name is still there
        // after the tap.
        String followed = waitFor(screen, 3000, "tv_store_follow AppCompatTextView \"Following\"");
        assertTrue(followed, followed.contains("tv_store_follow AppCompatTextView \"Following\"") && followed.contains("tv_store_name"));
    }

    /** A store category from its link: only the store's goods of that category, best selling first; Price sorts them cheapest first, tapped again dearest first. */
    @Test
    public void storeCategoryListsItsGoodsAndPriceSortsBothWays() {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://storecategory/1?catid=12");
        String tops = waitFor(screen, 5000, "tv_item_goods_name");
        // (?s) lets .* cross line breaks in the dump, so the regex checks order as well as
        // presence: the cotton top comes before the blouse under the default sort.
        assertTrue(tops, tops.matches("(?s).*\"Striped Cotton Top\".*\"Lace Blouse\".*") && !tops.contains("Dress")); // not store 1's dresses
        clickText(screen, "Price");
        // Waiting on Basic Tee 1 marks the re-sorted list. The match below checks that the cotton
        // top sits above it.
        String up = waitFor(screen, 3000, "\"Basic Tee 1\"");
        assertTrue(up, up.matches("(?s).*\"Striped Cotton Top\".*\"Basic Tee 1\".*"));
        // Adapter position 2 of the sort bar holds the Price row. The lambda reads the icon's
        // colour each time it is called, so calling it after the second tap sees the new state. A
        // drawable that is not a GradientDrawable would throw ClassCastException here.
        IntSupplier priceArrow = () -> ((GradientDrawable) ((ImageView) ((RecyclerView) find(screen, "rl_store_sort")).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_sort_icon)).getDrawable()).getColor().getDefaultColor(); // the Price row's sort icon
        int upArrow = priceArrow.getAsInt();
        // runUntil with a condition that never holds just lets 400 ms pass.
        AppHost.runUntil(() -> false, 400); // a second tap within 350 ms is dropped as a fast click
        clickText(screen, "Price");
        String down = waitFor(screen, 3000, "\"Basic Tee 23\"");
        // Dearest first puts Basic Tee 24 above Basic Tee 23.
        assertTrue(down, down.matches("(?s).*\"Basic Tee 24\".*\"Basic Tee 23\".*"));
        assertTrue("Price's arrow looks the same down as up", upArrow != priceArrow.getAsInt());
    }

    /** A store category with none of the store's goods: the sort bar above the list, and the empty tip shown, not a blank page. */
    @Test
    public void anEmptyStoreCategorySaysSoUnderItsSortBar() {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://storecategory/3?catid=53");
        String shown = waitFor(screen, 5000, "\"Popular\"", "No items in this category yet");
        assertTrue(shown, shown.contains("tv_empty_tip AppCompatTextView \"No items in this category yet\"") && !shown.contains("tv_item_goods_name"));
        // Comparing top edges checks that the sort bar is laid out above the list and not below
        // it.
        assertTrue(shown, find(screen, "rl_store_sort").getTop() < find(screen, "rv_store_goods").getTop());
    }

    /** A store id the shop doesn't have: the server says the store is not open, and the app shows it closed, without tabs or goods. */
    @Test
    public void aStoreTheShopDoesNotHaveShowsClosed() {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://storefront?storeid=999");
        String shown = waitFor(screen, 5000, "This store is closed");
        // The absence of any goods row and of the All tab shows that the closed state replaces the
        // front.
        assertTrue(shown, shown.contains("This store is closed") && !shown.contains("tv_item_goods_name") && !shown.contains("\"All\""));
    }
}
