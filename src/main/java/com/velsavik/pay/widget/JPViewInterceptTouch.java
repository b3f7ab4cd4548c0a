/*
 * A plain View that consumes every touch event it receives, so touches landing on it stop there
 * and do not reach views beneath it.
 */
package com.velsavik.pay.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class JPViewInterceptTouch extends View {
    public JPViewInterceptTouch(Context context) {
        super(context);
    }

    public JPViewInterceptTouch(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JPViewInterceptTouch(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true even for ACTION_DOWN makes this view the target for the whole gesture.
        return true;
    }
}
