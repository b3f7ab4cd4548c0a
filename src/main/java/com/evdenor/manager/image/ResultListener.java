/*
 * Callback receiving an image file path and a separate completion signal.
 */
package com.evdenor.manager.image;

public interface ResultListener {

    void onResult(String imageFilePath);

    void onComplete();
}
