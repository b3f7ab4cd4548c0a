/*
 * Callback interface that reports a string response on success, or a message on failure.
 */
package com.evdenor.manager;

public interface StringCallback {

    void onSuccess(String response);
    void onFailure(String msg);
}
