/*
 * Records in one process-wide instance when the server properties last loaded and reloads the
 * festival theme at that moment. Callers call onServerPropertiesLoaded after each valid answer,
 * then may query isLoaded or getLastLoadedTime.
 */
package com.selritix.jollychic.ui.other.config;

import com.selritix.jollychic.ui.other.view.FestivalThemeManager;

/**
 * Applies the server properties once they have been loaded and stored at start-up: the festival
 * theme, chosen from the app styles the server sends, is resolved again so the pages opened next
 * use it.
 */
public class ServerConfigManager {

    private static volatile ServerConfigManager instance;

    private long lastLoadedTime;

    private ServerConfigManager() {
    }

    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and
     * volatile publishes the fully built object to other threads.
     */
    public static ServerConfigManager getInstance() {
        if (instance == null) {
            synchronized (ServerConfigManager.class) {
                if (instance == null) {
                    instance = new ServerConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * Called when the server properties answered with valid data.
     */
    public void onServerPropertiesLoaded() {
        // The time is stored first, so isLoaded already returns true while loadTheme runs.
        lastLoadedTime = System.currentTimeMillis();
        FestivalThemeManager.getInstance().loadTheme();
    }

    /**
     * Time of the last successful load in milliseconds, 0 when none happened in this process.
     */
    public long getLastLoadedTime() {
        return lastLoadedTime;
    }

    public boolean isLoaded() {
        return lastLoadedTime > 0;
    }
}
