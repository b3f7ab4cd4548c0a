package com.selritix.jollychic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.base.local.db.CacheDaoManager;
import com.selritix.jollychic.base.tool.ToolSdCardFile;
import com.selritix.jollychic.ui.account.login.ActivityLogin;
import com.selritix.jollychic.ui.activity.ActivityLoading;
import com.selritix.jollychic.ui.other.main.MainFragmentActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetAddress;
import java.net.ServerSocket;

/** The start as the README runs it: launcher, sign-in skipped, main screen from the server; a goods deep link. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @BeforeClass
    public static void startServer() {
        AppHost.server();
    }

    private static Activity startAndSkipSignIn() {
        Activity screen = AppHost.follow(AppHost.start(
                new Intent(RuntimeEnvironment.getApplication(), ActivityLoading.class)
                        .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), 3000);
        if (screen instanceof ActivityLogin) { // a new user; the app remembers the skip afterwards
            AppHost.tap(screen, "tv_login_skip");
            screen = AppHost.follow(screen, 3000);
        }
        return screen;
    }

    @Test
    public void launcherLeadsToMainScreenFilledFromServer() {
        Activity screen = startAndSkipSignIn();
        assertEquals(MainFragmentActivity.class, screen.getClass());
        String shown = AppHost.describe(screen);
        assertTrue(shown, shown.contains("rv_home_edtion") && shown.contains("\"$49\"") && shown.contains("\"Cart\""));
        // the start also fetched the server's H5 package (version 2) and installed it for the web pages
        File index = new File(ToolSdCardFile.createRootFile("resource"), "webResource/index.html");
        assertTrue(AppHost.runUntil(() -> "2".equals(CacheDaoManager.getInstance().getValue("native_resource_ver", "0"))
                && index.isFile() && UserPreferences.getInstance().isResourceUnzipResult(), 15000));
    }

    @Test
    public void goodsDeepLinkShowsThatGoods() {
        Activity screen = startAndSkipSignIn();
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("markavip://goods/101"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        view.setComponent(view.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager()));
        screen = AppHost.follow(AppHost.startOnTop(screen, view), 3000);
        String shown = AppHost.describe(screen);
        assertTrue(shown, shown.contains("Floral Maxi Dress") && shown.contains("\"$29.9\"") && shown.contains("Add to Bag"));
    }

    @Test
    public void advertAnsweringAfterItsWaitOpensNothingMore() throws Exception {
        UserPreferences.getInstance().setWelcomeShowedVersion("51").commit(); // a returning user: no sign-in page
        try (ServerSocket slow = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
             // a slow network for the start advert: its request is held unanswered; the others go as usual
             AutoCloseable held = AppHost.network(slow.getLocalSocketAddress(), "/home/ads")) {
            Activity screen = AppHost.follow(AppHost.start(
                    new Intent(RuntimeEnvironment.getApplication(), ActivityLoading.class)
                            .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)), 3000);
            assertEquals(MainFragmentActivity.class, screen.getClass()); // after the 3 s wait for the advert
            slow.close(); // the advert's answer comes now (a failed one)
            AppHost.runUntil(() -> false, 1500);
            Intent again = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            assertNull(String.valueOf(again), again);
        }
    }
}
