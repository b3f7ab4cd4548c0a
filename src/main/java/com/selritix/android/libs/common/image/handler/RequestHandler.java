/*
 * Generic over the request subtype, so each handler receives its own kind of request without
 * casting.
 */
package com.selritix.android.libs.common.image.handler;

import android.support.annotation.NonNull;

import com.selritix.android.libs.common.image.request.ImageRequest;

/**
 * Carries out one image request: builds the load from its settings and starts it.
 */
public interface RequestHandler<T extends ImageRequest> {
    void execute(@NonNull T imageRequest);
}
