/*
 * Launches the whole app and checks what its start-up and first screens sent to the analytics
 * endpoint, using AnalyticsTest's helpers over the requests the shared server received. The
 * launcher's Loading page view and the main screen's Home page view come in different requests,
 * yet both must carry the device id the tracker keeps, and some request must have opened a
 * session.
 */
package ly.count.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;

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

    /**
     * Keys of every event received so far, used as the failure message when an expected event is
     * missing.
     */
    private static String keys() {
        return AnalyticsTest.receivedEvents().stream().map(e -> e.getString("key")).collect(Collectors.toList()).toString();
    }

    @Test
    public void theAppsStartGivesTheDeviceIdAndAdvertisingIdAndItsScreensSendPageViewsAndEvents() {
        Screens.launch();
        // Home is sent only after the app's whole start-up, hence the longer wait.
        assertTrue(keys(), AppHost.runUntil(() -> AnalyticsTest.receivedEvent("Home") != null, 15000));

        Context app = RuntimeEnvironment.getApplication();
        assertEquals("test-ad-id", CountlyDeviceTracker.getInstance().getAdvertisingId(app)); // read from Play services when the app started
        JSONObject home = AnalyticsTest.receivedEvent("Home"); // the main screen's page view, from the launcher
        assertNotNull(keys(), home);
        // The Home view's referrer is the launcher's page.
        assertEquals("Loading", home.getJSONObject("segmentation").getString("ref"));
        JSONObject homeView = AnalyticsTest.receivedEvent("home_page_view");
        assertEquals("Home", homeView.getJSONObject("segmentation").getString("pag"));
        JSONObject loading = AnalyticsTest.receivedEvent("Loading"); // the launcher's page view, sent in an earlier request
        assertEquals(CountlyDeviceTracker.getInstance().getDeviceId(app, false), home.getJSONObject("form").getString("device_id")); // the device id made at the start
        assertEquals(loading.getJSONObject("form").getString("device_id"), home.getJSONObject("form").getString("device_id"));
        // A session is opened by a request whose params hold begin_session set to 1.
        assertTrue(server.received("analytics").stream().anyMatch(r -> "1".equals(r.getJSONObject("params").getString("begin_session"))));
    }
}
