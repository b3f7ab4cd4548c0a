/*
 * Lays out children in wrapping rows with fixed gaps between items and between rows. onMeasure and
 * onLayout each walk the visible children with the same wrap rule, so the row breaks found while
 * measuring match the ones used for placement. Measuring stops at the row limit, and layout gives
 * children past it zero size. Placement runs from the right edge when the app language is
 * right-to-left. The gaps and the row limit are fields shared by both passes.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;

/**
 * Flow layout for tags and search words: children are placed in rows from the start edge and
 * wrap to a new row when the width is used up. {@link #setLines(int)} limits the number of rows
 * shown (0 for no limit); children beyond the last row are not laid out.
 */
public class LinearLayoutForAutoNewLine extends LinearLayout {

    /** Gap between two items of a row. */
    private int itemMarginRight;
    /** Gap between two rows. */
    private int itemMarginBottom;
    /** Space kept under the last row. */
    private int pMarginBottom;
    /** Maximum number of rows, 0 for all. */
    private int lines;

    public LinearLayoutForAutoNewLine(Context context) {
        super(context);
        init(context);
    }

    public LinearLayoutForAutoNewLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LinearLayoutForAutoNewLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Both gaps default to 8dp converted to pixels for the screen density.
        itemMarginRight = DensityUtils.dp2px(context, 8);
        itemMarginBottom = DensityUtils.dp2px(context, 8);
        pMarginBottom = 0;
    }

    public int getItemMargBottom() {
        return itemMarginBottom;
    }

    public int getItemMarginRight() {
        return itemMarginRight;
    }

    public int getPMarginBottom() {
        return pMarginBottom;
    }

    public void setItemMargin(int marginRight, int marginBottom) {
        this.itemMarginRight = marginRight;
        this.itemMarginBottom = marginBottom;
        requestLayout();
    }

    public void setLines(int lines) {
        // Only stored, with no requestLayout, so a new limit shows at the next measure and layout
        // pass.
        this.lines = lines;
    }

    public int getLines() {
        return lines;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit everything fits on one row.
        int maxLineWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : widthSize - getPaddingLeft() - getPaddingRight();

        int lineWidth = 0;
        int lineHeight = 0;
        int totalHeight = 0;
        int usedWidth = 0;
        int lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            // lineWidth already holds a trailing gap after every placed child. With a width of
            // 100, gaps of 8 and children of 40: the first leaves 48, the second fits (88) and
            // leaves 96, and the third (136) wraps. lineWidth > 0 puts a child wider than the row
            // alone on its own row.
            if (lineWidth > 0 && lineWidth + childWidth > maxLineWidth) {
                lineCount++;
                // With lines = 1 the first wrap breaks here before its height is added, so only
                // the first row's height is counted after the loop.
                if (lines > 0 && lineCount >= lines) {
                    break;
                }
                totalHeight += lineHeight + itemMarginBottom;
                // The trailing gap is removed, so the row above counts as 96 - 8 = 88 wide.
                usedWidth = Math.max(usedWidth, lineWidth - itemMarginRight);
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += childWidth + itemMarginRight;
            lineHeight = Math.max(lineHeight, childHeight);
        }
        // Adds the last row (or the row that was open at the break) and its width.
        totalHeight += lineHeight;
        usedWidth = Math.max(usedWidth, lineWidth - itemMarginRight);

        // EXACTLY keeps the given width; AT_MOST shrinks to the widest row plus padding, but never
        // past the limit.
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize
                : Math.min(widthSize, usedWidth + getPaddingLeft() + getPaddingRight());
        if (widthMode == MeasureSpec.UNSPECIFIED) {
            width = usedWidth + getPaddingLeft() + getPaddingRight();
        }
        // pMarginBottom adds extra space under the last row; resolveSize then fits the total to
        // the height spec.
        int height = totalHeight + getPaddingTop() + getPaddingBottom() + pMarginBottom;
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        boolean rtl = BusinessLanguage.isLanguageNeedRTL();
        int width = r - l;
        // Uses the final width, so rows fit what the parent gave rather than the measured
        // estimate.
        int maxLineWidth = width - getPaddingLeft() - getPaddingRight();
        int x = 0;
        int y = getPaddingTop();
        int lineHeight = 0;
        int lineCount = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int childWidth = child.getMeasuredWidth();
            int childHeight = child.getMeasuredHeight();
            if (x > 0 && x + childWidth > maxLineWidth) {
                lineCount++;
                x = 0;
                y += lineHeight + itemMarginBottom;
                lineHeight = 0;
            }
            // Children past the row limit get a zero-size frame at the origin, so nothing of them
            // shows.
            if (lines > 0 && lineCount >= lines) {
                child.layout(0, 0, 0, 0);
                continue;
            }
            // In right-to-left mode x runs from the right padding: with a width of 200, no
            // padding, x = 0 and a child 50 wide, left is 150.
            int left = rtl ? width - getPaddingRight() - x - childWidth : getPaddingLeft() + x;
            child.layout(left, y, left + childWidth, y + childHeight);
            x += childWidth + itemMarginRight;
            lineHeight = Math.max(lineHeight, childHeight);
        }
    }
}
