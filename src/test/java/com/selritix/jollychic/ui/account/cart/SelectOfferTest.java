package com.selritix.jollychic.ui.account.cart;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.R;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ShopFlowTest;
import com.selritix.jollychic.ui.sale.SaleTest;
import com.selritix.jollychic.ui.widget.SKUPropTextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stub.server.ShopStore;

import java.util.ArrayList;
import java.util.List;

/** The bag's gift promotion (two shirts: one free gift): its row, the gift list (its first page kept shown when the next comes back empty, Apply with none picked refused, a second gift refused), a gift picked and in the bag, priced once the shirts are deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp") // the whole bag on one screen
public class SelectOfferTest {

    /** The offer's gifts run to a second page (the list asks for 20 a page): 20 cushions beside the seed's two. */
    @BeforeClass
    public static void startServer() throws Exception {
        AppHost.server("offer", seed -> {
            JSONArray gifts = seed.getJSONArray("giftPromotions").getJSONObject(0).getJSONArray("giftGoodsIds");
            for (int i = 1; i <= EXTRA_GIFTS; i++) {
                seed.getJSONArray("goods").add(JSON.parseObject("{\"goodsId\":" + (600 + i) + ",\"goodsSn\":\"GC6" + i + "\",\"goodsName\":\"Gift Cushion " + i
                        + "\",\"catId\":31,\"brandId\":1,\"storeId\":1,\"shopPrice\":9,\"sales\":0,\"likeCount\":0,\"addTime\":1700000000,\"desc\":\"Cushion.\","
                        + "\"images\":{\"g6" + i + "\":\"#bcaaa4\"},\"skus\":[{\"skuId\":" + (60000 + i) + ",\"color\":\"Beige\",\"size\":\"One\",\"stock\":9}]}"));
                gifts.add(600 + i);
            }
        });
    }

    private static final int EXTRA_GIFTS = 20;

    @Test
    public void giftPickedForPromotionShowsInBag() throws Exception {
        Activity screen = Screens.launch();
        signIn();
        api("cart/add", "goodsId=201&skuId=20101&goodsNumber=2");

        clickText(screen, "Cart");
        screen = AppHost.follow(screen, 3000);
        click(screen, "btn_ok"); // the first visit's size guide
        AppHost.runUntil(() -> false, 300);
        String shown = dump(screen);
        assertTrue(shown, shown.contains("Buy 2 shirts, pick a free gift") && shown.contains("Select Free Gifts"));

        clickText(screen, "Select Free Gifts");
        screen = AppHost.follow(screen, 3000);
        shown = dump(screen);
        assertTrue(shown, shown.contains("Ceramic Vase") && shown.contains("Lace Blouse"));
        RecyclerView list = (RecyclerView) find(screen, "rv_free_special_offer");
        // the extra gifts withdrawn while the list is open: the second page comes back empty, the first page's gifts stay shown
        JSONArray gifts = giftIds();
        List<Object> withdrawn = new ArrayList<>(gifts.subList(20, gifts.size()));
        gifts.removeAll(withdrawn);
        SaleTest.scrollToEnd(screen, list);
        assertTrue(dump(screen), list.isShown());
        assertEquals(20, list.getAdapter().getItemCount());
        gifts.addAll(withdrawn);
        back(screen);
        screen = AppHost.follow(screen, 3000);
        clickText(screen, "Select Free Gifts");
        screen = AppHost.follow(screen, 3000);
        list = (RecyclerView) find(screen, "rv_free_special_offer");
        SaleTest.scrollToEnd(screen, list); // the second page, once
        assertEquals(2 + EXTRA_GIFTS, list.getAdapter().getItemCount());
        list.scrollToPosition(0);
        AppHost.runUntil(() -> false, 500);

        // Apply with no gift picked
        click(screen, "btn_apply");
        AppHost.runUntil(() -> false, 500);
        assertEquals("Please select a free gift", ((TextView) find(screen, "snackbar_text")).getText().toString());

        // the vase: its size is chosen in the SKU dialog
        checkBox(screen, "Ceramic Vase").performClick();
        screen = AppHost.follow(screen, 2000);
        for (List<SKUPropTextView> prop : ShopFlowTest.propValues(screen)) {
            for (SKUPropTextView value : prop) {
                if (!value.isSelected()) {
                    value.performClick();
                }
            }
        }
        AppHost.runUntil(() -> false, 300);
        click(screen, "tv_sku_add_to_bag");
        screen = AppHost.follow(screen, 2000);
        assertTrue(dump(screen), checkBox(screen, "Ceramic Vase").isChecked());

        // one gift only: the blouse is not picked
        checkBox(screen, "Lace Blouse").performClick();
        screen = AppHost.follow(screen, 1000);
        shown = dump(screen);
        assertFalse(shown, checkBox(screen, "Lace Blouse").isChecked());
        assertFalse(shown, shown.contains("tv_sku_add_to_bag")); // no SKU dialog for it
        assertTrue(shown, shown.contains("You can select 1 items (step 1)"));

        click(screen, "btn_apply");
        screen = AppHost.follow(screen, 3000);
        shown = dump(screen);
        assertTrue(shown, ShoppingBagTest.goodsNames(screen).contains("Ceramic Vase") && shown.contains("Free Gift"));
        JSONObject set = api("cart", "").getJSONArray("popDataList").getJSONObject(0).getJSONArray("providerAreaSet").getJSONObject(0)
                .getJSONArray("goodsSet").getJSONObject(1);
        assertEquals(1, set.getJSONObject("promoteInfo").getIntValue("selectedGiftNumber"));

        // the shirts deleted: the offer no longer holds, so the vase is no longer free
        click(screen, "menu_edit");
        AppHost.runUntil(() -> false, 300);
        ShoppingBagTest.row(screen, "Oxford Shirt").performClick();
        click(screen, "tvCheckOut");
        AppHost.runUntil(() -> false, 300);
        clickText(screen, "Delete");
        screen = AppHost.follow(screen, 2000);
        shown = dump(screen);
        assertFalse(shown, ShoppingBagTest.goodsNames(screen).contains("Oxford Shirt") || shown.contains("Free Gift"));
        String vase = ((TextView) ShoppingBagTest.row(screen, "Ceramic Vase").findViewById(R.id.tvGoodsPrice)).getText().toString();
        assertTrue(vase, vase.contains("$12")); // its sale price
        assertTrue(shown, shown.contains("\"Subtotal$61\"")); // the sneakers' $49 and the vase's $12
    }

    /** The offer's gift goods ids as the stand-in server holds them (its state, changed as the shop would change the offer). */
    private static JSONArray giftIds() throws ReflectiveOperationException {
        java.lang.reflect.Field seed = ShopStore.class.getDeclaredField("seed");
        seed.setAccessible(true);
        return ((JSONObject) seed.get(AppHost.server().store())).getJSONArray("giftPromotions").getJSONObject(0).getJSONArray("giftGoodsIds");
    }

    /** The check box of the gift row that shows this goods name. */
    private static CompoundButton checkBox(Activity screen, String goodsName) {
        return (CompoundButton) ShoppingBagTest.row(screen, goodsName).findViewById(R.id.cb_offer);
    }
}
