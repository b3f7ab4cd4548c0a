package com.dalsalio.TrustDefender.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Reaches Google Play services only through reflection, so the library links without a
 * compile-time dependency on it; every entry point returns null or false when the classes are
 * absent.
 */
class PlayServicesBridge {

    private static final String logTag = TrustLog.getTag(PlayServicesBridge.class);

    /**
     * Defines a listener interface that will be notified when a connection to the Google Play
     * service is established or fails.
     *
     * @see GoogleApiClient.ConnectionCallbacks
     * @see OnConnectionFailedListener
     */
    interface ConnectionListener {

        /**
         * When a connection to the Google Play services has been established.
         */
        void onConnected();

        /**
         * When a connection to the Google Play services has failed or was suspended.
         */
        void onConnectionFailed();
    }

    /**
     * Defines an implementation of ConnectionCallbacks / OnConnectionFailedListener to be
     * added to the GoogleApiClient.Builder used to create a connection to Google Play services.
     */
    private static final class ConnectionCallbacks implements InvocationHandler {

        @Nullable
        final ConnectionListener listener;

        /**
         * The listener may be null; every callback then does nothing beyond logging.
         */
        ConnectionCallbacks(@Nullable com.dalsalio.TrustDefender.internal.LocationSession listener) {
            this.listener = listener;
        }

        /**
         * Implements the invocation of onConnected / onConnectionSuspended / onConnectionFailed
         * methods.
         *
         * @param proxy The proxy object that represents the ConnectionCallbacks.
         * @param method The {@link Method} instance corresponding to the method invoked on the proxy instance
         * @param params The parameters passed to the method, or null if no arguments.
         * @return The value to be returned to the code that invoked the method given to the method.
         */
        @SuppressWarnings({"OverlyComplexBooleanExpression", "NestedMethodCall"})
        @Nullable
        @Override
        public final Object invoke(Object proxy, Method method, Object[] params) throws Throwable {
            // One handler serves both the connection-callbacks proxy and the failed-listener
            // proxy, so dispatch is by method name rather than by interface.
            if ("onConnected".equals(method.getName())) {
                // This method is called when the API client is ready.
                if (listener != null) {
                    listener.onConnected();
                }
            } else if ("onConnectionSuspended".equals(method.getName())) {
                // The first argument, when present, is only logged; a missing or empty argument
                // array skips the log but still notifies the listener.
                if (params != null && params.length > 0) {
                    TrustLog.log(logTag, "Connection to the Google Service is suspended, the error code is " + params[0]);
                }
                // notify the listener
                if (listener != null) {
                    // A suspension is reported as a failure, so listeners see only two outcomes.
                    listener.onConnectionFailed();
                }

            } else if ("onConnectionFailed".equals(method.getName())) {
                // some error when trying to connect to play services
                if (params != null && params.length > 0) {
                    TrustLog.log(logTag, "Connection to the Google Service is failed. The error code is " + params[0]);
                }
                if (listener != null) {
                    listener.onConnectionFailed();
                }
            } else {
                // Any other method, such as toString, hashCode or equals on the proxy, is answered
                // by the shared object-method helper.
                return handleObjectMethod(this, method, params);
            }
            return null;
        }
    }

    /**
     * Stores references to various classes, methods and fields once so that they only need to be found once.
     */
    static final class ReflectionCache {
        @Nullable final Class<?> playServicesUtilsClass;
        @Nullable final Class<?> availabilityClass;
        @Nonnull final Class<?> apiBuilderClass;
        @Nonnull final Class<?> connectionCallbackClass;
        @Nonnull final Class<?> failedCallbackClass;
        @Nonnull final Class<?> locationServicesClass;
        @Nonnull final Class<?> apiClass;
        @Nonnull final Class<?> apiClientClass;
        @Nonnull final Class<?> locationRequestClass;
        @Nonnull final Class<?> locationListenerClass;
        @Nonnull final Class<?> pendingResultClass;
        @Nonnull final Class<?> statusClass;
        @Nonnull final Class<?> resultCallbackClass;
        @Nonnull final Class<?> safetyNetClass;
        @Nonnull final Class<?> attestResultClass;

        @Nonnull final Field safetyNetApiField;
        @Nonnull final Field safetyNetClientField;
        @Nonnull final Field locationApiField;
        @Nonnull final Field fusedLocationApiField;
        @Nonnull final Field priorityNoPowerField;
        @Nonnull final Field priorityLowPowerField;
        @Nonnull final Field priorityHighAccuracyField;
        @Nonnull final Field priorityBalancedField;

        @Nonnull final Method buildMethod;
        @Nonnull final Method connectMethod;
        @Nonnull final Method isSuccessMethod;
        @Nonnull final Method disconnectMethod;
        @Nonnull final Method addApiMethod;
        @Nonnull final Method setHandlerMethod;
        @Nonnull final Method setPriorityMethod;
        @Nonnull final Method setIntervalMethod;
        @Nonnull final Method setFastestIntervalMethod;
        @Nonnull final Method addConnectionCallbacksMethod;
        @Nonnull final Method addFailedListenerMethod;
        @Nonnull final Method setResultCallbackMethod;
        @Nullable final Method isPlayServicesAvailableMethod;
        @Nullable final Method getInstanceMethod;
        @Nonnull final Method requestLocationUpdatesMethod;
        @Nonnull final Method removeLocationUpdatesMethod;
        @Nonnull final Method getLastLocationMethod;
        @Nonnull final Method attestMethod;
        @Nonnull final Method getStatusMethod;
        @Nonnull final Method getJwsResultMethod;

        @Nonnull final Object priorityNoPower;
        @Nonnull final Object priorityHighAccuracy;
        @Nonnull final Object priorityBalanced;

        @SuppressWarnings("NestedMethodCall")
        ReflectionCache() throws Exception {
            // get the classes
            final Class<?> playServicesUtils = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_PLAY_UTILS);
            // Either the utility class or the availability class is enough; the check below fails
            // only when both are missing.
            final Class<?> availability = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_AVAILABILITY);
            final Class<?> apiBuilder = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_API_BUILDER);
            final Class<?> connectionCallback = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_CONNECTION_CALL_BACK);
            final Class<?> failedCallback = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_FAILED_CALL_BACK);
            final Class<?> locationServices = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_LOCATION_SERVICES);
            final Class<?> api = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_API);
            final Class<?> apiClient = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_API_CLIENT);
            final Class<?> locationRequest = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_LOCATION_REQUEST);
            final Class<?> locationListener = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_LOCATION_LISTENER);
            final Class<?> pendingResult = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_PENDING_RESULT);
            final Class<?> status = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_STATUS);
            final Class<?> resultCallback = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_RESULT_CALL_BACK);
            final Class<?> safetyNet = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_SAFETY_NET);
            final Class<?> safetyNetApi = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_SAFETY_NET_API);
            final Class<?> attestResult = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_SAFETY_NET_ATTEST_RESULT);

            if ((playServicesUtils == null && availability == null) ||
                    apiBuilder == null || connectionCallback == null || failedCallback == null ||
                    locationServices == null || api == null || apiClient == null ||
                    locationRequest == null || locationListener == null || pendingResult == null ||
                    status == null || resultCallback == null || safetyNet == null ||
                    safetyNetApi == null || attestResult == null) {
                // Any failed lookup throws, and the static initializer turns that into a null
                // cache, so the rest of the class treats a null cache as "Play services unusable".
                throw new Exception("");
            }
            playServicesUtilsClass = playServicesUtils;
            availabilityClass = availability;
            apiBuilderClass = apiBuilder;
            connectionCallbackClass = connectionCallback;
            failedCallbackClass = failedCallback;
            locationServicesClass = locationServices;
            apiClass = api;
            apiClientClass = apiClient;
            locationRequestClass = locationRequest;
            locationListenerClass = locationListener;
            pendingResultClass = pendingResult;
            statusClass = status;
            resultCallbackClass = resultCallback;
            safetyNetClass = safetyNet;
            attestResultClass = attestResult;

            // get the fields
            final Field safetyNetApiField = ReflectionBase.findField(safetyNetClass, "API");
            final Field safetyNetClientField = ReflectionBase.findField(safetyNetClass, "SafetyNetApi");
            final Field locationApiField = ReflectionBase.findField(locationServicesClass, "API");
            final Field fusedLocationApiField = ReflectionBase.findField(locationServicesClass, "FusedLocationApi");
            final Field priorityNoPowerField = ReflectionBase.findField(locationRequestClass, "PRIORITY_NO_POWER");
            final Field priorityLowPowerField = ReflectionBase.findField(locationRequestClass, "PRIORITY_LOW_POWER");
            final Field priorityHighAccuracyField = ReflectionBase.findField(locationRequestClass, "PRIORITY_HIGH_ACCURACY");
            final Field priorityBalancedField = ReflectionBase.findField(locationRequestClass, "PRIORITY_BALANCED_POWER_ACCURACY");

            if (locationApiField == null ||
                    fusedLocationApiField == null ||
                    priorityNoPowerField == null ||
                    priorityLowPowerField == null ||
                    priorityHighAccuracyField == null ||
                    priorityBalancedField == null ||
                    safetyNetApiField == null ||
                    safetyNetClientField == null) {
                throw new Exception("");
            }
            this.safetyNetApiField = safetyNetApiField;
            this.safetyNetClientField = safetyNetClientField;
            this.locationApiField = locationApiField;
            this.fusedLocationApiField = fusedLocationApiField;
            this.priorityNoPowerField = priorityNoPowerField;
            this.priorityLowPowerField = priorityLowPowerField;
            this.priorityHighAccuracyField = priorityHighAccuracyField;
            this.priorityBalancedField = priorityBalancedField;

            // get the methods that we wish to call
            final Method build = ReflectionBase.findMethod(apiBuilderClass, "build");
            final Method addApi = ReflectionBase.findMethod(apiBuilderClass, "addApi", apiClass);
            final Method addConnectionCallbacks = ReflectionBase.findMethod(apiBuilderClass, "addConnectionCallbacks", connectionCallbackClass);
            final Method addFailedListener = ReflectionBase.findMethod(apiBuilderClass, "addOnConnectionFailedListener", failedCallbackClass);
            final Method setHandler = ReflectionBase.findMethod(apiBuilderClass, "setHandler", Handler.class);
            final Method connect = ReflectionBase.findMethod(apiClientClass, "connect");
            final Method disconnect = ReflectionBase.findMethod(apiClientClass, "disconnect");
            final Method isSuccess = ReflectionBase.findMethod(statusClass, "isSuccess");
            final Method setResultCallback = ReflectionBase.findMethod(pendingResultClass, "setResultCallback", resultCallbackClass);
            final Method setPriority = ReflectionBase.findMethod(locationRequestClass, "setPriority", int.class);
            final Method setInterval = ReflectionBase.findMethod(locationRequestClass, "setInterval", long.class);
            final Method setFastestInterval = ReflectionBase.findMethod(locationRequestClass, "setFastestInterval", long.class);
            // The fused-location methods are found on the declared type of the static field,
            // because that interface is not among the known classes.
            final Method getLastLocation = ReflectionBase.findMethod(fusedLocationApiField.getType(), "getLastLocation", apiClientClass);
            final Method requestLocationUpdates = ReflectionBase.findMethod(fusedLocationApiField.getType(), "requestLocationUpdates", apiClientClass, locationRequestClass, locationListenerClass, Looper.class);
            final Method removeLocationUpdates = ReflectionBase.findMethod(fusedLocationApiField.getType(), "removeLocationUpdates", apiClientClass, locationListenerClass);
            // The attest method is likewise found on the declared type of the SafetyNetApi field.
            final Method attest = ReflectionBase.findMethod(safetyNetClientField.getType(), "attest", apiClientClass, byte[].class);
            final Method getStatus = ReflectionBase.findMethod(attestResultClass, "getStatus");
            final Method getJwsResult = ReflectionBase.findMethod(attestResultClass, "getJwsResult");
            if (build == null ||
                    connect == null ||
                    isSuccess == null ||
                    disconnect == null ||
                    addApi == null ||
                    setPriority == null ||
                    setInterval == null ||
                    setFastestInterval == null ||
                    addConnectionCallbacks == null ||
                    addFailedListener == null ||
                    setResultCallback == null ||
                    getLastLocation == null ||
                    requestLocationUpdates == null ||
                    removeLocationUpdates == null ||
                    attest == null ||
                    getStatus == null ||
                    getJwsResult == null ||
                    setHandler == null) {
                throw new Exception("");
            }
            // The availability class may be null here; the findMethod calls are expected to return
            // null for it rather than throw.
            Method isPlayServicesAvailable = ReflectionBase.findMethod(availabilityClass, "isGooglePlayServicesAvailable", Context.class);
            Method getInstance = ReflectionBase.findMethod(availabilityClass, "getInstance");
            // When the instance accessor is missing, the static check on the utility class becomes
            // mandatory. If getInstance exists, isPlayServicesAvailableMethod can still be null.
            if (getInstance == null) {
                isPlayServicesAvailable = ReflectionBase.findMethod(playServicesUtilsClass, "isGooglePlayServicesAvailable", Context.class);
                if (isPlayServicesAvailable == null) {
                    throw new Exception("");
                }
            }

            buildMethod = build;
            connectMethod = connect;
            isSuccessMethod = isSuccess;
            disconnectMethod = disconnect;
            addApiMethod = addApi;
            setHandlerMethod = setHandler;
            setPriorityMethod = setPriority;
            setIntervalMethod = setInterval;
            setFastestIntervalMethod = setFastestInterval;
            addConnectionCallbacksMethod = addConnectionCallbacks;
            addFailedListenerMethod = addFailedListener;
            setResultCallbackMethod = setResultCallback;
            isPlayServicesAvailableMethod = isPlayServicesAvailable;
            getInstanceMethod = getInstance;
            requestLocationUpdatesMethod = requestLocationUpdates;
            removeLocationUpdatesMethod = removeLocationUpdates;
            getLastLocationMethod = getLastLocation;
            attestMethod = attest;
            getStatusMethod = getStatus;
            getJwsResultMethod = getJwsResult;


            // get some constants
            final Object noPower = ReflectionBase.getStaticField(priorityNoPowerField);
            // The low-power value is required to exist, but it is not kept.
            final Object lowPower = ReflectionBase.getStaticField(priorityLowPowerField);
            final Object highAccuracy = ReflectionBase.getStaticField(priorityHighAccuracyField);
            final Object balanced = ReflectionBase.getStaticField(priorityBalancedField);
            if (noPower == null || lowPower == null || highAccuracy == null || balanced == null) {
                throw new Exception("");
            }
            priorityNoPower = noPower;
            priorityHighAccuracy = highAccuracy;
            priorityBalanced = balanced;
        }
    }

    @Nullable
    static final ReflectionCache reflectionCache;

    static {
        ReflectionCache temp = null;
        try {
            temp = new ReflectionCache();
        } catch (Exception ignore) {
            temp = null;
        }
        reflectionCache = temp;
    }

    /**
     * A status of 0 is treated as available. The instance call is tried first, and the static call
     * only when it did not return 0.
     */
    private static boolean isGooglePlayAvailable(Context context) {
        boolean returnValue = false;
        if (reflectionCache != null) {
            Object googleApi = ReflectionBase.invokeMethod(null, reflectionCache.getInstanceMethod);
            if (googleApi != null) {
                Object status = ReflectionBase.invokeMethod(googleApi, reflectionCache.isPlayServicesAvailableMethod, context);
                if ((status != null) && status.equals(0)) {
                    returnValue = true;
                }
            }
            if (!returnValue) {
                // Fall back to calling the availability check statically.
                Object status = ReflectionBase.invokeMethod(null, reflectionCache.isPlayServicesAvailableMethod, context);
                if ((status != null) && status.equals(0)) {
                    returnValue = true;
                }
            }
        }
        return returnValue;
    }

    /**
     * Creates and connects an <code>GoogleApiClient</code> to the Google Play Services.
     */
    private static Object connectClient(Context context, @Nullable com.dalsalio.TrustDefender.internal.LocationSession listener, @Nullable Handler looper) {
        // Returns null when Play services cannot be used, so callers must handle a null client.
        if ((reflectionCache == null) || !isGooglePlayAvailable(context)) {
            return null;
        }
        final ConnectionCallbacks callbacks = new ConnectionCallbacks(listener);
        // Each builder step returns the builder, so the result replaces client. A null at any step
        // ends the chain, and that null is returned.
        Object client = ReflectionBase.createInstance(reflectionCache.apiBuilderClass, new Class[]{Context.class}, new Object[]{context});
        if (client != null) {
            // create the proxies for the callbacks
            Object proxy = ReflectionBase.createProxy(reflectionCache.connectionCallbackClass.getClassLoader(), new Class[]{reflectionCache.connectionCallbackClass}, callbacks);
            client = ReflectionBase.invokeMethod(client, reflectionCache.addConnectionCallbacksMethod, proxy);
            if (client != null) {
                proxy = ReflectionBase.createProxy(reflectionCache.failedCallbackClass.getClassLoader(), new Class[]{reflectionCache.failedCallbackClass}, callbacks);
                client = ReflectionBase.invokeMethod(client, reflectionCache.addFailedListenerMethod, proxy);

                if (client != null) {
                    // set the API we wish to use
                    client = ReflectionBase.invokeMethod(client, reflectionCache.addApiMethod, ReflectionBase.getStaticField(reflectionCache.locationApiField));
                    if (client != null) {
                        // Both the location API and the SafetyNet API are added to one client, so
                        // a single client serves location and attestation.
                        client = ReflectionBase.invokeMethod(client, reflectionCache.addApiMethod, ReflectionBase.getStaticField(reflectionCache.safetyNetApiField));
                    }
                    if (client != null) {
                        if (looper != null) {
                            // A handler is set only when one is given; if that step fails, null is
                            // returned.
                            client = ReflectionBase.invokeMethod(client, reflectionCache.setHandlerMethod, looper);
                            if (client == null) {
                                return null;
                            }
                        }
                        // build the API client
                        client = ReflectionBase.invokeMethod(client, reflectionCache.buildMethod);
                        if (client != null) {
                            // try to connect
                            ReflectionBase.invokeMethod(client, reflectionCache.connectMethod);
                        }
                    }
                }
            }
        }
        return client;
    }

    /**
     * Implements a few of the object methods.
     *
     * @param proxy The invocation handler answering for the proxy.
     * @param method The Method instance corresponding to the object method invoked on the proxy instance.
     * @param params The parameters passed to the method, or null if no arguments.
     * @return The value to be returned to the code that invoked the method given to the method.
     */
    @SuppressWarnings("NestedMethodCall")
    @Nullable
    static Serializable handleObjectMethod(@SuppressWarnings("TypeParameterExplicitlyExtendsObject") @Nonnull InvocationHandler proxy, @Nonnull Method method, @Nullable Object[] params) {
        // toString returns the method name, and hashCode returns the handler's hash, not the
        // proxy's.
        if ("toString".equals(method.getName())) {
            return method.getName();
        } else if ("hashCode".equals(method.getName())) {
            return proxy.hashCode();
        } else if ("equals".equals(method.getName())) {
            // For equals, the single argument is equal only when it is a proxy answered by the
            // same handler.
            return params != null && params.length == 1 && params[0] != null
                    && Proxy.isProxyClass(params[0].getClass()) && Proxy.getInvocationHandler(params[0]) == proxy;
        }
        return null;
    }

    /**
     * Connects a GoogleApiClient to the Google Play Services and prepares the location requests for it.
     *
     * @param minimum The interval for location updates.
     * @param maximum The fastest interval for location updates.
     * @param direction 1 or 2 selects balanced power accuracy, 3 selects high accuracy, anything else balanced.
     * @param looper The handler passed to the API client builder, if any.
     * @param listener The callback for successful connection of the client.
     */
    @SuppressWarnings("NestedMethodCall")
    @Nullable
    static LocationSession createLocationSession(Context context, long minimum,
                                                 long maximum, int direction, com.dalsalio.TrustDefender.internal.LocationSession listener, com.dalsalio.TrustDefender.internal.LocationSession.LocationChangeHandler resultCallback,
                                                 com.dalsalio.TrustDefender.internal.LocationSession.LocationChangeHandler statusCallback, Handler looper) {
        LocationSession request = null;
        if (reflectionCache != null) {
            final Object apiClient = connectClient(context, listener, looper);
            if (apiClient != null) {
                // The initial value is always overwritten by the switch.
                Object location = 102;
                switch (direction) {
                case 1:
                case 2:
                    location = reflectionCache.priorityBalanced;
                    break;
                case 3:
                    location = reflectionCache.priorityHighAccuracy;
                    break;
                default:
                    // use balanced
                    location = reflectionCache.priorityBalanced;
                    break;
                }
                // The unboxing casts assume the cached priority constants are Integers.
                Object locationRequest = createLocationRequest(minimum, maximum, (Integer) location);
                // A second request with no-power priority is built alongside the chosen one and
                // stored as the session's callback.
                Object nopower = createLocationRequest(minimum, maximum, (Integer) reflectionCache.priorityNoPower);

                if (locationRequest != null && nopower != null) {
                    // If either request fails, no session is returned, but the client stays
                    // connected.
                    final Object resultProxy = ReflectionBase.createProxy(reflectionCache.locationListenerClass.getClassLoader(), new Class[]{reflectionCache.locationListenerClass}, resultCallback);
                    final Object statusProxy = ReflectionBase.createProxy(reflectionCache.locationListenerClass.getClassLoader(), new Class[]{reflectionCache.locationListenerClass}, statusCallback);
                    request = new LocationSession(apiClient, locationRequest, nopower, resultProxy, statusProxy);
                }
            }
        }
        return request;
    }

    /**
     * Private in-memory cache of the Advertising ID, so that we do not have to call Google Play
     * services API all the time.
     */
    @Nullable
    private static String advertisingIdCache = null;

    /**
     * Retrieve the Advertising ID of the device. This takes advantage of the Google Play service
     * APIs, if available.
     *
     * @return Advertising ID
     */
    @SuppressWarnings("NestedMethodCall")
    @Nullable
    static String getAdvertisingId(Context context) {
        // Only a non-null id is cached. Failures are retried on the next call, and once an id is
        // found it is returned without any further lookup.
        if ((advertisingIdCache == null) && isGooglePlayAvailable(context)) {
            // There are two parts to fetching the Advertising ID:
            // 1. Fetching the AdvertisingID info object
            // 2. Extracting the id property from the AdvertisingID info

            // get the classes
            Class<?> advertisingId = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_ADVERTISING_ID);
            if (advertisingId == null) {
                return advertisingIdCache;
            }

            Class<?> advertisingIdInfo = ReflectionBase.findClass(ReflectionBase.KnownClass.GOOGLE_ADVERTISING_INFO);
            if (advertisingIdInfo == null) {
                return advertisingIdCache;
            }

            // get the methods that we wish to call
            final Method getId = ReflectionBase.findMethod(advertisingIdInfo, "getId");
            if (getId == null) {
                return advertisingIdCache;
            }

            final Method getAdvertisingIdInfo = ReflectionBase.findMethod(advertisingId, "getAdvertisingIdInfo", Context.class);
            if (getAdvertisingIdInfo == null) {
                return advertisingIdCache;
            }

            // The info lookup passes a null receiver, so getAdvertisingIdInfo is treated as
            // static.
            final Object advertisingInfo = ReflectionBase.invokeMethod(null, getAdvertisingIdInfo, context);
            if (advertisingInfo != null) {
                Object id = ReflectionBase.invokeMethod(advertisingInfo, getId);
                if (id != null) {
                    advertisingIdCache = String.valueOf(id);
                }
            }
        }

        return advertisingIdCache;
    }

    /**
     * Creates an attestation request and sends it via the GoogleApiClient to the Google Play Services.
     * @param context The caller's context
     * @param nonce   Random number used to prevent replay attacks. Can contain raw bytes.
     * @param listener The callback receiving the attestation result.
     */
    @SuppressWarnings("NestedMethodCall")
    static void attest(Context context, byte[] nonce, final SafetyNetNonceHandler.ResultCallback listener) {

        // Takes a local copy of the static cache for the null check below.
        final ReflectionCache reflectionCache = PlayServicesBridge.reflectionCache;
        // The client is built without a listener or handler, so connection outcomes go unreported,
        // and the attest call is issued right after connect is requested.
        final Object googleApiClient = connectClient(context, null, null);
        // SafetyNet API for component is available
        if ((reflectionCache != null) && (googleApiClient != null)) {
            final Object safetyNetClient = ReflectionBase.getStaticField(reflectionCache.safetyNetClientField);
            // The SafetyNetApi field is static, so it is read with no instance; the nonce bytes
            // are passed through unchanged.
            final Object attestResult = ReflectionBase.invokeMethod(safetyNetClient, reflectionCache.attestMethod, googleApiClient, nonce);
            final Object callbackProxy = ReflectionBase.createProxy(reflectionCache.resultCallbackClass.getClassLoader(), new Class[]{reflectionCache.resultCallbackClass}, listener);
            ReflectionBase.invokeMethod(attestResult, reflectionCache.setResultCallbackMethod, callbackProxy);
        }
    }

    /**
     * Creates the LocationRequest object to be passed in.
     *
     * @param minimum the interval for location updates.
     * @param maximum the fastest interval for location updates.
     * @param priority priority to be used for the request.
     * @return A location request object, or null if it could not be created.
     */
    @SuppressWarnings("NestedMethodCall")
    private static Object createLocationRequest(long minimum, long maximum, int priority) {
        Object createdLocationRequest = null;
        if (reflectionCache != null) {
            // If creation fails, the setters run on null, and invokeMethod is relied on to
            // tolerate that; the result is then null.
            createdLocationRequest = ReflectionBase.createInstance(reflectionCache.locationRequestClass, null, null);
            ReflectionBase.invokeMethod(createdLocationRequest, reflectionCache.setIntervalMethod, minimum);
            ReflectionBase.invokeMethod(createdLocationRequest, reflectionCache.setFastestIntervalMethod, maximum);
            ReflectionBase.invokeMethod(createdLocationRequest, reflectionCache.setPriorityMethod, priority);
        }
        return createdLocationRequest;
    }

    /**
     * Helper function to check if the status of for example the PendingResult is success.
     */
    @SuppressWarnings("NestedMethodCall")
    static boolean isSuccess(Object status) {
        boolean returnValue = false;
        if (reflectionCache != null) {
            // Takes a result object, not a Status: getStatus is called first, then isSuccess. Any
            // null or non-Boolean value gives false.
            final Object object = ReflectionBase.invokeMethod(status, reflectionCache.getStatusMethod);
            if (object != null) {
                Object result = ReflectionBase.invokeMethod(object, reflectionCache.isSuccessMethod);
                returnValue = (result != null) && ((result instanceof Boolean) && ((Boolean) result));
            }
        }
        return returnValue;
    }

    static final class LocationSession {

        /**
         * The location request.
         */
        @Nonnull
        final Object locationRequest;

        /**
         * The API client for connecting to Google Play services.
         */
        @Nonnull
        final Object apiClient;

        /**
         * Location request with no-power priority.
         */
        @Nonnull
        final Object callback;

        /**
         * Location listener proxy backed by the first change handler.
         */
        @Nullable
        final Object resultCallback;

        /**
         * Location listener proxy backed by the second change handler.
         */
        @Nullable
        final Object statusCallback;

        /**
         * Requests location updates and sets the result listener for the request.
         */
        final void requestUpdates(Object looper, final Object result, final com.dalsalio.TrustDefender.internal.LocationSession.ResultCallbackHandler status, Looper in) {
            if (reflectionCache != null) {
                // register for updates
                Object call = ReflectionBase.invokeMethod(ReflectionBase.getStaticField(reflectionCache.fusedLocationApiField),
                                           reflectionCache.requestLocationUpdatesMethod,
                                           apiClient, looper, result, in);
                // A null pending result means the call failed; no result callback is attached
                // then.
                if (call != null) {
                    // set a callback so that we will hear about the results of the request
                    final Object callback = ReflectionBase.createProxy(reflectionCache.resultCallbackClass.getClassLoader(),
                                                        new Class[]{reflectionCache.resultCallbackClass}, status);
                    ReflectionBase.invokeMethod(call, reflectionCache.setResultCallbackMethod, callback);
                }
            }
        }

        LocationSession(@Nonnull Object apiClient, @Nonnull Object locationRequest, @Nonnull Object callback,
                         @Nullable Object resultCallback, @Nullable Object statusCallback) {
            this.apiClient = apiClient;
            this.locationRequest = locationRequest;
            this.callback = callback;
            this.resultCallback = resultCallback;
            this.statusCallback = statusCallback;
        }
    }
}
