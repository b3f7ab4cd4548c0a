/*
 * Callback pair for an operation that yields either a Bundle or an error message.
 */
package com.evdenor.manager.image;

import android.os.Bundle;

public interface BundleListener {

    void onBundle(Bundle bundle);

    void onError(String message);
}
