/*
 * Routes each incoming intent by its action. Registration results either store the token and send
 * it on or schedule a retry; retries refresh the registration; push messages go to the listeners,
 * into the message center and onto the screen as a notification. Taps on those notifications come
 * back to this same receiver as ACTION_NOTIFICATION_OPENED. The notification's PendingIntents copy
 * all of the push's extras, which is how the tap handler finds the deep link and event id again.
 * PushSettings holds the running notification count shared across pushes.
 */
package com.evdenor.manager;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Receives what the push service sends to the app: the registration token
 * (com.google.android.c2dm.intent.REGISTRATION, extra "registration_id" or "error"), push messages
 * (com.google.android.c2dm.intent.RECEIVE) and the SDK's own registration retries. It also gets
 * the taps on the notifications it shows.
 * <p>
 * A push carries "alert" (the text), optionally "title", "l" (the deep link opened on tap), "ei"
 * (the engagement id), "orcl_category" (JSON of the notification's buttons) and
 * "p_event_action" (an action for a later event, see {@link EventActionHandler}).
 */
public class EvdeNorBroadcastReceiver extends BroadcastReceiver {

    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";
    static final String ACTION_RECEIVE = "com.google.android.c2dm.intent.RECEIVE";
    static final String ACTION_RETRY = "com.evdenor.manager.push.intent.RETRY";
    static final String ACTION_NOTIFICATION_OPENED = "com.evdenor.manager.push.intent.NOTIFICATION_OPENED";
    /**
     * Channel created on first use in showNotification on API 26 and later, named after the app at
     * that moment.
     */
    private static final String CHANNEL_ID = "evdenor_push";
    /** Notification id used for every push when pushes are not stacked. */
    private static final int SINGLE_NOTIFICATION_ID = 8000;

    @Override
    public void onReceive(Context context, Intent intent) {
        // A null intent or action is ignored before any SDK setup.
        String action = intent == null ? null : intent.getAction();
        Logger.debug("PIOBR oR " + action);
        if (action == null) {
            return;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // The push service may start the process just for this intent, so the SDK is set up first.
        EvdeNorManager.getInstance(appContext);
        PushUtils.dumpIntent(intent);
        switch (action) {
            case ACTION_REGISTRATION:
                onRegistration(appContext, intent);
                break;
            case ACTION_RECEIVE:
                onPushMessage(appContext, intent);
                break;
            case ACTION_RETRY:
                RegistrationManager.INSTANCE.refreshRegistration(false);
                break;
            case ACTION_NOTIFICATION_OPENED:
                onNotificationOpened(appContext, intent);
                break;
            default:
                break;
        }
    }

    private void onRegistration(Context context, Intent intent) {
        String token = intent.getStringExtra("registration_id");
        // An empty token counts as a failure, like a missing one, and leads to a scheduled retry.
        if (!TextUtils.isEmpty(token)) {
            DeviceParamsProvider.INSTANCE.setDeviceToken(token);
            RegistrationManager.INSTANCE.sendRegistration();
        } else {
            Logger.warn("PIOBR oR registration failed: " + intent.getStringExtra("error"));
            PIOGCMRegistrationIntentService.scheduleRetry(context);
        }
    }

    /**
     * Hands the push to the push listeners, keeps it in the message center and shows it.
     */
    private void onPushMessage(Context context, Intent intent) {
        PushMessageDispatcher dispatcher = PushMessageDispatcher.INSTANCE;
        // EventActionHandler is registered only when no listener exists yet, so repeated pushes do
        // not add it again and it is not added when other listeners are already present.
        if (!dispatcher.hasListeners()) {
            dispatcher.addListener(EventActionHandler.getInstance(context));
        }
        // Listeners see every push, even one without an alert that is neither stored nor shown.
        dispatcher.dispatchPushMessage(context, intent);

        String alert = intent.getStringExtra("alert");
        if (TextUtils.isEmpty(alert)) {
            Logger.debug("PIOBR oPM push without alert, nothing to show");
            return;
        }
        String title = intent.getStringExtra("title");
        if (TextUtils.isEmpty(title)) {
            title = ConfigManager.INSTANCE.getAppName();
        }
        // The push's event id becomes the stored message id, so a push sent again with the same id
        // replaces its earlier copy; without one, a random UUID makes each copy a new row.
        String messageId = intent.getStringExtra(EvdeNorManager.eventIdKey);
        if (TextUtils.isEmpty(messageId)) {
            messageId = UUID.randomUUID().toString();
        }

        ContentValues values = new ContentValues();
        values.put("id", messageId);
        values.put("subject", title);
        values.put("message", alert);
        values.put("message_center_name", "push");
        values.put("deeplink_url", intent.getStringExtra("l"));
        // sent_ts is the time the push arrived here, not a time taken from the push.
        values.put("sent_ts", PushUtils.currentDateString("yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
        values.put("user_id", RegistrationDataProvider.INSTANCE.getUserId());
        values.put("device_id", DeviceParamsProvider.INSTANCE.getDeviceId());
        values.put("fetch_datetime", PushUtils.currentDateString("yyyy-MM-dd'T'HH:mm:ssZZZZZ"));
        // A failed store is only logged; the notification is shown either way.
        boolean stored = MessageCenterManager.getInstance(context).storeMessage(values);
        Logger.verbose("PIOBR oPM stored: " + stored);

        showNotification(context, intent, title, alert);
    }

    private void showNotification(Context context, Intent push, String title, String alert) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager == null) {
            return;
        }
        // Channels exist only from API 26; before that the channel id given to the builder is
        // ignored.
        if (Build.VERSION.SDK_INT >= 26 && manager.getNotificationChannel(CHANNEL_ID) == null) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    ConfigManager.INSTANCE.getAppName(), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PushSettings settings = PushSettings.INSTANCE;
        // The count rises for every shown push, stacked or not, and is saved before use.
        int count = settings.getNotificationCount() + 1;
        settings.setNotificationCount(count);
        // Stacked pushes get distinct ids, the third one for example 8003, so each stays in the
        // shade; unstacked ones all use 8000 and each replaces the one before.
        int notificationId = settings.isStackNotifications() ? SINGLE_NOTIFICATION_ID + count : SINGLE_NOTIFICATION_ID;

        int smallIcon = settings.getSmallIconRes();
        // 0 means no icon was set; the app's icon is used instead, or a platform info icon when
        // the app has none, since a notification cannot be shown without a small icon.
        if (smallIcon == 0) {
            smallIcon = context.getApplicationInfo().icon != 0 ? context.getApplicationInfo().icon
                    : android.R.drawable.ic_dialog_info;
        }
        // The content intent uses the notification id as request code, so taps on different
        // stacked notifications get separate PendingIntents, each with its own push's extras.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon)
                .setContentTitle(title)
                .setContentText(alert)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(alert))
                .setAutoCancel(true)
                .setContentIntent(openIntent(context, push, null, notificationId));
        if (settings.getLargeIconRes() != 0) {
            builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), settings.getLargeIconRes()));
        }
        if (settings.isStackNotifications()) {
            // Shows the running count as the notification's number only when stacking.
            builder.setNumber(count);
        }
        OrclCategory category = OrclCategory.parse(push.getStringExtra("orcl_category"));
        if (category != null) {
            int index = 1;
            for (OrclButton button : category.getButtons()) {
                // Each button gets its own request code, notificationId * 10 + index, for example
                // 80031 and 80032 for notification 8003, so its PendingIntent is not merged with
                // the content intent or another button's.
                builder.addAction(0, button.getLabel(),
                        openIntent(context, push, button, notificationId * 10 + index++));
            }
        }
        manager.notify(notificationId, builder.build());
        Logger.info("PIOBR sN notification " + notificationId + " shown: " + alert);
    }

    /**
     * A tap on the notification (or one of its buttons) comes back here with the push's extras;
     * a button's action replaces the push's deep link.
     */
    private PendingIntent openIntent(Context context, Intent push, OrclButton button, int requestCode) {
        // Explicit intent to this receiver, so a tap is handled by onNotificationOpened instead of
        // opening an activity directly.
        Intent open = new Intent(context, EvdeNorBroadcastReceiver.class);
        open.setAction(ACTION_NOTIFICATION_OPENED);
        Bundle extras = push.getExtras();
        if (extras != null) {
            open.putExtras(extras);
        }
        if (button != null) {
            open.putExtra("button_id", button.getButtonId());
            // The button's action, when set, overwrites the push's "l" extra copied above, so
            // onNotificationOpened follows the button's link.
            if (!TextUtils.isEmpty(button.getAction())) {
                open.putExtra("l", button.getAction());
            }
        }
        // FLAG_UPDATE_CURRENT overwrites the extras of an earlier PendingIntent with the same
        // request code, which matters for unstacked pushes that all use 8000; FLAG_IMMUTABLE,
        // available from API 23, stops the intent from being altered by whoever fires it.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= 23) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getBroadcast(context, requestCode, open, flags);
    }

    /**
     * Records the engagement and leads the user to the push's deep link, or into the app when it
     * has none.
     */
    private void onNotificationOpened(Context context, Intent intent) {
        // The engagement is reported before any navigation, using the event id the tap intent
        // copied from the push.
        AnalyticsEngine.INSTANCE.handleNotificationIntent(intent);
        AnalyticsEngine.INSTANCE.reportConversion(1, intent.getStringExtra(EvdeNorManager.eventIdKey));
        String link = intent.getStringExtra("l");
        // A deep link takes precedence; the app's launcher activity is opened only when the link
        // is empty.
        if (!TextUtils.isEmpty(link)) {
            DeepLinkHandler.INSTANCE.handleUri(link);
            return;
        }
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // An app without a launcher activity gets no launch intent, and the tap then opens
        // nothing.
        if (launch != null) {
            // NEW_TASK is needed because the activity is started from a receiver's context, not
            // from an activity.
            launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.getExtras() != null) {
                launch.putExtras(intent.getExtras());
            }
            context.startActivity(launch);
        }
    }
}
