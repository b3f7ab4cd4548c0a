/*
 * Builds its two children in code during construction, so getViewPager and getCircleContainerView
 * do not return null afterwards. Filling the pages and the dots is left to the caller, which can
 * reach the module through the base class.
 */
package com.selritix.jollychic.ui.widget.edtion;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.selritix.jollychic.ui.sale.tetris.model.module.SlideShowEdtionModule;
import com.selritix.jollychic.ui.widget.AutoScrollViewPager;
import com.selritix.jollychic.ui.widget.edtion.base.BaseEdtionModuleView;

/**
 * 轮播模块的内部view: an auto scrolling banner pager with its row of indicator dots centred at
 * the bottom.
 */
public class SlideShowInsideEdtionView extends BaseEdtionModuleView<SlideShowEdtionModule> {

    private AutoScrollViewPager mViewPager;
    private LinearLayout mCircleContainer;

    public SlideShowInsideEdtionView(@NonNull Context context) {
        super(context);
        // Both constructors build the children right after the base class has run, whether or not
        // a module was given.
        initViews();
    }

    public SlideShowInsideEdtionView(@NonNull Context context, @NonNull SlideShowEdtionModule edtionModule) {
        super(context, edtionModule);
        initViews();
    }

    private void initViews() {
        mViewPager = new AutoScrollViewPager(getContext());
        // The pager is added first, so the dots container added after it is drawn on top of the
        // pictures.
        addView(mViewPager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        mCircleContainer = new LinearLayout(getContext());
        mCircleContainer.setOrientation(LinearLayout.HORIZONTAL);
        mCircleContainer.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams indicatorLp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Lifts the dots 8 dp above the bottom edge.
        indicatorLp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(mCircleContainer, indicatorLp);
    }

    public AutoScrollViewPager getViewPager() {
        return mViewPager;
    }

    public LinearLayout getCircleContainerView() {
        return mCircleContainer;
    }
}
