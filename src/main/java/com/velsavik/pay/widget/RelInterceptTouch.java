/*
 * A RelativeLayout whose child views never receive touch events.
 */
package com.velsavik.pay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 屏蔽下层RelativeLayout触屏事件
 */

public class RelInterceptTouch extends RelativeLayout {

    public RelInterceptTouch(Context context, AttributeSet attr) {
        super(context, attr);
    }

    /**
     * 对事件进行拦截
     *
     * @return true
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting from ACTION_DOWN on routes each gesture to this layout's own onTouchEvent
        // instead of to any child.
        return true;
    }
}
