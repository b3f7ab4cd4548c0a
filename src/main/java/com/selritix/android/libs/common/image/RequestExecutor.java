/*
 * Adds nothing to RequestHandler; it names the handler type that GlideImageLoader uses to run
 * requests.
 */
package com.selritix.android.libs.common.image;

import com.selritix.android.libs.common.image.handler.RequestHandler;
import com.selritix.android.libs.common.image.request.ImageRequest;

public interface RequestExecutor<T extends ImageRequest> extends RequestHandler<T> {

}
