/*
 * Fetches a push token in the background and, once it has one, saves it and starts device
 * registration. onHandleWork initialises the device parameters, asks requestToken for the token,
 * then branches three ways. A thrown error schedules a delayed RETRY broadcast, and an empty token
 * ends quietly. A token resets the backoff, is saved and triggers sendRegistration. The backoff is
 * kept in DeviceParamsProvider, so each failure doubles the delay left by the previous one.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Gets the device's push token for the project ("sender" extra) and registers the device with the
 * SDK's server. The token comes from the push service's client library when one is present (it is
 * reached by reflection, so the SDK runs without it); otherwise it arrives later through the
 * REGISTRATION broadcast to {@link EvdeNorBroadcastReceiver}. A failed request is retried with a
 * growing delay.
 */
public class PIOGCMRegistrationIntentService extends JobIntentService {

    private static final long FIRST_BACKOFF_SECONDS = 30;
    private static final long MAX_BACKOFF_SECONDS = 60 * 60;

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        Context context = getApplicationContext();
        // Done before the branches below, each of which reads or writes DeviceParamsProvider.
        DeviceParamsProvider.INSTANCE.init(context);
        String sender = intent.getStringExtra("sender");
        String token;
        try {
            token = requestToken(context, sender);
        } catch (Exception e) {
            Logger.warn("PIOGCMRS token request failed: " + e);
            scheduleRetry(context);
            return;
        }
        if (TextUtils.isEmpty(token)) {
            Logger.info("PIOGCMRS no push client library; waiting for the REGISTRATION broadcast");
            return;
        }
        // Reset to 0 so the next failure starts again at 30 seconds instead of doubling an old
        // delay.
        DeviceParamsProvider.INSTANCE.setRetryBackoffTime(0);
        DeviceParamsProvider.INSTANCE.setDeviceToken(token);
        RegistrationManager.INSTANCE.sendRegistration();
    }

    /**
     * @return the token, null when no client library is present
     */
    private static String requestToken(Context context, String sender) throws Exception {
        if (TextUtils.isEmpty(sender)) {
            return null;
        }
        try {
            // Looked up by name, so without that class on the classpath the ClassNotFoundException
            // branch returns null instead of failing.
            Class<?> instanceIdClass = Class.forName("com.google.android.gms.iid.InstanceID");
            Object instanceId = instanceIdClass.getMethod("getInstance", Context.class).invoke(null, context);
            Method getToken = instanceIdClass.getMethod("getToken", String.class, String.class);
            return (String) getToken.invoke(instanceId, sender, "GCM");
        } catch (ClassNotFoundException e) {
            return null;
        } catch (InvocationTargetException e) {
            // Unwraps the exception thrown inside getToken so the caller logs the real cause; a
            // wrapped Error stays wrapped. Other reflection failures, such as a missing method,
            // propagate and also lead to a retry.
            throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
        }
    }

    /**
     * Sends the RETRY broadcast after the stored backoff, doubled each time up to an hour.
     */
    static void scheduleRetry(final Context context) {
        Long stored = DeviceParamsProvider.INSTANCE.getRetryBackoffTime();
        // A missing or non-positive value starts at 30 s; otherwise the stored value doubles up to
        // 3600, giving 30, 60, 120, … 1920, then 3600 from then on.
        long backoff = stored == null || stored <= 0 ? FIRST_BACKOFF_SECONDS : Math.min(stored * 2, MAX_BACKOFF_SECONDS);
        DeviceParamsProvider.INSTANCE.setRetryBackoffTime(backoff);
        Logger.info("PIOGCMRS retrying registration in " + backoff + " s");
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent retry = new Intent(EvdeNorBroadcastReceiver.ACTION_RETRY);
                // Category and package are both this app's, so the broadcast is delivered only
                // inside this package.
                retry.addCategory(context.getPackageName());
                retry.setPackage(context.getPackageName());
                context.sendBroadcast(retry);
            }
        }, backoff * 1000);
    }
}
