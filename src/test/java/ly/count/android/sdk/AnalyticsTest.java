/*
 * Tests Countly and CountlyDeviceTracker in a bare Application against the server from AppHost,
 * reading back the analytics requests it received rather than the SDK's own state. receivedEvents
 * unpacks each request's events parameter, a JSON array held in a string, and attaches the
 * request's params to every event as form; receivedEvent picks the latest event with a given key.
 * The SDK singletons and the server's record of requests outlive each test, and AnalyticsAppTest
 * reuses both helpers, so each test checks keys of its own.
 */
package ly.count.android.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selritix.jollychic.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import stub.server.ShopServer;

/** The analytics SDK (Countly and CountlyDeviceTracker) against the stand-in analytics server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    /** Each event the server received: its key, count and segmentation, with the request's form. */
    static List<JSONObject> receivedEvents() {
        // Example: a request with params {app_key: shop-key, events: [{key: a}, {key: b}]} yields
        // two objects, each given those params under form; fluentPut changes the parsed event and
        // returns it.
        return AppHost.server().received("analytics").stream().filter(r -> r.getJSONObject("params").containsKey("events"))
                .flatMap(r -> JSON.parseArray(r.getJSONObject("params").getString("events")).stream()
                        .map(e -> ((JSONObject) e).fluentPut("form", r.getJSONObject("params"))))
                .collect(Collectors.toList());
    }

    static JSONObject receivedEvent(String key) {
        // reduce keeps the last match, so a key sent twice gives its newest event; no match gives
        // null.
        return receivedEvents().stream().filter(e -> key.equals(e.getString("key"))).reduce((a, b) -> b).orElse(null);
    }

    @Test
    public void deviceIdIsKeptAndTheAdvertisingIdRead() {
        Context app = RuntimeEnvironment.getApplication();
        CountlyDeviceTracker.getInstance().init(app);
        String id = CountlyDeviceTracker.getInstance().getDeviceId(app, false);
        // Asked again without regenerating, the tracker must give the same id.
        assertEquals(id, CountlyDeviceTracker.getInstance().getDeviceId(app, false));
        // The advertising id arrives asynchronously, hence the wait.
        assertTrue(AppHost.runUntil(() -> "test-ad-id".equals(CountlyDeviceTracker.getInstance().getAdvertisingId(app)), 5000));
        // true asks for a new id, which must then be the one kept.
        String fresh = CountlyDeviceTracker.getInstance().getDeviceId(app, true);
        assertNotEquals("regenerated", id, fresh);
        assertEquals(fresh, CountlyDeviceTracker.getInstance().getDeviceId(app, false));
    }

    @Test
    public void pageViewsAndEventsWithSegmentsArePosted() {
        Context app = RuntimeEnvironment.getApplication();
        Countly.sharedInstance().init(app, server.baseUrl(), "shop-key");
        Countly.sharedInstance().addCommonParams(Collections.singletonMap("lang", "en"));
        Countly.sharedInstance().setSessionTracking(true);
        // With session tracking on, starting an activity begins the session that the last
        // assertion finds through begin_session.
        Countly.onActivityStart(Robolectric.buildActivity(Activity.class).setup().get()); // the first screen starts the session
        Map<String, String> goods = Collections.singletonMap("gid", "42");
        Countly.sharedInstance().recordEvent("goods_click", goods);
        // Same key and segmentation, so the server must see one event with count 2 rather than two
        // events.
        Countly.sharedInstance().recordEventCount("goods_click", goods); // one more of the same
        // The test waits only for this event, so the queued goods_click events must have been sent
        // by the time it arrives.
        Countly.sharedInstance().recordEvent("AtyStart", Collections.singletonMap("pag", "GoodsDetail"), true); // a page view, sent now
        assertTrue(AppHost.runUntil(() -> receivedEvent("AtyStart") != null, 10000));

        JSONObject click = receivedEvent("goods_click");
        assertEquals(2, click.getIntValue("count"));
        assertEquals("42", click.getJSONObject("segmentation").getString("gid"));
        assertEquals("GoodsDetail", receivedEvent("AtyStart").getJSONObject("segmentation").getString("pag"));
        JSONObject form = click.getJSONObject("form");
        assertEquals("shop-key", form.getString("app_key"));
        assertEquals(CountlyDeviceTracker.getInstance().getDeviceId(app, false), form.getString("device_id"));
        assertEquals("en", form.getString("lang"));
        assertTrue(server.received("analytics").stream().anyMatch(r -> "1".equals(r.getJSONObject("params").getString("begin_session"))));
    }

    @Test
    public void eventsOfAFailedPostAreSentWithTheNextOne() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Port 0 gives a free port; closing the socket when the block ends leaves that port with
        // no listener, so the first posts fail.
        try (ServerSocket closed = new ServerSocket(0)) {
            Countly.sharedInstance().init(app, "http://127.0.0.1:" + closed.getLocalPort(), "shop-key"); // nobody answers
        }
        Countly.sharedInstance().recordEvent("search", Collections.singletonMap("word", "dress"), true);
        // Lets the failing post run out; nothing reaches the server.
        AppHost.runUntil(() -> false, 500);
        assertEquals(null, receivedEvent("search"));
        // Re-initialising with the server's URL sends later posts there.
        Countly.sharedInstance().init(app, server.baseUrl(), "shop-key");
        Countly.sharedInstance().recordEvent("cart_open", Collections.<String, String>emptyMap(), true);
        assertTrue(AppHost.runUntil(() -> receivedEvent("cart_open") != null, 10000));
        // The cart_open request's events must begin with the earlier search, kept after the
        // failure and sent first.
        JSONArray together = JSON.parseArray(receivedEvent("cart_open").getJSONObject("form").getString("events"));
        assertEquals("search", together.getJSONObject(0).getString("key"));
    }
}
