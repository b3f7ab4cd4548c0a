/*
 * The test opens the promotions dialog from goods 101 and reads its coupon rows through the
 * GoodsScreens helpers. As a guest, taking a coupon starts the login screen. After signIn the
 * welcome coupon already shows as received, the $10 and $4 coupons are taken and show as received,
 * and the account's bonus list on the server holds both codes.
 */
package com.selritix.jollychic.ui.goods;

import static com.selritix.jollychic.Screens.signIn;
import static com.selritix.jollychic.ui.goods.GoodsScreens.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.ui.account.login.ActivityLogin;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The goods detail's coupons: listed in the promotions dialog and taken; a guest is sent to sign in. */
@RunWith(RobolectricTestRunner.class)
public class GoodsCouponTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    @Test
    public void couponsListedAndTaken() {
        Activity screen = Screens.openLink(Screens.launch(), "markavip://goods/101");
        List<TextView> coupons = openCoupons(screen);
        assertEquals(3, coupons.size());
        take(coupons, "$10"); // a guest is sent to sign in first
        // The login screen is started through the application, so it shows up in the application's
        // record of starts.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ActivityLogin.class.getName(), login.getComponent().getClassName());

        signIn();
        screen = Screens.openLink(screen, "markavip://goods/101");
        coupons = openCoupons(screen);
        // The signed-in user already has the $5 coupon before anything is tapped here.
        assertEquals("Received", state(coupons, "$5")); // the user's welcome coupon
        take(coupons, "$10");
        // The rows are read again for the second take and the checks, rather than reusing the list
        // taken before the first tap.
        take(couponRows(screen), "$4");
        // This toast is the one from the last take, the $4 coupon.
        assertEquals("Coupon received", String.valueOf(ShadowToast.getTextOfLatestToast()));
        coupons = couponRows(screen);
        assertEquals("Received", state(coupons, "$10"));
        assertEquals("Received", state(coupons, "$4"));
        String mine = Screens.api("account/bonus-list", "").toString();
        // The codes are checked through the server's answer for the signed-in user, so the test
        // checks what was actually stored, not only what the dialog shows.
        assertTrue(mine, mine.contains("SAVE10") && mine.contains("SHIPFREE"));
    }
}
