/*
 * Glide RequestOptions preset that changes only the decode format; every other option keeps
 * Glide's default and can still be chained on.
 */
package com.selritix.android.libs.common.image.glide.option;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide options with this library's defaults, for loads made on Glide directly: images decode
 * as RGB_565 (2 bytes a pixel, no alpha), as {@code ImageRequestOptions} does.
 */
public class ImageOptions extends RequestOptions {

    public ImageOptions() {
        format(DecodeFormat.PREFER_RGB_565);
    }
}
