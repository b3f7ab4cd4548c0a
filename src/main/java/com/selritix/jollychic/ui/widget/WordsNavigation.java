/*
 * Vertical index bar that draws its words one per equal horizontal slice from top to bottom.
 * Touching it maps the finger's y position to a word index and reports each newly reached word to
 * the listener. The bar is drawn in a dark text colour while touched and in a light one after the
 * finger lifts.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.ui.account.login.LoginTextStyle;

public class WordsNavigation extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private CharSequence[] words;
    /**
     * Index of the last reported word, or -1 when no touch is in progress.
     */
    private int choose = -1;
    private Paint paint = new Paint();
    private int colorRes;
    private LoginTextStyle mHelp = new LoginTextStyle();

    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public WordsNavigation(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.WordsNavigation);

        // Words come from the string-array resource given in XML, or from the default array when
        // none is given.
        int arraysId = array.getResourceId(0, R.array.default_words_navigation);

        words = getResources().getTextArray(arraysId);
        colorRes = mHelp.getLightTextColorRes();
        array.recycle();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Integer slice height: a 260-pixel view with 26 words gives 10 pixels per word.
        int singleHeight = height / words.length;
        for (int i = 0; i < words.length; i++) {
            String letter = words[i].toString();
            paint.setColor(ContextCompat.getColor(getContext(), colorRes));

            mHelp.applyLatoBoldFont(getContext(), paint);
            paint.setAntiAlias(true);

            paint.setTextSize(getContext().getResources().getDimension(R.dimen.dim_sp12));
            float xPos = width / 2 - paint.measureText(letter) / 2;
            // Uses the bottom of the slice as the text baseline, so word 0 sits on y = 10 in the
            // example above.
            float yPos = singleHeight * i + singleHeight;
            canvas.drawText(letter, xPos, yPos, paint);
            // The paint is reset after each word, so colour, font and size are applied again for
            // every word.
            paint.reset();
        }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        final float y = event.getY();
        final int oldChoose = choose;
        final OnTouchingLetterChangedListener listener = onTouchingLetterChangedListener;
        // Scales y to an index: y = 55 on a 260-pixel view with 26 words gives 5.5, truncated to
        // 5.
        final int c = (int) (y / getHeight() * words.length);

        switch (action) {
            // Clearing choose means pressing the same word again reports it again.
            case MotionEvent.ACTION_UP:
                choose = -1;
                if (colorRes != mHelp.getLightTextColorRes()) {
                    colorRes = mHelp.getLightTextColorRes();
                    invalidate();
                }
                break;

            default:
                if (colorRes != mHelp.getDarkTextColorRes()) {
                    colorRes = mHelp.getDarkTextColorRes();
                    invalidate();
                }
                if (oldChoose != c) {
                    // Indexes outside the word list, such as a finger dragged below the view, are
                    // ignored and keep the last choice.
                    if (c >= 0 && c < words.length) {
                        if (listener != null) {
                            listener.onTouchingLetterChanged((String) words[c]);
                        }
                        choose = c;
                    }
                }
                break;
        }
        // Every touch event is consumed, so the view keeps receiving the rest of the gesture.
        return true;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    public void setSelectItemArr(String[] selectItemArr) {
        words = selectItemArr;
        invalidate();
    }
}
