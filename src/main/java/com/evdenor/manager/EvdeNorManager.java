/*
 * Public entry point of the library. getInstance creates one shared manager from the application
 * context. Its constructor initializes the preference store first, then the other singletons in a
 * fixed order, then registers a connectivity broadcast receiver. The event, status, id,
 * registration and intent methods each delegate to one of those singletons and pass any exception
 * they catch to the crash logger instead of rethrowing it.
 */
package com.evdenor.manager;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.evdenor.manager.callback.ResultCallback;
import com.evdenor.manager.image.StatusListener;

import java.util.Map;

public class EvdeNorManager {

    public static String eventIdKey = "ei";
    public static String pushStatusKey = "push_status";
    public static int STATUS_ENABLED = 1;
    public static int STATUS_DISABLED = 2;
    public static int STATUS_PENDING = 3;
    private static EvdeNorManager instance;
    private Context context;
    private MessageCenterManager serviceScheduler;
    private CrashLogger crashHandler;

    /**
     * Synchronized so that concurrent first calls build only one instance. The application context
     * is passed in, so the singleton keeps no reference to the caller's activity or service. Later
     * calls ignore their context argument.
     */
    public static synchronized EvdeNorManager getInstance(Context context) {

        if (instance == null) {
            instance = new EvdeNorManager(context.getApplicationContext(), null,
                    null);
        }

        return instance;
    }

    private EvdeNorManager(Context context, StatusListener statusListener,
                          ResultCallback resultListener) {

        try {

            Logger.info("Push IO Manager - " + ConfigManager.getLibVersion());

            // A null context stops setup early, leaving context, crashHandler and serviceScheduler
            // unset.
            if (context == null) {
                Logger.error("PIOM Null Context received");
                return;
            }

            /* Validate that the caller has the EVDENOR_MESSAGE permission. */
            String permission = context.getPackageName() + ".permission.EVDENOR_MESSAGE";

            // A missing permission is only logged; initialization continues.
            if (!PushUtils.hasPermission(context, permission)) {
                Logger.warn("PIOM EVDENOR_MESSAGE permission was not found.");
                Logger.warn("PIOM This permission is required to handle push notifications.");
            }

            this.context = context;

            // initialize crash handler
            crashHandler = CrashLogger.getInstance(context);

            // initialize preferences before config
            PreferenceManager.INSTANCE.init(context);

            // Every subsystem singleton receives the same application context. These inits run
            // after the preference store and before MessageCenterManager and the connectivity
            // receiver.
            RegistrationManager.INSTANCE.init(context);
            ConfigManager.INSTANCE.init(context);
            ParamRegistry.INSTANCE.init(context);
            RegistrationDataProvider.INSTANCE.init(context);
            DeviceParamsProvider.INSTANCE.init(context);
            AnalyticsEngine.INSTANCE.init(context);
            EventManager.INSTANCE.init(context);
            PushSettings.INSTANCE.init(context);
            DeepLinkHandler.INSTANCE.init(context);
            ContextHolder.INSTANCE.init(context);


            serviceScheduler = MessageCenterManager.getInstance(context);

            final PIOConnectivityReceiver connectivityReceiver = new PIOConnectivityReceiver();
            // Registered on the application context for connectivity-change broadcasts. The
            // receiver reference is kept only in this local variable.
            context.registerReceiver(connectivityReceiver, new IntentFilter(
                    "android.net.conn.CONNECTIVITY_CHANGE"));

        } catch (Exception e) {
            // Any failure during the inits is logged and reported through the crash logger, and
            // getInstance still returns the partly initialized manager.
            Logger.verbose("Unable to instantiate EvdeNor: " + e.getMessage());
            CrashLogger.getInstance(context).handleException(e,
                    Thread.currentThread());
        }
    }

    /**
     * Track custom defined event
     *
     * @param eventName name of the event to track
     */
    public void trackEvent(String eventName) {
        try {
            // Delegates with null params, so no extra field is set on the event.
            trackEvent(eventName, null);
        } catch (Exception e) {
            crashHandler.handleException(e, Thread.currentThread());
        }
    }

    /**
     * Track custom defined event
     *
     * @param eventName name of the event to track
     * @param params    Additional parameters to be tracked in key-value pairs
     */
    public void trackEvent(String eventName, Map<String, Object> params) {
        try {
            // The event gets the next id from EventManager, an id from UuidGenerator and the
            // current time formatted with a millisecond pattern. It is then handed to EventManager
            // for tracking.
            PIOEvent event = new PIOEvent();
            event.setEventId(EventManager.INSTANCE.nextEventId());
            event.setEventName(eventName);
            event.setUuid(UuidGenerator.INSTANCE.getId());
            event.setTimestamp(PushUtils
                    .currentDateString("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ"));
            // Params are flattened into a single query string stored as the event's extra; with
            // null params the extra stays unset.
            if (params != null) {
                event.setExtra(PushUtils.toUrlQuery(params, false));
            }
            EventManager.INSTANCE.trackEvent(event);
        } catch (Exception e) {
            crashHandler.handleException(e, Thread.currentThread());
        }
    }

    /**
     * Sets the status.
     *
     * @param pushStatusKey status value
     * @param value         additional value reported with the status
     */
    public void setStatus(int pushStatusKey, String value) {
        try {
            // The int argument shadows the static pushStatusKey field and is passed as the first
            // argument to reportConversion, along with the value.
            AnalyticsEngine.INSTANCE
                    .reportConversion(pushStatusKey, value);
        } catch (Exception e) {
            crashHandler.handleException(e, Thread.currentThread());
        }
    }

    /**
     * Get the SDK version.
     */
    public static String getVersion() {
        return ConfigManager.getLibVersion();
    }

    /**
     * Get the UUID.
     */
    public String getUuid() {
        // Returns the API key from ConfigManager rather than a generated id; null if reading it
        // throws.
        String apiKey = null;

        try {
            apiKey = ConfigManager.INSTANCE.getApiKey();
        } catch (Exception e) {
            crashHandler.handleException(e, Thread.currentThread());
        }

        return apiKey;
    }

    /**
     * Get the project id.
     */
    public String getProjectId() {
        // Returns the account token from ConfigManager; null when reading it throws.
        String accountToken = null;

        try {
            accountToken = ConfigManager.INSTANCE.getAccountToken();
        } catch (Exception e) {
            crashHandler.handleException(e, Thread.currentThread());
        }

        return accountToken;
    }

    public void refreshRegistration() {
        try {
            // Re-runs registration, passing whether location is enabled in the current
            // configuration.
            RegistrationManager.INSTANCE.refreshRegistration(ConfigManager.INSTANCE.isLocationEnabled());
        } catch (Exception e) {
            crashHandler.handleException(e, Thread.currentThread());
        }
    }

    public void handleIntent(Intent intent) {
        try {
            // Passes the intent to the analytics engine's link handling.
            AnalyticsEngine.INSTANCE.handleLinkIntent(intent);
        } catch (Exception e) {
            crashHandler.handleException(e, Thread.currentThread());
        }
    }

}
