/*
 * Shows a list of items in a ViewPager that wraps around. With two or more items the pager gets
 * one blank page on each side, and selecting either blank page jumps without animation to the real
 * page at the other end. The adapter registers itself as the pager's page listener when it is
 * built, and each setData or bindData call reattaches the adapter and moves to the requested page.
 * Subclasses supply page views through createView and may override onPageChanged. An optional row
 * of indicator ImageViews is rebuilt on bind and recolored on each real page selection.
 */
package com.selritix.jollychic.base.base.adapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selritix.jollychic.base.R;

import java.util.List;

/**
 * Description:Banner -- banner页面(如引导页面以及banner页面)加入无限循环滚动的adapter(带底部指出器和不带的)
 *
 */

public abstract class BannerPagerAdapter<DataType> extends SimplePagerAdapter<DataType>
        implements ViewPager.OnPageChangeListener{

    /**
     * Index into items of the selected page, which is the pager position minus one. It is set on
     * every selection, including the blank edge pages, where it is -1 or items.size().
     */
    private int currentPosition;
    private ViewPager viewPager;
    private ViewGroup indicatorContainer;
    protected Context context;
    private LinearLayout.LayoutParams indicatorParams;
    /**
     * These defaults are used by setData and bindData; the setDataWithIndicators methods overwrite
     * them, and the new values also apply to later binds.
     */
    private int selectedDrawable = R.drawable.m_base_exchange_select;
    private int normalDrawable = R.drawable.m_base_exchange_normal;

    /** <br> tip:构造器,在其中定下 viewPager item      */
    public BannerPagerAdapter(Context context, ViewPager viewPager) {
        this.context = context;
        this.viewPager = viewPager;
        // Registering here means onPageSelected runs for this pager from construction on, before
        // any data is set.
        this.viewPager.addOnPageChangeListener(this);
    }

    /**
     * 仅简单数据说明
     */
    public void setData(List<DataType> data) {
        // Null data is ignored, which leaves the previous items and page in place.
        if (data != null) {
            this.items = data;
            showPage(0);
        }
    }

    /**
     * 仅简单数据 + 底部指析器说明
     */
    public void setDataWithIndicators(List<DataType> data, ViewGroup indicatorContainer, int selectedDrawableId, int normalDrawableId) {
        setDataWithIndicatorsAt(data, indicatorContainer,
                selectedDrawableId, normalDrawableId, 0);
    }

    /**
     * 仅简单数据 + 带初始指定位置的底部指析器说明
     */
    public void setDataWithIndicatorsAt(List<DataType> data, ViewGroup indicatorContainer, int selectedDrawableId, int normalDrawableId, int toPosition) {
        // The drawables are stored before bindData so that drawIndicators and later
        // updateIndicators calls use them.
        selectedDrawable = selectedDrawableId;
        normalDrawable = normalDrawableId;

        bindData(data, indicatorContainer, toPosition);
    }

    /**
     * 请配合 List<DataType> items 的形式使用,数据的绑定和展示跳转在此处
     */
    public void bindData(List<DataType> data, ViewGroup indicatorContainer, int toPosition) {
        // Either argument being null makes the whole call do nothing, so items stay unchanged.
        if (data == null || indicatorContainer == null) {
            return;
        }

        items = data;

        this.indicatorContainer = indicatorContainer;

        // Indicators are rebuilt before showPage so that any selection event raised by showPage
        // recolors the new set.
        drawIndicators(data, indicatorContainer, toPosition);

        showPage(toPosition);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public abstract View createView(Context context, ViewGroup container, DataType data, int position);

    /**  注:1.初始化item   */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The returned view is itself the page key: isViewFromObject matches it by identity and
        // destroyItem removes it.
        View view = createPageView(container, position, getCount());
        container.addView(view);

        return view;
    }
    /**  注:2.manage好adapter的有效count,已滚动事件    */
    @Override
    public int getCount() {
        // The real count is padded by two for the wrap pages. For example, 3 items give 5 pages at
        // positions 0 to 4, with the real items at 1 to 3. A single item stays one page with no
        // padding.
        int count = super.getCount();
        if (count <= 0) {
            count = 0;

        } else if (count == 1) {

        } else {
            count += 2;
        }

        return count;
    }

    /**
     * Maps a pager position to a view. With one item, every position shows item 0. Otherwise
     * positions 1 to count-2 show items.get(position-1), and 0 and count-1 get an empty View.
     * Example: with count 5, position 3 shows index 2 and position 4 is blank.
     */
    private View createPageView(ViewGroup container, int position, int count) {
        View view;

        if (count == 1) {
            view = createView(context, container, items.get(0), 0);

        } else if (position > 0 && position <= count - 2) {
            int index = position - 1;
            DataType data = items.get(index);
            view = createView(context, container, data, index);

        } else {
            view = new View(context);
        }

        return view;
    }

    public void drawIndicators(List<DataType> data, ViewGroup container, int toPosition) {
        int bannerSize = data.size();

        container.removeAllViews();

        // With 0 or 1 items no indicator is drawn, but the container is still emptied.
        if (bannerSize > 1) {
            indicatorParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Every dot shares one LayoutParams with a 10 px left margin, since setMargins takes
            // pixels.
            indicatorParams.setMargins(10, 0, 0, 0);
            indicatorParams.gravity = Gravity.CENTER;

            for (int i = 0; i < bannerSize; i++) {
                ImageView imgView = new ImageView(context);
                imgView.setLayoutParams(indicatorParams);

                // toPosition is a zero-based item index here, the same index that showPage turns
                // into pager position toPosition+1.
                if (i == toPosition) {
                    imgView.setImageResource(selectedDrawable);

                } else {
                    imgView.setImageResource(normalDrawable);
                }

                container.addView(imgView);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

    /**  注:3.实现滚动衔接效果,达到无限处理效果   */
    @Override
    public final void onPageSelected(int position) {
        currentPosition = position - 1;

        if (getCount() <= 1) {
            // 只有一张banner图片时
        } else {
            // With 3 items, selecting position 0 jumps to 3 (the last item) and selecting position
            // 4 jumps to 1. Each jump selects a real page, which then reports onPageChanged and
            // updates the indicators.
            if (position < 1) {
                int lastPosition = items.size();
                viewPager.setCurrentItem(lastPosition, false);

            } else if (position > items.size()) {

                viewPager.setCurrentItem(1, false);

            } else {

                // onPageChanged receives the zero-based item index; the blank-page branches never
                // call it.
                onPageChanged(currentPosition, items);

                updateIndicators(this.currentPosition);
            }
        }
    }

    public void onPageChanged(int position, List<DataType> items) {

    }
    @Override
    public void onPageScrollStateChanged(int state) { }

    /**
     * 一般是屏幕切换时, 多是因为页面销毁或者页面后台化时
     */
    public void release() {
        if (viewPager != null) {
            // This removes the pager's page views, but the adapter and the page listener stay
            // attached.
            viewPager.removeAllViews();
        }

        indicatorParams = null;

        if (indicatorContainer != null) {
            indicatorContainer.removeAllViews();
            indicatorContainer = null;
        }
    }

    private void showPage(int position) {
        viewPager.setAdapter(this);
        // Pager positions are the item index plus one because position 0 is the leading blank
        // page.
        viewPager.setCurrentItem(position + 1, false);
    }

    private void updateIndicators(int currentPosition) {
        if (indicatorContainer == null) {
            return;
        }

        int childCount = indicatorContainer.getChildCount();

        for (int i = 0; i < childCount; i++) {
            // The cast requires every child of the indicator container to be an ImageView, as
            // drawIndicators adds them.
            ImageView imgView = (ImageView) indicatorContainer.getChildAt(i);

            if (null == imgView) {
                continue;
            }

            if (currentPosition == i) {
                imgView.setImageResource(selectedDrawable);

            } else {
                imgView.setImageResource(normalDrawable);
            }
        }
    }
}
