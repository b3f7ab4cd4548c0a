/*
 * An image view that works out its own height from its width and the current drawable's shape.
 * When there is no usable drawable or width, it falls back to the normal ImageView measurement.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * ImageView whose height follows its width by the aspect ratio of the current drawable, so
 * pictures of any size fill the column width without being cropped or letterboxed.
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        // Falls back when there is no drawable, when the drawable reports no size (intrinsic -1,
        // as colour drawables do), or when the width is UNSPECIFIED and so carries no usable size.
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: width 1080 and a 750 x 500 drawable give 1080 * 500 / 750 = 720. Integer
        // division drops any fraction, and heightMeasureSpec is not consulted, so the height can
        // exceed what the parent offered.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, height);
    }
}
