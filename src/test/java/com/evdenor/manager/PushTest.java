/*
 * Exercises the push SDK directly under Robolectric with PIOApplication as the application,
 * talking to the shared local server. Before each test, startSdk marks Play services as present,
 * opens an activity, clears the SDK's static singleton and loads the config again, so every test
 * starts with a newly built manager. Pushes go straight to the receiver's onReceive, and waitFor
 * drives both the background threads and the paused main looper until a condition holds. Server
 * records are read by path kind and counted before each action, so a test looks only at what it
 * caused.
 */
package com.evdenor.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.evdenor.manager.iam.ui.EvdeNorMessageViewActivity;
import com.selritix.jollychic.AppHost;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import stub.server.ShopServer;

/** The push SDK against the stand-in push server: registration, events, pushes, in-app messages, crash reports. */
@RunWith(RobolectricTestRunner.class)
@Config(application = PIOApplication.class, shadows = PushTest.JobRunner.class, instrumentedPackages = "android.support.v4.app")
public class PushTest {

    /** The system's side of JobIntentService: the enqueued work runs at once. */
    @Implements(JobIntentService.class)
    public static class JobRunner {
        @Implementation
        public static void enqueueWork(Context context, Class cls, int jobId, Intent work) {
            try {
                Object service = Robolectric.buildService(cls, work).create().get();
                // getDeclaredMethod looks only at cls itself, so the service class must declare
                // onHandleWork; setAccessible is needed because the method is protected in
                // JobIntentService.
                Method handle = cls.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                handle.invoke(service, work);
            } catch (ReflectiveOperationException e) {
                // Rethrown unchecked because enqueueWork declares no checked exceptions; an
                // exception from inside onHandleWork arrives here wrapped as an
                // InvocationTargetException.
                throw new IllegalStateException(e);
            }
        }
    }

    private static ShopServer server;
    private Context app;
    private EvdeNorManager push;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
    }

    @Before
    public void startSdk() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The package manager's record and the application's own ApplicationInfo both get the
        // Bundle with the Play services version key, so either lookup finds it.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.metaData = new Bundle(); // the device has Play services
        info.metaData.putInt("com.google.android.gms.version", 12451000);
        app.getApplicationInfo().metaData = info.metaData;
        Robolectric.buildActivity(Activity.class).setup(); // the app is open
        // each test is a new process for the SDK: it starts again on this test's application
        Field started = EvdeNorManager.class.getDeclaredField("instance");
        started.setAccessible(true);
        started.set(null, null);
        push = EvdeNorManager.getInstance(app);
        // ConfigManager.INSTANCE survives the reset above, so loading the same JSON each time
        // keeps every test on the same host and keys.
        ConfigManager.INSTANCE.loadConfig(new JSONObject("{\"evdenor\":{\"apiHost\":\"push.invalid\",\"apiKey\":\"shopkey\","
                + "\"accountToken\":\"shop\"},\"google\":{\"projectId\":\"proj\"}}"), "GCM", "proj");
    }

    /** What the push server received on one of its paths (r, events, e, ce). */
    private static List<com.alibaba.fastjson.JSONObject> sent(String kind) {
        return server.received("push").stream().filter(e -> e.getString("path").contains("/" + kind + "/")).collect(Collectors.toList());
    }

    private static List<String> sentEventTypes() {
        // Flattens every recorded batch: each body is parsed, its events array streamed and each
        // event's type collected, so a type sent in any batch is found.
        return sent("events").stream().flatMap(e -> JSON.parseObject(e.getString("body")).getJSONArray("events").stream())
                .map(e -> ((com.alibaba.fastjson.JSONObject) e).getString("type")).collect(Collectors.toList());
    }

    /** Lets the SDK's threads and the main looper run, with the looper's clock going on as time passes. */
    private static boolean waitFor(BooleanSupplier done) {
        return AppHost.runUntil(() -> {
            // Each poll moves the paused main looper's clock on by 20 ms and runs whatever falls
            // due, so posts delayed on the main looper fire as real time passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return done.getAsBoolean();
        }, 10000);
    }

    private void deliver(Intent intent) {
        // Calls onReceive on the test thread without a system broadcast, so the receiver's work
        // starts before deliver returns.
        new EvdeNorBroadcastReceiver().onReceive(app, intent);
    }

    @Test
    public void registrationIsPostedAndTheServersAnswerKept() {
        deliver(new Intent(EvdeNorBroadcastReceiver.ACTION_REGISTRATION).putExtra("registration_id", "TOKEN-1"));
        // The stored registration response appears only after the server has answered, so it marks
        // the end of the round trip.
        assertTrue(waitFor(() -> PreferenceManager.INSTANCE.getRegistrationResponse() != null));
        com.alibaba.fastjson.JSONObject posted = sent("r").get(sent("r").size() - 1).getJSONObject("params");
        assertEquals("TOKEN-1", posted.getString("dt"));
        com.alibaba.fastjson.JSONObject kept = JSON.parseObject(PreferenceManager.INSTANCE.getRegistrationResponse());
        // The di posted must equal the device_id in the kept response, which ties the stored
        // answer to this request.
        assertEquals(posted.getString("di"), kept.getString("device_id"));
        assertEquals("TOKEN-1", kept.getString("token"));
    }

    @Test
    public void eventsAreQueuedAndSentTogetherInOneBatch() {
        // Batch count before this test, so get(batches) below is the first batch this test caused.
        int batches = sent("events").size();
        // The (Object) cast makes singletonMap produce a Map with Object values rather than String
        // ones.
        push.trackEvent("view_goods", Collections.singletonMap("sku", (Object) "A1"));
        push.trackEvent("add_to_bag");
        assertTrue(waitFor(() -> sent("events").size() > batches));
        com.alibaba.fastjson.JSONObject batch = JSON.parseObject(sent("events").get(batches).getString("body"));
        List<String> types = batch.getJSONArray("events").stream()
                .map(e -> ((com.alibaba.fastjson.JSONObject) e).getString("type")).collect(Collectors.toList());
        // Both types in the same batch shows the two calls were queued and sent together.
        assertTrue(types.toString(), types.containsAll(java.util.Arrays.asList("view_goods", "add_to_bag")));
        // indexOf gives view_goods's position, so its attributes are read from the matching array
        // element.
        assertEquals("A1", batch.getJSONArray("events").getJSONObject(types.indexOf("view_goods")).getJSONObject("attributes").getString("sku"));
        // An empty store afterwards shows the sent batch was removed from storage.
        assertTrue(waitFor(() -> !EventManager.INSTANCE.hasStoredEvents()));
    }

    @Test
    public void aFailedSendIsKeptAndRetriedWithTheNextSend() throws Exception {
        String base = System.getProperty("evdenor.server");
        // The port is bound and then released by try-with-resources, so nothing listens on it and
        // every send is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("evdenor.server", "http://127.0.0.1:" + closed.getLocalPort()); // nobody answers
        }
        try {
            push.trackEvent("checkout_start");
            // Always false, so this waits the full 10 seconds for the failed attempt to have time
            // to happen.
            waitFor(() -> false);
            assertTrue("kept", EventManager.INSTANCE.hasStoredEvents());
            assertFalse(sentEventTypes().contains("checkout_start"));
        } finally {
            System.setProperty("evdenor.server", base);
        }
        // The property points back at the server by now, so this send delivers the kept
        // checkout_start as well.
        push.trackEvent("checkout_done"); // the next send goes out with the kept batch first
        assertTrue(waitFor(() -> sentEventTypes().contains("checkout_start")));
    }

    @Test
    public void pushIsStoredShownAndItsDeepLinkOpensTheApp() throws Exception {
        deliver(new Intent(EvdeNorBroadcastReceiver.ACTION_RECEIVE).putExtra("alert", "Sale starts now").putExtra("title", "Shop")
                .putExtra("ei", "E77").putExtra("l", "jollychic://goods?id=5")
                .putExtra("orcl_category", "{\"orcl_category\":\"c1\",\"orcl_btns\":[{\"id\":\"b1\",\"label\":\"Buy\",\"action\":\"jollychic://cart\"}]}"));
        List<ContentValues> inbox = PushDatabaseHelper.getInstance(app).fetchRows("InboxMessage", 50);
        ContentValues stored = inbox.stream().filter(m -> "E77".equals(m.getAsString("id"))).findFirst().orElse(null);
        assertNotNull(inbox.toString(), stored);
        assertEquals("jollychic://goods?id=5", stored.getAsString("deeplink_url"));

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // The newest notification is taken in case earlier ones are still listed.
        Notification n = shown.get(shown.size() - 1);
        assertEquals("Sale starts now", shadowOf(n).getContentText().toString());
        assertEquals("Buy", n.actions[0].title.toString());

        // Engagement count before the tap, so get(engagements) below is the tap's own record.
        int engagements = sent("e").size();
        n.contentIntent.send(); // the user taps it
        assertTrue(waitFor(() -> sent("e").size() > engagements));
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The tap opens the push's l link as a plain VIEW intent.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("jollychic://goods?id=5"), opened.getData());
        assertEquals("E77", sent("e").get(engagements).getJSONObject("params").getString("ei"));
    }

    @Test
    public void inAppMessageOfAPushIsShownWithItsButtonsWhenItsEventHappens() {
        // action_uri percent-encodes its query: content decodes to Hello there and url to the sale
        // address checked below; start_ts and expiry_ts bracket the present so the message is
        // live, and event_type ties it to the open_bag event tracked next.
        deliver(new Intent(EvdeNorBroadcastReceiver.ACTION_RECEIVE).putExtra("p_event_action", "{\"action_uri\":"
                + "\"pio-shopkey://show_iam?content=Hello%20there&url=http%3A%2F%2Fshop.invalid%2Fsale&style=ALERT\","
                + "\"start_ts\":\"2000-01-01T00:00:00+0000\",\"expiry_ts\":\"2099-01-01T00:00:00+0000\",\"event_type\":\"open_bag\"}"));
        push.trackEvent("open_bag");
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent iam = null;
        // Drains every started activity and keeps the last one aimed at the message activity,
        // since other started activities may be queued ahead of it.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(EvdeNorMessageViewActivity.class.getName())) {
                iam = next;
            }
        }
        assertNotNull(iam);
        Activity shown = Robolectric.buildActivity(EvdeNorMessageViewActivity.class, iam).setup().get();
        // The layout is read by position: the content view's first child holds the text at index 0
        // and the button row at index 1, with Open before Close.
        ViewGroup root = (ViewGroup) ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("Hello there", ((TextView) root.getChildAt(0)).getText().toString());
        ViewGroup buttons = (ViewGroup) root.getChildAt(1);
        assertEquals("Open", ((Button) buttons.getChildAt(0)).getText().toString());
        assertEquals("Close", ((Button) buttons.getChildAt(1)).getText().toString());
        // Clicking Open starts an activity whose data is the url decoded from action_uri.
        buttons.getChildAt(0).performClick();
        assertEquals(Uri.parse("http://shop.invalid/sale"), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getData());
    }

    @Test
    public void crashReportIsSentAndThenDropped() {
        CrashLogger crashes = CrashLogger.getInstance(app);
        // handleException writes a trace file, so the count is above zero before any send.
        crashes.handleException(new IllegalStateException("boom"), Thread.currentThread());
        assertTrue(crashes.getTraceFileCount() > 0);
        int reports = sent("ce").size();
        crashes.sendCrashLogs();
        // Both must hold together: the report reached the ce path and the trace files were deleted
        // afterwards.
        assertTrue(waitFor(() -> sent("ce").size() > reports && crashes.getTraceFileCount() == 0));
        String log = JSON.parseObject(sent("ce").get(reports).getString("body")).getJSONArray("crashLogs").getJSONObject(0).getString("stackTrace");
        // A stack trace starts with the exception's toString, which is the class name, a colon and
        // the message.
        assertTrue(log, log.startsWith("java.lang.IllegalStateException: boom"));
    }
}
