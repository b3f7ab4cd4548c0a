/*
 * Lets the SDK look up classes, public members and constructors by name and use them, each step
 * feeding the next. findClass gives a Class or null; findMethod and findField accept that null and
 * pass it on as null; invokeMethod, getStaticField and createInstance turn a null input into a
 * null result. A chain such as invokeMethod(null, findMethod(findClass(GOOGLE_PLAY_UTILS), ...))
 * therefore ends in null at whichever step is missing, with no checks in between. Only
 * invokeMethod and createInstance log their failures, at debug level.
 */
package com.dalsalio.TrustDefender.internal;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.annotation.Nullable;

/**
 * Reflection helpers for platform and Google Play services classes that may be missing at run
 * time. Every helper answers null instead of throwing when a class, member or call fails.
 */
class ReflectionBase {

    /**
     * Tag "TD/ReflectionBase", built by TrustLog.getTag.
     */
    private static final String logTag = TrustLog.getTag(ReflectionBase.class);

    /**
     * Classes the SDK reaches by reflection only.
     */
    enum KnownClass {
        POINT("android.graphics.Point"),
        WINDOW_MANAGER("android.view.WindowManager"),
        STAT_FS("android.os.StatFs"),
        GOOGLE_PLAY_UTILS("com.google.android.gms.common.GooglePlayServicesUtil"),
        GOOGLE_AVAILABILITY("com.google.android.gms.common.GoogleApiAvailability"),
        GOOGLE_API_BUILDER("com.google.android.gms.common.api.GoogleApiClient$Builder"),
        GOOGLE_CONNECTION_CALL_BACK("com.google.android.gms.common.api.GoogleApiClient$ConnectionCallbacks"),
        GOOGLE_FAILED_CALL_BACK("com.google.android.gms.common.api.GoogleApiClient$OnConnectionFailedListener"),
        GOOGLE_LOCATION_SERVICES("com.google.android.gms.location.LocationServices"),
        GOOGLE_API("com.google.android.gms.common.api.Api"),
        GOOGLE_API_CLIENT("com.google.android.gms.common.api.GoogleApiClient"),
        GOOGLE_LOCATION_REQUEST("com.google.android.gms.location.LocationRequest"),
        GOOGLE_LOCATION_LISTENER("com.google.android.gms.location.LocationListener"),
        GOOGLE_PENDING_RESULT("com.google.android.gms.common.api.PendingResult"),
        GOOGLE_STATUS("com.google.android.gms.common.api.Status"),
        GOOGLE_RESULT_CALL_BACK("com.google.android.gms.common.api.ResultCallback"),
        GOOGLE_SAFETY_NET("com.google.android.gms.safetynet.SafetyNet"),
        GOOGLE_SAFETY_NET_API("com.google.android.gms.safetynet.SafetyNetApi"),
        GOOGLE_SAFETY_NET_ATTEST_RESULT("com.google.android.gms.safetynet.SafetyNetApi$AttestationResult"),
        GOOGLE_ADVERTISING_ID("com.google.android.gms.ads.identifier.AdvertisingIdClient"),
        GOOGLE_ADVERTISING_INFO("com.google.android.gms.ads.identifier.AdvertisingIdClient$Info");

        /**
         * Binary name handed to Class.forName; nested classes use the '$' form, as in
         * GoogleApiClient$Builder, because forName does not accept the dotted source form.
         */
        final String className;

        KnownClass(String className) {
            this.className = className;
        }
    }

    @Nullable
    static Class<?> findClass(KnownClass known) {
        // Class.forName also initializes the class. Catching Throwable covers
        // ClassNotFoundException and linkage errors such as NoClassDefFoundError, raised when the
        // class exists but something it needs does not.
        try {
            return Class.forName(known.className);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * @return the public method (declared or inherited), or null when the class is null or has none
     */
    @Nullable
    static Method findMethod(@Nullable Class<?> owner, String name, Class<?>... parameterTypes) {
        if (owner == null) {
            return null;
        }
        try {
            // getMethod sees only public methods, declared or inherited. The parameter types must
            // match exactly, so a wrong or missing type gives NoSuchMethodException and thus null.
            return owner.getMethod(name, parameterTypes);
        } catch (Throwable t) {
            return null;
        }
    }

    @Nullable
    static Field findField(@Nullable Class<?> owner, String name) {
        if (owner == null) {
            return null;
        }
        try {
            // getField likewise finds public fields only, inherited ones included.
            return owner.getField(name);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * Calls the method; a null receiver calls it statically.
     *
     * @return the result, or null when the method is null or the call fails
     */
    @Nullable
    static Object invokeMethod(@Nullable Object receiver, @Nullable Method method, Object... args) {
        if (method == null) {
            return null;
        }
        try {
            // An exception thrown by the called method arrives wrapped in
            // InvocationTargetException and is caught here too. A null result can therefore mean a
            // failed call, a method that returned null, or a void method.
            return method.invoke(receiver, args);
        } catch (Throwable t) {
            TrustLog.debug(logTag, "call to " + method.getName() + " failed: " + t);
            return null;
        }
    }

    @Nullable
    static Object getStaticField(@Nullable Field field) {
        if (field == null) {
            return null;
        }
        try {
            // Reading an instance field with a null receiver throws NullPointerException, which
            // ends here as null, so this gives a value only for static fields.
            return field.get(null);
        } catch (Throwable t) {
            return null;
        }
    }

    /**
     * @param parameterTypes constructor parameter types, null for the no-argument constructor
     */
    @Nullable
    static Object createInstance(@Nullable Class<?> type, @Nullable Class<?>[] parameterTypes, @Nullable Object[] args) {
        if (type == null) {
            return null;
        }
        try {
            // Null types and args become empty arrays, which selects the public no-argument
            // constructor; getConstructor never returns non-public ones.
            Constructor<?> constructor = type.getConstructor(parameterTypes == null ? new Class<?>[0] : parameterTypes);
            return constructor.newInstance(args == null ? new Object[0] : args);
        } catch (Throwable t) {
            TrustLog.debug(logTag, "cannot create " + type.getName() + ": " + t);
            return null;
        }
    }

    @Nullable
    static Object createProxy(@Nullable ClassLoader loader, Class<?>[] interfaces, InvocationHandler handler) {
        try {
            // Proxy.newProxyInstance throws IllegalArgumentException when an interface is not
            // visible from the given loader, for example a Play services interface with a null
            // (bootstrap) loader; that case, too, gives null.
            return Proxy.newProxyInstance(loader, interfaces, handler);
        } catch (Throwable t) {
            return null;
        }
    }
}
