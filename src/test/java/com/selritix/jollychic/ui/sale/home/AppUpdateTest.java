/*
 * Starts the app against a server whose seed carries a newer appVersion, then checks that the
 * home's update dialog shows that version's note and a close button. The seed is changed in a
 * callback passed to AppHost.server once for the class.
 */
package com.selritix.jollychic.ui.sale.home;

import static com.selritix.jollychic.Screens.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A newer version of the app on the server (the seed's appVersion above the app's 1.0.0): the home offers it in the update dialog. */
@RunWith(RobolectricTestRunner.class)
public class AppUpdateTest {

    @BeforeClass
    public static void startServer() throws Exception {
        // The callback replaces the appVersion entry with versionCode 2 and its note before any
        // test runs.
        AppHost.server("update", seed -> seed.put("appVersion", JSON.parseObject("{\"versionCode\":2,\"versionName\":\"4.7.2\",\"upgradeNote\":\"Faster checkout\"}")));
    }

    @Test
    public void homeOffersTheNewerVersion() {
        Activity screen = Screens.launch();
        // The dialog comes up after launch, so the test waits for its content field before reading
        // the dump.
        String shown = waitFor(screen, 3000, "tv_app_update_content");
        assertTrue(shown, shown.contains("tv_app_update_content AppCompatTextView \"Faster checkout\"") && shown.contains("iv_dialog_close")); // not forced: it can be closed
    }
}
