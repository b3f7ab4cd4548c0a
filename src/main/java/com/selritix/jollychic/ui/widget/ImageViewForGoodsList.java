/*
 * Keeps a goods picture at a fixed width-to-height ratio. setImgRatio parses the ratio text into
 * two ints and asks for a new layout only when they change. onMeasure takes the width the parent
 * allows and derives the height from it, ignoring the offered height. needResetParams is only
 * stored and returned here for callers to read.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.AttributeSet;

/**
 * Goods picture of the list items: its height follows its width by the ratio set with
 * {@link #setImgRatio(String)} ("width:height", e.g. "3:4"), so every cell of a column has the
 * same shape before the picture is loaded.
 */
public class ImageViewForGoodsList extends AppCompatImageView {

    private int ratioWidth;
    private int ratioHeight;
    private boolean needResetParams;

    public ImageViewForGoodsList(Context context) {
        super(context);
    }

    public ImageViewForGoodsList(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageViewForGoodsList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param ratio "width:height"; an empty or malformed value turns the ratio off
     */
    public void setImgRatio(String ratio) {
        // Both values start at 0, so any path that does not parse two numbers leaves the ratio
        // off.
        int w = 0;
        int h = 0;
        if (!TextUtils.isEmpty(ratio)) {
            String[] parts = ratio.split(":");
            // "3:4" splits into two parts, while "3:4:5" or "34" give another count and stay at
            // 0:0.
            if (parts.length == 2) {
                try {
                    w = Integer.parseInt(parts[0].trim());
                    h = Integer.parseInt(parts[1].trim());
                } catch (NumberFormatException e) {
                    w = 0;
                    h = 0;
                }
            }
        }
        // Skipping requestLayout when the ratio is unchanged avoids a layout pass for every bind
        // of the same value.
        if (w != ratioWidth || h != ratioHeight) {
            ratioWidth = w;
            ratioHeight = h;
            requestLayout();
        }
    }

    /**
     * Whether the layout params were set from code (layout type 3) rather than by the ratio.
     */
    public boolean isNeedRestParams() {
        return needResetParams;
    }

    public void setNeedRestParams(boolean needResetParams) {
        this.needResetParams = needResetParams;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A zero or negative part turns the ratio off. An UNSPECIFIED width carries no usable
        // size, so ImageView measures normally.
        if (ratioWidth <= 0 || ratioHeight <= 0 || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width 300 with ratio 3:4 gives 300 * 4 / 3 = 400; the integer division drops any
        // fraction of a pixel.
        setMeasuredDimension(width, width * ratioHeight / ratioWidth);
    }
}
