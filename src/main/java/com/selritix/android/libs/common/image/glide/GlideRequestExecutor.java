/*
 * Turns a filled-in GlideImageRequest into one Glide load. execute first picks a RequestManager
 * from the request's host fields and drops the request when none is usable. It then builds
 * RequestOptions, or takes the request's own, and chooses a Bitmap or Drawable RequestBuilder from
 * isAsDrawable and sourceType. Finally it adds listener, transition and thumbnail settings and
 * starts the load into the first target that is set. All reads of the request happen inside
 * execute, before GlideImageLoader resets it.
 */
package com.selritix.android.libs.common.image.glide;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CenterInside;
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.image.RequestExecutor;
import com.selritix.android.libs.common.image.glide.transform.RoundedCornersTransform;

public class GlideRequestExecutor implements RequestExecutor<GlideImageRequest> {

    @Override
    public void execute(@NonNull GlideImageRequest imageRequest) {
        RequestManager requestManager = buildRequestManager(imageRequest);
        if (requestManager == null) {
            // With no usable host, nothing loads and no listener is told, but GlideImageLoader
            // still recycles the request.
            return;
        }

        RequestOptions requestOptions = buildRequestOptions(imageRequest);
        // Example: asBitmap().load(uri) gives isAsDrawable true and sourceType 2, so the Bitmap
        // builder loads uriSource. A sourceType of 0, which reset leaves when no load method was
        // called, matches no branch, and nothing happens.
        if (imageRequest.isAsDrawable) {
            if (imageRequest.sourceType == 1) {
                applyToBitmapRequest(requestManager.asBitmap().load(imageRequest.stringSource).apply(requestOptions), imageRequest);
            } else if (imageRequest.sourceType == 2) {
                applyToBitmapRequest(requestManager.asBitmap().load(imageRequest.uriSource).apply(requestOptions), imageRequest);
            } else if (imageRequest.sourceType == 3) {
                applyToBitmapRequest(requestManager.asBitmap().load(imageRequest.fileSource).apply(requestOptions), imageRequest);
            } else if (imageRequest.sourceType == 4) {
                applyToBitmapRequest(requestManager.asBitmap().load(imageRequest.resourceSource).apply(requestOptions), imageRequest);
            }
        } else {
            if (imageRequest.sourceType == 1) {
                applyToDrawableRequest(requestManager.load(imageRequest.stringSource).apply(requestOptions), imageRequest);
            } else if (imageRequest.sourceType == 2) {
                applyToDrawableRequest(requestManager.load(imageRequest.uriSource).apply(requestOptions), imageRequest);
            } else if (imageRequest.sourceType == 3) {
                applyToDrawableRequest(requestManager.load(imageRequest.fileSource).apply(requestOptions), imageRequest);
            } else if (imageRequest.sourceType == 4) {
                applyToDrawableRequest(requestManager.load(imageRequest.resourceSource).apply(requestOptions), imageRequest);
            }
        }
    }

    @NonNull
    private RequestOptions buildRequestOptions(@NonNull GlideImageRequest imageRequest) {
        // A non-null options short-circuits the whole chain. Otherwise the steps run innermost
        // first: placeholders, cache, scale type, size, then transforms, each taking the options
        // returned by the step before.
        return imageRequest.options != null ? imageRequest.options :
                applyTransforms(imageRequest,
                        applySize(imageRequest,
                                applyScaleType(imageRequest,
                                        applyCacheOptions(imageRequest,
                                                applyPlaceholders(imageRequest, new RequestOptions())))));
    }

    @Nullable
    private RequestManager buildRequestManager(@NonNull final GlideImageRequest imageRequest) {
        // Priority order is targetView2, then a FragmentActivity or Activity that is not
        // destroyed, then a fragment still attached to an activity, then a plain Context. A
        // destroyed or detached host is skipped rather than passed to Glide.with, and the search
        // falls through to the next field.
        RequestManager requestManager = null;
        if (imageRequest.targetView2 != null) {
            requestManager = Glide.with(imageRequest.targetView2);
        } else if (imageRequest.fragmentActivity != null && !imageRequest.fragmentActivity.isDestroyed()) {
            requestManager = Glide.with(imageRequest.fragmentActivity);
        } else if (imageRequest.activity != null && !imageRequest.activity.isDestroyed()) {
            requestManager = Glide.with(imageRequest.activity);
        } else if (imageRequest.fragment != null && imageRequest.fragment.getActivity() != null) {
            requestManager = Glide.with(imageRequest.fragment);
        } else if (imageRequest.platformFragment != null && imageRequest.platformFragment.getActivity() != null) {
            requestManager = Glide.with(imageRequest.platformFragment);
        } else if (imageRequest.context != null) {
            requestManager = Glide.with(imageRequest.context);
        }
        return requestManager;
    }

    @NonNull
    private RequestOptions applyTransforms(@NonNull GlideImageRequest imageRequest, @NonNull RequestOptions requestOptions) {
        // A positive thumbnailMultiplier is truncated to an int and passed to RoundedCornersTransform
        // together with the scale transform; applyScaleType skips these cases so scaling is not
        // added twice.
        if (imageRequest.thumbnailMultiplier > 0 && imageRequest.isCenterCrop) {
            // Example: thumbnailMultiplier 12.7 with isCenterCrop gives CenterCrop followed by
            // RoundedCornersTransform(12, 0). Only one branch runs, so when several scale flags
            // are set, the order crop, fit, inside decides which one is used.
            requestOptions = requestOptions.transforms(new CenterCrop(), new RoundedCornersTransform((int) imageRequest.thumbnailMultiplier, 0));
        } else if (imageRequest.thumbnailMultiplier > 0 && imageRequest.isFitCenter) {
            requestOptions = requestOptions.transforms(new FitCenter(), new RoundedCornersTransform((int) imageRequest.thumbnailMultiplier, 0));
        } else if (imageRequest.thumbnailMultiplier > 0 && imageRequest.isCenterInside) {
            requestOptions = requestOptions.transforms(new CenterInside(), new RoundedCornersTransform((int) imageRequest.thumbnailMultiplier, 0));
        } else if (imageRequest.thumbnailMultiplier > 0) {
            requestOptions = requestOptions.transform(new RoundedCornersTransform((int) imageRequest.thumbnailMultiplier, 0));
        }

        // Caller transforms are added after the rounded-corner step: the array first, then the
        // single transformation.
        if (imageRequest.transformations != null) {
            requestOptions = requestOptions.transforms(imageRequest.transformations);
        }
        if (imageRequest.transformation != null) {
            requestOptions = requestOptions.transform(imageRequest.transformation);
        }
        // Because it sits here, onlyRetrieveFromCache is applied only when the request has no
        // options of its own.
        return imageRequest.isOnlyRetrieveFromCache ? requestOptions.onlyRetrieveFromCache(true) : requestOptions;
    }

    @NonNull
    private RequestOptions applySize(@NonNull GlideImageRequest imageRequest, @NonNull RequestOptions requestOptions) {
        // Both sides must be positive. Example: width 200, height 0 and fallbackSize 64 give
        // override(64), a 64 by 64 request; with fallbackSize 0, no size is set.
        if (imageRequest.height > 0 && imageRequest.width > 0) {
            requestOptions = requestOptions.override(imageRequest.width, imageRequest.height);
        } else if (imageRequest.fallbackSize > 0) {
            requestOptions = requestOptions.override(imageRequest.fallbackSize);
        }
        return requestOptions;
    }

    @NonNull
    private RequestOptions applyScaleType(@NonNull GlideImageRequest imageRequest, @NonNull RequestOptions requestOptions) {
        // Only used when thumbnailMultiplier is 0, because applyTransforms already pairs the scale
        // with RoundedCornersTransform otherwise.
        if (imageRequest.isCenterCrop && imageRequest.thumbnailMultiplier == 0) {
            // Same precedence as applyTransforms: crop over fit over inside when more than one
            // flag is set.
            requestOptions = requestOptions.centerCrop();
        } else if (imageRequest.isFitCenter && imageRequest.thumbnailMultiplier == 0) {
            requestOptions = requestOptions.fitCenter();
        } else if (imageRequest.isCenterInside && imageRequest.thumbnailMultiplier == 0) {
            requestOptions = requestOptions.centerInside();
        }
        return requestOptions;
    }

    @NonNull
    private RequestOptions applyCacheOptions(@NonNull GlideImageRequest imageRequest, @NonNull RequestOptions requestOptions) {
        if (imageRequest.isSkipMemoryCache) {
            requestOptions = requestOptions.skipMemoryCache(true);
        }
        if (imageRequest.isDiskCacheDisabled) {
            // Example: isDiskCacheDisabled together with diskCacheStrategy ALL ends with ALL,
            // because the explicit strategy below is applied last.
            requestOptions = requestOptions.diskCacheStrategy(DiskCacheStrategy.NONE);
        }
        return imageRequest.diskCacheStrategy != null ? requestOptions.diskCacheStrategy(imageRequest.diskCacheStrategy) : requestOptions;
    }

    @NonNull
    private RequestOptions applyPlaceholders(@NonNull GlideImageRequest imageRequest, @NonNull RequestOptions requestOptions) {
        // Resource ids win over drawables, and 0 counts as unset, so a drawable is used only when
        // no id was given. The error image follows the same rule.
        if (imageRequest.placeholderResId != 0) {
            requestOptions = requestOptions.placeholder(imageRequest.placeholderResId);
        } else if (imageRequest.placeholder != null) {
            requestOptions = requestOptions.placeholder(imageRequest.placeholder);
        }

        if (imageRequest.errorResId != 0) {
            requestOptions = requestOptions.error(imageRequest.errorResId);
        } else if (imageRequest.errorDrawable != null) {
            requestOptions = requestOptions.error(imageRequest.errorDrawable);
        }
        return requestOptions;
    }

    private void applyToDrawableRequest(@NonNull RequestBuilder<Drawable> requestBuilder, @NonNull final GlideImageRequest imageRequest) {
        if (imageRequest.listener != null) {
            // Only the Drawable listener is attached here; bitmapListener is not read on this
            // path.
            requestBuilder = requestBuilder.listener(imageRequest.listener);
        }
        if (imageRequest.isCrossFade) {
            requestBuilder = requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
        }

        // A positive size multiplier wins over the thumbnail request array; when neither is set,
        // no thumbnail is added.
        if (imageRequest.thumbnailMultiplier2 > 0) {
            requestBuilder = requestBuilder.thumbnail(imageRequest.thumbnailMultiplier2);
        } else if (imageRequest.drawableTransitions != null) {
            requestBuilder = requestBuilder.thumbnail(imageRequest.drawableTransitions);
        }

        // Targets are tried in the order ImageView, placeholder background, custom Target. With
        // none set, into is never called and the load never starts.
        if (imageRequest.targetView != null) {
            requestBuilder.into(imageRequest.targetView);
        } else if (imageRequest.placeholderView != null) {
            final View placeholderView = imageRequest.placeholderView;
            // SimpleTarget's no-argument constructor asks for the original image size, so only an
            // override from applySize limits it. The result is set as the view's background, not
            // its image content.
            requestBuilder.into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition transition) {
                    // The view is captured before execute recycles imageRequest, so the
                    // request's later reset does not affect it.
                    placeholderView.setBackground(resource);
                }
            });
        } else if (imageRequest.drawableTarget != null) {
            requestBuilder.into(imageRequest.drawableTarget);
        }
    }

    private void applyToBitmapRequest(@NonNull RequestBuilder<Bitmap> requestBuilder, @NonNull final GlideImageRequest imageRequest) {
        // The Bitmap path has no cross-fade step; isCrossFade is not read here.
        if (imageRequest.bitmapListener != null) {
            requestBuilder = requestBuilder.listener(imageRequest.bitmapListener);
        }

        if (imageRequest.thumbnailMultiplier2 > 0) {
            requestBuilder = requestBuilder.thumbnail(imageRequest.thumbnailMultiplier2);
        } else if (imageRequest.bitmapTransitions != null) {
            requestBuilder = requestBuilder.thumbnail(imageRequest.bitmapTransitions);
        }

        if (imageRequest.targetView != null) {
            // Same target order as the Drawable path, with bitmapTarget in place of
            // drawableTarget.
            requestBuilder.into(imageRequest.targetView);
        } else if (imageRequest.placeholderView != null) {
            final View placeholderView = imageRequest.placeholderView;
            requestBuilder.into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition transition) {
                    // Same as the Drawable path: the view is captured before the request is
                    // reset.
                    placeholderView.setBackground(new BitmapDrawable(resource));
                }
            });
        } else if (imageRequest.bitmapTarget != null) {
            requestBuilder.into(imageRequest.bitmapTarget);
        }
    }
}
