/*
 * Glide's generated module picks up this annotated class and applies it when Glide is set up. It
 * shrinks the memory cache and the bitmap pool to 70% of the sizes Glide computes for the device.
 * It also caps the disk cache, kept in the app's internal cache directory, at 50 MB.
 */
package com.selritix.jollychic.common.config;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.load.engine.bitmap_recycle.LruBitmapPool;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator;
import com.bumptech.glide.module.AppGlideModule;

/**
 * Glide缓存配置
 * Glide cache configuration
 */
@GlideModule
public class GlideCacheConfig extends AppGlideModule {

    /**
     * Glide自定义内存大小和硬盘缓存大小(默认使用GlideBuilder里的图片池和内存大小)
     */
    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        MemorySizeCalculator calculator = new MemorySizeCalculator.Builder(context).build();

        int defaultMemoryCacheSize = calculator.getMemoryCacheSize();
        int defaultBitmapPoolSize = calculator.getBitmapPoolSize();

        // Example: a computed default of 20,000,000 bytes gives (int)(20,000,000 * 0.7) =
        // 14,000,000, and the cast drops any fraction.
        builder.setMemoryCache(new LruResourceCache((int) (defaultMemoryCacheSize * 0.7)));

        int customBitmapPoolSize = (int) (defaultBitmapPoolSize * 0.7);
        builder.setBitmapPool(new LruBitmapPool(customBitmapPoolSize));

        // 50 * 1024 * 1024 = 52,428,800 bytes.
        int defaultDiskCacheSize = 50 * 1024 * 1024;
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, defaultDiskCacheSize));
    }

    /**
     * Adds no custom loaders or decoders, so Glide's default registry is used unchanged.
     */
    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
    }

    /**
     * Returning false stops Glide from also scanning the manifest for older-style modules, so only
     * the options set here apply.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

}
