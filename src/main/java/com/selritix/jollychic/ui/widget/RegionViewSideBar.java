/*
 * A vertical index bar that draws each entry of mSelectItemArr (A–Z then # by default) in
 * equal-height rows and reports which entry the finger is over. onDraw splits the height by the
 * entry count and highlights the row in mChoose. dispatchTouchEvent maps the touch Y to the same
 * row index and calls the listener only when the row changes; it clears the highlight on release.
 * setSelectItemArr swaps the entries and redraws, so drawing and hit-testing share one array.
 */
package com.selritix.jollychic.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selritix.jollychic.R;

/**
 * 侧边字母栏拖动控件
 */
public class RegionViewSideBar extends View {
	// 26个字母
	private static final String[] SELECT_ITEM_ARR = {"A", "B", "C", "D","E", "F", "G", "H",
		"I", "J", "K", "L", "M", "N","O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y",
		"Z", "#" };
	private String[] mSelectItemArr = SELECT_ITEM_ARR;
	/**
	 * This is a pixel size used when the sideTextSize attribute is absent. The one-argument
	 * constructor never reads attributes, so mTextSize stays 0 there.
	 */
	private static final int DEFAULT_TEXT_SIZE = 20;
	private int mTextSize;
	private Paint mPaint = new Paint();
	/**
	 * -1 means no row is highlighted.
	 */
	private int mChoose = -1;
	private OnTouchingLetterChangedListener mOnTouchingLetterChangedListener;

	public RegionViewSideBar(Context context) {
		super(context);
	}

	public RegionViewSideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		getTextSize4Xml(context, attrs);
	}

	public RegionViewSideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		getTextSize4Xml(context, attrs);
	}

	private void getTextSize4Xml(Context context, AttributeSet attrs) {
		TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.RegionViewSideBar);
        mTextSize = a.getDimensionPixelOffset(R.styleable.RegionViewSideBar_sideTextSize,
				DEFAULT_TEXT_SIZE);
        a.recycle();
	}

	/**
	 * 画字母列表
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		// Integer division: a height of 540 with 27 entries gives 20 px rows.
		int singleHeight = getHeight() / mSelectItemArr.length;
		for (int i = 0; i < mSelectItemArr.length; i++) {
			mPaint.setColor(Color.parseColor("#c41230"));
			mPaint.setTypeface(Typeface.DEFAULT_BOLD);
			mPaint.setAntiAlias(true);
			mPaint.setTextSize(mTextSize);
			if (i == mChoose) {
				mPaint.setColor(Color.parseColor("#3399ff"));
				mPaint.setFakeBoldText(true);
			}
			float xPos = width / 2 - mPaint.measureText(mSelectItemArr[i]) / 2;
			// The text baseline sits at the bottom of each row, so row 0 is drawn at y=20 in the
			// example above.
			float yPos = singleHeight * i + singleHeight;
			canvas.drawText(mSelectItemArr[i], xPos, yPos, mPaint);
			// reset clears the highlight colour and fake bold, which is why every paint property
			// is set again at the top of the loop.
			mPaint.reset();
		}

	}

	@SuppressLint("NewApi")
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final int action = event.getAction();
		final float y = event.getY();
		final int oldChoose = mChoose;
		final OnTouchingLetterChangedListener listener = mOnTouchingLetterChangedListener;
		// Gives the same row index used in onDraw: y=250, height 540, 27 entries gives 12.5,
		// truncated to 12 ("M"). The cast truncates toward zero, so a slightly negative y still
		// maps to row 0.
		final int c = (int) (y / getHeight() * mSelectItemArr.length);
		switch (action) {
		case MotionEvent.ACTION_UP:
			setBackground(new ColorDrawable(0x00000000));
			mChoose = -1;
			invalidate();
			break;
		// Every action other than UP, including DOWN and MOVE, goes through this branch.
		default:
			// Moving within the same row calls the listener only once.
			if (oldChoose != c) {
				if (c >= 0 && c < mSelectItemArr.length) {
					if (listener != null) {
                         listener.onTouchingLetterChanged(mSelectItemArr[c]);
					}
					mChoose = c;
					invalidate();
				}
			}
			break;
		}
		// Consuming every event keeps the whole gesture, through to UP, coming to this view.
		return true;
	}

	/**
	 * 设置触摸字母变化监听
	 * @param onTouchingLetterChangedListener 触摸字母变化监听
     */
	public void setOnTouchingLetterChangedListener(
			OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
		this.mOnTouchingLetterChangedListener = onTouchingLetterChangedListener;
	}

	/**
	 * 设置 侧边栏选择字符
	 * @param selectItemArr 侧边栏字符
     */
	public void setSelectItemArr(String[] selectItemArr) {
		this.mSelectItemArr = selectItemArr;
		this.invalidate();
	}

	public interface OnTouchingLetterChangedListener {
		/**
		 * 根据触摸位置显示选择文本
		 * @param s 当前选择
         */
		void onTouchingLetterChanged(String s);
	}
}
