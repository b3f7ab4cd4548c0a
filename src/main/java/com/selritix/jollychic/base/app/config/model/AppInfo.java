/*
 * Mutable holder for the identity values of the running build and device. Each setter stores its
 * value and returns the same object, so a caller can fill it in one chained expression. Any field
 * never set reads back as null.
 */
package com.selritix.jollychic.base.app.config.model;

import android.support.annotation.NonNull;

public class AppInfo {
    private String appId;
    private String packageName;
    private String channel;
    private String versionName;
    private String buildNumber;
    private String deviceId;

    public String getAppId() {
        return appId;
    }

    /**
     * The non-null marks on the setters are checks for tools only; the value is stored as given.
     */
    public AppInfo setAppId(@NonNull String appId) {
        this.appId = appId;
        return this;
    }

    public AppInfo setChannel(@NonNull String channel) {
        this.channel = channel;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public AppInfo setVersionName(@NonNull String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getBuildNumber() {
        return buildNumber;
    }

    public AppInfo setBuildNumber(@NonNull String buildNumber) {
        this.buildNumber = buildNumber;
        return this;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public AppInfo setDeviceId(@NonNull String deviceId) {
        this.deviceId = deviceId;
        return this;
    }

    public AppInfo setPackageName(@NonNull String packageName) {
        this.packageName = packageName;
        return this;
    }
}
