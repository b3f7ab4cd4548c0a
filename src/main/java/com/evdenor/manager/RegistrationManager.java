package com.evdenor.manager;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.JobIntentService;
import android.text.TextUtils;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.evdenor.manager.image.BundleListener;
import com.evdenor.manager.image.StatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local registration manager which handles the local registration aware tasks.
 *
 */
enum RegistrationManager implements StringCallback {

    /**
     * Enum singleton; all state below is shared by every caller and lives for the process.
     */
    INSTANCE;

    private EvdeNorBroadcastReceiver receiver;
    private Context context;

    private RegistrationRequest registrationRequest;

    /**
     * Set after the first detection so a later init reuses the stored service unless the stored
     * value is empty.
     */
    private boolean notificationServiceDetected;

    /**
     * Registration listeners
     */
    private StatusListener registrationListener;
    private BundleListener serviceListener;

    /**
     * Lock object
     */
    private Object lock = RegistrationManager.class;

    /**
     * Order matters: later sources overwrite earlier ones on key clashes in
     * collectRegistrationData.
     */
    private List<ContextProvider> registrationDataSources;
    private HashMap<String, String> registrationData;
    private HashMap<String, String> extraData;

    /**
     * Retry wait time in seconds
     */
    private static final int REQUEST_RETRY_INTERVAL_DEFAULT = 15;

    /**
     * Guards against stacking retries; only one delayed retry is pending at a time, and it is
     * cleared when that retry runs.
     */
    private boolean registrationScheduled = false;

    /**
     * Default constructor.
     */
    RegistrationManager() {
        registrationDataSources = new ArrayList<>();
        registrationData = new HashMap<>();
        extraData = new HashMap<>();
    }

    /**
     * Initialize the registration manager.
     */
    public void init(Context context) {
        this.context = context;
        ConfigManager.INSTANCE.init(context);
        if (TextUtils.isEmpty(ConfigManager.INSTANCE.getNotificationService())
            || !notificationServiceDetected) {
            // Detection runs when no service is stored or on the first init; after that only an
            // empty stored service triggers it again.
            detectNotificationService();
            notificationServiceDetected = true;
        }

        registrationRequest = RegistrationRequest.getInstance();
        registrationRequest.init(this.context);
        registrationRequest.setListener(this);

        // add registration data sources that will be used to gather data fields
        if (registrationDataSources.isEmpty()) {
            addRegistrationDataSources();
        }
    }

    /**
     * Detect which notification service is installed and enable it if preference is not set.
     */
    private void detectNotificationService() {
        Logger.debug("PIORegM dNS Detecting notification service...");
        // -999 marks "GCM status never obtained"; buildServiceBundle leaves the GCM key out for
        // it.
        int gcm = -999;
        try {
            // Throws ClassNotFoundException when the Play Services library is absent, which skips
            // the availability call.
            Class.forName("com.google.android.gms.common.GooglePlayServicesUtil");
            gcm = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
            Logger.verbose("PIORegM dNS gcm " + gcm);
            if (gcm == ConnectionResult.SUCCESS) {
                Logger.debug("PIORegM dNS Google Play Services found, using GCM for notification service.");
                ConfigManager.INSTANCE.setNotificationService("GCM");
                // notify UI to enable specific notification service
                if (serviceListener != null) {
                    // The service name is passed through onError as a signal to enable that
                    // service, not as a failure.
                    serviceListener.onError("GCM");
                }
                // GCM wins over ADM; ADM is only probed when GCM is absent or unavailable.
                return;
            } else {
                Logger.warn("PIORegM dNS Google Play services library not found: " + gcm);
            }
        } catch (ClassNotFoundException e) {
            Logger.error("PIORegM dNS Google Play services library not found.");
            Logger.error("PIORegM dNS This library is a required dependency as of EvdeNor SDK 2.11.0");
        }

        Logger.warn("PIORegM dNS GCM not found. Trying ADM.");
        try {
            // ADM is considered present when the Amazon receive permission is defined on the
            // device; NameNotFoundException means it is not.
            context.getPackageManager().getPermissionInfo("com.amazon.device.messaging.permission." +
                    "RECEIVE", 0);
            Logger.debug("PIORegM dNS Device has 'com.amazon.device.messaging.permission" +
                    ".RECEIVE' permission defined, using ADM for notification service.");
            ConfigManager.INSTANCE.setNotificationService("ADM");
            // notify UI to enable specific notification service
            if (serviceListener != null) {
                serviceListener.onError("ADM");
            }
        } catch (final PackageManager.NameNotFoundException e) {
            Logger.warn("PIORegM dNS ADM not found.");
            Logger.warn("PIORegM dNS Device supports no known notification services.");
            // notify UI
            if (serviceListener != null) {
                // Only reached when both services fail; ADM is reported as SERVICE_MISSING.
                final Bundle bundle = buildServiceBundle(gcm, ConnectionResult.SERVICE_MISSING);
                serviceListener.onBundle(bundle);
            }
        }
    }

    /**
     * Builds a bundle with the status of each notification service.
     *
     * @param gcm     The gcm status.
     * @param adm     The adm status.
     * @return The bundle of status results.
     */
    private Bundle buildServiceBundle(final int gcm, final int adm) {
        final Bundle bundle = new Bundle();
        if (gcm != -999) {
            bundle.putInt("GCM", gcm);
        }
        bundle.putInt("ADM", adm);
        return bundle;
    }

    /**
     * Send registration.
     */
    void sendRegistration() {
        Logger.verbose("PIORegM rA");
        collectRegistrationData();
        Logger.verbose("PIORegM rA data added");
        // Registration is only sent once a non-empty "dt" value was gathered from the providers.
        if (isRegistrationDataReady()) {
            Logger.verbose("PIORegM rA ready for registration..");
            Map<String, String> params = new HashMap<>();
            // All collected fields travel flattened into one "payload" form value.
            params.put("payload", PushUtils.toUrlQuery(registrationData, false));
            // RegistrationRequest reads this key to pick the register URL; any other value selects
            // unregister.
            params.put("registration_type", "registration");
            registrationRequest.sendRequest(params);
        } else {
            Logger.warn("PIORegM rA Device token not available");
        }
    }

    /**
     * Refreshes the registration with the notification service.
     *
     * @param checkPermissions   If true, check for the location permission
     */
    void refreshRegistration(boolean checkPermissions) {
        if(checkPermissions) {
            LocationTracker.INSTANCE.checkPermissionAndStart();
        }

        unregisterIfProjectChanged();
    }

    /**
     * Check whether to unregister from notification on project/sender ID change
     */
    private void unregisterIfProjectChanged() {
        final String projectId = ConfigManager.INSTANCE.getProjectId();
        final String service = ConfigManager.INSTANCE.getNotificationService();
        // The branch runs for ADM whenever a project id is stored, whatever its value; the
        // registration below follows it.
        if ("ADM".equals(service) && !TextUtils.isEmpty(projectId)) {
            Logger.verbose("PIORegM sR ADM project ID has changed, unregister.");
            Intent unregister = new Intent("com.amazon.device.messaging.intent.UNREGISTER");
            // setup pending intent
            PendingIntent pi = PendingIntent.getBroadcast(context, 0,
                    new Intent(), 0);
            unregister.putExtra("app", pi);
            // Never true here because the enclosing check already requires "ADM".
            if ("GCM".equals(service)) {
                unregister.putExtra("sender", projectId);
            }
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // explicitly set the component
                unregister = PushUtils.findPushService(context, unregister);
            }
            // findPushService may return null when no matching service is found.
            if (unregister != null) {
                // start service
                try {
                    context.startService(unregister);
                } catch (Exception e) {
                    Logger.error("PIORegM sR " + e.getMessage());
                    Logger.error("PIORegM sR " + e.getCause());
                }
            } else {
                Logger.error("PIORegM sR Unable to unregister from ADM");
            }
        }

        // attempt to register with notification service
        registerWithNotificationService();
    }

    /**
     * Schedule a new registration
     */
    protected void scheduleRegistration() {
        Logger.info("PIORegM sPR Scheduling a new registration in " +
                REQUEST_RETRY_INTERVAL_DEFAULT + " seconds");
        if (!registrationScheduled) {
            Logger.info("Registration is now scheduled");
            // start scheduler
            registrationScheduled = true;
            // Posts to the main looper, so the retry runs on the UI thread regardless of the
            // caller's thread.
            final Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(createRetryTask(),
                    REQUEST_RETRY_INTERVAL_DEFAULT * 1000);
        }
    }

    /**
     * Retry task
     *
     * @return Runnable that runs the task
     */
    private Runnable createRetryTask() {
        return new Runnable() {
            @Override
            public void run() {
                // Flag is reset before sending so a failure inside sendRegistration can schedule
                // the next retry.
                synchronized (lock) {
                    registrationScheduled = false;
                    sendRegistration();
                }
            }
        };
    }

    /**
     * Attempt to register device with notification service specified in preferences
     */
    private void registerWithNotificationService() {
        if (TextUtils.isEmpty(ConfigManager.INSTANCE.getNotificationService())) {
            Logger.debug("PIORegM rWNS No supported notification service was detected, skipping" +
                    " registration.");
            return;
        }
        // call the service
        final String senderId = ConfigManager.INSTANCE.getProjectId(); // project id
        final String notificationService = ConfigManager.INSTANCE.getNotificationService();
        Logger.debug(String.format("PIORegM rWNS Registering device with '%s' " +
                "servers...", notificationService));
        // add project id retry receiver
        receiver = new EvdeNorBroadcastReceiver();
        IntentFilter filter = new IntentFilter("com.evdenor.manager.push.intent.RETRY");
        filter.addCategory(context.getPackageName());
        context.registerReceiver(receiver, filter);

        Intent registerIntent;
        // Any service other than "GCM" (case-insensitive) is handled as ADM.
        if ("GCM".equalsIgnoreCase(notificationService)) {
            registerIntent = new Intent(context, PIOGCMRegistrationIntentService.class);
            registerIntent.putExtra("sender", senderId);
        } else {
            registerIntent = new Intent("com.amazon.device.messaging.intent.REGISTER");
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // explicitly set the component
               registerIntent = PushUtils.findPushService(context, registerIntent);
            }
        }

        // add reference to the project id
        ConfigManager.INSTANCE.setProjectId(senderId);

        if (registerIntent != null) {
            registerIntent.putExtra("app", PendingIntent.getBroadcast(context, 0, new Intent(), 0));
            // Both paths are enqueued to the GCM intent service with job id 5000, including the
            // ADM intent.
            JobIntentService.enqueueWork(context,PIOGCMRegistrationIntentService.class,(1000 * 5),registerIntent);

            final DeviceParamsProvider builder = DeviceParamsProvider.INSTANCE;
            builder.init(context);

            Logger.debug("PIORegM rWNS Your EvdeNor Device ID is: " + DeviceParamsProvider.INSTANCE.getDeviceId());

        } else {
            Logger.warn("PIORegM rWNS Device supports no known notification services.");
        }
    }

    /**
     * Checks whether the device token is available.
     */
    private boolean isRegistrationDataReady() {
        Logger.verbose("PIORegM iRFR");

        String token = null;
        // "dt" holds the device token; missing or empty means not ready.
        if (registrationData != null && registrationData.containsKey("dt")) {
            token = registrationData.get("dt");
        }
        Logger.verbose("PIORegM iRFR dt: " + token);
        // validate key parameters
        return !(token == null || TextUtils.isEmpty(token));
    }

    /**
     * Collect all data for registration or the payload
     */
    void collectRegistrationData() {
        Logger.verbose("PIORegM pRD");
        if (registrationData != null) {
            // Cleared first so fields dropped by a provider do not linger from the previous
            // collection.
            registrationData.clear();
        }

        Logger.verbose("PIORegM pRD dumping reg data..");
        // add registration data from each source
        for (final ContextProvider statsDataSource : registrationDataSources) {
            final Map<String, String> map = statsDataSource.getContext(ContextType.REGISTER);
            if (map != null) {
                PushUtils.dumpMap(map);
                // add data exposed as a map
                registrationData.putAll(map);
            }
        }
    }

    /**
     * Add all registration data {@link ContextProvider} providers
     */
    void addRegistrationDataSources() {
        // LocationTracker.init below needs a context, so sources are only added after init set it.
        if (context == null) {
            Logger.warn("PIORM rCP Context missing.. call init");
            return;
        }
        // add our providers
        registrationDataSources.add(ParamRegistry.INSTANCE); // this is first
        registrationDataSources.add(PreferenceManager.INSTANCE);
        registrationDataSources.add(DeviceParamsProvider.INSTANCE);
        registrationDataSources.add(PushSettings.INSTANCE);
        registrationDataSources.add(ConfigManager.INSTANCE);
        LocationTracker.INSTANCE.init(context);
        registrationDataSources.add(LocationTracker.INSTANCE);
        registrationDataSources.add(RegistrationDataProvider.INSTANCE);
    }

    /**
     * @param response Registration response.
     */
    @Override
    public void onSuccess(final String response) {
        Logger.info("PIORegM oS Registration Successful. Response: " + response);
        // keep the server's answer
        PreferenceManager.INSTANCE.saveRegistration(response);

        // notify UI
        notifyRegistrationResult(true, null);
    }

    /**
     * @param error Registration response failure data.
     */
    @Override
    public void onFailure(final String error) {
        Logger.warn("PIORegM oF Registration error. Reason: " + error);

        // notify UI
        notifyRegistrationResult(false, error);
    }

    /**
     * Notify the UI layer about the registration result.
     *
     * @param success Whether the registration was successful.
     * @param message Optional message for failure.
     */
    private void notifyRegistrationResult(boolean success, String message) {
        // notify back
        if (registrationListener != null) {
            if (success) {
                registrationListener.onDone();
            } else {
                registrationListener.onMessage(message);
            }
        }
    }
}
