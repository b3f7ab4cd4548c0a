/*
 * Turns a button into a one-second countdown. startCountDown stores the seconds, disables the
 * button and posts a message. The Handler callback writes the formatted count, decrements it and
 * reposts itself every 1000 ms until the count falls below zero, then calls finishCountDown to
 * restore the default text and re-enable the button. The enabled state drives the styling, since
 * setEnabled swaps between the default and the countdown color and size.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.selritix.jollychic.R;

/**
 * 按钮：倒数计时功能
 */
@SuppressWarnings("unused")
public class CountDownButton extends AppCompatButton {

    private final int WHAT_COUNT_DOWN = 1;

    private String mDefaultText;//!<按钮上显示的字符
    private int mDefaultTextColor;//!<按钮上显示字符的颜色
    private float mDefaultTextSize;//!<按钮上显示字符的大小

    private String mCountDownText;//!<计时中按钮上字符，例:登录(%s)s
    private int mCountDownTextColor;//!<计时中按钮上字符的颜色
    private float mCountDownTextSize;//!<计时中按钮上字符的大小
    private int mCountDownTime;//!<计时时长

    private boolean mIsCountDown;//!<是否正在计时中

    private Handler mHandler;

    public CountDownButton(Context context) {
        super(context);
    }

    public CountDownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CountDownButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Captures the text, color and size the button has from XML before any countdown styling, so
     * finishCountDown can return to them. Unset countdown color and size fall back to these same
     * values, and all sizes here are in pixels, which is why setEnabled passes COMPLEX_UNIT_PX.
     */
    private void init(Context context, AttributeSet attrs){
        mDefaultText = getText().toString();
        mDefaultTextColor =  getCurrentTextColor();
        mDefaultTextSize = getTextSize();

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CountDownButton);

        mCountDownText = typedArray.getString(1);

        mCountDownTextColor = typedArray.getColor(2,
                getCurrentTextColor());

        mCountDownTextSize = typedArray.getDimension(3,
                getTextSize());

        typedArray.recycle();

        // mCallback is already assigned here, because field initializers run before the
        // constructor body calls init.
        mHandler = new Handler(mCallback);
    }

    /**
     * Any call to setEnabled(false), not only one from a countdown, applies the countdown color
     * and size.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setTextColor(enabled ? mDefaultTextColor : mCountDownTextColor);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, enabled ? mDefaultTextSize : mCountDownTextSize);
    }

    /**
     * 开始计时
     * @param startTime 起始时长
     */
    public void startCountDown(int startTime) {

        // Clearing a pending tick first keeps a restart from running two chains of ticks at once.
        if(mHandler.hasMessages(WHAT_COUNT_DOWN)){
            mHandler.removeMessages(WHAT_COUNT_DOWN);
        }

        // For startCountDown(3) the ticks show 3, 2, 1 and 0 one second apart. The next tick,
        // about four seconds after the start, finds -1 and finishes.
        mCountDownTime = startTime;
        setEnabled(false);
        mHandler.sendEmptyMessage(WHAT_COUNT_DOWN);
        mIsCountDown = true;
    }

    /**
     * 结束倒数
     */
    public void finishCountDown() {
        mHandler.removeMessages(WHAT_COUNT_DOWN);
        mIsCountDown = false;
        setText(mDefaultText);
        setEnabled(true);
    }

    public int getCountDownTime(){
        // While counting, this is one less than the number on screen, because each tick decrements
        // right after writing the text.
        return mIsCountDown ? mCountDownTime : 0;
    }

    /**
     * 自定义:倒数中的文字
     * @param text 倒数文字
     */
    public void setCountDownText(String text){
        mCountDownText = text;
    }

    /**
     * 自定义:按钮文字
     * @param text 文字
     */
    public void setDefaultText(String text){
        mDefaultText = text;
    }

    /**
     * 自定义:倒数中字体颜色
     * @param color 颜色
     */
    public void setCountDownTextColor(int color){
        mCountDownTextColor = color;
    }

    /**
     * 自定义:倒数中字体尺寸
     * @param size 尺寸
     */
    public void setCountDownTextSize(float size){
        mCountDownTextSize = size;
    }

    //################################### private object #######################################//

    private Handler.Callback mCallback = new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if(msg.what != WHAT_COUNT_DOWN){
                return true;
            }

            if (mCountDownTime < 0) {
                finishCountDown();
                mHandler.removeMessages(WHAT_COUNT_DOWN);
            } else {
                // The count is passed as a String, so mCountDownText needs a %s placeholder.
                setText(String.format(mCountDownText, "" + mCountDownTime));
                mCountDownTime--;
                mHandler.sendEmptyMessageDelayed(WHAT_COUNT_DOWN, 1000);
            }

            return true;
        }
    };
}
