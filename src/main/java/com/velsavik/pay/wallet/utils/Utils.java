/*
 * Keeps the application the wallet SDK runs in and, while a toast is built, swaps that
 * application's resource configuration to the wallet locale. Callers check
 * shouldWrapToastCreation, then call beforeToastCreation, create the toast and call
 * afterToastCreation. The two calls share the static savedConfiguration, so they must come in
 * pairs and must not nest. The wallet locale is read from the session's InitParam each time.
 */
package com.velsavik.pay.wallet.utils;

import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.velsavik.pay.wallet.api.WalletSession;
import com.velsavik.pay.wallet.sdk.a.InitParam;

import java.util.Locale;

/**
 * Holds the application the wallet SDK was started in. Toasts are made from the application
 * context, whose locale may differ from the wallet's (the wallet screens only change their own
 * context), so toast creation is wrapped to lay the toast out in the wallet's locale.
 */
public final class Utils {

    private static Application app;
    /**
     * Configuration in effect before beforeToastCreation; it is non-null only between that call
     * and afterToastCreation.
     */
    private static Configuration savedConfiguration;

    private Utils() {
    }

    public static void init(Application application) {
        app = application;
    }

    /**
     * The application given to init, or the running process's application when init has not run.
     */
    public static Application getApp() {
        if (app == null) {
            try {
                // Fallback through reflection on the platform's ActivityThread. A result is cached
                // in app; any failure leaves app null, so the next call tries again.
                app = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception ignored) {
                // stays null
            }
        }
        return app;
    }

    public static boolean shouldWrapToastCreation() {
        Locale locale = walletLocale();
        // True only when a wallet locale and an application both exist and the locales differ,
        // which is the state beforeToastCreation relies on.
        return locale != null && getApp() != null
                && !locale.equals(getApp().getResources().getConfiguration().locale);
    }

    /**
     * Switches the application's resources to the wallet locale until afterToastCreation.
     */
    public static void beforeToastCreation() {
        Resources resources = getApp().getResources();
        // Two copies are made: one is kept for restoring and one is changed, so setting the locale
        // never alters the saved state.
        savedConfiguration = new Configuration(resources.getConfiguration());
        Configuration configuration = new Configuration(savedConfiguration);
        configuration.setLocale(walletLocale());
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    public static void afterToastCreation() {
        if (savedConfiguration != null) {
            Resources resources = getApp().getResources();
            resources.updateConfiguration(savedConfiguration, resources.getDisplayMetrics());
            // Cleared so that a second call does nothing.
            savedConfiguration = null;
        }
    }

    private static Locale walletLocale() {
        InitParam initParam = WalletSession.getInstance().getInitParam();
        return initParam == null ? null : initParam.getLocale();
    }
}
