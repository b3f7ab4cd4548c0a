/*
 * Contract for anything that can be told to refresh itself through reload().
 */
package com.velsavik.pay.api;

public interface Reloadable {

    void reload();
}
