/*
 * Moves the goods image view of the detail page up along with the RecyclerView rvGoodsDetail once
 * the list has scrolled far enough, and back down on reverse scroll. mOffsetTotal holds the view's
 * current shift, kept between 0 and minus (view height + status bar height), and onLayoutChild
 * reapplies it after each layout. A forward fling starts a Handler loop that follows the list's
 * scroll offset one message at a time. The loop ends when the offset is past the threshold and the
 * view no longer moves, or when the list goes idle. layoutDependsOn must have run to find the
 * RecyclerView before the scroll callbacks use it.
 */
package com.selritix.jollychic.ui.widget.behavior;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.ScreenManager;
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator;

import java.util.List;

/**
 * <p>CoordinatorLayout行为类--给"商品详情-商品图片"View添加滚动效果</p>
 * <p>
 * 功能点：
 * 一、初始化伴随View的位置
 * 二、布局的分布依赖（一）
 * 三、滚动状态改变时触发
 * 四、滚动到底部时停止快速滚动
 */
public class GoodDetailBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * 伴随的View
     */
    private View mChildView;

    /**
     * 伴随的View的高度
     */
    private int mChildHeight;

    /**
     * 重叠Y方向的总计
     */
    private int mOffsetTotal;

    /**
     * The list scroll offset seen by the previous handler message; each following message moves
     * the view by the difference.
     */
    private int mScrollY;

    private RecyclerView mRecyclerView;

    public GoodDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    //设置伴随View的初始化坐标与大小
    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        //先布局再说
        parent.onLayoutChild(child, layoutDirection);

        //伴随的View，需要保存下
        mChildView = child;

        //获取View上方所依赖的View
        List<View> dependencies = parent.getDependencies(child);
        if (dependencies.isEmpty()) {
            return false;
        }

        //将View放到依赖View的下方
        View dependency = dependencies.get(0);
        if (dependency != null && ViewCompat.isLaidOut(dependencies.get(0))) {
            mChildHeight = child.getMeasuredHeight();
            // Reapplies the stored shift, because the parent has just laid the child out without
            // it. Only the top edge moves; the bottom stays where the parent put it.
            child.layout(child.getLeft(), child.getTop() + mOffsetTotal, child.getRight(), child.getBottom());
        }
        return true;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // The RecyclerView is looked up again on each dependency check; the scroll callbacks and
        // the handler read this field.
        mRecyclerView = (RecyclerView) parent.findViewById(R.id.rvGoodsDetail);
        initScrollListener();
        return dependency != null;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                       @NonNull View directTargetChild, @NonNull View target, int nestedScrollAxes, int type) {
        return type == ViewCompat.TYPE_TOUCH && (nestedScrollAxes & View.SCROLL_AXIS_VERTICAL) != 0;
    }

    //滚动状态改变时触发,滚动偏移量小于阈值时，移动伴随的View，反之，停止移动该View
    @Override
    public void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx,
                                  int dy, @NonNull int[] consumed, int type) {
        if (type != ViewCompat.TYPE_TOUCH) {
            return;
        }

        // On a forward scroll, the view moves only after the list offset reaches the threshold;
        // the view height is added to that offset when the header offset is non-zero. A backward
        // scroll always tries to move the view. When the view does move, the whole dy is marked
        // consumed so the list does not scroll as well.
        int offset = GoodsDetailNavigator.getScrollOffset(mRecyclerView);
        if (dy > 0) { //向下滑动
            if (GoodsDetailNavigator.getHeaderOffset(mRecyclerView) != 0) {
                offset += mChildHeight;
            }

            // For example, with a 900px picture dimension and a 150px view, the threshold is 750.
            // An offset of 700 with a non-zero header offset becomes 850, so the view moves.
            if (offset >= getDistanceForScrollChildView()) {
                offset(dy, child);
            }
        } else if (dy < 0) { //向上滑动
            if (!offset(dy, child)) {
                consumed[1] = dy;
            }
        }
    }

    //重写onNestedPreFling方法，快速滑动时需要让伴随的View继续跟随滚动
    @Override
    public boolean onNestedPreFling(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child,
                                    @NonNull View target, float velocityX, float velocityY) {
        //当速度是向下滑动时，开始跟随滚动的消息循环
        if (velocityY > 0) {
            // Only a forward fling starts the loop; returning false lets the list fling normally.
            mHandler.sendEmptyMessage(0);
        }
        return false;
    }

    /**
     * 实现跟随滚动的位移方法
     */
    private boolean offset(int dy, View childView) {
        if (childView == null) {
            return true;
        }

        //滑动的最小与最大值处理
        int curOffset = dy;
        int oldOffsetTotal = mOffsetTotal;
        // Range example: a 150px view and a 60px status bar give [-210, 0]. From -50, a dy of 300
        // gives -350, which is clamped to -210.
        mOffsetTotal = Math.max(mOffsetTotal - curOffset, -mChildHeight - ScreenManager.getInstance().getStatusBarHeight());
        mOffsetTotal = Math.min(mOffsetTotal, 0);

        //如果重叠Y方向的总和发生了改变
        boolean hasMoved = oldOffsetTotal == mOffsetTotal;
        // hasMoved is true when the clamped total did not change, so the layout below runs only
        // when it did change, and the method returns true when nothing moved.
        if (!hasMoved) {
            curOffset = mOffsetTotal - oldOffsetTotal;
            // The top moves only by the clamped change. For example, from -180 with a dy of 50 the
            // total becomes -210, and the top rises 30px, not 50.
            childView.layout(childView.getLeft(), curOffset + childView.getTop(),
                    childView.getRight(), childView.getBottom());
        }
        return hasMoved;
    }

    //处理滚动的Handler
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The loop continues while the list is still below the threshold (offset is then not
            // called) or while the view moved on this step. Each pass records the current offset
            // and posts itself again at once.
            int scrolledDistance = GoodsDetailNavigator.getScrollOffset(mRecyclerView);
            //如果高度不是大图高度，表示需要即时滚动
            if (scrolledDistance < getDistanceForScrollChildView() || !offset(scrolledDistance - mScrollY, mChildView)) {
                mScrollY = GoodsDetailNavigator.getScrollOffset(mRecyclerView);
                sendEmptyMessage(0);
            }
        }
    };

    private void initScrollListener() {
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // When the list becomes idle, pending loop messages are removed, which ends the
                // fling-follow loop.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    mHandler.removeMessages(0);
                }
            }
        });
    }

    //大图高度的时候不进行偏移
    private int getDistanceForScrollChildView() {
        // Computes the threshold as the picture height dimension minus the view height. It needs
        // mChildView, which is set in onLayoutChild.
        return (int) mChildView.getContext().getResources().getDimension(R.dimen.good_detail_pic_height) - mChildHeight;
    }
}
