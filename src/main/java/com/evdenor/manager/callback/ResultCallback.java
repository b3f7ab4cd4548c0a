/*
 * Callback reporting an operation's outcome as a success or failure string.
 */
package com.evdenor.manager.callback;

/**
 * Told the outcome of an SDK operation.
 */
public interface ResultCallback {

    void onSuccess(String result);

    void onFailure(String reason);
}
