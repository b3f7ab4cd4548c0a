/*
 * Supplies registration parameters to the context-provider lookup and reads notification settings
 * from the preference store. init must run before any getter, since the store is created there.
 */
package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

enum PushSettings implements ContextProvider {

    INSTANCE;

    private Context context;
    private PersistenceManager store;
    private String advertisingId;
    private String engagementId;

    public void init(Context context) {
        this.context = context;
        this.store = new PersistenceManager(context);
    }

    @Override
    public Map<String, String> getContext(ContextType contextType) {

        // Only REGISTER and CRASH_REPORT are handled. CRASH_REPORT returns null, and any other
        // type also returns null.
        switch (contextType) {

            case REGISTER:

                return buildRegisterParams();

            case CRASH_REPORT:

                return buildCrashParams();

        }

        return null;
    }

    private Map<String,String> buildRegisterParams() {
        // Only non-empty ids are added, so the map can be empty but never null.
        Map<String, String> push = new HashMap<>();

        if (!TextUtils.isEmpty(advertisingId)) {
            push.put("adid", advertisingId);
        }

        if (!TextUtils.isEmpty(engagementId)) {
            push.put("edti", engagementId);
        }

        return push;
    }

    private Map<String, String> buildCrashParams() {
      return null;
    }

    /*
    Notifications grouped
     */
    public boolean isStackNotifications() {
        // These keys are among those copied by PersistenceManager's migration; missing keys read
        // as false or 0.
        return store.getBoolean("stack_notifications");
    }

    public int getNotificationCount() {
        return store.getInt("notification_count");
    }

    public void setNotificationCount(int count) {
        store.putInt("notification_count", count);
    }

    public int getSmallIconRes() {
        return store.getInt("small_icon_res");
    }

    public int getLargeIconRes() {
        return store.getInt("large_icon_res");
    }
}
