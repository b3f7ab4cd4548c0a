/*
 * Grid adapter for picking review images, where the first cell is a camera entry and each later
 * cell shows one image path with a checkbox. The checked state of each image lives in a
 * SparseBooleanArray keyed by image index, which is the cell position minus one. Callers read and
 * change that array through getCheckedStates, and getView only reads it.
 */
package com.selritix.jollychic.ui.account.review.writereview;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.selritix.android.libs.common.image.ImageLoader;
import com.selritix.android.libs.common.util.ListUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.adapter.BaseListAdapter;

import java.util.List;

public class ReviewImageAdapter extends BaseListAdapter<String> {

    private SparseBooleanArray checkedStates;


    public ReviewImageAdapter(Context context, List<String> items) {
        super(context, items);

        checkedStates = new SparseBooleanArray();
    }


    @Override
    public int getCount() {
        // One more cell than there are paths, for the camera entry; with no items the grid shows
        // only the camera.
        return ListUtils.size(getItems()) + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageHolder holder;

        if (convertView == null) {
            convertView = getInflater().inflate(R.layout.item_image_display, parent, false);

            holder = new ImageHolder();
            holder.image = convertView.findViewById(R.id.iv_pic);
            holder.checkBox = convertView.findViewById(R.id.cb_select);

            convertView.setTag(holder);
        } else {
            holder = (ImageHolder) convertView.getTag();
        }

        // position 0 is the camera entry, so images are shifted by one
        int imagePosition = position - 1;
        if (position == 0) {
            holder.image.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_write_review_camera));
            holder.checkBox.setVisibility(View.GONE);

        } else {
            String path = getItems().get(imagePosition);
            ImageLoader.getInstance().load(path).with(getContext()).into(holder.image);

            holder.checkBox.setVisibility(View.VISIBLE);
            holder.checkBox.setChecked(checkedStates.get(imagePosition));
            // The box cannot be toggled directly; it only mirrors checkedStates.
            holder.checkBox.setEnabled(false);
            holder.image.setColorFilter(ContextCompat.getColor(getContext(), R.color.black_1A000000));
        }

        // The camera cell gets the tag -1, which sets it apart from image 0.
        holder.checkBox.setTag(imagePosition);

        return convertView;
    }


    /**
     * Returns the live array, not a copy, so the caller's changes show on the next redraw.
     */
    public SparseBooleanArray getCheckedStates() {
        return checkedStates;
    }

    private class ImageHolder {
        ImageView image;
        CheckBox checkBox;
    }

}
