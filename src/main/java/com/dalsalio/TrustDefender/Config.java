/*
 * Collects the SDK's settings through fluent setters that each return the same object, so calls
 * can be chained before the object is passed to init. getServerUrl resolves the base URL of the
 * profiling server. It takes the system property first and the configured server second, adds
 * https when no scheme is given, and strips trailing slashes. Every other getter returns the
 * stored value unchanged.
 */
package com.dalsalio.TrustDefender;

import android.content.Context;

import java.util.concurrent.TimeUnit;

/**
 * Settings given to {@link TrustDefender#init(Config)}.
 * <p>
 * The profiling server named by {@link #setFPServer(String)} can be replaced without touching the
 * app: the Java system property {@value #SERVER_PROPERTY}, when set, is used as the server's base
 * URL instead (e.g. "http://127.0.0.1:8080").
 */
public class Config {

    /** System property that points the SDK at another server. */
    public static final String SERVER_PROPERTY = "trustdefender.server";

    private String orgId;
    private String fpServer;
    private Context context;
    /**
     * Twenty seconds unless setTimeout changes it.
     */
    private int timeoutMs = 20000;
    private boolean registerForLocationServices;
    private boolean registerForPush;

    public Config setOrgId(String orgId) {
        this.orgId = orgId;
        return this;
    }

    /**
     * @param fpServer host name of the profiling server, or a base URL with its scheme
     */
    public Config setFPServer(String fpServer) {
        this.fpServer = fpServer;
        return this;
    }

    public Config setContext(Context context) {
        this.context = context;
        return this;
    }

    /** Network timeout of the profiling requests. */
    public Config setTimeout(int timeout, TimeUnit unit) {
        // setTimeout(30, SECONDS) gives 30000. setTimeout(500, MICROSECONDS) converts to 0 and is
        // raised to 1, so the timeout is never zero.
        this.timeoutMs = (int) Math.max(1, unit.toMillis(timeout));
        return this;
    }

    /** Adds the device's location to the profile (when the app holds a location permission). */
    public Config setRegisterForLocationServices(boolean register) {
        this.registerForLocationServices = register;
        return this;
    }

    /** Tells the server the app takes pushed policy updates. */
    public Config setRegisterForPush(boolean register) {
        this.registerForPush = register;
        return this;
    }

    public String getOrgId() {
        return orgId;
    }

    public Context getContext() {
        return context;
    }

    public int getTimeoutMs() {
        return timeoutMs;
    }

    public boolean isRegisterForLocationServices() {
        return registerForLocationServices;
    }

    public boolean isRegisterForPush() {
        return registerForPush;
    }

    /**
     * @return the server's base URL: the system property when set, else the configured server
     * (https when it names no scheme); null when neither is set
     */
    public String getServerUrl() {
        String server = System.getProperty(SERVER_PROPERTY);
        // A property that is blank or only whitespace counts as unset, and the configured server
        // is used instead.
        if (server == null || server.trim().isEmpty()) {
            server = fpServer;
        }
        if (server == null || server.trim().isEmpty()) {
            return null;
        }
        server = server.trim();
        if (!server.contains("://")) {
            server = "https://" + server;
        }
        while (server.endsWith("/")) {
            server = server.substring(0, server.length() - 1);
        }
        return server;
    }
}
