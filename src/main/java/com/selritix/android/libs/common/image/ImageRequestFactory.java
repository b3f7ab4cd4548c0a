/*
 * Declares the four ways to start an image request: from a URL string, a Uri, a File or a drawable
 * resource id. Each returns a request object of the implementation's type T.
 */
package com.selritix.android.libs.common.image;

import android.net.Uri;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;

import com.selritix.android.libs.common.image.request.ImageRequest;

import java.io.File;

public interface ImageRequestFactory<T extends ImageRequest> {

    @NonNull
    T load(@NonNull final String url);
    @NonNull
    T load(@NonNull final Uri uri);
    @NonNull
    T load(@NonNull final File file);
    @NonNull
    T load(@DrawableRes final int resourceId);
}
