/*
 * Plain mutable holder that pairs a cache key with an entity of type T. Both fields start null
 * until their setters are called.
 */
package com.selritix.jollychic.ui.other.func.model.normal;

/**
 * An entity read from the JSON cache together with the key it was stored under; the model is
 * null when nothing is cached for the key.
 *
 * @param <T> the cached entity type
 */
public class DbCacheJsonWithKey<T> {

    private String key;
    private T jsonModel;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public T getJsonModel() {
        return jsonModel;
    }

    public void setJsonModel(T jsonModel) {
        this.jsonModel = jsonModel;
    }
}
