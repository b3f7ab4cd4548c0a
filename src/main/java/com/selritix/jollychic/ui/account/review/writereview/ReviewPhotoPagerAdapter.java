/*
 * Pages through review photos at full screen, inflating one page per path. instantiateItem decodes
 * a file to the screen width and the screen height minus the title bar, compresses it with
 * ToolBitmapExt and caches the result by position. Revisiting a page reuses the cached bitmap
 * instead of loading again. destroyItem only removes the page view and keeps the cache, which
 * clearCache empties.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.SimplePagerAdapter;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.base.tool.ToolBitmapExt;

import java.io.File;
import java.util.List;


public class ReviewPhotoPagerAdapter extends SimplePagerAdapter {

    private List<String> paths;
    /**
     * Keyed by page position, so an entry belongs to whichever path sits at that index of the list
     * given at construction.
     */
    private SparseArray<Bitmap> bitmapCache;
    private Context context;

    public ReviewPhotoPagerAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
        bitmapCache = new SparseArray<>();
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are their own keys, because instantiateItem returns the inflated view itself.
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);

    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View itemView = View.inflate(context, R.layout.layout_comment_big_pic, null);

        final ImageView imageView = itemView.findViewById(R.id.ivGesturePic);

        // A cache miss starts an asynchronous load, and the page stays empty until the callback
        // sets the bitmap.
        if (bitmapCache.get(position) == null) {
            String imagePath = paths.get(position);
            int height = ScreenManager.getInstance().getScreenHeight() - context.getResources().getDimensionPixelOffset(R.dimen.title_height);
            int width = ScreenManager.getInstance().getScreenWidth();

            ImageLoader.getInstance()
                    .load(new File(imagePath))
                    .with(context)
                    .asBitmap()
                    .intoBitmapTarget(new SimpleTarget<Bitmap>(width, height) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                            if (bitmapCache != null && imageView != null) {
                                // The bitmap cached and shown is the one returned by
                                // compressBitmap2WebP with argument 60, not the decoded one.
                                Bitmap bitmap02 = ToolBitmapExt.compressBitmap2WebP(bitmap, 60);
                                bitmapCache.put(position, bitmap02);
                                imageView.setImageBitmap(bitmap02);
                            }
                        }
                    });
        } else {
            imageView.setImageBitmap(bitmapCache.get(position));
        }

        container.addView(itemView);
        return itemView;
    }

    /**
     * Only empties the position cache; pages already built keep their bitmaps until they are
     * recreated.
     */
    public void clearCache() {
        if (bitmapCache != null) {
            bitmapCache.clear();
        }
    }

}
