/*
 * Backs the screenshot grid of the general feedback form. Each position shows one picked image
 * file with a delete control, except the last position, which always shows the add cell with no
 * image. The delete control's tag is rewritten with the current position on every bind, so the
 * click listener supplied by the owner can tell which entry to remove. Images load asynchronously
 * as square bitmaps and are rotated before display. A load that finishes after its cell has become
 * the add cell, or after the list has emptied, is dropped.
 */
package com.selritix.jollychic.ui.account.support;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

/**
 * Adapter for showing grid view.
 */
public class FeedBackImageAdapter extends BaseListAdapter<File> {

    /**
     * Set once on each newly inflated delete view; the view it receives carries the row position
     * as its tag.
     */
    private View.OnClickListener clickListener;

    FeedBackImageAdapter(Context context, List<File> imgs, View.OnClickListener listener) {
        super(context, imgs);
        clickListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up and the listener attached only for new rows; reused rows keep
        // the holder and listener from their first inflation.
        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_grid_feed_back_img, parent, false);
            holder = new ViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.iv_feed_back_item_img);
            holder.deleteView = (TextView) convertView.findViewById(R.id.tv_feed_back_item_delete);
            holder.addView = (TextView) convertView.findViewById(R.id.tv_feed_back_item_add);
            holder.deleteView.setOnClickListener(clickListener);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Reset on every bind because recycled rows move between positions, and both the delete
        // handler and the image callback read this tag.
        holder.deleteView.setTag(position);
        // The last item is the add cell. For example, with two files plus the trailing item,
        // position 2 clears any bitmap left over from reuse and shows the add view.
        if (position == getItems().size() - 1) {
            holder.image.setImageBitmap(null);
            holder.deleteView.setVisibility(View.GONE);
            holder.addView.setVisibility(View.VISIBLE);
        } else {
            bindImageView(getItems().get(position), holder);
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.addView.setVisibility(View.GONE);
        }
        return convertView;
    }

    private void bindImageView(final File file, final ViewHolder holder) {
        if (file != null) {
            // Converts 90 dp to pixels to give a square target size for the loaded bitmap.
            final int size = DensityUtils.dp2px(getContext(), 90.0F);
            // Reads the rotation from the file path once, before loading, and applies it to the
            // bitmap when it is ready.
            final int rotation = BitmapUtils.getRotationDegrees(file.getAbsolutePath());
            ImageLoader.getInstance().load(file).with(getContext()).asBitmap().intoBitmapTarget(
                    new SimpleTarget<Bitmap>(size, size) {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource,
                                                    @Nullable Transition<? super Bitmap> transition) {

                            // Reads the position at delivery time, not at request time, so it
                            // reflects where the row sits now.
                            int position = (int) holder.deleteView.getTag();
                            // Treats the load as stale when the list is empty, or when there are
                            // fewer than 5 items and the row now sits at getCount() - 1. For
                            // example, with 3 items and tag 2 the row has become the add cell, so
                            // the bitmap is not set.
                            boolean removed = ListUtils.size(getItems()) == 0 ||
                                    ((ListUtils.size(getItems()) < 5) && (position == getCount() - 1));
                            if (!removed) {
                                holder.image.setImageBitmap(BitmapUtils.rotate(rotation, resource));
                            }
                        }
                    });
        }
    }

    private class ViewHolder {
        ImageView image;
        TextView deleteView;
        TextView addView;
    }
}
