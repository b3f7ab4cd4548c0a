/*
 * Callback that reports completion or passes along a text message.
 */
package com.evdenor.manager.image;

public interface StatusListener {

    void onDone();

    void onMessage(String message);
}
