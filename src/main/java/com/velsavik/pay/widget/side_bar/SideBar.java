/*
 * Draws an index strip of 27 labels, A to Z and #, stacked in equal vertical slots, and turns
 * touches into callbacks. While a finger is down or moving over a slot, the listener's onResult
 * gets that label; lifting the finger calls onError.
 */
package com.velsavik.pay.widget.side_bar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.velsavik.pay.R;
import com.velsavik.pay.api.PayCallback;

public class SideBar extends View {

    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private Paint paint = new Paint();

    private int selectedIndex = -1;
    private int viewWidth;
    private int viewHeight;

    private PayCallback listener;

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    public void setListener(PayCallback listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        viewHeight = getHeight();
        viewWidth = getWidth();
        // Integer slot height; label i sits on baseline single * (i + 1). Example: a height of 540
        // gives slots of 20, so A is drawn at y 20 and # at y 540.
        int single = viewHeight / letters.length;
        for (int index = 0; index < letters.length; index++) {
            paint.setColor(Color.rgb(179, 43, 54));
            paint.setTypeface(Typeface.DEFAULT_BOLD);
            paint.setAntiAlias(true);
            paint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.country));

            float xPos = (viewWidth - paint.measureText(letters[index])) / 2;
            canvas.drawText(letters[index], xPos, single * (index + 1), paint);
            // reset clears color, typeface, antialias and text size, which is why they are set
            // again at the top of each pass.
            paint.reset();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Example: height 540 and y 110 give 110 / 540 * 27 = 5.5, truncated to 5, which is label
        // F. viewHeight is the height recorded by the last onDraw.
        selectedIndex = (int) (event.getY() / viewHeight * letters.length);
        switch (action) {
            case MotionEvent.ACTION_UP:
                selectedIndex = -1;
                invalidate();

                if (listener != null){
                    listener.onError();
                }
                break;
            default:
                if (listener != null) {
                    // Touch outside the letter column: no redraw
                    if (selectedIndex < 0 || selectedIndex >= letters.length) {
                        break;
                    }
                    listener.onResult(letters[selectedIndex]);
                }
                invalidate();
                break;
        }
        // Returning true keeps this view receiving the move and up events of the gesture.
        return true;
    }
}
