/*
 * An EditText that hides its characters and instead draws a fixed row of cells: a rounded border,
 * vertical dividers between cells, and one filled circle for each character typed. The constructor
 * reads the XML attributes, builds the paints from them, and caps input at maxCount. onSizeChanged
 * then derives the cell width and the first circle centre that onDraw uses. onTextChanged keeps
 * textLength in step with the text, redraws, and tells the listener when the length reaches
 * maxCount. The caret is hidden, and a collapsed selection is forced to the end, so characters are
 * only added or removed at the tail.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.R;

/**
 * 输入密码界面圆圈形的密码输入框
 */
public class PayPwdInputView extends android.support.v7.widget.AppCompatEditText {

    //矩形边框
    private RectF borderRect = new RectF();    //边框区域

    //画笔
    private Paint circlePaint;
    private Paint divideLinePaint;    //密码格之间的分割线画笔
    private Paint borderPaint;

    //文本数据
    private int textLength = 0;        //文本的长度

    private int height;    //高度

    private onPasswordListener listener;//回调接口
    private int divideLineStartX; //每个间隔线的X的间距
    private int maxCount;    //最大密码个数
    private Rect rectBounds = new Rect();
    private int borderColor;//矩形边框颜色
    private int borderRectAngle;//矩形边框角度
    private int circleColor;
    private float circleStartX;//  圆点的X坐标
    private float circleRadius;//圆点半径
    private float divideLineWidth;    //间隔线宽度
    private int divideLineColor;//间隔线颜色
    private float borderStrokeWidth;

    public PayPwdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
        initPaint();
        setBackground(null);
        setCursorVisible(false);
        // This must run after initAttrs, because the length limit uses maxCount. setFilters
        // replaces any filters already set, including one from android:maxLength.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPwdInputView);
        maxCount = typedArray.getInt(R.styleable.PayPwdInputView_maxCount, 6);//默认6位
        borderColor = typedArray.getColor(R.styleable.PayPwdInputView_borderColor,
                ContextCompat.getColor(context, R.color.m_base_c_d5d5d5));
        borderRectAngle = typedArray.getDimensionPixelOffset(R.styleable.PayPwdInputView_rectAngle, 0);
        circleColor = typedArray.getColor(R.styleable.PayPwdInputView_circleColor,
                ContextCompat.getColor(context, R.color.grey_font3));
        circleRadius = typedArray.getDimension(R.styleable.PayPwdInputView_circleRadius, DensityUtils.dp2px(context, 5.0F));
        divideLineWidth = typedArray.getDimension(R.styleable.PayPwdInputView_divideLineWidth, DensityUtils.dp2px(context, 1.0F));
        divideLineColor = typedArray.getColor(R.styleable.PayPwdInputView_divideLineColor,
                ContextCompat.getColor(context, R.color.grey_e6e6e6));
        borderStrokeWidth = DensityUtils.dp2px(context, 1.0F);
        typedArray.recycle();
    }

    private void initPaint() {
        // The circle's size comes from circleRadius in drawPwdCircle. The stroke width 5 has no
        // effect on a FILL circle.
        circlePaint = getPaint(5, Paint.Style.FILL, circleColor);
        borderPaint = getPaint(borderStrokeWidth, Paint.Style.STROKE, borderColor);
        divideLinePaint = getPaint(divideLineWidth, Paint.Style.FILL, divideLineColor);
    }

    private Paint getPaint(float strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);//画笔初始化
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    //当改变该控件大小时回调该方法。
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        height = h;
        // maxCount must be positive or this divides by zero. The division is integer division:
        // w=600 with 6 cells gives 100 px per cell and a first circle centre at 50. With w=605 the
        // cells are still 100 px apart, so the last cell is 105 px wide.
        divideLineStartX = w / maxCount;
        circleStartX = (w / maxCount) / 2;
        //将边框设为矩形
        borderRect.set(0, 0, w, height);
    }

    /**
     * super.onDraw is never called, so the typed characters are never painted; only the border,
     * dividers and circles appear.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.getClipBounds(rectBounds);

        //所有的间隔线都是基于view坐标系，而非canvas。因此需要将canvas坐标系图正确。否而在控件拖动的情况下，将有错位
        canvas.translate(rectBounds.left, 0);
        // The dividers are drawn first, then the border on top of them, and the circles last so
        // they sit above both.
        drawDivideLine(canvas);
        drawBorder(canvas);
        drawPwdCircle(canvas);

        canvas.restore();
    }

    /**
     * 画外边框
     */
    private void drawBorder(Canvas canvas) {
        canvas.drawRoundRect(borderRect, borderRectAngle, borderRectAngle, borderPaint);
    }

    /**
     * 画间隔线
     */
    private void drawDivideLine(Canvas canvas) {
        // maxCount cells need maxCount-1 inner lines, placed at each multiple of divideLineStartX.
        for (int i = 0; i < maxCount - 1; i++) {
            canvas.drawLine((i + 1) * divideLineStartX, 0, (i + 1) * divideLineStartX,
                    height, divideLinePaint);
        }
    }

    /**
     * 画密码小圆点 用来替代明文
     */
    private void drawPwdCircle(Canvas canvas) {
        final boolean isRTL = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < textLength; i++) {
            if (isRTL) {
                // Mirrors the left-to-right positions, so circles fill from the right. With width
                // 600 and circleStartX 50, i=0 lands at 550 and i=1 at 450.
                canvas.drawCircle(getWidth()-(circleStartX + i * 2 * circleStartX),
                        height / 2, circleRadius, circlePaint);
            }else{
                canvas.drawCircle(circleStartX + i * 2 * circleStartX,
                        height / 2, circleRadius, circlePaint);
            }
        }
    }

    /**
     * 密码输入完成时回调
     */
    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // The length filter keeps textLength at or below maxCount, so the equality test marks a
        // full entry. The callback fires on each change that leaves the text at full length.
        textLength = text.toString().length();
        if (null != listener && textLength == maxCount) {
            listener.onPwdComplete(getPasswordString());
        }
        invalidate();
    }

    /**
     * 光标始终在最后
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Only a collapsed caret is moved to the end; a ranged selection is left as it is.
        if (selStart == selEnd) {
            setSelection(getText().length());
        }
    }

    public String getPasswordString() {
        // trim removes leading and trailing spaces, so the returned string can be shorter than the
        // number of circles drawn.
        return getText().toString().trim();

    }

    public void setOnPwdCompleteListener(onPasswordListener listener) {
        this.listener = listener;
    }

    /**
     * 清除密码
     */
    public void clear() {
        // Empties the text; onTextChanged then sets textLength to 0 and redraws with no circles.
        setText(null);
    }

    public interface onPasswordListener {
        void onPwdComplete(String password);
    }
}
