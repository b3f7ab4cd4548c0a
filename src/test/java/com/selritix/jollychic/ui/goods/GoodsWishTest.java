/*
 * Taps the wish button on a goods detail opened by link, first as a guest and then signed in. A
 * guest's taps toggle goods 101 in the on-device list that WishListHelper reads. Once signed in,
 * goods 101 and 103 are each wished, and the server's wishlist/goods answer must name both. Each
 * runUntil with a never-true condition is a fixed wait that lets the app run for that long.
 */
package com.selritix.jollychic.ui.goods;

import static com.selritix.jollychic.Screens.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ui.account.wishlist.WishListHelper;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wish button of the goods detail: a guest's wish stays on the device, a signed-in user's reaches the wish list. */
@RunWith(RobolectricTestRunner.class)
public class GoodsWishTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void wishlistFromDetail() {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://goods/101");
        GoodsScreens.tap(screen, "ll_goods_wish"); // a guest's wish stays on the device
        AppHost.runUntil(() -> false, 500);
        assertEquals("89", ((TextView) GoodsScreens.shown(screen, "tv_goods_wish_num")).getText().toString());
        assertTrue(WishListHelper.containsWishId("101"));
        // A second tap by the same guest removes the id again, so the button toggles rather than
        // only adding.
        GoodsScreens.tap(screen, "ll_goods_wish");
        AppHost.runUntil(() -> false, 500);
        assertFalse(WishListHelper.containsWishId("101"));

        signIn();
        for (String goods : new String[]{"101", "103"}) {
            screen = Screens.openLink(screen, "markavip://goods/" + goods);
            GoodsScreens.tap(screen, "ll_goods_wish");
            // Signed-in taps wait 1500 ms rather than 500, so each wish has time to reach the
            // server before the next link opens another detail.
            AppHost.runUntil(() -> false, 1500);
        }
        String wished = Screens.api("wishlist/goods", "").toString();
        // The whole answer is the failure message, so a missing name shows what the list did hold.
        assertTrue(wished, wished.contains("Floral Maxi Dress") && wished.contains("Striped Cotton Top"));
    }
}
