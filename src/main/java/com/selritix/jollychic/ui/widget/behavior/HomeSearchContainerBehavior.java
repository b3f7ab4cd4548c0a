/*
 * Slides the home search bar up and down with the page's vertical touch scroll. mOffsetTotal holds
 * the bar's shift, kept between 0 and minus (bar height + status bar height), and onLayoutChild
 * reapplies it after each layout. The bar never consumes scroll, so the content and the bar move
 * together.
 */
package com.selritix.jollychic.ui.widget.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

import com.selritix.jollychic.base.manager.ScreenManager;

import java.util.List;

/**
 * <p>CoordinatorLayout行为类--给"首页"中的"搜索栏"添加滚动效果</p>
 * <p>
 * 功能点：
 * 一、初始化伴随View的位置
 * 二、布局的分布依赖（一）
 * 三、滚动状态改变时触发
 */
public class HomeSearchContainerBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * 伴随View的高度
     */
    private int mChildHeight;

    //重叠Y方向的总计
    private int mOffsetTotal;

    public HomeSearchContainerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置伴随View的初始化坐标与大小
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        //先布局再说
        parent.onLayoutChild(child, layoutDirection);

        //获取View上方所依赖的View
        List<View> dependencies = parent.getDependencies(child);
        if (dependencies.isEmpty()) {
            return false;
        }

        //将View放到依赖View的下方
        View dependency = dependencies.get(0);
        if (dependency != null && ViewCompat.isLaidOut(dependencies.get(0))) {
            mChildHeight = child.getMeasuredHeight();
            // Reapplies the stored shift after the parent's layout; only the top edge moves.
            child.layout(child.getLeft(), child.getTop() + mOffsetTotal, child.getRight(), child.getBottom());
        }
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency != null;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        return type == ViewCompat.TYPE_TOUCH && (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    //滚动状态改变时触发,移动伴随的View
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx,
                                  int dy, @NonNull int[] consumed, int type) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }

        // The result is ignored and consumed stays untouched, so the content always takes the full
        // scroll.
        offset(dy, child);
    }

    /**
     * 处理跟随滚动的位移方法
     */
    private boolean offset(int dy, View childView) {
        if (childView == null) {
            return true;
        }

        //滑动的最小与最大值处理
        int curOffset = dy;
        int oldOffsetTotal = mOffsetTotal;
        // Range example: a 120px bar and a 60px status bar give [-180, 0]; a dy of 200 from 0
        // clamps to -180.
        mOffsetTotal = Math.max(mOffsetTotal - curOffset, -mChildHeight - ScreenManager.getInstance().getStatusBarHeight());
        mOffsetTotal = Math.min(mOffsetTotal, 0);

        //如果重叠Y方向的总和发生了改变
        boolean hasMoved = oldOffsetTotal == mOffsetTotal;
        // Runs only when the clamped total changed, because hasMoved is true when it stayed the
        // same.
        if (!hasMoved) {
            int oldChildTop = childView.getTop();
            curOffset = mOffsetTotal - oldOffsetTotal;
            //置顶及置底处理
            int newTop = oldChildTop + curOffset;
            int topBarHeight = ScreenManager.getInstance().getStatusBarHeight();
            // The new top is also clamped to [-height, statusBarHeight]. With a 120px bar and a
            // 60px status bar, a top of 100 moved by +30 becomes 60, and a top of 10 moved by -180
            // becomes -120.
            newTop = Math.max(Math.min(newTop, topBarHeight), -mChildHeight);
            childView.layout(childView.getLeft(), newTop, childView.getRight(), childView.getBottom());
        }
        // Returns true when the total did not change.
        return hasMoved;
    }
}
