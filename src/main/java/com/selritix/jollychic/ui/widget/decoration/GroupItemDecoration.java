/*
 * Reserves a fixed bottom gap under every item and, unless the color is NO_COLOR, paints a divider
 * in that gap under each visible child but the last. The line starts 68dp in from the leading
 * edge, which is the left in left-to-right layouts and the right in right-to-left ones.
 */
package com.selritix.jollychic.ui.widget.decoration;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.base.tool.ToolApp;

/**
 * @Description 描述1:普通分隔带
 * 描述2:主页嵌套RecyclerView分隔带-增加左侧空间
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Passing this as the color sets the paint alpha to zero, which onDraw uses as the signal to
     * draw nothing.
     */
    public static final int NO_COLOR = -1;
    private int mDividerSize;
    private Paint mPaint;

    public GroupItemDecoration(int dividerSize, int color) {
        mDividerSize = dividerSize;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (color == NO_COLOR) {
            // The gap is still reserved through getItemOffsets, so NO_COLOR gives an invisible
            // spacer.
            mPaint.setAlpha(0);
        } else {
            mPaint.setColor(color);
        }
        mPaint.setStyle(Paint.Style.FILL);
    }

    // 我们通过 outRect 在 item 的周围空出一些空间展现 分隔线
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Every item gets the gap, including the last.
        outRect.set(0, 0, 0, mDividerSize);
    }

    // 这里我们是真正的要去绘制分隔线，第二个参数 parent 就是我们的 RecyclerView
    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mPaint.getAlpha() != 0) {
            // 首先得到 RecyclerView 中 item 的数量，这里要注意的是，我们自己有给RecyclerView 添加头/尾布局，它也是一个 item
            final int childCount = parent.getChildCount();

            int paddingLeft;
            int paddingRight;
            // 拿到 parent 的 padding 值，当我们设置 RecyclerView 的 clipToPadding 属性为 false 时，有用
            if (childCount > 1) {
                paddingLeft = parent.getPaddingLeft();
                // Despite its name, paddingRight is the x coordinate of the inner right edge, used
                // directly as the line's right end.
                paddingRight = parent.getWidth() - parent.getPaddingRight();
            } else {
                return;
            }

            // 遍历 每个item，然后在合适的位置，利用 canvas 绘制
            for (int i = 0; i < childCount - 1; i++) {
                View child = parent.getChildAt(i);
                // 获取到 item 的 LayoutParams ，其中 LayoutManager 可以根据 item position 和 orientation 来设置
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line fills the space reserved by getItemOffsets, starting just below the
                // child and its bottom margin.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDividerSize;

                if (mPaint != null) {
                    if (BusinessLanguage.isLanguageNeedRTL()) {
                        // At density 2, the 68dp inset is 136 px, so the line stops 136 px short
                        // of the right edge here, and in left-to-right layouts starts 136 px after
                        // the left padding.
                        c.drawRect(paddingLeft, top, paddingRight - DensityUtils.dp2px(ToolApp.getAppContext(), 68.0F), bottom, mPaint);
                    } else {
                        c.drawRect(paddingLeft + DensityUtils.dp2px(ToolApp.getAppContext(), 68.0F), top, paddingRight, bottom, mPaint);
                    }
                }
            }
        }

    }

}
