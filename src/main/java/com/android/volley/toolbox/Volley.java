/*
 * Builds a running request queue. It derives a User-Agent from the app's package name and
 * versionCode, wires a BasicNetwork that uses it to the given cache and delivery, and starts the
 * queue before returning it, so requests can be added at once.
 */
package com.android.volley.toolbox;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.RequestQueue;

/**
 * Builds and starts a request queue.
 */
public final class Volley {

    private Volley() {
    }

    /**
     * A started queue over HttpURLConnection with the given delivery and cache; the context gives
     * the strings of the error messages and the User-Agent (package/versionCode).
     */
    public static RequestQueue newRequestQueue(Context context, com.android.volley.c.ExecutorDelivery delivery, com.android.volley.a.DiskBasedCache cache) {
        // The agent used when the package info cannot be read.
        String userAgent = "volley/0";
        try {
            String packageName = context.getPackageName();
            // For example, package com.example.app with versionCode 42 gives "com.example.app/42".
            userAgent = packageName + "/" + context.getPackageManager().getPackageInfo(packageName, 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // Keeps the default agent.
        }
        RequestQueue queue = new RequestQueue(cache, new BasicNetwork(context, userAgent), delivery);
        queue.start();
        return queue;
    }
}
