package ly.count.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.ui.activity.ActivityLoading;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.stream.Collectors;

import stub.server.ShopServer;

/** The analytics SDK as the app runs it: started by the app's start-up task, fed by the screens' page views and events. */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsAppTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    private static String keys() {
        return AnalyticsTest.receivedEvents().stream().map(e -> e.getString("key")).collect(Collectors.toList()).toString();
    }

    @Test
    public void theAppsStartGivesTheDeviceIdAndAdvertisingIdAndItsScreensSendPageViewsAndEvents() {
        Activity launcher = AppHost.start(new Intent(RuntimeEnvironment.getApplication(), ActivityLoading.class)
                .setAction(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        Activity signIn = AppHost.follow(launcher, 3000); // a first start: the sign-in page, skipped
        AppHost.tap(signIn, "tv_login_skip");
        AppHost.follow(signIn, 3000);
        assertTrue(keys(), AppHost.runUntil(() -> AnalyticsTest.receivedEvent("Home") != null, 15000));

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("test-ad-id", CountlyDeviceTracker.getInstance().getAdvertisingId(app)); // read from Play services when the app started
        JSONObject home = AnalyticsTest.receivedEvent("Home"); // the main screen's page view, from the launcher
        assertNotNull(keys(), home);
        assertEquals("Loading", home.getJSONObject("segmentation").getString("ref"));
        JSONObject homeView = AnalyticsTest.receivedEvent("home_page_view");
        assertEquals("Home", homeView.getJSONObject("segmentation").getString("pag"));
        JSONObject loading = AnalyticsTest.receivedEvent("Loading"); // the launcher's page view, sent in an earlier request
        assertEquals(CountlyDeviceTracker.getInstance().getDeviceId(app, false), home.getJSONObject("form").getString("device_id")); // the device id made at the start
        assertEquals(loading.getJSONObject("form").getString("device_id"), home.getJSONObject("form").getString("device_id"));
        assertTrue(server.received("analytics").stream().anyMatch(r -> "1".equals(r.getJSONObject("params").getString("begin_session"))));

        new Instrumentation().callActivityOnPause(launcher); // the launcher, finished, stops as the system stops it
        new Instrumentation().callActivityOnStop(launcher);
        assertFalse("the stop started a timed event", AppHost.runUntil(() -> Countly.sharedInstance().endTimedEvent("Loading", 1, null), 2000));
    }
}
