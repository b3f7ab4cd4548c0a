/*
 * Supplies the stored user id under the key "usr" to providers' callers, such as
 * RegistrationManager when it gathers registration fields. The value is read through a
 * PersistenceManager built in init. EVENT and REGISTER both yield the same one-entry map, and any
 * other context type yields null.
 */
package com.evdenor.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * User id context provider.
 */
enum RegistrationDataProvider implements ContextProvider {

    INSTANCE;

    private MessageCenterManager tokenStore;
    private PersistenceManager storage;

    /**
     * Must run before getContext or either getter, because they all read through storage, which
     * stays null until here.
     */
    public void init(final Context context) {
        storage = new PersistenceManager(context);
        tokenStore = MessageCenterManager.getInstance(context);
    }

    /**
     * Get the provider context
     *
     * @param type The type of context to get.
     */
    @Override
    public Map<String, String> getContext(final ContextType type) {
        // Left null for context types other than EVENT and REGISTER; RegistrationManager skips
        // null maps when merging provider data.
        Map<String, String> map = null;
        switch (type) {
            case EVENT:
                map = eventData();
                break;
            case REGISTER:
                map = registerData();
            default:
                break;
        }
        return map;
    }

    /**
     * Register data.
     */
    private Map<String, String> registerData() {
        final Map<String, String> map = new HashMap<>();
        String deviceToken = getUserId();
        // The value is whatever storage holds under "user_id", so the map can carry whatever the
        // store returns when no id was saved.
        map.put("usr", deviceToken);
        return map;
    }

    /**
     * Event Tracking data.
     */
    private Map<String, String> eventData() {
        final Map<String, String> map = new HashMap<>();
        String deviceToken = getUserId();
        map.put("usr", deviceToken);
        return map;
    }

    /**
     * Retrieve the stored user id.
     */
    public String getUserId() {
        return storage.getString("user_id");
    }

    /**
     * Retrieve the verified user id.
     */
    public String getVerifiedUserId() {
        return storage.getString("pio_verified_user_id");
    }
}
