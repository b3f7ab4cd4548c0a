/*
 * Text view that, before each draw, lowers the paint's text size one unit at a time from the
 * original size until the text fits. The width it must fit is what is left after the padding and a
 * margin of twice the font spacing; the two attribute constructors also make it single-line.
 */
package com.selritix.jollychic.ui.goods.coupon;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.util.AttributeSet;

/**
 * 自动调整字号，解决一行显示不下的问题
 */
public class AutoShrinkTextView extends AppCompatTextView {
    private float maxTextSize = 0;
    private int viewWidth;
    public AutoShrinkTextView(Context context) {
        super(context);
    }
    public AutoShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setSingleLine(true);
    }
    public AutoShrinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.setSingleLine(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        if (widthMode == MeasureSpec.AT_MOST) {
            // With an AT_MOST spec the parent's limit is kept as the width; other modes leave the
            // width to onDraw, which falls back to getWidth on the first draw.
            viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        TextPaint textPaint = getPaint();
        if (maxTextSize == 0) {
            // The first-draw size is kept as the upper bound, so shrinking always restarts from it
            // and the text can grow back when it gets shorter.
            maxTextSize = getTextSize();
        }
        float textSize = maxTextSize;
        textPaint.setTextSize(textSize);
        if (viewWidth == 0) {
            viewWidth = getWidth();
        }
        float availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
        float textSpacing = textPaint.getFontSpacing() * 2;
        availableWidth -= textSpacing;
        String text = getText().toString();
        float textWidth = textPaint.measureText(text);
        // Example: a width of 300, padding of 10 on each side and a font spacing of 20 leave 300 -
        // 20 - 40 = 240. Text measuring 260 at size 40 drops to 39, and the spacing is recomputed
        // at each step.
        while (textWidth > availableWidth) {
            textSize--;
            textPaint.setTextSize(textSize);
            textWidth = textPaint.measureText(text);
            availableWidth = viewWidth - getPaddingLeft() - getPaddingRight();
            textSpacing = textPaint.getFontSpacing() * 2;
            availableWidth -= textSpacing;
        }
        super.onDraw(canvas);
    }
}
