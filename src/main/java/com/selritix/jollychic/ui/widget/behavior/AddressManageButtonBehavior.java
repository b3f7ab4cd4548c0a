/*
 * Hides the floating button on the address list during a forward touch scroll (dy > 0) and shows
 * it again during a backward one. It hides the button by animating its scale to zero while sliding
 * it below its place, and shows it by reversing both. The clickable flag is switched with each
 * change, so the hidden button takes no taps. The scroll is never consumed, so the list moves as
 * usual.
 */
package com.selritix.jollychic.ui.widget.behavior;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.util.AttributeSet;
import android.view.View;

import com.selritix.android.libs.common.util.DensityUtils;

/**
 * <p>Coordinatorlayout行为类--控制地址列表页悬浮按钮的隐现</p>
 */

public class AddressManageButtonBehavior extends CoordinatorLayout.Behavior<View> {
    private Context mContext;//获取屏幕信息用

    public AddressManageButtonBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Any non-null sibling counts as a dependency.
     */
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return dependency != null;
    }

    //设置要判断的方向
    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int nestedScrollAxes, int type) {
        // Only finger-driven vertical scrolls are followed; non-touch scroll types are refused
        // here and ignored again in onNestedPreScroll.
        return type == ViewCompat.TYPE_TOUCH && (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    //滚动状态改变时触发,这里通过显示改变View的缩放与位移来隐藏与显示，也可以通过缩放来隐藏与显示
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                  @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }

        // The scale checks stop new animations once the button is fully hidden or fully shown;
        // while an animation is still running, each scroll event starts the same animation again.
        if (dy > 0 && child.getScaleY() != 0) {//向下滑动
            child.setClickable(false);
            ViewCompat.animate(child)
                    .scaleX(0)
                    .scaleY(0)
                    .translationY(getTranslationY(child))
                    .setInterpolator(new FastOutSlowInInterpolator());
        } else if (dy < 0 && child.getScaleY() != 1) {
            child.setClickable(true);
            ViewCompat.animate(child)
                    .scaleX(1)
                    .scaleY(1)
                    .translationY(0)
                    .setInterpolator(new FastOutSlowInInterpolator());
        }
    }

    private float getTranslationY(View view) {
        // The button moves down by its own height plus 16dp. For example, a 150px-high button at
        // density 3 moves 150 + 48 = 198px.
        return view.getHeight() + DensityUtils.dp2px(mContext, 16.0F);
    }
}
