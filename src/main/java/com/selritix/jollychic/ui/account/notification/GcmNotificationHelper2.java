package com.selritix.jollychic.ui.account.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.selritix.android.libs.common.util.BitmapUtils;
import com.selritix.android.libs.common.util.NumberUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.tool.ToolApp;
import com.selritix.jollychic.base.tool.broadcast.ToolBroadcast;
import com.selritix.jollychic.common.receiver.NotificationBroadcast;
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.ui.other.ActivityVisitorCenter;

/**
 * Gcm notification/message show manage class
 * <p>Main logic: 1.show notification; 2.load banner image; 3.click action to open target view; 4.delete message broadcast action</p>
 */
public class GcmNotificationHelper2 { 

    /**
     * Apply sound and vibrate rule for notification
     *
     * @param mBuilder NotificationCompat.Builder instance
     * @param baseGcmReciverBean BaseGcmReciverEntity instance
     */
    private void applySoundAndVibrate(NotificationCompat.Builder mBuilder, BaseGcmReciverEntity baseGcmReciverBean) {
        // A null entity leaves the builder's defaults unset, so the notification uses neither
        // default sound nor vibration from this method.
        if(baseGcmReciverBean != null) {
            // Only the exact values 0 and 1 are recognised; any other combination, including both
            // 0, sets no defaults.
            if (baseGcmReciverBean.getSound() == 1 && baseGcmReciverBean.getVibrate() == 1) {//sound and vibrate
                mBuilder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            } else if (baseGcmReciverBean.getSound() == 0 && baseGcmReciverBean.getVibrate() == 1) {//no sound, but vibrate
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            } else if (baseGcmReciverBean.getSound() == 1 && baseGcmReciverBean.getVibrate() == 0) {//sound, but no vibrate
                mBuilder.setDefaults(Notification.DEFAULT_SOUND);
            }
        }
    }

    /**
     * Broadcast a copy of the received GcmReciverEntity
     *
     * @param baseGcmReciverEntity GcmReciverBean instance
     */
    public void broadcastGcmEntity(BaseGcmReciverEntity baseGcmReciverEntity) {
        if(baseGcmReciverEntity != null) {
            // The broadcast carries a new entity holding only id, user id, deep link and the two
            // types, so receivers never get the title, text or image fields.
            BaseGcmReciverEntity baseGcmReciverEntityNew = new BaseGcmReciverEntity(baseGcmReciverEntity.getId(),
                    baseGcmReciverEntity.getUserId(), baseGcmReciverEntity.getDeepLink(),
                    baseGcmReciverEntity.getMainType(), baseGcmReciverEntity.getSubType());
            ToolBroadcast.sendBroadcast(ToolApp.getAppContext(), "action_receiving_data_from_gcm_service",
                    "key_receiving_data_from_gcm_service", baseGcmReciverEntityNew, (byte)2);
        }
    }

    /**
     * 1.Load gcm notification image --use Glide library
     * 2.show notification to user
     *
     * @param context context
     * @param baseGcmReciverEntity The data received from gcm
     */
    public void showGcmNotification(Context context, final BaseGcmReciverEntity baseGcmReciverEntity) {
        // The id is random, so two pushes seldom replace each other, but a repeated value does
        // overwrite the earlier notification. The same id is reused as the PendingIntent request
        // code so each notification keeps its own intents.
        int notificationId = NumberUtils.random(100000);
        //-----------NotificationBuilder Style 1----------------
        boolean isBigImageNotify = !TextUtils.isEmpty(baseGcmReciverEntity.getImgIcon());
        // An empty or null image URL takes the plain text path without touching the network.
        if(!isBigImageNotify) {
            NotificationCompat.Builder mBuilder = buildNotification(context, baseGcmReciverEntity, notificationId);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, mBuilder.build());
            return;
        }
        //-----------NotificationBuilder Style 2----------------
        //use Glide library to load image synchronously
        try {
            // get() blocks until the image loads, so this method must not run on the main thread.
            // A load failure lands in the catch below.
            Bitmap bitmap = (Bitmap) Glide.with(context).asBitmap().load(baseGcmReciverEntity.getImgIcon()).submit().get();

            NotificationCompat.Builder mBuilder = buildNotification(context, baseGcmReciverEntity, notificationId);
            NotificationCompat.BigPictureStyle notificationStyle = new NotificationCompat.BigPictureStyle();
            //compress picture quality and change its format to Bitmap.Config.RGB_565
            String countlyParam = ToolApp.getConfig().getAppLabel();
            // Re-encoding as RGB_565 at quality 75 keeps the bitmap small for the notification.
            notificationStyle.bigPicture(BitmapUtils.compressQuality(bitmap, Bitmap.Config.RGB_565, 75));
            // The big content title falls back to the configured app name, whereas
            // buildNotification falls back to the app_name_new string resource.
            notificationStyle.setBigContentTitle(baseGcmReciverEntity.getTitle() == null ? countlyParam : baseGcmReciverEntity.getTitle());
            notificationStyle.setSummaryText(baseGcmReciverEntity.getShowText());
            Bitmap decodeResourceLargeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
            notificationStyle.bigLargeIcon(decodeResourceLargeIcon);
            mBuilder.setStyle(notificationStyle);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, mBuilder.build());

        } catch (Exception e) {
            // Any failure in the image path still shows the plain notification under the same id,
            // so the push is never lost.
            NotificationCompat.Builder mBuilder = buildNotification(context, baseGcmReciverEntity, notificationId);
            NotificationManager notificationManager = (NotificationManager)context.getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.notify(notificationId, mBuilder.build());
        }
    }

    /**
     * Create a contentIntent which opens ActivityVisitorCenter with the received entity
     *
     * @param context context
     * @param baseGcmReciverEntity GcmReciverBean instance
     * @param notificationId notificationId
     * @return contentIntent  Intent which opens ActivityVisitorCenter
     */
    private PendingIntent createContentIntent(Context context, BaseGcmReciverEntity baseGcmReciverEntity, int notificationId) {
        Intent intent = new Intent(context, ActivityVisitorCenter.class);
        // Without an action, intents differing only in extras could be treated as equal.
        // FLAG_UPDATE_CURRENT with the per-notification request code keeps each notification's
        // extras apart.
        intent.setAction("key_gcm_action_name");
        intent.setClass(context, ActivityVisitorCenter.class);
        intent.putExtra("key_received_data_from_notification_gcm", baseGcmReciverEntity);
        // CLEAR_TOP with SINGLE_TOP reuses an ActivityVisitorCenter already on top, which then
        // receives the entity through onNewIntent rather than a fresh launch.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Create a deleteIntent which trigger delete broadcast action
     *
     * @param context context
     * @param notificationId notificationId
     * @return Delete Intent which trigger delete broadcast action
     */
    private PendingIntent createDeleteIntent(Context context, int notificationId) {
        // Fires NotificationBroadcast when the user dismisses the notification without tapping it.
        Intent intent = new Intent(context, NotificationBroadcast.class);
        intent.setAction("key_gcm_action_name");
        return PendingIntent.getBroadcast(context, notificationId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Build Notification
     *
     * @param context context
     * @param baseGcmReciverEntity GcmReciverBean instance
     * @param notificationId notificationId
     * @return NotificationCompat.Builder instance
     */
    private synchronized NotificationCompat.Builder buildNotification(Context context, BaseGcmReciverEntity baseGcmReciverEntity, int notificationId) {
        // synchronized because channel creation and builder setup may run from several push
        // threads at once.
        NotificationCompat.Builder mBuilder;
        // From Android O on, a notification without a channel is not shown. Re-creating an
        // existing channel id is harmless and does not reset the user's changes to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //create a channel
            String channelId = "markaVIP";
            // The id "markaVIP" must stay stable; a new id creates a second channel and discards
            // the user's settings on the old one.
            String channelName = "normal";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);//hide private content on the lock screen
            mChannel.enableVibration(true);//enable vibration
            mChannel.setShowBadge(true);// show badge
            mChannel.enableLights(true);// show light
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(mChannel);
            mBuilder = new NotificationCompat.Builder(context, channelId);
        } else {
            mBuilder = new NotificationCompat.Builder(context);
        }

        String appName = context.getResources().getString(R.string.app_name_new);
        mBuilder.setContentTitle(baseGcmReciverEntity.getTitle() != null ? baseGcmReciverEntity.getTitle() : appName);
        mBuilder.setTicker(baseGcmReciverEntity.getShowText());
        mBuilder.setContentText(baseGcmReciverEntity.getShowText());
        Bitmap largeIcon = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_logo);
        mBuilder.setLargeIcon(largeIcon);
        // On KitKat and later a dedicated status bar icon is used instead of the launcher logo.
        int smallIconId = ToolApp.isKitKatOrLater() ? R.drawable.ic_logo_bar : R.mipmap.ic_logo;
        mBuilder.setSmallIcon(smallIconId);
        mBuilder.setWhen(System.currentTimeMillis());
        mBuilder.setContentIntent(createContentIntent(context, baseGcmReciverEntity, notificationId));
        mBuilder.setDeleteIntent(createDeleteIntent(context, notificationId));
        // Auto cancel removes the notification once it is tapped.
        mBuilder.setAutoCancel(true);
        // Runs last so the sound and vibration defaults apply to the finished builder. On O and
        // later the channel settings take precedence.
        applySoundAndVibrate(mBuilder, baseGcmReciverEntity);
        return mBuilder;
    }
}
