/*
 * Shows the photos picked for a review as thumbnails with delete buttons, plus a camera cell at
 * the end while fewer than five are picked. Each cell's delete button carries its position as a
 * tag, which the shared delete listener and the thumbnail callback both read. Thumbnails load
 * asynchronously through ImageLoader and are rotated by the file's rotation degrees. They are
 * applied only if the recycled cell still shows a photo.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.BitmapUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;

import java.io.File;
import java.util.List;


public class ReviewPhotoAdapter extends BaseListAdapter<File> {

    private View.OnClickListener deleteListener;

    public ReviewPhotoAdapter(Context context, List<File> list, View.OnClickListener deleteListener) {
        super(context, list);
        this.deleteListener = deleteListener;
    }

    @Override
    public int getCount() {
        int size = ListUtils.size(getItems());

        // an extra slot for the camera entry while fewer than 5 photos are picked
        return size < 5 ? size + 1 : size;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ThumbHolder thumbHolder;

        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_write_review_photo, parent, false);
            thumbHolder = new ThumbHolder();

            thumbHolder.photo = convertView.findViewById(R.id.iv_feed_back_item_img);
            thumbHolder.deleteButton = convertView.findViewById(R.id.iv_item_img_del);
            // The listener is attached once per new view, and the position it acts on is refreshed
            // through the tag on every bind.
            thumbHolder.deleteButton.setOnClickListener(deleteListener);

            convertView.setTag(thumbHolder);
        } else {
            thumbHolder = (ThumbHolder) convertView.getTag();
        }
        thumbHolder.deleteButton.setTag(position);

        boolean hasFile = ListUtils.size(getItems()) != 0;
        // A cell shows a photo unless it is the trailing camera slot. With 3 photos getCount is 4,
        // so position 3 is the camera. With 5 photos there is no camera slot and all five
        // positions are photos.
        boolean isAdd = ListUtils.size(getItems()) >= 5 || position != getCount() - 1;
        if (hasFile && isAdd) {
            thumbHolder.photo.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Photos come first and the camera slot is last, so the cell position indexes the file
            // list directly.
            File file = getItems().get(position);
            loadThumbnail(file, thumbHolder);

            thumbHolder.deleteButton.setVisibility(View.VISIBLE);
        } else {
            thumbHolder.photo.setScaleType(ImageView.ScaleType.CENTER);
            thumbHolder.photo.setImageDrawable(ContextCompat.getDrawable(getContext(),
                    R.drawable.ic_write_review_camera));

            thumbHolder.deleteButton.setVisibility(View.GONE);
        }

        return convertView;
    }

    private void loadThumbnail(File file, final ThumbHolder holder) {
        if (file == null) {
            return;
        }

        // 90dp converted to pixels, used as both the requested width and height of the decoded
        // bitmap.
        int radius = DensityUtils.dip2px(getContext(), 90f);

        // Read from the file's path before the load starts, so the callback can rotate the bitmap
        // by it.
        final int rotationDegrees = BitmapUtils.getRotationDegrees(file.getAbsolutePath());

        ImageLoader.getInstance()
                .load(file)
                .with(getContext())
                .asBitmap()
                .intoBitmapTarget(new SimpleTarget<Bitmap>(radius, radius) {
                    @Override
                    public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                        // The tag holds the position the recycled view shows now, which can differ
                        // from the one it had when the load started.
                        int position = (int) holder.deleteButton.getTag();

                        // the recycled view may meanwhile show the camera entry
                        boolean isAdd = ListUtils.size(getItems()) != 0
                                && (ListUtils.size(getItems()) >= 5 || position != getCount() - 1);

                        // A late result for a cell that has become the camera slot is dropped
                        // rather than covering the camera icon.
                        if (isAdd) {
                            holder.photo.setImageBitmap(BitmapUtils.rotate(rotationDegrees, bitmap));
                        }
                    }
                });
    }


    private class ThumbHolder {
        ImageView photo;
        ImageView deleteButton;
    }

}
