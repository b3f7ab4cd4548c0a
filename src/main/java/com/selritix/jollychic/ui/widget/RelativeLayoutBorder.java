/*
 * A RelativeLayout that paints up to four solid bars along its edges after its children are drawn.
 * The thickness of each side comes from XML or from the setters. A side with a positive width is
 * drawn with mBorderColorPaint. A side of width 0 uses mDefaultColorPaint, which is built only
 * when the default colour attribute is not transparent; when that paint is missing, the side is
 * skipped. init(int) changes the border colour and rebuilds the paints.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selritix.jollychic.R;

/**
 * 自定义带边框的layout
 * 目前四个方向都支持边框
 */
public class RelativeLayoutBorder extends RelativeLayout {

	private float borderTop, borderBottom, borderRight, borderLeft;
	private Paint mDefaultColorPaint, mBorderColorPaint;
	private int borderColor, borderDefaultColor;

	public RelativeLayoutBorder(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		initProperty(context, attrs);
		initPaintColor();
	}

	/***
	 * 设置边框颜色
	 * @param borderColor 边框颜色
     */
	public void init(int borderColor){
		this.borderColor = borderColor;
		initPaintColor();
	}

	/**
	 * 初始化属性
     */
	private void initProperty(Context context, AttributeSet attrs) {
        // Without attributes, every border width stays 0 and borderColor stays 0.
        if (attrs == null) return;
        TypedArray mArray = context.obtainStyledAttributes(attrs,
                R.styleable.LayoutBorderAttrs);
        borderDefaultColor = mArray.getColor(2, Color.TRANSPARENT);
        borderColor = mArray.getColor(R.styleable.LayoutBorderAttrs_borderColor, context.getResources().getColor(R.color.white));
        borderTop = mArray.getDimension(R.styleable.LayoutBorderAttrs_borderTop, 0);
        borderBottom = mArray.getDimension(R.styleable.LayoutBorderAttrs_borderBottom, 0);
        borderRight = mArray.getDimension(R.styleable.LayoutBorderAttrs_borderRight, 0);
        borderLeft = mArray.getDimension(R.styleable.LayoutBorderAttrs_borderLeft, 0);
        mArray.recycle();
	}

	private void initPaintColor() {
		mBorderColorPaint = new Paint();
		mBorderColorPaint.setColor(borderColor);
		// When the default colour is transparent, mDefaultColorPaint is not created here, so
		// zero-width sides are skipped.
		if (borderDefaultColor != Color.TRANSPARENT) {
			mDefaultColorPaint = new Paint();
			mDefaultColorPaint.setColor(borderDefaultColor);
		}
    }
	
	/**
	 * This constructor does not call init, so mBorderColorPaint stays null until init(int) is
	 * called. Until then drawBorder skips every side.
	 */
	public RelativeLayoutBorder(Context context) {
		super(context);
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// The children are drawn first so the border bars cover them.
		super.dispatchDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		// width - (width - borderLeft) equals borderLeft. For example, width 300 and borderLeft 2
		// give a bar from x=0 to x=2.
		drawBorder(canvas, 0, 0, width - (width - borderLeft), height,
				borderLeft);// 左边框
		drawBorder(canvas, 0, 0, width, borderTop, borderTop);// 上边框
		drawBorder(canvas, width - borderRight, 0, width, height, borderRight);// 右边框
		drawBorder(canvas, 0, getHeight() - borderBottom, width, height,
				borderBottom);// 下边框
	}
	
	/**
	 * 设置上边框高度
	 */
	public void setBorderTop(float topDp) {
		// These setters do not invalidate, so a new width shows at the next draw. The value is
		// used directly as a pixel extent in dispatchDraw.
		this.borderTop = topDp;
	}
	/**
	 * 设置下边框高度
	 */
	public void setBorderBottom(float footDp) {
		this.borderBottom = footDp;
	}
	/**
	 * 设置右边框宽度
	 */
	public void setBorderRight(float rightDp) {
		this.borderRight = rightDp;
	}
	/**
	 * 设置左边框宽度
	 */
	public void setBorderLeft(float leftDp) {
		this.borderLeft = leftDp;
	}

	private void drawBorder(Canvas canvas, float left, float top, float right,
			float bottom, float strokeWidth) {
		if (canvas == null) {
			return;
		}
		// A positive width picks the border paint; zero or a negative width falls back to the
		// default paint, which may be null.
		Paint paintStyle = strokeWidth > 0 ? mBorderColorPaint : mDefaultColorPaint;
		if (paintStyle == null) {
			return;
		}
		canvas.drawRect(left, top, right, bottom, paintStyle);
	}
}
