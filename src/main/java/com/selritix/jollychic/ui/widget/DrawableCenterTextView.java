/*
 * Draws the left compound drawable and the text as one block centred across the view's width, by
 * shifting the canvas before the normal text view drawing runs.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * Description :text center with icon
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context,AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] drawables = getCompoundDrawables();
        //if exit drawableLeft
        if (drawables != null) {
            // Only index 0, the left drawable, is measured; drawables on the other sides play no
            // part in the centring.
            Drawable drawableLeft = drawables[0];
            if (drawableLeft != null) {
                float textWidth = getPaint().measureText(getText().toString());
                int drawablePadding = getCompoundDrawablePadding();
                int drawableWidth ;
                drawableWidth = drawableLeft.getIntrinsicWidth();
                float bodyWidth = drawableWidth + textWidth + drawablePadding;
                // The shift is half the unused width. For example, a 300 px view with a 24 px
                // icon, 8 px padding and 100 px of text gives a body of 132 and a shift of 84 px.
                // A body wider than the view gives a negative shift.
                canvas.translate((getWidth() - bodyWidth) / 2, 0);
            }
        }
        super.onDraw(canvas);
    }
}
