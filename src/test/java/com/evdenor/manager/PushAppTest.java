package com.evdenor.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.selritix.jollychic.AppHost;
import com.selritix.jollychic.Screens;
import com.selritix.jollychic.base.app.prefs.UserPreferences;
import com.selritix.jollychic.common.service.FireBaseMsgService;
import com.selritix.jollychic.ui.other.ActivityVisitorCenter;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

import stub.server.ShopServer;

/**
 * The push SDK in the running app: started with the app on a device with Play services, it registers the
 * device, sends the events reported to it and the taps on pushes; a push comes from the push service to
 * the receiver the manifest registers.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = PushTest.JobRunner.class, instrumentedPackages = "android.support.v4.app")
public class PushAppTest {

    private static ShopServer server;

    @BeforeClass
    public static void startServer() {
        server = AppHost.server();
        AppHost.playServices();
    }

    /** What the push server received on one of its paths (r, events, e). */
    private static List<JSONObject> sent(String kind) {
        return server.received("push").stream().filter(e -> e.getString("path").contains("/" + kind + "/")).collect(Collectors.toList());
    }

    /** A push as the push service broadcasts it to the app. */
    private static void pushArrives(Intent push) {
        Context app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push.setAction(EvdeNorBroadcastReceiver.ACTION_RECEIVE).setPackage(app.getPackageName()));
        AppHost.runUntil(() -> false, 500);
    }

    @Test
    public void aPushIsStoredAndShownAndItsDeepLinkOpensTheGoodsInTheApp() throws Exception {
        Activity screen = Screens.launch();
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);

        // the push service hands the app the device's token, as it does after the app's start asked for one
        app.sendBroadcast(new Intent(EvdeNorBroadcastReceiver.ACTION_REGISTRATION).setPackage(app.getPackageName())
                .putExtra("registration_id", "DEVICE-TOKEN-7"));
        assertTrue(server.received("push").toString(), AppHost.runUntil(() -> !sent("r").isEmpty(), 5000));
        assertEquals("/v2/placeholderAccountToken/r/placeholderApiKey", sent("r").get(0).getString("path")); // the settings file's
        assertEquals("DEVICE-TOKEN-7", sent("r").get(0).getJSONObject("params").getString("dt"));

        EvdeNorManager.getInstance(app).trackEvent("open_goods"); // an event reported to the SDK the app started
        assertTrue(AppHost.runUntil(() -> sent("events").stream().anyMatch(e -> e.getString("body").contains("open_goods")), 5000));
        for (int i = 1; i <= 12; i++) {
            EvdeNorManager.getInstance(app).trackEvent("viewed_item_" + i); // more events than one batch holds
        }
        assertTrue(server.received("push").toString(), AppHost.runUntil(() -> java.util.stream.IntStream.rangeClosed(1, 12)
                .allMatch(i -> sent("events").stream().anyMatch(e -> e.getString("body").contains("\"viewed_item_" + i + "\""))), 5000));

        pushArrives(new Intent().putExtra("title", "Shop")); // no text: nothing to show
        assertEquals(0, shadowOf(manager).getAllNotifications().size());

        pushArrives(new Intent().putExtra("alert", "Floral Maxi Dress is back").putExtra("title", "Shop").putExtra("ei", "E101")
                .putExtra("l", "markavip://goods/101")
                .putExtra("orcl_category", "{\"orcl_category\":\"c1\",\"orcl_btns\":[{\"id\":\"b1\",\"label\":\"Buy\",\"action\":\"markavip://goods/101\"}]}"));
        List<ContentValues> inbox = PushDatabaseHelper.getInstance(app).fetchRows("InboxMessage", 50);
        ContentValues stored = inbox.stream().filter(m -> "E101".equals(m.getAsString("id"))).findFirst().orElse(null);
        assertNotNull(inbox.toString(), stored);
        assertEquals("markavip://goods/101", stored.getAsString("deeplink_url"));
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Floral Maxi Dress is back", shadowOf(shown.get(0)).getContentText().toString());
        assertEquals("Buy", shown.get(0).actions[0].title.toString());

        shown.get(0).contentIntent.send(); // the user taps it
        AppHost.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        assertEquals("E101", sent("e").get(sent("e").size() - 1).getJSONObject("params").getString("ei")); // the tap reported
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Uri.parse("markavip://goods/101"), link.getData());
        link.setComponent(link.resolveActivity(app.getPackageManager())); // the system resolves it through the manifest
        assertEquals(ActivityVisitorCenter.class.getName(), link.getComponent().getClassName());
        screen = AppHost.follow(AppHost.startOnTop(screen, link), 3000);
        String goods = Screens.dump(screen);
        assertTrue(goods, goods.contains("Floral Maxi Dress") && goods.contains("$29.9"));

        // a shop push from the messaging service, as it reaches the app's service, is reported with its message id
        Robolectric.buildService(FireBaseMsgService.class, new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .putExtra("jolly", "{\"id\":\"M77\",\"deepLink\":\"markavip://goods/101\",\"mainType\":1,\"showText\":\"Back in stock\"}"))
                .create().startCommand(0, 1);
        java.util.function.Supplier<JSONObject> postback = () -> server.received("analytics").stream()
                .filter(r -> r.getJSONObject("params").containsKey("events"))
                .flatMap(r -> JSON.parseArray(r.getJSONObject("params").getString("events")).stream().map(e -> (JSONObject) e))
                .filter(e -> "messagepush_postback".equals(e.getString("key"))).findFirst().orElse(null);
        assertTrue(server.received("analytics").toString(), AppHost.runUntil(() -> postback.get() != null, 5000));
        JSONObject sent = postback.get().getJSONObject("segmentation");
        assertEquals(sent.toString(), "M77", sent.getString("message_id"));
        assertEquals(sent.toString(), UserPreferences.getInstance().getFcmToken(), sent.getString("unique_id")); // the device's push token
        assertEquals("2", sent.getString("status")); // received
    }
}
