/*
 * Password field that never shows the typed text and instead draws a row of maxCount cells: a
 * rounded border, vertical dividers between cells and one filled dot per character typed. The cell
 * count comes from the JPmaxCount attribute (6 when absent) and also caps the text length through
 * a length filter. onSizeChanged splits the width into equal cells that onDraw uses. onTextChanged
 * keeps pwdLength in step with the text and notifies the CompareListener on every change, and
 * again when the length reaches maxCount.
 */
package com.velsavik.pay.wallet.w;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.util.AttributeSet;

import com.velsavik.pay.wallet.R;

public class PayPsdInputView extends AppCompatEditText {

    private int viewHeight;// 控件高度
    private int cellWidth, cellHalfWidth;// 每个各自的宽度

    private RectF boxRect = new RectF();// 输入框的路径

    private int borderColor = Color.BLACK; // 输入框边框颜色
    private float borderWidth = 3; // 输入框边框粗细
    private int cornerRadius;

    private float dotRadius = 10;// 点的半径
    private int dotColor = Color.BLACK; // 点的颜色
    private Paint dotPaint;// 点的画笔
    private Paint borderPaint;
    private Paint dividerPaint;
    private float dividerWidth = 2; // 分割线宽度
    private int dividerColor = Color.BLACK; // 分割线颜色

    private int maxCount; // 密码长度
    private int pwdLength = 0;// 实时密码长度
    private Rect clipRect = new Rect();
    private CompareListener compareListener; // 密码比较回调

    public PayPsdInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 获取自定义属性
        readAttributes(context, attrs);

        // 初始化画笔
        initPaints();

        // 去掉EditText默认背景，边框由onDraw绘制
        setBackground(null);
        // With the background removed, the cursor hidden and onDraw not calling the superclass,
        // only the border, dividers and dots drawn here are visible.
        setCursorVisible(false);

        // 设置输入框最大长度
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxCount)});
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PayPwdInputView);
        maxCount = typedArray.getInt(R.styleable.PayPwdInputView_JPmaxCount, 6);//默认6位
        cornerRadius = typedArray.getDimensionPixelOffset(R.styleable.PayPwdInputView_JPrectAngle, 0);
        typedArray.recycle();
    }

    private void initPaints() {
        dotPaint = createPaint(5, Paint.Style.FILL, dotColor);
        borderPaint = createPaint(borderWidth, Paint.Style.STROKE, borderColor);
        dividerPaint = createPaint(dividerWidth, Paint.Style.FILL, dividerColor);
    }

    private Paint createPaint(float strokeWidth, Paint.Style style, int color) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStrokeWidth(strokeWidth);
        paint.setStyle(style);
        paint.setColor(color);
        paint.setAntiAlias(true);
        return paint;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        // Integer division: a 600-pixel width with maxCount 6 gives cells of 100 and a half width
        // of 50, while 605 pixels gives the same values and leaves 5 pixels at the right end of
        // the last cell.
        cellWidth = w / maxCount;
        cellHalfWidth = w / maxCount / 2;
        boxRect.set(0, 0, w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.getClipBounds(clipRect);
        // Shifting by the clip's left edge keeps the drawing fixed on screen when the text view
        // has scrolled horizontally; the dots are drawn last so they sit on top.
        canvas.translate(clipRect.left, 0);
        drawDividers(canvas);
        drawBorder(canvas);
        drawDots(canvas);
        canvas.restore();
    }

    //绘制边框
    private void drawBorder(Canvas canvas) {
        canvas.drawRoundRect(boxRect, cornerRadius, cornerRadius, borderPaint);
    }

    //绘制分割线
    private void drawDividers(Canvas canvas) {
        for (int i = 0; i < maxCount - 1; i++) {
            int lineX = cellWidth * (i + 1);
            int startY = cellWidth * (i + 1);
            int stopY = viewHeight;
            // Draws maxCount - 1 lines at the cell boundaries, for example at x = 100, 200, 300,
            // 400 and 500 for six cells of 100, each spanning the full height.
            canvas.drawLine(cellWidth * (i + 1), 0, cellWidth * (i + 1), viewHeight,
                    dividerPaint);
        }
    }

    // 绘制点点
    private void drawDots(Canvas canvas) {
        //如果是阿拉伯语言这类从右边开始的语言
        boolean isRtl = Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 &&
                getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < pwdLength; i++) {//pwdLength为密码的真实长度
            // 左右的圆心点X位置，中间的Y剧中
            int cx = 0;
            // Dot i is centred in cell i: with a half width of 50, dots fall at 50, 150, 250 from
            // the left, or at the width minus those values in right-to-left layouts, for example
            // 550, 450, 350 on a 600-pixel view.
            if (isRtl) cx = getWidth() - (cellHalfWidth + i * 2 * cellHalfWidth);
            else cx = cellHalfWidth + i * 2 * cellHalfWidth;
            canvas.drawCircle(cx, viewHeight / 2, dotRadius, dotPaint);
        }
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        pwdLength = text.toString().length();
        if (compareListener != null) {
            compareListener.onInputChanged(text.toString());
        }
        // Because the length filter stops input at maxCount, this fires each time the text reaches
        // exactly that length; clearText sets the length to 0 and so triggers only onInputChanged.
        if (pwdLength == maxCount && compareListener != null) {
            compareListener.onPasswordComplete(getPasswordString());
        }
        invalidate();
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // 光标始终保持在文本末尾
        if (selStart == selEnd) {
            // A collapsed selection is moved to the end of the text so input always appends; a
            // range selection is left as it is.
            setSelection(getText().length());
        }
    }

    public String getPasswordString() {
        return getText().toString().trim();
    }

    public void setComparePassword(CompareListener compareListener) {
        this.compareListener = compareListener;
    }

    public interface CompareListener {
        void onInputChanged(String passWord);

        void onPasswordComplete(String pwd);
    }

    public void clearText(){
        setText("");
    }
}
