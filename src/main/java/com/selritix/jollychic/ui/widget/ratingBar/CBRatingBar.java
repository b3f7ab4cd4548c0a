/*
 * Holds the rating only as starProgress. setRating, getRating, drawing and touch all convert
 * between progress and stars with progress × starCount / 100. Drawing lays the stars in a row
 * sized from the view height, fills each star shape with the empty colour and then, clipped to its
 * filled share, with the fill colour. Touch maps the x position to a star number, stores that as
 * progress and reports it.
 */
package com.selritix.jollychic.ui.widget.ratingBar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

/**
 * Star rating bar. The rating is a progress from 0 to {@link #getStarMaxProgress()} (100) drawn
 * as {@link #getStarCount()} stars; a star may be partly filled. When touch is enabled
 * ({@link #setCanTouch(boolean)}) tapping or dragging sets the progress to whole stars and reports
 * the stars (1 to star count) to the {@link OnStarTouchListener}.
 */
public class CBRatingBar extends View {

    public interface OnStarTouchListener {
        /**
         * @param stars the whole stars set, 1 to star count
         */
        void onStarTouch(CBRatingBar ratingBar, int stars);
    }

    /**
     * Progress scale: 100 means every star is full, whatever starCount is.
     */
    private static final float MAX_PROGRESS = 100f;

    private int starCount = 5;
    private float starProgress;
    private boolean canTouch;
    /**
     * Gap between neighbouring stars, set to 4 dp.
     */
    private float starSpace;
    private OnStarTouchListener onStarTouchListener;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    public CBRatingBar(Context context) {
        this(context, null);
    }

    public CBRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CBRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setColor(ContextCompat.getColor(context, R.color.gold_c99e4f));
        emptyPaint.setColor(ContextCompat.getColor(context, R.color.grey_e6e6e6));
        starSpace = 4 * context.getResources().getDisplayMetrics().density;
    }

    public int getStarCount() {
        return starCount;
    }

    public void setStarCount(int starCount) {
        // At least one star, which also keeps the divisions by starCount away from zero.
        this.starCount = Math.max(1, starCount);
        requestLayout();
        invalidate();
    }

    public float getStarMaxProgress() {
        return MAX_PROGRESS;
    }

    public float getStarProgress() {
        return starProgress;
    }

    public void setStarProgress(float progress) {
        // Clamped to 0..100, so a setRating above starCount shows full stars.
        starProgress = Math.max(0f, Math.min(MAX_PROGRESS, progress));
        invalidate();
    }

    /**
     * Sets the rating in stars (e.g. 3.5 of 5).
     */
    public void setRating(float stars) {
        // Example: 3.5 stars of 5 gives progress 3.5 × 100 / 5 = 70, and getRating turns 70 back
        // into 3.5.
        setStarProgress(stars * MAX_PROGRESS / starCount);
    }

    public float getRating() {
        return starProgress * starCount / MAX_PROGRESS;
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    public void setOnStarTouchListener(OnStarTouchListener listener) {
        this.onStarTouchListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Default content height is 16 dp, with padding added on top.
        int defaultSize = (int) (16 * getResources().getDisplayMetrics().density);
        int height = resolveSize(defaultSize + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        int starSize = height - getPaddingTop() - getPaddingBottom();
        // Stars are square, as wide as the content height, with starSpace between them. At density
        // 2 with 5 stars that is 5 × 32 + 4 × 8 = 192 px plus padding.
        int width = resolveSize((int) (starSize * starCount + starSpace * (starCount - 1))
                + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float getStarSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = getStarSize();
        // Nothing is drawn before layout or when the padding leaves no room.
        if (size <= 0) {
            return;
        }
        boolean rtl = BusinessLanguage.isLanguageNeedRTL();
        // Example: progress 70 with 5 stars gives 3.5, so stars 0 to 2 are full, star 3 is half
        // full and star 4 is empty.
        float filledStars = starProgress * starCount / MAX_PROGRESS;
        for (int i = 0; i < starCount; i++) {
            // In right-to-left languages star 0 is drawn at the right end, so the rating grows
            // leftwards.
            int index = rtl ? starCount - 1 - i : i;
            float left = getPaddingLeft() + index * (size + starSpace);
            float top = getPaddingTop();
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);

            // Share of star i that is filled, clamped to 0..1.
            float fill = Math.max(0f, Math.min(1f, filledStars - i));
            if (fill > 0f) {
                canvas.save();
                if (rtl) {
                    // The filled part is clipped from the star's right edge in right-to-left
                    // languages and from its left edge otherwise. save and restore drop the clip
                    // before the next star.
                    canvas.clipRect(left + size * (1 - fill), top, left + size, top + size);
                } else {
                    canvas.clipRect(left, top, left + size * fill, top + size);
                }
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Builds a five-pointed star inside the square from 10 points 36° apart, starting straight up.
     * The points alternate between the outer radius and an inner radius of 0.4 times it.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = (k % 2 == 0) ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!canTouch) {
            // With touch off, the bar behaves as a plain view.
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = getStarSize();
                if (size <= 0) {
                    return true;
                }
                float x = event.getX() - getPaddingLeft();
                if (BusinessLanguage.isLanguageNeedRTL()) {
                    // In right-to-left languages x is measured leftwards from the right end of the
                    // star row.
                    x = getPaddingLeft() + starCount * size + (starCount - 1) * starSpace - event.getX();
                }
                // Counts x in star slots, rounded up. With 32 px stars and 8 px gaps, x 50 gives
                // 50 / 40 = 1.25, so 2 stars. A touch before the first star still counts as 1, and
                // one past the end as starCount.
                int stars = (int) Math.ceil(x / (size + starSpace));
                stars = Math.max(1, Math.min(starCount, stars));
                // Progress for whole stars, e.g. 2 of 5 gives 40. With 3 stars the int cut gives
                // 33, 66 and 100.
                int progress = (int) (stars * MAX_PROGRESS / starCount);
                // The listener fires on every change while dragging, and always on release even
                // when the stars did not change.
                if (progress != (int) starProgress || event.getAction() == MotionEvent.ACTION_UP) {
                    setStarProgress(progress);
                    if (onStarTouchListener != null) {
                        onStarTouchListener.onStarTouch(this, stars);
                    }
                }
                return true;
            default:
                return true;
        }
    }
}
