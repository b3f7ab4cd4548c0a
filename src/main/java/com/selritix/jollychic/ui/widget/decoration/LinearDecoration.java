/*
 * Draws a divider after each RecyclerView item, in a vertical or horizontal list, either from a
 * Drawable or as a solid rectangle in a given colour. The Drawable comes from the theme's
 * listDivider or from a resource. getItemOffsets reserves a gap at the bottom (vertical) or right
 * (horizontal) of every item, and onDraw paints into that gap by walking the visible children.
 * Both steps ask the optional VisibilityProvider, so a position it hides loses both its gap and
 * its drawing. The Drawable path sizes the gap from the drawable's intrinsic height or width, and
 * the colour path uses mDividerSize.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressWarnings("WeakerAccess")
public class LinearDecoration extends RecyclerView.ItemDecoration {

    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;
    /**
     * Passed as dividerColor to make the paint fully transparent, so the gap is still reserved but
     * onDraw paints nothing.
     */
    public static final int NO_COLOR = -1;

    private static final int[] ATTRS = {android.R.attr.listDivider};

    private Drawable mDivider;
    private Paint mPaint;
    /**
     * Divider thickness in pixels, taken from the colour constructor or from the drawable's
     * intrinsic size.
     */
    private int mDividerSize = 1;
    private int mOrientation;

    private VisibilityProvider visibilityProvider;


    /**
     * Returning true for an adapter position removes both the reserved gap and the drawn divider
     * for that item.
     */
    public interface VisibilityProvider {
        boolean shouldHideDivider(int position, RecyclerView parent);
    }


    public LinearDecoration(Context context, @Orientation int orientation) {
        // Passing 0 as the resource id makes the three-argument constructor fall back to the
        // theme's listDivider drawable.
        this(context, orientation, 0);
    }


    /**
     * In the colour-only path mDivider stays null, so offsets use dividerSize and drawing goes
     * through mPaint. Orientation is not checked here: any value other than VERTICAL is laid out
     * as horizontal.
     */
    public LinearDecoration(int orientation, int dividerSize, int dividerColor) {
        this.mOrientation = orientation;
        this.mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (dividerColor != NO_COLOR) {
            mPaint.setColor(dividerColor);
        } else {
            // Alpha 0 is the marker that onDraw checks to skip drawing entirely.
            mPaint.setAlpha(0);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }


    public LinearDecoration(Context context, @Orientation int orientation, int drawableResId) {
        if (orientation != VERTICAL && orientation != HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的方向参数！");
        }

        if (drawableResId == 0) {
            // The TypedArray is recycled straight after reading index 0, the single listDivider
            // attribute requested.
            final TypedArray a = context.obtainStyledAttributes(ATTRS);
            mDivider = a.getDrawable(0);
            a.recycle();
        } else {
            mDivider = ContextCompat.getDrawable(context, drawableResId);
        }
        mOrientation = orientation;
        // mPaint is not created in this constructor, so drawing here goes only through mDivider.
        mDividerSize = orientation == VERTICAL ?
                mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
    }


    public void setVisibilityProvider(VisibilityProvider visibilityProvider) {
        this.visibilityProvider = visibilityProvider;
    }


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        // For a view that is being removed this can be RecyclerView.NO_POSITION (-1), and the
        // provider receives it unchanged.
        int itemPosition = parent.getChildAdapterPosition(view);

        if (visibilityProvider != null && visibilityProvider.shouldHideDivider(itemPosition, parent)) {
            // Returning early leaves the rect at zero, so the item gets no gap.
            return;
        }

        // A vertical list reserves space under the item. For example, a drawable 2 px high gives a
        // bottom inset of 2.
        if (mOrientation == VERTICAL) {
            outRect.set(0, 0, 0, mDivider == null ?
                    mDividerSize : mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider == null ?
                    mDividerSize : mDivider.getIntrinsicWidth(), 0);
        }
    }


    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // Draws only when there is a drawable or a visible paint, so the NO_COLOR case keeps the
        // gaps blank.
        if(mDivider != null || mPaint.getAlpha() != 0){
            if (mOrientation == VERTICAL) {
                drawVertical(c, parent);
            } else {
                drawHorizontal(c, parent);
            }
        }
    }


    private void drawVertical(Canvas canvas, RecyclerView parent) {

        final int childCount = parent.getChildCount();

        // The loop stops before the last visible child, so with zero or one child there is nothing
        // to draw.
        if (childCount <= 1) {
            return;
        }

        // The divider spans the parent's width between its left and right padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();


        // The last visible child gets no drawn divider, even though getItemOffsets reserved its
        // gap.
        for (int i = 0; i < childCount-1; i++) {

            final View child = parent.getChildAt(i);
            int itemPosition = parent.getChildAdapterPosition(child);

            if (visibilityProvider != null && visibilityProvider.shouldHideDivider(itemPosition, parent)) {
                continue;
            }

            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();

            // Starts below the child's bottom margin. For example, a child bottom of 300, a margin
            // of 4 and a size of 2 paint rows 304 to 306.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerSize;

            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            } else if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }


    /**
     * Horizontal mirror of drawVertical: the divider is a full-height strip placed after each
     * child's right margin.
     */
    private void drawHorizontal(Canvas canvas, RecyclerView parent) {

        final int childCount = parent.getChildCount();

        if (childCount <= 1) {
            return;
        }

        int top = parent.getPaddingTop();
        int bottom = parent.getHeight() - parent.getPaddingBottom();

        for (int i = 0; i < childCount-1; i++) {

            final View child = parent.getChildAt(i);
            int itemPosition = parent.getChildAdapterPosition(child);

            if (visibilityProvider != null && visibilityProvider.shouldHideDivider(itemPosition, parent)) {
                continue;
            }

            final RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();

            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDividerSize;

            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(canvas);
            } else if (mPaint != null) {
                canvas.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }


    @IntDef({HORIZONTAL, VERTICAL})
    @Retention(RetentionPolicy.SOURCE)
    public @interface Orientation {}

}
