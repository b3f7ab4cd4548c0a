/*
 * Converts a segmentation map to JSON object text for the analytics events.
 */
package ly.count.android.sdk;

import org.json.JSONObject;

import java.util.Map;

/**
 * The SDK's JSON helper: turns a segmentation map into the JSON text the SDK sends.
 */
public class JsonHelper {

    private JsonHelper() {
    }

    /**
     * @return the map as a JSON object text, "{}" for null
     */
    public static String toJson(Map<String, String> map) {
        if (map == null) {
            return "{}";
        }
        JSONObject json = new JSONObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Entries with a null key are skipped.
            if (entry.getKey() == null) {
                continue;
            }
            try {
                // A null value becomes JSON null, so a map with a mapped to null yields
                // {"a":null}.
                json.put(entry.getKey(), entry.getValue() == null ? JSONObject.NULL : entry.getValue());
            } catch (Exception ignored) {
                // a key that JSONObject refuses is left out
            }
        }
        return json.toString();
    }
}
