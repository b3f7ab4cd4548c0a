/*
 * Draws a countdown as rounded-rectangle or circle cells holding two-digit numbers, with colons or
 * a gap between them, centred horizontally in the view. refreshTime either splits a number of
 * seconds into day, hour, minute and second or takes those values directly, stores them and
 * invalidates the view. onDraw then builds the sequence of cells and separators, sizes it, and
 * draws each cell's background and text from left to right. Colours can be changed later with
 * resetPaintColor, and the other look settings come from XML attributes read once in the attribute
 * constructor.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.selritix.android.libs.common.util.DateUtils;
import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.other.style.TypefaceProvider;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

/**
 * 时间进度控件
 */
public class TextViewTime extends View {

    /**
     * Separator markers share the int array with the time values, so they are negative. A real
     * value can't match them because drawTimeView draws nothing when any value is negative.
     */
    private static final int VALUE_COLON = -1;
    private static final int VALUE_SPACE = -2;

    private Paint mRadiusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mTimePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Background colour of each cell, set again on mRadiusPaint before every cell is drawn.
     */
    private int mTimeTextBg;
    private float mBgWidth;
    private float mBgHeight;
    private Paint mSepPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
    private float mRadius;
    private float mSepWidth;
    private int mHour;
    private int mMin;
    private int mSecond;
    private int mDay;
    private int mTimeBgType;

    /**
     * mForbidDrawDay hides the day cell even when a day count exists. mIsCalculateDay lets
     * refreshTime(long) split out days at all.
     */
    private boolean mForbidDrawDay;
    private boolean mIsCalculateDay;
    /**
     * One-shot flag: getDrawTimeItemArr sets it, and fixTimeString clears it on the first number
     * it formats, which is the day value, so only that value gets the "D" suffix.
     */
    private boolean mIsDrawDay;

    /**
     * Baseline cached on first use by initFontBaseLine; zero means not yet computed.
     */
    private float mBaseline;
    private RectF mRectRadius = new RectF();
    /**
     * Numbers are formatted with the default locale only when BusinessLanguage.isLanguageFa() is
     * true, and with US digits otherwise.
     */
    private Locale mLocale = BusinessLanguage.isLanguageFa() ? Locale.getDefault() : Locale.US;

    @IntDef({TimeBgType.CIRCLE, TimeBgType.ROUND_CIRCLE})
    @Retention(RetentionPolicy.SOURCE)
    @interface TimeBgType {
        int CIRCLE = 10;
        int ROUND_CIRCLE = 11;
    }

    public TextViewTime(Context context, AttributeSet attrs) {
        super(context, attrs);

        initPaint(context, attrs);
    }

    public TextViewTime(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTimeView(canvas);
    }

    /**
     * 更新剩余秒数，该方法会按照剩余秒数，计算出"小时：分钟：秒"，然后调用{@link #refreshTime(int, int, int)}更新每项显示值。
     *
     * @param time 剩余秒数
     * @return 若此值为{@code true}，则说明已经倒计时结束
     */
    public boolean refreshTime(long time) {
        boolean isFinished;
        //support countdown calculation day
        if (mIsCalculateDay && hasDayForTime(time)) {
            int[] dayHourMinuteSecond = DateUtils.toDayHourMinuteSecond(time);
            isFinished = refreshTime(dayHourMinuteSecond[0], dayHourMinuteSecond[1], dayHourMinuteSecond[2], dayHourMinuteSecond[3]);
        } else {
            int[] hourMinuteSecond = DateUtils.toHourMinuteSecond(time);
            isFinished = refreshTime(hourMinuteSecond[0], hourMinuteSecond[1], hourMinuteSecond[2]);
        }
        return isFinished;
    }

    /**
     * 刷新是否计算到天
     */
    boolean hasDayForTime(long time) {
        // Integer division, so for example 90000 / 86400 = 1 gives true and 86399 gives 0, which
        // is false.
        return time / 86400 >= 1;
    }

    /**
     * 更新剩余时间，该方法不会自动计算剩余时间，只是重新设置每项显示值。
     *
     * @param hour   小时
     * @param minute 分钟
     * @param second 秒
     * @return 若此值为{@code true}，则说明已经倒计时结束
     */
    public boolean refreshTime(int hour, int minute, int second) {
        return refreshTime(0, hour, minute, second);
    }

    /**
     * Reports finished only when all four values are exactly zero. The redraw is only scheduled
     * here, so onDraw picks up the new values later.
     */
    public boolean refreshTime(int day, int hour, int minute, int second) {
        this.mDay = day;
        this.mHour = hour;
        this.mMin = minute;
        this.mSecond = second;
        //refresh UI
        invalidate();
        //Determine whether to count down to the end
        return mDay == 0 && mHour == 0 && mMin == 0 && mSecond == 0;
    }

    /**
     * The separator colour is reused as the cell background colour.
     */
    public void resetPaintColor(int timeTextColor, int sepTextColor) {
        resetPaintColor(timeTextColor, sepTextColor, sepTextColor);
    }

    /**
     * 重新设置时间显示和分隔符的文本颜色
     */
    public void resetPaintColor(int timeTextColor, int sepTextColor, int timeTextBg) {
        this.mTimeTextBg = timeTextBg;
        mRadiusPaint.setColor(mTimeTextBg);
        mTimePaint.setColor(timeTextColor);
        mSepPaint.setColor(sepTextColor);
        //refresh UI
        invalidate();
    }

    /**
     * 获得属性相关(部分属性可在xml中配置，部分属性直接使用默认值)
     */
    private void initPaint(Context context, AttributeSet attrs) {
        //set attributes
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TextViewTime);
        // Defaults apply when an attribute is missing. Background width, height and separator
        // width are given in dp, and the radius is given as a raw value.
        mTimeTextBg = typedArray.getColor(7, ContextCompat.getColor(context, R.color.black));
        mBgWidth = typedArray.getDimension(1, DensityUtils.dpToPx(context, 18));
        mBgHeight = typedArray.getDimension(0, DensityUtils.dpToPx(context, 16));
        int sepTextColor = typedArray.getColor(3, ContextCompat.getColor(context, R.color.black));
        int timeTextColor = typedArray.getColor(9, ContextCompat.getColor(context, R.color.white));
        float timeTextSize = typedArray.getDimension(10, DensityUtils.dpToPx(getContext(), 12));
        mRadius = typedArray.getDimension(5, 5);
        mSepWidth = typedArray.getDimension(6, DensityUtils.dpToPx(context, 10));
        mTimeBgType = typedArray.getInt(8, TimeBgType.ROUND_CIRCLE);
        mForbidDrawDay = typedArray.getBoolean(4, false);
        mIsCalculateDay = typedArray.getBoolean(2, true);
        //set time background
        mRadiusPaint.setColor(mTimeTextBg);
        // A later setColor on this paint replaces this alpha with the colour's own alpha.
        mRadiusPaint.setAlpha(180);
        //set time text
        mTimePaint.setTypeface(new TypefaceProvider().getRegularTypeface(getContext()));
        mTimePaint.setColor(timeTextColor);
        mTimePaint.setTextAlign(Paint.Align.CENTER);
        mTimePaint.setTextSize(timeTextSize);
        //set separator text
        mSepPaint.setColor(sepTextColor);
        mSepPaint.setTextAlign(Paint.Align.CENTER);
        mSepPaint.setTextSize(timeTextSize);
        //recycle
        typedArray.recycle();
    }

    /**
     * 绘制倒计时时间
     */
    private void drawTimeView(Canvas canvas) {
        // Negative values draw nothing, so a caller can blank the view this way.
        if (mDay < 0 || mHour < 0 || mMin < 0 || mSecond < 0) {
            return;
        }
        int[] timeItemArr = getDrawTimeItemArr();
        float timeViewWidth = calculateTimeViewWidth(timeItemArr, mBgWidth, mSepWidth);
        // Centres the content, clamped to 0 when it is wider than the view so it starts at the
        // left edge instead.
        float startX = ((getWidth() - timeViewWidth) / 2) < 0 ? 0 : ((getWidth() - timeViewWidth) / 2);
        // endX always trails startX by one cell width and gives the right edge of the current
        // rounded rectangle.
        float endX = startX + mBgWidth;
        for (int timeItem : timeItemArr) {
            if (timeItem == VALUE_COLON) {
                // The colon is drawn centre-aligned in the middle of its separator slot, and
                // startX advances by half the slot before and after it.
                startX = startX + (mSepWidth / 2);
                canvas.drawText(":", startX, mBaseline, mSepPaint);
                startX = startX + (mSepWidth / 2);
                endX += mSepWidth;
            } else if (timeItem == VALUE_SPACE) {
                startX += mSepWidth;
                endX += mSepWidth;
            } else {
                String timeStr = fixTimeString(timeItem);
                //the background color can change
                mRadiusPaint.setColor(mTimeTextBg);
                // A type other than CIRCLE or ROUND_CIRCLE draws neither a background nor text.
                if (mTimeBgType == TimeBgType.CIRCLE) {
                    drawCircleBg(canvas, startX + mRadius, mBgHeight / 2);
                } else if (mTimeBgType == TimeBgType.ROUND_CIRCLE) {
                    drawRoundCircleBg(canvas, startX, endX, mBgHeight);
                }
                // For ROUND_CIRCLE this x is ignored, and the text is centred on mRectRadius,
                // which drawRoundCircleBg has just set for this cell.
                drawTextTimeView(canvas, startX + mRadius, timeStr);
                //next drawing coordinates
                startX += mBgWidth;
                endX += mBgWidth;
            }
        }
    }

    /**
     * Measures the total width used for centring: a colon counts its slot plus its measured glyph
     * width, a gap counts its slot, and a number counts one cell width.
     */
    protected float calculateTimeViewWidth(int[] timeItemArr, float mBgWidth, float mSepWidth) {
        float tempWidth = 0;
        for (int timeItem : timeItemArr) {
            if (timeItem == VALUE_COLON) {
                tempWidth += mSepWidth + mSepPaint.measureText(":");
            } else if (timeItem == VALUE_SPACE) {
                tempWidth += mSepWidth;
            } else {
                tempWidth += mBgWidth;
            }
        }
        return tempWidth;
    }

    /**
     * 是否绘制"天"的计算值
     */
    private int[] getDrawTimeItemArr() {
        int[] timeItemArr;
        //判断是否计算到天了
        if (hasDayTime() && !mForbidDrawDay) {
            mIsDrawDay = true;
            // With days, seconds are dropped and the layout becomes day, gap, hour:minute.
            // Otherwise it is hour:minute:second.
            timeItemArr = new int[]{mDay, VALUE_SPACE, mHour, VALUE_COLON, mMin};
        } else {
            timeItemArr = new int[]{mHour, VALUE_COLON, mMin, VALUE_COLON, mSecond};
        }
        return timeItemArr;
    }

    private void drawTextTimeView(Canvas canvas, float startX, @NonNull String timeStr) {
        initFontBaseLine();
        // Text is centre-aligned, so the x given is the middle of the cell.
        if (mTimeBgType == TimeBgType.ROUND_CIRCLE) {
            canvas.drawText(timeStr, mRectRadius.centerX(), mBaseline, mTimePaint);
        } else if (mTimeBgType == TimeBgType.CIRCLE) {
            canvas.drawText(timeStr, startX, mBaseline, mTimePaint);
        }
    }

    private void drawRoundCircleBg(Canvas canvas, float startX, float endX, float bgHeight) {
        if (mTimeBgType == TimeBgType.ROUND_CIRCLE) {
            // The rectangle runs from the top of the view down to the background height.
            mRectRadius.set(startX, 0, endX, bgHeight);
            canvas.drawRoundRect(mRectRadius, mRadius, mRadius, mRadiusPaint);
        }
    }

    private void drawCircleBg(Canvas canvas, float cx, float cy) {
        if (mTimeBgType == TimeBgType.CIRCLE) {
            canvas.drawCircle(cx, cy, mRadius, mRadiusPaint);
        }
    }

    /**
     * 初始化时间显示的文本基线
     */
    private void initFontBaseLine() {
        // The check on the float allows for float rounding. Because the value is cached, it is not
        // recomputed if the text size changes later.
        if (mBaseline < 0.01) {
            Paint.FontMetricsInt fontMetricsInt = mTimePaint.getFontMetricsInt();
            // Centres the text box vertically in the cell height: with height 16, top -12 and
            // bottom 3, (16 - 3 - 12) / 2 + 12 = 12.5.
            mBaseline = (mBgHeight - fontMetricsInt.bottom + fontMetricsInt.top) / 2 - fontMetricsInt.top;
        }
    }


    /*****private methods*****/

    //whether there is a day part to draw
    private boolean hasDayTime() {
        return mDay > 0;
    }

    private String fixTimeString(int timeItem) {
        String timeStr;
        // The day value is formatted without padding, so 2 becomes "2D".
        if (mIsDrawDay) {
            mIsDrawDay = false;
            timeStr = String.format(mLocale, "%1$dD", timeItem);
        } else {
            // Values up to 9 get a leading zero, so 5 becomes "05" and 12 stays "12".
            timeStr = timeItem > 9 ? String.format(mLocale, "%1$d", timeItem) : String.format(mLocale, "%1$d%2$d", 0, timeItem);
        }
        return timeStr;
    }

}
