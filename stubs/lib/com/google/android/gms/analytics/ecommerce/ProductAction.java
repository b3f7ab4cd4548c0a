// Stand-in for Google Analytics' ProductAction (its implementation is not served by any registry):
// the commerce action (add, purchase...) of a hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class ProductAction {

    private final String action;

    public ProductAction(String action) {
        this.action = action;
    }

    public Map<String, String> build() {
        Map<String, String> params = new HashMap<>();
        params.put("&pa", action);
        return params;
    }
}
