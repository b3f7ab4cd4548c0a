/*
 * Single enum instance that saves the last registration answer and its time through a
 * PersistenceManager made in init. Until init runs, every read returns null or 0 and
 * saveRegistration only logs a warning. As a ContextProvider it adds the key "lrt", the
 * registration time in seconds, to REGISTER requests, and only once a registration has been saved.
 */
package com.evdenor.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the registration state: the server's last answer and when it came. Its REGISTER context
 * tells the server when the device last registered.
 */
enum PreferenceManager implements ContextProvider {

    INSTANCE;

    private PersistenceManager store;

    void init(Context context) {
        store = new PersistenceManager(context);
    }

    @Override
    public Map<String, String> getContext(ContextType contextType) {
        if (contextType != ContextType.REGISTER || store == null) {
            return null;
        }
        long registeredAt = getRegisteredAt();
        // A time of 0 or less means no registration was saved, so no context is added.
        if (registeredAt <= 0) {
            return null;
        }
        Map<String, String> map = new HashMap<>();
        map.put("lrt", String.valueOf(registeredAt));
        return map;
    }

    /**
     * Keeps the answer of a successful registration.
     */
    void saveRegistration(String response) {
        if (store == null) {
            Logger.warn("PIOPrefM sR call init first");
            return;
        }
        store.putString("registration_response", response);
        // Stored in seconds: a clock of 1,500,000 ms is saved as 1500.
        store.putLong("registered_at", System.currentTimeMillis() / 1000);
    }

    String getRegistrationResponse() {
        return store == null ? null : store.getString("registration_response");
    }

    /**
     * @return seconds since the epoch of the last successful registration, 0 when none
     */
    long getRegisteredAt() {
        return store == null ? 0 : store.getLong("registered_at");
    }
}
