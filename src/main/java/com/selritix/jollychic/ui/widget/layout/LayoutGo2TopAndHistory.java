/*
 * Shows two floating buttons, one opening the browsing history screen and one returning a list to
 * its top, and slides the whole layout up to reveal the top button once a RecyclerViewLoadMore
 * scrolls far enough. The constructor reads the XML flags, inflates the buttons and prepares one
 * animator for this view. setListener binds the fragment and the list, and must run before either
 * button reacts to clicks. Each scroll event compares the last visible position with
 * mVisiblePosition and starts a show or hide animation. The two animator listeners flip
 * mShowAnimationStart and mHideAnimationStart, so only one animation runs at a time.
 */
package com.selritix.jollychic.ui.widget.layout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPropertyAnimatorCompat;
import android.support.v4.view.ViewPropertyAnimatorListener;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selritix.android.libs.common.util.ViewUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore;
import com.selritix.jollychic.ui.account.history.FragmentHistory;
import com.selritix.jollychic.ui.base.dialog.BaseFragment;
import com.selritix.jollychic.ui.sale.search.SearchContainerFragment;
import com.selritix.jollychic.ui.widget.FloatingActionButton;

/**
 * 作用描述： Fragment 和 Activity 返回即用 悬浮按钮 以及 功能
 */

public class LayoutGo2TopAndHistory extends LinearLayout {

    private static final int ANIMATION_DURATION = 300;

    private BaseFragment mCurrentFragment;
    private SearchContainerFragment.ContainerCallback mJumpNextFragmentCallBack;
    private ViewPropertyAnimatorCompat mAnimate;
    private ViewPropertyAnimatorListener mAnimatorShowListener;
    private ViewPropertyAnimatorListener mAnimatorHideListener;
    private RecyclerViewLoadMore rvView;

    private FloatingActionButton fabGo2History;
    private FloatingActionButton fabTop;

    private boolean mShowHistory;
    private boolean mShowBackToTop;
    /**
     * True from the start of the show animation until it ends or is cancelled; together with
     * mHideAnimationStart it stops a new animation from starting while one is running.
     */
    private boolean mShowAnimationStart;
    private boolean mHideAnimationStart;
    /** 当可见位置超过此值就会显示返回置顶 布局展示 **/
    private int  mVisiblePosition;
    /**
     * Height of the slide, taken from the dim_dp55 dimension; the show animation moves the layout
     * up by this amount and the hide animation moves it back to 0.
     */
    private float mAnimationMoveDis;
    /**
     * Holds the fragment passed to setListener, which that assignment shows is itself a
     * View.OnClickListener; the fragment performs the actual scroll to top.
     */
    private View.OnClickListener mToTopClick;

    private RecyclerViewLoadMore.OnRecycleViewScrollListener mScrollListener = new
            RecyclerViewLoadMore.OnRecycleViewScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    processBackToTopAnimation();
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                }

                private void processBackToTopAnimation() {
                    // Example: with the default threshold 8 and item 9 as the last visible one, 9
                    // >= 8 so the layout slides up; once the last visible item drops to 7 it
                    // slides back down.
                    if (getLastVisiblePosition(rvView.getLayoutManager()) >= mVisiblePosition) {
                        // Starts showing only when the button is hidden and no animation is
                        // running; because the show listener makes the button visible at start,
                        // later scroll events in the same direction skip this branch.
                        if (fabTop.getVisibility() == GONE && !mShowAnimationStart &&
                                !mHideAnimationStart) {
                            mAnimate.translationY(-mAnimationMoveDis).setDuration(ANIMATION_DURATION).setListener
                                    (mAnimatorShowListener).start();
                        }
                    } else {
                        // Mirrors the show check: it hides only from the visible state and only
                        // when idle, and the hide listener sets GONE when the slide ends.
                        if (fabTop.getVisibility() == VISIBLE && !mShowAnimationStart &&
                                !mHideAnimationStart) {
                            mAnimate.translationY(0).setDuration(ANIMATION_DURATION).setListener(mAnimatorHideListener).start();
                        }
                    }
                }

                private int getLastVisiblePosition(RecyclerView.LayoutManager layoutManager) {
                    int position;
                    if (layoutManager instanceof LinearLayoutManager) {
                        position = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
                    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                        // A staggered grid reports one last position per span, so an array sized
                        // to the span count is filled and its maximum taken; spans reporting {7,
                        // 9} give 9.
                        int[] lastVisiblePositions = ((StaggeredGridLayoutManager) layoutManager).
                                findLastVisibleItemPositions(new int[((StaggeredGridLayoutManager) layoutManager).getSpanCount
                                        ()]);
                        position = getMaxPosition(lastVisiblePositions);
                    } else {
                        // For any other layout manager the last item is treated as visible, so a
                        // list of 20 items yields 19 and an empty list yields -1.
                        position = layoutManager.getItemCount() - 1;
                    }
                    return position;
                }

                private int getMaxPosition(int[] positions) {
                    int maxPosition = Integer.MIN_VALUE;
                    for (int position : positions) {
                        maxPosition = Math.max(maxPosition, position);
                    }
                    return maxPosition;
                }
             };

    public LayoutGo2TopAndHistory(Context context) {
        this(context, null);
    }

    public LayoutGo2TopAndHistory(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        // Index 0 is the back-to-top flag, index 1 the history flag and index 2 the visibility
        // threshold; both flags default to true and the threshold to 8. These reads must come
        // before initViews because it applies the flags.
        TypedArray ar = context.obtainStyledAttributes(attrs, R.styleable.LayoutGo2TopAndHistory, 0, 0);
        mShowHistory = ar.getBoolean(1, true);
        mShowBackToTop = ar.getBoolean(0, true);
        mVisiblePosition = ar.getInteger(2, 8);
        ar.recycle();

        initViews();
        initAnimate();

    }

    public void updateVisiblePosition(int visiblePosition) {
        mVisiblePosition = visiblePosition;
    }

    private void initAnimate() {
        // Animates this whole layout rather than fabTop alone, so both buttons move together
        // during the slide.
        mAnimate = ViewCompat.animate(this);

        mAnimatorShowListener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                mShowAnimationStart = true;
                fabTop.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(View view) {
                mShowAnimationStart = false;
            }

            @Override
            public void onAnimationCancel(View view) {
                mShowAnimationStart = false;
            }
        };

        mAnimatorHideListener = new ViewPropertyAnimatorListener() {
            @Override
            public void onAnimationStart(View view) {
                mHideAnimationStart = true;
            }

            @Override
            public void onAnimationEnd(View view) {
                mHideAnimationStart = false;
                // The button is hidden only after the slide down finishes, and also on cancel, so
                // it never stays visible in the lowered position.
                fabTop.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(View view) {
                mHideAnimationStart = false;
                fabTop.setVisibility(GONE);
            }
        };

    }

    /**
     * Binds the fragment used for analytics events, navigation and the top click, and the list to
     * watch. With a null list no scroll listener is set and the top button never animates, but
     * both click listeners are still attached.
     */
    public void setListener(BaseFragment fragment, RecyclerViewLoadMore rvView) {
        mCurrentFragment = fragment;
        mToTopClick = fragment;
        this.rvView = rvView;
        if (this.rvView != null) {
            this.rvView.setRecycleViewScrollListener(mScrollListener);
        }

        fabGo2History.setOnClickListener(mToHistoryClickListener);
        fabTop.setOnClickListener(mToTopClickListener);
    }

    public void setJumpNextFragmentCallBack(SearchContainerFragment.ContainerCallback containerCallback) {
        mJumpNextFragmentCallBack = containerCallback;
    }

    private void initViews() {
        mAnimationMoveDis = getContext().getResources().getDimension(R.dimen.dim_dp55);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_goto_top_history, this);

        fabGo2History = (FloatingActionButton) rootView.findViewById(R.id.fab_go2history);
        fabTop = (FloatingActionButton) rootView.findViewById(R.id.fab_top);

        ViewUtils.setVisibility(mShowHistory? VISIBLE : GONE, new View[]{fabGo2History});
        ViewUtils.setVisibility(mShowBackToTop? VISIBLE : GONE, new View[]{fabTop});
    }

    private View.OnClickListener mToHistoryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            mCurrentFragment.sendCountlyEvent("jumpto_history_click");
            goToHistory();
        }

        private void goToHistory() {
            FragmentHistory historyFragment = FragmentHistory.newInstance();
            // Only a logged-in user opens history, through the container callback when one was set
            // or else through the current fragment; otherwise the fragment's login flow starts.
            if(UserSecurityManager.getInstance().isLogin()) {
                if (mJumpNextFragmentCallBack != null) {
                    mJumpNextFragmentCallBack.addBackFragment(historyFragment);
                } else {
                    mCurrentFragment.addBackFragmentForResult(mCurrentFragment, historyFragment);
                }
            }else {
                if(mCurrentFragment != null){
                    mCurrentFragment.gotoLoginActivity(2000, 10);
                }
            }
        }
    };

    /**
     * Logs the click, then hands the scroll itself to the fragment stored in mToTopClick.
     */
    private OnClickListener mToTopClickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                mCurrentFragment.sendCountlyEvent("jumptotop_click");
                mToTopClick.onClick(v);
            }
        };

}
