/*
 * Draws a vertical column of 27 labels, A to Z and then "#", in equal-height bands, and turns
 * touches on the column into letter callbacks. While the finger is down or moving, the touch Y is
 * mapped to a band and that band's letter goes to the listener. Lifting the finger clears the
 * selection and calls onDone. The width and height used for touch mapping are only recorded in
 * onDraw, so touches depend on the view having been drawn at least once.
 */
package com.velsavik.pay.wallet.w;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.velsavik.pay.wallet.api.ResultCallback2;

public class SideBar extends View {
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private int width;

    private int height;

    private Paint paint;

    private int selectedIndex = -1;

    private ResultCallback2 listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        paint = new Paint();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setListener(ResultCallback2 lis) {
        listener = lis;
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        height = getHeight();
        width = getWidth();
        // Integer division, so any leftover pixels stay unused at the bottom. For example, a
        // height of 550 gives bands 20 pixels tall.
        int singleHeight = height / letters.length;
        for (int i = 0; i < letters.length; ++i) {
            paint.setColor(Color.parseColor("#1C64CC"));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(spToPx(10));
            float xPos = (width - paint.measureText(letters[i])) / 2;
            // The text baseline sits at the bottom of each band. With 20-pixel bands, "A" is drawn
            // at y=20 and "B" at y=40.
            float yPos = singleHeight * (i + 1);
            canvas.drawText(letters[i], xPos, yPos, paint);
            // Resetting clears every paint setting, which is why color, typeface, anti-aliasing
            // and size are set again on each pass.
            paint.reset();
        }
    }

    public float spToPx(float spValue) {

        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue,
                getResources().getDisplayMetrics());
    }

    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Float division scaled by the letter count. With a height of 540, a touch at y=105 gives
        // 105/540*27=5.25, which truncates to index 5, the letter "F".
        selectedIndex = (int) ((event.getY() / height) * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                selectedIndex = -1;
                invalidate();
                if (listener != null) {
                    listener.onDone();
                }
                break;
            default:
                if (listener != null) {
                    // touches outside the letter column are ignored without redrawing
                    if (selectedIndex < 0 || selectedIndex >= letters.length) {
                        break;
                    }
                    listener.onResult(String.valueOf(letters[selectedIndex]));
                }
                invalidate();
        }
        // Returning true claims the whole gesture, so the view keeps receiving move and up events
        // after the first touch.
        return true;
    }
}
