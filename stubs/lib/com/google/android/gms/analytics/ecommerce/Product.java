// Stand-in for Google Analytics' Product (its implementation is not served by any registry): a
// product of a commerce hit.
package com.google.android.gms.analytics.ecommerce;

import java.util.HashMap;
import java.util.Map;

public class Product {

    private final Map<String, String> fields = new HashMap<>();

    public Product setId(String id) {
        return put("id", id);
    }

    public Product setName(String name) {
        return put("nm", name);
    }

    public Product setVariant(String variant) {
        return put("va", variant);
    }

    public Product setQuantity(int quantity) {
        return put("qt", String.valueOf(quantity));
    }

    public Product setPrice(double price) {
        return put("pr", String.valueOf(price));
    }

    private Product put(String key, String value) {
        if (value == null) {
            fields.remove(key);
        } else {
            fields.put(key, value);
        }
        return this;
    }

    /** The product's parameters, each key prefixed (e.g. "&pr1"). */
    public Map<String, String> build(String prefix) {
        Map<String, String> params = new HashMap<>();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            params.put(prefix + e.getKey(), e.getValue());
        }
        return params;
    }
}
