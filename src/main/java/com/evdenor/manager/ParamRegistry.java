package com.evdenor.manager;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Implements a context provider for the categories stored in preferences.
 */
enum ParamRegistry
        implements ContextProvider {

    /**
     * A single enum constant gives one process-wide registry; init must run before getCategories,
     * or prefs is null.
     */
    INSTANCE;

    private PersistenceManager prefs;
    private Context context;

    public void init(final Context context) {

        this.context = context;

        prefs = new PersistenceManager(context);
    }

    @Override
    public Map<String, String> getContext(
            ContextType type) {

        Map<String, String> parameters = null;

        switch (type) {

            // Only REGISTER gets parameters; every other context type yields null.
            case REGISTER:
                parameters = buildRegisterParams();
                break;
        }

        return parameters;
    }

    /**
     * Builds a map containing the categories. This information is
     * passed to server as part of registration request.
     *
     * @return An instance of @{@link Map}
     */
    private Map<String, String> buildRegisterParams() {

        Map<String, String> params = null;

        // Returns null rather than throwing, so callers must handle a missing map.
        if (context == null) {

            Logger.warn("PIOCatM gRC " +
                    "Context missing.. call init");

            return params;
        }

        //lets add categories
        List<String> categories = getCategories();

        if (categories != null) {

            params = new HashMap<String, String>();

            StringBuilder builder = new StringBuilder();

            Iterator<String> iterator = categories.iterator();

            while (iterator.hasNext()) {

                String catId = iterator.next();

                builder.append(catId);
                builder.append(",");
            }

            // Removes the trailing comma, so ["a","b"] becomes "a,b".
            if (categories.size() > 0) {

                builder.deleteCharAt(builder.length() - 1);
            }

            String catString = builder.toString();

            if (!TextUtils.isEmpty(catString)) {

                //csv
                params.put("c", catString);
            }
            else {

                // No categories sends no "c" parameter at all, rather than an empty one.
                params = null;
            }
        }

        return params;
    }

    /**
     * Returns the list of all categories stored in preferences.
     *
     * @return the list of strings
     */
    public List<String> getCategories() {

        Map<String, ?> items = prefs.getAll();
        List<String> categories = new ArrayList<String>();

        Iterator<String> iterator = items.keySet().iterator();
        String key;

        while (iterator.hasNext()) {

            key = iterator.next();

            // Only preference keys with this prefix count as categories; other keys in the same
            // store are ignored. The order follows the preference map's iteration order.
            if (key.startsWith("category.")) {

                //i.e., category.<cat_id> -> <cat_id>
                key = key.substring("category.".length());
                categories.add(key);
            }
        }

        return categories;
    }
}
