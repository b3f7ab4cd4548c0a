/*
 * Robolectric tests that drive the goods detail screen through deep links against the stub server
 * and check texts in screen dumps. The first test reuses one screen for several goods links, so
 * each later link opens from the page before. Waits come from AppHost.runUntil with a condition
 * that never holds, which just lets the UI run for the given milliseconds.
 */
package com.selritix.jollychic.ui.goods;

import static com.selritix.jollychic.Screens.dump;
import static com.selritix.jollychic.ui.goods.GoodsScreens.showSection;
import static com.selritix.jollychic.ui.goods.GoodsScreens.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ui.sale.SaleTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Goods detail from a deep link: name, price, images, SKU row, reviews and recommendations; a flash and a sold-out goods; a goods that is gone; a gift offer in the promotions dialog. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {

    /**
     * Runs once per class, before any test, because both tests load goods pages from this server.
     */
    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void detailShowsNamePriceImagesSkusReviewsAndRecommendations() {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://goods/101");
        String top = dump(screen);
        // The "1/2" position text means goods 101 has two gallery pictures, so one swipe reaches
        // the last one.
        assertTrue(top, top.contains("\"Floral Maxi Dress\"") && top.contains("\"$29.9\"") && top.contains("tv_goods_position AppCompatTextView \"1/2\""));
        ViewPager gallery = (ViewPager) Screens.find(screen, "vp_goods_gallery");
        gallery.setCurrentItem(gallery.getCurrentItem() + 1); // swiped to the second picture
        // The pause gives the pager time to report the page change before "2/2" is checked.
        AppHost.runUntil(() -> false, 500);
        assertTrue(dump(screen), dump(screen).contains("tv_goods_position AppCompatTextView \"2/2\""));
        // The SKU row and reviews are read from the dump returned for the section that holds the
        // promotions title.
        String middle = showSection(screen, "rl_gd_promote_title");
        assertTrue(middle, middle.contains("\"Select Color, Size\"") && middle.contains("\"2 Colors\"")
                && middle.contains("\"Reviews (2)\"") && middle.contains("\"Nice colour, runs a bit long.\""));
        String bottom = showSection(screen, "cv_brand_recommend");
        // Recommendations must list other goods and not repeat the goods being viewed.
        assertTrue(bottom, bottom.contains("\"Recommended for you\"") && bottom.contains("\"Black Midi Dress\"") && !bottom.contains("\"Floral Maxi Dress\""));
        SaleTest.assertPictureLoaded((ImageView) shown(screen, "iv_brand_icon")); // the brand's picture, loaded

        screen = Screens.openLink(screen, "markavip://goods/103"); // on flash sale
        String flash = dump(screen);
        assertTrue(flash, flash.contains("\"Striped Cotton Top\"") && flash.contains("\"Ends in\""));
        screen = Screens.openLink(screen, "markavip://goods/302"); // sold out
        String soldOut = dump(screen);
        assertTrue(soldOut, soldOut.contains("\"Woven Cushion Cover\"") && soldOut.contains("tvAddBagTip AppCompatTextView \"Out of stock\""));

        // Nothing is returned or dumped here; the result is judged only by the latest toast.
        Screens.openLink(screen, "markavip://goods/999"); // no such goods
        assertEquals("This item is no longer available", String.valueOf(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void giftOfferListedInThePromotions() {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://goods/201"); // a shirt: its category has a gift offer, sent without its title
        showSection(screen, "rl_gd_promote_title");
        GoodsScreens.tap(screen, "rl_gd_promote_title");
        AppHost.runUntil(() -> false, 1000);
        // If no dialog opened, indexOf returns -1 and substring throws, so the test fails before
        // the assertion runs.
        String dialog = dump(screen).substring(dump(screen).indexOf("-- dialog"));
        // The untitled gift offer must show its description, and the text "Free gift" must not
        // appear anywhere in the dialog.
        assertTrue(dialog, dialog.contains("\"Welcome $5 off\"") && dialog.contains("\"Buy 2 shirts, pick a free gift\"") && !dialog.contains("\"Free gift\""));
    }
}
