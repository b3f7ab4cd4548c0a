/*
 * Places children left to right in rows, wrapping to a new row when the running width passes the
 * available width, and mirrors the x positions for right-to-left languages. onMeasure and onLayout
 * repeat the same row arithmetic, so a change to one must be made in the other. mDis serves as
 * both the horizontal gap between children and the vertical gap above each row. The other methods
 * walk the children as SKUPropTextView items to reset their style, update their text or find the
 * selected value, and stop at the first child of another type.
 */
package com.selritix.jollychic.ui.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.language.BusinessLanguage;
import com.selritix.jollychic.ui.goods.sku.model.PropertyValueModel;

/**
 * 自定义流式布局
 */

public class FlowPropLinearLayout extends LinearLayout {

    /**
     * Spacing in pixels. It is read from a dimension resource only in the attribute-set
     * constructor; the one-argument constructor leaves it at 0 and keeps the default orientation.
     */
    private int mDis;

    public FlowPropLinearLayout(Context context) {
        super(context);
    }

    public FlowPropLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        mDis = (int) context.getResources().getDimension(R.dimen.dim_sizecolor_btn_margin10);

        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The size set by super is replaced by setMeasuredDimension at the end; the call only
        // satisfies the measure contract.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();

        // 指定子控件的宽高
        int childWidth = 0;
        int childHeight = 0;
        // 记录当前ViewGroup的宽高
        int totalWidth = 0;
        // This ends as the bottom of the last visible child's row. With no visible children it
        // stays 0, and the measured height is 0.
        int totalHeight = 0;

        int row = 0;
        for (int i = 0; i < count; i++) {
            // 度量子控件, 测量
            View childView = getChildAt(i);
            // Each visible child is measured with unspecified specs (0, 0), so it takes its
            // natural size whatever the parent allows.
            if (childView.getVisibility() != GONE) {

                // 测量子控件的宽高，传0即可
                childView.measure(0, 0);

                // 获取子控件的宽
                childWidth = childView.getMeasuredWidth();
                // 获取子控件的高
                childHeight = childView.getMeasuredHeight();

                // 计算宽高
                if (i == 0) {
                    // The leading gap is skipped only for index 0, whether or not that child is
                    // visible.
                    totalWidth += childWidth;
                } else {
                    totalWidth += mDis + childWidth;
                }
                // The height uses the current child's height for every row. For example, with row
                // 0, height 40 and gap 10 the result is 50, and the child spans 10 to 50.
                totalHeight = (childHeight + mDis) * (row) + childHeight + mDis;

                // 如果当子控件的宽 大于 传入父控件的宽度，这个流式布局就有问题了，需要换行
                if (totalWidth > sizeWidth) {
                    // The overflowing child starts the next row, and its own width becomes the
                    // running width. A single child wider than sizeWidth still overflows its row.
                    row ++;
                    totalHeight = (childHeight + mDis) * (row) + childHeight + mDis;
                    // 把当前位置，换到下面一行显示
                    totalWidth = childWidth;
                }
            }
        }

        //重新计算后的宽高
        setMeasuredDimension(sizeWidth, totalHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // super places the children as a horizontal LinearLayout. The loop below lays out every
        // visible child again and overrides those positions.
        super.onLayout(changed, l, t, r, b);
        int count = getChildCount();

        // 指定子控件的宽高
        int childWidth = 0;
        int childHeight = 0;
        // 当前ViewGroup的宽
        int realWidth = r - l;

        int totalWidth = 0;
        int totalHeight = 0;
        int row = 0;

        for (int i = 0; i < count; i++) {
            View childView = getChildAt(i);
            if (childView.getVisibility() != GONE) {

                childWidth = childView.getMeasuredWidth();
                childHeight = childView.getMeasuredHeight();

                // 计算宽高
                if (i == 0) {
                    totalWidth += childWidth;
                } else {
                    totalWidth += mDis + childWidth;
                }

                // The formulas match onMeasure, so each child lands within the height reported
                // there.
                totalHeight = (childHeight + mDis) * (row) + childHeight + mDis;

                if (totalWidth > realWidth) {
                    //重新摆放
                    row ++;
                    totalHeight = (childHeight + mDis) * (row) + childHeight + mDis;
                    // 把当前位置，换到下面一行显示
                    totalWidth = childWidth;
                }

                // Right-to-left mirrors the x range. With a width of 300, a running width of 120
                // and a child of 50, the child spans 180 to 230 instead of 70 to 120.
                if (BusinessLanguage.isLanguageNeedRTL()){
                    childView.layout(realWidth - totalWidth, totalHeight - childHeight, childWidth + (realWidth - totalWidth), totalHeight);
                } else {
                    childView.layout(totalWidth - childWidth, totalHeight - childHeight, totalWidth, totalHeight);
                }
            }
        }
    }

    public void initChildViewEnableStyle() {
        int count = getChildCount();
        int i = 0;
        while (i < count) {
            // Processing stops at the first child that is not a SKUPropTextView, so later items
            // are skipped.
            if (getChildAt(i) instanceof SKUPropTextView) {
                SKUPropTextView skuPropTextView = (SKUPropTextView) getChildAt(i);
                //取消选中
                skuPropTextView.setUnSelected(false);
                //修正可达和非样式
                skuPropTextView.changeStyle();
                i++;
            } else {
                return;
            }
        }
    }

    public void changeChildTextValueByKey(String viewModelValue) {
        // An empty or null key leaves every child unchanged.
        if (TextUtils.isEmpty(viewModelValue)) {
            return;
        }
        int count = getChildCount();
        int i = 0;
        while (i < count) {
            // As in initChildViewEnableStyle, the walk ends at the first child of another type.
            if (!(getChildAt(i) instanceof SKUPropTextView)) {
                return;
            }

            ((SKUPropTextView) getChildAt(i)).changeTextValueByKey(viewModelValue);
            i++;
        }
    }

    @Nullable
    public PropertyValueModel getSelPropValueModel() {
        int count = getChildCount();
        int i = 0;
        while (i < count) {
            if (!(getChildAt(i) instanceof SKUPropTextView)) {
                return null;
            }
            SKUPropTextView skuPropTextView = (SKUPropTextView) getChildAt(i);
            // Returns the first selected item. The result is null when none is selected or when a
            // child of another type comes before it.
            if (skuPropTextView.isSelected()) {
                return skuPropTextView.getValueModel();
            }
            i++;
        }
        return null;
    }

}
