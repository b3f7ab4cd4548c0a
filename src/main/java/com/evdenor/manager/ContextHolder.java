/*
 * Process-wide holder, as a one-constant enum, of the Context set by init; getContext returns null
 * until init has run.
 */
package com.evdenor.manager;

import android.content.Context;

/**
 * Keeps the application context for the parts of the SDK that are started by the system
 * (receivers, services, activities) before or without the manager.
 */
enum ContextHolder {

    INSTANCE;

    private Context context;

    void init(Context context) {
        // Keeps the application context when there is one, so holding it does not keep an Activity
        // or Service alive.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    Context getContext() {
        return context;
    }
}
