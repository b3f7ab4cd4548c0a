/*
 * A RelativeLayout that, while drawShade is on, covers its drawn children with a translucent black
 * rectangle. In that state it also intercepts every touch, so the children receive none.
 * setDrawShade switches the flag and redraws.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * 可在子控件上绘制半透明阴影的RelativeLayout
 */
public class RelativeLayoutForDraw extends RelativeLayout {
	/** 阴影画笔 */
	private final Paint mFadePaint = new Paint();
	/** 启用阴影 */
	private boolean drawShade = false;

	public RelativeLayoutForDraw(Context context) {
		super(context);
	}

	public RelativeLayoutForDraw(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RelativeLayoutForDraw(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The children are drawn first so the shade rectangle lies over them.
		super.dispatchDraw(canvas);
		if (drawShade) {
			// 绘制阴影
			// 透明度0~255，数值越小，越透明
			mFadePaint.setColor(Color.argb(89, 0, 0, 0));
			// An alpha of 89 out of 255 gives black at about 35% opacity.
			canvas.drawRect(0, 0, getWidth(), getHeight(), mFadePaint);
		} else {
			// 清除阴影
			mFadePaint.setColor(Color.argb(0, 0, 0, 0));
			canvas.drawRect(0, 0, getWidth(), getHeight(), mFadePaint);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// Returning true sends the gesture to this layout instead of any child.
		return drawShade ? true : super.onInterceptTouchEvent(ev);
	}

	/** 设置是否启动阴影效果 */
	public void setDrawShade(boolean shade) {
		drawShade = shade;
		invalidate();
	}

}
